package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Json;

import java.util.ArrayList;

public class EscapeGameHauntedMansionEscapeFree extends Game {


	HomeScreen homeScreen;
	Screen1 screen1;
	Screen2 screen2;
	Screen3 screen3;
	Screen4 screen4;
	Screen5 screen5;
	Screen6 screen6;
	Screen7 screen7;
	Screen15 screen15;
	Screen16 screen16;

	public Table inventoryTable, inventoryboxContainer;
	public Image[][] inventoryboxArray;
	public int[][] inventoryPosArr;
	private Image inventoryBgImage;
	private TextureRegion inventoryBgTexture;
	private Image inventoryNextImage;
	private TextureRegion inventoryNextTexture;
	private Image inventoryPrevImage;
	private TextureRegion inventoryPrevTexture;


	public int inventoryTableIndex = 0,inventoryTableCurrIndex = 0;
	public Table[] inventoryTableArr;
	private Group ThanxTable;
	public Texture ThanksPurchasePopupTexture, ThanksPurchasePlayTexture;
	public Image ThanksPurchasePopupImage, ThanksPurchasePlayImage;


	public String curRoom = "";
	public String miniGame = "";
	public Music buttonClickSound;

	private boolean inventoryNextEnable = false,inventoryPrevEnable = false;
	private boolean firstHelp = false;
	public int helpindx = 0;
	public String DefaultHints = "";

	// Variables to save data

	private int gameTimerMin = HintMin;
	private int gameTimerSec = HintSec;
	private int gameTimerVar = 0;
	private int gameTimerMinC = ChathanMin;
	private int gameTimerSecC = ChathanSec;

	public int chathanCount = 0;
	public int chathanBuy1 = 0;
	public int chathanBuy2 = 0;

	public String SkippedScene = "";
	public String SimplifiedScene = "";

	// Save data

	private static Json json;
	private static Config data;
	public static class InventoryItems {
		private String type;
		private String status;
	}
	/**
	 * The root object written to inventory.json. inventoryitems holds InventoryItems entries that
	 * are looked up by type, not by position.
	 */
	public static class Config {
		private ArrayList inventoryitems;
		private String name;
	}

	/**
	 * Restores icons only for items whose status is exactly "present". Items marked "used" or
	 * still "" stay out of the inventory. Flag entries such as "BookOpen" fall through every
	 * branch and are ignored. Each screen named here must already exist, and type strings must
	 * match createData's spelling and case, such as "gasLighter", "doll" and "skullPot".
	 */
	private void ShowSavedInventories() {
		for(final Object obj : data.inventoryitems){
			final InventoryItems moprObj = (InventoryItems)obj;

			if(moprObj.type.equals("Candle")){
				if(moprObj.status.equals("present")){
					screen1.addCandleIcon(null);
				}
			}
			else if(moprObj.type.equals("DeerHorn")){
				if(moprObj.status.equals("present")){
					screen1.addDeerHornIcon(null);
				}
			}
			else if(moprObj.type.equals("BookKey")){
				if(moprObj.status.equals("present")){
					screen2.addBookKeyIcon(null);
				}
			}
			else if(moprObj.type.equals("Book")){
				if(moprObj.status.equals("present")){
					screen2.addBook(null);
				}
			}
			else if(moprObj.type.equals("Rope")){
				if(moprObj.status.equals("present")){
					screen3.addRopeIcon(null);
				}
			}
			else if(moprObj.type.equals("FishBone")){
				if(moprObj.status.equals("present")){
					screen4.addFishBoneIcon(null);
				}
			}
			else if(moprObj.type.equals("gasLighter")){
				if(moprObj.status.equals("present")){
					screen4.addgasLighterIcon(null);
				}
			}
			else if(moprObj.type.equals("CandleLight")){
				if(moprObj.status.equals("present")){
					screen4.addCandleLightIcon(null);
				}
			}
			else if(moprObj.type.equals("Hammer")){
				if(moprObj.status.equals("present")){
					screen5.addHammer(null);
				}
			}
			else if(moprObj.type.equals("SkullHead")){
				if(moprObj.status.equals("present")){
					screen6.addspiderHead(null);
				}
			}
			else if(moprObj.type.equals("doll")){
				if(moprObj.status.equals("present")){
					screen6.addDoll(null);
				}
			}
			else if(moprObj.type.equals("skullPot")){
				if(moprObj.status.equals("present")){
					screen15.addskullPot(null);
				}
			}
			else if(moprObj.type.equals("Needle")){
				if(moprObj.status.equals("present")){
					screen15.addNeedleIcon(null);
				}
			}
			else if(moprObj.type.equals("WheelBase")){
				if(moprObj.status.equals("present")){
					screen2.addwheelBase(null);
				}
			}
			else if(moprObj.type.equals("SkullKey")){
				if(moprObj.status.equals("present")){
					screen16.addskullKey(null);
				}
			}
			else if(moprObj.type.equals("Weapon")){
				if(moprObj.status.equals("present")){
					screen16.addweapon(null);
				}
			}
			else if(moprObj.type.equals("RopeInventory")){
				if(moprObj.status.equals("present")){
					screen7.addRopeLadderIcon(null);
				}
			}
			else if(moprObj.type.equals("BoneBoxKey")){
				if(moprObj.status.equals("present")){
					screen7.addBoneBoxKey(null);
				}
			}

		}
	}



