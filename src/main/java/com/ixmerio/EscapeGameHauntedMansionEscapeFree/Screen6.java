/*
 * Builds a scene2d room screen once, on its first show, and picks one of two layouts from the
 * saved "doll" and "SkullHead" data. Touch listeners on overlay images switch to screen10 or
 * screen11, open a zoomed spider overlay (table1), re-enter this screen in the bat room layout, or
 * start the next level. Placing the selected skull head from the inventory on the spider saves
 * "SkullHead" as "used" and slides away screenImage to reveal the bat room entrance.
 * boxGameComplete and batGameComplete only raise flags; render acts on them on the next frame, and
 * it also steps the game's shared animation counters.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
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

public class Screen6 implements Screen {

	EscapeGameHauntedMansionEscapeFree game;
	private Texture scene6BgTexture,scene61BgTexture;
	private TextureRegion spiderZoomTexture,spiderHeadSmallTexture,batGameSmallTexture,spiderHeadBigTexture,screenTexture,GraviyardDollTexture;
	private Image scene6BgImage,scene61BgImage,spiderBgImage;
	private Image spiderZoomImage,spiderHeadSmallImage,spiderHeadBig1Image,spiderHeadBig2Image,batGameSmallImage,boxGameImage,screenImage,batRoomImage,stepRoomImage,SkullHeadImage,spiderSmallImage,spiderBodyImage; 
	private Image SettingsBtnImage,Key4Image,GraviyardDollImage,DollEyeImage;
	public Stage ui;
	private Texture transTexture,SemiTransTexture;
	private Table table1,table2,table3,table4,table5,table6;
	public int cookieCount = 4;
	
	
	private Image CupboardCodeArr[];

	
	private Label CupboardCodeText,noSignText;
	
	private Image KeyboardArray[][] = new Image[17][2];
	private Image GreasePieceArr[];
	private int GreasePieceRemovArr[];
	private String pianoArray[] = new String[17];
	
	private String pianoEnterString = "";
	private String pianoString = "JINGLE BELL";
	
	/**
	 * Guards show so the stage and its listeners are built only once; later calls to show reuse
	 * the same ui.
	 */
	private Boolean initSet = false;
	/**
	 * Raised before this screen is shown again, or before the next level loads; show consumes it
	 * by calling batRoomHndlr, which clears it.
	 */
	private Boolean batRoomSet = false;
	/**
	 * Raised by the completion callbacks and polled by render, which clears each flag before
	 * adding the matching inventory item.
	 */
	private Boolean spiderHeadGet = false;
	private Boolean GraviyardDollGet = false;
	private Boolean CardSet = false;
	private Boolean DrillingSet = false;
	private int codeindx = 0;
	private int lockerindx = 0;
	private int Drillingindx = 0,DrillingArrindx = 0,Drillrptindx = 0;
	private int codeArray[] = new int[10];
	private int codegenertArray[] = {4,8,2,9};
	private int lockerArray[] = new int[4];
	private int lockergenertArray[] = {3,1,2,2};
	private Label lockerDigitArray[] = new Label[4];
	private Group LockerNumberArr[] = new Group[4];
	
	public Screen6 (EscapeGameHauntedMansionEscapeFree gam)
	{
		
		this.game = gam;

	}

	@Override
	public void show() {
	
		game.curRoom = "Screen6";
		
		System.out.println("createScene");
		
		if(!initSet){
		
		initSet = true;
		
		SettingsBtnImage = new Image(game.SettingsBtnTexture);
		
		CreateScene();
		// The shared transition actor is added once here; every show then passes it to
		// game.showScreen.
		ui.addActor(game.CaveWayArray[6]);
		game.ShowSettings(SettingsBtnImage,ui);
		game.SaveData("currentScreen",game.curRoom);
		
		}
		
		// True when batRoomImage re-entered this same screen, so the first layout is swapped for
		// the bat room layout.
		if(batRoomSet)
		batRoomHndlr();
		
		// Shared actors are re-added on every show because other screens may have taken them;
		// scene2d's addActor removes an actor from its previous parent and puts it on top.
		ui.addActor(game.inventoryTable);
		ui.addActor(game.MailHelpBtnImage);
		
		game.showScreen(game.CaveWayArray[6]);
		
		Gdx.input.setInputProcessor(ui);
	}
	
