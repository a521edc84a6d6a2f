/*
 * Runs a game room as a libGDX Screen: a scene2d Stage whose tap hotspots open four zoom overlays
 * (rope climb, bone box, wall letter board, board game with a moving scanner), and whose ending
 * sequence saves GameEnd. Progress comes from using items, checked by comparing
 * game.inventorySelectObj1 with the game's current icon objects, and is saved through
 * game.SaveData; CheckData picks which branch each overlay is built with. The scanner plays back a
 * random ten-step sequence that the player repeats on the wall letters; a match shows the skull
 * that gives the bone box key, the box bones turn the rope into a rope item, and placing that rope
 * lets the player climb to the glass. After the hammer breaks the glass, tapping the opening
 * starts the ending, which render() drives by counting frames. show() must run first, because it
 * builds the Stage on its first call.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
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
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.Arrays;

/**
 * The scene is built once per instance and kept between visits, so puzzle fields such as Ropeindx
 * and codeindx keep their values when the player leaves and comes back.
 */
public class Screen7 implements Screen {
	EscapeGameHauntedMansionEscapeFree game;

	/**
	 * Stays null until the first show(), so calling dispose() or render() before that throws a
	 * NullPointerException.
	 */
	public Stage ui;

	private Texture EscapeRoomTexture, Escape0002Texture, Escape0003Texture, Escape0004Texture,RopeSmallTexture,Outside1Texture,Outside2Texture,Outside3Texture,Outside4Texture,WallTexture,transTexture,
	GreatEscapeTexture,YouAreTexture,AndYouKnowWhatTexture,ToBeContTexture,PlayAgainTexture,SemiTransTexture,bedroom1WallTexture;

	private Image EscapeRoomImage,Escape0004Image,Escape0003Image,RopeBig1Image,wallImage,boardGameImage,RopeSmallImage,Outside1Image,Outside2Image,Outside3Image,Outside4Image,TopImage,WallImage,GlassImage,GlassBreackImage,wallLetterImage,SkullWithKeyImage,BoneBoxImage,GreatEscapeImage,YouAreImage,AndYouKnowWhatImage,ToBeContImage,PlayAgainImage ,BonesImage,SettingsBtnImage,boardGameBgImage,thumbScanImage,
	BoxZoomImage,BoxZoomLockImage,BoxOpenZoomImage,RopeBigImage,BoneBoxKeyImage,boardGameZoomImage,BoxZoomBgImage,bedroom1WallImage,BottomRopeImage,skullPotBigImage,dig1Image,dig2Image,dig3Image,dig5Image,dig6Image,
	digcImage,digeImage,diggImage,digjImage,digkImage,diglImage,digmImage,dignImage,digoImage,digpImage,digrImage,digtImage,diguImage,digvImage,digwImage,digzImage,
	smldig01Image,
	smldig11Image,
	smldig21Image,
	smldig31Image,
	smldig41Image,
	smldig51Image,
	smldig61Image,
	smldig71Image,
	smldig81Image,
	smldig91Image,
	smldiga1Image,
	smldigb1Image,
	smldigc1Image,
	smldigd1Image,
	smldige1Image,
	smldigf1Image,
	smldigg1Image,
	smldigh1Image,
	smldigi1Image,
	smldigj1Image,
	smldigk1Image,
	smldigl1Image,
	smldigm1Image,
	smldign1Image,
	smldigo1Image,
	smldigp1Image,
	smldigq1Image,
	smldigr1Image,
	smldigs1Image,
	smldigt1Image,
	smldigu1Image,
	smldigv1Image,
	smldigw1Image,
	smldigx1Image,
	smldigy1Image,
	smldigz1Image
	;

	private Group table2,OutsideGroup,boardGameGroup;
	private Table table1,table3,table4,table5,table6;

	private TextureRegion GlassTexture,GlassBreackTexture,BoxZoomTexture,SkullWithKeyTexture,BonesTexture,TopTexture,BoxZoomLockTexture,BoxOpenZoomTexture,RopeBigTexture,boardGameTexture, thumbScanTexture,wallLetterTexture,
	dig1Texture,dig2Texture,dig3Texture,dig5Texture,dig6Texture,
	digcTexture,digeTexture,diggTexture,digjTexture,digkTexture,diglTexture,digmTexture,dignTexture,digoTexture,digpTexture,digrTexture,digtTexture,diguTexture,digvTexture,digwTexture,digzTexture,
	smldig01Texture,
	smldig02Texture,
	smldig11Texture,
	smldig12Texture,
	smldig21Texture,
	smldig22Texture,
	smldig31Texture,
	smldig32Texture,
	smldig41Texture,
	smldig42Texture,
	smldig51Texture,
	smldig52Texture,
	smldig61Texture,
	smldig62Texture,
	smldig71Texture,
	smldig72Texture,
	smldig81Texture,
	smldig82Texture,
	smldig91Texture,
	smldig92Texture,
	smldiga1Texture,
	smldiga2Texture,
	smldigb1Texture,
	smldigb2Texture,
	smldigc1Texture,
	smldigc2Texture,
	smldigd1Texture,
	smldigd2Texture,
	smldige1Texture,
	smldige2Texture,
	smldigf1Texture,
	smldigf2Texture,
	smldigg1Texture,
	smldigg2Texture,
	smldigh1Texture,
	smldigh2Texture,
	smldigi1Texture,
	smldigi2Texture,
	smldigj1Texture,
	smldigj2Texture,
	smldigk1Texture,
	smldigk2Texture,
	smldigl1Texture,
	smldigl2Texture,
	smldigm1Texture,
	smldigm2Texture,
	smldign1Texture,
	smldign2Texture,
	smldigo1Texture,
	smldigo2Texture,
	smldigp1Texture,
	smldigp2Texture,
	smldigq1Texture,
	smldigq2Texture,
	smldigr1Texture,
	smldigr2Texture,
	smldigs1Texture,
	smldigs2Texture,
	smldigt1Texture,
	smldigt2Texture,
	smldigu1Texture,
	smldigu2Texture,
	smldigv1Texture,
	smldigv2Texture,
	smldigw1Texture,
	smldigw2Texture,
	smldigx1Texture,
	smldigx2Texture,
	smldigy1Texture,
	smldigy2Texture,
	smldigz1Texture,
	smldigz2Texture
	;

	public int cookieCount = 4;
	private int[] GreasePieceRemovArr;

	private Image[] RopeArr, CupboardCodeArr,digArr,digSel1Arr,smldig1Arr;
	private Image[][] KeyboardArray = new Image[17][2];
	private String[] pianoArray = new String[17];
	private String pianoEnterString = "", pianoString = "JINGLE BELL";

	private Label CupboardCodeText, noSignText;

	private Image transImage,Door1Image;
	/**
	 * initSet makes the scene build run once; outSideSet and FinalSet are switched on by actions
	 * and polled in render() to step the ending frame by frame.
	 */
	private Boolean initSet = false,RopeMove = false,FinalSet = false,outSideSet = false,CardSet = false,DrillingSet = false;
	private Rectangle rect1;
	private float initX, initY,finalX, finalY;
	/**
	 * Ropeindx is the rope step the view rests on and starts at 0; thumbScanindx is the slot the
	 * scanner is playing back; codeindx counts wall taps from 0 to 10; smldigindx is redrawn from
	 * 0 to 2 on each scan.
	 */
	private int finalVar = 0,outSideVar = 0,Drillingindx = 0,thumbScanindx = 0,codeindx=0,Ropeindx = 0,smldigindx;
	/**
	 * codeArray holds the player's ten taps as digArr indices, and codegenertArray holds the ten
	 * generated values from 0 to 20, which index both digArr and the first 21 entries of
	 * smldig1Arr; smldigPosArr gives each marker's design-unit x, indexed like smldig1Arr.
	 */
	private int[] codeArray = new int[10], codegenertArray = new int[10],
	smldigPosArr = {61,80,98,134,151,68,103,135,180,196,212,230,251,46,63,99,130,147,165,186,239,116,170,188,205,223,34,51,85,118,154,170,80,114,207,223,289};
	/**
	 * Design-unit x,y of each wall letter, in digSel1Arr order; wallZoom reads one row per letter,
	 * so there must be at least 21 rows.
	 */
	private int[][] digPosArr = {
			{178,225},{334,197},{336,85},{106,189},{283,175},{307,68},{87,138},{200,167},{109,76},{139,122},{278,136},{332,126},{301,226},{246,221},{155,64},{140,210},{185,122},{199,62},{94,232},{294,100},{240,152}
	};
	/**
	 * Scanner x targets in design units, indexed by the same value as smldigPosArr, so a code
	 * value moves the scanner to the marker it reveals.
	 */
	private int[] thumbScanPosArr = {108,127,144,180,198,115,150,182,227,243,258,278,298,93,110,146,177,195,213,233,287,163,216,235,252,270,81,98,131,165,201,216,127,161,253,271};
	
