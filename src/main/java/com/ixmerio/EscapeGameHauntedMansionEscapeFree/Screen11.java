/*
 * Runs a bat-catching mini game on one libGDX screen: bats spawn on a timer, fly a curved path
 * driven by an angle and per-density speeds, and can be dragged onto a graveyard picture to be
 * caught. show builds the stage once and hands input to it; render then advances stage actions,
 * animates and moves each live bat while gamePause is false, and spawns new ones. Touch listeners
 * on each bat stop its flight while held and test the drop in checkBatRelease; a catch or a bat
 * leaving the screen goes through removeBat, which compacts the shared batArray. Eight catches end
 * the game through GameComplete; running out of bats with fewer catches shows the score.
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

//Bat game code
public class Screen11 implements Screen {
	public Stage ui;
	EscapeGameHauntedMansionEscapeFree game;

	public Image BasementImage,  GraviyardImage, GraviyardDollImage, 
			GlowImage, g00006Image, g00007Image, g00008Image, g00009Image,
			g00010Image, g00011Image, g00012Image, g00013Image, g00014Image,
			g00015Image, B0001Image;	
	private Image	HelpIconImage, Monster1Image,
			Game2Image, RedMonsterImage, GreenMonsterImage, BlueMonsterImage,
			Monster2Image, Monster3Image, EmptyImage, transImage;
	
	/**
	 * batSelect is the bat group most recently pressed; the drag and release handlers all act on
	 * it.
	 */
	private Group ghostGroup, batSelect;

	/**
	 * initX and initY are scratch values reused for each bat in render; widthVar and heightVar
	 * give the hit box used for every bat.
	 */
	private float initX = 190f, initY = 240f, heightVar, widthVar, prevX, prevY;
	private double angle;
	public int cookieCount = 4;
	private int batimgindx = 0, batindxVr = 0, batindx = 0, gameCompleteindx = 0, ghostposVr = 0, score = 0, mirrorTime = 0, batCount = 0, MonsterVr = 0,
			minX;
	/**
	 * One row per live bat, filled from row 0 up to batindx: slot 0 the Group, 1 a Boolean that is
	 * true while the bat flies on its own, 2 its Image frames, 3 and 4 its unscaled Float x and y,
	 * 5 its Double path angle, 6 the Integer index of the visible frame, 7 a Boolean set once the
	 * bat has turned back.
	 */
	private Object[][] batArray = new Object[5][8];
	private String dirArray[] = { "left", "right", "up", "down" };
	private Image[] istar2Array, gBrkArray, batImageArray;
	private Image[][] KeyboardArray = new Image[17][2];
	private String[] pianoArray = new String[17];
	private String pianoEnterString = "";
	
	private int[] lockerArray = new int[4];
	private String dragDir;

	private Boolean  initSet = false, gameComplete = false, ghostposSet = false, CardSet = false, DrillingSet = false;
	public Boolean gamePause = true;

	private TextureRegion Monster1Texture, RedMonsterTexture,
	GreenMonsterTexture, BlueMonsterTexture, Monster2Texture, Monster3Texture, EmptyTexture, GlowTexture, GraviyardTexture, 
	GraviyardDollTexture, BoxTexture, BatTxtrArray[], 
	B0001Texture,B0002Texture, B0003Texture, B0004Texture, B0005Texture, 
	B0006Texture, B0007Texture, B0008Texture, B0009Texture, B0010Texture;
	
	private Group LockerNumberArr[] = new Group[4];
	private Texture BasementTexture, Game2Texture;
	
	private int lockergenertArray[] = { 3, 1, 2, 2 };
	private Rectangle rect1;
	private SpriteBatch  batch, mask;  
	private OrthographicCamera camera;
	private Table table1, table2, table3, table4, table5, table6;
	private Label[] lockerDigitArray = new Label[4];
	private Label CupboardCodeText, noSignText;
	 
	
	public Screen11(EscapeGameHauntedMansionEscapeFree game){
		this.game = game;
	}	

	public void show() {
		game.curRoom = "Screen11";
		System.out.println("createScene");
		// The scene and the actor at CaveWayArray[11] are built and added only on the first show;
		// later shows reuse them.
		if (initSet == false) {
			initSet = true;
			CreateScene();
			ui.addActor(game.CaveWayArray[11]);
		}

		game.showScreen(game.CaveWayArray[11]);
		Gdx.input.setInputProcessor(ui);

		if(game.SimplifiedSceneGame.contains(game.curRoom)){
			SimplifyGame();
		}

		
		game.resetChathanTimer();
	}	

	private void CreateScene() {
		BasementTexture = AssetsHelper.BasementTexture;
		
		B0001Texture = AssetsHelper.scene11.findRegion("B0001", -1);
		B0002Texture = AssetsHelper.scene11.findRegion("B0002", -1);
		B0003Texture = AssetsHelper.scene11.findRegion("B0003", -1);
		B0004Texture = AssetsHelper.scene11.findRegion("B0004", -1);
		B0005Texture = AssetsHelper.scene11.findRegion("B0005", -1);
		B0006Texture = AssetsHelper.scene11.findRegion("B0006", -1);
		B0007Texture = AssetsHelper.scene11.findRegion("B0007", -1);
		B0008Texture = AssetsHelper.scene11.findRegion("B0008", -1);
		B0009Texture = AssetsHelper.scene11.findRegion("B0009", -1);
		B0010Texture = AssetsHelper.scene11.findRegion("B0010", -1);
		
		GlowTexture = AssetsHelper.scene11.findRegion("Glow", -1);
		GraviyardTexture = AssetsHelper.scene11.findRegion("Graviyard", -1);
		GraviyardDollTexture = AssetsHelper.scene11.findRegion("GraviyardDoll", -1);
		
		// The stage stretches a fixed logical size to the window; BACK opens the menu and is still
		// passed to the default key handling.
		ui = new Stage(new StretchViewport(AssetsHelper.assumedWidth, AssetsHelper.assumedHeight)) {
			@Override
			public boolean keyDown(int keyCode) {
				if (keyCode == Keys.BACK) {
					game.showMenuOptions();
				}
				return super.keyDown(keyCode);
			}
		};
		System.out.println("assumedWidth: " + AssetsHelper.assumedWidth + " assumedHeight " + AssetsHelper.assumedHeight);
		Gdx.input.setInputProcessor(ui);
		BatTxtrArray = new TextureRegion[] { B0001Texture,B0002Texture, B0003Texture, B0004Texture, B0005Texture,  B0006Texture, B0007Texture, B0008Texture, B0009Texture, B0010Texture }; 

		BasementImage = new Image(BasementTexture);
		BasementImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(00));
		ui.addActor(BasementImage);

		GraviyardImage = new Image(GraviyardTexture);
		GraviyardImage.setPosition(AssetsHelper.convertWidth(184), AssetsHelper.convertHeight(46));
		ui.addActor(GraviyardImage);
		// Catch area: a dropped bat counts only if its box overlaps this rectangle, fixed at the
		// graveyard's position and size.
		rect1 = new Rectangle(GraviyardImage.getX(), GraviyardImage.getY(), GraviyardImage.getWidth(), GraviyardImage.getHeight());
		
		GraviyardDollImage = new Image(GraviyardDollTexture);
		GraviyardDollImage.setPosition(AssetsHelper.convertWidth(217), AssetsHelper.convertHeight(93));
		ui.addActor(GraviyardDollImage);	
		
		GlowImage = new Image(GlowTexture);
		GlowImage.setPosition(AssetsHelper.convertWidth(178), AssetsHelper.convertHeight(41));
		ui.addActor(GlowImage);
		GlowImage.setVisible(false);
		// A zero-length fade leaves the glow fully transparent, so the first fadeIn after a catch
		// starts from nothing.
		GlowImage.addAction(Actions.sequence(Actions.fadeOut(0f)));
		
		// The first frame's size serves as the hit box for all bats.
		widthVar = B0001Texture.getRegionWidth();
		heightVar = B0001Texture.getRegionHeight();
		
		HelpIconImage = new Image(game.HelpIconTexture);
		HelpIconImage.setPosition(AssetsHelper.convertWidth(2), AssetsHelper.convertHeight(278));
		ui.addActor(HelpIconImage);

		HelpIconImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent evt, float x, float y,
					int pointer, int button) {

				gamePause = true;
				game.showMiniGameHelp();
				// Returning false means this listener gets no further events for that touch.
				return false;
			}
		});

		// Without the simplified flag the instructions are shown and the game stays paused; with
		// it the flag is consumed and play starts at once.
		if (game.simplifySet == false) {
			game.showInstruction(2, -1);
		} else {
			game.simplifySet = false;
			gamePause = false;
		}

	}

	/**
	 * Sets the path for the current screen density: angleVar is how far the angle turns each
	 * frame, xVar and yVar scale the horizontal and vertical steps, and maxX is the scaled x at
	 * which a bat turns back.
	 */
	public void SimplifyGame() {
		game.angleVar = 0.04;  // angle step per frame
		if (AssetsHelper.usesDpi == AssetsHelper.usesLdpi) {
			game.maxX = 266;
			game.yVar = 5.6f;   // speed vertical
			game.xVar = 11f;  // speed horizontal
		}

		if (AssetsHelper.usesDpi == AssetsHelper.usesMdpi) {
			game.maxX = 400;
			game.yVar = 4.4f;   // speed vertical
			game.xVar = 7f;  // speed horizontal
		}

		if (AssetsHelper.usesDpi == AssetsHelper.usesHdpi) {
			game.maxX = 638;
			game.yVar = 3.0f;   // speed vertical
			game.xVar = 4f;  // speed horizontal

		}

		if (AssetsHelper.usesDpi == AssetsHelper.usesXdpi) {
			game.maxX = 820;
			game.yVar = 2.2f;   // speed vertical
			game.xVar = 3.6f;  // speed horizontal
		}

	}
		
	/**
	 * Pauses, stops the timer, moves to screen6 and tells it the bat game was won.
	 */
	public void GameComplete(){
		gamePause = true;
		game.clearChathanTimer();
		game.changeScreen(game.screen6, game.CaveWayArray[11]);	   
		game.screen6.batGameComplete();		
		game.ChathanTimerSet = false;
	}
	
	/**
	 * Records this room as the mini game in play before returning to screen6.
	 */
	public void TimeUp(){				
		game.miniGame = game.curRoom;
		game.changeScreen(game.screen6, game.CaveWayArray[11]);	
		game.clearChathanTimer();
	} 
	
	private void createBat() {
		System.out.println("batCount " + batCount);
		// At most 10 bats are spawned per run; later calls do nothing.
		if (batCount < 10) {
			Group batGroup = new Group();
			batGroup.setPosition(AssetsHelper.convertWidth(50), AssetsHelper.convertHeight(150));
			ui.addActor(batGroup);
			batArray[batindx][0] = batGroup;
			// Each frame gets a centred origin so that reverseBat's negative x scale mirrors it in
			// place.
			batImageArray = new Image[10];
			for (int i = 0; i < BatTxtrArray.length; i++) {
				Image BatImage = new Image(BatTxtrArray[i]);
				batGroup.addActor(BatImage);
				BatImage.setVisible(false);
				batImageArray[i] = BatImage;
				batImageArray[i].setOrigin(batImageArray[i].getWidth() / 2f,  batImageArray[i].getHeight() / 2f);
			}
			batArray[batindx][1] = true;
			batArray[batindx][2] = batImageArray;
			// Every bat starts at x 50, y 150 in unscaled units with angle -4.7 and frame 0.
			batArray[batindx][3] = 50f;
			batArray[batindx][4] = 150f;
			batArray[batindx][5] = -4.7;
			minX = 54;
			batArray[batindx][6] = 0;
			batArray[batindx][7] = false;	// reverse flag 
			
			batImageArray[0].setVisible(true);	
			
			batGroup.addListener(new InputListener() {
				public void touchUp(InputEvent evt, float x, float y,
						int pointer, int button) {
					System.out.println("touchUp: " + x + " : " + y);
					if(getBatIndx(batSelect) > -1){
						checkBatRelease();
					}
				}
				
				// x and y are local to the bat group, and returning true keeps the following drag
				// and up events coming to this listener.
				public boolean touchDown(InputEvent evt, float x, float y,
						int pointer, int button) {
					System.out.println("touchDown"+ x + " : " + y);
					System.out.println("touchDown" + Arrays.asList(batArray).indexOf(batSelect));
					batSelect = (Group) evt.getListenerActor();
					// Clearing the flight flag makes render stop moving this bat while it is held.
					batArray[getBatIndx(batSelect)][1] = false;
					prevX = x;
					prevY = y;
					return true;
				}

				public void touchDragged(InputEvent evt, float x, float y,
						int pointer) {    
					System.out.println("touchDragged " + Math.abs(prevX - x) + " : " + Math.abs(prevY - y) );
					// Since the points are local to the group, which moves with the finger, the
					// gap from the press point is the distance to shift it; duration 0 applies it
					// on the next act.
					batSelect.addAction(Actions.moveBy(x - prevX, y - prevY, 0));
				}
								
			});
			batindx += 1;
			batCount += 1;
		}
	}
	
	/**
	 * Searches only the live rows by identity; returns -1 for a group no longer in batArray.
	 */
	private int getBatIndx(Group grp){
		int indx = -1, i;
		for (i = 0; i < batindx; i++) {
			if( batArray[i][0] == grp){
				return i;	
			}
		}
		return indx;
	}
	
	private void removeBat(int indx){
		ui.getRoot().removeActor((Group)batArray[indx][0]);		
		int tmpindx = 0;
		// Copies every row except indx into a fresh table in order, so live bats stay packed from
		// row 0.
		Object tmpArray[][] = new Object[5][8];
		
		int i, j;
		for (i = 0; i < batindx; i++) {		
			if(i != indx){
				System.out.println("remove i " + i );
				for (j = 0; j < batArray[i].length; j++) {
					tmpArray[tmpindx][j] = batArray[i][j];
				}
				tmpindx += 1;
			}
		}
		batArray = tmpArray;
		batindx -= 1;	
		System.out.println("batCount "+ batCount +" batindx " + batindx + " score " + score);
		// Once all 10 bats are spawned and none remain before the eighth catch, the run ends
		// with the score shown.
		// Otherwise play resumes, clearing any pause the caller set.
		if(batCount == 10 && batindx <= 0 && score < 8){
			game.showInstruction(-1, score);
		}
		else{
			gamePause = false;
		}
	}
	
	private void checkBatRelease(){
		System.out.println("batSelect " + widthVar +" " + heightVar);
		// The bat's box uses the group's current position and the first frame's size.
		Rectangle rect2 = new Rectangle(batSelect.getX(), batSelect.getY(), widthVar, heightVar);
		if (rect1.overlaps(rect2)){ 
			game.playSound(game.batCoughtSound);
			score += 1;
			gamePause = true;
			// removeBat may clear the pause set just above.
			removeBat(getBatIndx(batSelect));

			// Glow                        
			Action completeAction = new Action() {
				public boolean act(float delta) {
					GlowImage.setVisible(false);
					return true;
				}
			};
		
			GlowImage.setVisible(true);
			// The glow blinks three times over 1.2 seconds, then completeAction hides it.
			GlowImage.addAction(Actions.sequence(Actions.fadeIn(0.2f), Actions.fadeOut(0.2f), Actions.fadeIn(0.2f), Actions.fadeOut(0.2f), Actions.fadeIn(0.2f),  Actions.fadeOut(0.2f),
					completeAction));
			
			if(score == 8){			
				Action completeAction1 = new Action() {
						public boolean act(float delta) {
						GameComplete();
						return true;
					}
				};
					
				// The doll swells with a swing-out ease over 0.7 seconds before GameComplete runs.
				GraviyardDollImage.addAction(Actions.sequence(Actions.scaleBy(1.5f,1.5f,0.7f, Interpolation.swingOut), completeAction1)	);
			}		
		}
		else{
			// A drop outside the graveyard lets the bat fly on from where it was left.
			batArray[getBatIndx(batSelect)][1] = true;
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The step is capped at 1/30 second so a slow frame cannot jump stage actions far ahead.
		ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));

		ui.draw();

		// istar animation
		if (game.istarSet) {
			// One star image is shown per istarTime frames; e.g. with istarTime 5 and three
			// images, frame 0 shows the first, frames 5 and 10 swap in the next, and frame 15
			// removes the last and stops.
			if (game.istarVar % game.istarTime == 0) {
				if (game.istarVar == 0) {
					game.showistarAnimation();
				} else if ((game.istarVar / game.istarTime) < game.istarArray.length) {
					game.removeistarAnimation();
					game.showistarAnimation();
				} else if ((game.istarVar / game.istarTime) == game.istarArray.length) {
					game.removeistarAnimation();
					game.istarSet = false;
				}

			}
			game.istarVar += 1;
		}

		if (gamePause == false) {

			if (gameComplete == true) {
				gameCompleteindx += 1;
			}
			
			batindxVr += 1;
			// Every sixth frame each bat hides its visible frame and shows the next, wrapping
			// after the last; with 10 frames, index 9 becomes 10, which equals the length, so it
			// goes back to 0.
			if(batindxVr%6 == 0){
				for (int i = 0; i < batindx; i++) {
					Image tempArray[] = (Image[]) batArray[i][2];
					int tmpindx = (Integer) batArray[i][6];  // bat image index
					tempArray[tmpindx].setVisible(false);
					tmpindx += 1;
					if (tmpindx == tempArray.length) {
						tmpindx = 0;
					}
					tempArray[tmpindx].setVisible(true);
					batArray[i][6] = tmpindx;
				}
			}

			// move the bats along their path
			for (int i = 0; i < batindx; i++) {
				// Held bats skip movement entirely.
				if((Boolean) batArray[i][1]){
				angle = (Double) batArray[i][5];
				// The angle only falls; starting at -4.7 with a step of 0.04, after 10 frames it
				// is -5.1.
				angle -= game.angleVar;
				batArray[i][5] = angle;
				if (angle > (2 * Math.PI)) {
					angle = 0;
				}
				initX = (Float) batArray[i][3];
				initY = (Float) batArray[i][4];
				// The stored position is in unscaled units, so the step is added there and the
				// scaling is applied again when the group is placed.
				initX += Math.cos(angle) * AssetsHelper.convertWidth(game.xVar);
				initY += Math.sin(angle) * AssetsHelper.convertHeight(game.yVar);
				batArray[i][3] = initX;
				batArray[i][4] = initY;
				System.out.println("initX " + AssetsHelper.convertWidth(initX) + " maxX " + game.maxX);
				((Group)batArray[i][0]).setPosition(AssetsHelper.convertWidth(initX), AssetsHelper.convertHeight(initY));

				
				// The first time a bat passes maxX its frames are mirrored and it is marked as
				// turned back, which also enables the exit check below.
				if(AssetsHelper.convertWidth(initX) > game.maxX && !(Boolean) batArray[i][7]){
					reverseBat((Image[]) batArray[i][2], -1);
					batArray[i][7] = true;
				} 
				
				// A turned-back bat whose unscaled x falls under minX leaves the game, as if it
				// had escaped.
				if(initX < minX && (Boolean) batArray[i][7]){
					gamePause = true;
					removeBat(i);
				}
				
				}				
			}
			
			ghostposVr += 1;
			// A new bat is spawned every 90 unpaused frames, up to the limit in createBat.
			if (ghostposVr % 90 == 0) {
				createBat();
			}	

		}

	}
	
	/**
	 * Sets each frame's x scale to vr; -1 mirrors them about the centred origin.
	 */
	private void reverseBat(Image[] images, int vr){
		
		for (int i = 0; i < images.length; i++) {
			images[i].setScaleX(vr);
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
		ui.dispose();		
	}
}
