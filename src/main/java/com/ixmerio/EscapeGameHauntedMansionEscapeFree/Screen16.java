/*
 * Runs one room of the escape game as a libGDX Screen whose Stage is built once, on the first
 * show, and reused on later visits. Progress is kept in saved keys (Weapon, Needle, skullPot,
 * SkullKey) read through game.CheckData, so a rebuilt scene starts in the matching state. In the
 * first state only the table is reachable: using the needle and then the skull pot on the zoomed
 * table plays a blood sequence that reveals the weapon, and taking it opens a door that re-shows
 * the screen with Scene7Complete set. That flag switches to the second background, with the
 * painting, mirror and store doors. There, dragging the painting reveals a store door, the skull
 * key opens it, and tapping it loads the next level; render drives all frame-counted animations.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class Screen16 implements Screen{
	
	private Texture Scene16Texture, Scene162Texture, transTexture, SemiTransTexture;
	private TextureRegion killingHmrTexture, killingHmr1Texture, Blood1Texture, Blood2Texture, Blood3Texture, Blood4Texture;
	private TextureRegion paintingTexture, storeDoor1Texture, storeDoor2Texture,storeDoor3Texture, mirrorZoomTexture;
	private TextureRegion skull1Texture, skull2Texture, skull3Texture, skullKeyTexture, mirrorBreakTexture, tableZoomTexture;
	private TextureRegion Door1Texture;

	private Image Scene16Image, Scene162Image, killingHmrImage, killingHmr1Image, Blood1Image, Blood2Image, Blood3Image;
	private Image Blood4Image, storeDoor2Image, storeDoor3Image, paintingImage, storeDoor1Image, mirrorImage, tableImage, mirrorZoomImage;
	private Image skull1Image, skull2Image, skull3Image, skullKeyImage, mirrorBreakImage, tableZoomImage, Door1Image;
	private Image mirrorBgImage, tableBgImage, tableAreaImage, mirrorAreaImage, doorImage, SettingsBtnImage;
	/**
	 * Created once in CreateScene and kept across visits; disposed in dispose, which loadNextLevel
	 * also calls.
	 */
	public Stage ui;
	
	private Table table1, table2, table3, table4, table5, table6;
	private Group mirrorZoomGroup, tableGroup;
	private Label noSignText, CupboardCodeText;
	public int cookieCount = 4;	
	private Image[] CupboardCodeArr;
	private Image[] BloodArray;
	private Image[][] KeyboardArray = new Image[17][2];
	private String[] pianoArray = new String[17];
	private String pianoString = "JINGLE BELL", pianoEnterString = "";
	
	/**
	 * initSet limits the scene build to the first show; Scene7Complete is set by the door tap and
	 * read, then cleared, on the next show.
	 */
	private Boolean initSet = false, skullGroupSet = false, mirrorBreak = false, killingHmrSet = false, Scene7Complete = false;
	private Boolean SkullKeyGet = false;
	/**
	 * Both are frame or step counters: skullGroupindx counts frames while the skull flicker runs,
	 * and bloodindx is the current step of the blood sequence, from 0 up to BloodArray.length.
	 */
	private int skullGroupindx = 0, bloodindx = 0;
	/**
	 * Y of the last touch-down on the painting; a drag only moves it while the finger is below
	 * this point.
	 */
	private float painty = 0;
	private int DrillingArrindx = 0, Drillrptindx = 0;
	private int[] codeArray = new int [10] , codegenertArray = {4,8,2,9};
	private Group[] LockerNumberArr = new Group [4];
	private int[] lockerArray = new int[4];
	private Label[] lockerDigitArray = new Label[4];
	private int[] lockergenertArray = {3,1,2,2};
	
	private int[] GreasePieceRemovArr;
	EscapeGameHauntedMansionEscapeFree game;
	
	/**
	 * Holds only the shared game object; nothing is built until show, so a screen that is never
	 * shown costs no assets.
	 */
	public Screen16(EscapeGameHauntedMansionEscapeFree game) {
		this.game = game;
	}

	public void show() {
		
		// Recorded before the first-time build so that the SaveData call below stores this room's
		// name.
		game.curRoom = "Screen16";
		System.out.println("createScene");
		if(!initSet){
			initSet = true;
			SettingsBtnImage = new Image(game.SettingsBtnTexture);
			CreateScene();
			// Added after CreateScene, so the transition actor is drawn above every scene actor
			// added so far.
			ui.addActor(game.CaveWayArray[16]);
			game.ShowSettings(SettingsBtnImage, ui);
			game.SaveData("currentScreen", game.curRoom);
		}
		// libGDX's addActor detaches an actor from its previous parent, so the shared HUD actors
		// move into this stage on every visit and land on top of its actors.
		ui.addActor(game.inventoryTable);
		ui.addActor(game.HintsBtnGroup);
		ui.addActor(game.MailHelpBtnImage);
		game.showScreen(game.CaveWayArray[16]);
		// Re-pointed on every visit because other screens take over input while they are shown.
		Gdx.input.setInputProcessor(ui);
		// Set only by the door tap, so the switch to the second state happens on the show that
		// follows that tap.
		if(Scene7Complete){
			Scene7CompleteHndlr();
		}
		
		game.resetHintTimer();
		game.startHintTimer();
	}
	
	private void CreateScene(){
		
		Scene16Texture = AssetsHelper.Scene16Texture;
	    Scene162Texture = AssetsHelper.Scene162Texture;
		// An atlas index of -1 matches the region whose name carries no index suffix.
		killingHmrTexture = AssetsHelper.scene1.findRegion("603", -1);
		killingHmr1Texture = AssetsHelper.scene1.findRegion("605", -1);
		Blood1Texture = AssetsHelper.scene1.findRegion("606", -1);
		Blood2Texture = AssetsHelper.scene1.findRegion("607", -1);
		Blood3Texture = AssetsHelper.scene1.findRegion("608", -1);
		Blood4Texture = AssetsHelper.scene1.findRegion("609", -1);
		paintingTexture = AssetsHelper.scene1.findRegion("610", -1);
		storeDoor1Texture = AssetsHelper.scene1.findRegion("611", -1);
		storeDoor2Texture = AssetsHelper.scene1.findRegion("612", -1);
		storeDoor3Texture = AssetsHelper.scene1.findRegion("601", -1);
		mirrorZoomTexture = AssetsHelper.scene1.findRegion("614", -1);
		skull1Texture = AssetsHelper.scene1.findRegion("615", -1);
		skull2Texture = AssetsHelper.scene1.findRegion("616", -1);
		skull3Texture = AssetsHelper.scene1.findRegion("617", -1);
		skullKeyTexture = AssetsHelper.scene1.findRegion("618", -1);
		mirrorBreakTexture = AssetsHelper.scene1.findRegion("619", -1);
		tableZoomTexture = AssetsHelper.scene1.findRegion("620", -1);
		Door1Texture = AssetsHelper.scene1.findRegion("Scene07Door", -1);
		
		// Backs every hit-area image in this room: mirrorImage, tableImage, doorImage,
		// mirrorAreaImage and tableAreaImage.
		transTexture = AssetsHelper.ArrowRightTexture;
		SemiTransTexture = AssetsHelper.SemiTransTexture;
		
		// The BACK key opens the game's menu options; the key is still passed on to the Stage
		// afterwards.
		ui = new Stage(new StretchViewport(AssetsHelper.assumedWidth,AssetsHelper.assumedHeight)){
			@Override
			public boolean keyDown (int keyCode) {
				
				if( keyCode == Input.Keys.BACK){
					game.showMenuOptions();
				}
				return super.keyDown(keyCode);
			}
		};
		System.out.println("assumedWidth: " + AssetsHelper.assumedWidth + " assumedHeight " + AssetsHelper.assumedHeight);
		Gdx.input.setInputProcessor(ui);
		
		// Added first so it stays the bottom layer of the first state.
		Scene16Image = new Image(Scene16Texture);
		Scene16Image.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
		ui.addActor(Scene16Image);
		
		// Built now but only added to the stage by Scene7CompleteHndlr.
		Scene162Image = new Image(Scene162Texture);
		Scene162Image.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
		
		Door1Image = new Image(Door1Texture);
		Door1Image.setPosition(AssetsHelper.convertWidth(221), AssetsHelper.convertHeight(98));
		ui.addActor(Door1Image);
		
		// The store doors and the painting are not put on the stage here; Scene7CompleteHndlr adds
		// them in the second state.
		storeDoor3Image = new Image(storeDoor3Texture);
		storeDoor3Image.setPosition(AssetsHelper.convertWidth(313), AssetsHelper.convertHeight(101));
		storeDoor2Image = new Image(storeDoor2Texture);
		storeDoor2Image.setPosition(AssetsHelper.convertWidth(279), AssetsHelper.convertHeight(83));
		
		paintingImage = new Image(paintingTexture);
		paintingImage.setPosition(AssetsHelper.convertWidth(120), AssetsHelper.convertHeight(156));
		
		// Puzzle wiring is set up only while the skull key is unused; once it is used, both store
		// doors keep their default visibility, and only the tap on storeDoor3Image that loads the
		// next level is wired.
		if(!game.CheckData("SkullKey", "used")){
			storeDoor1Image = new Image(storeDoor1Texture);
			storeDoor1Image.setPosition(AssetsHelper.convertWidth(288), AssetsHelper.convertHeight(83));
			
			// Hidden until the painting has been dragged far enough down.
			storeDoor2Image.setVisible(false);
			storeDoor2Image.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
					// Only the skull key, selected as inventory item 1, opens this door. It is
					// consumed and its use is saved, so later builds skip this branch.
					if(game.inventorySelectObj1 == game.SkullKeyImage){
						game.playSound(game.DoorOpenSound);
						game.removeFromInventory(game.SkullKeyImage);
						game.SaveData("SkullKey", "used");
						storeDoor2Image.setTouchable(null);
						storeDoor3Image.setVisible(true);
					}
					return false;
				}
			});
			// Hidden until the skull key is used on storeDoor2Image.
			storeDoor3Image.setVisible(false);
			
			paintingImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Returning true makes libGDX deliver the following touchDragged events to
					// this listener.
					painty = y;
					return true;
				}
				@Override
				public void touchDragged(InputEvent event, float x, float y, int pointer) {
					
					System.out.println("touchDragged " + paintingImage.getY() + " "  + AssetsHelper.convertHeight(192));
						// Each drag event that moves below the touch-down point lowers the
						// painting by one converted unit. Once it reaches 140 it springs back to
						// 156, stops taking touches, this drag's too, and reveals the next store door.
						if(painty > y && paintingImage.isTouchable()) {
						if(paintingImage.getY() > AssetsHelper.convertHeight(140)){
							paintingImage.setY(paintingImage.getY() - AssetsHelper.convertHeight(1));
						}
						else {
							// moveTo without a duration snaps back on the next act.
							paintingImage.addAction(Actions.moveTo(paintingImage.getX(),  AssetsHelper.convertHeight(156)));
							paintingImage.setTouchable(null);
							storeDoor2Image.setVisible(true);
							game.playSound(game.CupboardOpenSound);
						}
					}
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					
				}
			});
		}
		
		// Bounds are set now, but the mirror hit area only joins the stage in the second state.
		mirrorImage = new Image(transTexture);
		mirrorImage.setBounds(AssetsHelper.convertWidth(10), AssetsHelper.convertHeight(120), AssetsHelper.convertWidth(50), AssetsHelper.convertHeight(70));
		
		// The table hit area is reachable only in the first state; Scene7CompleteHndlr removes it.
		tableImage = new Image(transTexture);
		tableImage.setBounds(AssetsHelper.convertWidth(260), AssetsHelper.convertHeight(50), AssetsHelper.convertWidth(90), AssetsHelper.convertHeight(60));
		ui.addActor(tableImage);
		
		// Both zoom overlays are built in advance and only put on the stage when their hit area is
		// tapped.
		mirrorZoom();
		tableZoom();
		
		// Stays hidden until taking the weapon has finished the door fade sequence.
		doorImage = new Image(transTexture);
		doorImage.setBounds(AssetsHelper.convertWidth(210), AssetsHelper.convertHeight(80), AssetsHelper.convertWidth(80), AssetsHelper.convertHeight(130));
		ui.addActor(doorImage);
		doorImage.setVisible(false);
		
		// Returns false, so the tap is not kept by the door; it only gives sound feedback.
		Door1Image.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.playSound(game.DoorTouchSound);
				return false;
			}
		});
		
		mirrorImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				mirrorClickHndlr();
				return false;
			}
		});
		
		tableImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				tableClickHndlr();
				return false;
			}
		});
		
		// Shows an ad, raises the transition actor, and changes screen with the Scene7Complete
		// flag set.
		doorImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.ShowFullScreenAdHndlr();
				game.playSound(game.RoomSwitchSound);
				game.CaveWayArray[16].setZIndex(30);
				// Must be set before changeScreen so that the following show of this object runs
				// Scene7CompleteHndlr.
				Scene7Complete = true;
				game.changeScreen(game.screen16, game.CaveWayArray[16]);
				return false;
			}
		});
		
		// Reachable only after the skull key is used, since this door is hidden until then.
		storeDoor3Image.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.playSound(game.RoomSwitchSound);
				loadNextLevel();
				return false;
			}
		});
		
		// Hint settings for the first state; Scene7CompleteHndlr replaces them with the painting
		// hint.
		game.ZoomString = "WeaponBloodHint";
		game.vidindx = 7;
		
		// When the saved Weapon check fails, the build goes straight to the second state instead
		// of waiting for the door tap.
		if(!game.CheckData("Weapon", ""))
			Scene7CompleteHndlr();
	}
	
	/**
	 * Switches the room to its second state. It clears the flag so later visits do not redo the
	 * switch, swaps the backgrounds, drops the table hit area and adds the painting, mirror and
	 * store doors. The HUD is raised to z-index 30 because every actor added here is appended
	 * above it. Scene162Image is also added above Door1Image and doorImage, so both are drawn
	 * underneath the new background.
	 */
	private void Scene7CompleteHndlr(){
		
		Scene7Complete = false;
		ui.getRoot().removeActor(Scene16Image);
		ui.getRoot().removeActor(tableImage);
		ui.addActor(Scene162Image);
		ui.addActor(paintingImage);
		ui.addActor(mirrorImage);
		ui.addActor(storeDoor2Image);
		ui.addActor(storeDoor3Image);
		game.inventoryTable.setZIndex(30);	
		game.HintsBtnGroup.setZIndex(30);
		game.MailHelpBtnImage.setZIndex(30);
		SettingsBtnImage.setZIndex(30);
		
		game.ZoomString = "PaintingHint";
		game.vidindx = 8;
		game.resetHintTimer();
		game.startHintTimer();
	}
	
	public void mirrorGameComplete(){
		
		mirrorBreak = true;
		skullGroupSet = false;
		// Requires mirrorZoomGroup, which mirrorZoom builds only when the SkullKey check passes.
		table1.removeActor(mirrorZoomGroup);
		mirrorZoomGroup.clear();
		table1.addActor(mirrorBreakImage);
		ui.addActor(skullKeyImage);
		// Only sets a flag; the next render frame hands skullKeyImage to addskullKey, which saves
		// the key as present.
		SkullKeyGet = true;
	}
	
	/**
	 * Opens the mirror overlay on top of the stage.
	 */
	private void mirrorClickHndlr(){
		
		game.playSound(game.buttonClickSound);
		ui.addActor(table1);
		// fadeOut(0) makes the overlay fully transparent at once, so it always fades in from zero
		// over 0.5 s, even after an earlier close left it faded.
		table1.addAction(Actions.sequence(Actions.fadeOut(0.0f), Actions.parallel(Actions.fadeIn(0.5f))));
		game.inventoryTable.setZIndex(30);	
		
		// Starts the skull flicker in render, but only while the mirror is still intact.
		if(!mirrorBreak) skullGroupSet = true;
	}
	
	/**
	 * Builds the mirror overlay in table1: a full-screen semi-transparent backdrop that closes it,
	 * the zoomed mirror, and either the skull group or the broken mirror, depending on the saved
	 * SkullKey state.
	 */
	private void mirrorZoom(){
		
			game.playSound(game.buttonClickSound);
			table1 = new Table();
			table1.setTransform(true);
			
			// Covers the whole 480 x 320 design area, so any tap outside the zoomed content closes
			// the overlay.
			mirrorBgImage = new Image(SemiTransTexture);
			mirrorBgImage.setBounds(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0), AssetsHelper.convertWidth(480),  AssetsHelper.convertHeight(320));
			table1.addActor(mirrorBgImage);
			
			mirrorZoomImage = new Image(mirrorZoomTexture);
			mirrorZoomImage.setPosition(AssetsHelper.convertWidth(0),  AssetsHelper.convertHeight(48));
			table1.addActor(mirrorZoomImage);
			
			mirrorBreakImage = new Image(mirrorBreakTexture);
			mirrorBreakImage.setPosition(AssetsHelper.convertWidth(76),  AssetsHelper.convertHeight(92));
			
			// The three skull images share one position and are toggled by render to flicker.
			// mirrorAreaImage widens the tappable part of the group.
			if(game.CheckData("SkullKey", "")){
				
				mirrorZoomGroup = new Group();
				mirrorZoomGroup.setPosition(AssetsHelper.convertWidth(0),  AssetsHelper.convertHeight(48));
				table1.addActor(mirrorZoomGroup);
				skull1Image = new Image(skull1Texture);
				skull1Image.setPosition(AssetsHelper.convertWidth(82),  AssetsHelper.convertHeight(64));
				mirrorZoomGroup.addActor(skull1Image);
				skull2Image = new Image(skull2Texture);
				skull2Image.setPosition(AssetsHelper.convertWidth(82),  AssetsHelper.convertHeight(64));
				mirrorZoomGroup.addActor(skull2Image);
				skull2Image.setVisible(false);
				skull3Image = new Image(skull3Texture);
				skull3Image.setPosition(AssetsHelper.convertWidth(82),  AssetsHelper.convertHeight(64));
				mirrorZoomGroup.addActor(skull3Image);
				skull3Image.setVisible(false);
				
				mirrorAreaImage = new Image(transTexture);
				mirrorAreaImage.setBounds(AssetsHelper.convertWidth(40), AssetsHelper.convertHeight(10), AssetsHelper.convertWidth(120),  AssetsHelper.convertHeight(140));
				mirrorZoomGroup.addActor(mirrorAreaImage);
				
				skullKeyImage = new Image(skullKeyTexture);
				skullKeyImage.setPosition(AssetsHelper.convertWidth(92),  AssetsHelper.convertHeight(112));
				
				// Any tap on the skull group leaves for game.screen9 through the shared transition
				// actor.
				mirrorZoomGroup.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		
						game.playSound(game.RoomSwitchSound);
						game.CaveWayArray[16].setZIndex(30);
						game.changeScreen(game.screen9, game.CaveWayArray[16]);
						return false;
					}
				});
			}
			else {
				// Without this branch's skulls the mirror is shown as already broken, and
				// mirrorClickHndlr never starts the flicker.
				mirrorBreak = true;
				table1.addActor(mirrorBreakImage);
				
			}
			
				// Closing fades the overlay out over 0.5 s; only then does the custom action
				// remove table1 and stop the flicker.
				mirrorBgImage.addListener(new InputListener() {
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						
						Action completeAction = new Action(){
							@Override
							public boolean act (float delta) {
								
								ui.getRoot().removeActor(table1);
								skullGroupSet = false;
								return true;
							}
						};
						table1.addAction(Actions.sequence(Actions.parallel(Actions.fadeOut(0.5f)), completeAction));
						return false;
					}
				});
			}
	
	/**
	 * Opens the table overlay with the same fade-in from zero as the mirror overlay.
	 */
	private void tableClickHndlr(){
		
		game.playSound(game.buttonClickSound);
		ui.addActor(table2);
		table2.addAction(Actions.sequence(Actions.fadeOut(0.0f), Actions.parallel(Actions.fadeIn(0.5f))));
		game.inventoryTable.setZIndex(30);	
	}
	
	/**
	 * Builds the table overlay in table2. Which weapon images, blood images and hit area exist
	 * depends on the saved Weapon, skullPot and Needle states, so a rebuild resumes at the right
	 * step.
	 */
	private void tableZoom(){
		
			game.playSound(game.buttonClickSound);
			table2 = new Table();
			table2.setTransform(true);
			
			tableBgImage = new Image(SemiTransTexture);
			tableBgImage.setBounds(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0), AssetsHelper.convertWidth(480),  AssetsHelper.convertHeight(320));
			table2.addActor(tableBgImage);
			
			tableZoomImage = new Image(tableZoomTexture);
			tableZoomImage.setPosition(AssetsHelper.convertWidth(100),  AssetsHelper.convertHeight(40));
			table2.addActor(tableZoomImage);
			
			// Past the weapon check, killingHmr1Image is the weapon that can be taken. It starts
			// hidden while the skull pot is unused and is shown at the end of the blood sequence.
			if(game.CheckData("Weapon", "")){
			
				killingHmr1Image = new Image(killingHmr1Texture);
				killingHmr1Image.setPosition(AssetsHelper.convertWidth(192),  AssetsHelper.convertHeight(114));
				table2.addActor(killingHmr1Image);
				
				if(!game.CheckData("skullPot", "used")){
					
					killingHmrImage = new Image(killingHmrTexture);
					killingHmrImage.setPosition(AssetsHelper.convertWidth(194),  AssetsHelper.convertHeight(116));
					table2.addActor(killingHmrImage);
					// killingHmrImage shows that the needle has been used; killingHmrSet lets the
					// skull pot be used on a later tap.
					if(!game.CheckData("Needle", "used")){
						killingHmrImage.setVisible(false);
					}else { killingHmrSet = true; }
					killingHmr1Image.setVisible(false);
					
					Blood1Image = new Image(Blood1Texture);
					Blood1Image.setPosition(AssetsHelper.convertWidth(200),  AssetsHelper.convertHeight(110));
					Blood2Image = new Image(Blood2Texture);
					Blood2Image.setPosition(AssetsHelper.convertWidth(200),  AssetsHelper.convertHeight(100));
					Blood3Image = new Image(Blood3Texture);
					Blood3Image.setPosition(AssetsHelper.convertWidth(180),  AssetsHelper.convertHeight(80));
					Blood4Image = new Image(Blood4Texture);
					Blood4Image.setPosition(AssetsHelper.convertWidth(172),  AssetsHelper.convertHeight(72));
			
					BloodArray = new Image[]{Blood1Image, Blood2Image, Blood3Image, Blood4Image};
					// Every blood image joins table2 at alpha 0, but only Blood1Image is made
					// invisible; showBloodAnimation makes each one visible again before fading it
					// in.
					for(int i = 0; i < BloodArray.length; i++){
						table2.addActor(BloodArray[i]);
						
						Blood1Image.setVisible(false);
						BloodArray[i].addAction(Actions.fadeOut(0.0f));
					}
					
					tableAreaImage = new Image(transTexture);
					tableAreaImage.setBounds(AssetsHelper.convertWidth(160), AssetsHelper.convertHeight(50), AssetsHelper.convertWidth(190),  AssetsHelper.convertHeight(180));
					table2.addActor(tableAreaImage);
						
					// Checks against the selected inventory item. The needle must be used before
					// the skull pot, since the pot branch needs killingHmrSet.
					tableAreaImage.addListener(new InputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							
							if(game.inventorySelectObj1 == game.NeedleInventoryImage){
								game.playSound(game.buttonClickSound);
								game.removeFromInventory(game.NeedleInventoryImage);
								game.SaveData("Needle", "used");
								killingHmrImage.setVisible(true);
								killingHmrSet = true;
							}
							// Removes the pot and saves its use as soon as the sequence starts, so
							// a rebuild during the sequence shows the weapon directly.
							if(game.inventorySelectObj1 == game.skullPotInventoryImage && killingHmrSet){
								game.playSound(game.buttonClickSound);
								game.removeFromInventory(game.skullPotInventoryImage);
								showBloodAnimation();
								game.SaveData("skullPot", "used");
							}
							return false;
						}
					});
				}
				
				// Taking the weapon moves it from the overlay to the stage and adds it to the
				// inventory, then runs the door sequence and closes the overlay at once.
				killingHmr1Image.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						
						table1.removeActor(killingHmr1Image);
						// addActor detaches the image from table2 first, so the inventory code
						// gets it as a stage actor.
						ui.addActor(killingHmr1Image);
						addweapon(killingHmr1Image);
						
						Action completeAction = new Action(){
							@Override
							public boolean act (float delta) {
								
								doorImage.setVisible(true);
								return true;
							}
						};
						
						Action completeAction1 = new Action(){
							@Override
							public boolean act (float delta) {
		
								game.playSound(game.DoorOpenSound);
								return true;
							}
						};
						
						// Door1Image is still fully opaque here, so the 2.5 s fadeIn acts as a
						// delay before the door sound. It then fades out over 0.5 s, after which
						// the invisible door hit area is shown.
						Door1Image.addAction(Actions.sequence((Actions.sequence(Actions.fadeIn(2.5f), completeAction1)), Actions.fadeOut(0.5f), completeAction));
						ui.getRoot().removeActor(table2);
						return false;
					}
				});
			}
			
			// Same close behaviour as the mirror backdrop, removing table2 after a 0.5 s fade.
			tableBgImage.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
					Action completeAction = new Action(){
						@Override
						public boolean act (float delta) {
							
							ui.getRoot().removeActor(table2);
							return true;
						}
					};
					table2.addAction(Actions.sequence(Actions.parallel(Actions.fadeOut(0.5f)), completeAction));
					return false;
				}
			});
		}
	
	/**
	 * Plays the blood images one after another. Each call fades in BloodArray[bloodindx] and fades
	 * out the one before; the fade-in's end action removes the previous image, advances bloodindx
	 * and calls again. Trace with four images: the completions move bloodindx through 1, 2 and 3;
	 * with 4 only Blood4Image fades out; its end removes it and tableAreaImage.
	 */
	private void showBloodAnimation(){
		
		Action completeAction = new Action(){
			@Override
			public boolean act (float delta) {
				// The image faded out on the previous step is removed only once the next fade-in
				// has finished.
				if(bloodindx > 0){
					table2.removeActor(BloodArray[bloodindx - 1]);
					System.out.println("bloodindx: " + bloodindx + " BloodArray " + BloodArray.length);
					if(bloodindx == BloodArray.length) {table2.removeActor(tableAreaImage);}
				}
				// At 4 the extra call only queues actions on Blood4Image after it has left table2,
				// so they never act and the chain ends.
				if(bloodindx < BloodArray.length) {bloodindx++; showBloodAnimation();}
				else if(bloodindx == BloodArray.length) {showBloodAnimation();}
				
				// Reached on the step that moves bloodindx from 2 to 3, as Blood4Image starts to
				// fade in: the weapon replaces killingHmrImage.
				if(bloodindx == BloodArray.length-1)
				{ 
					table2.removeActor(killingHmrImage); killingHmr1Image.setVisible(true);
				}
				return true;
			}
		};
		System.out.println("bloodindx: " + bloodindx);
		// Three steps from 0 to 3 fade in an image. At 4 no image is left, so the chain continues
		// from the last fade-out's end action instead.
		if(bloodindx < BloodArray.length){
			BloodArray[bloodindx].setVisible(true);
		    BloodArray[bloodindx].addAction(Actions.sequence(Actions.fadeIn(1.0f), completeAction));
		}
		if(bloodindx > 0 )
		{
			if(bloodindx < BloodArray.length){ BloodArray[bloodindx-1].addAction(Actions.fadeOut(0.7f)); }
			else { BloodArray[bloodindx-1].addAction(Actions.sequence(Actions.fadeOut(0.7f), completeAction)); }
		}
	}
	
	/**
	 * Leaves this room for Level6 through the loading screen.
	 */
	public void loadNextLevel(){
		
		game.currentLevel = "Level6";
	    game.setScreen(game.loadingScreen);
	    game.currentScreen = game.screen6;
	    // The stage is disposed only after the loading screen has been set and the level load
	    // started.
	    game.loadingScreen.loadCurrentLevel();
	    dispose();
	    
	    // screen9 is disposed only if its stage was ever built.
	    if(game.screen9.ui != null)
	    { game.screen9.dispose(); }
	    game.disposeSound(game.SkullSelectSound);
	}
	
	/**
	 * Creates fresh inventory images each time it is called, replacing the game's skull key
	 * images, and saves the key as present.
	 */
	public void addskullKey(Image img) {
		
		game.SkullKeyImage = new Image(game.SkullKeyTexture);
		game.SkullKeyInvetorySelectedImage = new Image(game.SkullKeyInvetorySelectedTexture);
		// A null touchable lets taps on the selected overlay reach the icon's listener beneath it.
		game.SkullKeyInvetorySelectedImage.setTouchable(null);
		
		game.SkullKeyImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				game.selectInventory(game.SkullKeyImage, game.SkullKeyInvetorySelectedImage, 1);
				return false;
			}
		});
		game.addToInventory(img, game.SkullKeyImage, game.SkullKeyInvetorySelectedImage, AssetsHelper.convertWidth(4), AssetsHelper.convertHeight(2));
        game.SaveData("SkullKey", "present");
	}
	
	/**
	 * Same inventory steps as addskullKey, for the weapon taken from the table.
	 */
	public void addweapon(Image img) {

		game.WeaponInventoryImage = new Image(game.WeaponInventoryTexture);
		game.WeaponInventorySelectedImage = new Image(game.WeaponInventorySelectedTexture);
		game.WeaponInventorySelectedImage.setTouchable(null);
		
		game.WeaponInventoryImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				game.selectInventory(game.WeaponInventoryImage, game.WeaponInventorySelectedImage, 1);
				return false;
			}
		});
		game.addToInventory(img, game.WeaponInventoryImage, game.WeaponInventorySelectedImage, AssetsHelper.convertWidth(4), AssetsHelper.convertHeight(2));
		// Saving Weapon changes the check in CreateScene and tableZoom, so a rebuilt scene starts
		// in the second state.
		game.SaveData("Weapon", "present");
	}
	
	/**
	 * Draws the stage, then advances shared animations by counting frames rather than time, so
	 * their speed follows the frame rate.
	 */
	public void render(float delta) {
		
		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// The frame time is capped at 1/30 s, so after a long stall actions advance at most that
		// much in one frame.
		ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		ui.draw();
	    
		// Animates on multiples of istarTime frames: show at 0, swap while istarVar/istarTime is
		// below the array length, and remove and stop when it equals it. With istarTime 5 and
		// length 3, frame 0 shows, frames 5 and 10 swap, and frame 15 stops.
		if(game.istarSet){
   		
			if(game.istarVar % game.istarTime == 0) {
	   			
   				if(game.istarVar == 0) {game.showistarAnimation();}
   				else if(game.istarVar/game.istarTime < game.istarArray.length){
	   				game.removeistarAnimation();
	   				game.showistarAnimation();
   				} else if(game.istarVar/game.istarTime == game.istarArray.length) {game.removeistarAnimation(); game.istarSet = false; }
   			}
   			game.istarVar += 1;
    	}
	    
	    // Flicker the skull images while the mirror zoom is open
	    if(skullGroupSet){
	    	// Counter trace: frame 4 toggles skull1, 8 skull2, 12 skull3, 16 skull2 (16 is not a
	    	// multiple of 12), 20 skull1 and 24 skull3. Multiples of 12 win over 8, and 8 over 4.
	    	skullGroupindx++;
	    	if(skullGroupindx % 12 == 0) {skull3Image.setVisible(!skull3Image.isVisible()); }
	    	else if(skullGroupindx % 8 == 0) {skull2Image.setVisible(!skull2Image.isVisible()); }
	    	else if(skullGroupindx % 4 == 0) {skull1Image.setVisible(!skull1Image.isVisible()); }
	    }
	    
	    // Consumed here, one frame after mirrorGameComplete set it, so the key is added to the
	    // inventory once.
	    if(SkullKeyGet) {
	    	SkullKeyGet = false;
	    	addskullKey(skullKeyImage);
	    }
	    
	    // Every third frame hides the current flip frame and steps pageflipindx in the flip
	    // direction.
	    if(game.pageflipSet){
    		
    		game.pageflipVr +=1;
    		if(game.pageflipVr % 3 == 0 ) {
    			
    			game.pageFlipArray[game.pageflipindx].setVisible(false);
    			if(game.pageflipDir == "Right") game.pageflipindx +=1;
    			else game.pageflipindx -=1;
	    	
    			// Indexes 1 to 6 are in-between flip frames; reaching 0 or 7 ends the flip.
    			// Starting at 0 going right, frames 3 to 18 show 1 to 6 and frame 21 finishes.
    			if(game.pageflipindx < 7 && game.pageflipindx > 0 ){ game.pageFlipArray[game.pageflipindx].setVisible(true); }
    			else {
    				System.out.println("pageindx " + game.pageindx);
    				if(game.pageflipDir == "Right"){
    					if(game.pageindx > 1) game.bookPageArray[game.pageindx-2].setVisible(false);
    				} else {
    					if(game.pageindx < 28) game.bookPageArray[game.pageindx+1].setVisible(false); 
    				}
	    			
	    			if(game.pageflipDir == "Right"){ game.Blankpage_LeftImage.setVisible(true); }
    				game.pageflipSet = false;
    				game.pageFlipGroup.setVisible(false); 
	    			
    				if(game.pageflipDir == "Right") game.bookPageArray[game.pageindx].setVisible(true); 
	    			else game.bookPageArray[game.pageindx-1].setVisible(true); 
	    			
	    			if(game.pageflipDir == "Right") game.pageindx +=1;
	    			else game.pageindx -=1;
	    			
	    			game.RightArrowImage.setTouchable(Touchable.enabled);
		    		game.LeftArrowImage.setTouchable(Touchable.enabled);
	    		}  
    	  	}
	    }
	    
	    // Every sixth frame toggles both the hint button and its glow, so images that start in
	    // opposite states alternate.
	    if(game.freeHintSet){
    		game.freeHintindx++;
    		if(game.freeHintindx % 6 == 0){
    			game.HintsBtnGameImage.setVisible(!game.HintsBtnGameImage.isVisible()); 
    			game.HintsBtnGlowImage.setVisible(!game.HintsBtnGlowImage.isVisible() ? true: false);
    		}
    	}	
	}

	/**
	 * Leaves the stage and its actors in place, so the next show reuses them.
	 */
	public void hide() {
		
	}

	public void pause() {
		

	}

	public void resize(int width, int height) {
		

	}

	public void resume() {
		

	}

	/**
	 * Only the stage is released here; its textures and regions come from AssetsHelper.
	 */
	public void dispose() {
		
		ui.dispose();
	}

}
