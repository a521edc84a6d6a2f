/*
 * Plays level 1 from a fresh start through the hall and kitchen and checks what each step saves.
 * It takes the fish bone and lighter from the kitchen, gives the bone to the cat, puts the horn
 * from the box on the deer, and takes the candle from the lamp. It then lights the candle at the
 * stove and uses the lit candle on the cloth, which opens the way into Screen2 and Level2.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.ixmerio.EscapeGameHauntedMansionEscapeFree.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.jupiter.api.Test;

class Level1Test {

	/**
	 * hall and kitchen read named fields of screen1 and screen4, private ones included.
	 */
	private static Actor hall(String name) throws Exception {
		return field(game.screen1, name);
	}

	private static Actor kitchen(String name) throws Exception {
		return field(game.screen4, name);
	}

	@Test
	void theHallAndKitchenLeadIntoLevel2() throws Exception {
		start();
		play(game.screen1);

		tap(hall("H00001Image"));
		enter(game.screen4);
		tap(kitchen("FishBoneImage"));
		tap(kitchen("LighterImage"));
		stored(() -> game.FishBoneImage);
		stored(() -> game.gasLighterImage);
		assertEquals("present", saved("FishBone"));
		assertEquals("present", saved("gasLighter"));
		tap(kitchen("doorImage"));
		enter(game.screen1);

		select(game.FishBoneImage);
		tap(hall("catGroup"));
		// The cat leaves over time, so this waits up to 10 s for the fish bone to be marked used.
		waitFor("the cat to run off", 10, () -> game.CheckData("FishBone", "used"));
		tap(hall("BoxImage"));
		tap(hall("Box1Image"));
		tap(hall("deerHornImage"));
		select(game.DeerHornInventoryImage);
		tap(hall("deerImage"));
		assertEquals("used", saved("DeerHorn"));
		// 130 frames, just over two seconds at 60 a second, pass before the lamp is tapped.
		frames(130);
		tap(hall("LampImage"));
		assertEquals("present", saved("Candle"));
		stored(() -> game.CandleImage);

		tap(hall("H00001Image"));
		enter(game.screen4);
		tap(kitchen("stoveImage"));
		// Forty frames let the stove view open before its knob is tapped.
		frames(40);
		tap(kitchen("knobOff2Image"));
		select(game.gasLighterImage);
		tap(kitchen("gasImage"));
		select(game.CandleImage);
		tap(kitchen("FlameImage"));
		assertEquals("present", saved("CandleLight"));
		assertEquals("used", saved("Candle"));
		assertEquals("used", saved("gasLighter"));
		stored(() -> game.CandleLightImage);
		tap(game.PopupCloseImage);
		frames(40);
		tap(kitchen("doorImage"));
		enter(game.screen1);

		select(game.CandleLightImage);
		tap(hall("Cloth2Image"));
		assertEquals("true", saved("SpiderMoved"));
		// The study group shows only after the spider has moved; this waits up to 20 s for it.
		waitFor("the book to glow", 20, () -> ((Actor) field(game.screen1, "studyGroup")).isVisible());
		tap(hall("studyGroup"));
		enter(game.screen2);
		assertEquals("Level2", game.LevelLoaded);
		assertEquals("Screen2", saved("currentScreen"));
	}
}
