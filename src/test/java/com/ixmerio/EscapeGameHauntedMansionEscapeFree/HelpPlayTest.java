/*
 * Checks that Play on the help screen, reached from home with a Screen4 save, passes through the
 * loading screen into Screen4.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.ixmerio.EscapeGameHauntedMansionEscapeFree.GameDriver.*;

import org.junit.jupiter.api.Test;

class HelpPlayTest {

	@Test
	void playOnHelpEntersTheSavedRoom() throws Exception {
		start("currentScreen", "Screen4", "firstHelp", "false");
		frames(5);
		tap(field(game.homeScreen, "HelpImage"));
		// Fifty frames pass after opening help; tap fails unless the Play image is on the stage
		// that takes input.
		frames(50);
		tap(field(game.helpScreen, "PlayImage"));
		waitFor("the loading screen", 5, () -> game.getScreen() == game.loadingScreen);
		waitFor("Screen4", 20, () -> game.getScreen() == game.screen4);
	}
}
