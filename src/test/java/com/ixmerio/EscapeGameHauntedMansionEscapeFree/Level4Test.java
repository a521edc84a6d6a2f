/*
 * Plays level 4 from a save on Screen15 through to Screen16. The thumb scanner shows a code, which
 * is then tapped on the wall's symbols to take the skull pot; the first door leads on, the candles
 * are lit in order, and the mirror mini game on Screen12 is won with easy mode. Each step waits,
 * or counts frames, until the actor it needs next is visible or touchable, and the saved values
 * are checked as each item is taken or used.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.ixmerio.EscapeGameHauntedMansionEscapeFree.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import org.junit.jupiter.api.Test;

class Level4Test {

	/**
	 * Reads a Screen15 member by its field name, typed by whatever the caller assigns it to.
	 */
	private static <T> T bedroom(String name) {
		return field(game.screen15, name);
	}

	/**
	 * The same lookup on Screen12, where the mirror mini game runs.
	 */
	private static <T> T mirror(String name) {
		return field(game.screen12, name);
	}

	@Test
	void theBoardTheWallTheCandlesAndTheMirrorGameLeadToLevel5() throws Exception {
		RecordingHandler handler = new RecordingHandler();
		// chathanCount starts at 4 so that easy mode later leaves 2.
		start(handler, "currentScreen", "Screen15", "CandleLight", "present", "Rope", "present", "BookKey", "used",
				"Book", "present", "BookOpen", "true", "chathanCount", "4");
		play(game.screen15);

		tap(bedroom("boardGameImage"));
		frames(40);
		tap(bedroom("thumbScanImage"));
		// The scanner turns touchable again only once its symbols are shown, so the code array is
		// read after that.
		waitFor("the scanner to show six symbols", 20, () -> ((Actor) bedroom("thumbScanImage")).isTouchable());
		// Copied here so the later taps use the code as it was shown, even if the array changes
		// afterwards.
		int[] code = ((int[]) bedroom("codegenertArray")).clone();
		// A tap near the left edge of the board's backdrop, away from the board, leaves the
		// close-up so the wall can be opened next.
		tap(bedroom("boardGameBgImage"), 0.05f, 0.5f);
		frames(40);

		tap(bedroom("wallImage"));
		frames(40);
		Actor pot = bedroom("skullPotImage");
		// A tap at 87.5% of the pot's width and height lands where the letters lie over it, so the
		// pot must not be taken yet.
		tap(pot, 0.875f, 0.875f);
		assertEquals("", saved("skullPot"), "the letters cover the skull pot");
		Actor[] symbols = bedroom("digArr");
		// Each code value indexes the wall's symbol array, and the symbols are tapped in the
		// scanner's order; after the last one, a tap on the pot takes it.
		for (int symbol : code) {
			tap(symbols[symbol]);
		}
		tap(pot);
		assertEquals("present", saved("skullPot"));
		waitFor("the door to bedroom 2", 10, () -> ((Actor) bedroom("door1Image")).isVisible());
		tap(bedroom("door1Image"));
		enter(game.screen15);
		assertEquals("CandlesHint", game.ZoomString);
		// The rating question: No leads to feedback, which is mailed through the platform.
		tap(field(game, "RatingNoImage"));
		tap(field(game, "FeedbackBtnImage"));
		assertTrue(handler.asked.contains("mail"));
		assertNull(((Actor) field(game, "RatingGroup")).getStage());

		select(game.CandleLightImage);
		tap(bedroom("candle3Image"));
		// Lighting candle 3 first must not bring up the mirror; only the order 1, 2, 3 does.
		assertNull(((Actor) bedroom("mirrorGroup")).getStage(), "candle 3 waits for candles 1 and 2");
		tap(bedroom("candle1Image"));
		tap(bedroom("candle2Image"));
		tap(bedroom("candle3Image"));
		tap(bedroom("mirrorGroup"));
		enter(game.screen12);

		tap(game.PlayImage);
		frames(40);
		Actor backdrop = mirror("g00001Image");
		tap(backdrop, 0.5f, 0.5f);
		tap(backdrop, 0.5f, 0.5f);
		assertTrue(((Actor) mirror("AlfaImage")).isVisible(), "two misses crack the glass");
		waitFor("the crack to fade", 10, () -> !((Actor) mirror("AlfaImage")).isVisible());

		Actor[] hidden = mirror("hiddenArray");
		// Nine of the twelve hidden targets are found. The seventh (index 6) is tapped at 90% of
		// its width, and the others at their centre.
		for (int i = 0; i < 9; i++) {
			tap(hidden[i], i == 6 ? 0.9f : 0.5f, 0.5f);
		}
		// Easy mode chosen at once, with three targets left and their fly-aways still running.
		tap(mirror("HelpIconImage"));
		tap(game.EasyMiniGameImage);
		// Easy mode costs two chathans, so 4 becomes 2 and is saved at once.
		assertEquals("2", saved("chathanCount"));
		frames(10);
		Group circles = mirror("helpGroup");
		assertEquals(6, circles.getChildren().size, "a circle and its glow for each of the three left");
		waitFor("the easy-mode note to close", 10, () -> !(Boolean) mirror("gamePause"));
		// The last three targets, at indices 9 to 11, end the game and return to the bedroom.
		for (int i = 9; i < 12; i++) {
			tap(hidden[i]);
		}
		enter(game.screen15);
		Actor glass = bedroom("mirror3Image");
		assertTrue(glass.isVisible());
		assertTrue(glass.getZIndex() > ((Actor) bedroom("bedroom2BgImage")).getZIndex(), "the restored mirror shows");
		// Winning gives the needle and spends the candle light.
		assertEquals("present", saved("Needle"));
		assertEquals("used", saved("CandleLight"));
		waitFor("the way out", 10, () -> ((Actor) bedroom("door2Image")).isVisible());
		tap(bedroom("door2Image"));
		enter(game.screen16);
		assertEquals("Level5", game.LevelLoaded);
		assertEquals("Screen16", saved("currentScreen"));
	}
}
