/*
 * Runs a timed mini game in which obstacles of five types appear and fall, and surviving long
 * enough shows an arrow to the next level. show() builds the stage once through CreateScene().
 * While gamePause is false, render() then drives each frame: it spawns obstacles through
 * createObstacle(), advances their frame and blast animations, reveals timer needles and calls
 * GameComplete() after 4000 unpaused frames. Tapping an obstacle removes it and starts a blast,
 * which resets the crack count. An untapped obstacle triggers showScreenCrack(), and two cracks
 * with no blast between them send the game to screen17. Obstacle and blast state live in parallel
 * arrays whose first objCount or blastIndx entries are live and which are compacted on every
 * removal.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.Arrays;

public class Screen13 implements Screen  {
	/**
	 * initSet makes show() build the stage only on the first call; gameComplete stops a late crack
	 * from counting once the mini game is won.
	 */
	private Boolean initSet = false,gameComplete = false;
	/**
	 * While true, render() still acts and draws the stage but stops spawning, timers and
	 * animation; within this class only CreateScene() sets it back to false.
	 */
	public Boolean gamePause = true;
	EscapeGameHauntedMansionEscapeFree game;
	private float heightVar,widthVar,xVar,yVar,screenX,screenY;
	public Stage ui;
	private Image StepsBgImage,StepsImage,HelpIconImage,g01255Image,trans1Image,trans2Image,GlassbreakImage,AlfaImage;
	private Image B0001Image,B0002Image,B0003Image,B0004Image,B0005Image,B0006Image,B0007Image,B0008Image;
	private Image B0009Image,B0010Image,B0011Image,B0012Image,B0013Image;
	private Image g00003Image,g00004Image,g00005Image,g00006Image,g00007Image,g00008Image,g00009Image,g00011Image,g00012Image,g00013Image,
	g00014Image,g00015Image,g00016Image,g00017Image,g00018Image,g00019Image,g00020Image;
	private Table obstacleTable;
	private TextureRegion Inkpot01Texture,Inkpot02Texture,Inkpot03Texture,Inkpot04Texture,Inkpot05Texture,Inkpot06Texture,Inkpot07Texture,
	 Inkpot08Texture,Table1Texture,Table2Texture,Table3Texture,Table4Texture,Table5Texture,Table6Texture,Table7Texture,Table8Texture,
	 Weel01Texture,Weel02Texture,Weel03Texture,Weel04Texture,Weel05Texture,Weel06Texture,Weel07Texture,Weel08Texture,Wooden_Box01Texture,
	 Wooden_Box02Texture,Wooden_Box03Texture,Wooden_Box04Texture,Wooden_Box05Texture,Wooden_Box06Texture,Wooden_Box07Texture,Wooden_Box08Texture,
	 Wooden_box1Texture,Wooden_box2Texture,Wooden_box3Texture,Wooden_box4Texture,Wooden_box5Texture,Wooden_box6Texture,Wooden_box7Texture,Wooden_box8Texture,
	 GlassbreakTexture;
	private TextureRegion Blast0001Texture,Blast0002Texture,Blast0003Texture,Blast0004Texture,Blast0005Texture
	,Blast0006Texture,Blast0007Texture,Blast0008Texture,Blast0009Texture,Blast0010Texture
	,Blast0011Texture,Blast0012Texture,Blast0013Texture,Blast0014Texture,Blast0015Texture;
	private TextureRegion[] stoneTxtArray,blastTxtArray;
	private Image[] blastImgArray;
	private Group group2,group3,group4,group5,batSelect;
	private Texture AlfaTexture,StepsTexture,transTexture;
	private Boolean CardSet = false,DrillingSet = false;
	private Rectangle rect1;
	private int maxX,minX;
	/**
	 * groupindxArr holds the obstacle type (0 to 4) of each live obstacle, parallel to
	 * stoneGrpArray; only the first objCount entries are live.
	 */
	private int objCount = 0,obstclVr = 0,groupindxArr[] = new int[20],gameCompleteindx = 0;
	/**
	 * ghostposVr counts unpaused frames and drives a spawn every ghostSpeed frames; mirrorTime
	 * counts the same frames for the timer needles and the win; glassBrkCnt counts cracks since
	 * the last blast.
	 */
	private int ghostposVr = 0,ghostSpeed = 90,score = 0,mirrorTime=0,blastIndx = 0,glassBrkCnt = 0;
	// each entry: {blast group, current frame index}
	private Object blastArray[][] = new Object[5][2];
	/**
	 * Obstacle groups on screen, compacted on removal so that index i always matches
	 * groupindxArr[i].
	 */
	private Group stoneGrpArray[] = new Group[20];
	private Image stoneArray1[] = new Image[8],stoneArray2[] = new Image[8];
	private Image stoneArray3[] = new Image[8],	stoneArray4[] = new Image[8],stoneArray5[] = new Image[8];
	// each entry: {animation frames, current frame index}
	private Object stoneArray[][]  = new Object[][]{{stoneArray1,0},{stoneArray2,0},{stoneArray3,0},{stoneArray4,0},{stoneArray5,0}};
	private String dirArray[] = new String[]{"left","right","up","down"};
	private Group LockerNumberArr[] = new Group[4];
	private int lockerArray[] = new int[4];
	private Label lockerDigitArray[] = new Label[4];
	private OrthographicCamera camera;
	private float wrongClick = 0;
	private double angle;
	private String dragDir;
	public Screen13(EscapeGameHauntedMansionEscapeFree g) {
		game = g;
	}
	/**
	 * Each call marks this room current, shows the shared way actor, takes input and resets the
	 * game's timer; only the first call builds the stage.
	 */
	@Override
	public void show() {
		game.curRoom="Screen13";
		System.out.println("createScene");
		if(!initSet){
			initSet = true;
			CreateScene();
			// The shared CaveWayArray[13] actor can only be added after CreateScene() has created
			// ui.
			ui.addActor(game.CaveWayArray[13]);
		}
		game.showScreen(game.CaveWayArray[13]);
		Gdx.input.setInputProcessor(ui);
		// Rooms listed in SimplifiedSceneGame get the spawn intervals set by SimplifyGame().
		if(game.SimplifiedSceneGame.contains(game.curRoom)){
			SimplifyGame();
		}
		game.resetChathanTimer();
		
	}
	
	/**
	 * Loads every atlas region and builds the stage. When CheckData("stepGameComplete", "false")
	 * holds, it also prepares the obstacle, blast and crack actors; otherwise the game stays
	 * paused and only the arrow is shown.
	 */
	private void CreateScene() {
		
		StepsTexture = AssetsHelper.StepsTexture;
		
		Inkpot01Texture = AssetsHelper.scene13.findRegion("Inkpot01",-1);
	 Inkpot02Texture = AssetsHelper.scene13.findRegion("Inkpot02",-1);
	 Inkpot03Texture = AssetsHelper.scene13.findRegion("Inkpot03",-1);
	 Inkpot04Texture = AssetsHelper.scene13.findRegion("Inkpot04",-1);
	 Inkpot05Texture = AssetsHelper.scene13.findRegion("Inkpot05",-1);
	 Inkpot06Texture = AssetsHelper.scene13.findRegion("Inkpot06",-1);
	 Inkpot07Texture = AssetsHelper.scene13.findRegion("Inkpot07",-1);
	 Inkpot08Texture = AssetsHelper.scene13.findRegion("Inkpot08",-1);
	 Table1Texture = AssetsHelper.scene13.findRegion("Table1",-1);
	 Table2Texture = AssetsHelper.scene13.findRegion("Table2",-1);
	 Table3Texture = AssetsHelper.scene13.findRegion("Table3",-1);
	 Table4Texture = AssetsHelper.scene13.findRegion("Table4",-1);
	 Table5Texture = AssetsHelper.scene13.findRegion("Table5",-1);
	 Table6Texture = AssetsHelper.scene13.findRegion("Table6",-1);
	 Table7Texture = AssetsHelper.scene13.findRegion("Table7",-1);
	 Table8Texture = AssetsHelper.scene13.findRegion("Table8",-1);
	 Weel01Texture = AssetsHelper.scene13.findRegion("Weel01",-1);
	 Weel02Texture = AssetsHelper.scene13.findRegion("Weel02",-1);
	 Weel03Texture = AssetsHelper.scene13.findRegion("Weel03",-1);
	 Weel04Texture = AssetsHelper.scene13.findRegion("Weel04",-1);
	 Weel05Texture = AssetsHelper.scene13.findRegion("Weel05",-1);
	 Weel06Texture = AssetsHelper.scene13.findRegion("Weel06",-1);
	 Weel07Texture = AssetsHelper.scene13.findRegion("Weel07",-1);
	 Weel08Texture = AssetsHelper.scene13.findRegion("Weel08",-1);
	 Wooden_Box01Texture = AssetsHelper.scene13.findRegion("Wooden_Box01",-1);
	 Wooden_Box02Texture = AssetsHelper.scene13.findRegion("Wooden_Box02",-1);
	 Wooden_Box03Texture = AssetsHelper.scene13.findRegion("Wooden_Box03",-1);
	 Wooden_Box04Texture = AssetsHelper.scene13.findRegion("Wooden_Box04",-1);
	 Wooden_Box05Texture = AssetsHelper.scene13.findRegion("Wooden_Box05",-1);
	 Wooden_Box06Texture = AssetsHelper.scene13.findRegion("Wooden_Box06",-1);
	 Wooden_Box07Texture = AssetsHelper.scene13.findRegion("Wooden_Box07",-1);
	 Wooden_Box08Texture = AssetsHelper.scene13.findRegion("Wooden_Box08",-1);
	 Wooden_box1Texture = AssetsHelper.scene13.findRegion("Wooden_box1",-1);
	 Wooden_box2Texture = AssetsHelper.scene13.findRegion("Wooden_box2",-1);
	 Wooden_box3Texture = AssetsHelper.scene13.findRegion("Wooden_box3",-1);
	 Wooden_box4Texture = AssetsHelper.scene13.findRegion("Wooden_box4",-1);
	 Wooden_box5Texture = AssetsHelper.scene13.findRegion("Wooden_box5",-1);
	 Wooden_box6Texture = AssetsHelper.scene13.findRegion("Wooden_box6",-1);
	 Wooden_box7Texture = AssetsHelper.scene13.findRegion("Wooden_box7",-1);
	 Wooden_box8Texture = AssetsHelper.scene13.findRegion("Wooden_box8",-1);
	 
	 GlassbreakTexture = AssetsHelper.scene13.findRegion("Glassbreak",-1);
	 
	 Blast0001Texture = AssetsHelper.scene13.findRegion("Blast0001",-1);
		Blast0002Texture = AssetsHelper.scene13.findRegion("Blast0002",-1);
		Blast0003Texture = AssetsHelper.scene13.findRegion("Blast0003",-1);
		Blast0004Texture = AssetsHelper.scene13.findRegion("Blast0004",-1);
		Blast0005Texture = AssetsHelper.scene13.findRegion("Blast0005",-1);
		Blast0006Texture = AssetsHelper.scene13.findRegion("Blast0006",-1);
		Blast0007Texture = AssetsHelper.scene13.findRegion("Blast0007",-1);
		Blast0008Texture = AssetsHelper.scene13.findRegion("Blast0008",-1);
		Blast0009Texture = AssetsHelper.scene13.findRegion("Blast0009",-1);
		Blast0010Texture = AssetsHelper.scene13.findRegion("Blast0010",-1);
		Blast0011Texture = AssetsHelper.scene13.findRegion("Blast0011",-1);
		Blast0012Texture = AssetsHelper.scene13.findRegion("Blast0012",-1);
		Blast0013Texture = AssetsHelper.scene13.findRegion("Blast0013",-1);
		Blast0014Texture = AssetsHelper.scene13.findRegion("Blast0014",-1);
		Blast0015Texture = AssetsHelper.scene13.findRegion("Blast0015",-1);
		
		AlfaTexture = AssetsHelper.AlfaTexture;
		
		transTexture = AssetsHelper.ArrowRightTexture;
		
		// StretchViewport maps the assumed design size onto any window, scaling each axis on its
		// own.
		ui = new Stage(new StretchViewport(AssetsHelper.assumedWidth,AssetsHelper.assumedHeight)) {
			@Override
			public boolean keyDown(int keyCode) {
				// The back key opens the menu options and is still passed on to the stage.
				if(keyCode == Input.Keys.BACK) {
					game.showMenuOptions();
				}
				return super.keyDown(keyCode);
			}
		};
		Gdx.input.setInputProcessor(ui);
		stoneTxtArray = new TextureRegion[] {Inkpot01Texture,Inkpot02Texture,Inkpot03Texture,Inkpot04Texture,Inkpot05Texture,Inkpot06Texture,Inkpot07Texture
				,Inkpot08Texture,Table1Texture,Table2Texture,Table3Texture,Table4Texture,Table5Texture,Table6Texture,Table7Texture,Table8Texture,Weel01Texture
				,Weel02Texture,Weel03Texture,Weel04Texture,Weel05Texture,Weel06Texture,Weel07Texture,Weel08Texture,Wooden_Box01Texture,Wooden_Box02Texture
				,Wooden_Box03Texture,Wooden_Box04Texture,Wooden_Box05Texture,Wooden_Box06Texture,Wooden_Box07Texture,Wooden_Box08Texture,Wooden_box1Texture
				,Wooden_box2Texture,Wooden_box3Texture,Wooden_box4Texture,Wooden_box5Texture,Wooden_box6Texture,Wooden_box7Texture,Wooden_box8Texture,};
		blastTxtArray = new TextureRegion[] {Blast0001Texture,Blast0002Texture,Blast0003Texture,Blast0004Texture,Blast0005Texture,Blast0006Texture,Blast0007Texture
				,Blast0008Texture,Blast0009Texture,Blast0010Texture,Blast0011Texture,Blast0012Texture,Blast0013Texture,Blast0014Texture,Blast0015Texture};
		StepsBgImage = new Image(StepsTexture);
		StepsBgImage.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(0));
		ui.addActor(StepsBgImage);
		
		StepsImage = new Image(transTexture);
		StepsImage.setBounds(AssetsHelper.convertWidth(124), AssetsHelper.convertHeight(20), AssetsHelper.convertWidth(240), AssetsHelper.convertHeight(400));
			if(game.CheckData("stepGameComplete", "false")){
				obstacleTable = new Table();
				ui.addActor(obstacleTable);
				
				// 8 animation frames per obstacle type
				for(int i=0;i<stoneTxtArray.length;i++) {
					// i/8 picks the obstacle type and i%8 the frame, so i = 19 becomes frame 3 of
					// type 2; the 40 regions fill all five types.
					Image obstclImage = new Image(stoneTxtArray[i]);
					((Image[])stoneArray[i/8][0])[i%8] = obstclImage;
				}
				blastImgArray = new Image[blastTxtArray.length];

				for(int i=0;i<blastTxtArray.length;i++) {
					Image blastImage = new Image(blastTxtArray[i]);
					blastImgArray[i]  = blastImage;
				}
				AlfaImage = new Image(AlfaTexture);
				AlfaImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
				ui.addActor(AlfaImage);
				AlfaImage.setVisible(false);
				
				GlassbreakImage = new Image(GlassbreakTexture);
				ui.addActor(GlassbreakImage);
				GlassbreakImage.setVisible(false);
				// Both overlays start hidden at alpha 0 so that showScreenCrack() can fade them
				// in.
				AlfaImage.addAction(Actions.fadeOut(0));
				GlassbreakImage.addAction(Actions.fadeOut(0));
			
				// Without simplifySet, the instruction dialog is shown and the game stays paused;
				// a simplified restart uses up the flag and starts at once.
				if(!game.simplifySet){
					game.showInstruction(4, -1);
				}else{
					game.simplifySet = false;
					gamePause = false;
				}		
			}else{
				// render() must stay paused here, because obstacleTable and the image arrays are
				// never created in this branch.
				gamePause = true;
				ui.addActor(StepsImage);
			}
		// The arrow takes taps only once it is on the stage, either from here or from
		// GameComplete().
		StepsImage.addListener(new InputListener(){
			@Override
		    public boolean touchDown (InputEvent event, float x, float y,
		        int pointer, int button) {
				game.playSound(game.DoorOpenSound);
				loadNextLevel();
				return false;
		    }
		});
		
		
		HelpIconImage = new Image(game.HelpIconTexture);
		HelpIconImage.setPosition(AssetsHelper.convertWidth(2), AssetsHelper.convertHeight(278));
		ui.addActor(HelpIconImage);
		// The help button pauses spawning and timers before it shows the help.
		HelpIconImage.addListener(new InputListener(){
			@Override
		    public boolean touchDown (InputEvent event, float x, float y,
		        int pointer, int button) {
				gamePause = true;
				game.showMiniGameHelp();
				return false;
		    }
		});
		
	}
	/**
	 * Sets the intervals, in frames between spawns, that render() uses: speed1 from frame 40,
	 * speed2 after frame 1000 and speed3 after frame 2000.
	 */
	public void SimplifyGame(){
		game.speed1 = 120;
		game.speed2 = 80;
		game.speed3 = 60;
	}
	/**
	 * Called from render() after 4000 unpaused frames. It pauses the game, removes live blasts,
	 * shows the arrow and saves stepGameComplete as true, the key that CreateScene() checks.
	 */
	public void GameComplete() {
		game.clearChathanTimer();
		game.stopSound(game.FallingObject1Sound);
		gamePause = true;
		gameComplete = true;
		for(int i=0;i<blastIndx;i++) {
			ui.getRoot().removeActor((Group)blastArray[i][0]);
		}
		ui.addActor(StepsImage);
		game.SaveData("stepGameComplete", "true");
		game.ChathanTimerSet = false;
	}
	/**
	 * Records this room as miniGame and moves to screen17, the same hand-off that a second crack
	 * uses.
	 */
	public void TimeUp() {
		
		game.miniGame = game.curRoom;
		game.changeScreen(game.screen17,game.CaveWayArray[13]);
		game.clearChathanTimer();
		
	}
	/**
	 * Plays the crack effect at (x, y): the AlfaImage overlay fades in over 0.5 s while the crack
	 * runs its own sequence, then both are hidden and glassBrkCnt counts the crack.
	 */
	private void showScreenCrack(float x,float y){
		game.playSound(game.GlassBreakSound);
		GlassbreakImage.setPosition(x, y);
		AlfaImage.setZIndex(30);
		GlassbreakImage.setZIndex(30);
		AlfaImage.setVisible(true);
		GlassbreakImage.setVisible(true);
		AlfaImage.addAction(Actions.fadeIn(0.5f));
		Action completeAction = new Action() {
			@Override  
			public boolean act(float delta) {
				AlfaImage.setVisible(false);
				GlassbreakImage.setVisible(false);
				glassBrkCnt++;
				// second crack without a blast in between loses the mini game, unless it is won
				if(glassBrkCnt == 2 && !gameComplete){
					
					gamePause = true;
					while(objCount>0){
						removeObstacle(0);
					}
					game.miniGame = game.curRoom;
					game.changeScreen(game.screen17,game.CaveWayArray[13]);
					game.clearChathanTimer();
					return true;
				}else{
					return true;
				}
			}
		};
		// The first fadeIn raises the crack to full alpha in 0.1 s; the second finds it already
		// opaque and only holds it for 0.7 s; it then fades over 0.5 s before completeAction runs.
		GlassbreakImage.addAction(Actions.sequence(Actions.fadeIn(0.1f),Actions.fadeIn(0.7f),Actions.fadeOut(0.5f),completeAction));
		 wrongClick = 0;
		
	}
	/**
	 * Spawns one obstacle of a type not yet on screen, with its own tap listener and timed
	 * actions, and appends it at index objCount; does nothing once the game is won.
	 */
	private void createObstacle(){
		if(!gameComplete){
			groupindxArr[objCount] = getRandomWithExclusion();
			System.out.println("createObstacle "+groupindxArr[objCount]);
			game.playMusic(game.FallingObject1Sound);
			Group group1 = new Group();
			stoneGrpArray[objCount] = group1;
			group1.addListener(new InputListener(){
	            @Override
	            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
	            	// objx is read before removal; the blast is placed 10 design units right of
	            	// the obstacle and 50 below the touch point.
	            	float objx = event.getListenerActor().getX();
	            	// The group's index is looked up at tap time because removals compact
	            	// stoneGrpArray.
	            	removeObstacle(Arrays.asList(stoneGrpArray).indexOf((Group)event.getListenerActor()));
	            	createBlast(AssetsHelper.convertWidth(10)+objx,event.getStageY()-AssetsHelper.convertHeight(50));
	                return false;
	            }
	        });
			// Each type's eight frame images are shared, and adding them to this group takes them
			// from any earlier parent, which is why getRandomWithExclusion() avoids types already
			// on screen; only frame 0 starts visible.
			for(int i=0;i<stoneArray1.length;i++){
				group1.addActor(((Image[])stoneArray[groupindxArr[objCount]][0])[i]);
				if(i==0){
					((Image[])stoneArray[groupindxArr[objCount]][0])[i].setVisible(true);
				}else{
					((Image[])stoneArray[groupindxArr[objCount]][0])[i].setVisible(false);
				}
			}
			// MathUtils.random(int, int) includes both ends, so rand runs from 0 to 60.
			int rand = MathUtils.random(0, 60);
			stoneGrpArray[objCount].setPosition(AssetsHelper.convertWidth(rand+200),AssetsHelper.convertHeight(280));
			stoneGrpArray[objCount].setScale(0.2f, 0.2f);
			
			// The target lies (60 - rand) * 2 design units left of the start, and % 61 never
			// changes that value: for rand = 0 the obstacle starts at 200 and heads 120 to the
			// left, while for rand = 60 it starts at 260 and falls straight down.
			xVar = stoneGrpArray[objCount].getX()-AssetsHelper.convertWidth(((60-rand)%61)*2);
			final float targetX = xVar;
			// Runs at 1.7 s and removes the obstacle before its 5 s scale and move finish;
			// removeObstacle() clears the group's actions, so the rest never plays.
			Action completeAction = new Action() {
				@Override
				public boolean act(float delta) {
					removeObstacle(Arrays.asList(stoneGrpArray).indexOf((Group)getActor()));
					return true;
				}
			};
			// Runs at 1.6 s, just before removal, so an obstacle not tapped within 1.6 s cracks
			// the screen.
			Action completeAction1 = new Action() {
				@Override
				public boolean act(float delta) {
					// The crack goes where this obstacle falls to, even when a newer one has
					// changed xVar since.
					float tempx = targetX;
					// Every type except 4 places the crack 30 units right of that spot.
					if(groupindxArr[Arrays.asList(stoneGrpArray).indexOf((Group)getActor())]!=4){
						tempx += AssetsHelper.convertWidth(30);
					}
					// Skipped while paused, so obstacles still falling after GameComplete() or
					// during help leave no crack.
					if(!gamePause){
						showScreenCrack(tempx, AssetsHelper.convertHeight(10));
					}
					return true;
				}
			};
			obstacleTable.addActor(stoneGrpArray[objCount]);
			// fadeIn on the already opaque group only acts as a delay, so the two inner sequences
			// are timers that run alongside the grow and fall.
			stoneGrpArray[objCount].addAction(Actions.sequence(Actions.parallel(Actions.sequence(Actions.fadeIn(1.6f),completeAction1),Actions.sequence(Actions.fadeIn(1.7f),completeAction), Actions.scaleBy(0.5f, 0.5f, 5, Interpolation.bounceOut),Actions.moveTo(xVar,AssetsHelper.convertHeight(0), 5, Interpolation.bounceOut))));
			// objCount is raised only after every array slot for this obstacle is filled.
			objCount++;
		}
	}
	/**
	 * Stops the single falling sound whichever obstacle is removed.
	 */
	private void stopFallingObjSound(int indx){
		game.stopSound(game.FallingObject1Sound);
	}
	/**
	 * Draws a type from 0 to 4 inclusive and lets checkRandom() move it off any type already in
	 * use.
	 */
	public int getRandomWithExclusion()
    {
        int random = MathUtils.random(0, 4);
        int rnd = checkRandom(random);
		System.out.println("getRandomWithExclusion "+rnd);
		return rnd;
    }
	// steps to the next obstacle type not currently on screen
	public int checkRandom(int rnd){
		// Example: with types 2 and 3 on screen, rnd = 2 becomes 3, the scan restarts, 3 becomes
		// 4, and 4 is returned.
		for(int i=0;i<objCount;i++){
			System.out.println("rnd "+rnd+" : "+groupindxArr[i]);
			if(rnd == groupindxArr[i]){	
				rnd++;
				if(rnd==5){
					rnd = 0;
				}
				// i = -1 restarts the scan at 0 after the loop's increment, since the new value
				// may match an entry already passed.
				i=-1;
			}
		}
		System.out.println("checkRandom "+rnd);
		return rnd;
	}
	/**
	 * Takes the obstacle at indx off the table, stops its actions and closes the gap in both
	 * parallel arrays.
	 */
	private void removeObstacle(int indx)	{
		System.out.println("removeObstacle "+"indx "+indx+" groupindxArr "+groupindxArr[indx]);
		stopFallingObjSound(indx);
		obstacleTable.removeActor(stoneGrpArray[indx]);
		stoneGrpArray[indx].clearActions();
		// Both compactions read objCount before the decrement below, so they see every live entry.
		resetgroupindxArr(indx);
		resetstoneGrpArray(indx);
		objCount--;
	}
	/**
	 * Copies all live entries except indx into a fresh array, so removing index 1 from types [1,
	 * 4, 2] leaves [1, 2].
	 */
	private void resetgroupindxArr(int indx){
		int tmpArray[] = new int[20];
		int tmpindx = 0;
		for(int i=0;i<objCount;i++){
			if(i!=indx){
				tmpArray[tmpindx]=groupindxArr[i];
				tmpindx++;
			}
		}
		groupindxArr = tmpArray;
	}
	/**
	 * Same compaction for the groups, keeping them aligned with groupindxArr.
	 */
	private void resetstoneGrpArray(int indx){
		Group tmpArray[] = new Group[20];
		int tmpindx = 0;
		for(int i=0;i<objCount;i++){
			if(i!=indx){
				tmpArray[tmpindx]=stoneGrpArray[i];
				tmpindx++;
			}
		}
		stoneGrpArray = tmpArray;
	}
	/**
	 * Starts a blast at frame 0; render() moves it on one frame per unpaused frame and removes it
	 * after the last of its 15 frames.
	 */
	private void createBlast(float blastx,float blasty) {
		
		game.playSound(game.BlastingSound);
		// A blast resets the crack count, so only two cracks in a row lose the game.
		glassBrkCnt = 0;
		Group blastGroup = new Group();
		blastGroup.setPosition(blastx,blasty);
		ui.addActor(blastGroup);
		// blastArray has five slots, so at most five blasts can be live at once.
		blastArray[blastIndx][0] = blastGroup;
		blastArray[blastIndx][1] = 0;
		// The blast frames are a single set of shared images, so when two blasts need the same
		// frame, the later one takes it from the earlier group.
		blastGroup.addActor(blastImgArray[(int) blastArray[blastIndx][1]]);
		blastIndx++;
	}
	/**
	 * Removes the blast group from the stage and compacts blastArray in the same way that
	 * resetstoneGrpArray() compacts the groups.
	 */
	private void removeBlast(int indx) {
		ui.getRoot().removeActor((Group)blastArray[indx][0]);
		Object tmpArray[][] = new Object[5][2];
		int tmpindx = 0;
		for(int i=0;i<blastIndx;i++){
			if(i!=indx){
				for(int j=0;j<blastArray[i].length;j++) {
					tmpArray[tmpindx][j] = blastArray[i][j];
				}
				tmpindx++;
			}
		}
		blastArray = tmpArray;
		blastIndx--;
	}
	private void checkGameComplete(){
		objCount++;
		if(objCount == 12){
			ui.addActor(g00016Image);
		}
	}
	private int getBatIndx(Group grp){
		return -1;
	}
	private void removeBat(int indx){
		
	}
	private void checkBatRelease(){
		System.out.println("batSelect "+widthVar+" "+heightVar);
	}
	/**
	 * Hands over to the loading screen for Level8 with screen5 as the current screen, then
	 * releases this stage, screen17's stage if it was built, and the blast sound.
	 */
	public void loadNextLevel(){
		game.currentLevel = "Level8";
		game.setScreen(game.loadingScreen);
		game.currentScreen = game.screen5;
		game.loadingScreen.loadCurrentLevel();
		// After this the instance must not be shown again: initSet stays true, so show() would not
		// rebuild ui.
		dispose();
		if(game.screen17.ui!=null) {
			game.screen17.dispose();
		}
		game.disposeSound(game.BlastingSound);
	}
	/**
	 * Clears and draws the stage each frame; all game logic below counts frames, not seconds, so
	 * its pace follows the frame rate.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Uses Gdx.graphics.getDeltaTime() capped at 1/30 s, so a long stall advances actions by
		// at most 1/30 s at once.
		ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		ui.draw();
		// Cycles the istar animation every istarTime frames: with istarTime 10 and three entries,
		// it shows at frame 0, swaps at frames 10 and 20, and is removed at frame 30.
		if(game.istarSet){
			if(game.istarVar%game.istarTime==0){
				if(game.istarVar == 0){
					game.showistarAnimation();
				}else if((game.istarVar/game.istarTime)<game.istarArray.length){
					game.removeistarAnimation();
					game.showistarAnimation();
				}else if((game.istarVar/game.istarTime)==game.istarArray.length){
					game.removeistarAnimation();
					game.istarSet = false;
				}
			}
			game.istarVar++;
		}
		if(!gamePause) {
			ghostposVr++;
			// The timer appears on the first unpaused frame.
			if(ghostposVr == 1) {
				game.showTimer();
			}
			// The first obstacle comes at frame 40, and the interval then switches from 90 to
			// speed1.
			if(ghostposVr==40) {
				createObstacle();
				ghostSpeed = game.speed1;
			}
			// With SimplifyGame()'s speed1 of 120, later spawns come at frames 120, 240 and so on;
			// past frames 1000 and 2000 the interval changes to speed2 and then speed3 at the next
			// spawn.
			if(ghostposVr%ghostSpeed==0) {
				
				createObstacle();
				if(ghostposVr>1000) {
					ghostSpeed = game.speed2;
				}
				if(ghostposVr>2000) {
					ghostSpeed = game.speed3;
				}
			}
			if(gameComplete){
				gameCompleteindx++;
			}
			mirrorTime++;
			// A needle is revealed every 54 frames while mirrorTime / 54 is below 74, so the last
			// is index 73 at frame 3942; index 0 is never reached, because mirrorTime is already 1
			// here.
			if(mirrorTime%54==0 && (mirrorTime/54)<74) {
				game.TimerNeedleArray[mirrorTime/54].setVisible(true);
			}
			// 4000 unpaused frames win the game; GameComplete() pauses, so this fires once.
			if(mirrorTime%4000==0) {
				GameComplete();
			}
			obstclVr++;
			// advance each falling obstacle's animation every 4 frames
			if(obstclVr%4==0 && objCount>0) {
				for(int i=0;i<objCount;i++) {
					
					
					((Image[])stoneArray[groupindxArr[i]][0])[(int) stoneArray[groupindxArr[i]][1]].setVisible(false);
					// Frame counters are kept per type, which works because each type is on screen
					// at most once; the counter wraps from 8 back to 0.
					stoneArray[groupindxArr[i]][1] = (int)stoneArray[groupindxArr[i]][1]+1;
					if((int)stoneArray[groupindxArr[i]][1]==((Image[])stoneArray[groupindxArr[i]][0]).length){
						stoneArray[groupindxArr[i]][1] = 0;
					}
					((Image[])stoneArray[groupindxArr[i]][0])[(int) stoneArray[groupindxArr[i]][1]].setVisible(true);
				}
			}
			if(blastIndx>0) {
				for(int i=0;i<blastIndx;i++) {
					((Group) blastArray[i][0]).removeActor(blastImgArray[(int) blastArray[i][1]]);
					// Blasts advance every frame, so a blast lasts 15 frames.
					blastArray[i][1] = (int) blastArray[i][1]+1;
					// Past the last frame, the blast is removed and blastArray is compacted.
					if((int) blastArray[i][1]<blastImgArray.length) {
					((Group) blastArray[i][0]).addActor(blastImgArray[(int) blastArray[i][1]]);
					}else {
						removeBlast(i);
					}
				}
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

	/**
	 * Releases only the stage; the regions come from AssetsHelper's atlas and are not disposed
	 * here.
	 */
	@Override
	public void dispose() {
		ui.dispose();
	}

}
