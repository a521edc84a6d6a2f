/*
 * Reloads Screen2 from a save with the pattern solved and the wheel base held. The room must open
 * on its second view with door 1 off the stage and ZoomString set to BookHint. The pattern view
 * must already show the small book, and the wheel base must be in the inventory.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.ixmerio.EscapeGameHauntedMansionEscapeFree.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.jupiter.api.Test;

class Level2ReloadTest {

	@Test
	void aReloadOpensTheSecondViewWithThePatternSolved() throws Exception {
		start("currentScreen", "Screen2", "CandleLight", "present", "WheelBase", "present", "validPattern", "true");
		play(game.screen2);
		assertSame(game.screen2.ui, ((Actor) field(game.screen2, "Scene03Image")).getStage(), "the second view");
		assertNull(((Actor) field(game.screen2, "door1Image")).getStage());
		assertEquals("BookHint", game.ZoomString);
		tap(field(game.screen2, "patternGameImage"));
		// Forty frames let the pattern view open before its stage is checked.
		frames(40);
		assertSame(game.screen2.ui, ((Actor) field(game.screen2, "smallBookImage")).getStage(), "the pattern stays solved");
		assertSame(game.screen2.ui, game.WheelBaseInventoryImage.getStage());
	}
}
