/*
 * Runs two ordered tests in one Screen3 game started in @BeforeAll, so the second relies on the
 * first having closed the hint panel. The save lists CreateFireHint among the free hints, and the
 * first test checks that the panel shows its texture. The second lights the wood, clears the ash,
 * works the chimney levers, takes the rope and leaves for Screen15 in Level4.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.ixmerio.EscapeGameHauntedMansionEscapeFree.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class Level3Test {

	/**
	 * Reads a field of screen3, with its type taken from the caller.
	 */
	private static <T> T room(String name) {
		return field(game.screen3, name);
	}

	@BeforeAll
	static void continueInTheChimneyRoom() throws Exception {
		start("currentScreen", "Screen3", "CandleLight", "present", "BookKey", "used", "Book", "present",
				"BookOpen", "true", "WheelBase", "used", "validPattern", "true", "SpiderMoved", "true",
				"DefaultHints", "CreateFireHint");
		play(game.screen3);
	}

	@Test
	@Order(1)
	void theFireHintShowsItsOwnHint() throws Exception {
		tap(game.HintsBtnGroup);
		Table hint = field(game, "Hint1Panel");
		Image shown = (Image) hint.getChildren().first();
		assertSame(game.CreateFireHintTexture, ((TextureRegionDrawable) shown.getDrawable()).getRegion());
		tap(game.HintTransBgImage, 0.5f, 0.1f);
	}

	@Test
	@Order(2)
	void theFireTheLeverAndTheRopeOpenTheWayToLevel4() throws Exception {
		Actor rope = room("ropeSmallImage");
		tap(rope);
		// Before the painting moves, the rope cannot be taken and its status stays empty.
		assertEquals("", saved("Rope"), "the painting hides the rope");

		select(game.CandleLightImage);
		tap(room("woodImage"));
		// Frames run uncapped while the fire burns to shorten the wait, then return to 60 a second
		// before the taps.
		fast(true);
		waitFor("the fire to burn down", 60, () -> ((Actor) room("woodAshImage")).isVisible());
		fast(false);
		frames(60);
		tap(room("woodAshImage"));
		frames(60);
		tap(room("chimneyImage"));
		frames(40);
		// Taps push3, push2, push1 and then push in that order; 80 frames pass before the rope is
		// tried again.
		tap(room("push3Image"));
		tap(room("push2Image"));
		tap(room("push1Image"));
		tap(room("pushImage"));
		frames(80);
		tap(rope);
		assertEquals("present", saved("Rope"));
		waitFor("the way out", 10, () -> ((Actor) room("door2Image")).isVisible());
		tap(room("door2Image"));
		enter(game.screen15);
		assertEquals("Level4", game.LevelLoaded);
		// The rope stays present in the save after the room is left.
		assertEquals("present", saved("Rope"));
		assertEquals("Screen15", saved("currentScreen"));
	}
}
