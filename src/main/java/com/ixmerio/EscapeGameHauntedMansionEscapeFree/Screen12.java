/*
 * Runs a hidden-object mini game on a libGDX stage that is built once, on the first call to show.
 * The scene has background layers, twelve tappable targets, twelve enlarged copies and a two-row
 * bar of labels. Tapping a target removes it, switches its label to the found version and flies
 * its enlarged copy away; each finished fly-away advances a counter, and the twelfth plays a
 * reveal and hands over to screen15 through GameComplete. Two background misses trigger a
 * glass-crack overlay. Optional hint circles placed by SimplifyGame blink from render while
 * gamePause is false.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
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

import java.util.Arrays;

public class Screen12 implements Screen {
	
	private OrthographicCamera camera;
	EscapeGameHauntedMansionEscapeFree game;
	public Stage ui;

	/**
	 * Guards the one-time scene build in show, so that returning to this screen keeps the objects
	 * already found.
	 */
	private Boolean initSet = false;
	/**
	 * Starts true and is public. render skips the hint blinking while it is true. The help icon
	 * and the final reveal both set it to true.
	 */
	public Boolean gamePause = true;
	private Boolean gameComplete = false;
	private Boolean Simplified = false;
	private Boolean CardSet = false;
	private Boolean DrillingSet = false;
	private float xVar,yVar,widthVar,heightVar;
	private String dragDir;
	
	private int objCount = 0;
	private int batindxVr = 0;
	private int batindx = 0;
	private int gameCompleteindx = 0;
	private int SimplifiedVr = 0;
	private int score = 0;
	private int mirrorTime = 0;
	private int batCount = 0;
	private int MonsterVr = 0;
	private float screenX,screenY;
	private int minX,maxX;
	
	private Image g00001Image;
	private Image g00002Image;
	private Image g00003Image;
	private Image g00004Image;
	private Image g00005Image;
	private Image g00006Image;
	private Image g00007Image;
	private Image g00008Image;
	private Image g00009Image;
	private Image g00011Image;
	private Image g00012Image;
	private Image g00013Image;
	private Image g00014Image;
	private Image g00015Image;
	private Image g00016Image;
	private Image g00017Image;
	private Image g00018Image;
	private Image g00019Image;
	private Image g00020Image;
	
	private TextureRegion g00001Texture;
	private TextureRegion g00002Texture;
	private TextureRegion g00003Texture;
	private TextureRegion g00004Texture;
	private TextureRegion g00005Texture;
	private TextureRegion g00006Texture;
	private TextureRegion g00007Texture;
	private TextureRegion g00008Texture;
	private TextureRegion g00009Texture;
	private TextureRegion g00011Texture;
	private TextureRegion g00012Texture;
	private TextureRegion g00014Texture;
	private TextureRegion g00015Texture;
	private TextureRegion g00016Texture;
	private TextureRegion g00017Texture;
	private TextureRegion g00018Texture;
	private TextureRegion g00019Texture;
	private TextureRegion g00020Texture;
	
	private Texture AlfaTexture;
	private TextureRegion GlassbreakTexture;
	private Image GlassbreakImage;
	private Image AlfaImage;
	private Image HelpIconImage;
	private Image PopupCloseImage;
	
	private TextureRegion CircleTexture;
	private TextureRegion CircleGlowTexture;
		
	private Group batSelect;	
	private Group gameGroup;
	private Group helpGroup;
	private Group findGroup;
	private Rectangle rect1;
	
	private Label timerText;
	
	private Image B0001Image;
	private Image B0002Image;
	private Image B0003Image;
	private Image B0004Image;
	private Image B0005Image;
	private Image B0006Image;
	private Image B0007Image;
	private Image B0008Image;
	private Image B0009Image;
	private Image B0010Image;
	private Image B0011Image;
	private Image B0012Image;
	private Image B0013Image;
	
	private TextureRegion B0001Texture;
	private TextureRegion B0002Texture;
	private TextureRegion B0003Texture;
	private TextureRegion B0004Texture;
	private TextureRegion B0005Texture;
	private TextureRegion B0006Texture;
	private TextureRegion B0007Texture;
	private TextureRegion B0008Texture;
	private TextureRegion B0009Texture;
	private TextureRegion B0010Texture;
	private TextureRegion B0011Texture;
	private TextureRegion B0012Texture;
	private TextureRegion B0013Texture;
	
	private TextureRegion Text0001Texture;
	private TextureRegion Text0002Texture;
	private TextureRegion Text0003Texture;
	private TextureRegion Text0004Texture;
	private TextureRegion Text0005Texture;
	private TextureRegion Text0006Texture;
	private TextureRegion Text0007Texture;
	private TextureRegion Text0008Texture;
	private TextureRegion Text0009Texture;
	private TextureRegion Text0010Texture;
	private TextureRegion Text0011Texture;
	private TextureRegion Text0012Texture;
	private TextureRegion Text0013Texture;
	private TextureRegion Text0014Texture;
	private TextureRegion Text0015Texture;
	private TextureRegion Text0016Texture;
	private TextureRegion Text0017Texture;
	private TextureRegion Text0018Texture;
	private TextureRegion Text0019Texture;
	private TextureRegion Text0020Texture;
	private TextureRegion Text0021Texture;
	private TextureRegion Text0022Texture;
	private TextureRegion Text0023Texture;
	private TextureRegion Text0024Texture;
	
	private Image g01255Image;
	private TextureRegion g01255Texture;
	/**
	 * Tap targets in a fixed order. The same index selects the matching entry in hiddenBigArray,
	 * findArray, findImgArray, the two offset tables and the hint tables.
	 */
	private Image[] hiddenArray;
	private Image[] hiddenBigArray;
	private TextureRegion[][] findArray;
	/**
	 * Per-target offset, in unconverted units, applied during the first 0.7 s of a found object's
	 * animation, while the object grows.
	 */
	private int[][] hiddenBigposArray={
			{0,0},
			{0,0},
			{-2,-16},
			{0,0},
			{0,0},
			{-26,-10},
			{-4,-40},
			{-2,-10},
			{-40,-4},
			{-16,0},
			{0,0},
			{-8,-4}
			
	};
	/**
	 * Per-target offset added to the point (230, 180) to give where a found object ends its
	 * fly-away. For index 2 this is (230, 166).
	 */
	private int[][] hiddenFnlposArray={
			{0,-10},
			{-8,8},
			{0,-14},
			{-8,10},
			{4,0},
			{-22,2},
			{-42,-28},
			{6,6},
			{0,-4},
			{-20,14},
			{-6,8},
			{-8,-4}
			
	};
	/**
	 * Column 0 holds the found label, which stays hidden until its target is tapped. Column 1
	 * holds the to-find label drawn over it.
	 */
	private Image[][] findImgArray = new Image[12][2];
	
	
	
	/**
	 * Only stores the game. Nothing is loaded or built until show runs.
	 */
	public Screen12(EscapeGameHauntedMansionEscapeFree g) {
		game = g;
	}

	@Override
	public void show() {
		game.curRoom = "Screen12";
		System.out.println("createScene");
		// The build, the CaveWayArray[9] overlay and the optional simplification happen only on
		// the first show, so the overlay is added to this stage once.
		if(initSet == false) {
			initSet = true;
			CreateScene();
			// Added after CreateScene, so it draws above every actor in the scene.
			ui.addActor(game.CaveWayArray[9]);
			// SimplifyGame reads the built targets and labels, so it must run after CreateScene.
			if(game.SimplifiedSceneGame.contains(game.curRoom)) {
				SimplifyGame();
			}
			
			
		}
		
		game.showScreen(game.CaveWayArray[9]);
		// Set on every show because other screens take over the input processor while they are
		// active.
		Gdx.input.setInputProcessor(ui);
		game.resetChathanTimer();		
		
	}
	/**
	 * Layer order comes from the order of addActor calls. gameGroup is drawn first, then the
	 * targets on the root, then the hint circles, the label bar, the crack overlay and the icons.
	 * All positions go through convertWidth and convertHeight, so every literal is in the
	 * unconverted design units.
	 */
	private void CreateScene() {
		g00001Texture = AssetsHelper.scene12.findRegion("00001", -1);
		g00002Texture = AssetsHelper.scene12.findRegion("00002", -1);
		g00003Texture = AssetsHelper.scene12.findRegion("00003", -1);
		g00004Texture = AssetsHelper.scene12.findRegion("00004", -1);
		g00005Texture = AssetsHelper.scene12.findRegion("00005", -1);
		g00006Texture = AssetsHelper.scene12.findRegion("00006", -1);
		g00007Texture = AssetsHelper.scene12.findRegion("00007", -1);
		g00008Texture = AssetsHelper.scene12.findRegion("00008", -1);
		g00009Texture = AssetsHelper.scene12.findRegion("00009", -1);
		g00011Texture = AssetsHelper.scene12.findRegion("00011", -1);
		g00012Texture = AssetsHelper.scene12.findRegion("00012", -1);
		g00014Texture = AssetsHelper.scene12.findRegion("00014", -1);
		g00015Texture = AssetsHelper.scene12.findRegion("00015", -1);
		g00016Texture = AssetsHelper.scene12.findRegion("00016", -1);
		g00017Texture = AssetsHelper.scene12.findRegion("00017", -1);
		g00018Texture = AssetsHelper.scene12.findRegion("00018", -1);
		g00019Texture = AssetsHelper.scene12.findRegion("00019", -1);
		g00020Texture = AssetsHelper.scene12.findRegion("00020", -1);
		g01255Texture = AssetsHelper.scene12.findRegion("01255", -1);
		
		B0001Texture = AssetsHelper.scene12.findRegion("B0001", -1);
		B0002Texture = AssetsHelper.scene12.findRegion("B0002", -1);
		B0003Texture = AssetsHelper.scene12.findRegion("B0003", -1);
		B0004Texture = AssetsHelper.scene12.findRegion("B0004", -1);
		B0005Texture = AssetsHelper.scene12.findRegion("B0005", -1);
		B0006Texture = AssetsHelper.scene12.findRegion("B0006", -1);
		B0007Texture = AssetsHelper.scene12.findRegion("B0007", -1);
		B0008Texture = AssetsHelper.scene12.findRegion("B0008", -1);
		B0009Texture = AssetsHelper.scene12.findRegion("B0009", -1);
		B0010Texture = AssetsHelper.scene12.findRegion("B0010", -1);
		B0011Texture = AssetsHelper.scene12.findRegion("B0011", -1);
		B0012Texture = AssetsHelper.scene12.findRegion("B0012", -1);
		B0013Texture = AssetsHelper.scene12.findRegion("B0013", -1);
		transTexture = AssetsHelper.ArrowRightTexture;
		
		Text0001Texture = AssetsHelper.scene12.findRegion("Text0001", -1);
		Text0002Texture = AssetsHelper.scene12.findRegion("Text0002", -1);
		Text0003Texture = AssetsHelper.scene12.findRegion("Text0003", -1);
		Text0004Texture = AssetsHelper.scene12.findRegion("Text0004", -1);
		Text0005Texture = AssetsHelper.scene12.findRegion("Text0005", -1);
		Text0006Texture = AssetsHelper.scene12.findRegion("Text0006", -1);
		Text0007Texture = AssetsHelper.scene12.findRegion("Text0007", -1);
		Text0008Texture = AssetsHelper.scene12.findRegion("Text0008", -1);
		Text0009Texture = AssetsHelper.scene12.findRegion("Text0009", -1);
		Text0010Texture = AssetsHelper.scene12.findRegion("Text0010", -1);
		Text0011Texture = AssetsHelper.scene12.findRegion("Text0011", -1);
		Text0012Texture = AssetsHelper.scene12.findRegion("Text0012", -1);
		Text0013Texture = AssetsHelper.scene12.findRegion("Text0013", -1);
		Text0014Texture = AssetsHelper.scene12.findRegion("Text0014", -1);
		Text0015Texture = AssetsHelper.scene12.findRegion("Text0015", -1);
		Text0016Texture = AssetsHelper.scene12.findRegion("Text0016", -1);
		Text0017Texture = AssetsHelper.scene12.findRegion("Text0017", -1);
		Text0018Texture = AssetsHelper.scene12.findRegion("Text0018", -1);
		Text0019Texture = AssetsHelper.scene12.findRegion("Text0019", -1);
		Text0020Texture = AssetsHelper.scene12.findRegion("Text0020", -1);
		Text0021Texture = AssetsHelper.scene12.findRegion("Text0021", -1);
		Text0022Texture = AssetsHelper.scene12.findRegion("Text0022", -1);
		Text0023Texture = AssetsHelper.scene12.findRegion("Text0023", -1);
		Text0024Texture = AssetsHelper.scene12.findRegion("Text0024", -1);
		
		
		AlfaTexture = AssetsHelper.AlfaTexture;
		GlassbreakTexture = AssetsHelper.scene12.findRegion("Glassbreak", -1);
		CircleTexture = AssetsHelper.scene12.findRegion("Circle", -1);
		CircleGlowTexture = AssetsHelper.scene12.findRegion("CircleGlow", -1);
		
		// The back key opens the menu options and is then still passed to the stage, so actors on
		// the stage can also react to it.
		ui = new Stage(new StretchViewport(AssetsHelper.assumedWidth,AssetsHelper.assumedHeight)){
			
			@Override
			public boolean keyDown(int keyCode){
				if(keyCode == Keys.BACK){
					game.showMenuOptions();
				}
				return super.keyDown(keyCode);
							
			}
		};
		
		
		System.out.println("assumedWidth: " + AssetsHelper.assumedWidth + " assumedHeight " + AssetsHelper.assumedHeight);
		Gdx.input.setInputProcessor(ui);		
		
		
		// Holds the background layers and, later, the flying found objects. Its touch listener
		// below counts misses.
		gameGroup = new Group();
		ui.addActor(gameGroup);
		g00001Image = new Image(g00001Texture);
		g00001Image.setPosition(AssetsHelper.convertWidth(0.0f),AssetsHelper.convertHeight(0.0f));
		gameGroup.addActor(g00001Image);
		
		g00002Image = new Image(g00002Texture);
		g00002Image.setPosition(AssetsHelper.convertWidth(403f),AssetsHelper.convertHeight(55.0f));
		gameGroup.addActor(g00002Image);
		
		g00003Image = new Image(g00003Texture);
		g00003Image.setPosition(AssetsHelper.convertWidth(120f),AssetsHelper.convertHeight(187.0f));
		// Targets sit directly on the stage root rather than in gameGroup. A tap on one therefore
		// does not bubble through gameGroup and is not counted as a miss.
		ui.addActor(g00003Image);
		
		g00004Image = new Image(g00004Texture);
		g00004Image.setPosition(AssetsHelper.convertWidth(225f),AssetsHelper.convertHeight(143.0f));
		ui.addActor(g00004Image);
		
		g00005Image = new Image(g00005Texture);
		g00005Image.setPosition(AssetsHelper.convertWidth(55f),AssetsHelper.convertHeight(203.0f));
		ui.addActor(g00005Image);
		
		g00006Image = new Image(g00006Texture);
		g00006Image.setPosition(AssetsHelper.convertWidth(282f),AssetsHelper.convertHeight(54.0f));
		gameGroup.addActor(g00006Image);
		
		g00007Image = new Image(g00007Texture);
		g00007Image.setPosition(AssetsHelper.convertWidth(223f),AssetsHelper.convertHeight(255.0f));
		ui.addActor(g00007Image);
		
		g00008Image = new Image(g00008Texture);
		g00008Image.setPosition(AssetsHelper.convertWidth(224f),AssetsHelper.convertHeight(75.0f));
		ui.addActor(g00008Image);
		
		g00009Image = new Image(g00009Texture);
		g00009Image.setPosition(AssetsHelper.convertWidth(288f),AssetsHelper.convertHeight(0.0f));
		gameGroup.addActor(g00009Image);
		
		// Each trans image stretches the shared arrow texture to the given bounds and serves as a
		// tappable target like the others.
		trans2Image = new Image(transTexture);
		trans2Image.setBounds(AssetsHelper.convertWidth(282),AssetsHelper.convertHeight(52), AssetsHelper.convertWidth(26f),AssetsHelper.convertHeight(20f));
		ui.addActor(trans2Image);
		
		
		g00011Image = new Image(g00011Texture);
		g00011Image.setPosition(AssetsHelper.convertWidth(398.0f),AssetsHelper.convertHeight(40.0f));
		gameGroup.addActor(g00011Image);
		
		g00012Image = new Image(g00012Texture);
		g00012Image.setPosition(AssetsHelper.convertWidth(0.0f),AssetsHelper.convertHeight(85));
		gameGroup.addActor(g00012Image);
		
		trans3Image = new Image(transTexture);
		trans3Image.setBounds(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(80), AssetsHelper.convertWidth(26f),AssetsHelper.convertHeight(26f));
		ui.addActor(trans3Image);
		
		g00013Image = new Image(g00014Texture); // no separate 00013 region is loaded; reuses 00014
		g00013Image.setPosition(AssetsHelper.convertWidth(400.0f),AssetsHelper.convertHeight(25.0f));
		gameGroup.addActor(g00013Image);
		
		g00014Image = new Image(g00014Texture);
		g00014Image.setPosition(AssetsHelper.convertWidth(414.0f),AssetsHelper.convertHeight(40.0f));
		gameGroup.addActor(g00014Image);
		
		trans1Image = new Image(transTexture);
		trans1Image.setBounds(AssetsHelper.convertWidth(410),AssetsHelper.convertHeight(57), AssetsHelper.convertWidth(20f),AssetsHelper.convertHeight(12f));
		ui.addActor(trans1Image);
		
		// Built but not added to the stage here. checkGameComplete only adds it and then removes
		// it again.
		g00016Image = new Image(g00016Texture);
		g00016Image.setPosition(AssetsHelper.convertWidth(233.0f),AssetsHelper.convertHeight(191.0f));
		
		g00017Image = new Image(g00017Texture);
		g00017Image.setPosition(AssetsHelper.convertWidth(53.0f),AssetsHelper.convertHeight(77.0f));
		ui.addActor(g00017Image);
		
		g00018Image = new Image(g00018Texture);
		g00018Image.setPosition(AssetsHelper.convertWidth(-20.0f),AssetsHelper.convertHeight(234.0f));
		ui.addActor(g00018Image);
		
		g00019Image = new Image(g00019Texture);
		g00019Image.setPosition(AssetsHelper.convertWidth(458.0f),AssetsHelper.convertHeight(118.0f));
		ui.addActor(g00019Image);
		
		g00020Image = new Image(g00020Texture);
		g00020Image.setPosition(AssetsHelper.convertWidth(330.0f),AssetsHelper.convertHeight(148.0f));
		ui.addActor(g00020Image);
		
		
		
		// Receives the hint circles. Because it is added after the targets, the circles draw on
		// top of them.
		helpGroup= new Group();
		ui.addActor(helpGroup);
		
		// The label bar is placed at design height 278. Its labels are positioned relative to this
		// group.
		findGroup= new Group();
		findGroup.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(278));
		ui.addActor(findGroup);
		g01255Image = new Image(g01255Texture);
		findGroup.addActor(g01255Image);
		
		// The enlarged copies start at roughly their target's position with a reduced scale. They
		// join gameGroup only when their target is found.
		B0001Image = new Image(B0001Texture);
		B0001Image.setPosition(AssetsHelper.convertWidth(405f),AssetsHelper.convertHeight(55.0f));		
		B0001Image.setScale(0.3f,0.3f);
		
		B0002Image = new Image(B0002Texture);
		B0002Image.setPosition(AssetsHelper.convertWidth(120f),AssetsHelper.convertHeight(187.0f));
		B0002Image.setScale(0.3f,0.3f);
		
		B0003Image = new Image(B0003Texture);
		B0003Image.setPosition(AssetsHelper.convertWidth(224f),AssetsHelper.convertHeight(143.0f));
		B0003Image.setScale(0.3f,0.3f);
		
		B0004Image = new Image(B0004Texture);
		B0004Image.setPosition(AssetsHelper.convertWidth(56f),AssetsHelper.convertHeight(206.0f));
		B0004Image.setScale(0.5f,0.5f);
		
		B0005Image = new Image(B0005Texture);
		B0005Image.setPosition(AssetsHelper.convertWidth(282f),AssetsHelper.convertHeight(54.0f));
		B0005Image.setScale(0.3f,0.3f);
		
		B0006Image = new Image(B0006Texture);
		B0006Image.setPosition(AssetsHelper.convertWidth(220f),AssetsHelper.convertHeight(250.0f));
		B0006Image.setScale(0.3f,0.3f);
		
		B0007Image = new Image(B0007Texture);
		B0007Image.setPosition(AssetsHelper.convertWidth(224f),AssetsHelper.convertHeight(75.0f));
		B0007Image.setScale(0.3f,0.3f);
		
		B0008Image = new Image(B0008Texture);
		B0008Image.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(85.0f));
		B0008Image.setScale(0.3f,0.3f);
		
		B0009Image = new Image(B0009Texture);
		B0009Image.setPosition(AssetsHelper.convertWidth(233.0f),AssetsHelper.convertHeight(191.0f));
		B0009Image.setScale(0.3f,0.3f);
		
		B0010Image = new Image(B0010Texture);
		B0010Image.setPosition(AssetsHelper.convertWidth(53.0f),AssetsHelper.convertHeight(77.0f));
		B0010Image.setScale(0.3f,0.3f);
		
		B0011Image = new Image(B0011Texture);
		B0011Image.setPosition(AssetsHelper.convertWidth(-15.0f),AssetsHelper.convertHeight(238.0f));
		B0011Image.setScale(0.7f,0.7f);
		
		
		B0012Image = new Image(B0012Texture);
		B0012Image.setPosition(AssetsHelper.convertWidth(458),AssetsHelper.convertHeight(118));
		B0012Image.setScale(0.2f,0.2f);
		
		B0013Image = new Image(B0013Texture);
		B0013Image.setPosition(AssetsHelper.convertWidth(332),AssetsHelper.convertHeight(151));
		B0013Image.setScale(0.2f,0.2f);
		
		// Order defines each target's index, for example index 1 is trans2Image and index 10 is
		// trans1Image, which checkHiddenObj relies on.
		hiddenArray = new Image[]{
				g00017Image,
				trans2Image,
				g00007Image,
				trans3Image,
				g00020Image,
				g00004Image,
				g00018Image,
				g00003Image,
				g00019Image,
				g00005Image,
				trans1Image,
				g00008Image
		};
		
		// Each entry sits near the target at the same index, for example B0010 at (53, 77) pairs
		// with g00017Image at (53, 77).
		hiddenBigArray = new Image[]{
				B0010Image,
				B0005Image,
				B0006Image,
				B0008Image,
				B0013Image,
				B0003Image,
				B0011Image,
				B0002Image,
				B0012Image,
				B0004Image,
				B0001Image,
				B0007Image
		};
		
		// Per index, the first region is the found label and the second the to-find label.
		findArray = new TextureRegion[][]{
				{Text0001Texture,Text0013Texture},
				{Text0002Texture,Text0014Texture},
				{Text0003Texture,Text0015Texture},
				{Text0004Texture,Text0016Texture},
				{Text0005Texture,Text0017Texture},
				{Text0006Texture,Text0018Texture},
				{Text0007Texture,Text0019Texture},
				{Text0008Texture,Text0021Texture},
				{Text0009Texture,Text0020Texture},
				{Text0010Texture,Text0022Texture},
				{Text0011Texture,Text0024Texture},
				{Text0012Texture,Text0023Texture}
		};
		// each entry has a "found" label (hidden until found) and a "to find" label on top of it
		for(int i=0;i<findArray.length;i++){
			Image findImage = new Image(findArray[i][0]);
			// Six labels per row, 64 units apart, with the first six on the upper row. For i = 0,
			// x = 48 and y = 11/6*16+6 = 22. For i = 7, x = 112 and y = 4/6*16+6 = 6.
			findImage.setPosition(AssetsHelper.convertWidth((i%6)*64+48), AssetsHelper.convertHeight((findArray.length-i-1)/6 * 16 + 6));
			findGroup.addActor(findImage);
			findImgArray[i][0]=findImage;
			
			Image find1Image = new Image(findArray[i][1]);
			find1Image.setPosition(AssetsHelper.convertWidth((i%6)*64+48), AssetsHelper.convertHeight((findArray.length-i-1)/6 * 16 + 6));
			findGroup.addActor(find1Image);
			findImgArray[i][1]=find1Image;
			// Only the to-find label shows at first, and it covers the same spot.
			findImage.setVisible(false);
			
		}
		
		for(int i=0;i<hiddenArray.length;i++){
			// Returning false means this listener does not ask for the rest of the touch, such as
			// touchUp, for that pointer.
			hiddenArray[i].addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event,float x,float y,int pointer,int button) {
					checkHiddenObj((Image)event.getListenerActor());					
					return false;
				}
			});
		}
		
		
		
		// every second miss on the background shows the glass crack effect
		gameGroup.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event,float x,float y,int pointer,int button) {
				wrongClick = wrongClick + 1;
				if(wrongClick == 2){
					showScreenCrack(x,y);
				}
				return false;
			}
		});
		
		
		// Overlay and crack are added after the scene, so they draw over it. Both start hidden and
		// fully transparent through the zero-length fades below.
		AlfaImage = new Image(AlfaTexture);
		AlfaImage.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(0));
		ui.addActor(AlfaImage);
		AlfaImage.setVisible(false);
		GlassbreakImage = new Image(GlassbreakTexture);
		ui.addActor(GlassbreakImage);
		GlassbreakImage.setVisible(false);
		
		AlfaImage.addAction(Actions.fadeOut(0f));
		GlassbreakImage.addAction(Actions.fadeOut(0f));
		
		HelpIconImage = new Image(game.HelpIconTexture);
		HelpIconImage.setPosition(AssetsHelper.convertWidth(10),AssetsHelper.convertHeight(279));
		ui.addActor(HelpIconImage);
		// Pausing stops the hint blinking in render while the help is shown.
		HelpIconImage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event,float x,float y,int pointer,int button) {
				gamePause = true;
				game.showMiniGameHelp();
				return false;
			}
		});
		game.showInstruction(3,-1);
		
		PopupCloseImage = new Image(game.PopupCloseTexture);
		PopupCloseImage.setPosition(AssetsHelper.convertWidth(434),AssetsHelper.convertHeight(278));
		ui.addActor(PopupCloseImage);
		// Leaves for screen15 without any completion call and stops the timer.
		PopupCloseImage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event,float x,float y,int pointer,int button) {
				game.changeScreen(game.screen15,game.CaveWayArray[9]);			
				game.clearChathanTimer();
				return false;
			}
			
		});
		
		
		
	}
	/**
	 * Hint count is four, or fewer when fewer targets remain. For example, with 2 targets left
	 * only 2 circles are placed. A target counts as found from its tap, before its fly-away ends.
	 */
	public void SimplifyGame() {
		// A target still attached to a parent has not been tapped. Found ones are removed from the
		// root at tap time.
		int left = 0;
		for(int i=0;i<hiddenArray.length;i++){
			if(hiddenArray[i].hasParent()){
				left++;
			}
		}
		if(left < 4){
			totArrow = left;
		}
		
		// Circles are placed in index order starting after arrindx. Neither arrindx nor arrNo is
		// reset here.
		createArrow();
			
		Simplified = true;
	}
	
	
		
	
	/**
	 * Offset subtracted from a target's position to place its hint circle. For index 0, {-2, 4}
	 * puts the circle 2 units right of and 4 units below g00017Image.
	 */
	private int[][] arrowPosArr ={
		 {-2,4},	
		 {8,10},	
		 {13,9},	
		 {10,9},	
		 {10,4},	
		 {4,6},	
		 {-30,-24},	
		 {12,14},	
		 {12,14},	
		 {-4,12},	
		 {4,14},	 
		 {8,8}			
	};
	
	/**
	 * Per target, the hint circle in column 0 and its glow in column 1. The outer entries are
	 * never null; column 0 is set back to null once that target is found.
	 */
	private Image[][] arrowArr = new Image[][]{
		 new Image[2],
		 new Image[2],
		 new Image[2],
		 new Image[2],
		 new Image[2],
		 new Image[2],
		 new Image[2],
		 new Image[2],
		 new Image[2],
		 new Image[2],
		 new Image[2],
		 new Image[2]
	};
	/**
	 * Index of the last target considered for a hint. It starts at -1, so the first call looks at
	 * target 0.
	 */
	private int arrindx = -1;
	/**
	 * Number of hint circles placed so far.
	 */
	private int arrNo = 0;
	/**
	 * Hint circles wanted. SimplifyGame lowers it when fewer targets are left.
	 */
	private int totArrow = 4;
	private String[] dirArray = new String[]{"left","right","up","down"};
	private Group[] LockerNumberArr = new Group[4];
	private int[] lockerArray = new int[4];
	private Label[] lockerDigitArray = new Label[4];
	private double angle = 0;
	private void createArrow(){		
		
		
		
		// Each call moves to the next target. This runs recursively until totArrow circles exist.
		if(arrindx<12){
			arrindx++;
		}
		// A visible found label means the target is already found, so it is skipped and the next
		// one is tried.
		if(findImgArray[arrindx][0].isVisible()){
			createArrow();
		}else{
			System.out.println("arrindx: "+arrindx);
			Image arrowImage = new Image(CircleTexture);
			helpGroup.addActor(arrowImage);
			// Placed from the target's current position minus the per-index offset from
			// arrowPosArr.
			arrowImage.setPosition(hiddenArray[arrindx].getX() - AssetsHelper.convertWidth(arrowPosArr[arrindx][0]),
					hiddenArray[arrindx].getY() - AssetsHelper.convertHeight(arrowPosArr[arrindx][1]));
			Image arrow1Image = new Image(CircleGlowTexture);
			arrow1Image.setPosition(arrowImage.getX(), arrowImage.getY());
			helpGroup.addActor(arrow1Image);
			arrow1Image.setVisible(false);
			// A null touchability is not the enabled state, so stage hit tests skip both circles
			// and taps reach the target beneath.
			arrowImage.setTouchable(null);
			arrow1Image.setTouchable(null);
			arrowArr[arrindx][0] = arrowImage;
			arrowArr[arrindx][1] = arrow1Image;
			arrNo++;
			// Recursion continues until the wanted count is reached. For example, with totArrow 4
			// and target 1 already found, circles go on targets 0, 2, 3 and 4.
			if(arrNo < totArrow){
				createArrow();
			}
			
		}			
		
	}
	
	/**
	 * Bobs an image forever: it moves down by convertWidth(10) over 0.7 s, then back up by the
	 * same amount, then calls itself again from the end action. The amount is converted with the
	 * width factor on the vertical axis.
	 */
	public void showArrowMove(Image arrimg) {
		Action completeAction = new Action(){
			@Override
			public boolean act(float delta){
				Action completeAction = new Action(){
					@Override
					public boolean act(float delta){
						Image arrimg = (Image)getActor();
						showArrowMove(arrimg);
						return true;
					}
				};
				Image arrimg = (Image)getActor();
				// Measured from where the image is after the downward move, so each cycle returns
				// it to its starting height.
				arrimg.addAction(Actions.sequence(Actions.moveTo(arrimg.getX(),arrimg.getY()+AssetsHelper.convertWidth(10f),0.7f),completeAction));
				return true;
			}
		};
		arrimg.addAction(Actions.sequence(Actions.moveTo(arrimg.getX(),arrimg.getY()-AssetsHelper.convertWidth(10f),0.7f),completeAction));
	}
	
	
	/**
	 * Stops the timer before telling screen15 the game is complete, then switches screens and
	 * marks the timer as unset.
	 */
	public void GameComplete() {
		game.clearChathanTimer();
		game.screen15.mirrorGameComplete();
		game.changeScreen(game.screen15, game.CaveWayArray[9]);
		game.ChathanTimerSet = false;
	}	
		
	/**
	 * Records this room as the mini game in play, so the next screen can tell which game ran out
	 * of time.
	 */
	public void TimeUp() {
		
		game.miniGame = game.curRoom;
		game.changeScreen(game.screen15, game.CaveWayArray[9]);
		game.clearChathanTimer();
		
			
	}
	
	
	
	/**
	 * Misses since the last crack or the last found target. A float used as a counter.
	 */
	private float wrongClick = 0;
	private void showScreenCrack(float x,float y){
		game.playSound(game.GlassBreakSound);
		
		// The crack is centred on the touch.
		GlassbreakImage.setPosition(x - GlassbreakImage.getImageWidth()/2, y - GlassbreakImage.getImageHeight()/2);
		AlfaImage.setVisible(true);
		GlassbreakImage.setVisible(true);
		AlfaImage.addAction(Actions.fadeIn(0.5f));
		Action completeAction = new Action(){
			@Override
			public boolean act(float delta){
				AlfaImage.setVisible(false);
				GlassbreakImage.setVisible(false);
				// Transparent again, so the next crack fades the overlay in too.
				AlfaImage.addAction(Actions.fadeOut(0f));
				return true;
			}
		};
		// The 2 s fadeIn keeps an already opaque crack fully shown, so the whole effect lasts
		// about 3 s before the end action hides both images.
		GlassbreakImage.addAction(Actions.sequence(Actions.fadeIn(0.5f),Actions.fadeIn(2f),Actions.fadeOut(0.5f),completeAction));
		// Resetting here means the next crack needs two fresh misses.
		wrongClick = 0;
	}
	
	private void checkHiddenObj(Image image){
		game.playSound(game.inventorySelectSound);
		wrongClick = 0;
		// The index of the tapped image among the twelve targets selects every related table entry
		// below.
		final int indx = Arrays.asList(hiddenArray).indexOf(image);
		
		
		// Once removed from the stage, the target can no longer be hit, so a target cannot be
		// counted twice.
		ui.getRoot().removeActor(hiddenArray[indx]);
		// These three targets also take a matching background piece out of gameGroup: index 10
		// removes g00002Image, 1 removes g00006Image and 3 removes g00012Image.
		if(indx == 10){
			gameGroup.removeActor(g00002Image);
		}
		if(indx == 1){
			gameGroup.removeActor(g00006Image);
		}
		if(indx == 3){
			gameGroup.removeActor(g00012Image);
		}
		// Removing the top label reveals the found label beneath, which createArrow also checks.
		findGroup.removeActor(findImgArray[indx][1]);
		findImgArray[indx][0].setVisible(true);
		gameGroup.addActor(hiddenBigArray[indx]);
		
		// Clears only the circle slot. The glow is removed from helpGroup but stays referenced,
		// which render ignores because it checks column 0.
		if(arrowArr[indx] != null){
			helpGroup.removeActor(arrowArr[indx][0]);
			helpGroup.removeActor(arrowArr[indx][1]);
			arrowArr[indx][0] = null;
		}
		
		// Blinking continues while any circle remains. For example, with circles on targets 0, 2,
		// 5 and 7, finding 2 keeps it on, and finding all four turns it off.
		Simplified = false;
		for(int i=0;i<12;i++){
			if(arrowArr[i][0] != null){
				Simplified = true;
			}
		}
		
		
		// Runs after the fly-away, so objCount counts finished animations, not taps.
		Action completeAction = new Action(){
			@Override
			public boolean act(float delta){
				gameGroup.removeActor((Image)getActor());
				checkGameComplete();
				return true;
			}
		};
		
		// Grows by 0.5 of scale (0.3 to 0.8 for most) while shifting by the hiddenBigposArray
		// offset, then moves to the end point while fading out. For index 2, B0006 goes from (220,
		// 250) to (218, 234) and then toward (230, 166).
		hiddenBigArray[indx].addAction(Actions.sequence(Actions.parallel(Actions.scaleBy(0.5f,0.5f,0.7f,Interpolation.swingOut),Actions.moveBy(AssetsHelper.convertWidth(hiddenBigposArray[indx][0]), AssetsHelper.convertHeight(hiddenBigposArray[indx][1]), 0.7f,Interpolation.swingOut)),
				Actions.parallel(Actions.moveTo(AssetsHelper.convertWidth(hiddenFnlposArray[indx][0]+230), 
						AssetsHelper.convertHeight(hiddenFnlposArray[indx][1]+180), 0.7f,Interpolation.linear),Actions.fadeOut(1f)),completeAction));		
		
	}
	
	/**
	 * Called once per finished fly-away. Reaching twelve means every target has been found.
	 */
	private void checkGameComplete(){
		objCount++;
		if(objCount == 12){
			gameGroup.addActor(g00016Image);
			
			Action completeAction = new Action(){
				@Override
				public boolean act(float delta){
					GameComplete();
					return true;
				}
			};
			
			// Pausing stops the hint blinking during the reveal.
			gamePause = true;
			gameGroup.removeActor(g00016Image);
			// The reveal image sits at the same design position as g00016Image and is added to the
			// root, so it draws above the background.
			ui.addActor(B0009Image);
			
			// Grows by 0.5 and shifts by (-16, -14) over 0.7 s, and only then calls GameComplete,
			// so the screen changes after the reveal.
			B0009Image.addAction(Actions.sequence(Actions.parallel(Actions.scaleBy(0.5f,0.5f,0.7f,Interpolation.swingOut),Actions.moveBy(AssetsHelper.convertWidth(-16), AssetsHelper.convertHeight(-14), 0.7f,Interpolation.swingOut)),completeAction));
			game.playSound(game.CupboardOpenSound);
			
			
			
		}
		
		
	}
	
	
	private int getBatIndx(Group grp){
		int indx = -1;
		for(int i=0;i<batindx;i++){
		}
		return indx;
	}
	private void removeBat(int indx){
	}
	
	private void checkBatRelease(){
		System.out.println("batSelect "+widthVar+" "+heightVar);
		
	}
	
	
	/**
	 * The three tappable arrow-texture targets share one texture, which CreateScene sets from
	 * AssetsHelper.
	 */
	private Image trans1Image;
	private Image trans2Image;
	private Image trans3Image;
	private Texture transTexture;


	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// Delta is capped at 1/30 s, so after a 0.1 s stall animations advance only about 0.033 s
		// instead of jumping.
		ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		
		ui.draw();
		
		// Frame-counted animation: every istarTime frames one step runs. With istarTime 10 and
		// three entries, frame 0 shows, 10 and 20 swap, and 30 removes and stops.
		if(game.istarSet){
			if(game.istarVar % game.istarTime == 0 ){
				if(game.istarVar == 0 ){
					game.showistarAnimation();
				}else{					
					if(game.istarVar/game.istarTime < game.istarArray.length){					
						game.removeistarAnimation();
						game.showistarAnimation();					
					}else if(game.istarVar/game.istarTime == game.istarArray.length){
						game.removeistarAnimation();
						game.istarSet = false;
					}
				}
				
			}
			game.istarVar++;
		}
		// The stage has already acted and drawn, so animations keep running while paused. Only the
		// blinking below stops.
		if(gamePause){
			return;
		}
		if(gameComplete){
			gameCompleteindx++;
		}
		
		if(Simplified){
			SimplifiedVr++;
			// Every 14th unpaused frame flips each remaining circle and its glow. The glow starts
			// hidden, so the two alternate, at a rate that follows the frame rate.
			if(SimplifiedVr %14 == 0){
				for(int i=0;i<12;i++){
					if(arrowArr[i][0] != null){
						arrowArr[i][0].setVisible(!arrowArr[i][0].isVisible());
						arrowArr[i][1].setVisible(!arrowArr[i][1].isVisible());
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

	@Override
	public void dispose() {
		// Disposes the stage built on the first show.
		ui.dispose();
	}

}
