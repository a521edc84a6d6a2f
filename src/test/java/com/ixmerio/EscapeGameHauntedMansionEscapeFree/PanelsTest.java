/*
 * Exercises the shared panels on Screen1 in a fixed order, with one game started in @BeforeAll and
 * one static handler, so each test continues from the state the previous one left. The panels
 * covered are the help arrows, the music and sound settings, the back-key pause panel with its
 * links to other games, replay with confirmation, and quitting. The Order numbers set the
 * sequence, and the quit test comes last because it ends the game's loop.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.ixmerio.EscapeGameHauntedMansionEscapeFree.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import java.util.Arrays;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class PanelsTest {

	private static final RecordingHandler handler = new RecordingHandler();

	private static <T> T own(String name) {
		return field(game, name);
	}

	@BeforeAll
	static void continueInTheHall() throws Exception {
		start(handler, "currentScreen", "Screen1", "FishBone", "present");
		play(game.screen1);
	}

	@Test
	@Order(1)
	void theHelpButtonPointsTheWay() throws Exception {
		// The full-screen ad was asked for during loading, before any tap.
		assertTrue(handler.asked.contains("full ad"), "the loading screen asks for a full-screen ad");
		tap(game.HelpBtnImage);
		assertSame(game.screen1.ui, game.helpTable.getStage());
		assertTrue(Arrays.stream(game.ArrowArr).anyMatch(Actor::isVisible), "an arrow points at the next step");
		tap(game.HelpCloseBtnImage);
		assertNull(game.helpTable.getStage());
		assertTrue(game.HelpBtnImage.isVisible());
	}

	@Test
	@Order(2)
	void theSettingsPanelSwitchesMusicAndSound() throws Exception {
		tap(field(game.screen1, "SettingsBtnImage"));
		Actor panel = own("SettingPanel");
		assertSame(game.screen1.ui, panel.getStage());
		tap(own("MusicOnImage"));
		tap(own("SoundOnImage"));
		assertEquals("true", saved("musicSet"));
		assertEquals("true", saved("soundSet"));
		tap(own("SoundOffImage"));
		assertEquals("false", saved("soundSet"));
		// A tap near the backdrop's corner closes the settings panel.
		tap(own("bgImage"), 0.05f, 0.05f);
		assertNull(panel.getStage());
	}

	@Test
	@Order(4)
	void backPausesAndOpensOurGamesWhoseLinksOpenTheStore() throws Exception {
		back();
		Actor panel = own("ourAdBg");
		assertSame(game.screen1.ui, panel.getStage());
		assertTrue(game.isPaused);
		assertTrue(handler.asked.contains("ads false"));
		// Pausing saves the game timer's seconds, and the saved text must equal the field.
		assertEquals(String.valueOf((Integer) own("gameTimerSecC")), saved("gameTimerSecC"));
		frames(90);
		tap(game.MysteryImage);
		assertTrue(links.stream().anyMatch(link -> link.contains("EscapeGameMysteryRoomsEscapeFree")), "" + links);
		// Cleared so that the "ads true" check sees only what closing the panel asks for.
		handler.asked.clear();
		tap(own("ourAdPrevImage"));
		assertNull(panel.getStage());
		assertFalse(game.OurAdSet);
		assertTrue(handler.asked.contains("ads true"));
	}

	@Test
	@Order(5)
	void replayAsksFirstThenStartsAfresh() throws Exception {
		tap(field(game.screen1, "SettingsBtnImage"));
		tap(own("ReloadImage"));
		Group question = own("ReplayConfirmGroup");
		assertSame(game.screen1.ui, question.getStage());
		tap(own("ReplayConfirmYesImage"));
		enter(game.screen1);
		// Replay clears the fish bone and the inventory index.
		assertEquals("", saved("FishBone"));
		assertEquals(0, game.inventoryboxIndex);
	}

	@Test
	@Order(6)
	void quitEndsTheProgram() throws Exception {
		// Back opens the pause panel, whose close button ends the loop.
		back();
		tap((Image) own("CloseBtnImage"));
		assertTrue(ended(), "the window's loop ended");
	}
}
