/*
 * Checks the chathan countdown through GameDriver. Two resetChathanTimer calls in one
 * render-thread step must leave a countdown that loses about one second each second, and
 * clearChathanTimer must freeze it.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.ixmerio.EscapeGameHauntedMansionEscapeFree.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ChathanTimerTest {

	/**
	 * Reads the countdown on the render thread as total seconds, minutes times 60 plus seconds, so
	 * 4 and 59 give 299.
	 */
	private static int secondsLeft() throws Exception {
		return onRender(() -> (Integer) field(game, "gameTimerMinC") * 60 + (Integer) field(game, "gameTimerSecC"));
	}

	@Test
	void twoRoomVisitsRunOneCountdownAndClearingStopsIt() throws Exception {
		start();
		// Two rooms that start the chathan countdown on their visits.
		run(() -> {
			game.resetChathanTimer();
			game.resetChathanTimer();
		});
		int before = secondsLeft();
		// Whole seconds are read at both ends of 3.5 s, so one tick a second gives 2 to 4, and a
		// doubled rate would fall outside that range.
		Thread.sleep(3500);
		int ran = before - secondsLeft();
		assertTrue(ran >= 2 && ran <= 4, "one second a second, not " + ran + " in 3.5 s");

		run(() -> game.clearChathanTimer());
		int cleared = secondsLeft();
		// After clearing, the value must stay put across 2.5 s, which is more than two ticks.
		Thread.sleep(2500);
		assertEquals(cleared, secondsLeft());
	}
}
