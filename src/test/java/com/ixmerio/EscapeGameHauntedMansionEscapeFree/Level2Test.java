/*
 * Plays Screen2 from a save taken at its entry. The steps are the lamp and book at the table, the
 * clock set by dragging its needles, and the wheel base taken once the clock top is closed. After
 * door 1 come the pattern, the wheel base on the small book and the scorpion order. The key from
 * the book then opens door 2 into Screen3.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.ixmerio.EscapeGameHauntedMansionEscapeFree.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.jupiter.api.Test;

class Level2Test {

	/**
	 * Reads a field of screen2, with its type taken from the caller.
	 */
	private static <T> T room(String name) {
		return field(game.screen2, name);
	}

	@Test
	void theClockThePatternAndTheScorpionWheelOpenDoor2() throws Exception {
		start("currentScreen", "Screen2", "SpiderMoved", "true", "FishBone", "used", "DeerHorn", "used",
				"Candle", "used", "gasLighter", "used", "CandleLight", "present", "helpindx", "3");
		play(game.screen2);

		tap(room("tableLampImage"));
		frames(40);
		tap(room("lampImage"));
		tap(room("bookImage"));
		assertSame(game.screen2.ui, ((Actor) room("BookOpenImage")).getStage());
		// Taps the table backdrop at nine tenths of its width and height, away from the book.
		tap(room("tableBgImage"), 0.9f, 0.9f);
		frames(40);

		tap(room("clockRoomImage"));
		frames(40);
		tap(room("clockBgImage"));
		// The needles turn about their foot at (216, 160): the small one to 120, the big one to 240.
		Actor small = room("NeedleSmallImage");
		Actor big = room("NeedleBigImage");
		// The drag offsets are written as target minus start: (-39, -38) for the small needle and
		// (48, -55) for the big one, in stage units.
		drag(small, 160 - 199, 122 - 160);
		drag(big, 264 - 216, 122 - 177);
		assertTrue((Boolean) room("timeSet"), "the clock shows the set time");

		Actor wheelBase = room("wheelBaseImage");
		tap(wheelBase);
		// While the cover is on, tapping the base saves nothing and its status stays empty.
		assertEquals("", saved("WheelBase"), "the cover hides the wheel base");
		tap(room("clockTopCloseImage"));
		frames(40);
		tap(wheelBase);
		assertEquals("present", saved("WheelBase"));
		waitFor("door 1 to open", 10, () -> ((Actor) room("door1Image")).isVisible());
		tap(room("door1Image"));
		// Going through door 1 re-enters screen2 in its second view, where ZoomString becomes
		// WallHint.
		enter(game.screen2);
		assertEquals("WallHint", game.ZoomString);

		tap(room("patternGameImage"));
		frames(40);
		Actor[] cells = room("patternArr1");
		// Taps pattern cells 0, 14, 20 and 24; the solved pattern is saved as validPattern true.
		for (int cell : new int[] {0, 14, 20, 24}) {
			tap(cells[cell]);
		}
		frames(20);
		assertEquals("true", saved("validPattern"));
		select(game.WheelBaseInventoryImage);
		tap(room("smallBookImage"));
		assertEquals("used", saved("WheelBase"));
		tap(room("arroGameImage"));
		frames(40);
		Actor[] scorpions = room("scorpioArray");
		// Taps the scorpion pieces in the order 2, 4, 0, 1, 3, after which the book is saved as
		// open and present.
		for (int piece : new int[] {2, 4, 0, 1, 3}) {
			tap(scorpions[piece]);
		}
		assertEquals("true", saved("BookOpen"));
		assertEquals("present", saved("Book"));

		select(game.BookInventoryImage);
		frames(40);
		// The key is taken inside the open book, which saves BookKey as present; Key1Image is then
		// selected to open door 2.
		tap(game.BookKeyImage);
		assertEquals("present", saved("BookKey"));
		tap(field(game, "PopupClose1Image"));
		frames(40);
		select(game.Key1Image);
		tap(room("Door2Image"));
		enter(game.screen3);
		// Door 2 uses up the book key, while the lit candle is carried into Screen3.
		assertEquals("used", saved("BookKey"));
		assertEquals("present", saved("CandleLight"));
		assertEquals("Screen3", saved("currentScreen"));
	}
}
