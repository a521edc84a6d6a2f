/*
 * Drives the help panel of the lens mini game on Screen9, with a recording handler whose billing
 * answers unpaid. The steps are the instructions first, easy mode offering packs when there are no
 * chathans, a buy that changes nothing, the five free chathans taken once along with a store link,
 * easy mode paid with two of them, a skip refused for want of five, and a fast-forwarded time-up.
 * openHelp asserts each time that the help group lands on Screen9's stage.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.ixmerio.EscapeGameHauntedMansionEscapeFree.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.jupiter.api.Test;

class MiniGameHelpTest {

	private static Actor own(String name) {
		return field(game, name);
	}

	private static void openHelp() throws Exception {
		tap(field(game.screen9, "HelpIconImage"));
		assertSame(game.screen9.ui, own("miniGameHelpGroup").getStage());
	}

	@Test
	void instructionsEasyModeSkipBuyingAndTimeUp() throws Exception {
		RecordingHandler handler = new RecordingHandler();
		// chathanCount 0 and FreeChathansUsed false set up the free offer.
		start(handler, "currentScreen", "Screen16", "Weapon", "present", "skullPot", "used", "Needle", "used",
				"chathanCount", "0", "FreeChathansUsed", "false");
		play(game.screen16);
		tap(field(game.screen16, "mirrorImage"));
		frames(40);
		tap(field(game.screen16, "mirrorAreaImage"));
		enter(game.screen9);
		assertSame(game.screen9.ui, own("instrcnTable").getStage(), "the instructions come first");
		tap(game.PlayImage);
		frames(40);
		assertFalse(game.screen9.gamePause);

		// With no chathans, easy mode offers the packs instead; billing answers unpaid.
		openHelp();
		tap(game.EasyMiniGameImage);
		assertTrue(own("BuyChathansGroup").isVisible());
		// The 10-pack asks billing for purchase 1; with no payment, the counts and flags stay as
		// they were.
		tap(game.Buy10ChathansImage);
		frames(5);
		assertTrue(handler.asked.contains("purchase 1"));
		assertEquals(0, game.chathanCount);
		assertFalse(game.AdsFree);
		assertFalse(game.PaidHint);
		// A tap at the backdrop's corner closes the help group.
		tap(game.MiniGameHelpBgImage, 0.02f, 0.02f);
		assertNull(own("miniGameHelpGroup").getStage());

		openHelp();
		tap(game.FreeChathansImage);
		frames(5);
		assertEquals(5, game.chathanCount);
		assertEquals("5", saved("chathanCount"));
		assertFalse(game.FreeChathansImage.isVisible(), "five free chathans once");
		assertTrue(links.stream().anyMatch(link -> link.startsWith("market://")));

		tap(game.EasyMiniGameImage);
		// Easy mode costs two, so 5 becomes 3, and Screen9 is saved as the simplified game.
		assertEquals(3, game.chathanCount);
		assertEquals("3", saved("chathanCount"));
		assertEquals("Screen9", saved("SimplifiedSceneGame"));
		// Waits until Screen9 is current with a ui and the help group is off the stage.
		waitFor("the easier game", 10, () -> game.screen9.ui != null && game.getScreen() == game.screen9
				&& own("miniGameHelpGroup").getStage() == null);
		frames(45);

		openHelp();
		tap(game.SkipMiniGameImage);
		tap(game.SkipYesImage);
		// With 3 chathans the skip is refused and the packs are offered instead.
		assertEquals(3, game.chathanCount, "a skip needs five");
		assertTrue(own("BuyChathansGroup").isVisible());
		tap(game.MiniGameHelpBgImage, 0.02f, 0.02f);

		// Fast mode runs the clock until time-up shows with the instructions back; the player is
		// then sent to Screen16 without the skull key.
		fast(true);
		waitFor("time up", 120, () -> game.TimeUp4Image.isVisible() && own("instrcnTable").hasParent());
		fast(false);
		enter(game.screen16);
		assertEquals("", saved("SkullKey"));
	}
}
