/*
 * Follows a first start from launch through splash and home into the first level. It checks that
 * shared assets finished loading, how home's images are set up, that the banner asks to open its
 * store page, and that the loading screen comes before Screen1 loads Level1.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.ixmerio.EscapeGameHauntedMansionEscapeFree.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void firstStartShowsTheSplashThenHomeWhosePlayEntersScreen1() throws Exception {
		start();
		assertTrue((Boolean) field(game.splashScreen, "initSet"), "the splash screen was shown");
		assertEquals(1f, AssetsHelper.manager.getProgress(), "the shared assets are loaded");
		Image play = field(game.homeScreen, "PlayImage");
		assertSame(AssetsHelper.PlayTexture, ((TextureRegionDrawable) play.getDrawable()).getRegion().getTexture());
		// On a first start, the play-again image stays hidden.
		assertFalse(((Image) field(game.homeScreen, "PlayAgainImage")).isVisible());

		frames(5);
		tap(game.MysteryBannerImage);
		// links records each page the game asked to open, and the banner's link must name its
		// game.
		assertTrue(links.stream().anyMatch(link -> link.contains("EscapeGameMysteryRoomsEscapeFree")), "the banner opens its store page");
		tap(play);
		// The loading screen must be seen before Screen1, so the order of screens is checked, not
		// only the end.
		waitFor("the loading screen", 10, () -> game.getScreen() == game.loadingScreen);
		waitFor("Screen1", 20, () -> game.getScreen() == game.screen1);
		assertEquals("Level1", game.LevelLoaded);
	}
}
