/*
 * Reloads Screen1 from a save where the fish bone and horn are used and checks that the room
 * rebuilds that state. The cat has run and its group is gone, the deer image is gone, the cloth is
 * shown, and the inventory holds two items, the candle and the lighter.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.ixmerio.EscapeGameHauntedMansionEscapeFree.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.jupiter.api.Test;

class Level1ReloadTest {

	@Test
	void aReloadKeepsTheCatGoneAndTheClothDown() throws Exception {
		start("currentScreen", "Screen1", "FishBone", "used", "DeerHorn", "used", "Candle", "present",
				"gasLighter", "present", "helpindx", "2");
		play(game.screen1);
		assertTrue((Boolean) field(game.screen1, "catRan"));
		assertNull(field(game.screen1, "catGroup"), "the cat has gone");
		assertNull(field(game.screen1, "deerImage"), "the horn is on its mount");
		assertTrue(((Actor) field(game.screen1, "Cloth2Image")).isVisible(), "the cloth has dropped");
		assertSame(game.screen1.ui, game.CandleImage.getStage());
		assertSame(game.screen1.ui, game.gasLighterImage.getStage());
		assertEquals(2, game.inventoryboxIndex);
	}
}
