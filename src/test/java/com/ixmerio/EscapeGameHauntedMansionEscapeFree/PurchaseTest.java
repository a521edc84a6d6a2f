/*
 * With the recording handler answering paid, checks that a save holding 5 chathans from the
 * 10-pack is read into chathanBuy1, and that billing's answer turns on ads-free play and paid
 * hints. It then checks that a paid hint opens straight away, that buying the 25-pack adds 25 and
 * is saved separately, and that a skip spends five from the 10-pack first.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.ixmerio.EscapeGameHauntedMansionEscapeFree.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import org.junit.jupiter.api.Test;

class PurchaseTest {

	@Test
	void aPaidAnswerGrantsThePackAdsFreeAndPaidHints() throws Exception {
		RecordingHandler handler = new RecordingHandler();
		handler.paid = true;
		start(handler, "currentScreen", "Screen16", "Weapon", "present", "skullPot", "used", "Needle", "used",
				"chathanCount", "5", "chathanBuy1", "5");
		// chathanBuy1 comes from the save, and chathanBuy2 had no saved value, so it reads 0.
		assertEquals(5, game.chathanBuy1);
		assertEquals(0, game.chathanBuy2);
		waitFor("billing's answer", 5, () -> game.AdsFree);
		assertTrue(game.PaidHint);
		play(game.screen16);

		tap(game.HintsBtnGroup);
		Table hint = field(game, "Hint1Panel");
		assertSame(game.PaintingHintImage, hint.getChildren().first(), "a paid hint opens at once");
		// A tap on the hint backdrop at (0.5, 0.1) closes it.
		tap(game.HintTransBgImage, 0.5f, 0.1f);

		tap(field(game.screen16, "mirrorImage"));
		frames(40);
		tap(field(game.screen16, "mirrorAreaImage"));
		enter(game.screen9);
		tap(game.PlayImage);
		frames(40);
		tap(field(game.screen9, "HelpIconImage"));
		tap(game.BuyImage);
		tap(game.Buy25ChathansImage);
		frames(5);
		assertTrue(handler.asked.contains("purchase 2"));
		// The 5 held plus the 25 bought make 30, and the 10-pack's saved 5 is kept.
		assertEquals(30, game.chathanCount);
		assertEquals("25", saved("chathanBuy2"));
		assertEquals("5", saved("chathanBuy1"));
		tap(game.ThanksPurchasePlayImage);

		tap(game.SkipMiniGameImage);
		tap(game.SkipYesImage);
		// The skip costs 5, so 30 becomes 25, and chathanBuy1 drops from 5 to 0 while the 25-pack
		// stays whole.
		assertEquals(25, game.chathanCount);
		assertEquals("0", saved("chathanBuy1"), "a skip is paid from the 10-pack first");
		assertEquals("25", saved("chathanBuy2"));
		enter(game.screen16);
		// The skip counts as a win, so the skull key is given.
		assertEquals("present", saved("SkullKey"));
	}
}
