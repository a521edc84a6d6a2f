/*
 * Runs one attic room of the escape game as a libGDX Screen on a scene2d Stage. show builds the
 * scene once, through CreateScene and AtticZoom, which create the actors and their tap listeners.
 * After that, render drives frame-counted sequences through shared flags: dollSet counts down to
 * removeChains, the chain and lid animations lead to addGhost, and ghostSet cycles effect frames
 * until showGhostAttack, unless a weapon tap on the doll calls showGhostKill. Its vanishSet and
 * ghostKill phases end by making the seven pieces tappable, and tapping all seven with the hammer
 * selected calls loadNextLevel. Keys read through game.CheckData decide which actors are built
 * when a new instance starts.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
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

/**
 * Holds the room's actors plus the flags and frame counters that render reads every frame. All of
 * this state lives on the instance, so RefreshImage restarts the room by disposing this screen and
 * constructing a new Screen5.
 */
public class Screen5 implements Screen {
	
	/**
	 * Shared game object that provides sounds, the inventory, saved data and screen switching; it
	 * is set once in the constructor.
	 */
	EscapeGameHauntedMansionEscapeFree game;
	/**
	 * Created in CreateScene, so it is null until the first show call. Every actor of this room is
	 * added either to this stage or to table1 inside it.
	 */
	public Stage ui;
	
	private Texture AtticBgTexture;
	private Image AtticBgImage;
	private Image SettingsBtnImage;
	
	private Image AtticBg1Image;
	private Texture AtticBg1Texture;
	private Image BigDollImage;
	private TextureRegion BigDollTexture;
	
	private Image coffinDoorImage;
	
	private Image HammerImage;
	private TextureRegion HammerTexture;
	
	private Image HammerBigImage;
	private TextureRegion HammerBigTexture;
	
	private Image GhostImage;
	private TextureRegion GhostTexture;
	
	
	private Image coffinCloseImage;
	private TextureRegion coffinCloseTexture;
	
	private Image Chain01Image;
	private TextureRegion Chain01Texture;
	private Image Chain02Image;
	private TextureRegion Chain02Texture;
	private Image Chain03Image;
	private TextureRegion Chain03Texture;
	private Image Chain04Image;
	private TextureRegion Chain04Texture;
	private Image Chain05Image;
	private TextureRegion Chain05Texture;
	private Image Chain06Image;
	private TextureRegion Chain06Texture;
	private Image Chain07Image;
	private TextureRegion Chain07Texture;
	
	private Image DollImage;
	private Image DollEyeCloseImage;
	private Image DollEyeOpenImage;
	private TextureRegion DollEyeCloseTexture;
	private TextureRegion DollEyeOpenTexture;
	
	private Image ghost1Image;
	private TextureRegion ghost1Texture;
	private Image ghost2Image;
	private TextureRegion ghost2Texture;
	private Image ghost3Image;
	private TextureRegion ghost3Texture;
	private Image ghost4Image;
	private TextureRegion ghost4Texture;
	private Image ghost5Image;
	private TextureRegion ghost5Texture;
	private Image ghost6Image;
	private TextureRegion ghost6Texture;
	private Image ghost7Image;
	private TextureRegion ghost7Texture;
	private Image ghost8Image;
	private TextureRegion ghost8Texture;
	
	private Image ghost9Image;
	private TextureRegion ghost9Texture;
	private Image ghost10Image;
	private TextureRegion ghost10Texture;
	private Image ghost11Image;
	private TextureRegion ghost11Texture;
	/**
	 * The eleven frames of the ghost-kill animation. render shows them one at a time, and the last
	 * frame stays on screen to drift away.
	 */
	private Image[] ghostKillArr;
	
	
	private Image EyesImage;
	private TextureRegion EyesTexture;
	
	private Group WeaponGroup;
	private Image WeaponImage;
	private TextureRegion WeaponTexture;
	private Image Weapon1Image;
	private TextureRegion Weapon1Texture;
	
	private Image Effect1Image;
	private Texture Effect1Texture;
	private Image Effect2Image;
	private Texture Effect2Texture;
	private Image Effect3Image;
	private Texture Effect3Texture;
	private Image Effect4Image;
	private Texture Effect4Texture;
	private Image Effect5Image;
	private Texture Effect5Texture;
	private Image Effect6Image;
	private Texture Effect6Texture;
	private Image Effect7Image;
	private Texture Effect7Texture;
	private Image Effect8Image;
	private Texture Effect8Texture;
	
	private Image Effect9Image;
	/**
	 * The eight effect frames that render cycles while ghostSet is true. Effect9Image is not part
	 * of this array and reuses the first effect texture as a still frame.
	 */
	private Image[] EffectArr;
	
	private Image V1Image;
	private Texture V1Texture;
	private Image V3Image;
	private Texture V3Texture;
	private Image V5Image;
	private Texture V5Texture;
	
	private Texture transTexture;
	
	private Image P1Image;
	private TextureRegion P1Texture;
	private Image P2Image;
	private TextureRegion P2Texture;
	private Image P3Image;
	private TextureRegion P3Texture;
	private Image P4Image;
	private TextureRegion P4Texture;
	private Image P5Image;
	private TextureRegion P5Texture;
	private Image P6Image;
	private TextureRegion P6Texture;
	private Image P7Image;
	private TextureRegion P7Texture;
	/**
	 * The seven pieces start invisible and untouchable. Each tap with the hammer selected reveals
	 * one, and the seventh reveal leaves the room.
	 */
	private Image[] pieceArr;
	
	/**
	 * table1 holds the zoomed attic view. It is set to transform so that it can be moved and
	 * scaled as a single unit during the exit zoom.
	 */
	private Table table1, table2, table3, table4, table5, table6;
	
	private TextureRegion RefreshTexture;
	private Image RefreshImage;
	private Label CupboardCodeText;
	private Label noSignText;
	
	/**
	 * A full-area cover that showGhostAttack fades in behind the big doll. It is built hidden and
	 * at zero alpha so the fade has somewhere to start from.
	 */
	private Image BlackBgImage;
	