	/**
	 * Only keeps the game reference; all textures and actors are created in show() on first use.
	 */
	public Screen7(EscapeGameHauntedMansionEscapeFree game){
		this.game = game;                

	}

	@Override
	public void show() { 
		// Set on every visit; the currentScreen save below happens only on the first visit of this
		// instance.
		game.curRoom = "Screen7";
		System.out.println("createScene");
		if (!initSet) {
			initSet = true;
			SettingsBtnImage = new Image(game.SettingsBtnTexture);
			CreateScene();
			// The shared CaveWayArray[7] actor is added after the scene, so it draws above the
			// room's background and hotspots.
			ui.addActor(game.CaveWayArray[7]);
			game.ShowSettings(SettingsBtnImage, ui);
			game.SaveData("currentScreen", game.curRoom);
			
		}
		
		// scene2d moves an actor that is already in another stage's tree to this one, so re-adding
		// the shared HUD on each visit pulls it from the last screen and draws it on top.
		ui.addActor(game.inventoryTable);
		ui.addActor(game.HintsBtnGroup);
		ui.addActor(game.MailHelpBtnImage);
		game.showScreen(game.CaveWayArray[7]);
		// Set again on each visit because other screens install their own processors while they
		// are active.
		Gdx.input.setInputProcessor(ui); 
		game.resetHintTimer();
		game.startHintTimer();
	}

