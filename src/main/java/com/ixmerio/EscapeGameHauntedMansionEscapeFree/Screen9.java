/*
 * Runs a timed find-the-skulls mini game. The player drags an arrow across a dark basement
 * picture, and a frame of shadow images plus a small hit square follow it. Only one hidden skull
 * is active at a time, and render() moves that role to a random skull every 140 frames. The skull
 * shows and laughs only while the hit square overlaps it, and tapping the square then collects it.
 * Ten collected skulls run a closing animation that hands control to screen16, while render() also
 * drives the countdown needles and the time-up instruction.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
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

public class Screen9 implements Screen {

	EscapeGameHauntedMansionEscapeFree game;
	public Screen9(EscapeGameHauntedMansionEscapeFree game) {
		
		this.game = game;

	}

	private SpriteBatch batch;
	private OrthographicCamera camera;
	private TextureRegion NoSelectedTexture;
	private TextureRegion SideTexture;
	private TextureRegion CenterTexture;
	private TextureRegion SelectedTexture;
	private TextureRegion SkullHead1Texture;
	private TextureRegion SkullHead2Texture;
	private TextureRegion SkullBig2Texture;
	private Texture Game1Texture;
	private Image Game1Image;
	private Image SkullHeadImage;
	private Image NoSelected1Image;
	private Image NoSelected2Image;
	private Image NoSelected3Image;
	private Image NoSelected4Image;
	private Image NoSelected5Image;
	private Image NoSelected6Image;
	private Image NoSelected7Image;
	private Image NoSelected8Image;
	private Image NoSelected9Image;
	private Image NoSelected10Image;
	public Image SkullBig2Image;
	private Image Side1Image;
	private Image Side2Image;
	private Image Side3Image;
	private Image Side4Image;
	private Image CenterImage;
	private Image SelectedImage;
	private Group TrnsfrentGrp;
	
	private Image[] NotSelectedArr;
	private Label CupboardCodeText;
	private Label noSignText;
	
	private Image HelpIconImage;
	private Image SkullGlow1Image;
	private Image SkullGlow2Image;
	private TextureRegion SkullGlow1Texture;
	private TextureRegion SkullGlow2Texture;
	private Image[] istar2Array;
	/**
	 * Starts true, so nothing in render() advances until an instruction dialog or the simplified
	 * start clears it; the help icon sets it again.
	 */
	public Boolean gamePause=true;
	public int cookieCount=4;
	private Image[][] KeyboardArray=new Image[17][2];
	private String[] pianoArray=new String[17];
	private String pianoEnterString="";

	private Texture transTexture;
	private Image transImage;
	private Image trans1Image;
	private Boolean initSet=false;
	private Boolean SkullSet=false;
	private Boolean SkullGlowSet=false;
	/**
	 * Index into the compacted skull arrays of the skull that may currently be revealed; it can
	 * become stale after removeSkull shifts entries down.
	 */
	private int ghostindx=0;
	/**
	 * Frame counter for the shaking effect, reset each time a skull is revealed.
	 */
	private int ghostindxVr=0;
	/**
	 * Frame counter that triggers changeGhost() every 140 unpaused frames.
	 */
	private int ghostposVr=0;
	private int score=0;
	/**
	 * Unpaused frames since the game started. It drives the timer needles and the time-up check.
	 */
	private int mirrorTime=0;
	private float prevX;
	private float prevY;
	private Table table1;
	private Table table2;
	private Table table3;
	private Table table4;
	private Table table5;
	private Table table6;
	private int SkullGlowIndx=0;
	
	public Stage ui ;
	
	/**
	 * Frames per timer needle. SimplifyGame() raises it to 108, so the 73rd needle appears at
	 * frame 7884, just before its 8000-frame limit.
	 */
	private int needleTime=81;
	
	/**
	 * Count of skulls still live in skullArr/skullArr1; entries at or past this index are null
	 * after removals.
	 */
	private int skullArrLength=10;
	private Image[] skullArr=new Image[skullArrLength];
	private Image[] skullArr1=new Image[skullArrLength];
	/**
	 * Design-unit positions for the ten skulls, one pair per slot, converted with AssetsHelper
	 * when placed.
	 */
	private int[][] skullPosArr = new int[][] { { 20, 54 }, { 80, 104 },{ 30, 144 },{ 20, 256 }, { 130, 224 }, { 330, 224}, { 310, 70 }, { 230, 164 }, { 180, 114 }, { 180, 64 },  };
	
	
	private int[] codegenertArray = new int[] {4,8,2,9};
	private Group[] LockerNumberArr=new Group[4];
	private int[] lockerArray=new int[4];
	private Label[] lockerDigitArray=new Label[4];
	private int[] lockergenertArray = new int[] {3,1,2,2};
	private	SpriteBatch mask;


	@Override
	public void show() {
		game.curRoom="Screen9";
		
		  System.out.println("createScene");
		  // The stage and every actor are built only on the first show. Later visits reuse them,
		  // and game.CaveWayArray[9] is added to the stage once.
		  if(!initSet){
			  initSet=true;
		     CreateScene();
		     ui.addActor(game.CaveWayArray[9]);
		    }
		  game.showScreen(game.CaveWayArray[9]);
		  Gdx.input.setInputProcessor(ui);
		
		    if (game.SimplifiedSceneGame.contains(game.curRoom)) {
				SimplifyGame();
			 }
		    game.resetChathanTimer();
	}


	// Scene creation done here
	private void CreateScene() 
	{
		Game1Texture = AssetsHelper.BasementTexture;
		NoSelectedTexture=AssetsHelper.scene9.findRegion("NoSelected", -1);
		SelectedTexture=AssetsHelper.scene9.findRegion("Selected", -1);
		SkullHead1Texture=AssetsHelper.scene9.findRegion("Skull1", -1);
		SkullHead2Texture=AssetsHelper.scene9.findRegion("Skull2", -1);
		CenterTexture=AssetsHelper.scene9.findRegion("Center", -1);
		SideTexture=AssetsHelper.scene9.findRegion("Side", -1);
		transTexture=AssetsHelper.ArrowRightTexture;
		SkullBig2Texture=AssetsHelper.scene1.findRegion("618",-1);
		SkullGlow1Texture=AssetsHelper.scene9.findRegion("SkullGlow1", -1);
		SkullGlow2Texture=AssetsHelper.scene9.findRegion("SkullGlow2", -1);
		///////////////
		camera = new OrthographicCamera();	
		// Back key opens the menu but is still passed to the stage, so actors can react to it as
		// well.
		ui = new Stage(new StretchViewport(AssetsHelper.assumedWidth,AssetsHelper.assumedHeight)) {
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
		Game1Image =  new Image(Game1Texture);
		Game1Image.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
		ui.addActor(Game1Image);
		
		
		// Each slot gets two stacked hidden images: skullArr holds the base skull and skullArr1
		// the overlay that render() flickers for the shaking effect.
		for(int i=0;i<skullPosArr.length;i++){
			Image SkullHead1Image =  new Image(SkullHead1Texture);
			SkullHead1Image.setPosition(AssetsHelper.convertWidth(skullPosArr[i][0]),AssetsHelper.convertHeight(skullPosArr[i][1]));
			ui.addActor(SkullHead1Image);
			SkullHead1Image.setVisible(false);
			skullArr[i]=SkullHead1Image;
			Image SkullHead2Image =  new Image(SkullHead2Texture);
			SkullHead2Image.setPosition(AssetsHelper.convertWidth(skullPosArr[i][0]),AssetsHelper.convertHeight(skullPosArr[i][1]));
			ui.addActor(SkullHead2Image);
			SkullHead2Image.setVisible(false);
			skullArr1[i]=SkullHead2Image;
		}
		/////////////
	    SkullBig2Image=new Image(SkullBig2Texture);
		SkullBig2Image.setScale(0.4f, 0.4f);
		
				/////// Shadow Background
				TrnsfrentGrp=new Group();
				// Four Side images surround the Center image, Side4 below it at y 356 and Side3
				// above it from y 516. The group forms a dark mask with a window that moves with
				// the arrow.
				Side1Image =  new Image(SideTexture);
				Side1Image.setBounds(AssetsHelper.convertWidth(-300),AssetsHelper.convertHeight(-100),AssetsHelper.convertWidth(760), AssetsHelper.convertHeight(1000));
				TrnsfrentGrp.addActor(Side1Image);
				
				Side2Image =  new Image(SideTexture);
				Side2Image.setBounds(AssetsHelper.convertWidth(460+150),AssetsHelper.convertHeight(-100),AssetsHelper.convertWidth(760), AssetsHelper.convertHeight(1000));
				TrnsfrentGrp.addActor(Side2Image);
				
				Side3Image =  new Image(SideTexture);
				Side3Image.setBounds(AssetsHelper.convertWidth(460),AssetsHelper.convertHeight(200+316),AssetsHelper.convertWidth(150), AssetsHelper.convertHeight(384));
				TrnsfrentGrp.addActor(Side3Image);
				
				Side4Image =  new Image(SideTexture);
				Side4Image.setBounds(AssetsHelper.convertWidth(460),AssetsHelper.convertHeight(-100),AssetsHelper.convertWidth(150), AssetsHelper.convertHeight(456));
				TrnsfrentGrp.addActor(Side4Image);
				
				CenterImage =  new Image(CenterTexture);
				CenterImage.setPosition(AssetsHelper.convertWidth(460), AssetsHelper.convertHeight(356));
				TrnsfrentGrp.addActor(CenterImage);
				// Matches the drag offsets at the arrow's start: 250 - 550 = -300 and 144 - 394 =
				// -250 in design units, so nothing jumps on the first drag.
				TrnsfrentGrp.setPosition(AssetsHelper.convertWidth(-300), AssetsHelper.convertHeight(-250));
				ui.addActor(TrnsfrentGrp);
				
				///////////////////////
		
				
		SkullGlow1Image=new Image(SkullGlow1Texture);
		ui.addActor(SkullGlow1Image);
		SkullGlow1Image.setVisible(false);
		
		
		SkullGlow2Image=new Image(SkullGlow2Texture);
		ui.addActor(SkullGlow2Image);
		SkullGlow2Image.setVisible(false);
	
		//////////////
		
		// Trnsfrent
				transImage =   new Image(transTexture);
				transImage.setBounds(AssetsHelper.convertWidth(250),AssetsHelper.convertHeight(144),AssetsHelper.convertWidth(60), AssetsHelper.convertHeight(34));
			    ui.addActor(transImage);
			    
				trans1Image =   new Image(transTexture);
				// Hit square for collecting skulls; it is kept 60 units left of and 16 above the
				// arrow.
				trans1Image.setBounds(AssetsHelper.convertWidth(190),AssetsHelper.convertHeight(160),AssetsHelper.convertWidth(60), AssetsHelper.convertHeight(60));
			    ui.addActor(trans1Image);
			    
			    // Returning false means this listener receives no drag or up events; a tap only
			    // tests for overlapping skulls.
			    trans1Image.addListener(new InputListener() {

					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							checkGhostTouch();
						return false;

					}


				});
			    
			    
				transImage.addListener(new InputListener() {

					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

						System.out.println("touchDown"+x+" : " +y);
						// Touch coordinates are local to the arrow. Because the arrow moves with
						// the finger, the grab point stays at prevX/prevY locally and needs no
						// update while dragging.
						prevX=x;
						prevY=y;
						
						return true;

					}
					
					
				    
					public void touchDragged(InputEvent event, float x, float y, int pointer) { 
						
						
						System.out.println("touchDragged "+Math.abs(prevX - x)+" : " +Math.abs(prevY - y));
						   // Moves the arrow by the finger's offset from the grab point, then
						   // repositions the hit square and mask with the same offsets used at
						   // start. Each drag step re-tests the active skull, so the laugh sound
						   // plays on every drag event that keeps the square over it.
						   transImage.setPosition(transImage.getX()+x - prevX,transImage.getY() + y -prevY);
							trans1Image.setPosition(transImage.getX()-AssetsHelper.convertWidth(60),transImage.getY()+AssetsHelper.convertHeight(16));
							TrnsfrentGrp.setPosition(transImage.getX()-AssetsHelper.convertWidth(550),transImage.getY()-AssetsHelper.convertHeight(394));
							
							showGhost();
						
				      }
					
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						
						System.out.println("touchUp: " +x+" : " +y);
						 // On release the arrow is clamped: x below 0 snaps to 60, x above 360
						 // snaps to 400, and y is kept within 50..260. The followers are then
						 // moved to match.
						 if(transImage.getX()<AssetsHelper.convertWidth(0)) transImage.setX(AssetsHelper.convertWidth(60));
						 if(transImage.getX()>AssetsHelper.convertWidth(360)) transImage.setX(AssetsHelper.convertWidth(400));
						 if(transImage.getY()<AssetsHelper.convertHeight(50)) transImage.setY(AssetsHelper.convertHeight(50));
						 if(transImage.getY()>AssetsHelper.convertHeight(260)) transImage.setY(AssetsHelper.convertHeight(260));
						
						trans1Image.setPosition(transImage.getX()-AssetsHelper.convertWidth(60),transImage.getY()+AssetsHelper.convertHeight(16));
						TrnsfrentGrp.setPosition(transImage.getX()-AssetsHelper.convertWidth(550),transImage.getY()-AssetsHelper.convertHeight(394));
					
				      }
				});
				
				
				NoSelected1Image =  new Image(NoSelectedTexture);
				NoSelected2Image =  new Image(NoSelectedTexture);
				NoSelected3Image =  new Image(NoSelectedTexture);
				NoSelected4Image =  new Image(NoSelectedTexture);
				NoSelected5Image =  new Image(NoSelectedTexture);
				NoSelected6Image =  new Image(NoSelectedTexture);
				NoSelected7Image =  new Image(NoSelectedTexture);
				NoSelected8Image =  new Image(NoSelectedTexture);
				NoSelected9Image =  new Image(NoSelectedTexture);
				NoSelected10Image =  new Image(NoSelectedTexture);
				// Ten progress markers, 16 units apart at y 300; each collected skull replaces the
				// next one from the left.
				NotSelectedArr=new Image[]{NoSelected1Image,NoSelected2Image,NoSelected3Image,NoSelected4Image,NoSelected5Image,NoSelected6Image,NoSelected7Image,NoSelected8Image,NoSelected9Image,NoSelected10Image};
				for (int i=0;i<NotSelectedArr.length;i++){
					NotSelectedArr[i].setPosition(AssetsHelper.convertWidth(i*16),AssetsHelper.convertHeight(300));
					ui.addActor(NotSelectedArr[i]);
				}
			
				
				// Help
				HelpIconImage=new Image(game.HelpIconTexture);
				HelpIconImage.setPosition(AssetsHelper.convertWidth(160),AssetsHelper.convertHeight(278));
				ui.addActor(HelpIconImage);
				HelpIconImage.addListener(new InputListener() {

					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						// game pause
						gamePause=true;
						game.showMiniGameHelp();
						
						return false;

					}


				});
	
				// show instructions if starting the game
				
				if(!game.simplifySet){
				// First start shows the instruction and leaves gamePause true. A simplified
				// restart skips the instruction and unpauses at once.
				game.showInstruction(0,-1);
				}
				else {game.simplifySet=false;
				gamePause=false;
				}
			
	}

	private void checkGhostTouch(){
		// Tests every live, visible skull against the hit square. A visible skull was revealed by
		// showGhost(), so only an overlapping, shown skull scores.
		Rectangle rect1 = new Rectangle(trans1Image.getX(),trans1Image.getY(), trans1Image.getWidth(),trans1Image.getHeight());
		for (int i=0;i<skullArrLength;i++){
		if(skullArr[i].isVisible()){
		Rectangle rect2 = new Rectangle(skullArr[i].getX(),skullArr[i].getY(), skullArr[i].getWidth(),skullArr[i].getHeight());
	    if (rect1.overlaps(rect2)) { 
	    	game.playSound(game.SkullSelectSound);
	    	score+=1;
	    	skullArr[i].setVisible(false);
	    	skullArr1[i].setVisible(false);
	    	SkullSet=false;
	    	// set the glow effect
	    	SkullGlow1Image.setPosition(skullArr[i].getX()-AssetsHelper.convertWidth(4), skullArr[i].getY()-AssetsHelper.convertWidth(4));
	    	SkullGlow2Image.setPosition(skullArr[i].getX()-AssetsHelper.convertWidth(4), skullArr[i].getY()-AssetsHelper.convertWidth(4));
			SkullGlow1Image.setVisible(true);
	    	// Scales instantly down by 0.2, then back up over half a second, giving a pop.
	    	SkullGlow1Image.addAction(Actions.sequence((Actions.scaleBy(-0.2f, -0.2f, 0)),(Actions.scaleBy(0.2f, 0.2f, 0.5f))));
	    	SkullGlow2Image.addAction(Actions.sequence((Actions.scaleBy(-0.2f, -0.2f, 0)),(Actions.scaleBy(0.2f, 0.2f, 0.5f))));
	    	SkullGlowIndx=0;
	    	SkullGlowSet=true;
	    	// Compacts the arrays and decrements skullArrLength. The score marker is then
	    	// replaced, using score-1 as the marker index: the first collected skull swaps marker
	    	// 0.
	    	removeSkull(i);
	    	SelectedImage=new Image(SelectedTexture);
	    	SelectedImage.setPosition(NotSelectedArr[score-1].getX(), NotSelectedArr[score-1].getY());
	    	ui.addActor(SelectedImage);
	    	ui.getRoot().removeActor(NotSelectedArr[score-1]);
	    	
	    	// The tenth skull starts a 0.7 s swing-out scale on the big skull image; the custom
	    	// action then calls GameComplete() and returns true so it runs once.
	    	if (score==10){
	    		// complete game
	    		
				final Action completeAction = new Action() {
					@Override
					public boolean act(float delta) {
						GameComplete();
						return true;
					}
				};
	    		SkullBig2Image.setPosition(trans1Image.getX()+AssetsHelper.convertWidth(10),trans1Image.getY());
	    	ui.addActor(SkullBig2Image);
	    	SkullBig2Image.addAction(Actions.sequence((Actions.scaleBy(0.5f, 0.5f, 0.7f,Interpolation.swingOut)),completeAction));
	    // disable touch on the dragged arrow
	    	transImage.setTouchable(null);
	    }
		
	}
		}} 
	}
	
	/**
	 * Removes both images from the stage and shifts every later entry down one slot. For example,
	 * removing index 3 of 10 moves the old index 4 to 3 and leaves slot 9 null with a length of 9.
	 */
	private void removeSkull(int indx){
		ui.getRoot().removeActor(skullArr[indx]);
		ui.getRoot().removeActor(skullArr1[indx]);
		Image[] tmpArray=new Image[skullArrLength];
		Image[] tmpArray1=new Image[skullArrLength];
		int tmpindx=0;
		for(int i=0;i<skullArrLength;i++){
			if(i!=indx) {tmpArray[tmpindx]=skullArr[i];tmpArray1[tmpindx]=skullArr1[i];tmpindx+=1;}
		}
		
		skullArr=tmpArray;
		skullArr1=tmpArray1;
		skullArrLength-=1;
	}
	
	/**
	 * Picks a random live index, with both bounds inclusive, hides every skull and lets
	 * showGhost() decide whether the new one is revealed. It does nothing once all skulls are
	 * collected.
	 */
	private void changeGhost(){
		if(skullArrLength>0){
			ghostindx = MathUtils.random(0,skullArrLength-1);
			hideallGhosts();
			showGhost();
			}
	}
	
	private void showGhost(){
		Rectangle rect1 = new Rectangle(trans1Image.getX(),trans1Image.getY(), trans1Image.getWidth(),trans1Image.getHeight());
		// A stale index left by removeSkull falls to changeGhost(), which chooses a valid one and
		// calls back here once.
		if(ghostindx<skullArrLength){
		Rectangle rect2 = new Rectangle(skullArr[ghostindx].getX(),skullArr[ghostindx].getY(), skullArr[ghostindx].getWidth(),skullArr[ghostindx].getHeight());
		System.out.println("showGhost "+rect1.overlaps(rect2));
		if (rect1.overlaps(rect2)) { 
    	// Reveals only the base image. The overlay is left to the shaking logic in render(), which
    	// starts from ghostindxVr 0.
    	game.playSound(game.EvilLaughSound);
    	skullArr[ghostindx].setVisible(true);
    	ghostindxVr=0;
		SkullSet=true;
		System.out.println("showGhost"+ghostindx);}
    else {skullArr[ghostindx].setVisible(false);skullArr1[ghostindx].setVisible(false);SkullSet=false;}}
		else{
			changeGhost();
		}
	}
	
	private void hideallGhosts(){
		for(int i=0;i<skullArrLength;i++){
    	skullArr[i].setVisible(false);skullArr1[i].setVisible(false);
		}
	}
	
	/**
	 * Gives the simplified game an 8000-frame limit and slower needles.
	 */
	public void SimplifyGame()
	{
	    game.game1Time=8000;
		needleTime=108;
	}
	
	
	/**
	 * Stops the shared timer and reports the finished mini game to screen16 before switching to
	 * it.
	 */
	public void GameComplete() {
		game.clearChathanTimer();
		game.screen16.mirrorGameComplete();
		game.ChathanTimerSet=false;
		game.changeScreen(game.screen16,game.CaveWayArray[9]);
	}
	public void TimeUp() {
		// Records this room as the current mini game before switching to screen16.
		game.miniGame=game.curRoom;
	    game.changeScreen(game.screen16,game.CaveWayArray[9]);
	    game.clearChathanTimer();
	}
	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// Caps the step at 1/30 s so actions don't leap after a long frame.
		ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		ui.draw();
		
		
		if(game.istarSet){
			// Runs the shared star animation one frame at a time. Frame 0 shows the first star,
			// and each further multiple of istarTime swaps to the next. At istarArray.length
			// multiples the last star is removed and the animation stops.
			if(game.istarVar%game.istarTime==0){
				if(game.istarVar==0){
					game.showistarAnimation();
				}else if (game.istarVar/game.istarTime<game.istarArray.length){
				game.removeistarAnimation();
				game.showistarAnimation(); 
				} 
			    else if (game.istarVar/game.istarTime==game.istarArray.length){game.removeistarAnimation();game.istarSet=false;
				}
				    
			}
		game.istarVar+=1;
		}
		
		if(!gamePause){
		
			ghostposVr++;
			// Every 140 unpaused frames a different skull becomes the active one.
			if((ghostposVr)%(140)==0)
			{
				changeGhost();
			}
				
		mirrorTime+=1;
		
		if (mirrorTime==1){
			// The timer is shown on the first unpaused frame only.
			game.showTimer();
		}
		// Needle index is mirrorTime/needleTime, so needles 1 to 73 appear in turn; index 0 is
		// never reached here because mirrorTime is at least 1.
		if(mirrorTime%needleTime==0 && mirrorTime/needleTime<74){
			
			game.TimerNeedleArray[mirrorTime/needleTime].setVisible(true);
		}
		
		// At the limit the arrow is taken off the stage and its actions and listeners are cleared,
		// so no more skulls can be found. The instruction then receives the current score.
		if(mirrorTime%  game.game1Time==0){
			ui.getRoot().removeActor(transImage);
			transImage.clear();
			game.showInstruction(-4,score);
			}
		
		
		// shaking ghost
		if(SkullSet){
		 ghostindxVr+=1;
		   // Every 4 frames the overlay toggles: shown when ghostindxVr/4 is even and hidden when
		   // odd. At frame 8 it shows, at 12 it hides, and so on.
		   if((ghostindxVr)%(4)==0){
			   System.out.println("2 skullghostindx"+ghostindx);
			 if((ghostindxVr/4)%2==0){ skullArr1[ghostindx].setVisible(true);} else {skullArr1[ghostindx].setVisible(false);}
		   }
		}
		
		
		}
		// touched ghost glow
		if(SkullGlowSet){
			SkullGlowIndx=SkullGlowIndx+1;
			// Toggling both glow images every 4 frames makes them alternate. The glow ends after
			// 40 frames, ten toggles, with both images hidden.
			if(SkullGlowIndx%4==0){
				SkullGlow1Image.setVisible(!SkullGlow1Image.isVisible());
				SkullGlow2Image.setVisible(SkullGlow2Image.isVisible()?false:true);
			}
			if(SkullGlowIndx==40){
				SkullGlow1Image.setVisible(false);
				SkullGlow2Image.setVisible(false);
				SkullGlowSet=false;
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
		// Only the stage is released here. Textures come from AssetsHelper and the shared game, so
		// this screen does not dispose them.
		ui.dispose();
	}

}