	/**
	 * Builds the default save list and overwrites inventory.json with it. Collectable items start
	 * with status "" and flags start as "false". Counters and timers take the current field values
	 * as strings, for example helpindx 0 becomes "0".
	 */
	private void createData () {
		System.out.println("createData");
		data = new Config();

		data.inventoryitems = new ArrayList();
		data.name = "Inventory items";
		InventoryItems inventoryObj = new InventoryItems();
		inventoryObj.type = "Candle";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "DeerHorn";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "BookKey";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "Book";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "Rope";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "FishBone";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "gasLighter";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "CandleLight";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "SkullHead";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "RopeInventory";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "BoneBoxKey";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "skullPot";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "Needle";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "SkullKey";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "Weapon";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "WheelBase";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "doll";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "Hammer";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);


		inventoryObj = new InventoryItems();
		inventoryObj.type = "SpiderMoved";
		inventoryObj.status = "false";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "validPattern";
		inventoryObj.status = "false";
		data.inventoryitems.add(inventoryObj);


		inventoryObj = new InventoryItems();
		inventoryObj.type = "BookOpen";
		inventoryObj.status = "false";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "patternComplete";
		inventoryObj.status = "false";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "helpindx";
		inventoryObj.status = String.valueOf(helpindx);
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "stepGameComplete";
		inventoryObj.status = "false";
		data.inventoryitems.add(inventoryObj);


		inventoryObj = new InventoryItems();
		inventoryObj.type = "GameEnd";
		inventoryObj.status = "false";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "musicSet";
		inventoryObj.status = "false";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "firstHelp";
		inventoryObj.status = String.valueOf(firstHelp);
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "soundSet";
		inventoryObj.status = "false";
		data.inventoryitems.add(inventoryObj);


