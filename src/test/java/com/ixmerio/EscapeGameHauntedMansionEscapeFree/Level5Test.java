/*
 * Plays level 5 on Screen16 from a save and ends on Screen6 with Level6 loaded. The needle must go
 * on the table before the skull pot, which yields the weapon and then a door. The lens mini game
 * on Screen9 is won by dragging the lens over each ghost's skull until ten are caught, and that
 * gives the skull key. Dragging the painting down then uncovers the store door, which the key
 * opens.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.ixmerio.EscapeGameHauntedMansionEscapeFree.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.jupiter.api.Test;

class Level5Test {

	private static <T> T room(String name) {
		return field(game.screen16, name);
	}

	private static <T> T lensGame(String name) {
		return field(game.screen9, name);
	}

	@Test
	void theTableTheMirrorGameAndThePaintingOpenTheStore() throws Exception {
		start("currentScreen", "Screen16", "skullPot", "present", "Needle", "present", "CandleLight", "used",
				"Rope", "present", "Book", "present", "BookOpen", "true", "BookKey", "used");
		play(game.screen16);

		tap(room("tableImage"));
		frames(40);
		select(game.skullPotInventoryImage);
		tap(room("tableAreaImage"));
		// Offering the pot first changes nothing; the pot is taken only after the needle has been
		// used.
		assertEquals("present", saved("skullPot"), "the pot waits for the needle");
		select(game.NeedleInventoryImage);
		tap(room("tableAreaImage"));
		assertEquals("used", saved("Needle"));
		select(game.skullPotInventoryImage);
		tap(room("tableAreaImage"));
		assertEquals("used", saved("skullPot"));
		// The table area leaves the stage once the blood has run, and only then is the hammer
		// there to tap.
		waitFor("the blood to run", 10, () -> !((Actor) room("tableAreaImage")).hasParent());
		tap(room("killingHmr1Image"));
		assertEquals("present", saved("Weapon"));
		waitFor("the door", 10, () -> ((Actor) room("doorImage")).isVisible());
		tap(room("doorImage"));
		enter(game.screen16);
		assertEquals("PaintingHint", game.ZoomString);

		tap(room("mirrorImage"));
		frames(40);
		tap(room("mirrorAreaImage"));
		enter(game.screen9);
		tap(game.PlayImage);
		waitFor("the lens game to start", 5, () -> !(Boolean) lensGame("gamePause"));
		Actor arrow = lensGame("transImage");
		// Each pass aims at the current ghost's skull and taps the lens, repeating until the score
		// reaches ten.
		while ((Integer) lensGame("score") < 10) {
			int caught = lensGame("score");
			int ghost = onRender(() -> lensGame("ghostindx"));
			// The index is clamped so that a ghostindx at or past skullArrLength still picks the
			// last skull.
			Actor skull = ((Actor[]) lensGame("skullArr"))[Math.min(ghost, (Integer) lensGame("skullArrLength") - 1)];
			// The lens (60 by 60) hangs 60 left of and 16 above the arrow: centre it on the skull.
			float dx = skull.getX() + skull.getWidth() / 2 - 30 + 60 - arrow.getX();
			float dy = skull.getY() + skull.getHeight() / 2 - 30 - 16 - arrow.getY();
			drag(arrow, dx, dy);
			tap(lensGame("trans1Image"));
			// With no catch on this pass, five frames pass for the ghost to move before aiming
			// again.
			if ((Integer) lensGame("score") == caught) {
				frames(5);
			}
		}
		enter(game.screen16);
		stored(() -> game.SkullKeyImage);
		assertEquals("present", saved("SkullKey"));
		tap(room("mirrorBgImage"), 0.9f, 0.9f);
		frames(40);

		Actor painting = room("paintingImage");
		// Two downward drags of 40 each move the painting off the store door.
		drag(painting, 0, -40);
		drag(painting, 0, -40);
		assertTrue(((Actor) room("storeDoor2Image")).isVisible(), "the painting uncovers the store door");
		select(game.SkullKeyImage);
		tap(room("storeDoor2Image"));
		assertEquals("used", saved("SkullKey"));
		tap(room("storeDoor3Image"));
		enter(game.screen6);
		assertEquals("Level6", game.LevelLoaded);
		// The weapon carries over into Level6.
		assertEquals("present", saved("Weapon"));
		assertEquals("Screen6", saved("currentScreen"));
	}
}