	public int cookieCount = 4;
	
	private Image[][] KeyboardArray = new Image[17][2];
	private String[] pianoArray = new String[17];
	private String pianoEnterString = "";
	private String pianoString = "JINGLE BELL";
	
	/**
	 * Lets the one-time scene build in show run only on the first show of this instance.
	 */
	private Boolean initSet = false;
	/**
	 * Starts the 100-frame countdown in render that leads to removeChains.
	 */
	private Boolean dollSet = false;
	/**
	 * True while render steps through ghostKillArr.
	 */
	private Boolean ghostKill = false;
	/**
	 * True while render cycles EffectArr. It is cleared either by a weapon hit in showGhostKill or
	 * when the cycle ends and calls showGhostAttack.
	 */
	private Boolean ghostSet = false;
	/**
	 * True once the hammer has been picked up, or from the start when the hammer is not placed in
	 * the main view.
	 */
	private Boolean HammerSet = false;
	/**
	 * While true, render swaps the two weapon images every 10 frames.
	 */
	private Boolean WeaponSet = false;
	/**
	 * While true, render cycles V1, V3 and V5 every 6 frames until 100 frames have passed.
	 */
	private Boolean vanishSet = false;
	
	/**
	 * When true, render skips the puzzle counters. It still draws the stage and runs the shared
	 * star, page-flip and hint animations.
	 */
	public Boolean gamePause = false;
	
	/**
	 * Frame counters and indexes for the render-driven sequences. All of them except effectindx
	 * are only ever increased, so each sequence runs once per Screen5 instance.
	 */
	private int dollindx = 0;
	private int chainArrindx = 0;
	private int ghostKillVar = 0;
	private int ghostindx = 0;
	private int effectindx = 0;
	private int repeat = 0;
	private int ghostKillindx = 0;
	private int pieceClick = 0;
	private int Weaponindx = 0;
	private int vanishindx = 0;
	
	/**
	 * Design-unit positions for chainArr, matched by index. For example, chainArr[0], which is
	 * Chain07, is placed at (200,257).
	 */
	private int[][] chainPosArr = {{200,257},{207,58},{192,157},{195,148},{192,104},{194,114},{192,104}};
	private Image[] chainArr;
	// Order in which chainArr entries are removed
	private int[] chainRemoveArr = new int[7];
	
	private int[] codeArray = new int[10];
	private int[] codegenertArray = {4,8,2,9};
	
	private Group[] LockerNumberArr = new Group[4];
	private int[] lockerArray = new int[4];
	private Label[] lockerDigitArray = new Label[4];
	private int[] lockergenertArray = {3,1,2,2};
	
	/**
	 * Only stores the game and fills in the chain removal order. The actors are built later,
	 * because CreateScene runs from show.
	 */
	public Screen5(EscapeGameHauntedMansionEscapeFree escapeGame) {
		  
		    // Index 0 keeps its default of 0, so removal runs through chainArr indexes 0, 6, 5, 4,
		    // 3, 2, 1. That is Chain07, Chain04, Chain03, Chain02, Chain01, Chain05, Chain06.
		    chainRemoveArr[1] = 6;
		    chainRemoveArr[2] = 5;
		    chainRemoveArr[3] = 4;
		    chainRemoveArr[4] = 3;
		    chainRemoveArr[5] = 2;
		    chainRemoveArr[6] = 1;
			
		    game = escapeGame;
	}
	
	
	@Override
	public void show() {
		// Records this room as current before SaveData stores it below.
		game.curRoom = "Screen5";
		
		 System.out.println("createScene");
			// The scene is built only on the first show. Later shows reuse the same stage and only
			// re-add the shared HUD actors, which addActor takes away from whatever parent they
			// had before.
			if(!initSet){
				initSet = true;
			
				// SettingsBtnImage must exist before CreateScene runs. CreateScene can call
				// AtticClickHndlr, and that method raises the button's z-index.
				SettingsBtnImage = new Image(game.SettingsBtnTexture);
				CreateScene();
				
				ui.addActor(game.CaveWayArray[5]);
				game.ShowSettings(SettingsBtnImage,ui);
				
				game.SaveData("currentScreen", game.curRoom);

			}
			ui.addActor(game.inventoryTable);
	        ui.addActor(game.HintsBtnGroup);
	        ui.addActor(game.MailHelpBtnImage);
	        
	        game.showScreen(game.CaveWayArray[5]);
			
			// Input goes to this stage. CreateScene already sets this once, and this line covers
			// the later shows.
			Gdx.input.setInputProcessor(ui);
			
			// Points the shared hint system at this room's hint and restarts its timer.
			game.ZoomString = "DollWeaponHint";
	        game.vidindx = 13;
	        game.resetHintTimer();
	        game.startHintTimer();
	        gamePause = false;
		
	}
	
