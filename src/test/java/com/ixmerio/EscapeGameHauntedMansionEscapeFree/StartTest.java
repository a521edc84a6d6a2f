package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.ixmerio.EscapeGameHauntedMansionEscapeFree.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void firstStartShowsTheSplashThenHomeWithPlay() throws Exception {
		start();
		assertTrue((Boolean) field(game.splashScreen, "initSet"), "the splash screen was shown");
		assertEquals(1f, AssetsHelper.manager.getProgress(), "the shared assets are loaded");
		Image play = field(game.homeScreen, "PlayImage");
		assertSame(game.homeScreen.ui, play.getStage());
		assertSame(AssetsHelper.PlayTexture, ((TextureRegionDrawable) play.getDrawable()).getRegion().getTexture());
	}
}