private void CreateScene()
{

	scene6BgTexture = AssetsHelper.scene6BgTexture;
	scene61BgTexture = AssetsHelper.scene61BgTexture;
	spiderZoomTexture = AssetsHelper.scene6.findRegion("01",-1);
	spiderHeadSmallTexture = AssetsHelper.scene6.findRegion("02",-1);
	batGameSmallTexture = AssetsHelper.scene6.findRegion("03",-1);
	spiderHeadBigTexture = AssetsHelper.scene6.findRegion("04",-1);
	screenTexture = AssetsHelper.scene6.findRegion("05",-1);
	transTexture = AssetsHelper.ArrowRightTexture;
	GraviyardDollTexture = AssetsHelper.scene11.findRegion("GraviyardDoll",-1);
	SemiTransTexture = AssetsHelper.SemiTransTexture;
	
	// StretchViewport maps the fixed assumed size onto any window. The Back key still reaches
	// super.keyDown after the menu opens.
	ui = new Stage(new StretchViewport(AssetsHelper.assumedWidth,AssetsHelper.assumedHeight)){
		
		// Back key opens the menu options
		@Override
		public boolean keyDown(int keyCode)
		{
			if (keyCode == Keys.BACK) {

				game.showMenuOptions();

			}
			return super.keyDown(keyCode);
		}
		
	};
	
	
	System.out.println("assumedWidth: "+AssetsHelper.assumedWidth+" assumedHeight "+AssetsHelper.assumedHeight);
	
	Gdx.input.setInputProcessor(ui);
	
	
	scene61BgImage = new Image(scene61BgTexture);
	scene61BgImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
	
	// Created outside the branch because its listener below is attached in both layouts, and
	// batRoomHndlr may add it later.
	stepRoomImage = new Image(transTexture);
	stepRoomImage.setBounds(AssetsHelper.convertWidth(130), AssetsHelper.convertHeight(180), AssetsHelper.convertWidth(160), AssetsHelper.convertHeight(120));
	
	
	if(game.CheckData("doll","")){
		
		scene6BgImage = new Image(scene6BgTexture);
		scene6BgImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
		ui.addActor(scene6BgImage);
		
		
		spiderHeadSmallImage = new Image(spiderHeadSmallTexture);
		spiderHeadSmallImage.setPosition(AssetsHelper.convertWidth(366), AssetsHelper.convertHeight(130));
		
		batRoomImage = new Image(transTexture);
		batRoomImage.setBounds(AssetsHelper.convertWidth(130), AssetsHelper.convertHeight(180), AssetsHelper.convertWidth(160), AssetsHelper.convertHeight(120));
		
		// screenImage appears only until the skull head has been used; the link to screen10 also
		// depends on the SkullHead data.
		if(!game.CheckData("SkullHead", "used")){
			
			screenImage = new Image(screenTexture);
			screenImage.setPosition(AssetsHelper.convertWidth(108), AssetsHelper.convertHeight(168));
			ui.addActor(screenImage);
			
			if(game.CheckData("SkullHead", "")){
				
			boxGameImage = new Image(transTexture);
			boxGameImage.setBounds(AssetsHelper.convertWidth(280), AssetsHelper.convertHeight(130), AssetsHelper.convertWidth(80), AssetsHelper.convertHeight(90));
			ui.addActor(boxGameImage);
			
			boxGameImage.addListener(new InputListener() {

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
					game.playSound(game.RoomSwitchSound);
					// Raises the transition actor to z-index 30 so it draws above the room during
					// the change. Returning false leaves the touch unclaimed, so this listener
					// gets no later events for it.
					game.CaveWayArray[6].setZIndex(30);
					game.changeScreen(game.screen10,game.CaveWayArray[6]);
					return false;
				}
			});
			
			}
		}
		
		
		spiderSmallImage = new Image(transTexture);
		spiderSmallImage.setBounds(AssetsHelper.convertWidth(340), AssetsHelper.convertHeight(70), AssetsHelper.convertWidth(80), AssetsHelper.convertHeight(90));
		ui.addActor(spiderSmallImage);
		
		
		// These three images are built now but stay off the stage until boxGameComplete,
		// batGameComplete or batRoomHndlr adds them.
		spiderHeadBig1Image = new Image(spiderHeadBigTexture);
		
		spiderHeadBig1Image.setPosition(AssetsHelper.convertWidth(310), AssetsHelper.convertHeight(170));
		
		spiderHeadBig1Image.setScale(0.4f, 0.4f);
		
		GraviyardDollImage = new Image(GraviyardDollTexture);
		GraviyardDollImage.setPosition(AssetsHelper.convertWidth(254), AssetsHelper.convertHeight(220));
		GraviyardDollImage.setScale(0.6f, 0.6f);
		
		
		batGameSmallImage = new Image(batGameSmallTexture);
		batGameSmallImage.setPosition(AssetsHelper.convertWidth(200), AssetsHelper.convertHeight(203));
		
		// table1 must exist before the spiderSmallImage listener can add it to the stage.
		spiderZoom();
		
		
		batGameSmallImage.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				game.playSound(game.RoomSwitchSound);
				game.CaveWayArray[6].setZIndex(30);
				game.changeScreen(game.screen11,game.CaveWayArray[6]);
				
				return false;
			}
		});
		
		
		spiderSmallImage.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				spiderClickHndlr();
				
				return false;
			}
		});
		
		
		batRoomImage.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				game.playSound(game.RoomSwitchSound);
				game.CaveWayArray[6].setZIndex(30);
				batRoomSet = true;
				// Switches to this same screen with batRoomSet raised, so show runs batRoomHndlr
				// and the room changes layout.
				game.changeScreen(game.screen6,game.CaveWayArray[6]);
				
				return false;
			}
		});
		
	}else{
		
		ui.addActor(scene61BgImage);
		
		ui.addActor(stepRoomImage);
	}
	
	
