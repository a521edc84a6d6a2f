/*
 * Resumes the game on Screen15 with the saved values that a won mirror game leaves behind (skull
 * pot and needle held, candle light used). It checks that the restored mirror is visible and drawn
 * above the bedroom background, and that the second door already shows without the mirror game
 * being replayed.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.ixmerio.EscapeGameHauntedMansionEscapeFree.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.jupiter.api.Test;

class Level4ReloadTest {

	@Test
	void aReloadAfterTheMirrorGameShowsTheMirrorAndTheWayOut() throws Exception {
		start("currentScreen", "Screen15", "skullPot", "present", "Needle", "present", "CandleLight", "used");
		play(game.screen15);
		Actor glass = field(game.screen15, "mirror3Image");
		assertTrue(glass.isVisible());
		// The z-index is the actor's place among its parent's children, and a higher one is drawn
		// later, so the mirror lies over the background.
		assertTrue(glass.getZIndex() > ((Actor) field(game.screen15, "bedroom2BgImage")).getZIndex(), "the mirror shows");
		assertTrue(((Actor) field(game.screen15, "door2Image")).isVisible());
	}
}