	/**
	 * Builds the stage and every actor for the room. AtticZoom must run before the background
	 * listener and before the doll-used check, because both of them reach AtticClickHndlr, which
	 * adds table1 to the stage.
	 */
	private void CreateScene(){
		AtticBgTexture  = AssetsHelper.AtticBgTexture;
		AtticBg1Texture  = AssetsHelper.AtticBg1Texture;
		
		Effect1Texture  = AssetsHelper.Effect1Texture;
		Effect2Texture  = AssetsHelper.Effect2Texture;
		Effect3Texture  = AssetsHelper.Effect3Texture;
		Effect4Texture  = AssetsHelper.Effect4Texture;
		Effect5Texture  = AssetsHelper.Effect5Texture;
		Effect6Texture  = AssetsHelper.Effect6Texture;
		Effect7Texture  = AssetsHelper.Effect7Texture;
		Effect8Texture  = AssetsHelper.Effect8Texture;
		
		V1Texture = AssetsHelper.V1Texture;
		V3Texture = AssetsHelper.V3Texture;
		V5Texture = AssetsHelper.V5Texture;
	    
		BigDollTexture = AssetsHelper.scene6.findRegion("BigDoll", -1);
		
		Chain01Texture  = AssetsHelper.scene6.findRegion("Chain01", -1);
		Chain02Texture  = AssetsHelper.scene6.findRegion("Chain02", -1);
		Chain03Texture  = AssetsHelper.scene6.findRegion("Chain03", -1);
		Chain04Texture  = AssetsHelper.scene6.findRegion("Chain04", -1);
		Chain05Texture  = AssetsHelper.scene6.findRegion("Chain05", -1);
		Chain06Texture  = AssetsHelper.scene6.findRegion("Chain06", -1);
		Chain07Texture  = AssetsHelper.scene6.findRegion("Chain07", -1);
		
		coffinCloseTexture  = AssetsHelper.scene6.findRegion("coffinClose", -1);
		DollEyeCloseTexture  = AssetsHelper.scene6.findRegion("DollEyeClose", -1);
		DollEyeOpenTexture  = AssetsHelper.scene6.findRegion("DollEyeOpen", -1);
		EyesTexture  = AssetsHelper.scene6.findRegion("Eyes", -1);
		GhostTexture  = AssetsHelper.scene6.findRegion("Ghost", -1);
		
		HammerTexture  = AssetsHelper.scene6.findRegion("Hammer", -1);
		HammerBigTexture  = AssetsHelper.scene6.findRegion("HammerBig", -1);
		
		ghost1Texture   = AssetsHelper.scene6.findRegion("00001", -1);
		ghost2Texture   = AssetsHelper.scene6.findRegion("00002", -1);
		ghost3Texture   = AssetsHelper.scene6.findRegion("00003", -1);
		ghost4Texture   = AssetsHelper.scene6.findRegion("00004", -1);
		ghost5Texture   = AssetsHelper.scene6.findRegion("00005", -1);
		ghost6Texture   = AssetsHelper.scene6.findRegion("00006", -1);
		ghost7Texture   = AssetsHelper.scene6.findRegion("00007", -1);
		ghost8Texture   = AssetsHelper.scene6.findRegion("00008", -1);
		ghost9Texture   = AssetsHelper.scene6.findRegion("00009", -1);
		ghost10Texture   = AssetsHelper.scene6.findRegion("00010", -1);
		ghost11Texture   = AssetsHelper.scene6.findRegion("00011", -1);
		
		P1Texture = AssetsHelper.scene6.findRegion("P1", -1);
		P2Texture = AssetsHelper.scene6.findRegion("P2", -1);
		P3Texture = AssetsHelper.scene6.findRegion("P3", -1);
		P4Texture = AssetsHelper.scene6.findRegion("P4", -1);
		P5Texture = AssetsHelper.scene6.findRegion("P5", -1);
		P6Texture = AssetsHelper.scene6.findRegion("P6", -1);
		P7Texture = AssetsHelper.scene6.findRegion("P7", -1);
		
		WeaponTexture = AssetsHelper.scene6.findRegion("Weapon", -1);
		Weapon1Texture = AssetsHelper.scene6.findRegion("Weapon1", -1);
		
		RefreshTexture  = AssetsHelper.scene6.findRegion("Refresh", -1);
		
		transTexture  = AssetsHelper.ArrowRightTexture;
		

		// The stage keeps a fixed design size stretched over the window. The Back key opens the
		// game menu and is then passed on to the stage's normal key handling.
		ui = new Stage(new StretchViewport(AssetsHelper.assumedWidth , AssetsHelper.assumedHeight)){
		    @Override
		    public boolean keyDown(int keyCode) {
		    	if(keyCode == Keys.BACK){
		    		game.showMenuOptions();
		    	}
		        return super.keyDown(keyCode);
		    }
		   };
		   System.out.println("assumedWidth: "+ AssetsHelper.assumedWidth + " assumedHeight "+ AssetsHelper.assumedHeight);
	    Gdx.input.setInputProcessor(ui);
	    
        AtticBgImage = new Image(AtticBgTexture);
	    AtticBgImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
	    ui.addActor(AtticBgImage);
	    
	    
	    // The hammer is placed in the main view only when this check is true. Otherwise HammerSet
	    // is set here, so AtticClickHndlr does not offer the hammer in the zoomed view either.
	    if(game.CheckData("Hammer","")){
	    	HammerImage = new Image(HammerTexture);
		    HammerImage.setPosition(AssetsHelper.convertWidth(126), AssetsHelper.convertHeight(74));
		    ui.addActor(HammerImage); 
		    
		    HammerBigImage = new Image(HammerBigTexture);
		    HammerBigImage.setPosition(AssetsHelper.convertWidth(126), AssetsHelper.convertHeight(74));
		    HammerBigImage.setScale(0.4f, 0.4f);
		    // A tap swaps the small hammer for HammerBigImage and hands that image to addHammer,
		    // which moves it into the inventory.
		    HammerImage.addListener(new InputListener() {
				 public boolean touchDown(InputEvent event,
				 float x, float y, int pointer, int button) {
					HammerSet = true;
					ui.getRoot().removeActor(HammerImage);
					ui.addActor(HammerBigImage);
					addHammer(HammerBigImage);
					return false;
				 }
	    	});
	    }else{
	    	   HammerSet = true;
	    	  
	    }   
        
        
        Effect1Image = new Image(Effect1Texture);
        Effect2Image = new Image(Effect2Texture);
        Effect3Image = new Image(Effect3Texture);
        Effect4Image = new Image(Effect4Texture);
        Effect5Image = new Image(Effect5Texture);
        Effect6Image = new Image(Effect6Texture);
        Effect7Image = new Image(Effect7Texture);
        Effect8Image = new Image(Effect8Texture);
	 
        // A still frame shown between the ghost leaving and the effect loop starting.
        // showGhostKill removes it again.
        Effect9Image = new Image(Effect1Texture);
        
        EffectArr = new Image[] {Effect1Image, Effect2Image, Effect3Image, Effect4Image, Effect5Image, Effect6Image, Effect7Image, Effect8Image};
        
        V1Image = new Image(V1Texture);
        V3Image = new Image(V3Texture);
        V5Image = new Image(V5Texture);
	    
        // The bounds cover the whole design area. The zero-second fadeOut sets alpha to 0, so the
        // fadeIn in showGhostAttack has a starting point.
        BlackBgImage = new Image(AssetsHelper.CaveWayTexture);
	    BlackBgImage.setBounds(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0), AssetsHelper.assumedWidth, AssetsHelper.assumedHeight);
	    ui.addActor(BlackBgImage);
	    BlackBgImage.setVisible(false);
	    BlackBgImage.addAction(Actions.fadeOut(0f));
	    