stepRoomImage.addListener(new InputListener() {

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		
		game.playSound(game.RoomSwitchSound);
		batRoomSet = true;
		// loadNextLevel disposes ui, so nothing on this stage should be used after this call.
		loadNextLevel();
		
		return false;
	}
});


// The hint button uses video index 9 in this layout; batRoomHndlr changes it to 10.
game.ZoomString = "FrameHint";
game.vidindx = 9; 
ui.addActor(game.HintsBtnGroup);
game.resetHintTimer();
game.startHintTimer();

// When a save shows the skull head already used, the first layout is skipped and the bat room is
// shown at once.
if(game.CheckData("SkullHead", "used"))
batRoomHndlr();
	
}

/**
 * Removes the first layout's actors and shows the second background. Then it adds the doll game
 * link or the exit arrow, depending on the saved doll data.
 */
public void batRoomHndlr(){
	
	batRoomSet = false;
	ui.getRoot().removeActor(scene6BgImage);
	ui.getRoot().removeActor(boxGameImage);
	ui.getRoot().removeActor(spiderSmallImage);
	ui.getRoot().removeActor(batRoomImage);
	ui.addActor(scene61BgImage);
	
	
	if(game.CheckData("doll","")){
		ui.addActor(batGameSmallImage);
	}else{
		
		ui.addActor(stepRoomImage);
	}
	
	// scene61BgImage was just added on top, so the shared controls are raised to z-index 30 to
	// stay above it.
	game.inventoryTable.setZIndex(30);
	game.HintsBtnGroup.setZIndex(30);
	SettingsBtnImage.setZIndex(30);
	game.MailHelpBtnImage.setZIndex(30);
	game.ZoomString = "FrameHint";
	game.vidindx = 10; 
}

/**
 * Disables the bat game link and shows the doll. The inventory addition is left to render through
 * GraviyardDollGet.
 */
public void batGameComplete(){
	
	batGameSmallImage.setTouchable(null);
	GraviyardDollGet = true;
	ui.addActor(GraviyardDollImage);
	
}

public void boxGameComplete(){
	
	spiderHeadGet = true;
	ui.getRoot().removeActor(boxGameImage);
	ui.addActor(spiderHeadBig1Image);
	
}

/**
 * Moves screenImage down to y 40 over 1 s, fades it out over 0.7 s, then swaps it for
 * batRoomImage. The final action returns true, so it runs once and the sequence ends.
 */
public void removeScreen(){
	
	game.playSound(game.ClothFallingSound);
	
	Action completeAction = new Action() {

		@Override
		public boolean act(float delta) {
			
				ui.getRoot().removeActor(screenImage);
				
				ui.addActor(batRoomImage);
			
			return true;
		}
	};
	
	// Slide the screen down, fade it out, then reveal the bat room entrance
	screenImage.addAction(Actions.sequence(Actions.moveTo(AssetsHelper.convertWidth(108), AssetsHelper.convertHeight(40), 1.0f),Actions.fadeOut(0.7f),completeAction));
}