		inventoryObj = new InventoryItems();
		inventoryObj.type = "currentScreen";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "DefaultHints";
		inventoryObj.status = DefaultHints;
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "SkippedScene";
		inventoryObj.status = SkippedScene;
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "SimplifiedScene";
		inventoryObj.status = SimplifiedScene;
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "SimplifiedSceneGame";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);


		inventoryObj = new InventoryItems();
		inventoryObj.type = "gameTimerMin";
		inventoryObj.status = String.valueOf(gameTimerMin);
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "gameTimerSec";
		inventoryObj.status = String.valueOf(gameTimerSec);
		data.inventoryitems.add(inventoryObj);


		inventoryObj = new InventoryItems();
		inventoryObj.type = "gameTimerMinC";
		inventoryObj.status = String.valueOf(gameTimerMinC);
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "gameTimerSecC";
		inventoryObj.status = String.valueOf(gameTimerSecC);
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "gameTimerVar";
		inventoryObj.status = String.valueOf(gameTimerVar);
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "chathanCount";
		inventoryObj.status = String.valueOf(chathanCount);
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "chathanBuy1";
		inventoryObj.status = String.valueOf(chathanBuy1);
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "chathanBuy1";
		inventoryObj.status = String.valueOf(chathanBuy2);
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "FreeChathansUsed";
		inventoryObj.status = "false";
		data.inventoryitems.add(inventoryObj);


		for(final Object obj : data.inventoryitems){
			final InventoryItems moprObj = (InventoryItems)obj;
		}


		// Writing right away means a later SaveData has a file and a json instance to reuse.
		final FileHandle file = Gdx.files.local("inventory.json");
		json = new Json();
		final String prettyPrint = json.toJson(data);
		file.writeString(prettyPrint, false);

	}



	/**
	 * Answers availability queries against the saved list. With stats as "", it returns true
	 * unless the item is "present" or "used", so an item still at its initial "" status counts as
	 * available. With any other stats it returns true only on an exact status match. A type not in
	 * the list always gives false.
	 */
	public boolean CheckData(String typ,String stats) {

		boolean status = true;
		for(final Object obj : data.inventoryitems){
			final InventoryItems moprObj = (InventoryItems)obj;
			// The first entry with a matching type decides the "" case. For a named status, a
			// non-matching entry lets the scan continue to later entries of the same type.
			if(moprObj.type.equals(typ)){
				if(stats == ""){
					if((moprObj.status.equals("present")) || (moprObj.status.equals("used"))){
						status = false;
					}
					return status;
				}else{
					if((moprObj.status.equals(stats))){
						return status;
					}
				}
			}
		}
		status = false;
		return status;
	}



	/**
	 * Sets the status of every entry whose type matches, then rewrites the whole file. An unknown
	 * type changes nothing, but the file is still rewritten. This depends on json, which only
	 * createData assigns.
	 */
	public void SaveData(String typ,String status) {
		System.out.println("type = " + typ + " : " + status);
		for(final Object obj : data.inventoryitems){
			final InventoryItems moprObj = (InventoryItems)obj;
			if(moprObj.type.equals(typ)){
				moprObj.status = status;
				System.out.println("Save type = " + typ + " : status = " + status);
			}
		}
		final FileHandle file = Gdx.files.local("inventory.json");
		final String prettyPrint = json.toJson(data);
		// false means overwrite, so the file always holds exactly the current list.
		file.writeString(prettyPrint, false);
	}


	/**
	 * Shows the overlay, fades it in over 0.7 s, and only then switches screens, because the
	 * sequence waits for the fade. Z index 30 puts the overlay above the other actors. If the
	 * parent has fewer children, it becomes the last one drawn.
	 */
	public void changeScreen(final Screen nextscrn, final Image CaveWayimage)
	{
		final Screen nextScrn = nextscrn;
		CaveWayimage.setVisible(true);
		CaveWayimage.setZIndex(30);
		final Action completeAction = new Action() {
			@Override
			public boolean act(float delta) {
				setScreen(nextScrn);
				return true;
			}};
			CaveWayimage.addAction(Actions.sequence(
					Actions.parallel(
			Actions.fadeIn(0.7f)),
			completeAction
			));
}

/**
 * Fades the overlay out over 0.5 s. After the fade it resets any active mini game and hides the
 * image, so it no longer blocks touches on the new screen.
 */