	    // Not added to the stage here; showGhostAttack adds it and animates it.
	    BigDollImage = new Image(BigDollTexture);
	    BigDollImage.setPosition(AssetsHelper.convertWidth(204), AssetsHelper.convertHeight(34));
	    BigDollImage.setScale(0.8f, 0.8f);
	   
	    // Tap area over the doll. Only addGhost adds it to the stage, and showGhostKill or
	    // showGhostAttack remove it, so the weapon can only be used during the effect loop.
	    DollImage = new Image(transTexture);
	    DollImage.setBounds(AssetsHelper.convertWidth(180), AssetsHelper.convertHeight(30), AssetsHelper.convertWidth(120), AssetsHelper.convertHeight(200));
	    
	    RefreshImage = new Image(RefreshTexture);
	    RefreshImage.setPosition(AssetsHelper.convertWidth(216), AssetsHelper.convertHeight(120));
	    // Restart path after the ghost attack. It replaces game.screen5 with a new instance so
	    // every flag and counter starts again from its initial value, then calls
	    // game.screen6.addDoll(null).
	    RefreshImage.addListener(new InputListener() {
			 public boolean touchDown(InputEvent event,
			 float x, float y, int pointer, int button) {
				 
				 game.ShowFullScreenAdHndlr();
				
				game.screen5.dispose();
				game.screen5 = new Screen5(game);
				game.setScreen(game.screen5);
				game.screen6.addDoll(null);
				
				 return false;
			 }
    	});
	    
	    DollImage.addListener(new InputListener() {
			 public boolean touchDown(InputEvent event,
			 float x, float y, int pointer, int button) {
				// Only the selected weapon reacts to a tap; any other selection does nothing.
				if(game.inventorySelectObj1 == game.WeaponInventoryImage)
					showGhostKill();
				
				return false;
			 }
    	});
	    
	    AtticZoom();
	    
	    // Using the doll on the main attic view switches to the zoomed view. The countdown toward
	    // the chains starts only if the weapon has not been used yet.
	    AtticBgImage.addListener(new InputListener() {
			 public boolean touchDown(InputEvent event,
			 float x, float y, int pointer, int button) {
					
					if(game.inventorySelectObj1 == game.DollInventoryImage){
						game.removeFromInventory(game.DollInventoryImage);
						
						ui.getRoot().removeActor(AtticBgImage);
		    			AtticClickHndlr();
		    			 
		    			if(!game.CheckData("Weapon","used"))
		    				dollSet = true;
					}
				
				
				return false;
			 }
	        });
	    
