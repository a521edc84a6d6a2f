/*
 * Plays level 7 on Screen17 and the falling-objects game on Screen13, ending on Screen5 with
 * Level8 loaded. The sliding pattern is solved by reading the board as nine tile numbers,
 * searching breadth-first for a board the room accepts, and replaying each move as a 40-unit drag
 * toward the empty cell, which is found afresh before every move. The falling game is played by
 * tapping, every frame, the centre of any visible object that the stage's hit test finds on top,
 * until the steps appear, while asserting each frame that the screen is still Screen13.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.ixmerio.EscapeGameHauntedMansionEscapeFree.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class Level7Test {

	private static <T> T room(String name) {
		return field(game.screen17, name);
	}

	private static <T> T falling(String name) {
		return field(game.screen13, name);
	}

	/** Which solved tile stands in each cell, 4 for the empty one. */
	private static int[] board() {
		// Tiles are matched by identity (==) between the current and solved arrays, so the empty
		// cell, null in both, maps to the solved empty index 4.
		Object[] now = room("currencyObjArray");
		Object[] solved = room("defaultObjArray");
		int[] cells = new int[9];
		for (int i = 0; i < 9; i++) {
			for (int j = 0; j < 9; j++) {
				if (now[i] == solved[j]) {
					cells[i] = j;
				}
			}
		}
		return cells;
	}

	// The board the room accepts: in order, or with tiles 0 and 6, or 2 and 3, in each other's place.
	private static boolean solved(String cells) {
		// Worked example: "612345078" passes, because cells 0 and 6 hold each other's tiles, while
		// "102345678" fails at cell 0.
		for (int i = 0; i < 9; i++) {
			int tile = cells.charAt(i) - '0';
			if (tile != i && !(i == 0 && tile == 6) && !(i == 6 && tile == 0) && !(i == 2 && tile == 3) && !(i == 3 && tile == 2)) {
				return false;
			}
		}
		return true;
	}

	/** The cells whose tiles slide into the empty cell, in order, on a shortest way to a solved board. */
	private static ArrayDeque<Integer> solve(int[] cells) {
		// The board becomes a nine-character key, such as "012354678".
		StringBuilder start = new StringBuilder();
		for (int cell : cells) {
			start.append(cell);
		}
		Map<String, String> from = new HashMap<>();
		ArrayDeque<String> todo = new ArrayDeque<>();
		// from maps each board reached to the board it came from; the start maps to null, which
		// ends the walk back.
		from.put(start.toString(), null);
		todo.add(start.toString());
		String end = null;
		// Breadth-first: boards leave the queue in order of the number of moves made, so the first
		// accepted board is reached by a shortest sequence. If no accepted board is reachable, end
		// stays null and no moves come back.
		while (!todo.isEmpty() && end == null) {
			String now = todo.poll();
			if (solved(now)) {
				end = now;
				break;
			}
			int empty = now.indexOf('4');
			for (int step : new int[] {-1, 1, -3, 3}) {
				int tile = empty + step;
				// These are the neighbours of the empty cell. A step of ±1 must stay in the same
				// row, so from cell 3 the step −1 to cell 2 is skipped.
				if (tile < 0 || tile > 8 || (Math.abs(step) == 1 && tile / 3 != empty / 3)) {
					continue;
				}
				char[] next = now.toCharArray();
				// The neighbouring tile moves into the empty cell, and its old cell becomes the
				// empty one.
				next[empty] = next[tile];
				next[tile] = '4';
				String key = new String(next);
				if (!from.containsKey(key)) {
					from.put(key, now);
					todo.add(key);
				}
			}
		}
		ArrayDeque<Integer> moves = new ArrayDeque<>();
		// Each state's empty cell is the cell its tile came from, and so the cell to move. Worked
		// example: from "012354678" (empty at 5), the tile in cell 4 slides right to give the
		// solved board, whose empty cell 4 is the single move returned.
		for (String now = end; from.get(now) != null; now = from.get(now)) {
			moves.addFirst(now.indexOf('4'));
		}
		return moves;
	}

	@Test
	void theSlidingPatternAndTheFallingObjectsLeadToLevel8() throws Exception {
		start("currentScreen", "Screen17", "Weapon", "present", "doll", "present", "SkullHead", "used",
				"SkullKey", "used", "skullPot", "used", "Needle", "used", "CandleLight", "used");
		play(game.screen17);

		tap(room("patternSmallImage"));
		frames(40);
		for (int cell : solve(board())) {
			// The tile in this cell slides into the empty one beside it.
			int empty = onRender(() -> {
				Object[] now = room("currencyObjArray");
				for (int i = 0; i < 9; i++) {
					if (now[i] == null) {
						return i;
					}
				}
				return -1;
			});
			Actor tile = ((Actor[]) room("currencyObjArray"))[cell];
			// Drags 40 toward the empty cell: left when it is at cell − 1, right at cell + 1, up
			// (positive y) at cell − 3, and down at cell + 3.
			drag(tile, empty == cell - 1 ? -40 : empty == cell + 1 ? 40 : 0, empty == cell - 3 ? 40 : empty == cell + 3 ? -40 : 0);
			// 45 frames pass after each slide before the next one is read.
			frames(45);
		}
		waitFor("the steps to show", 10, () -> ((Actor) room("stepsImage")).hasParent());
		assertEquals("true", saved("patternComplete"));
		tap(room("stepsImage"));
		enter(game.screen13);

		tap(game.PlayImage);
		waitFor("the falling objects to start", 5, () -> !(Boolean) falling("gamePause"));
		long end = System.currentTimeMillis() + 120000;
		while (!((Actor) falling("StepsImage")).hasParent()) {
			assertTrue(System.currentTimeMillis() < end, "the falling objects end");
			assertSame(game.screen13, game.getScreen(), "no two cracks in a row");
			// Finds the centre of a visible child among the first objCount groups where the hit
			// test lands on that same group, and taps it; it gives null when nothing is tappable.
			tapAt(() -> {
				Group[] objects = falling("stoneGrpArray");
				for (int i = 0; i < (Integer) falling("objCount"); i++) {
					for (Actor shown : objects[i].getChildren()) {
						if (shown.isVisible()) {
							Vector2 at = shown.localToStageCoordinates(new Vector2(shown.getWidth() / 2, shown.getHeight() / 2));
							Actor hit = game.screen13.ui.hit(at.x, at.y, true);
							if (hit != null && hit.getParent() == objects[i]) {
								return at;
							}
						}
					}
				}
				return null;
			});
			frames(1);
		}
		assertEquals("true", saved("stepGameComplete"));
		tap(falling("StepsImage"));
		enter(game.screen5);
		assertEquals("Level8", game.LevelLoaded);
		assertEquals("Screen5", saved("currentScreen"));
	}
}