private void spiderClickHndlr()
{
	game.playSound(game.buttonClickSound);
	
	ui.addActor(table1);
	// fadeOut(0) sets the alpha to zero at once, so each opening fades in from clear over 0.5 s,
	// even after an earlier close left alpha at zero.
	table1.addAction(Actions.sequence(Actions.fadeOut(0.0f),Actions.parallel(Actions.fadeIn(0.5f))));
	game.inventoryTable.setZIndex(30);
	
}

private void spiderZoom()
{
	
	table1 = new Table();
	table1.setTransform(true);
	
	spiderBgImage = new Image(SemiTransTexture);
	// A semi-transparent backdrop covering the full 480 x 320 virtual area; a touch on it closes
	// the overlay.
	spiderBgImage.setBounds(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0), AssetsHelper.convertWidth(480), AssetsHelper.convertHeight(320));
	table1.addActor(spiderBgImage);
	
	
	spiderZoomImage = new Image(spiderZoomTexture);
	spiderZoomImage.setPosition(AssetsHelper.convertWidth(180), AssetsHelper.convertHeight(60));
	table1.addActor(spiderZoomImage);
	
	spiderHeadBig2Image = new Image(spiderHeadBigTexture);
	spiderHeadBig2Image.setPosition(AssetsHelper.convertWidth(260), AssetsHelper.convertHeight(130));
	
	// Before the skull head is used, the spider takes the drop; afterwards the overlay just shows
	// the head already in place.
	if(!game.CheckData("SkullHead", "used")){
	
	spiderZoomImage.addListener(new InputListener(){
		
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			
				// Placing the selected skull head on the spider
				if(game.inventorySelectObj1 == game.SkullHeadInventoryImage)
				{
					game.removeFromInventory(game.SkullHeadInventoryImage);
					// The save comes first, so a restart after this point starts in the bat room
					// layout.
					game.SaveData("SkullHead", "used");
					table1.addActor(spiderHeadBig2Image);
					ui.addActor(spiderHeadSmallImage);
					ui.getRoot().removeActor(table1);
					removeScreen();
				}

			
			return false;
		}
		
	});
	
	}else{
		
		table1.addActor(spiderHeadBig2Image);
	}
	
	spiderBgImage.addListener(new InputListener() {
		
		
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			
		
			Action completeAction = new Action() {
				
				@Override
				public boolean act(float delta) {

					ui.getRoot().removeActor(table1);
					return true;
				}
			};
			// After the 0.5 s fade, table1 is removed from the stage so spiderClickHndlr can add
			// it again next time.
			table1.addAction(Actions.sequence(Actions.parallel(Actions.fadeOut(0.5f)),completeAction));
			
			return false;
		}
	});
	
}

/**
 * Sets Level7, switches to the loading screen and starts loading. It then disposes this stage, the
 * screen10 and screen11 stages where their ui exists, and two sounds.
 */
public void loadNextLevel(){
	
	game.currentLevel = "Level7";
	game.setScreen(game.loadingScreen);
	game.currentScreen = game.screen17;
	game.loadingScreen.loadCurrentLevel();
	dispose();
	
	if(game.screen10.ui != null) game.screen10.dispose();
	if(game.screen11.ui != null) game.screen11.dispose();
	game.disposeSound(game.batCoughtSound);
	game.disposeSound(game.ChathanCoughtSound);
}

/**
 * Makes a new inventory icon and a selected-state overlay; the overlay ignores touches, and
 * touching the icon selects it as slot 1. The saved state becomes "present".
 */
public void addspiderHead(Image img){
	
game.SkullHeadInventoryImage = new Image(game.SkullHeadInventoryTexture);
	
	game.SkullInvntorySelectedImage = new Image(game.SkullInvntorySelectedTexture);
	game.SkullInvntorySelectedImage.setTouchable(null);
	
	
	game.SkullHeadInventoryImage.addListener(new InputListener(){
		
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			
			game.selectInventory(game.SkullHeadInventoryImage,game.SkullInvntorySelectedImage,1);
			
			return false;
		}
	});
	
	game.addToInventory(img,game.SkullHeadInventoryImage, game.SkullInvntorySelectedImage,AssetsHelper.convertWidth(4),AssetsHelper.convertHeight(2));
	
	game.SaveData("SkullHead","present");
}


/**
 * Same steps as addspiderHead, but for the doll inventory icon and the "doll" save key.
 */