	    // When this instance is created after the doll was already used, the main view is skipped
	    // and the zoomed view opens at once.
	    if(game.CheckData("doll","used")) {
	    	ui.getRoot().removeActor(AtticBgImage);
			AtticClickHndlr();
	    }
	    
	}

	/**
	 * Shows the zoomed attic table over the stage and, if the hammer has not been picked up yet,
	 * places it there.
	 */
	private void AtticClickHndlr() {
		game.playSound(game.buttonClickSound);
		
		ui.addActor(table1);
	    // Sets table1 to zero alpha first, then fades it in over half a second.
	    table1.addAction(Actions.sequence( Actions.fadeOut(0), Actions.parallel( Actions.fadeIn(0.5f))));

		if(!HammerSet){
			HammerImage = new Image(HammerBigTexture);
		    HammerImage.setPosition(AssetsHelper.convertWidth(66), AssetsHelper.convertHeight(30));
		    HammerImage.setScale(0.6f, 0.6f);
		    table1.addActor(HammerImage);
		    
		    // HammerBigImage is reused as the image passed to addHammer, so it is moved to the
		    // zoomed hammer's place and given the same scale.
		    HammerBigImage.setPosition(AssetsHelper.convertWidth(66), AssetsHelper.convertHeight(30));
		    HammerBigImage.setScale(0.6f, 0.6f);
		    
		    HammerImage.addListener(new InputListener() {
				 public boolean touchDown(InputEvent event,
				 float x, float y, int pointer, int button) {
					HammerSet = true;
					table1.removeActor(HammerImage);
					ui.addActor(HammerBigImage);
					addHammer(HammerBigImage);
					return false;
				 }
	    	});
		}
		
		// Moves the inventory, hints, settings and mail buttons to the top of the stage order, so
		// table1, which was just added last, does not cover them.
		game.inventoryTable.setZIndex(30);
		game.HintsBtnGroup.setZIndex(30);
		SettingsBtnImage.setZIndex(30);
		game.MailHelpBtnImage.setZIndex(30);
	}
	
	/**
	 * Builds table1, the zoomed view. If the weapon has not been used, it builds the full coffin
	 * sequence. If the weapon has been used, only the pieces are set up, and they become tappable
	 * at once unless the hammer is marked as used.
	 */
	private void AtticZoom(){
		
	    table1 = new Table();
	    table1.setTransform(true);
	    
	    AtticBg1Image = new Image(AtticBg1Texture);
	    AtticBg1Image.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
	    table1.addActor(AtticBg1Image);
	    
	    coffinDoorImage = new Image(transTexture);
	    coffinDoorImage.setBounds(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0), AssetsHelper.assumedWidth, AssetsHelper.assumedHeight);
	    
	    P1Image = new Image(P1Texture);
	    P1Image.setPosition(AssetsHelper.convertWidth(217), AssetsHelper.convertHeight(224));
	    
	    P2Image = new Image(P2Texture);
	    P2Image.setPosition(AssetsHelper.convertWidth(223), AssetsHelper.convertHeight(219));
	    
	    
	    P3Image = new Image(P3Texture);
	    P3Image.setPosition(AssetsHelper.convertWidth(217), AssetsHelper.convertHeight(200));
	    
	    P4Image = new Image(P4Texture);
	    P4Image.setPosition(AssetsHelper.convertWidth(239), AssetsHelper.convertHeight(181));
	    
	    P5Image = new Image(P5Texture);
	    P5Image.setPosition(AssetsHelper.convertWidth(240), AssetsHelper.convertHeight(156));
	    
	    P6Image = new Image(P6Texture);
	    P6Image.setPosition(AssetsHelper.convertWidth(215), AssetsHelper.convertHeight(128));
	    
	    P7Image = new Image(P7Texture);
	    P7Image.setPosition(AssetsHelper.convertWidth(221), AssetsHelper.convertHeight(70));
	    
	    pieceArr = new Image[]{P1Image, P2Image, P3Image, P4Image, P5Image, P6Image, P7Image};
	    
	    // Each piece starts at zero alpha with touch disabled. render enables touch after the
	    // ghost-kill animation ends, or the else branch below enables it straight away.
	    for(int i = 0; i < pieceArr.length; i++){
	    	pieceArr[i].addAction(Actions.fadeOut(0f));
	    	table1.addActor(pieceArr[i]);
	    	pieceArr[i].setTouchable(Touchable.disabled);
	    	
	    	pieceArr[i].addListener(new InputListener() {
				 public boolean touchDown(InputEvent event,
				 float x, float y, int pointer, int button) {
					 
					 System.out.println("inventorySelectObj1 "+ game.inventorySelectObj1);
					
					 // Pieces react only while the hammer is the selected inventory item.
					 if(game.inventorySelectObj1 == game.HammerInventoryImage){
						 game.playSound(game.buttonClickSound);
					    
					    event.getListenerActor().addAction(Actions.fadeIn(0.5f));
					    event.getListenerActor().setTouchable(null);
					    pieceClick++;
					    // After the seventh reveal, selectInventory is called again for the
					    // hammer. table1 then zooms, moving by (-1500,-800) while growing by 6
					    // over one second, and the completion action plays the room sound and
					    // calls loadNextLevel.
					    if(pieceClick == 7){
					    	 Action completeAction = new Action() {
							        public boolean act(float delta) {
							        	game.playSound(game.RoomSwitchSound);
							        	loadNextLevel();
							        	
							            return true;
							        }
							     };
							     
							 
						 game.selectInventory(game.HammerInventoryImage, game.HammerInventorySelectedImage, 1);
						 table1.addAction(Actions.sequence(Actions.fadeIn(0.5f), Actions.parallel(Actions.moveBy(AssetsHelper.convertWidth(-1500), AssetsHelper.convertHeight(-800), 1f),Actions.scaleBy(6f, 6f, 1f)), completeAction));		
					    }
				   }
				 return false;
				 }
	   	  });
	    }
	    
	    // The weapon has not been used yet, so this builds the ghost, the closed coffin, the
	    // chains, the kill frames, the doll eyes and the weapon.
	    if(!game.CheckData("Weapon","used")){
	    	 GhostImage = new Image(GhostTexture);
	    	 GhostImage.setPosition(AssetsHelper.convertWidth(201), AssetsHelper.convertHeight(48));
	    	 table1.addActor(GhostImage);
	    	
	    	 // getTexture returns the whole atlas page, so linear filtering applies to every
	    	 // region on that page. It keeps the lid smooth while openCoffin rotates it.
	    	 coffinCloseTexture.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
	    	 coffinCloseImage = new Image(coffinCloseTexture);
	    	 coffinCloseImage.setPosition(AssetsHelper.convertWidth(187), AssetsHelper.convertHeight(54));
	    	 // Pivot point for the lid rotation in openCoffin.
	    	 coffinCloseImage.setOrigin(AssetsHelper.convertWidth(90), AssetsHelper.convertHeight(0));
	    	 table1.addActor(coffinCloseImage);
	    	
	    	 Chain01Image = new Image(Chain01Texture);
		     Chain02Image = new Image(Chain02Texture);
		     Chain03Image = new Image(Chain03Texture);
		     Chain04Image = new Image(Chain04Texture);
		     Chain05Image = new Image(Chain05Texture);
		     Chain06Image = new Image(Chain06Texture);
		     Chain07Image = new Image(Chain07Texture);
		     
		     // The order in this array fixes each chain's index, which chainPosArr and
		     // chainRemoveArr both refer to.
		     chainArr = new Image[]{Chain07Image, Chain06Image, Chain05Image, Chain01Image, Chain02Image, Chain03Image, Chain04Image};
		     
		     for(int i = 0; i < chainArr.length; i++){
		    	 chainArr[i].setPosition(AssetsHelper.convertWidth(chainPosArr[i][0]), AssetsHelper.convertHeight(chainPosArr[i][1]));
		    	 table1.addActor(chainArr[i]);
		     }
		     
		     ghost1Image =  new Image(ghost1Texture);
		     ghost2Image =  new Image(ghost2Texture);
		     ghost3Image =  new Image(ghost3Texture);
		     ghost4Image =  new Image(ghost4Texture);
		     ghost5Image =  new Image(ghost5Texture);
		     ghost6Image =  new Image(ghost6Texture);
		     ghost7Image =  new Image(ghost7Texture);
		     ghost8Image =  new Image(ghost8Texture);
		     ghost9Image =  new Image(ghost9Texture);
		     ghost10Image =  new Image(ghost10Texture);
		     ghost11Image =  new Image(ghost11Texture);
		     
		     ghostKillArr = new Image[]{ghost1Image, ghost2Image, ghost3Image, ghost4Image, ghost5Image, ghost6Image,
		    		 ghost7Image, ghost8Image, ghost9Image, ghost10Image, ghost11Image};
		     
		     // All kill frames share one position. render adds them to table1 one at a time.
		     for(int i = 0; i < ghostKillArr.length; i++){
		    	 ghostKillArr[i].setPosition(AssetsHelper.convertWidth(196), AssetsHelper.convertHeight(29));
		    	 
		     }
		    
		    DollEyeCloseImage = new Image(DollEyeCloseTexture);
		    DollEyeCloseImage.setPosition(AssetsHelper.convertWidth(204), AssetsHelper.convertHeight(44));
		    table1.addActor(DollEyeCloseImage);
		    
		    EyesImage = new Image(EyesTexture);
		    EyesImage.setPosition(AssetsHelper.convertWidth(230), AssetsHelper.convertHeight(168));
		    
		    
		    // The weapon group starts to the right at x 360; showGhostKill slides it to x 230.
		    WeaponGroup = new Group();
		    WeaponGroup.setPosition(AssetsHelper.convertWidth(360), AssetsHelper.convertHeight(150));
		    
		    WeaponImage = new Image(WeaponTexture);
		    WeaponGroup.addActor(WeaponImage);
		    Weapon1Image = new Image(Weapon1Texture);
		    WeaponGroup.addActor(Weapon1Image);
		    // Exactly one of the two weapon images is visible at any time, so the swap in render
		    // makes them alternate.
		    Weapon1Image.setVisible(false);
	    }else{
	    	 // The weapon was already used, so the ghost sequence is gone and the pieces can be
	    	 // tapped at once, unless the hammer is marked as used.
	    	 if(!game.CheckData("Hammer","used")){
		    	 for(int i = 0; i < pieceArr.length; i++){
			    	 pieceArr[i].setTouchable(Touchable.enabled);
		    	 }
	    	 }
	    }
	    
	   
	    coffinDoorImage.addListener(new InputListener() {
				 public boolean touchDown(InputEvent event,
				 float x, float y, int pointer, int button) {
				 game.playSound(game.RoomSwitchSound);
				 
				 loadNextLevel();
				 return false;
				 }
	    	 });
	   
	}
	
	
