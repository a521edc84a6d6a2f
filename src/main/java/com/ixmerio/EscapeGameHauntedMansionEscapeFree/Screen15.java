/*
 * A single libGDX screen that stages a two-part bedroom puzzle on one Stage, all built once on
 * first show. In the first part, a wall close-up holds a grid of 21 symbols. A board close-up has
 * a thumb piece that visits six random grid entries in turn, and the player must tap those entries
 * in the same order. Taking the skull pot then opens a door that re-shows the screen in its second
 * part, where lit candles start a flickering mirror linked to screen12. After mirrorGameComplete,
 * render hands over the Needle and opens the exit to the next level. Which parts are rebuilt
 * depends on the saved "skullPot" and "Needle" keys, and per-frame flags read by render link the
 * listeners to the animations.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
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

import java.util.Arrays;

public class Screen15 implements Screen{

	/**
	 * Shared game object; inventory, sounds, hint timers, save data and the other screens are all
	 * reached through it.
	 */
	EscapeGameHauntedMansionEscapeFree game;

	public Stage ui;
	private Texture SemiTransTexture, transTexture, bedroom1BgTexture, bedroom2BgTexture, bedroom1WallTexture;

	public int cookieCount = 4;

	private TextureRegion skullPotTexture, wallLetterTexture, halfCandleTexture, mirror1Texture, mirror2Texture, mirror3Texture, boardGameTexture, thumbScanTexture,  B0009Texture, Door1Texture, Door2Texture, flameTexture, skullPotBigTexture;

	private TextureRegion dig1Texture, dig2Texture, dig3Texture, dig5Texture, dig6Texture, digzTexture, digcTexture, digeTexture, diggTexture, digjTexture, digkTexture, diglTexture, digmTexture, dignTexture, digoTexture, digpTexture, digrTexture, digtTexture, diguTexture, digvTexture, digwTexture;
	private Image skullPotImage, wallImage, wallLetterImage, halfCandleImage, boardGameImage, boardGameZoomImage, candle1Image, candle2Image, candle3Image, door1Image, door2Image;

	private Image[][] KeyboardArray =  new Image[17][2];
	private String[] pianoArray = new String[17];
	private Table table1, table2, table3, table4, table5, table6;

	private String pianoEnterString = "", pianoString = "JINGLE BELL";
	private Image B0009Image, digcImage, digeImage, diggImage, digjImage, digkImage, diglImage, digmImage, dignImage, digoImage, digpImage, digrImage, digtImage, diguImage, digvImage, digwImage, digzImage, dig1Image, dig2Image, dig3Image, dig5Image, dig6Image, bedroom1BgImage, bedroom2BgImage, bedroom1WallImage, boardGameBgImage, thumbScanImage, skullPotBigImage;

	/**
	 * initSet makes the scene build once per instance; Scene5Complete is set by the door1 tap and
	 * consumed in show; mirrorSet and killingHmrSet are polled every frame by render.
	 */
	private Boolean initSet = false, mirrorSet = false, candle1Set = false, candle2Set = false, killingHmrSet = false, Scene5Complete = false;
	/**
	 * mirrorindx counts frames for the mirror flicker, codeindx is how many grid entries the
	 * player has tapped (0 to 6), and thumbScanindx is the step of the thumb animation.
	 */
	private int mirrorindx = 0, codeindx = 0, thumbScanindx = 0, DrillingArrindx = 0, Drillrptindx = 0;
	private Image[] digArr, digSelArr;
	/**
	 * One design-space position per entry of digSelArr, in the same order, passed through
	 * convertWidth and convertHeight when placed.
	 */
	private int[][] digPosArr = {{178,225}, {334,197}, {336,85}, {106,189}, {283,175}, {307,68}, {87,138}, {200,167}, {109,76}, {139,122}, {278,136}, {332,126}, {301,226}, {246,221}, {155,64}, {140,210}, {185,122}, {199,62}, {94,232}, {294,100}, {240,152}};
	/**
	 * X position on the board for each grid index; movethumbScan picks y from the index range:
	 * below 5 gives 66, 5 to 12 gives 128, 13 and up gives 102.
	 */
	private int[] thumbScanPosArr = {107,124,143,180,199,114,150,183,228,243,260,280,299,96,113,146,180,198,215,237,289};
	/**
	 * Grid indices tapped by the player, compared slot by slot with the six indices the thumb
	 * piece showed.
	 */
	private int[] codeArray = new int[6];
	private int[] codegenertArray = new int[6];
	private Group[] LockerNumberArr = new Group[4];
	private int[] lockerArray = new int[4];
	private Label[] lockerDigitArray = new Label[4];
	private int[] lockergenertArray = {3,1,2,2};
	private Image Door1Image, Door2Image, SettingsBtnImage;
	private Label noSignText, CupboardCodeText;
	private Image mirror1Image, mirror2Image, mirror3Image, flame1Image, flame2Image, flame3Image;
	private Group mirrorGroup;
	
	/**
	 * Only stores the game; no actors exist until show calls CreateScene.
	 */
	public Screen15(EscapeGameHauntedMansionEscapeFree game){
		this.game = game;
	}
	
	@Override
	public void show() {
		// curRoom is set before the one-time setup so SaveData stores this screen's name under
		// "currentScreen".
		game.curRoom = "Screen15";
		System.out.println("createScene");
		if(!initSet){
			initSet = true;
			SettingsBtnImage = new Image(game.SettingsBtnTexture);

			CreateScene();
			ui.addActor(game.CaveWayArray[15]);
			game.ShowSettings(SettingsBtnImage, ui);
			game.SaveData("currentScreen", game.curRoom);
		}
		// The inventory, hint and mail actors are shared with other screens, so they are re-added
		// on every show; Scene2D's addActor moves them from their previous parent onto this stage
		// and on top of the scene.
		ui.addActor(game.inventoryTable);
		ui.addActor(game.HintsBtnGroup);
		ui.addActor(game.MailHelpBtnImage);
		game.showScreen(game.CaveWayArray[15]);
		Gdx.input.setInputProcessor(ui);
		// Set by the door1 tap just before the screen is shown again, so the second part is
		// swapped in here and the flag is cleared inside Scene5CompleteHndlr.
		if(Scene5Complete){
			Scene5CompleteHndlr();
			game.showRatingScreen(1);
		}
		game.resetHintTimer();
		game.startHintTimer();
	}

	
	private void CreateScene() {
		bedroom1BgTexture = AssetsHelper.bedroom1BgTexture;
		bedroom2BgTexture = AssetsHelper.bedroom2BgTexture;
		bedroom1WallTexture = AssetsHelper.bedroom1WallTexture;

		dig1Texture = AssetsHelper.scene4.findRegion("1", -1);
		dig2Texture = AssetsHelper.scene4.findRegion("2", -1);
		dig3Texture = AssetsHelper.scene4.findRegion("3", -1);
		dig5Texture = AssetsHelper.scene4.findRegion("5", -1);
		dig6Texture = AssetsHelper.scene4.findRegion("6", -1);
		digzTexture = AssetsHelper.scene4.findRegion("10", -1);
		digcTexture = AssetsHelper.scene4.findRegion("C", -1);
		digeTexture = AssetsHelper.scene4.findRegion("E", -1);
		diggTexture = AssetsHelper.scene4.findRegion("G", -1);
		digjTexture = AssetsHelper.scene4.findRegion("J", -1);
		digkTexture = AssetsHelper.scene4.findRegion("K", -1);
		diglTexture = AssetsHelper.scene4.findRegion("L", -1);
		digmTexture = AssetsHelper.scene4.findRegion("M", -1);
		dignTexture = AssetsHelper.scene4.findRegion("N", -1);
		digoTexture = AssetsHelper.scene4.findRegion("O", -1);
		digpTexture = AssetsHelper.scene4.findRegion("P", -1);
		digrTexture = AssetsHelper.scene4.findRegion("R", -1);
		digtTexture = AssetsHelper.scene4.findRegion("T", -1);
		diguTexture = AssetsHelper.scene4.findRegion("U", -1);
		digvTexture = AssetsHelper.scene4.findRegion("V", -1);
		digwTexture = AssetsHelper.scene4.findRegion("W", -1);
		halfCandleTexture = AssetsHelper.scene4.findRegion("02", -1);
		flameTexture = AssetsHelper.scene4.findRegion("Flame", -1);
		mirror1Texture = AssetsHelper.scene4.findRegion("08", -1);
		mirror2Texture = AssetsHelper.scene4.findRegion("09", -1);
		mirror3Texture = AssetsHelper.scene4.findRegion("12", -1);
		boardGameTexture = AssetsHelper.scene4.findRegion("03", -1);
		thumbScanTexture = AssetsHelper.scene4.findRegion("04", -1);

		skullPotTexture = AssetsHelper.scene4.findRegion("06", -1);
		wallLetterTexture = AssetsHelper.scene4.findRegion("07", -1);
		skullPotBigTexture = AssetsHelper.inventory.findRegion("skullPotBig", -1);
		B0009Texture = AssetsHelper.scene12.findRegion("B0009", -1);
		Door1Texture = AssetsHelper.scene4.findRegion("Door", -1);
		Door2Texture = AssetsHelper.scene4.findRegion("Door5", -1);

		transTexture = AssetsHelper.ArrowRightTexture;
		SemiTransTexture = AssetsHelper.SemiTransTexture;

		// Stage sized to the design resolution and stretched to the window; BACK opens the menu
		// options and still passes the key to the stage so its listeners see it.
		ui = new Stage(new StretchViewport(AssetsHelper.assumedWidth, AssetsHelper.assumedHeight)){
			@Override
			public boolean keyDown(int keyCode)
			{
				if(keyCode == Keys.BACK){
					game.showMenuOptions();
				}
				return super.keyDown(keyCode); 
			}
		};
		System.out.println("assumedWidth: "+AssetsHelper.assumedWidth+" assumedHeight "+AssetsHelper.assumedHeight);
		Gdx.input.setInputProcessor(ui);

		bedroom1BgImage = new Image(bedroom1BgTexture);
		bedroom1BgImage.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(0));
		ui.addActor(bedroom1BgImage);

		// Built now but only added in Scene5CompleteHndlr, when the second part replaces
		// bedroom1BgImage.
		bedroom2BgImage = new Image(bedroom2BgTexture);
		bedroom2BgImage.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(0));

		Door1Image = new Image(Door1Texture);
		Door1Image.setPosition(AssetsHelper.convertWidth(239),AssetsHelper.convertHeight(102));
		ui.addActor(Door1Image);

		// Same spot as Door1Image; it is added only in the second part and fades to reveal the
		// door2 hotspot.
		Door2Image = new Image(Door2Texture);
		Door2Image.setPosition(AssetsHelper.convertWidth(239),AssetsHelper.convertHeight(102));

		// Invisible hit area over the wall; tapping it opens the table1 close-up through
		// wallClickHndlr.
		wallImage = new Image(transTexture);
		wallImage.setBounds(AssetsHelper.convertWidth(108),AssetsHelper.convertHeight(130),AssetsHelper.convertWidth(120),AssetsHelper.convertHeight(100));
		ui.addActor(wallImage);

		flame1Image = new Image(flameTexture);
		flame1Image.setPosition(AssetsHelper.convertWidth(327),AssetsHelper.convertHeight(162));

		flame2Image = new Image(flameTexture);
		flame2Image.setPosition(AssetsHelper.convertWidth(344),AssetsHelper.convertHeight(169));

		flame3Image = new Image(flameTexture);
		flame3Image.setPosition(AssetsHelper.convertWidth(324),AssetsHelper.convertHeight(173));

		halfCandleImage = new Image(halfCandleTexture);
		halfCandleImage.setPosition(AssetsHelper.convertWidth(361),AssetsHelper.convertHeight(156));

		mirror3Image = new Image(mirror3Texture);
		mirror3Image.setPosition(AssetsHelper.convertWidth(315),AssetsHelper.convertHeight(187));
		ui.addActor(mirror3Image);

		// When this check is true, the candles are built as unlit, tappable hotspots; otherwise
		// the candles are shown already burning and no mirror group is created.
		if(game.CheckData("Needle", "")){
			candle1Image = new Image(transTexture);
			candle1Image.setBounds(AssetsHelper.convertWidth(310),AssetsHelper.convertHeight(146),AssetsHelper.convertWidth(30),AssetsHelper.convertHeight(30));

			candle3Image = new Image(transTexture);
			candle3Image.setBounds(AssetsHelper.convertWidth(356),AssetsHelper.convertHeight(136),AssetsHelper.convertWidth(30),AssetsHelper.convertHeight(30));

			candle2Image = new Image(transTexture);
			candle2Image.setBounds(AssetsHelper.convertWidth(340),AssetsHelper.convertHeight(156),AssetsHelper.convertWidth(30),AssetsHelper.convertHeight(30));

			// Holds two overlaid mirror frames; candle3 hides mirror2, and render then swaps the
			// visibility of both every 10 frames, so only one frame shows at a time.
			mirrorGroup = new Group();
			mirrorGroup.setPosition(AssetsHelper.convertWidth(318),AssetsHelper.convertHeight(160));

			mirror1Image = new Image(mirror1Texture);
			mirrorGroup.addActor(mirror1Image);

			mirror2Image = new Image(mirror2Texture);
			mirrorGroup.addActor(mirror2Image);

			// Hidden while the mirror puzzle is open; mirrorGameComplete shows it again.
			mirror3Image.setVisible(false);

			B0009Image = new Image(B0009Texture);
			B0009Image.setPosition(AssetsHelper.convertWidth(304),AssetsHelper.convertHeight(167));
			B0009Image.setScale(0.4f);

			// Returns false so the touch isn't consumed; the caveway actor is raised before the
			// change so the transition draws above this scene.
			mirrorGroup.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					game.playSound(game.RoomSwitchSound);
					game.CaveWayArray[15].setZIndex(30);
					game.changeScreen(game.screen12, game.CaveWayArray[15]);
					return false;
				}
			});

			// Lights only with CandleLightImage selected; flame3 appears when the second of
			// candle1 or candle2 is lit, in either order, e.g. candle2 first adds flame2, then
			// candle1 adds flame1 and flame3.
			candle1Image.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					if(game.inventorySelectObj1 == game.CandleLightImage){
						game.playSound(game.fireSound);
						ui.getRoot().removeActor(candle1Image);
						ui.addActor(flame1Image);
						if(candle2Set)
							ui.addActor(flame3Image);
						candle1Set = true;
					}
					return false;
				}
			});

			candle2Image.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					if(game.inventorySelectObj1 == game.CandleLightImage){
						game.playSound(game.fireSound);
						ui.getRoot().removeActor(candle2Image);
						ui.addActor(flame2Image);
						if(candle1Set)
							ui.addActor(flame3Image);
						candle2Set = true;
					}
					return false;
				}
			});

			candle3Image.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// The third candle needs both others lit; it uses up CandleLightImage, shows
					// the half candle and the mirror group, and starts the flicker by setting
					// mirrorSet.
					if(game.inventorySelectObj1 == game.CandleLightImage && candle1Set && candle2Set){
						game.playSound(game.fireSound);
						game.removeFromInventory(game.CandleLightImage);

						ui.getRoot().removeActor(candle3Image);
						ui.addActor(halfCandleImage);
						ui.addActor(mirrorGroup);

						mirror2Image.setVisible(false);

						mirrorSet = true;
					}
					return false;
				}
			});


		}
		else{
			// Shows the candles already burning; adding the same actors again in
			// Scene5CompleteHndlr only moves them to the top.
			ui.addActor(flame1Image);
			ui.addActor(flame2Image);
			ui.addActor(halfCandleImage);
		}

		// Hidden exit hotspot; the skull pot tap makes it visible once the Door1Image animation
		// ends.
		door1Image = new Image(transTexture);
		door1Image.setBounds(AssetsHelper.convertWidth(230),AssetsHelper.convertHeight(100),AssetsHelper.convertWidth(70),AssetsHelper.convertHeight(110));
		ui.addActor(door1Image);
		door1Image.setVisible(false);
		
		door2Image = new Image(transTexture);
		door2Image.setBounds(AssetsHelper.convertWidth(230),AssetsHelper.convertHeight(90),AssetsHelper.convertWidth(70),AssetsHelper.convertHeight(120));
		door2Image.setVisible(false);

		boardGameImage = new Image(transTexture);
		boardGameImage.setBounds(AssetsHelper.convertWidth(140),AssetsHelper.convertHeight(50),AssetsHelper.convertWidth(120),AssetsHelper.convertHeight(80));
		ui.addActor(boardGameImage);

		wallZoom();
		boardGameZoom();

		Door1Image.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.playSound(game.DoorTouchSound);
				return false;
			}
		});
		
		Door2Image.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.playSound(game.DoorTouchSound);
				return false;
			}
		});

		// Scene5Complete must be set before changeScreen, because show reads it when the screen
		// held in game.screen15 is shown.
		door1Image.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.playSound(game.RoomSwitchSound);
				game.CaveWayArray[15].setZIndex(30);
				Scene5Complete = true;
				game.changeScreen(game.screen15, game.CaveWayArray[15]);
				return false;
			}
		});
		
		// Exit hotspot of the second part; it leaves the level through loadNextLevel.
		door2Image.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.playSound(game.RoomSwitchSound);
				loadNextLevel();
				return false;
			}
		});

		wallImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				wallClickHndlr();
				return false;
			}
		});

		boardGameImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				boardGameClickHndlr();
				return false;
			}
		});

		// Hint for the first part; Scene5CompleteHndlr replaces it with "CandlesHint" and 6.
		game.ZoomString = "BoardHint";
		game.vidindx = 5;

		// When the "skullPot" check is false, the scene is rebuilt straight into its second part.
		if(!game.CheckData("skullPot", "")){
			Scene5CompleteHndlr();
		}
		// When the "Needle" check is false, the exit is usable at once: the door overlay is
		// dropped, and removeActor leaves the stage as it is when Door2Image isn't on it.
		if(!game.CheckData("Needle", "")){
			ui.getRoot().removeActor(Door2Image);
			ui.addActor(door2Image);
			door2Image.setVisible(true);
		}
	}
	/**
	 * Clears the flag first so this runs once per door1 trip, then swaps first-part actors for the
	 * second background and candles.
	 */
	private void Scene5CompleteHndlr(){
		Scene5Complete = false;
		ui.getRoot().removeActor(bedroom1BgImage);
		ui.getRoot().removeActor(wallImage);
		ui.getRoot().removeActor(boardGameImage);
		ui.getRoot().removeActor(door1Image);

		ui.addActor(bedroom2BgImage);
		// Keeps mirror3 drawn above the newly added background.
		mirror3Image.toFront();
		if(game.CheckData("Needle", "")){
			ui.addActor(candle1Image);
			ui.addActor(candle2Image);
			ui.addActor(candle3Image);
			ui.addActor(Door2Image);
			ui.addActor(door2Image);
		}
		else{
			ui.addActor(flame1Image);
			ui.addActor(flame2Image);
			ui.addActor(flame3Image);
			ui.addActor(halfCandleImage);
		}

		// Actors added above put the overlay buttons underneath, so a z-index of 30 brings them
		// back on top.
		game.inventoryTable.setZIndex(30);
		game.HintsBtnGroup.setZIndex(30);
		game.MailHelpBtnImage.setZIndex(30);
		SettingsBtnImage.setZIndex(30);

		game.ZoomString = "CandlesHint";
		game.vidindx = 6;
		game.resetHintTimer();
		game.startHintTimer();
	}
	/**
	 * Stops the flicker and queues the Needle reward: render sees killingHmrSet on its next frame
	 * and runs the handover once.
	 */
	public void mirrorGameComplete(){
		mirrorSet = false;
		killingHmrSet = true;
		
		ui.getRoot().removeActor(mirrorGroup);
		ui.getRoot().removeActor(flame3Image);
		mirror3Image.setVisible(true);
		
		ui.addActor(B0009Image);
	}
	/**
	 * fadeOut(0) sets the alpha to 0 at once, so the close-up always fades in from invisible over
	 * 0.5 s, even after a previous close.
	 */
	private void boardGameClickHndlr(){

		game.playSound(game.buttonClickSound);
		ui.addActor(table2);
		table2.addAction(Actions.sequence(Actions.fadeOut(0f), Actions.parallel(Actions.fadeIn(0.5f))));
		game.inventoryTable.setZIndex(30);
	}
	/**
	 * Builds the board close-up table2 once; it is attached to and removed from the stage on each
	 * open and close.
	 */
	private void boardGameZoom(){
		table2 = new Table();
		table2.setTransform(true);

		boardGameBgImage = new Image(SemiTransTexture);
		boardGameBgImage.setBounds(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(0),AssetsHelper.convertWidth(480),AssetsHelper.convertHeight(320));
		table2.addActor(boardGameBgImage);

		boardGameZoomImage = new Image(boardGameTexture);
		boardGameZoomImage.setPosition(AssetsHelper.convertWidth(80),AssetsHelper.convertHeight(48));
		table2.addActor(boardGameZoomImage);

		thumbScanImage = new Image(thumbScanTexture);
		// The thumb piece starts at the x of grid index 5.
		thumbScanImage.setPosition(AssetsHelper.convertWidth(thumbScanPosArr[5]),AssetsHelper.convertHeight(102));
		table2.addActor(thumbScanImage);
		
		// The thumb piece becomes tappable only when the "skullPot" check is true.
		if(game.CheckData("skullPot", "")){
			thumbScanImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					
					thumbScanClickHndlr();
					
					return false;
				}
			});
		}

		// Tapping the dimmed background closes the close-up; the custom Action removes table2
		// after the fade and returns true, so it runs once.
		boardGameBgImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				game.playSound(game.buttonClickSound);
				Action completeAction = new Action(){
					public boolean act(float delta) {
						ui.getRoot().removeActor(table2);
						return true;
					}
				};
				table2.addAction(sequence(Actions.parallel(Actions.fadeOut(0.5f)),completeAction));
				return false;
			}
		});
	}
	
	/**
	 * Builds a new six-step target, then animates the thumb piece through it; touch is off until
	 * the animation ends, so a tap mid-run can't restart it.
	 */
	private void thumbScanClickHndlr(){
		// Index of the last grid entry: 21 entries give 20.
		int totdig = digSelArr.length-1;
		// Slots are set to -1 first so stale or default-zero values don't count as taken when
		// checkRandom1 and checkRandom2 scan for repeats.
		for(int i = 0; i < codegenertArray.length; i++){
			codegenertArray[i] = -1;
		}
		resetDigits();
		for(int i = 0; i < codegenertArray.length; i++){
			// Slots 2 and 3 draw from the first five grid entries (0 to 4); the other four slots
			// draw from the rest (5 to 20), and all six end up distinct.
			if(i == 2 || i == 3){
				codegenertArray[i] = MathUtils.random(0,4);
				codegenertArray[i] = checkRandom1(codegenertArray[i]);
			}
			else{
				codegenertArray[i] = MathUtils.random(5,totdig);
				codegenertArray[i] = checkRandom2(codegenertArray[i]);
			}
		}	
		thumbScanImage.setTouchable(Touchable.disabled);
		thumbScanindx = 0;
		System.out.println("rnd: "+codegenertArray[0]+" : "+codegenertArray[1]+" : "+codegenertArray[2]+" : "+codegenertArray[3]+" : "+codegenertArray[4]+" : "+codegenertArray[5]);
		movethumbScan();
	}
	/**
	 * Steps rnd forward, wrapping 4 to 0, until it matches no slot, restarting the scan after each
	 * step. The caller has already stored rnd in its own slot, so it moves at least once: with
	 * slots [7,12,3,-1,-1,-1] and rnd 3, it becomes 4 and returns 4.
	 */
	private int checkRandom1(int rnd){
		for(int i = 0; i< codegenertArray.length; i++){
			if(rnd == codegenertArray[i]){
				if(++rnd == 5){
					rnd = 0;
				}
				i = -1;
			}
		}
		return rnd;
	}
	/**
	 * Same search over 5 to 20, wrapping past 20 back to 5: with slot 0 holding 20 and rnd 20 in
	 * slot 1, the first match gives 21, which wraps to 5.
	 */
	private int checkRandom2(int rnd){
		for(int i = 0; i< codegenertArray.length; i++){
			System.out.println("rnd "+rnd+" : "+codegenertArray[i]);
			if(rnd == codegenertArray[i]){
				if(++rnd >= 21){
					rnd = 5;
				}
				i = -1;
			}
		}
		System.out.println("checkRandom "+rnd);
		return rnd;
	}
	/**
	 * One step of the thumb animation: move for 0.7 s, then fadeIn for another 0.7 s, after which
	 * completeAction advances thumbScanindx and calls this again. The six steps take about 8.4 s,
	 * and the last one restores touch and stops the looping sound.
	 */
	private void movethumbScan() {
		game.playSound(game.ChathanMovingSound);
		Action completeAction = new Action(){
			public boolean act(float delta) {
				thumbScanindx++;
				if(thumbScanindx < codegenertArray.length){
					movethumbScan();
				}
				else{
					thumbScanImage.setTouchable(Touchable.enabled);
					game.stopSound(game.ChathanMovingSound);
				}
				return true;
			}
		};
		int posy;
		// The y row depends on the index range, e.g. index 9 moves to x 243 at y 128, since 5 ≤ 9
		// < 13.
		if(codegenertArray[thumbScanindx] < 5)posy = 66;
		else if(codegenertArray[thumbScanindx] < 13)posy = 128;
		else posy = 102;
		thumbScanImage.addAction(sequence(Actions.moveTo(AssetsHelper.convertWidth(thumbScanPosArr[codegenertArray[thumbScanindx]]), AssetsHelper.convertHeight(posy), 0.7f),Actions.fadeIn(0.7f), completeAction));
	}

	/**
	 * Empties the player's entry and shows every hit area again while hiding the tapped images;
	 * the target sequence is kept until the thumb piece is tapped again.
	 */
	private void resetDigits() {
		codeindx = 0;
		codeArray = new int[6];
		for(int i = 0; i < digSelArr.length; i++){
			digSelArr[i].setVisible(false);
			digArr[i].setVisible(true);
		}
	}
	/**
	 * Called only after six taps, so every slot of codeArray has been filled.
	 */
	private void validateCodeArray(){
		Boolean valid = true;
		for(int i = 0; i < codegenertArray.length; i++){
			if(codeArray[i] != codegenertArray[i]){
				valid = false;
			}
		}
		// On a match, the symbol grid table3 is removed from the wall close-up and the thumb piece
		// is stopped; on a miss, the entry is reset for another try.
		if(valid){
			table1.removeActor(table3);
			table3.clear();
			thumbScanImage.clearActions();
			thumbScanImage.setTouchable(null);
		}
		else{
			resetDigits();
		}
	}
	/**
	 * Opens the wall close-up with the same instant-hide-then-fade as the board.
	 */
	private void wallClickHndlr(){

		game.playSound(game.buttonClickSound);
		ui.addActor(table1);
		table1.addAction(Actions.sequence(Actions.fadeOut(0f), Actions.parallel(Actions.fadeIn(0.5f))));
		game.inventoryTable.setZIndex(30);
	}
	/**
	 * Builds the wall close-up table1 once; the grid and skull pot exist only when the "skullPot"
	 * check is true.
	 */
	private void wallZoom(){
		table1 = new Table();
		table1.setTransform(true);

		bedroom1WallImage = new Image(bedroom1WallTexture);
		bedroom1WallImage.setPosition(AssetsHelper.convertWidth(-20),AssetsHelper.convertHeight(0));
		table1.addActor(bedroom1WallImage);
		if(game.CheckData("skullPot", "")){
			skullPotImage = new Image(skullPotTexture);
			skullPotImage.setPosition(AssetsHelper.convertWidth(172),AssetsHelper.convertHeight(80));
			table1.addActor(skullPotImage);

			skullPotBigImage = new Image(skullPotBigTexture);
			skullPotBigImage.setPosition(AssetsHelper.convertWidth(172),AssetsHelper.convertHeight(80));
			skullPotBigImage.setScale(0.7F,0.7F);

			// The grid lives in its own table3 inside table1, so validateCodeArray can remove it
			// as one piece.
			table3 = new Table();
			table1.addActor(table3);

			wallLetterImage = new Image(wallLetterTexture);
			wallLetterImage.setPosition(AssetsHelper.convertWidth(70),AssetsHelper.convertHeight(44));
			table3.addActor(wallLetterImage);

			dig1Image = new Image(dig1Texture);
			dig2Image = new Image(dig2Texture);
			dig3Image = new Image(dig3Texture);
			dig5Image = new Image(dig5Texture);
			dig6Image = new Image(dig6Texture);

			digcImage = new Image(digcTexture);
			digeImage = new Image(digeTexture);
			diggImage = new Image(diggTexture);
			digjImage = new Image(digjTexture);
			digkImage = new Image(digkTexture);
			diglImage = new Image(diglTexture);
			digmImage = new Image(digmTexture);
			dignImage = new Image(dignTexture);
			digoImage = new Image(digoTexture);
			digpImage = new Image(digpTexture);
			digrImage = new Image(digrTexture);
			digtImage = new Image(digtTexture);
			diguImage = new Image(diguTexture);
			digvImage = new Image(digvTexture);
			digwImage = new Image(digwTexture);
			digzImage = new Image(digzTexture);

			// The order of this array is what the indices mean: it matches digPosArr,
			// thumbScanPosArr and the 0 to 4 and 5 to 20 draw ranges.
			digSelArr = new Image[]{dig1Image, dig2Image, dig3Image, dig5Image, dig6Image, digcImage, digeImage, diggImage, digjImage, digkImage, diglImage, digmImage, dignImage, digoImage, digpImage, digrImage, digtImage, diguImage, digvImage, digwImage, digzImage};
			digArr = new Image[digSelArr.length];

			for(int i = 0; i < digSelArr.length; i++){
				digSelArr[i].setPosition(AssetsHelper.convertWidth(digPosArr[i][0]), AssetsHelper.convertHeight(digPosArr[i][1]));
				table3.addActor(digSelArr[i]);
				digSelArr[i].setVisible(false);

				// Transparent hit area at the entry's spot, 6 by 4 design units larger than the
				// image, so taps near the edge still count.
				final Image dig = new Image(transTexture);
				dig.setBounds(digSelArr[i].getX(),digSelArr[i].getY(),digSelArr[i].getWidth()+AssetsHelper.convertWidth(6),digSelArr[i].getHeight()+AssetsHelper.convertHeight(4));
				table3.addActor(dig);
				digArr[i] = dig;

				dig.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						game.playSound(game.buttonClickSound);
						// A hidden hit area gets no more touches, so each entry can be chosen at
						// most once until resetDigits.
						event.getListenerActor().setVisible(false);
						// The tapped actor's position in digArr is the grid index recorded in the
						// entry.
						int indx = Arrays.asList(digArr).indexOf(event.getListenerActor());
						digSelArr[indx].setVisible(true);
						codeArray[codeindx] = indx;
						codeindx++;
						if(codeindx == 6)
							validateCodeArray();
						return false;
					}
				});
			}
			skullPotImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {

					Action completeAction = new Action(){
						public boolean act(float delta) {
							door1Image.setVisible(true);
							return true;
						}
					};
					
					Action completeAction1 = new Action(){
						public boolean act(float delta) {
							game.playSound(game.DoorOpenSound);
							return true;
						}
					};
					
					// The pot is moved onto the stage root before table1 is removed, so it stays
					// on screen while addskullPot adds it to the inventory.
					table1.removeActor(skullPotImage);
					ui.addActor(skullPotImage);

					addskullPot(skullPotImage);
					// The door sound plays after the 2.5 s fadeIn, and the door1 hotspot appears
					// after the 0.5 s fade-out that follows.
					Door1Image.addAction(sequence(Actions.sequence(Actions.fadeIn(2.5f),completeAction1), Actions.fadeOut(0.5f), completeAction));
					ui.getRoot().removeActor(table1);
					return false;
				}
			});
		}


		// Stored on the shared game object, so this close button replaces whatever that field held
		// before.
		game.PopupCloseImage = new Image(game.PopupCloseTexture);
		game.PopupCloseImage.setPosition(AssetsHelper.convertWidth(380),AssetsHelper.convertHeight(260));
		table1.addActor(game.PopupCloseImage);


		game.PopupCloseImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				game.playSound(game.buttonClickSound);
				Action completeAction = new Action(){
					public boolean act(float delta) {
						ui.getRoot().removeActor(table1);
						return true;
					}
				};
				table1.addAction(sequence(Actions.parallel(Actions.fadeOut(0.5f)),completeAction));
				return false;
			}
		});
	}
	/**
	 * Switches to the loading screen before disposing this stage, then disposes screen12's stage
	 * only if it was ever built.
	 */
	public void loadNextLevel(){
		game.currentLevel = "Level5";

		game.setScreen(game.loadingScreen);
		game.currentScreen = game.screen16;
		game.loadingScreen.loadCurrentLevel();
		dispose();
		if(game.screen12.ui != null)
			game.screen12.dispose();
	}
	/**
	 * Creates fresh normal and selected inventory icons, adds them starting from img, and saves
	 * "skullPot" as "present" so later rebuilds check it.
	 */
	public void addskullPot(Image img) {
		game.skullPotInventoryImage = new Image(game.skullPotInventoryTexture);
		game.skullPotInventorySelectedImage = new Image(game.skullPotInventorySelectedTexture);
		game.skullPotInventorySelectedImage.setTouchable(null);

		game.skullPotInventoryImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				game.selectInventory(game.skullPotInventoryImage, game.skullPotInventorySelectedImage, 1);
				return false;
			}
		});

		game.addToInventory(img, game.skullPotInventoryImage, game.skullPotInventorySelectedImage, AssetsHelper.convertWidth(4), AssetsHelper.convertHeight(2));
		game.SaveData("skullPot", "present");
	}
	/**
	 * Same as addskullPot for the Needle, saving "Needle" as "present".
	 */
	public void addNeedleIcon(Image img) {
		game.NeedleInventoryImage = new Image(game.NeedleInventoryTexture);
		game.NeedleInventorySelectedImage = new Image(game.NeedleInventorySelectedTexture);
		game.NeedleInventorySelectedImage.setTouchable(null);

		game.NeedleInventoryImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				game.selectInventory(game.NeedleInventoryImage, game.NeedleInventorySelectedImage, 1);
				return false;
			}
		});

		game.addToInventory(img, game.NeedleInventoryImage, game.NeedleInventorySelectedImage, AssetsHelper.convertWidth(4), AssetsHelper.convertHeight(2));
		game.SaveData("Needle", "present");
	}
	@Override
	public void render(float delta) {
		// Textures come from AssetsHelper; only the stage is disposed by this screen.
		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Delta is capped at 1/30 s so a long frame can't make actions jump.
		ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1/30f));
		ui.draw();

		// Frame-stepped animation: frame 0 shows the first image, each later multiple of istarTime
		// replaces it, and the count reaching the array length removes it. With istarTime 5 and
		// length 3, frames 5 and 10 swap and frame 15 stops.
		if(game.istarSet){
			if(game.istarVar % game.istarTime == 0){
				if(game.istarVar == 0){

					game.showistarAnimation();					
				}
				else if(game.istarVar/game.istarTime < game.istarArray.length){

					game.removeistarAnimation();
					game.showistarAnimation();							
				}
				else if(game.istarVar/game.istarTime == game.istarArray.length){

					game.removeistarAnimation();
					game.istarSet = false;							
				}
			}
			game.istarVar++;
		}
		// Flicker runs only between the third candle and mirrorGameComplete; a toggle every 10
		// frames alternates the two mirror frames.
		if(mirrorSet){
			mirrorindx++;
			if(mirrorindx % 10 == 0){
			  mirror1Image.setVisible(!mirror1Image.isVisible());
			  mirror2Image.setVisible(!mirror2Image.isVisible());
			}
		}
		// The flag is cleared first so the Needle handover and door animation run exactly once.
		if(killingHmrSet){
			killingHmrSet = false;
			addNeedleIcon(B0009Image);
			
			Action completeAction = new Action(){
				public boolean act(float delta) {
					door2Image.setVisible(true);
					return true;
				}
			};
			
			Action completeAction1 = new Action(){
				public boolean act(float delta) {
					game.playSound(game.DoorOpenSound);
					return true;
				}
			};
			
			// The door sound plays after 2.5 s, then a 0.5 s fade reveals the door2 hotspot.
			Door2Image.addAction(sequence(Actions.sequence(Actions.fadeIn(2.5f),completeAction1), Actions.fadeOut(0.5f), completeAction));
			game.SaveData("CandleLight", "used");
		}
		// Every third frame hides the current flip frame and steps pageflipindx by direction;
		// frames 1 to 6 are shown in turn, and leaving that range ends the flip.
		if(game.pageflipSet){
			game.pageflipVr++;
			if(game.pageflipVr % 3 == 0){
				game.pageFlipArray[game.pageflipindx].setVisible(false);
				if(game.pageflipDir == "Right")
					game.pageflipindx++;
				else
					game.pageflipindx--;
				if(game.pageflipindx < 7 && game.pageflipindx > 0){
					game.pageFlipArray[game.pageflipindx].setVisible(true);
				}
				else{
				  System.out.println("pageindx "+game.pageindx);
				  // Hides the page the flip left behind: pageindx-2 going right, pageindx+1 going
				  // left.
				  if(game.pageflipDir == "Right"){
					if(game.pageindx > 1)
						game.bookPageArray[game.pageindx-2].setVisible(false);
				  }
				  else{
					  if(game.pageindx < 28)
							game.bookPageArray[game.pageindx+1].setVisible(false);
				  }
				  if(game.pageflipDir == "Right")
					game.Blankpage_LeftImage.setVisible(true);
					// These lines run for both directions, e.g. going right from pageindx 4 shows
					// bookPageArray[4] and sets 5, while going left shows [3] and sets 3.
					game.pageflipSet = false;
					game.pageFlipGroup.setVisible(false);
					
					if(game.pageflipDir == "Right")
						game.bookPageArray[game.pageindx].setVisible(true);
					else
						game.bookPageArray[game.pageindx-1].setVisible(true);
					
					if(game.pageflipDir == "Right")
						game.pageindx++;
					else
						game.pageindx--;
					game.RightArrowImage.setTouchable(Touchable.enabled);
					game.LeftArrowImage.setTouchable(Touchable.enabled);
				}
			}
		}
		if(game.freeHintSet){
			game.freeHintindx++;
			// Every 6 frames the two hint images swap visibility, so they alternate while
			// freeHintSet holds.
			if(game.freeHintindx % 6 == 0){
				game.HintsBtnGameImage.setVisible(!game.HintsBtnGameImage.isVisible());
				game.HintsBtnGlowImage.setVisible(!game.HintsBtnGlowImage.isVisible()?true:false);
			}
		}
	}
	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// Frees only the stage and its batch; the shared textures in AssetsHelper stay loaded.
		ui.dispose();
	}
}