	private void CreateScene(){
		
		EscapeRoomTexture = AssetsHelper.EscapeRoomTexture;
		Escape0002Texture = AssetsHelper.Escape0002Texture;
		Escape0003Texture = AssetsHelper.Escape0003Texture;
		Escape0004Texture = AssetsHelper.Escape0004Texture;
		RopeSmallTexture = AssetsHelper.RopeSmallTexture;
		Outside1Texture = AssetsHelper.Graviyard1Texture;
		Outside2Texture = AssetsHelper.Graviyard2Texture;
		Outside3Texture = AssetsHelper.Graviyard3Texture;
		Outside4Texture = AssetsHelper.Graviyard4Texture;
		WallTexture = AssetsHelper.WallTexture;
		transTexture = AssetsHelper.ArrowRightTexture;
		GreatEscapeTexture = AssetsHelper.GreatEscapeTexture;
		AndYouKnowWhatTexture = AssetsHelper.AndYouKnowWhatTexture;
		YouAreTexture = AssetsHelper.YouAreTexture;
		PlayAgainTexture = AssetsHelper.PlayAgainTexture;
		ToBeContTexture = AssetsHelper.ToBeContTexture;
		// An index of -1 looks up atlas regions that were packed without a numeric index suffix.
		RopeBigTexture = AssetsHelper.scene7.findRegion("02", -1);
		
		BoxZoomLockTexture = AssetsHelper.scene7.findRegion("08", -1);
		BoxZoomTexture = AssetsHelper.scene7.findRegion("03", -1);
		BoxOpenZoomTexture = AssetsHelper.scene7.findRegion("04", -1);
		BonesTexture = AssetsHelper.scene7.findRegion("05", -1);
		GlassTexture = AssetsHelper.scene7.findRegion("Glass", -1);
		GlassBreackTexture = AssetsHelper.scene7.findRegion("GlassBreack", -1);
		TopTexture = AssetsHelper.scene7.findRegion("Top", -1);
		
		// The wall letters come from the scene4 atlas; the board markers below come from scene7.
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
		
		// Only this red set gets Image objects in boardGameZoom; each region is wrapped once and
		// shared by the images built from it.
		smldig01Texture = AssetsHelper.scene7.findRegion("Red0010", -1);
		smldig11Texture = AssetsHelper.scene7.findRegion("Red0001", -1);
		smldig21Texture = AssetsHelper.scene7.findRegion("Red0002", -1);
		smldig31Texture = AssetsHelper.scene7.findRegion("Red0003", -1);
		smldig41Texture = AssetsHelper.scene7.findRegion("Red0004", -1);
		smldig51Texture = AssetsHelper.scene7.findRegion("Red0005", -1);
		smldig61Texture = AssetsHelper.scene7.findRegion("Red0006", -1);
		smldig71Texture = AssetsHelper.scene7.findRegion("Red0007", -1);
		smldig81Texture = AssetsHelper.scene7.findRegion("Red0008", -1);
		smldig91Texture = AssetsHelper.scene7.findRegion("Red0009", -1);
		smldiga1Texture = AssetsHelper.scene7.findRegion("RedA", -1);
		smldigb1Texture = AssetsHelper.scene7.findRegion("RedB", -1);
		smldigc1Texture = AssetsHelper.scene7.findRegion("RedC", -1);
		smldigd1Texture = AssetsHelper.scene7.findRegion("RedD", -1);
		smldige1Texture = AssetsHelper.scene7.findRegion("RedE", -1);
		smldigf1Texture = AssetsHelper.scene7.findRegion("RedF", -1);
		smldigg1Texture = AssetsHelper.scene7.findRegion("RedG", -1);
		smldigh1Texture = AssetsHelper.scene7.findRegion("RedH", -1);
		smldigi1Texture = AssetsHelper.scene7.findRegion("RedI", -1);
		smldigj1Texture = AssetsHelper.scene7.findRegion("RedJ", -1);
		smldigk1Texture = AssetsHelper.scene7.findRegion("RedK", -1);
		smldigl1Texture = AssetsHelper.scene7.findRegion("RedL", -1);
		smldigm1Texture = AssetsHelper.scene7.findRegion("RedM", -1);
		smldign1Texture = AssetsHelper.scene7.findRegion("RedN", -1);
		smldigo1Texture = AssetsHelper.scene7.findRegion("RedO", -1);
		smldigp1Texture = AssetsHelper.scene7.findRegion("RedP", -1);
		smldigq1Texture = AssetsHelper.scene7.findRegion("RedQ", -1);
		smldigr1Texture = AssetsHelper.scene7.findRegion("RedR", -1);
		smldigs1Texture = AssetsHelper.scene7.findRegion("RedS", -1);
		smldigt1Texture = AssetsHelper.scene7.findRegion("RedT", -1);
		smldigu1Texture = AssetsHelper.scene7.findRegion("RedU", -1);
		smldigv1Texture = AssetsHelper.scene7.findRegion("RedV", -1);
		smldigw1Texture = AssetsHelper.scene7.findRegion("RedW", -1);
		smldigx1Texture = AssetsHelper.scene7.findRegion("RedX", -1);
		smldigy1Texture = AssetsHelper.scene7.findRegion("RedY", -1);
		smldigz1Texture = AssetsHelper.scene7.findRegion("RedZ", -1);
		
		smldig02Texture = AssetsHelper.scene7.findRegion("Green0010", -1);
		smldig12Texture = AssetsHelper.scene7.findRegion("Green0001", -1);
		smldig22Texture = AssetsHelper.scene7.findRegion("Green0002", -1);
		smldig32Texture = AssetsHelper.scene7.findRegion("Green0003", -1);
		smldig42Texture = AssetsHelper.scene7.findRegion("Green0004", -1);
		smldig52Texture = AssetsHelper.scene7.findRegion("Green0005", -1);
		smldig62Texture = AssetsHelper.scene7.findRegion("Green0006", -1);
		smldig72Texture = AssetsHelper.scene7.findRegion("Green0007", -1);
		smldig82Texture = AssetsHelper.scene7.findRegion("Green0008", -1);
		smldig92Texture = AssetsHelper.scene7.findRegion("Green0009", -1);
		smldiga2Texture = AssetsHelper.scene7.findRegion("GreenA", -1);
		smldigb2Texture = AssetsHelper.scene7.findRegion("GreenB", -1);
		smldigc2Texture = AssetsHelper.scene7.findRegion("GreenC", -1);
		smldigd2Texture = AssetsHelper.scene7.findRegion("GreenD", -1);
		smldige2Texture = AssetsHelper.scene7.findRegion("GreenE", -1);
		smldigf2Texture = AssetsHelper.scene7.findRegion("GreenF", -1);
		smldigg2Texture = AssetsHelper.scene7.findRegion("GreenG", -1);
		smldigh2Texture = AssetsHelper.scene7.findRegion("GreenH", -1);
		smldigi2Texture = AssetsHelper.scene7.findRegion("GreenI", -1);
		smldigj2Texture = AssetsHelper.scene7.findRegion("GreenJ", -1);
		smldigk2Texture = AssetsHelper.scene7.findRegion("GreenK", -1);
		smldigl2Texture = AssetsHelper.scene7.findRegion("GreenL", -1);
		smldigm2Texture = AssetsHelper.scene7.findRegion("GreenM", -1);
		smldign2Texture = AssetsHelper.scene7.findRegion("GreenN", -1);
		smldigo2Texture = AssetsHelper.scene7.findRegion("GreenO", -1);
		smldigp2Texture = AssetsHelper.scene7.findRegion("GreenP", -1);
		smldigq2Texture = AssetsHelper.scene7.findRegion("GreenQ", -1);
		smldigr2Texture = AssetsHelper.scene7.findRegion("GreenR", -1);
		smldigs2Texture = AssetsHelper.scene7.findRegion("GreenS", -1);
		smldigt2Texture = AssetsHelper.scene7.findRegion("GreenT", -1);
		smldigu2Texture = AssetsHelper.scene7.findRegion("GreenU", -1);
		smldigv2Texture = AssetsHelper.scene7.findRegion("GreenV", -1);
		smldigw2Texture = AssetsHelper.scene7.findRegion("GreenW", -1);
		smldigx2Texture = AssetsHelper.scene7.findRegion("GreenX", -1);
		smldigy2Texture = AssetsHelper.scene7.findRegion("GreenY", -1);
		smldigz2Texture = AssetsHelper.scene7.findRegion("GreenZ", -1);
		
		boardGameTexture = AssetsHelper.scene7.findRegion("07", -1);
		thumbScanTexture =  AssetsHelper.scene4.findRegion("04", -1);
		wallLetterTexture =  AssetsHelper.scene4.findRegion("07", -1);
		SkullWithKeyTexture = AssetsHelper.scene7.findRegion("06", -1);
		bedroom1WallTexture = AssetsHelper.bedroom1WallTexture;
		SemiTransTexture = AssetsHelper.SemiTransTexture;
		
		// StretchViewport maps the assumed design size onto the whole window without letterboxing;
		// the keyDown override opens the menu on the Back key.
		ui = new Stage(new StretchViewport(AssetsHelper.assumedWidth, AssetsHelper.assumedHeight)) {
			@Override
			public boolean keyDown(int keyCode) {

				if (keyCode == Keys.BACK) {
					game.showMenuOptions();
				} 
				// Calling super still sends the key to the focused actor, so handling Back does
				// not swallow other keys.
				return super.keyDown(keyCode);
			}
		};

		System.out.println("assumedWidth: " + AssetsHelper.assumedWidth + " assumedHeight "
				+ AssetsHelper.assumedHeight);

		Gdx.input.setInputProcessor(ui);

		// Added first so it draws under every hotspot; it also receives the rope drop when the
		// rope is not yet placed.
		EscapeRoomImage = new Image(EscapeRoomTexture);
		EscapeRoomImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
		ui.addActor(EscapeRoomImage);
		
		// Hotspots are plain images of transTexture stretched by setBounds over a design-unit
		// area, e.g. 80x60 starting at 110,40 for the bone box.
		BoneBoxImage = new Image(transTexture);
		BoneBoxImage.setBounds(AssetsHelper.convertWidth(110), AssetsHelper.convertHeight(40), AssetsHelper.convertWidth(80), AssetsHelper.convertHeight(60));
		ui.addActor(BoneBoxImage);
		
		Escape0004Image = new Image(transTexture);
		Escape0004Image.setPosition(AssetsHelper.convertWidth(320), AssetsHelper.convertHeight(60));
		

		Escape0003Image = new Image(transTexture);
		Escape0003Image.setPosition(AssetsHelper.convertWidth(192), AssetsHelper.convertHeight(142));
		
		// Shown only once the rope item has been used on the room, either from saved state or from
		// the background listener.
		RopeBig1Image = new Image(RopeBigTexture);		
		RopeBig1Image.setPosition(AssetsHelper.convertWidth(229), AssetsHelper.convertHeight(76));
		
		wallImage = new Image(transTexture);
		wallImage.setBounds(AssetsHelper.convertWidth(130), AssetsHelper.convertHeight(130), AssetsHelper.convertWidth(120), AssetsHelper.convertHeight(80));
		ui.addActor(wallImage);
		
		boardGameImage = new Image(transTexture);
		boardGameImage.setBounds(AssetsHelper.convertWidth(190), AssetsHelper.convertHeight(20), AssetsHelper.convertWidth(100), AssetsHelper.convertHeight(80));
		ui.addActor(boardGameImage);
		
		// All four overlays are built now and stay off the stage until their click handler adds
		// them.
		StepZoom();
		BoneBoxZoom();
		wallZoom();
		boardGameZoom();
		
		wallImage.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				wallClickHndlr();

				// Returning false means scene2d sends no touchUp or drag callbacks for this touch;
				// the same pattern is used by every listener here.
				return false;

			}

		});

		boardGameImage.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				boardGameClickHndlr();
				
				return false;

			}

		});
		
		BoneBoxImage.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				BoneBoxClickHndlr();
				
				return false;

			}

		});
		
		Escape0003Image.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				StepClickHndlr();
				
				return false;

			}

		});
		
		
		// Defaults for the hint system; they switch to the climb hint as soon as the rope is in
		// place.
		game.ZoomString = "LadderHint";
		game.vidindx = 14;
		// With the rope already used, the climb image is shown at once and the drop listener below
		// is never attached.
		if(game.CheckData("RopeInventory", "used")){
			ui.addActor(RopeBig1Image);
			game.ZoomString = "ClimbHint";
			game.resetHintTimer();
			game.startHintTimer();
		}else{
			
			EscapeRoomImage.addListener(new InputListener() {

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
					// Compared by reference with the icon object the game holds at tap time, so it
					// matches the icon created by addRopeLadderIcon.
					if(game.inventorySelectObj1==game.RopeInventoryImage){
						
						game.playSound(game.buttonClickSound);
						ui.addActor(RopeBig1Image);
						game.removeFromInventory(game.RopeInventoryImage);
						// Saved so a rebuilt scene takes the branch above and shows the rope
						// without a new drop.
						game.SaveData("RopeInventory", "used");
						game.ZoomString = "ClimbHint";
						game.resetHintTimer();
						game.startHintTimer();
						
					}

					return false;

				}

			});
		}
		
		RopeBig1Image.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				StepClickHndlr();
				
				return false;

			}

		});
		
		Escape0004Image.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {	
				game.playSound(game.RoomSwitchSound);
				// Raised before changeScreen so that overlay draws above the room while the screen
				// changes.
				game.CaveWayArray[7].setZIndex(30);
				game.changeScreen(game.screen2,game.CaveWayArray[7]);

				return false;

			}

		});

	}
	
	/**
	 * fadeOut(0) sets alpha to 0 at once so each reopening fades in from clear over half a second,
	 * even after the close fade left it at 0.
	 */
	private void BoneBoxClickHndlr() {
		game.playSound(game.buttonClickSound);
		ui.addActor(table3);
		table3.addAction(Actions.sequence(Actions.fadeOut(0),Actions.parallel(Actions.fadeIn(.5f))));
		
		// setZIndex clamps indexes past the child count to the last slot, so 30 puts the inventory
		// on top of the overlay where items can be dragged or selected.
		game.inventoryTable.setZIndex(30);		
		
	}
	
	private void BoneBoxZoom(){
		table3 = new Table();
		table3.setTransform(true);
		
		BoxZoomBgImage = new Image(SemiTransTexture);
		BoxZoomBgImage.setBounds(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0), AssetsHelper.convertWidth(480), AssetsHelper.convertHeight(320));
		table3.addActor(BoxZoomBgImage);
		
		BoxOpenZoomImage = new Image(BoxOpenZoomTexture);
		BoxOpenZoomImage.setPosition(AssetsHelper.convertWidth(60),AssetsHelper.convertHeight(48));
		
		// The first branch builds the interactive box (lock, closed lid, bones); the else branch
		// shows only the opened box with nothing left to take.
		if(game.CheckData("RopeInventory", "")){
			BoxZoomImage = new Image(BoxZoomTexture);
			BoxZoomImage.setPosition(AssetsHelper.convertWidth(60),AssetsHelper.convertHeight(48));
			
			// Until the key is saved as used, the lock image covers the box and must be opened
			// with the key first.
			if (!game.CheckData("BoneBoxKey", "used")) {
				
				BoxZoomLockImage = new Image(BoxZoomLockTexture);
				BoxZoomLockImage.setPosition(AssetsHelper.convertWidth(60),AssetsHelper.convertHeight(48));

				table3.addActor(BoxZoomLockImage);

				BoxZoomLockImage.addListener(new InputListener() {

					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						// Reads game.BoneBoxKeyImage at tap time, so it matches the icon that
						// addBoneBoxKey installs later.
						if (game.inventorySelectObj1 == game.BoneBoxKeyImage) {

							game.playSound(game.buttonClickSound);

							game.removeFromInventory(game.BoneBoxKeyImage);
							game.SaveData("BoneBoxKey", "used");
							// The lock is swapped for the closed box, whose listener then opens
							// it.
							table3.removeActor(BoxZoomLockImage);
							table3.addActor(BoxZoomImage);

						}

						return false;
					}

				});

			} else {

				table3.addActor(BoxZoomImage);
				
			}
			
			BonesImage =  new Image(BonesTexture);		
			BonesImage.setPosition(AssetsHelper.convertWidth(80),AssetsHelper.convertHeight(84));
			
			RopeBigImage =  new Image(RopeBigTexture);		
			RopeBigImage.setPosition(AssetsHelper.convertWidth(140), AssetsHelper.convertHeight(70));
			RopeBigImage.setScale(0.5f, 0.5f);

			BoxZoomImage.addListener(new InputListener() {

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						
						// Opening replaces the closed box with the open one and shows the bones,
						// which take the rope next.
						game.playSound(game.CupboardOpenSound);
						table3.removeActor(BoxZoomImage);
						table3.addActor(BoxOpenZoomImage);
						table3.addActor(BonesImage);

					return false;
				}

			});
			
			BonesImage.addListener(new InputListener() {

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
					// Only the game's RopeImage item works here; its use is saved as Rope used
					// before the rope item is created.
					if(game.inventorySelectObj1==game.RopeImage){
						game.removeFromInventory(game.RopeImage);
						game.SaveData("Rope", "used");
						table3.removeActor(BonesImage);
						// The half-scale rope is added to the stage itself, not table3, and then
						// handed to addRopeLadderIcon as the source image for the inventory move.
						ui.addActor(RopeBigImage);
						
						addRopeLadderIcon(RopeBigImage);

					}
					return false;
					
				}
				
			});
			
		}else{
			
			table3.addActor(BoxOpenZoomImage);
		}
		
		// Tapping the dimmed backdrop closes the overlay: a half-second fade, then a one-shot
		// action removes table3 from the root.
		BoxZoomBgImage.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.playSound(game.buttonClickSound);


				Action completeAction = new Action() {

					@Override
					public boolean act(float delta) {
						
						// Runs only after the fade ends; returning true marks the action finished
						// so it is not called again.
						ui.getRoot().removeActor(table3);
						
						return true;

					}

				};

				table3.addAction(Actions.sequence(Actions.parallel(Actions.fadeOut(.5f)), completeAction));
				
				return false;
			}

		});
	}
	
	/**
	 * All four HUD actors are raised because this overlay covers the whole screen, unlike the
	 * other zooms that raise only the inventory.
	 */
	private void StepClickHndlr() {
		game.playSound(game.buttonClickSound);
		ui.addActor(table1);
		table1.addAction(Actions.sequence(Actions.fadeOut(0),Actions.parallel(Actions.fadeIn(.5f))));
		game.inventoryTable.setZIndex(30);
		game.HintsBtnGroup.setZIndex(30);
		SettingsBtnImage.setZIndex(30);
		game.MailHelpBtnImage.setZIndex(30);
		
		
	}
	
	private void StepZoom() {
		
		table1 = new Table();
		table1.setTransform(true);
		
		table2 = new Group();
		
		OutsideGroup = new Group();
		// The graveyard strip is parked far below the view: its four images sit at 0, 600, 1200
		// and 1800, so the top one starts at 1800-1880 = -80. render() later slides the group to
		// 0.
		OutsideGroup.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(-1880));
		table1.addActor(OutsideGroup);
		
		Outside1Image = new Image(Outside1Texture);
		OutsideGroup.addActor(Outside1Image);
	
		Outside2Image = new Image(Outside2Texture);
		Outside2Image.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(600));
		OutsideGroup.addActor(Outside2Image);
		
		Outside3Image = new Image(Outside3Texture);
		Outside3Image.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(1200));
		OutsideGroup.addActor(Outside3Image);
		
		Outside4Image = new Image(Outside4Texture);
		Outside4Image.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(1800));
		OutsideGroup.addActor(Outside4Image);

		// Added after OutsideGroup, so the climbing wall draws over the graveyard until it fades
		// out.
		table1.addActor(table2); 
		
		TopImage = new Image(TopTexture);
		// Sits at 960, exactly the height the last rope step scrolls table2 down by, so the top
		// area fills the view after the final climb.
		TopImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(960));
		table2.addActor(TopImage);

		WallImage = new Image(WallTexture);
		WallImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
		table2.addActor(WallImage);
		
		// Drawn beneath the glass and hidden; it appears only when the hammer is used, while the
		// glass fades off it.
		GlassBreackImage = new Image(GlassBreackTexture);
		GlassBreackImage.setPosition(AssetsHelper.convertWidth(200), AssetsHelper.convertHeight(1084));
		table2.addActor(GlassBreackImage);
		GlassBreackImage.setVisible(false);
		
		GlassImage = new Image(GlassTexture);
		GlassImage.setPosition(AssetsHelper.convertWidth(200), AssetsHelper.convertHeight(1084));
		table2.addActor(GlassImage);

		// Covers the broken window but stays off the stage until the glass break animation has
		// finished.
		transImage = new Image(transTexture);
		transImage.setBounds(AssetsHelper.convertWidth(202), AssetsHelper.convertHeight(1080), AssetsHelper.convertWidth(70), AssetsHelper.convertHeight(80));
		
		GlassImage.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				// Only the selected hammer breaks the glass; any other tap does nothing.
				if (game.inventorySelectObj1 == game.HammerInventoryImage) {
					
					game.playSound(game.GlassBreakSound);
					Action completeAction = new Action() {

						@Override
						public boolean act(float delta) {

							Action completeAction = new Action() {

								@Override
								public boolean act(float delta) {
									
									table2.removeActor(GlassBreackImage);
									table2.addActor(transImage);
									
									return true;

								}

							};
							
							// The hammer is removed only after the glass fade, about a second
							// after the tap.
							game.removeFromInventory(game.HammerInventoryImage);

							// The broken glass fades for another half second, then the inner
							// action swaps it for the transImage hotspot.
							GlassBreackImage.addAction(Actions.sequence(Actions.fadeOut(0.5f), completeAction));

							return true;

						}

					};
					
					GlassBreackImage.setVisible(true);
					// The first fadeOut takes the glass to 0 and the second keeps it at 0, so the
					// chain waits about one second before completeAction runs.
					GlassImage.addAction(Actions.sequence(Actions.fadeOut(0.5f),Actions.fadeOut(0.5f), completeAction));

				}
				
				return false;

			}

		});
		
		// Thirteen stacked step hotspots on table2; their index in RopeArr is the step number the
		// climb logic uses.
		RopeArr = new Image[13];
		for(int i=0;i<13;i++){
			
			final Image stepImage = new Image(transTexture);
			// Step i covers y = 140 + i*70 in design units, e.g. step 0 at 140 and step 12 at 980,
			// so the 70-high steps touch with no gaps.
			stepImage.setBounds(AssetsHelper.convertWidth(196), AssetsHelper.convertHeight(140 + (i*70)), AssetsHelper.convertWidth(80), AssetsHelper.convertHeight(70));
			table2.addActor(stepImage);
			RopeArr[i] = stepImage;
			
			if(i==12){
				// The top step is cut to 40 high, so it ends at 1020.
				stepImage.setHeight(AssetsHelper.convertHeight(40));
			}
			
			RopeArr[i].addListener(new InputListener() {

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
					// only a step next to the current one can be climbed to
					if(Arrays.asList(RopeArr).indexOf(event.getListenerActor()) - 1 == Ropeindx || Arrays.asList(RopeArr).indexOf(event.getListenerActor()) + 1 == Ropeindx){
					
						// With Ropeindx at 0, only step 1 passes the check at first; step 0 itself
						// can be reached again only from step 1.
						game.playSound(game.buttonClickSound);
						
						int yVar = 70;
						float movespd = 1;
						// Reaching step 12 uses an 80-unit stride and a 1.5 s move, and deletes
						// every step hotspot, so the climb cannot be reversed.
						if(Arrays.asList(RopeArr).indexOf(event.getListenerActor())==12){
							
							yVar = 80;
							movespd = 1.5f;
							
							for(int i=0;i<13;i++){
								
								table2.removeActor(RopeArr[i]);
								
							}
							
						}
						
						System.out.println("touchUp: " + Arrays.asList(RopeArr).indexOf(event.getListenerActor())*40 + " yVar " + yVar);
						// table2 moves to y = -(index*yVar): step 3 goes to -210 in 1 s, while
						// step 12 goes to -960 in 1.5 s, which brings TopImage to the bottom edge
						// and the glass at 1084 to 124.
						table2.addAction(Actions.sequence(Actions.parallel(
						Actions.moveTo(table2.getX(), AssetsHelper.convertHeight(-(Arrays.asList(RopeArr).indexOf(event.getListenerActor()) * yVar)),movespd,Interpolation.linear))));
						
						// Updated as soon as the move starts, so a quick next tap is checked
						// against the new step even while the scroll is still running.
						Ropeindx = Arrays.asList(RopeArr).indexOf(event.getListenerActor());
						
					}
					
					return false;

				}


			});
			
		}
		
		GreatEscapeImage = new Image(GreatEscapeTexture);
		GreatEscapeImage.setPosition(AssetsHelper.convertWidth(108), AssetsHelper.convertHeight(246));
		
		AndYouKnowWhatImage = new Image(AndYouKnowWhatTexture);
		AndYouKnowWhatImage.setPosition(AssetsHelper.convertWidth(94), AssetsHelper.convertHeight(218));
		
		YouAreImage = new Image(YouAreTexture);
		YouAreImage.setPosition(AssetsHelper.convertWidth(162), AssetsHelper.convertHeight(180));
		
		ToBeContImage = new Image(ToBeContTexture);
		ToBeContImage.setPosition(AssetsHelper.convertWidth(170), AssetsHelper.convertHeight(148));
		
		PlayAgainImage = new Image(PlayAgainTexture);
		PlayAgainImage.setPosition(AssetsHelper.convertWidth(184), AssetsHelper.convertHeight(94));
		
		table1.addActor(GreatEscapeImage);
		table1.addActor(AndYouKnowWhatImage);
		table1.addActor(YouAreImage);
		table1.addActor(ToBeContImage);
		table1.addActor(PlayAgainImage);
		
		// Each line starts hidden with alpha 0 so the ending can make them visible and render()
		// can fade them in one by one.
		GreatEscapeImage.setVisible(false);
		AndYouKnowWhatImage.setVisible(false);
		YouAreImage.setVisible(false);
		ToBeContImage.setVisible(false);
		PlayAgainImage.setVisible(false);
		
		GreatEscapeImage.addAction(Actions.sequence(Actions.parallel(Actions.fadeOut(0f))));
		AndYouKnowWhatImage.addAction(Actions.sequence(Actions.parallel(Actions.fadeOut(0f))));
		YouAreImage.addAction(Actions.sequence(Actions.parallel(Actions.fadeOut(0f))));
		ToBeContImage.addAction(Actions.sequence(Actions.parallel(Actions.fadeOut(0f))));
		PlayAgainImage.addAction(Actions.sequence(Actions.parallel(Actions.fadeOut(0f))));
		
		PlayAgainImage.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				// The restart tears down the game state, stops the ending music, loads a fresh
				// level through the loading screen and then resumes background music.
				game.myRequestHandler.showAds(true);
				game.disposeGame();
				game.stopSound(game.finalSound);
				game.resetGame();
				loadNextLevel();
				game.playSound(game.bgSound);
				
				return false;

			}

		});
		
		transImage.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				// The hotspot and the HUD are removed before the zoom-through so nothing can be
				// tapped during the ending.
				table2.removeActor(transImage);
				
				ui.getRoot().removeActor(game.inventoryTable);
				ui.getRoot().removeActor(game.HintsBtnGroup);
				ui.getRoot().removeActor(SettingsBtnImage);
				ui.getRoot().removeActor(game.MailHelpBtnImage);

				Action completeAction = new Action() {

					@Override
					public boolean act(float delta) {
						
						outSideSet = true;
						
						game.playSound(game.JumpingSound);
							
						return true;

					}


				};
				
				// The parallel block ends when its longest part, the 3 s fade, ends; by then the 2
				// s scale to 7x and the move are done, and completeAction starts the outside
				// phase.
				table2.addAction(
						Actions.sequence(Actions.parallel(
								Actions.scaleTo(7, 7,2),
								Actions.moveTo(AssetsHelper.convertWidth(-1400), AssetsHelper.convertHeight(-7760),2),
								Actions.fadeOut(3f)
								),
								completeAction
								));
				

				return false;

			}

		});
		
	}
	
	private void boardGameClickHndlr() {
		game.playSound(game.buttonClickSound);
		ui.addActor(table4);
		// Same fade-in-from-zero pattern as the other overlays, so reopening always shows a
		// half-second fade.
		table4.addAction(Actions.sequence(Actions.fadeOut(0),Actions.parallel(Actions.fadeIn(.5f))));
		game.inventoryTable.setZIndex(30);		
	}
	
	private void boardGameZoom() {

		table4 = new Table();
		table4.setTransform(true);
		
		boardGameBgImage = new Image(SemiTransTexture);
		boardGameBgImage.setBounds(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0),AssetsHelper
				.convertWidth(480), AssetsHelper.convertHeight(320));
		table4.addActor(boardGameBgImage);
		
		boardGameGroup = new Group();
		// Markers are placed inside this group, so their design positions are offsets from 80,48
		// on the board image.
		boardGameGroup.setPosition(AssetsHelper.convertWidth(80), AssetsHelper.convertHeight(48));
		table4.addActor(boardGameGroup);

		boardGameZoomImage = new Image(boardGameTexture);
		boardGameGroup.addActor(boardGameZoomImage);
		
		smldig11Image = new Image(smldig11Texture);
		smldig21Image = new Image(smldig21Texture);
		smldig31Image = new Image(smldig31Texture);
		smldig41Image = new Image(smldig41Texture);
		smldig51Image = new Image(smldig51Texture);
		smldig61Image = new Image(smldig61Texture);
		smldig71Image = new Image(smldig71Texture);
		smldig81Image = new Image(smldig81Texture);
		smldig91Image = new Image(smldig91Texture);
		smldig01Image = new Image(smldig01Texture);
		smldiga1Image = new Image(smldiga1Texture);
		smldigb1Image = new Image(smldigb1Texture);
		smldigc1Image = new Image(smldigc1Texture);
		smldigd1Image = new Image(smldigd1Texture);
		smldige1Image = new Image(smldige1Texture);
		smldigf1Image = new Image(smldigf1Texture);
		smldigg1Image = new Image(smldigg1Texture);
		smldigh1Image = new Image(smldigh1Texture);
		smldigi1Image = new Image(smldigi1Texture);
		smldigj1Image = new Image(smldigj1Texture);
		smldigk1Image = new Image(smldigk1Texture);
		smldigl1Image = new Image(smldigl1Texture);
		smldigm1Image = new Image(smldigm1Texture);
		smldign1Image = new Image(smldign1Texture);
		smldigo1Image = new Image(smldigo1Texture);
		smldigp1Image = new Image(smldigp1Texture);
		smldigq1Image = new Image(smldigq1Texture);
		smldigr1Image = new Image(smldigr1Texture);
		smldigs1Image = new Image(smldigs1Texture);
		smldigt1Image = new Image(smldigt1Texture);
		smldigu1Image = new Image(smldigu1Texture);
		smldigv1Image = new Image(smldigv1Texture);
		smldigw1Image = new Image(smldigw1Texture);
		smldigx1Image = new Image(smldigx1Texture);
		smldigy1Image = new Image(smldigy1Texture);
		smldigz1Image = new Image(smldigz1Texture);
		
		// Entries 0 to 20 follow the same suffix order as digSel1Arr (1,2,3,5,6,c,...,z), so one
		// code value names both a board marker and a wall letter; entries 21 to 35 are the other
		// markers.
		smldig1Arr = new Image[]{smldig11Image,smldig21Image,smldig31Image,smldig51Image,smldig61Image,smldigc1Image,smldige1Image,smldigg1Image,smldigj1Image,smldigk1Image,smldigl1Image,smldigm1Image,smldign1Image,smldigo1Image,smldigp1Image,smldigr1Image,smldigt1Image,smldigu1Image,smldigv1Image,smldigw1Image,smldigz1Image,smldig41Image,smldig71Image,smldig81Image,smldig91Image,smldig01Image,smldiga1Image,smldigb1Image,smldigd1Image,smldigf1Image,smldigh1Image,smldigi1Image,smldigq1Image,smldigs1Image,smldigx1Image,smldigy1Image};
		
		for(int i=0;i<smldig1Arr.length;i++){
			// row on the board the small digit sits in
			int posy = 0;
			// Picks the marker row from the index: 0-4 and 21-25 give 76, 5-12 and 26-31 give 137,
			// 13-20 and 32-35 give 109; e.g. index 7 gives 137 and index 15 gives 109.
			if(i >= 5 && (i <= 20 || i >= 26)){
				if(i >=13 && (i <= 25 || i >= 32)){
					posy = 109;
				}else{
					posy = 137;
				}
			}else{
				posy = 76;
			}
			smldig1Arr[i].setPosition(AssetsHelper.convertWidth(smldigPosArr[i]), AssetsHelper.convertHeight(posy));
			boardGameGroup.addActor(smldig1Arr[i]);
			// Markers stay hidden until the scanner reveals them one at a time.
			smldig1Arr[i].setVisible(false);
		}
		
		thumbScanImage = new Image(thumbScanTexture);
		// The scanner starts over position 14 in the middle row and is added to table4, not
		// boardGameGroup, so its coordinates are not offset by the group.
		thumbScanImage.setPosition(AssetsHelper.convertWidth(thumbScanPosArr[14]),AssetsHelper.convertHeight(101));
		table4.addActor(thumbScanImage);
		
		// Without this listener the scanner never plays a code, which leaves the wall puzzle
		// unsolvable in that save state.
		if(game.CheckData("BoneBoxKey", "")){
			
			thumbScanImage.addListener(new InputListener() {

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
					thumbScanClickHndlr();

					return false;

				}

			});
		}

		boardGameBgImage.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				game.playSound(game.buttonClickSound);


				Action completeAction = new Action() {

					@Override
					public boolean act(float delta) {
						
						ui.getRoot().removeActor(table4);
						
						return true;

					}

				};

				table4.addAction(Actions.sequence(Actions.parallel(Actions.fadeOut(.5f)), completeAction));
				
				return false;

			}

		});

	}
	
	private void thumbScanClickHndlr() {
		
		// digArr holds 21 buttons, so generated values run from 0 to 20.
		int totdig = digArr.length - 1;
		// Clearing to -1 makes values left from an earlier scan stop counting as taken in
		// checkRandom.
		for(int i=0;i<codegenertArray.length;i++){
			codegenertArray[i] = -1;
		}
		// A new scan also throws away any partial wall input, so the player always enters the new
		// sequence from the start.
		resetDigits();
		smldigindx = MathUtils.random(0, 2);
		
		for(int i=0;i<codegenertArray.length;i++){
			
			codegenertArray[i] = MathUtils.random(0, (totdig));
			// The raw draw is stored first, so checkRandom always finds it in its own slot and
			// steps at least one past it, e.g. drawing 5 on a cleared array gives 6 and drawing 20
			// wraps to 0.
			codegenertArray[i] = checkRandom(codegenertArray[i]);
		}
		
		// Blocks a second scan until playback of all ten slots is done.
		thumbScanImage.setTouchable(Touchable.disabled);
		
		thumbScanindx = 0;
		movethumbScan();

	}
	
	/**
	 * Walks the array once and, on a coin flip, swaps an element with its right neighbour and
	 * skips that neighbour, so each value moves at most one place, e.g. [1,2,3] can become [2,1,3]
	 * or [1,3,2].
	 */
	static void shuffleArray(int[] ar)
	{
	  for (int i=0;i<ar.length;i++){
		  int index = MathUtils.random(0, 1);
		  if(index==1 && i < ar.length - 1){
			  
			 int temp = ar[i];
		     ar[i] = ar[i+1];
		     ar[i+1] = temp;
		     i++;
		     
		  }
		  
	  }
	}
	 
	// steps to the next value not yet used in codegenertArray
	private int checkRandom(int rnd){
		
		// When rnd matches any slot it is raised by one, wrapped from 21 back to 0, and the scan
		// restarts from slot 0; the loop ends because ten slots cannot cover all 21 values, and it
		// keeps every generated value distinct.
		for(int j=0;j<codegenertArray.length;j++){
			if(rnd == codegenertArray[j]){
				rnd++;
				if(rnd >= 21){
					rnd = 0;
				}
				// Set to -1 because the loop increment makes it 0, so the rescan includes slots
				// that were already checked against the old value.
				j = -1; 
			}
			
		}

		return rnd;
	}
	
	/**
	 * Plays one slot: move to the slot's marker, show it, hold, then chain to the next slot
	 * through completeAction until all ten are shown.
	 */
	private void movethumbScan() {
		
		game.playSound(game.ChathanMovingSound);

		Action completeAction = new Action() {

			@Override
			public boolean act(float delta) {
				
				thumbScanindx++;

				// Recursing from inside the finished action queues the next move on the same
				// image, so slots play strictly one after another.
				if (thumbScanindx < codegenertArray.length) {
					movethumbScan();
				} else {
					
					game.stopSound(game.ChathanMovingSound);
					// The scanner is enabled again only after the last slot, which also prints the
					// sequence to the console.
					thumbScanImage.setTouchable(Touchable.enabled);
					
					for(int i=0;i<codegenertArray.length;i++){
						System.out.println("codegenertArray: " + codegenertArray[i]);
					}
					
				}

				return true;

			}


		};
		
		Action completeAction1 = new Action() {

			@Override
			public boolean act(float delta) {		
				
				// Both branches show the marker for the current slot; the scanner has reached it
				// at this point because this action follows the move.
				if(thumbScanindx%2==0){
					smldig1Arr[codegenertArray[thumbScanindx]].setVisible(true);
				}else{
					
					int rnd = MathUtils.random(0, 2);
					
					if(rnd == smldigindx){
						if(rnd==2){
							
						}else{
							rnd = rnd + 1;
						}	
					}
					
					smldig1Arr[codegenertArray[thumbScanindx]].setVisible(true);
					
				}
				
				return true;

			}


		};
		
		int posy = 0;
		
		// Uses the same index bands as the marker rows in boardGameZoom but with scanner heights
		// 68, 128 and 101, e.g. value 15 sends it to 101.
		if(codegenertArray[thumbScanindx] >= 5 && (codegenertArray[thumbScanindx] <= 20 || codegenertArray[thumbScanindx] >= 26)){
			if(codegenertArray[thumbScanindx] >=13 && (codegenertArray[thumbScanindx] <= 25 || codegenertArray[thumbScanindx] >= 32)){
				posy = 101;
			}else{
				posy = 128;
			}
		}else{
			posy = 68;
		}
		
		// Runs when the move is queued, so the previous slot's marker disappears as the scanner
		// leaves and one marker is visible at a time.
		resetSmallDigits();

		// 0.7 s move, reveal, then a 2 s fadeIn that acts as a pause while the image is already
		// fully opaque, then the step to the next slot.
		thumbScanImage.addAction(Actions.sequence(
				Actions.sequence(
				Actions.moveTo(AssetsHelper.convertWidth(thumbScanPosArr[codegenertArray[thumbScanindx]]), AssetsHelper.convertHeight(posy),.7f),completeAction1),
				Actions.fadeIn(2f),
				completeAction));

	}
	
	private void resetSmallDigits() {

		for(int i=0;i<smldig1Arr.length;i++){
			
			// Hides all 36 markers, including the ones outside the 0-20 range that scans never
			// reveal.
			smldig1Arr[i].setVisible(false);
		}
	}
	
	/**
	 * Needs wallZoom to have built digSel1Arr and digArr; it clears the entry count, drops the old
	 * taps and shows all 21 buttons again.
	 */
	private void resetDigits() {

		codeindx = 0;
		codeArray = new int[10];
		for(int i=0;i<digSel1Arr.length;i++){
			System.out.println("resetDigits: " + i);
			digSel1Arr[i].setVisible(false);
			digArr[i].setVisible(true);
		}
		
	}
	
	/**
	 * Called only when ten taps are in, so a failed check always resets the wall. Before any scan
	 * codegenertArray still holds zeros; ten taps on buttons that hide once tapped give ten
	 * different indices, so they cannot match.
	 */
	private void validateCodeArray() {
		
		Boolean valid = true;
		
		for(int i=0;i<codegenertArray.length;i++){
			
			System.out.println("codeArray: " + codeArray[i] + " codegenertArray: " + codegenertArray[i]);
			if(codeArray[i] == codegenertArray[i]){
				
			}else{
				valid = false;
			}	
		}
		
		if(valid){
			// Success shows the skull on the wall overlay and locks both the wall buttons and the
			// scanner, so codeindx stays at 10 and no further tap can write past codeArray.
			table5.addActor(SkullWithKeyImage);
			
			for(int j=0;j<digArr.length;j++){
				
				// A null touchable is not Touchable.enabled, so scene2d hit testing skips these
				// actors.
				digArr[j].setTouchable(null);
				
			}
			
			thumbScanImage.setTouchable(null);
			
		}else{
			
			if(codeindx==10){
				resetDigits();	
			}
			
		}
		
	}
	
	private void wallClickHndlr() {
		game.playSound(game.buttonClickSound);
		// Reopened with the same fade-in-from-zero pattern, and the inventory is raised over the
		// wall.
		ui.addActor(table5);
		table5.addAction(Actions.sequence(Actions.fadeOut(0),Actions.parallel(Actions.fadeIn(.5f))));
		game.inventoryTable.setZIndex(30);	
	}
	
	private void wallZoom(){
		
		table5 = new Table();
		table5.setTransform(true);
		
		bedroom1WallImage= new Image(bedroom1WallTexture);
		// Moved 20 design units left of the origin.
		bedroom1WallImage.setPosition(AssetsHelper.convertWidth(-20), AssetsHelper.convertHeight(0));
		table5.addActor(bedroom1WallImage);
		
		table6 = new Table();
		// Letters and hotspots live in table6 so they sit above the wall background inside table5.
		table5.addActor(table6);
		
		wallLetterImage = new Image(wallLetterTexture);
		wallLetterImage.setPosition(AssetsHelper.convertWidth(70),AssetsHelper.convertHeight(44));
		table6.addActor(wallLetterImage);
		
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
		
		// Order here fixes the index each letter stands for in codeArray and codegenertArray, and
		// must match smldig1Arr entries 0 to 20.
		digSel1Arr = new Image[]{dig1Image,dig2Image,dig3Image,dig5Image,dig6Image,digcImage,digeImage,diggImage,digjImage,digkImage,diglImage,digmImage,dignImage,digoImage,digpImage,digrImage,digtImage,diguImage,digvImage,digwImage,digzImage};
		// Same length and order as digSel1Arr, one hotspot per letter.
		digArr = new Image[digSel1Arr.length];
		
		for(int i=0;i<digSel1Arr.length;i++){
			
			digSel1Arr[i].setPosition(AssetsHelper.convertWidth(digPosArr[i][0]), AssetsHelper.convertHeight(digPosArr[i][1]));
			table6.addActor(digSel1Arr[i]);
			
			digSel1Arr[i].setVisible(false);
			
			Image dig = new Image(transTexture);
			// Each hotspot covers its letter plus 6 units of width and 4 of height, measured from
			// the letter image's own size.
			dig.setBounds(digSel1Arr[i].getX(), digSel1Arr[i].getY(),digSel1Arr[i].getWidth() + AssetsHelper.convertWidth(6),digSel1Arr[i].getHeight() + AssetsHelper.convertHeight(4));
			table6.addActor(dig);
			
			digArr[i] = dig;
			
			dig.addListener(new InputListener() {
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
					game.playSound(game.buttonClickSound);
					
					// The tapped hotspot disappears, so each letter can be entered once per round
					// until resetDigits shows it again.
					event.getListenerActor().setVisible(false);
					
					// Finds the hotspot's place in digArr, which is also the letter's index in
					// digSel1Arr.
					int indx = Arrays.asList(digArr).indexOf(event.getListenerActor());
					digSel1Arr[indx].setVisible(true);
					codeArray[codeindx] = indx;
					codeindx++;
					
					// The tenth tap checks the code; no check runs before ten letters are in.
					if(codeindx == 10){
						
						validateCodeArray();
						
					}
					
					return false;

				}

			});
			
		}
		
		SkullWithKeyImage = new Image(SkullWithKeyTexture);
		SkullWithKeyImage.setPosition(AssetsHelper.convertWidth(154), AssetsHelper.convertHeight(134));
	
		// In this branch the skull appears only after a correct code; in the else branch it is
		// shown at once and the letters are locked, as after a solved puzzle.
		if(game.CheckData("BoneBoxKey", "")){
			
			BoneBoxKeyImage = new Image(game.SkullKeyTexture);
			BoneBoxKeyImage.setPosition(AssetsHelper.convertWidth(180),AssetsHelper.convertHeight(170));
			BoneBoxKeyImage.setScale(0.7f, 0.7f);
			
			SkullWithKeyImage.addListener(new InputListener() {
	
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// The skull gives the key once: it stops taking taps, moves the key image into
					// the inventory and triggers a full-screen ad.
					SkullWithKeyImage.setTouchable(null);
					
					ui.addActor(BoneBoxKeyImage);
					addBoneBoxKey(BoneBoxKeyImage);
					
					game.ShowFullScreenAdHndlr();
					
					return false;
				}
				
			});
		}else{
			
			table5.addActor(SkullWithKeyImage);	
			for(int j=0;j<digArr.length;j++){	
				digArr[j].setTouchable(null);	
			}
		}
	
		// Replaces the game-wide close button with one owned by this wall overlay; its listener
		// closes only table5.
		game.PopupCloseImage = new Image(game.PopupCloseTexture);
		game.PopupCloseImage.setPosition(AssetsHelper.convertWidth(380), AssetsHelper.convertHeight(260));
		table5.addActor(game.PopupCloseImage);

		game.PopupCloseImage.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				game.playSound(game.buttonClickSound);

				Action completeAction = new Action() {

					@Override
					public boolean act(float delta) {

						// Removal waits for the half-second fade, as in the other overlays.
						ui.getRoot().removeActor(table5);

						return true;

					}

				};

				table5.addAction(
						Actions.sequence(Actions.parallel(Actions.fadeOut(.5f)), completeAction));

				return false;

			}

		});
		
	}
	
	/**
	 * Switches to the loading screen first and disposes this Stage last, so the level load starts
	 * before the stage is torn down.
	 */
	public void loadNextLevel() {

		game.setScreen(game.loadingScreen);
		game.loadingScreen.loadCurrentLevel();
		dispose();

	}
	
	/**
	 * Builds new inventory icons for the rope each time it is called, replacing the game's
	 * previous RopeInventoryImage; comparisons against that field then match the new icon.
	 */
	public void addRopeLadderIcon(Image img) {

		game.RopeInventoryImage = new Image(game.RopeInventoryTexture);
		game.RopeInventorySelectedImage = new Image(game.RopeInventorySelectedTexture);
		// The selected version is not touchable, so taps on it do not reach any listener and
		// selection goes through RopeInventoryImage.
		game.RopeInventorySelectedImage.setTouchable(null);

		game.RopeInventoryImage.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.selectInventory(game.RopeInventoryImage, game.RopeInventorySelectedImage, 1);
				return false;
			}

		});

		game.addToInventory(img, game.RopeInventoryImage, game.RopeInventorySelectedImage,
				AssetsHelper.convertWidth(4), AssetsHelper.convertHeight(2));

		// Marks the rope as held; using it on the room later changes the value to used.
		game.SaveData("RopeInventory", "present");

	}
	
	/**
	 * Same pattern as addRopeLadderIcon, for the skull key; the lock listener in BoneBoxZoom
	 * compares with the game.BoneBoxKeyImage created here.
	 */
	public void addBoneBoxKey(Image img) {

		game.BoneBoxKeyImage = new Image(game.SkullKeyTexture);
		game.BoneBoxKeySelectedImage = new Image(game.SkullKeyInvetorySelectedTexture);
		game.BoneBoxKeySelectedImage.setTouchable(null);

		game.BoneBoxKeyImage.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.selectInventory(game.BoneBoxKeyImage, game.BoneBoxKeySelectedImage, 1);
				return false;
			}

		});

		game.addToInventory(img, game.BoneBoxKeyImage, game.BoneBoxKeySelectedImage,
				AssetsHelper.convertWidth(4), AssetsHelper.convertHeight(2));

		// Saved as present, so a rebuilt scene no longer matches the empty BoneBoxKey check and
		// skips both the scanner listener and the skull key reward.
		game.SaveData("BoneBoxKey", "present");

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Frame time is capped at 1/30 s, so after a long stall the actions advance at most about
		// 33 ms in one step.
		ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		ui.draw();
		
		if (game.istarSet) {

			// Advances the game's shared animation every istarTime frames: show at 0, replace
			// while the count is below the array length, and remove and stop when it equals it;
			// e.g. istarTime 10 and length 3 show at 0, replace at 10 and 20, and stop at 30.
			if (game.istarVar % game.istarTime == 0) {

				if (game.istarVar == 0) {

					game.showistarAnimation();

				} else {
					
					if ((game.istarVar / game.istarTime) < (game.istarArray.length)) {
						game.removeistarAnimation();
						game.showistarAnimation();
					} else {
						if ((game.istarVar / game.istarTime) == (game.istarArray.length)) {
							game.removeistarAnimation();
							game.istarSet = false;
						}
					}

				}

			}

			game.istarVar++;

		}
		
		if(RopeMove){
			
			Rectangle rect2 = new Rectangle(RopeSmallImage.getX(), RopeSmallImage.getY(),RopeSmallImage.getWidth(), RopeSmallImage.getHeight());
			if (rect1.overlaps(rect2)) {
				RopeSmallImage.clearActions();
				ui.getRoot().removeActor(RopeSmallImage);
				ui.addActor(Escape0003Image);

				RopeMove = false;
				game.SaveData("RopeInventory", "used");
			}
			
		}
		
		if(FinalSet){
			
			finalVar++;
			
			// Thresholds count frames, not seconds, so the spacing of the ending lines follows the
			// frame rate; at 60 fps the first fades in after about one second.
			if(finalVar==60){
				GreatEscapeImage.addAction(Actions.sequence(Actions.parallel(Actions.fadeIn(1f))));
			}
			
			if(finalVar==140){
				AndYouKnowWhatImage.addAction(Actions.sequence(Actions.parallel(Actions.fadeIn(1f))));
			}
			
			if(finalVar==260){
				YouAreImage.addAction(Actions.sequence(Actions.parallel(Actions.fadeIn(1f))));
			}
			
			if(finalVar==320){
				ToBeContImage.addAction(Actions.sequence(Actions.parallel(Actions.fadeIn(1f))));
			}
			
			// The last step enables Play Again, shows the rating screen and banner, and saves the
			// finished state; FinalSet is cleared so it runs once.
			if(finalVar==400){
				PlayAgainImage.addAction(Actions.sequence(Actions.parallel(Actions.fadeIn(1f))));
				game.removeFromInventory(game.BookInventoryImage);	
				PlayAgainImage.setTouchable(Touchable.enabled);
				game.showRatingScreen(2);
				ui.addActor(game.MysteryBannerImage);
				game.myRequestHandler.showAds(false);
				
				
				FinalSet = false;
				
				game.SaveData("GameEnd", "true");
				game.SaveData("Book", "used");
				game.SaveData("Hammer", "used");
			}
			
		}
		
		if(outSideSet){
			
			outSideVar++;
			
			// After 30 frames of the zoom-through, the graveyard group swings up from -1880 to 0
			// over 3 s, and then the ending lines are made visible for the frame-counted fade.
			if(outSideVar==30){
				
				outSideSet = false;	
				
				Action completeAction = new Action() {

					@Override
					public boolean act(float delta) {
						
						FinalSet = true;
						GreatEscapeImage.setVisible(true);
						AndYouKnowWhatImage.setVisible(true);
						YouAreImage.setVisible(true);
						ToBeContImage.setVisible(true);
						PlayAgainImage.setVisible(true);
						
						// Play Again stays untouchable until the 400-frame step enables it, so it
						// cannot be tapped while invisible.
						PlayAgainImage.setTouchable(Touchable.disabled);
						game.playSound(game.bgSound);
						game.playSound(game.finalSound);
						return true;

					}

				};
				
				OutsideGroup.addAction(
						Actions.sequence(Actions.moveTo(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0),3,Interpolation.swingIn),
								completeAction
										));
			}
			
		}
		
		// Steps the shared book page flip every third frame through flip frames 1 to 6; once the
		// index leaves that range it hides the old page, shows the new one, moves pageindx one
		// page in the flip's direction and enables both arrows again.
		if (game.pageflipSet) {

			game.pageflipVr++;

			if (game.pageflipVr % 3 == 0) {

				game.pageFlipArray[game.pageflipindx].setVisible(false);

				if (game.pageflipDir == "Right") {
					game.pageflipindx++;
				} else {
					game.pageflipindx--;
				}

				if (game.pageflipindx < 7 && game.pageflipindx > 0) {

					game.pageFlipArray[game.pageflipindx].setVisible(true);

				} else {

					if (game.pageflipDir == "Right") {
						if (game.pageindx > 1) {
							game.bookPageArray[game.pageindx - 2].setVisible(false);
						}
					} else {
						// The bounds checks keep pageindx-2 and pageindx+1 inside bookPageArray
						// for the first and last pages.
						if (game.pageindx < 28) {
							game.bookPageArray[game.pageindx + 1].setVisible(false);
						}
					}

					if (game.pageflipDir == "Right") {
						game.Blankpage_LeftImage.setVisible(true);
					}

					game.pageflipSet = false;
					game.pageFlipGroup.setVisible(false);

					if (game.pageflipDir == "Right") {
						game.bookPageArray[game.pageindx].setVisible(true);
					} else {
						game.bookPageArray[game.pageindx - 1].setVisible(true);
					}

					if (game.pageflipDir == "Right") {
						game.pageindx++;
					} else {
						game.pageindx--;
					}

					game.RightArrowImage.setTouchable(Touchable.enabled);
					game.LeftArrowImage.setTouchable(Touchable.enabled);

				}

			}

		}
		
		if (game.freeHintSet) {

			game.freeHintindx++;

			// Every sixth frame both hint images have their visibility flipped, making the hints
			// button blink while freeHintSet is on.
			if (game.freeHintindx % 6 == 0) {
				game.HintsBtnGameImage.setVisible(!game.HintsBtnGameImage.isVisible());
				game.HintsBtnGlowImage.setVisible(!game.HintsBtnGlowImage.isVisible() ? true : false);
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
		// Only the Stage is disposed; textures are taken from AssetsHelper and are not released
		// here.
		ui.dispose();
	}
}