public void showScreen(final Image Cavewayimage)
{
		final Image CaveWayimage = Cavewayimage;
		final Action completeAction = new Action() {
			@Override
			public boolean act(float delta) {
				if(miniGame != ""){
					ResetMiniGames();
				}
				CaveWayimage.setVisible(false);
				return true;
			}};
			CaveWayimage.addAction(Actions.sequence(
					Actions.parallel(
			Actions.fadeOut(0.5f)),
			completeAction
			));


	}


	/**
	 * Only HomeScreen, Screen1 and Screen2 receive the actor. Any other curRoom value leaves it
	 * unattached. curRoom is compared with ==, so it must be set from these same literals.
	 */
	public void showImage(Image mytable)
	{
		if(curRoom == "HomeScreen") homeScreen.ui.addActor(mytable);
		else if(curRoom == "Screen1") screen1.ui.addActor(mytable);
		else if (curRoom == "Screen2") screen2.ui.addActor(mytable);
		else if (curRoom == "Screen3") {

		}
	}

	/**
	 * Mirrors showImage. For rooms other than the first three, the actor is not removed.
	 */
	public void removeImage(Image mytable)
	{
		if(curRoom == "HomeScreen") homeScreen.ui.getRoot().removeActor(mytable);
		else if(curRoom == "Screen1") screen1.ui.getRoot().removeActor(mytable);
		else if (curRoom == "Screen2") screen2.ui.getRoot().removeActor(mytable);
		else if (curRoom == "Screen3") {

		}
	}



	/**
	 * Builds the inventory panel. The background, arrow and thank-you textures must be loaded
	 * before this runs, or the images have nothing to draw. The arrays allow 24 slots of two
	 * values each and up to 10 pages.
	 */
	private void setInventory() {
		inventoryTable = new Table();
		inventoryTable.setPosition(AssetsHelper.convertWidth(417), AssetsHelper.convertHeight(0));

		inventoryboxContainer = new Table();
		inventoryBgImage = new Image(inventoryBgTexture);
		inventoryTable.addActor(inventoryBgImage);
		inventoryTable.addActor(inventoryboxContainer);

		inventoryboxArray = new Image[24][2];
		inventoryPosArr = new int[24][2];
		inventoryTableArr = new Table[10];
		Table tab = new Table();
		inventoryboxContainer.addActor(tab);
		// The first page goes in slot 0. inventoryTableIndex is bumped after addInvBoxes, so the
		// next page added lands in slot 1.
		inventoryTableArr[inventoryTableIndex] = tab;

		inventoryNextImage = new Image(inventoryNextTexture);
		inventoryNextImage.setPosition(AssetsHelper.convertWidth(0f),  AssetsHelper.convertHeight(294f));
		inventoryPrevImage = new Image(inventoryPrevTexture);
		inventoryPrevImage.setPosition(AssetsHelper.convertWidth(0f),  AssetsHelper.convertHeight(0f));

		inventoryNextImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Presses are ignored until the next arrow is enabled. Without that check,
				// inventoryTableCurrIndex could run past the pages that exist.
				if(inventoryNextEnable == true){
					playSound(buttonClickSound);
					inventoryTableCurrIndex++;
					System.out.println("inventoryboxContainer: "+inventoryboxContainer.getY());
					// The target y is the page index times the scaled 266-unit page height. For
					// example, index 2 gives convertHeight(532) in design units, reached linearly
					// over 0.7 s.
					inventoryboxContainer.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(inventoryboxContainer.getX(), inventoryTableCurrIndex*AssetsHelper.convertHeight(266f),
							0.7f, Interpolation.linear))));
					showhideInvemtorybtns();
				}
				// Returning false means this listener does not claim the touch, so it gets no
				// touchUp or drag for it.
				return false;
			}
		});

		inventoryPrevImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(inventoryPrevEnable == true){
					playSound(buttonClickSound);
					// The same 266-unit step as the next arrow, moving back one page. Index 0
					// returns the container to y 0.
					inventoryTableCurrIndex--;
					inventoryboxContainer.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(inventoryboxContainer.getX(), inventoryTableCurrIndex*AssetsHelper.convertHeight(266f),
							0.7f, Interpolation.linear))));
					showhideInvemtorybtns();
				}
				return false;
			}
		});

		addInvBoxes();
		inventoryTableIndex++;

		// The thank-you group is only built here. It is not added to any stage in this method.
		ThanxTable = new Group();
		ThanksPurchasePopupImage = new Image(ThanksPurchasePopupTexture);
		ThanxTable.addActor(ThanksPurchasePopupImage);
		ThanksPurchasePlayImage = new Image(ThanksPurchasePlayTexture);
		ThanksPurchasePlayImage.setPosition(AssetsHelper.convertWidth(200), AssetsHelper.convertHeight(100));
		ThanxTable.addActor(ThanksPurchasePlayImage);

		ThanksPurchasePlayImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				removeThanksPurchase();
				return false;
			}
		});
	}


}
