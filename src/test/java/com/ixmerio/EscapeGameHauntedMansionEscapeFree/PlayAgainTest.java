/*
 * Checks the replay question on the home screen in two ordered tests that share one started game.
 * No closes the question and keeps the saved screen, while Yes resets the save and lands on
 * Screen1. The second test has no start of its own and relies on the first having run.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.ixmerio.EscapeGameHauntedMansionEscapeFree.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class PlayAgainTest {

	@Test
	@Order(1)
	void noClosesTheQuestion() throws Exception {
		start("currentScreen", "Screen4", "firstHelp", "false", "FishBone", "present");
		frames(5);
		tap(field(game.homeScreen, "PlayAgainImage"));
		Table question = field(game, "ReplayConfirmGroup");
		assertSame(game.homeScreen.ui, question.getStage());
		tap(field(game, "ReplayConfirmNoImage"));
		assertNull(question.getStage());
		assertEquals("Screen4", saved("currentScreen"));
	}

	@Test
	@Order(2)
	void yesStartsAfreshAtScreen1() throws Exception {
		tap(field(game.homeScreen, "PlayAgainImage"));
		tap(field(game, "ReplayConfirmYesImage"));
		waitFor("Screen1", 20, () -> game.getScreen() == game.screen1);
		assertEquals("", saved("FishBone"));
		assertEquals("0", saved("chathanBuy2"), "a fresh save keeps the 25-pack apart");
		// After the reset, the fish bone image is off the stage.
		assertNull(((Image) game.FishBoneImage).getStage());
	}
}
