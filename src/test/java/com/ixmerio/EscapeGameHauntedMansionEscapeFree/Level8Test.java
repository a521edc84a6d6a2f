/*
 * Plays level 8 on Screen5 and ends on Screen7 with Level9 loaded. After the hammer is taken and
 * the doll is placed, the ghost is first left to attack, so that Refresh must rebuild the room
 * with the doll back in stock. On the second try, the weapon used on the doll clears the ghost,
 * and the hammer then breaks each piece.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.ixmerio.EscapeGameHauntedMansionEscapeFree.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.jupiter.api.Test;

class Level8Test {

	private static <T> T room(String name) {
		return field(game.screen5, name);
	}

	/**
	 * Drops the selected doll on the attic backdrop near its left edge, then waits for DollImage
	 * to join the stage.
	 */
	private static void placeTheDoll() throws Exception {
		select(game.DollInventoryImage);
		tap(room("AtticBgImage"), 0.05f, 0.5f);
		waitFor("the ghost to rise", 30, () -> ((Actor) room("DollImage")).hasParent());
	}

	@Test
	void theDollTheWeaponAndTheHammerLeadToLevel9() throws Exception {
		start("currentScreen", "Screen5", "doll", "present", "Weapon", "present", "Book", "present",
				"BookOpen", "true", "SkullHead", "used", "SkullKey", "used", "patternComplete", "true",
				"stepGameComplete", "true");
		play(game.screen5);
		tap(room("HammerImage"));
		assertEquals("present", saved("Hammer"));
		stored(() -> game.HammerInventoryImage);

		// Too slow: the ghost attacks, and Refresh builds the room again with the doll back.
		placeTheDoll();
		waitFor("the ghost's attack", 20, () -> ((Actor) room("RefreshImage")).hasParent());
		Screen5 attacked = game.screen5;
		tap(room("RefreshImage"));
		// Refresh makes a new Screen5 object rather than resetting the old one.
		assertNotSame(attacked, game.screen5);
		frames(45);
		assertEquals("present", saved("doll"));

		placeTheDoll();
		select(game.WeaponInventoryImage);
		tap(room("DollImage"));
		assertEquals("used", saved("Weapon"));
		assertEquals("used", saved("doll"));
		Actor[] pieces = room("pieceArr");
		waitFor("the ghost to vanish", 20, () -> pieces[0].isTouchable());
		select(game.HammerInventoryImage);
		// With the hammer selected, the pieces are hit from last to first.
		for (int i = pieces.length - 1; i >= 0; i--) {
			tap(pieces[i]);
		}
		enter(game.screen7);
		assertEquals("Level9", game.LevelLoaded);
		assertEquals("present", saved("Hammer"));
		assertEquals("Screen7", saved("currentScreen"));
	}
}
