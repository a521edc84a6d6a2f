package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.ixmerio.EscapeGameHauntedMansionEscapeFree.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import org.junit.jupiter.api.Test;

class ContinueTest {

	@Test
	void aSavedRoomShowsContinue() throws Exception {
		start("currentScreen", "Screen4", "firstHelp", "false");
		Image play = field(game.homeScreen, "PlayImage");
		assertSame(AssetsHelper.ContinueTexture, ((TextureRegionDrawable) play.getDrawable()).getRegion().getTexture());
		assertSame(game.screen4, game.currentScreen);
	}
}
