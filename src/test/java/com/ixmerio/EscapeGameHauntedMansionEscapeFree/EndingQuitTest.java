/*
 * Starts from a save where the game has ended in Screen7 and checks that home shows Play rather
 * than Continue. Playing then restarts the save: GameEnd goes back to false, Book is emptied and
 * Screen1 is the current room.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.ixmerio.EscapeGameHauntedMansionEscapeFree.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import org.junit.jupiter.api.Test;

class EndingQuitTest {

	@Test
	void aGameQuitAfterTheEndingStartsAfresh() throws Exception {
		start("currentScreen", "Screen7", "GameEnd", "true", "Hammer", "used", "RopeInventory", "used", "Book", "used");
		Image play = field(game.homeScreen, "PlayImage");
		assertSame(AssetsHelper.PlayTexture, ((TextureRegionDrawable) play.getDrawable()).getRegion().getTexture());
		play(game.screen1);
		assertEquals("false", saved("GameEnd"));
		// An empty status is what the save holds for an item not yet found, as Level2Test reads it
		// for the wheel base before pickup.
		assertEquals("", saved("Book"));
		assertEquals("Screen1", saved("currentScreen"));
	}
}