public void addDoll(Image img){
	
	game.DollInventoryImage = new Image(game.DollInventoryTexture);
		
		game.DollInventorySelectedImage = new Image(game.DollInventorySelectedTexture);
		game.DollInventorySelectedImage.setTouchable(null);
		
		
		game.DollInventoryImage.addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				game.selectInventory(game.DollInventoryImage,game.DollInventorySelectedImage,1);
				
				return false;
			}
		});
		
			
		game.addToInventory(img,game.DollInventoryImage, game.DollInventorySelectedImage,AssetsHelper.convertWidth(4),AssetsHelper.convertHeight(2));
		
		game.SaveData("doll","present");
	

}



	@Override
	public void render(float delta) {
	
		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Caps the step at 1/30 s so a long frame cannot jump actions forward.
		ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		ui.draw();
		
		
		// A frame counter drives the istar animation. Example with istarTime 5 and an array length
		// of 3: frame 0 shows it, frames 5 and 10 replace it, and frame 15 removes it and stops.
		if(game.istarSet){
			if(game.istarVar % game.istarTime == 0){
				if(game.istarVar == 0){
					
					game.showistarAnimation();
					
				}else if(game.istarVar / game.istarTime < game.istarArray.length){
					
					game.removeistarAnimation();
					game.showistarAnimation();
					
				}else if(game.istarVar / game.istarTime == game.istarArray.length){
					
					game.removeistarAnimation();
					game.istarSet = false;
				}
				
			}
			game.istarVar++;
		}
		
		
		
		// Inventory additions are deferred to the render loop
		if(spiderHeadGet){
			
			spiderHeadGet = false;
			addspiderHead(spiderHeadBig1Image);
		}
		
		if(GraviyardDollGet){
			
			GraviyardDollGet = false;
			addDoll(GraviyardDollImage);
			
			Action completeAction = new Action() {

				@Override
				public boolean act(float delta) {
					
						ui.getRoot().removeActor(batGameSmallImage);
						
						ui.addActor(stepRoomImage);
					
					return true;
				}
			};
			
			// The bat game image fades in over 2 s, then out over 1 s, and is then replaced by the
			// exit arrow that leads to the next level.
			batGameSmallImage.addAction(Actions.sequence(Actions.fadeIn(2.0f),Actions.fadeOut(1.0f),completeAction));
		}
		
		// Every third frame it hides the current flip frame and steps the index. Once the index
		// reaches 7 or 0, the flip ends: the old page is hidden, the new page is shown, pageindx
		// moves one step and the arrows take touches again.
		if (game.pageflipSet) {
			game.pageflipVr++;
			if (game.pageflipVr % 3 == 0) {

				game.pageFlipArray[game.pageflipindx].setVisible(false);

				if (game.pageflipDir == "Right")
					game.pageflipindx++;
				else
					game.pageflipindx--;

				if (game.pageflipindx >= 7
						|| game.pageflipindx <= 0) {
					
					System.out.println("pageindx "+game.pageindx);

					if (game.pageflipDir == "Right") {
						if (game.pageindx > 1)
							game.bookPageArray[game.pageindx - 2]
									.setVisible(false);
					} else {
						if (game.pageindx < 28)
							game.bookPageArray[game.pageindx + 1]
									.setVisible(false);
					}

					if (game.pageflipDir == "Right")
						game.Blankpage_LeftImage.setVisible(true);

					game.pageflipSet = false;
					game.pageFlipGroup.setVisible(false);

					if (game.pageflipDir == "Right"){
						game.bookPageArray[game.pageindx].setVisible(true);
					}
					else{
						game.bookPageArray[game.pageindx - 1].setVisible(true);
					}
					

					if (game.pageflipDir == "Right")
						game.pageindx++;
					else
						game.pageindx--;

					game.RightArrowImage.setTouchable(Touchable.enabled);
					game.LeftArrowImage.setTouchable(Touchable.enabled);
				} else {
					game.pageFlipArray[game.pageflipindx].setVisible(true);
				}

			}
		}
		
		// Every sixth frame both hint button images switch visibility, so if one starts hidden
		// they blink in turn.
		if(game.freeHintSet){
			
			game.freeHintindx++;
			if(game.freeHintindx % 6 == 0){
				game.HintsBtnGameImage.setVisible(!game.HintsBtnGameImage.isVisible());
				game.HintsBtnGlowImage.setVisible(game.HintsBtnGlowImage.isVisible() ? false : true);
			}
		}
			
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void dispose() {
		// Only the stage is disposed; the textures and regions come from AssetsHelper and are left
		// alone.
		ui.dispose();

	}

}
