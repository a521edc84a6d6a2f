/*
 * Starts from a save in Screen4 with help already seen and the fish bone held. It checks that home
 * offers Continue and Play Again, that Back opens the games panel and its prev image closes it,
 * and that Continue loads Screen4 with the fish bone in the inventory.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.ixmerio.EscapeGameHauntedMansionEscapeFree.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import org.junit.jupiter.api.Test;

class ContinueTest {

	@Test
	void continueEntersTheSavedRoom() throws Exception {
		start("currentScreen", "Screen4", "firstHelp", "false", "FishBone", "present");
		Image play = field(game.homeScreen, "PlayImage");
		// Play's picture must be the continue texture itself, compared by identity with the shared
		// asset.
		assertSame(AssetsHelper.ContinueTexture, ((TextureRegionDrawable) play.getDrawable()).getRegion().getTexture());
		assertTrue(((Image) field(game.homeScreen, "PlayAgainImage")).isVisible());

		frames(5);
		// Back at home opens the panel of our games; Continue closes it.
		back();
		com.badlogic.gdx.scenes.scene2d.Actor panel = field(game, "ourAdBg");
		// The panel counts as open while it is on the home screen's stage, and as closed once it
		// has no stage.
		assertSame(game.homeScreen.ui, panel.getStage());
		tap(field(game, "ourAdPrevImage"));
		assertNull(panel.getStage());
		tap(play);
		// Twenty seconds cover loading the room before it becomes the game's screen.
		waitFor("Screen4", 20, () -> game.getScreen() == game.screen4);
		assertSame(game.screen4.ui, game.FishBoneImage.getStage(), "the saved fish bone is in the inventory");
	}
}
