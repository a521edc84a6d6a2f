/*
 * Plays level 6 from Screen6 to Screen17: the box mini game on Screen10, the spider that takes the
 * skull head, and the bat mini game on Screen11 that gives the doll. The box game is driven by two
 * finders, one for an uncovered point of the resting monster and one for the box lying over it,
 * tried through tapAt in a loop with a two-minute deadline. The bat game picks a bat inside the
 * play area on each render and drags it to the graveyard. An earlier part checks that a box slide
 * during a monster's flight never leaves it with two actions at once.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.ixmerio.EscapeGameHauntedMansionEscapeFree.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import org.junit.jupiter.api.Test;

class Level6Test {

	/**
	 * Lookups by field name on Screen6, Screen10 and Screen11 respectively.
	 */
	private static <T> T room(String name) {
		return field(game.screen6, name);
	}

	private static <T> T boxes(String name) {
		return field(game.screen10, name);
	}

	private static <T> T bats(String name) {
		return field(game.screen11, name);
	}

	/** A point of the resting monster's body that no box hides, or null. */
	private static Vector2 monsterShowing() {
		Actor[] monsters = boxes("istar2Array");
		Actor monster = monsters[(Integer) boxes("ghostindx")];
		// Gives null while the monster is outside ghostGroup, or while it is not touchable.
		if (monster.getParent() != boxes("ghostGroup") || monster.getTouchable() != Touchable.enabled) {
			return null;
		}
		// Scans a 12 by 13 grid, every 4 units from (8, 12) to (52, 60) in the monster's own
		// coordinates. It returns the first point where a hit test on touchable actors finds the
		// monster on top, that is, not under a box.
		for (int x = 8; x < 54; x += 4) {
			for (int y = 12; y < 62; y += 4) {
				Vector2 at = monster.localToStageCoordinates(new Vector2(x, y));
				if (monster.getStage().hit(at.x, at.y, true) == monster) {
					return at;
				}
			}
		}
		return null;
	}

	/** The box over the resting monster's middle, which the player slides away. */
	private static Vector2 boxOverMonster() {
		Actor[] monsters = boxes("istar2Array");
		Actor monster = monsters[(Integer) boxes("ghostindx")];
		if (monster.getParent() != boxes("ghostGroup")) {
			return null;
		}
		// The point (30, 35) in the monster's coordinates is taken as its middle.
		Vector2 at = monster.localToStageCoordinates(new Vector2(30, 35));
		Actor top = monster.getStage().hit(at.x, at.y, true);
		// The top actor at that point counts as a box only if it sits directly under the stage
		// root and is 40 wide; anything else gives null.
		return top != null && top.getParent() == monster.getStage().getRoot() && top.getWidth() == 40 ? at : null;
	}

	@Test
	void theBoxGameTheSpiderAndTheBatGameLeadToTheSteps() throws Exception {
		start("currentScreen", "Screen6", "Weapon", "present", "SkullKey", "used", "skullPot", "used",
				"Needle", "used", "CandleLight", "used", "Rope", "present");
		play(game.screen6);

		tap(room("boxGameImage"));
		enter(game.screen10);
		tap(game.PlayImage);
		waitFor("the box game to start", 5, () -> !(Boolean) boxes("gamePause"));
		// A box slide that ends while the monster flies sends it on no second flight.
		Actor[] monsters = boxes("istar2Array");
		// Three rounds, each of which waits until the current monster has left ghostGroup with an
		// action running, slides box 1, and then reads its action count 60 times, requiring at
		// most one.
		for (int round = 0; round < 3; round++) {
			Actor monster = monsters[(Integer) boxes("ghostindx")];
			waitFor("the monster to fly", 20, () -> monster.getParent() != boxes("ghostGroup") && monster.hasActions());
			tap(((Actor[]) boxes("BoxArray"))[1]);
			for (int i = 0; i < 60; i++) {
				assertTrue(onRender(() -> monster.getActions().size) <= 1, "one flight at a time");
			}
		}
		// A two-minute wall-clock limit on the catching loop.
		long end = System.currentTimeMillis() + 120000;
		// The loop ends at three catches or once the skull head is set, whichever comes first.
		while ((Integer) boxes("score") < 3 && !(Boolean) boxes("SkullHeadSet")) {
			assertTrue(System.currentTimeMillis() < end, "three monsters caught in time");
			// Taps a visible part of the monster if there is one, and otherwise slides the box
			// over it; with neither available, three frames pass.
			if (!tapAt(Level6Test::monsterShowing) && !tapAt(Level6Test::boxOverMonster)) {
				frames(3);
				continue;
			}
			// Waits for MonsterSet to turn false, then 20 frames more, before looking again.
			waitFor("the catch or the box to settle", 5, () -> !(Boolean) boxes("MonsterSet"));
			frames(20);
		}
		enter(game.screen6);
		stored(() -> game.SkullHeadInventoryImage);
		assertEquals("present", saved("SkullHead"));

		tap(room("spiderSmallImage"));
		frames(40);
		select(game.SkullHeadInventoryImage);
		tap(room("spiderZoomImage"));
		assertEquals("used", saved("SkullHead"));
		waitFor("the way to the bat room", 10, () -> ((Actor) room("batRoomImage")).hasParent());
		tap(room("batRoomImage"));
		enter(game.screen6);
		tap(room("batGameSmallImage"));
		enter(game.screen11);
		tap(game.PlayImage);
		waitFor("the bat game to start", 5, () -> !(Boolean) bats("gamePause"));
		Actor grave = bats("GraviyardImage");
		end = System.currentTimeMillis() + 120000;
		while ((Integer) bats("score") < 8) {
			assertTrue(System.currentTimeMillis() < end, "eight bats caught in time");
			Group bat = onRender(() -> {
				// The first two bats get away, so the eighth catch takes the tenth and last bat.
				if ((Integer) bats("batCount") - (Integer) bats("batindx") - (Integer) bats("score") < 2) {
					return null;
				}
				Object[][] flying = bats("batArray");
				// Only the first batindx rows of batArray are searched, and column 0 of each row
				// holds the bat's group.
				for (int i = 0; i < (Integer) bats("batindx"); i++) {
					Group one = (Group) flying[i][0];
					// A bat is picked only while it lies inside x 20 to 400 and y 20 to 260.
					if (one.getX() > 20 && one.getX() < 400 && one.getY() > 20 && one.getY() < 260) {
						return one;
					}
				}
				return null;
			});
			if (bat == null) {
				frames(3);
				continue;
			}
			// The bat is dropped 16 units in from the graveyard's lower-left corner.
			dragTo(bat, grave.getX() + 16, grave.getY() + 16);
			frames(5);
		}
		assertFalse(game.TimeUpImage.isVisible(), "the eighth catch wins, whatever got away");
		enter(game.screen6);
		stored(() -> game.DollInventoryImage);
		assertEquals("present", saved("doll"));
		waitFor("the steps", 10, () -> ((Actor) room("stepRoomImage")).hasParent());
		tap(room("stepRoomImage"));
		enter(game.screen17);
		assertEquals("Level7", game.LevelLoaded);
		assertEquals("Screen17", saved("currentScreen"));
	}
}
