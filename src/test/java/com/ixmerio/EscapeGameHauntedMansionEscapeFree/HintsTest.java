/*
 * Runs one ordered scenario in Screen17 against a handler whose asked list records what the game
 * requests: a locked hint counting down, the videos panel, paging the book, the hint turning free,
 * and a chathan after 4:59. The game starts once in @BeforeAll, so each test builds on the state
 * the previous one left, and the Order values must be kept. entered marks when the room was
 * reached and is the zero for the chathan timing.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.ixmerio.EscapeGameHauntedMansionEscapeFree.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class HintsTest {

	/**
	 * Shared by all the ordered tests; test 4 clears asked so that it sees only its own requests.
	 */
	private static final RecordingHandler handler = new RecordingHandler();
	private static long entered;

	@BeforeAll
	static void continueInTheSlidingPatternRoom() throws Exception {
		// chathanCount 0 starts with no chathans, so test 5 can wait for exactly one.
		start(handler, "currentScreen", "Screen17", "doll", "present", "Weapon", "present", "Book", "present",
				"BookOpen", "true", "chathanCount", "0");
		play(game.screen17);
		entered = System.currentTimeMillis();
	}

	@Test
	@Order(1)
	void aLockedHintCountsDown() throws Exception {
		tap(game.HintsBtnGroup);
		Table hint = field(game, "Hint1Panel");
		// While the hint is locked, the panel's first child is the unlock-in text, and the
		// countdown text is among its children.
		assertSame(game.UnlockInTextImage, hint.getChildren().first());
		assertTrue(hint.getChildren().contains(field(game, "timerText"), true));
		// Taps the hint backdrop at a tenth of its height instead of its centre, to leave the hint
		// view before the next test.
		tap(game.HintTransBgImage, 0.5f, 0.1f);
	}

	@Test
	@Order(2)
	void theVideosPanelPlaysAWalkthrough() throws Exception {
		tap(game.MailHelpBtnImage);
		Actor videos = field(game, "VideosGroup");
		assertSame(game.screen17.ui, videos.getStage());
		tap(field(game, "ActivitiesWalkthroughImage"));
		// The walkthrough must request the string video 10; the recorded list is printed if it
		// does not.
		assertTrue(handler.asked.contains("video 10"), "" + handler.asked);
		tap(field(game, "VideoCloseBtnImage"));
		assertNull(videos.getStage());
	}

	@Test
	@Order(3)
	void theBookOpensAndItsPagesFlipBothWays() throws Exception {
		select(game.BookInventoryImage);
		// Selecting the book opens it; forty frames let it reach the room's stage.
		frames(40);
		assertSame(game.screen17.ui, game.BookGroup.getStage());
		tap(game.RightArrowImage);
		// pageflipSet is true while a turn runs, so each tap waits for it to clear before the next
		// one.
		waitFor("the page to turn", 5, () -> !game.pageflipSet);
		tap(game.RightArrowImage);
		waitFor("the page to turn", 5, () -> !game.pageflipSet);
		// A turn shows the next two pages.
		assertEquals(4, game.pageindx);
		assertTrue(game.bookPageArray[3].isVisible() && game.bookPageArray[4].isVisible());
		tap(game.LeftArrowImage);
		waitFor("the page to turn back", 5, () -> !game.pageflipSet);
		// Going back from 4 to 2 shows pages 1 and 2 and hides page 3, so each turn moves pageindx
		// by two in either direction.
		assertEquals(2, game.pageindx);
		assertTrue(game.bookPageArray[1].isVisible() && game.bookPageArray[2].isVisible());
		assertFalse(game.bookPageArray[3].isVisible());
		tap(field(game, "PopupClose1Image"));
		frames(40);
		assertNull(game.BookGroup.getStage());
	}

	@Test
	@Order(4)
	void theHintBecomesFreeWhenTheCountdownEnds() throws Exception {
		// Waits up to 90 s for the locked hint's countdown to end, which adds PatternHint to the
		// free hints and to the save.
		waitFor("the hint to become free", 90, () -> game.DefaultHints.contains("PatternHint"));
		assertTrue(saved("DefaultHints").contains("PatternHint"));
		handler.asked.clear();
		tap(game.HintsBtnGroup);
		Table hint = field(game, "Hint1Panel");
		assertSame(game.PatternHintImage, hint.getChildren().first());
		// Opening a free hint requests a full ad.
		assertTrue(handler.asked.contains("full ad"));
		tap(game.HintTransBgImage, 0.5f, 0.1f);
	}

	@Test
	@Order(5)
	void aChathanComesEveryFourMinutesFiftyNine() throws Exception {
		// Waits for the time left until 299 s after entering, plus 20 s of slack; at 150 s in, for
		// example, it waits 169 s.
		waitFor("a chathan", 299 - (System.currentTimeMillis() - entered) / 1000.0 + 20, () -> game.chathanCount == 1);
		// More than 290 s since entry rules out a chathan arriving well before 4:59.
		assertTrue(System.currentTimeMillis() - entered > 290000, "not before 4:59");
		assertEquals("1", saved("chathanCount"));
		tap(field(game.screen17, "patternSmallImage"));
		frames(40);
		// The pattern view's help icon shows the chathan counter group, which must hold one image
		// drawn with W0001Texture.
		tap(field(game.screen17, "HelpIconImage"));
		Group count = field(game, "ChathanNoGroup");
		assertEquals(1, count.getChildren().size);
		assertSame(game.W0001Texture, ((TextureRegionDrawable) ((Image) count.getChildren().first()).getDrawable()).getRegion());
	}
}
