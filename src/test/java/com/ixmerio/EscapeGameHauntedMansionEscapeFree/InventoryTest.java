/*
 * Loads Screen1 with seven items present and checks the paged inventory. Five slots fit on a page,
 * so the sixth item opens a second page, and next and prev move between them. Selecting one item
 * clears another's highlight. Using the deer horn on the deer removes it and moves the fish bone
 * back to the first page.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.ixmerio.EscapeGameHauntedMansionEscapeFree.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import org.junit.jupiter.api.Test;

class InventoryTest {

	@Test
	void sevenItemsFillTwoPagesAndAUsedItemLeaves() throws Exception {
		start("currentScreen", "Screen1", "firstHelp", "false", "Candle", "present", "DeerHorn", "present",
				"BookKey", "present", "Book", "present", "Rope", "present", "FishBone", "present", "gasLighter", "present");
		frames(5);
		tap(field(game.homeScreen, "PlayImage"));
		waitFor("Screen1", 20, () -> game.getScreen() == game.screen1);
		// inventoryboxIndex counts the filled slots, 7 for the seven saved items.
		assertEquals(7, game.inventoryboxIndex);
		Image[][] slots = field(game, "inventoryboxArray");
		Table[] pages = field(game, "inventoryTableArr");
		assertSame(pages[0], slots[0][0].getParent(), "the first page shows its slot boxes");
		// Slots 0 to 4 belong to page 0 and slot 5 to page 1, so a page holds five items.
		assertSame(pages[1], slots[5][0].getParent(), "a page opened by the sixth item shows its slot boxes");

		Image next = field(game, "inventoryNextImage");
		Image prev = field(game, "inventoryPrevImage");
		tap(next);
		// Sixty frames let the page change finish before an item on it is tapped.
		frames(60);
		assertEquals(1, game.inventoryTableCurrIndex);
		tap(game.FishBoneImage);
		assertSame(game.FishBoneImage, game.inventorySelectObj1, "the sixth item is reached on the next page");
		assertTrue(game.FishBoneInventorySelectedImage.isVisible());

		tap(prev);
		frames(60);
		assertEquals(0, game.inventoryTableCurrIndex);
		tap(game.DeerHornInventoryImage);
		assertSame(game.DeerHornInventoryImage, game.inventorySelectObj1);
		assertFalse(game.FishBoneInventorySelectedImage.isVisible(), "selecting another item clears the first");

		// Using the selected horn on the deer saves it as used, takes its image out of the
		// inventory and drops the count from 7 to 6.
		tap(field(game.screen1, "deerImage"));
		assertEquals("used", saved("DeerHorn"));
		assertNull(game.DeerHornInventoryImage.getParent(), "the used item leaves the inventory");
		assertEquals(6, game.inventoryboxIndex);

		// The fish bone was sixth of seven and is now fifth of six, so it is tapped on page 0
		// without turning back, and its selection mark moves with it to the same parent.
		tap(game.FishBoneImage);
		assertSame(game.FishBoneImage, game.inventorySelectObj1, "the fish bone moved back to the first page");
		assertSame(game.FishBoneImage.getParent(), game.FishBoneInventorySelectedImage.getParent());
		assertTrue(game.FishBoneInventorySelectedImage.isVisible());
	}
}
