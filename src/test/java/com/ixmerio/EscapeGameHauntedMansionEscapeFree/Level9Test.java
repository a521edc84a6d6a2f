/*
 * Plays the last level on Screen7 through to the ending and a restart. The scanner code tapped on
 * the wall gives the bone-box key; the key and the rope open the bone box and turn the rope into
 * an inventory item, which is hung and climbed in twelve steps; and the hammer breaks the glass
 * for the escape. A second rating request in the same session must keep the buttons' scale, and
 * Play Again returns to Screen1 with the save cleared.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.ixmerio.EscapeGameHauntedMansionEscapeFree.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.jupiter.api.Test;

class Level9Test {

	private static <T> T room(String name) {
		return field(game.screen7, name);
	}

	@Test
	void theScannerTheBoneBoxTheLadderAndTheWindowEndTheGame() throws Exception {
		start("currentScreen", "Screen7", "Hammer", "present", "Rope", "present", "Book", "used", "doll", "used",
				"Weapon", "used", "patternComplete", "true", "stepGameComplete", "true");
		play(game.screen7);

		tap(room("boardGameImage"));
		frames(40);
		tap(room("thumbScanImage"));
		// Ten marks are shown here, so the wait is 60 rather than level 4's 20.
		waitFor("the scanner to show ten marks", 60, () -> ((Actor) room("thumbScanImage")).isTouchable());
		// Copied so that the taps below use the code as it was shown.
		int[] code = ((int[]) room("codegenertArray")).clone();
		tap(room("boardGameBgImage"), 0.05f, 0.5f);
		frames(40);

		tap(room("wallImage"));
		frames(40);
		Actor[] marks = room("digArr");
		for (int mark : code) {
			tap(marks[mark]);
		}
		tap(room("SkullWithKeyImage"));
		assertEquals("present", saved("BoneBoxKey"));
		tap(game.PopupCloseImage);
		frames(40);

		tap(room("BoneBoxImage"));
		frames(40);
		select(game.BoneBoxKeyImage);
		tap(room("BoxZoomLockImage"));
		assertEquals("used", saved("BoneBoxKey"));
		tap(room("BoxZoomImage"));
		select(game.RopeImage);
		tap(room("BonesImage"));
		assertEquals("used", saved("Rope"));
		assertEquals("present", saved("RopeInventory"));
		// The tap near the box close-up's left edge leaves it.
		tap(room("BoxZoomBgImage"), 0.05f, 0.5f);
		frames(40);

		select(game.RopeInventoryImage);
		// The rope from the bones is now a separate inventory item, RopeInventory, placed at
		// (0.75, 0.6) of the escape room.
		tap(room("EscapeRoomImage"), 0.75f, 0.6f);
		assertEquals("used", saved("RopeInventory"));
		tap(room("RopeBig1Image"));
		frames(40);
		Actor[] steps = room("RopeArr");
		// Steps 1 to 12 are tapped in order, with 70 frames after each and 100 after the last.
		for (int i = 1; i <= 12; i++) {
			tap(steps[i]);
			frames(i == 12 ? 100 : 70);
		}
		select(game.HammerInventoryImage);
		tap(room("GlassImage"));
		waitFor("the window to break", 10, () -> ((Actor) room("transImage")).hasParent());
		tap(room("transImage"));
		waitFor("the ending", 40, () -> ((Actor) room("PlayAgainImage")).isVisible() && ((Actor) room("PlayAgainImage")).isTouchable());
		assertEquals("true", saved("GameEnd"));
		Actor yes = field(game, "RatingYesImage");
		// The scale is read before the second rating request, which must leave it unchanged.
		float size = yes.getScaleX();
		// The next ending of the same session asks for a rating again.
		run(() -> game.showRatingScreen(2));
		assertEquals(size, yes.getScaleX(), "the rating buttons keep their size");
		tap(field(game, "RatingNoImage"));
		tap(field(game, "FeedbackNoImage"));
		tap(room("PlayAgainImage"));
		enter(game.screen1);
		assertEquals("Level1", game.LevelLoaded);
		// Play Again clears the held items: the hammer reads empty, GameEnd is false, and the
		// inventory index is back at 0.
		assertEquals("", saved("Hammer"));
		assertEquals("false", saved("GameEnd"));
		assertEquals(0, game.inventoryboxIndex);
	}
}
