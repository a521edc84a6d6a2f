/*
 * Builds and runs a libGDX room screen whose scene is created once, on the first show, around a
 * 3x3 sliding-tile puzzle that must be solved before the exit region to screen13 is put on the
 * stage. Tapping the small puzzle image opens a zoomed table of eight tiles and one empty cell.
 * Each swipe on a tile becomes a direction, which is checked against the grid edges and the empty
 * cell, then applied to the layout array and animated. When the layout matches the solved order,
 * the hidden centre tile fades in and the puzzle is removed. A saved flag then makes later builds
 * skip the puzzle. Each frame also advances shared animations that are driven by frame counters on
 * the game object.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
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

import java.util.Random;

public class Screen17 implements Screen{
	EscapeGameHauntedMansionEscapeFree game;
	private Image  scene5BgImage, patternSmallImage, tableAreaImage, topImage, topBgImage, weaponImage, stepsImage, tableImage;
	private Table table1, table2, table3, table4, table5, table6;
	
	private Texture scene5BgTexture, CurrencyGameBgTexture, SemiTransTexture, transTexture;
	private Image[][] KeyboardArray = new Image[17][2];
	private String[] pianoArray = new String[17];
	private String pianoEnterString = "", pianoString = "JINGLE BELL";
	private Image HelpIconImage, pattern1Image, pattern2Image, pattern3Image, pattern4Image, pattern5Image, pattern6Image, pattern7Image, pattern8Image, pattern9Image;
	private TextureRegion pattern1Texture, pattern2Texture, pattern3Texture, pattern4Texture, pattern5Texture, pattern6Texture, pattern7Texture, pattern8Texture, pattern9Texture, patternSmallTexture, topZoomTexture, topBricksTexture, weaponTexture ;
	private Image CurrencyGameBgImage, mirrorImage;
	private Image mirrorBreakImage;
	private Image mirrorAreaImage, doorImage;
	private Image topBricksImage, tableZoomImage, SettingsBtnImage, tableBgImage;
	private Group patternGroup, tableGroup;
	private Label noSignText;
	private Image[] BloodArray, CupboardCodeArr;
	private Label CupboardCodeText;
	/**
	 * Set on the first show so the stage, puzzle and listeners are built only once; later shows
	 * only re-add the shared overlays.
	 */
	private Boolean initSet = false;
	private Boolean skullGroupSet = false, mirrorBreak=false, killingHmrSet = false; 
	private Boolean CardSet = false, DrillingSet=false;
	private int skullGroupindx=0;
	private int bloodindx=0;
	private float painty=0;
	private int[] GreasePieceRemovArr;
	private int DrillingArrindx=0, Drillrptindx=0;
	private int[] codeArray = new int[10],codegenertArray={4,8,2,9};
	private Group[] LockerNumberArr = new Group[4];
	private int[] lockerArray=new int[4];
	private Label[] lockerDigitArray = new Label[4];
	private int[] lockergenertArray={3,1,2,2};
	private String dragDir;
	/**
	 * Touch-down and touch-up coordinates are stored by a tile's listener and compared by
	 * getDirection to classify the swipe.
	 */
	private float initX, initY, finalX, finalY;
	
	/**
	 * Current puzzle layout: slot i is drawn at column i%3 and row i/3, and the null entry marks
	 * the empty cell that tiles slide into.
	 */
	private Image[] currencyObjArray = new Image[9];
	/**
	 * Copy of the layout taken right after shuffling; resetPattern restores it each time the
	 * puzzle is reopened, so the same starting arrangement comes back.
	 */
	private Image[] currencyObj1Array = new Image[9];
	/**
	 * Solved order that checkGameComplete compares against; slot 4 is null, so the empty cell must
	 * end in the centre.
	 */
	private Image[] defaultObjArray = new Image[9];
	/**
	 * Grid slot of the tile being moved; validateDirection finds it before slideObjHndlr reads it,
	 * and it stays -1 until the first swipe.
	 */
	private int slideindx = -1;

	public int cookieCount = 4;
	
	
	public Stage ui;
	public Screen17(EscapeGameHauntedMansionEscapeFree game){
		this.game = game;
	}

	@Override
	public void show() {
		// Set first so that the saved current screen and the simplified-room lookup in
		// patternClickHndlr both use this screen's name.
		game.curRoom = "Screen17";
	
		System.out.println("createScene");
		
		if(!initSet){
			initSet = true;
			SettingsBtnImage = new Image(game.SettingsBtnTexture);
			CreateScene();
			ui.addActor(game.CaveWayArray[17]);
			game.ShowSettings(SettingsBtnImage, ui);
			game.SaveData("currentScreen" , game.curRoom);
		}
		// A scene2d actor has only one parent, so the shared overlays are re-added on every show
		// to bring them onto this stage.
		ui.addActor(game.inventoryTable);
		ui.addActor(game.HintsBtnGroup);
		ui.addActor(game.MailHelpBtnImage);
		game.showScreen(game.CaveWayArray[17]);
		// Input is pointed back at this stage on every show, not only when the scene is built.
		Gdx.input.setInputProcessor(ui);
		game.resetHintTimer();
		game.startHintTimer();
		game.disableBuy2();
	}

	
	private void CreateScene(){
		scene5BgTexture = AssetsHelper.scene5BgTexture;
		pattern1Texture = AssetsHelper.scene5.findRegion("00001", -1);
		pattern2Texture = AssetsHelper.scene5.findRegion("00002", -1);
		pattern3Texture = AssetsHelper.scene5.findRegion("00003", -1);
		pattern4Texture = AssetsHelper.scene5.findRegion("00004", -1);
		pattern5Texture = AssetsHelper.scene5.findRegion("00005", -1);
		pattern6Texture = AssetsHelper.scene5.findRegion("00006", -1);
		pattern7Texture = AssetsHelper.scene5.findRegion("00007", -1);
		pattern8Texture = AssetsHelper.scene5.findRegion("00008", -1);
		pattern9Texture = AssetsHelper.scene5.findRegion("00009", -1);
		patternSmallTexture = AssetsHelper.scene5.findRegion("02", -1);
		topZoomTexture = AssetsHelper.scene5.findRegion("03", -1);
		topBricksTexture = AssetsHelper.scene5.findRegion("04", -1);
		weaponTexture = AssetsHelper.scene5.findRegion("05", -1);
		
		CurrencyGameBgTexture = AssetsHelper.CurrencyGameBgTexture;
		transTexture = AssetsHelper.ArrowRightTexture;
		SemiTransTexture = AssetsHelper.SemiTransTexture;
		
		// StretchViewport scales the fixed design size to the window; the keyDown override opens
		// the menu on the back key and still passes the key on to the stage.
		ui = new Stage(new StretchViewport(AssetsHelper.assumedWidth, AssetsHelper.assumedHeight)){
			@Override
			public boolean keyDown(int keyCode) {
				if (keyCode == Keys.BACK) {
					game.showMenuOptions();
				}  
				return super.keyDown(keyCode);
			}
		};
		System.out.println("assumedWidth: "+AssetsHelper.assumedWidth+" assumedHeight "+AssetsHelper.assumedHeight);
		
		Gdx.input.setInputProcessor(ui);
		
		
		scene5BgImage = new Image(scene5BgTexture);
		scene5BgImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
		ui.addActor(scene5BgImage);
		
		// Tap region that leads to screen13; it reaches the stage only in the solved branch below
		// or through GameComplete, so it cannot be tapped while the puzzle is unsolved.
		stepsImage = new Image(transTexture);
		stepsImage.setBounds(AssetsHelper.convertWidth(196), AssetsHelper.convertHeight(98), AssetsHelper.convertWidth(100), AssetsHelper.convertHeight(80));
		
		topImage = new Image(transTexture);
		topImage.setBounds(AssetsHelper.convertWidth(80), AssetsHelper.convertHeight(260), AssetsHelper.convertWidth(100), AssetsHelper.convertHeight(60));
		ui.addActor(topImage);
		
		game.ZoomString = "PatternHint";
		game.vidindx=11;
		// The saved flag picks the layout: unsolved builds the launcher image and zoom table and
		// points hints at the puzzle, while solved shows the exit region at once and switches
		// hints to it.
		if(game.CheckData("patternComplete" , "false")){
			patternSmallImage = new Image(patternSmallTexture);
			patternSmallImage.setPosition(AssetsHelper.convertWidth(200), AssetsHelper.convertHeight(98));
			ui.addActor(patternSmallImage);
			patternZoom();
			patternSmallImage.addListener(new InputListener(){
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					patternClickHndlr();
					return false;
				}}
			);
			game.resetChathanTimer();
		}else{
			ui.addActor(stepsImage);
			game.ZoomString = "Click";
			game.vidindx=12;
		}
		stepsImage.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.playSound(game.RoomSwitchSound);
				// The transition actor is raised above this stage's other actors before the screen
				// change.
				game.CaveWayArray[17].setZIndex(30);
				game.changeScreen(game.screen13,game.CaveWayArray[17]);
				return false;
			}
		}
		);
	}


	public void SimplifyGame(){
		// Replaces the layout with a near-solved one: the top two rows are in solved order and
		// only the bottom row holds pattern9, pattern7, pattern8 instead of 7, 8, 9.
		currencyObjArray = new Image[]{pattern1Image, pattern2Image, pattern3Image, pattern4Image, null, pattern6Image, pattern9Image, pattern7Image, pattern8Image};
		
		for(int i=0;i<currencyObjArray.length;i++){
			System.out.println("currencyObjArray: "+i);
			if(currencyObjArray[i] !=null){
				if(i<3){
					currencyObjArray[i].setTouchable(null);
				}
				// Same placement formula as patternZoom: y works out to -80 per row, so slot 7
				// goes to x=100, y=-160 in design units before conversion.
				currencyObjArray[i].setPosition(AssetsHelper.convertWidth((i%3)*100), AssetsHelper.convertHeight((i/3)*48- (i/3)*128));
			}
		}
	}
	
	public void GameComplete(){
		game.clearChathanTimer();
		// Removes the zoomed puzzle and its launcher, then exposes the exit region; the saved flag
		// makes CreateScene take the solved branch on later builds.
		ui.getRoot().removeActor(table2);
		ui.getRoot().removeActor(patternSmallImage);
		ui.addActor(stepsImage);
		game.ZoomString = "Click";
		game.vidindx=12;
		game.ChathanTimerSet = false;
		game.SaveData("patternComplete" , "true");
	}
	
	private void patternClickHndlr(){
		game.playSound(game.buttonClickSound);
		ui.addActor(table2);
		// fadeOut(0) makes the table transparent at once, so the 0.5 second fade-in starts from
		// invisible even after the close button faded it out.
		table2.addAction(Actions.sequence(Actions.fadeOut(0),Actions.parallel(Actions.fadeIn(0.5f))));
		game.inventoryTable.setZIndex(30);
		// Simplified rooms get the near-solved layout; otherwise the original shuffle is restored,
		// so reopening never reshuffles.
		if(game.SimplifiedSceneGame.contains(game.curRoom)){
			SimplifyGame();
		}else{
			resetPattern();
		}
	}
	
	private void patternZoom(){
		table2 = new Table();
		table2.setTransform(true);
		
		tableBgImage = new Image(SemiTransTexture);
		tableBgImage.setBounds(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0), AssetsHelper.convertWidth(480), AssetsHelper.convertHeight(320));
		table2.addActor(tableBgImage);

		CurrencyGameBgImage = new Image(CurrencyGameBgTexture);
		CurrencyGameBgImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
		table2.addActor(CurrencyGameBgImage);
		
		patternGroup = new Group();
		patternGroup.setPosition(AssetsHelper.convertWidth(50), AssetsHelper.convertHeight(220));
		table2.addActor(patternGroup);
		
		pattern1Image = new Image(pattern1Texture);
		pattern2Image = new Image(pattern2Texture);
		pattern3Image = new Image(pattern3Texture);
		pattern4Image = new Image(pattern4Texture);
		pattern5Image = new Image(pattern5Texture);
		pattern6Image = new Image(pattern6Texture);
		pattern7Image = new Image(pattern7Texture);
		pattern8Image = new Image(pattern8Texture);
		pattern9Image = new Image(pattern9Texture);
		
		// Slot 4 is null, which keeps the centre tile, pattern5, out of play; it is the picture
		// revealed on completion.
		Image[] currencyObjArrayTemp = {pattern1Image, pattern2Image, pattern3Image, pattern4Image, null, pattern6Image, pattern7Image, pattern8Image, pattern9Image};
		currencyObjArray = currencyObjArrayTemp;
		
		// A separate array in the same order, so shuffling currencyObjArray leaves the solved
		// reference unchanged.
		Image[] defaultObjArrayTemp = {pattern1Image, pattern2Image, pattern3Image, pattern4Image, null, pattern6Image, pattern7Image, pattern8Image, pattern9Image};
		defaultObjArray = defaultObjArrayTemp;
		
		// The null is shuffled along with the tiles, so the empty cell can start in any slot.
		shuffleArray(currencyObjArray);
		
		// Copies references into the snapshot used by resetPattern; later moves that reassign
		// currencyObjArray slots leave it unchanged.
		for(int i=0;i<currencyObjArray.length;i++){
			currencyObj1Array[i] = currencyObjArray[i];
		}
		
		for(int i=0;i<currencyObjArray.length;i++){
			System.out.println("currencyObjArray  :  "+currencyObjArray[i]);
			if(currencyObjArray[i] !=null){
				// Row r is placed at y = r*48 - r*128 = -80r, so rows run 0, -80, -160 downward
				// from the group origin at (50, 220); for example, slot 5 sits at x=200, y=-80.
				currencyObjArray[i].setPosition(AssetsHelper.convertWidth((i%3)*100), AssetsHelper.convertHeight((i/3)*48- (i/3)*128));
				patternGroup.addActor(currencyObjArray[i]);
				currencyObjArray[i].addListener(new InputListener()
				{
					// Returning true claims the touch so this listener also gets touchUp, where
					// the swipe is measured; x and y are local to the tile.
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						initX = x;
						initY = y;
						return true;
					}
					
				    public void touchDragged (InputEvent event, float x, float y, int pointer) {
				    }
				    
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						finalX = x;
						finalY = y;
						// The listener actor is the tile itself, which lets the handler find its
						// slot in the layout array.
						slideObjHndlr((Image)event.getListenerActor());
					}
				});		
			}
		}
		
		
		// Placed on the centre cell but hidden and fully transparent; checkGameComplete makes it
		// visible and fades it in.
		pattern5Image.setPosition(AssetsHelper.convertWidth(100), AssetsHelper.convertHeight(-80));
		patternGroup.addActor(pattern5Image);
		pattern5Image.setVisible(false);
		pattern5Image.addAction(Actions.fadeOut(0));

		HelpIconImage = new Image(game.HelpIconTexture);
		HelpIconImage.setPosition(AssetsHelper.convertWidth(2), AssetsHelper.convertHeight(278));
		table2.addActor(HelpIconImage);
		HelpIconImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.showMiniGameHelp();
				return false;
			}
		});
		
		
		game.PopupCloseImage = new Image(game.PopupCloseTexture);
		game.PopupCloseImage.setPosition(AssetsHelper.convertWidth(378), AssetsHelper.convertHeight(278));
		table2.addActor(game.PopupCloseImage);
		game.PopupCloseImage.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.playSound(game.buttonClickSound);
				// Removing the table only after the 0.5 second fade lets the fade play out;
				// patternClickHndlr re-adds the table later.
				Action completeAction = new Action() {
					public boolean act(float delta) {
						ui.getRoot().removeActor(table2);
						return true;
					}
				};
				

				table2.addAction(Actions.sequence(Actions.parallel(Actions.fadeOut(.5f)),completeAction));
				return false;
			}
		}
				);
	}
	
	
	private void resetPattern(){
		for(int i=0;i<currencyObjArray.length;i++){
			// Every slot, the empty one included, is taken back from the snapshot; tiles jump to
			// their cells without animation.
			currencyObjArray[i] = currencyObj1Array[i];
			if(currencyObjArray[i] !=null){
				currencyObjArray[i].setPosition(AssetsHelper.convertWidth((i%3)*100), AssetsHelper.convertHeight((i/3)*48- (i/3)*128));
			}
			System.out.println("Reset Array: "+currencyObjArray[i]);
		}
	}
	
	
	/**
	 * Fisher–Yates shuffle: each step swaps slot i with a random slot from 0 to i, so every order
	 * is equally likely; nine entries take eight swaps.
	 */
	static void shuffleArray(Image[] array)
    {
        Random rnd = new Random();
        for (int i = array.length - 1; i > 0; i--)
        {
          int index = rnd.nextInt(i + 1);
          // Simple swap
          Image a = array[index];
          array[index] = array[i];
          array[i] = a;
         
        }
    }
	
	private void slideObjHndlr(Image image) {
		float tweenx=0, tweeny=0;
		int nextslide = 0;
		// Order matters: getDirection sets dragDir, then validateDirection finds slideindx and
		// checks the edges, and only then is the target slot computed from slideindx.
		dragDir = getDirection();
		if(validateDirection(image)){
			// The == string checks hold because dragDir is always one of the string literals
			// returned by getDirection.
			if(dragDir == "left"){ nextslide = slideindx-1;  tweeny = image.getY();}
			if(dragDir == "right"){ nextslide = slideindx+1;  tweeny = image.getY();}
			// Up targets the row above, which has the lower index because row 0 is drawn at the
			// top; for example, a tile in slot 7 swiped up targets slot 4.
			if(dragDir == "up"){ nextslide = slideindx-3; tweenx = image.getX(); }
			if(dragDir == "down"){ nextslide = slideindx+3; tweenx = image.getX(); }
			
			// A move is taken only into the empty cell, and the slot it leaves becomes the new
			// empty cell.
			if(validateSwipe(image,  nextslide)){
				game.playSound(game.buttonClickSound);
				currencyObjArray[slideindx] = null;
				currencyObjArray[nextslide] = image;
				
				if(dragDir == "left" || dragDir == "right"){
					System.out.println("grtr 5 "+nextslide/4);
					// Only the axis that changes is recomputed from the target slot; the other
					// axis keeps the tile's current coordinate.
					tweenx = AssetsHelper.convertWidth((nextslide%3)*100);
				}else{
					tweeny = AssetsHelper.convertHeight((nextslide/3)*48- (nextslide/3)*128);
				}
				image.addAction(Actions.parallel(Actions.moveTo(tweenx, tweeny, 0.7f, Interpolation.circleOut)));
				checkGameComplete();
			}else{
				System.out.println("Invalid Swipe"+nextslide);
			}
		}else{
			System.out.println(dragDir+" Invalid");
		}
	}
	
	private void checkGameComplete(){
		// Walks the nine slots against the solved order; a mismatch is accepted only when slots 0
		// and 6, or slots 2 and 3, each hold the other's solved tile, and any other mismatch stops
		// the check as unsolved.
		Boolean gameComplete = true;
		for(int i=0;i<defaultObjArray.length;i++){
			if(defaultObjArray[i] != currencyObjArray[i]){
				System.out.println("defaultObjArray i "+i+" : "+defaultObjArray[i]+" "+currencyObjArray[i]);
				if( i==0 && defaultObjArray[6] == currencyObjArray[i] ){//6
					gameComplete = true;
				}else if( i==2 && defaultObjArray[3] == currencyObjArray[i] ){ //3
					gameComplete = true;
				}else if( i==3 && defaultObjArray[2] == currencyObjArray[i] ){ //2
					gameComplete = true;
				}else if( i==6 && defaultObjArray[0] == currencyObjArray[i] ){ //0
					gameComplete = true;
				}else{
					gameComplete = false;
					break;
				}
				
			}
			
		}
		if(gameComplete){
		
			Action completeAction = new Action()
			{
				public boolean act(float delta)
				{
					GameComplete();
					return true;
				}
			};
			pattern5Image.setVisible(true);
			// The second fadeIn runs on an already opaque tile, so it acts as a 1.7 second pause;
			// GameComplete runs 2.7 seconds after the solving move.
			pattern5Image.addAction(Actions.sequence(Actions.fadeIn(1f),Actions.fadeIn(1.7f),completeAction));
			for(int i=0;i<currencyObjArray.length;i++){
				if(currencyObjArray[i] != null){
					currencyObjArray[i].setTouchable(null);
				}
			}
		}
	}
	
	private boolean validateSwipe(Image image, int indx){
		// The index is always in 0..8 here, because validateDirection has already rejected any
		// move off the grid.
		if(currencyObjArray[indx] ==null){
			return true;
		}else{
			return false;
		}
	}
	
	private boolean validateDirection(Image image){
		Boolean defaultResult=true, tlaction = false, trightaction = false, blaction = false, brightaction = false;
		
		for(int i=0;i<currencyObjArray.length;i++){
			if(currencyObjArray[i] == image){
				slideindx = i;
			}
		}
		
		// Moves off the edge of the 3x3 grid are rejected
		if(slideindx <3 && dragDir=="up"){ defaultResult =tlaction ; }
		if(slideindx >5 && dragDir=="down"){defaultResult =blaction;}
		
		// A left move from the first column or a right move from the last would wrap into another
		// row, so both are rejected; for example, slot 3 moved left would otherwise reach slot 2.
		if((slideindx == 0 || slideindx == 3 || slideindx == 6) && dragDir=="left"){ defaultResult =trightaction ; }
		if((slideindx == 2 || slideindx == 5 || slideindx == 8) && dragDir=="right"){defaultResult =brightaction ;}
		
		return defaultResult;
	}
	
	
	private String getDirection(){
		float xmoved, ymoved;
		String xdir="", ydir="", finalDirection="";
		if(initX > finalX){
			xmoved = initX - finalX;
			xdir = "left";
		}else{
			xmoved = finalX - initX;
			xdir = "right";
		}
		if(initY > finalY){
			ymoved = initY - finalY;
			ydir = "down";
		}else{
			ymoved = finalY - initY;
			ydir = "up";
		}
		
		// The axis with more movement wins, and a tie goes to the vertical; a drag of 30 right and
		// 10 down gives right, and a tap with no movement gives up.
		if(xmoved>ymoved){
			finalDirection = xdir;
		}else{
			finalDirection = ydir;
		}
		return finalDirection;
	}
	

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Delta is capped at 1/30 second, so one long frame cannot push the running actions far
		// ahead.
		ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		ui.draw();
		// The shared animations below count frames, not seconds; with an istarTime of 10, frame 0
		// shows the first animation, frames 10, 20 and so on swap it, and at 10 times
		// istarArray.length it is removed and stops.
		if(game.istarSet){
			if(game.istarVar%game.istarTime == 0){
				if(game.istarVar == 0){
					game.showistarAnimation();
				}else if(game.istarVar/game.istarTime < game.istarArray.length){
					game.removeistarAnimation();
					game.showistarAnimation();
				}else if(game.istarVar/game.istarTime == game.istarArray.length){
					game.removeistarAnimation();
					game.istarSet=false;
				}
			}
			game.istarVar++;
		}
		
		if(game.pageflipSet){
			game.pageflipVr++;
			// Every third frame hides the current flip image and steps its index by direction;
			// once the index leaves 1..6 the flip ends, the pages are swapped, pageindx moves by
			// one and both arrows become touchable again.
			if(game.pageflipVr%3 == 0 ){
				game.pageFlipArray[game.pageflipindx].setVisible(false);
				
				if(game.pageflipDir=="Right"){
					game.pageflipindx++;
				}else{
					game.pageflipindx--;
				}
				if(game.pageflipindx <7 && (game.pageflipindx >0)){
					game.pageFlipArray[game.pageflipindx].setVisible(true);
				}else{
					System.out.println( "pageindx "+game.pageindx);
					if(game.pageflipDir=="Right"){
						if(game.pageindx>1){game.bookPageArray[game.pageindx-2].setVisible(false);}
					}else{
						if(game.pageindx<28){game.bookPageArray[game.pageindx+1].setVisible(false);}
					}
					if(game.pageflipDir=="Right"){
						game.Blankpage_LeftImage.setVisible(true);
					}
					game.pageflipSet=false;
					game.pageFlipGroup.setVisible(false);
					if(game.pageflipDir=="Right"){
						game.bookPageArray[game.pageindx].setVisible(true);
					}else{
						game.bookPageArray[game.pageindx-1].setVisible(true);
					}
					if(game.pageflipDir=="Right"){
						game.pageindx++;
					}else{
						game.pageindx--;
					}
					
					
					game.RightArrowImage.setTouchable(Touchable.enabled);
					game.LeftArrowImage.setTouchable(Touchable.enabled);
				}
			}
		}
		if(game.freeHintSet){
			game.freeHintindx++;
			// Every sixth frame toggles the visibility of both hint button images while free-hint
			// mode is on.
			if(game.freeHintindx%6 == 0 ){
				game.HintsBtnGameImage.setVisible(game.HintsBtnGameImage.isVisible()?false:true);
				game.HintsBtnGlowImage.setVisible(game.HintsBtnGlowImage.isVisible()?false:true);
			}
		}
		
	}

	@Override
	public void hide() {
	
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
	public void dispose() {
		// Only the stage is disposed here; the textures come from AssetsHelper and are not
		// released by this screen.
		ui.dispose();
		
	}
}
