/*
 * Reloads Screen3 from a save that holds the rope. It checks that the way out is shown, the
 * painting sits at y 40 and the rope is in the inventory, then goes through door 2 into Screen15.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.ixmerio.EscapeGameHauntedMansionEscapeFree.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.jupiter.api.Test;

class Level3ReloadTest {

	@Test
	void aReloadAfterTheRopeKeepsTheWayOpen() throws Exception {
		start("currentScreen", "Screen3", "CandleLight", "present", "Rope", "present");
		play(game.screen3);
		assertTrue(((Actor) field(game.screen3, "door2Image")).isVisible(), "the way out is open");
		assertEquals(40f, ((Actor) field(game.screen3, "paintingSmallImage")).getY(), "the painting is down");
		assertSame(game.screen3.ui, game.RopeImage.getStage());
		tap(field(game.screen3, "door2Image"));
		enter(game.screen15);
	}
}
