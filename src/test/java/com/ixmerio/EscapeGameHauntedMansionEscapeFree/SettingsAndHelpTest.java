/*
 * Drives the game through its settings and help screens and back to home. The three tests run in
 * their numbered order and share one game: only the first calls start(), and each later test
 * begins on the home screen that the previous one returned to. Running one test alone or
 * reordering them would break that chain.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.ixmerio.EscapeGameHauntedMansionEscapeFree.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SettingsAndHelpTest {

	@Test
	@Order(1)
	void settingsSwitchesAreSavedAndBackReturnsHome() throws Exception {
		// start() appears only here, so tests 2 and 3 depend on this test having run first.
		start();
		frames(5);
		tap(field(game.homeScreen, "SettingsImage"));
		assertSame(game.settingsScreen, game.getScreen());
		frames(70);
		tap(field(game.settingsScreen, "MusicOnImage"));
		tap(field(game.settingsScreen, "SoundOnImage"));
		// Tapping the on switches both sets the game flags and saves "true" for musicSet and
		// soundSet.
		assertTrue(game.musicSet);
		assertEquals("true", saved("musicSet"));
		assertEquals("true", saved("soundSet"));
		tap(field(game.settingsScreen, "SoundOffImage"));
		assertFalse(game.soundSet);
		assertEquals("false", saved("soundSet"));
		// With music left on, the off image is the one expected to be visible.
		assertTrue(((Image) field(game.settingsScreen, "MusicOffImage")).isVisible());

		tap(field(game.settingsScreen, "MenuImage"));
		// The return to home is awaited within a limit rather than asserted at once, unlike
		// entering settings above.
		waitFor("home", 5, () -> game.getScreen() == game.homeScreen);
	}

	@Test
	@Order(2)
	void helpShowsItsTextAndBackReturnsHome() throws Exception {
		tap(field(game.homeScreen, "HelpImage"));
		assertSame(game.helpScreen, game.getScreen());
		Image text = field(game.helpScreen, "HelpTextImage");
		// The help text must be on the help screen's own ui stage, not only exist as a field.
		assertSame(game.helpScreen.ui, text.getStage());
		frames(10);
		tap(field(game.helpScreen, "MenuImage"));
		waitFor("home", 5, () -> game.getScreen() == game.homeScreen);
	}

	@Test
	@Order(3)
	void playOnSettingsEntersTheGame() throws Exception {
		tap(field(game.homeScreen, "SettingsImage"));
		frames(70);
		tap(field(game.settingsScreen, "PlayImage"));
		// Entering Screen1 gets a larger wait limit than returning home.
		waitFor("Screen1", 20, () -> game.getScreen() == game.screen1);
	}
}