/**
 * Runs when the weapon hits the doll during the effect loop. Clearing ghostSet stops the loop
 * before it can reach showGhostAttack. The saved keys make a later new instance skip straight to
 * the pieces.
 */
private void showGhostKill(){
	game.stopSound(game.LighteningSound);
	game.playSound(game.WeaponHitSound);
	ghostSet = false;
	
	 game.removeFromInventory(game.WeaponInventoryImage);
	 game.removeFromInventory(game.BookInventoryImage);
	 game.SaveData("Weapon", "used");
	 game.SaveData("doll", "used");
	 game.SaveData("Book", "used");
	 
	// Removes both frames that might be showing; effectindx still points at the frame the loop
	// added last.
	table1.removeActor(Effect9Image);
	table1.removeActor(EffectArr[effectindx]);
	
	ui.getRoot().removeActor(DollImage);
	
	 table1.addActor(EyesImage);
	 table1.addActor(WeaponGroup);
	 WeaponSet = true;
	
	// Runs after the weapon finishes its slide and starts the V cycle with only V1 visible.
	Action completeAction = new Action() {
		public boolean act(float delta) {
			game.playMusic(game.BlastingSound);
			table1.addActor(V1Image);
			table1.addActor(V3Image);
			table1.addActor(V5Image);
			
			V3Image.setVisible(false);
			V5Image.setVisible(false);
			
			vanishSet = true;
		  
		   return true;
		}
	};
	
	Action completeAction1 = new Action() {
		public boolean act(float delta) {
			WeaponSet = false;
			table1.removeActor(WeaponGroup);
		return true;
		}
	};

	// The weapon slides to x 230 over one second with a swing overshoot. The V cycle then starts
	// while the weapon fades out over 1.5 seconds, and after that the blinking stops and the group
	// is removed.
	WeaponGroup.addAction(Actions.sequence(Actions.sequence(Actions.moveTo(AssetsHelper.convertWidth(230), WeaponGroup.getY(), 1, Interpolation.swingOut), completeAction), Actions.fadeOut(1.5f), completeAction1));
}
	
	/**
	 * Removes the chains one by one. Each call animates a single chain, and that chain's
	 * completion action calls removeChains again, so only one chain moves at a time. After the
	 * seventh chain, openCoffin runs.
	 */
	private void removeChains() {
		game.playSound(game.ChathanMovingSound);
		Action completeAction = new Action() {
			public boolean act(float delta) {
				// The chain is removed only after its animation finishes; then chainArrindx moves
				// on to the next entry of chainRemoveArr.
				table1.removeActor(chainArr[chainRemoveArr[chainArrindx]]);
				chainArrindx++;
				
				if(chainArrindx < chainArr.length){
					removeChains();
				}else{
					openCoffin();
				}
				
			    return true;
			}
		};

		// Each chain drops 20 units while fading out over half a second.
		chainArr[chainRemoveArr[chainArrindx]].addAction(Actions.sequence(Actions.parallel(Actions.moveBy(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(-20), 0.5f), Actions.fadeOut(0.5f)), completeAction));
		
	}
	
	/**
	 * The lid rotates -70 degrees over 2.5 seconds. In parallel, the 1.5-second fadeIn leaves the
	 * already opaque lid unchanged and acts as a delay. After it, the lid fades out over 0.7
	 * seconds, is removed, and addGhost runs.
	 */
	private void openCoffin() {
		game.playSound(game.DoorOpenSound);
		Action completeAction = new Action() {
			public boolean act(float delta) {
				Action completeAction = new Action() {
					public boolean act(float delta) {
						table1.removeActor(coffinCloseImage);
						addGhost();
					return true;
					}
				};
				coffinCloseImage.addAction(Actions.sequence(Actions.fadeOut(0.7f), completeAction));
			return true;
			}
		};
		
		coffinCloseImage.addAction(Actions.parallel(Actions.rotateBy(-70f, 2.5f), Actions.sequence(Actions.fadeIn(1.5f), completeAction)));
	}
	
	/**
	 * Fades the ghost out while shrinking it, then hands over to the effect loop. Effect9Image is
	 * shown, the doll becomes tappable, and effectindx moves to 1, so render first adds
	 * EffectArr[1].
	 */
	private void addGhost() {
		GhostImage.setZIndex(10);
		 Action completeAction = new Action() {
		        public boolean act(float delta) {
		        	 table1.removeActor(GhostImage);
		        	 table1.addActor(Effect9Image);
		        	 ui.addActor(DollImage);
		        	 effectindx++;
		        	 ghostSet  =true;
		        	 game.playMusic(game.LighteningSound);
		            return true;
		        }
		     };
		     
		     GhostImage.addAction(Actions.sequence(Actions.parallel(Actions.scaleBy(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(-0.2f), 2), Actions.fadeOut(1.5f)), completeAction));
	}
	
   /**
    * Fail path, reached when the effect loop ends without a weapon hit. It removes the doll tap
    * area, shows EffectArr[2] and the BlackBgImage cover, and animates the big doll before
    * replacing it with RefreshImage.
    */
   private void showGhostAttack(){
   	game.playSound(game.HitSound);
   	ui.getRoot().removeActor(DollImage);
   	ui.addActor(EffectArr[2]);
   	BlackBgImage.setZIndex(10);
   	ui.addActor(BigDollImage);
   	BlackBgImage.setVisible(true);

   	Action completeAction = new Action() {
	public boolean act(float delta) {
		Action completeAction = new Action() {
		public boolean act(float delta) {
			ui.getRoot().removeActor(BigDollImage);
			ui.addActor(RefreshImage);
		
	    	return true;
	   		}
   		};
   		BigDollImage.addAction(Actions.sequence(Actions.fadeOut(0.7f), completeAction));
	
	return true;
  }
};
BigDollImage.addAction(Actions.sequence(Actions.parallel(Actions.scaleBy(1.5f, 1.5f, 0.5f, Interpolation.swingOut),Actions.moveBy(AssetsHelper.convertWidth(-60), AssetsHelper.convertHeight(-270), 0.5f, Interpolation.swingOut)),  Actions.fadeIn(0.4f), completeAction));
BlackBgImage.addAction(Actions.fadeIn(1f));
}
	
	/**
	 * Creates new hammer inventory images on the shared game object and lets a tap on the plain
	 * one select it. It then moves img into inventory slot 1 and saves the hammer as present. The
	 * piece listeners compare against game.HammerInventoryImage, so they see the image created
	 * here.
	 */
	public void addHammer(Image img){
		game.HammerInventoryImage = new Image(game.HammerInventoryTexture);
		game.HammerInventorySelectedImage = new Image(game.HammerInventorySelectedTexture);
		game.HammerInventorySelectedImage.setTouchable(null);
		
		 game.HammerInventoryImage.addListener(new InputListener() {
			 public boolean touchDown(InputEvent event,
			 float x, float y, int pointer, int button) {
				 game.selectInventory(game.HammerInventoryImage, game.HammerInventorySelectedImage, 1);
				
				 return false;
			 }
		 	});
		 
		game.addToInventory(img, game.HammerInventoryImage, game.HammerInventorySelectedImage , AssetsHelper.convertWidth(4), AssetsHelper.convertHeight(2));
		game.SaveData("Hammer", "present");
	}

	/**
	 * Switches to the loading screen for Level9, with screen7 as the next screen, then disposes
	 * this room's stage and its three room sounds.
	 */
	public void loadNextLevel(){
		game.currentLevel = "Level9";
		game.setScreen(game.loadingScreen);
		game.currentScreen = game.screen7;
		
		game.loadingScreen.loadCurrentLevel();
		
		// Disposal happens after setScreen, so this stage is no longer the active screen when it
		// is released.
		dispose();	
		
		game.disposeSound(game.BlastingSound);
		game.disposeSound(game.WeaponHitSound);
		game.disposeSound(game.LighteningSound);
	}
	
	
	@Override
	public void hide() {
		
	}

	/**
	 * Each frame, the stage is advanced and drawn, and then the frame-counted sequences are
	 * stepped. These counters count frames rather than seconds, so every timing below depends on
	 * the frame rate.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1); 
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// Caps each stage step at 1/30 second, so a long frame cannot jump the running actions far
		// ahead.
		ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		ui.draw();
		
		// Steps the shared star animation once every istarTime frames. For example, with istarTime
		// 5 and three entries: frame 0 shows the first, frames 5 and 10 swap to the next, and at
		// frame 15 the quotient 3 equals the length, so the animation is removed and stops.
		if(game.istarSet){
    		if(game.istarVar%game.istarTime == 0){
    			 if(game.istarVar == 0){
    	    	 		game.showistarAnimation();
    	    	 }else if(game.istarVar/game.istarTime < game.istarArray.length){
    	    	  		game.removeistarAnimation();
    	    	 		game.showistarAnimation();
    	    	 }else if(game.istarVar/game.istarTime == game.istarArray.length){
    	    	 		game.removeistarAnimation();
    	    	 		game.istarSet = false;
    	    	 } 
    		}
    		game.istarVar += 1;
    	 }
		
		if(!gamePause){
		 
		// Every 10 frames the current kill frame is replaced by the next. When index 10 is
		// reached, the last frame is added but never removed. Ten frames later the index passes
		// the end, so that last frame floats up to y 400 while fading, and then all the pieces
		// become tappable.
		if(ghostKill){
			ghostKillVar += 1;
			 if(ghostKillVar%10 == 0){
				 System.out.println("ghostKillindx: "+ ghostKillindx);
				  if(ghostKillindx < ghostKillArr.length-1)
					 table1.removeActor(ghostKillArr[ghostKillindx]);
				    
				  ghostKillindx++;
				  if(ghostKillindx < ghostKillArr.length){
					  table1.addActor(ghostKillArr[ghostKillindx]);
				  }else{
					  ghostKill = false;
					  Action completeAction = new Action() {
							public boolean act(float delta) {
								for(int i = 0; i < pieceArr.length; i++){
							    	 pieceArr[i].setTouchable(Touchable.enabled);
						    	 }
							  return true; 
							}
					  };
					  ghostKillArr[ghostKillArr.length-1].addAction(Actions.sequence(Actions.parallel(Actions.moveTo(AssetsHelper.convertWidth(192), AssetsHelper.convertHeight(400), 1.5f), Actions.fadeOut(2f)), completeAction));
					  
					  
				  }
			 }
		}
		// Every 6 frames visibility moves V1 to V3 to V5 and back to V1.
		if(vanishSet){
			vanishindx++;
			if(vanishindx%6 == 0){
				if(V1Image.isVisible()){
					V1Image.setVisible(false);
					V3Image.setVisible(true);
				}else if(V3Image.isVisible()){
					V3Image.setVisible(false);
					V5Image.setVisible(true);
				}else{
					V5Image.setVisible(false);
					V1Image.setVisible(true);
				}
			}
			
			// At the 100th frame, the V images, doll eyes and eyes are removed, and the kill
			// animation begins with ghostKillArr[ghostKillindx], which is still 0 at this point.
			if(vanishindx == 100){
				vanishSet = false;
				game.stopSound(game.BlastingSound);
				table1.removeActor(V1Image);
				table1.removeActor(V3Image);
				table1.removeActor(V5Image);
				table1.removeActor(DollEyeCloseImage);
				table1.removeActor(EyesImage);
				
				table1.addActor(ghostKillArr[ghostKillindx]);
				ghostKill = true;
			}
			 
		}
		
		// Calls removeChains once, at frame 100. dollindx keeps counting afterwards but never
		// equals 100 again.
		if(dollSet){
			dollindx++;
			if(dollindx == 100){
				removeChains();
			}
			
		}
		// Every 10 frames the next effect frame is shown. The first pass starts at index 1 and
		// wraps at frame 70. On a wrap the index resets to 0 without adding a frame, so each later
		// pass takes 80 frames. The fourth wrap, at frame 70 + 3×80 = 310, calls showGhostAttack.
		if(ghostSet){
			ghostindx++;
			if(ghostindx > 0){
				 if(ghostindx == 1)
					 table1.addActor(EffectArr[effectindx]);
				  
				 if(ghostindx%10 ==0){	
					 table1.removeActor(EffectArr[effectindx]);
					 effectindx++;
					 if(effectindx < EffectArr.length){
						 table1.addActor(EffectArr[effectindx]);
					 }else{
						 repeat++;
						 if(repeat < 4){
							 effectindx = 0; 
						 }else{
							 ghostSet = false;
							 game.stopSound(game.LighteningSound);
							 showGhostAttack();
						 }	 
					 }	 
				  }
			}
		}
		// Both images flip together every 10 frames, and because only one starts visible, they
		// alternate.
		if(WeaponSet){
			Weaponindx++;
			if(Weaponindx%10 == 0){
			 WeaponImage.setVisible(!WeaponImage.isVisible());
			 Weapon1Image.setVisible(!Weapon1Image.isVisible());
			}
			
		}
		
		}
		
		// Shared book page-flip animation. Every 3 frames it hides the current flip frame and
		// steps the index in the chosen direction. While the index stays between 1 and 6, it shows
		// that frame; when it leaves that range, it finishes the turn.
		if(game.pageflipSet){ //Pageflip
    		game.pageflipVr += 1;
			if(game.pageflipVr%3 == 0){
				game.pageFlipArray[game.pageflipindx].setVisible(false);
				
				if(game.pageflipDir == "Right"){
					game.pageflipindx += 1;
				}else{
					game.pageflipindx -= 1;
				}
				if(game.pageflipindx < 7 && game.pageflipindx > 0){
					game.pageFlipArray[game.pageflipindx].setVisible(true);
				}else{ 
					System.out.println("pageindx "+ game.pageindx);
					
					// The turn is finished from pageindx. Turning right from 3 hides page 1, shows
					// page 3, and sets pageindx to 4. Turning left from 3 hides page 4, shows page
					// 2, and sets pageindx to 2.
					if(game.pageflipDir == "Right"){
						if(game.pageindx > 1){
							game.bookPageArray[game.pageindx-2].setVisible(false);
						}
					}else{
						if(game.pageindx < 28){
							game.bookPageArray[game.pageindx+1].setVisible(false);
						}
						
					}
					if(game.pageflipDir == "Right"){
						game.Blankpage_LeftImage.setVisible(true);
					}
					
					game.pageflipSet = false;
					game.pageFlipGroup.setVisible(false);		
					
					if(game.pageflipDir == "Right"){
						 game.bookPageArray[game.pageindx].setVisible(true);
					}else{
						 game.bookPageArray[game.pageindx-1].setVisible(true);
					}
					
					if(game.pageflipDir == "Right"){
						game.pageindx +=1;
					}else{
						game.pageindx -=1;
					} 
					
					// Both arrows are enabled again only after the turn has fully finished.
					game.RightArrowImage.setTouchable(Touchable.enabled);
					game.LeftArrowImage.setTouchable(Touchable.enabled);
					
				}
			}	
    	}
    	
    	 // Every 6 frames each hint button image flips its own visibility.
    	 if(game.freeHintSet){
    		 game.freeHintindx += 1;
    		 if(game.freeHintindx%6 == 0){
     			game.HintsBtnGameImage.setVisible(game.HintsBtnGameImage.isVisible() == false? true : false);
     			game.HintsBtnGlowImage.setVisible(game.HintsBtnGlowImage.isVisible() == false? true : false);
     		 }
    	 }
	}

	@Override
	public void resize(int width, int height) {	}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	/**
	 * Releases only the stage. The textures come from AssetsHelper and are not disposed here.
	 */
	@Override
	public void dispose() {
		ui.dispose();
	}
}
