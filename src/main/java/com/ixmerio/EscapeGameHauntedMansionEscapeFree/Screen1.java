/*
 * Runs one room of the game as a libGDX scene2d Stage. show() builds the scene once, then on every
 * visit re-adds shared inventory, help and way actors and routes input to the stage. Touch
 * listeners compare the selected inventory item (game.inventorySelectObj1) against a wanted image,
 * set boolean flags and persist keys such as "DeerHorn", "FishBone", "Candle" and "SpiderMoved"
 * with game.SaveData. CreateScene reads those keys back with game.CheckData to rebuild the room in
 * its saved state. render() drives frame-counted animations from the flags, and a touch on the
 * blinking study group leads to loadNextLevel.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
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

/**
 * ui is created only inside CreateScene, so it is null until the first show(); dispose() releases
 * it.
 */
public class Screen1 implements Screen{
 
	private Image BoxImage,MirrorBreakImage,Candle2Image,H00001Image,H00007Image,H00008Image,bowlImage,BookImage;
	private Image fishBoneImage,DeerHornInventoryImage,NeedleBigImage,NeedleSmallImage;
	private Image cat1Image,cat2Image,cat3Image,cat4Image,cat5Image,cat6Image,cat7Image,catTurnImage,study1Image,study2Image;
	private Image H000010Image,H000011Image,H000012Image,H000013Image,H000014Image,Wheel0001Image,Wheel0002Image;
	private Image Wheel0003Image,Wheel0004Image,DeerHornImage,SpiderWithoutHeadImage,ScecretBoxImage,Spider1Image,Spider2Image;
	private Image Spider3Image,Spider4Image,Spider5Image,Spider6Image,transImage,trans1Image,Key7Image;
	private Image SpiderImage,deerHorn1Image,deerHorn2Image,deerHornImage,deerImage; 
	private Image ClockOpenImage,ClothImage,Cloth2Image,MirrorImage,SecretBoxImage,LampImage,SettingsBtnImage;
	private Image[] SpiderImageArr,catArr;
	private Image[] mirrorArr = new Image[32];
	private Image[][] fireImageArr;
	private Texture Scene1Texture;
	private Image Scene1Image,KillingHammerImage,Box1Image,Box2Image;
	private TextureRegion M0011Texture,M0012Texture,M0013Texture,M0014Texture,M0015Texture,M0016Texture,M0017Texture,M0018Texture;
	private TextureRegion M0019Texture,M0020Texture,M0021Texture,M0022Texture,M0023Texture,M0024Texture,M0025Texture,M0026Texture;
	private TextureRegion M0027Texture,M0028Texture,M0029Texture,M0030Texture,M0031Texture,M0032Texture,fire1Texture,fire2Texture;
	private TextureRegion fire3Texture,fire4Texture,fire5Texture,fire6Texture,fire7Texture,fire8Texture,fire9Texture,fire10Texture;
	private TextureRegion fire11Texture,fire12Texture,fire13Texture,fire14Texture,fire15Texture,fire16Texture,fire17Texture,fire18Texture;
	private TextureRegion fire19Texture,fire20Texture,fire21Texture,fire22Texture,fire23Texture,fire24Texture,fire25Texture,H00006Texture,H04Texture;
	private TextureRegion H05Texture,H07Texture,H09Texture,H10Texture,H11Texture,H12Texture,BookTexture,H000015Texture,H000016Texture,H000017Texture;
	private TextureRegion H000018Texture,H000019Texture,H000020Texture,ClothTexture,Cloth2Texture,SpiderTexture,fishBoneTexture;
	private TextureRegion Spider1Texture,Spider2Texture,Spider3Texture,Spider4Texture,Spider5Texture,Spider6Texture;
	private TextureRegion Candle2Texture,Key12Texture,catTurnTexture,bowlTexture;
	private TextureRegion[] mirrorTextArr,fireTextureArr;
	private Texture transTexture;
	/**
	 * Position of the fish bone for each cat walk step, indexed by catArrindx. It has six rows
	 * against seven cat frames, so on the step after the last row the fish bone is taken off the
	 * stage. For example, step 3 puts it at (170, 90).
	 */
	private int fishPosArr[][] = {{238,44},{238,44},{230,60},{170,90},{100,106},{20,78}};
	private float initX,initY;
	private Group studyGroup,mirrorGroup,SpiderGroup,catGroup,fireGroup;
	private Texture[] catsArr;
	public Stage ui;
	/**
	 * initSet makes CreateScene run once. FishBoneSet runs the cat walk in render. catRan gates
	 * the first cupboard touch.
	 */
	private Boolean initSet = false,FishBoneSet = false,catRan = false;
	private Boolean SpiderSet = false,SpiderMoved = false,studyGroupSet=false,fireSet=false,catTurnSet =false;
	/**
	 * Frame counters and indices that advance once per render call. fireindx1, fireindx2 and
	 * fireindx3 start at 0, 7 and 17, so the three flames show different frames of the same
	 * 25-frame cycle.
	 */
	private int catindx = 0,catArrindx = 0,mirrorArrindx = 0,studyGroupindx = 0,fireVar=0,
			spiderVar=0,spiderindx=0,fireindx1=0,fireindx2=7,fireindx3=17,catTurnindx=0;
	/**
	 * Arrow index that game.ShowHelp receives for each help step, looked up by game.helpindx.
	 * Entries 1 and 2 are rewritten when the deer horn or candle is picked up or selected.
	 */
	public int[] arrowindxArr=new int[3];
	EscapeGameHauntedMansionEscapeFree game;

	public Screen1(EscapeGameHauntedMansionEscapeFree game){
		this.game = game;
	}

	/**
	 * Scene2d actors can have only one parent, so adding the shared inventory table, way actor and
	 * help button to this stage moves them here from whichever screen held them. That is why they
	 * are re-added on each visit and not only at build time.
	 */
	public void show() {
		game.curRoom="Screen1";
		System.out.println("createScene");
		if(!initSet){
			initSet =true;
			CreateScene();
			ui.addActor(game.CaveWayArray[1]); 
			SettingsBtnImage=new Image(game.SettingsBtnTexture);
			game.ShowSettings(SettingsBtnImage, ui);
			game.SaveData("currentScreen",game.curRoom);
		}
		ui.addActor(game.inventoryTable);
		game.showScreen(game.CaveWayArray[1]);
		ui.addActor(game.HelpBtnImage);
		// Set again on each visit because every screen owns its own Stage and input must go to the
		// one now shown.
		Gdx.input.setInputProcessor(ui);
		// In help mode, the first help is shown through the handler, pointing at the arrow for the
		// current step; after that only the help table is re-attached. Outside help mode the lamp
		// area is made touchable.
		if(game.HelpSet){
			if(!game.firstHelpSet){
				game.HelpBtnHndlr();
				game.ShowHelp(arrowindxArr[game.helpindx]);	
			}else{
				ui.addActor(game.helpTable);
			}
		}else enableItems();
	}

	/**
	 * Loads regions, then builds actors. The order of ui.addActor calls is the draw order (later
	 * actors on top) and the reverse of the hit-test order, so moving a block changes what covers
	 * what.
	 */
	private void CreateScene(){
		// In TextureAtlas.findRegion(name, index), an index of -1 matches regions packed without a
		// numeric suffix.
		H00006Texture = AssetsHelper.scene1.findRegion("00006", -1);
		catTurnTexture = AssetsHelper.scene1.findRegion("16", -1);
		transTexture = AssetsHelper.ArrowRightTexture;
		bowlTexture = AssetsHelper.scene1.findRegion("14", -1);
		H000015Texture = AssetsHelper.scene1.findRegion("H00015", -1);
		H000016Texture = AssetsHelper.scene1.findRegion("H00016", -1);
		H000017Texture = AssetsHelper.scene1.findRegion("H00017", -1);
		H000018Texture = AssetsHelper.scene1.findRegion("H00018", -1);
		H000019Texture = AssetsHelper.scene1.findRegion("H00019", -1);
		H000020Texture = AssetsHelper.scene1.findRegion("H00020", -1);
		H04Texture = AssetsHelper.scene1.findRegion("04", -1);
		H05Texture = AssetsHelper.scene1.findRegion("05", -1);
		H07Texture = AssetsHelper.scene1.findRegion("07", -1);
		H09Texture = AssetsHelper.scene1.findRegion("09", -1);
		H10Texture = AssetsHelper.scene1.findRegion("10", -1);
		H11Texture = AssetsHelper.scene1.findRegion("11", -1);
		H12Texture = AssetsHelper.scene1.findRegion("12", -1);
		BookTexture = AssetsHelper.scene1.findRegion("13", -1);
		ClothTexture = AssetsHelper.scene1.findRegion("Cloth", -1);
		Cloth2Texture = AssetsHelper.scene1.findRegion("Cloth2", -1);
		// Read from the scene3 atlas, unlike the other room regions.
		fishBoneTexture = AssetsHelper.scene3.findRegion("fishBone", -1);
		SpiderTexture = AssetsHelper.scene1.findRegion("Spider", -1);
		Spider1Texture = AssetsHelper.scene1.findRegion("Spider00001",-1);
		Spider2Texture = AssetsHelper.scene1.findRegion("Spider00002",-1);
		Spider3Texture = AssetsHelper.scene1.findRegion("Spider00003",-1);
		Spider4Texture = AssetsHelper.scene1.findRegion("Spider00004",-1);
		Spider5Texture = AssetsHelper.scene1.findRegion("Spider00005",-1);
		Spider6Texture = AssetsHelper.scene1.findRegion("Spider00006",-1);
		fire1Texture = AssetsHelper.scene1.findRegion("fire1", -1);
		fire2Texture = AssetsHelper.scene1.findRegion("fire2", -1);
		fire3Texture = AssetsHelper.scene1.findRegion("fire3", -1);
		fire4Texture = AssetsHelper.scene1.findRegion("fire4", -1);
		fire5Texture = AssetsHelper.scene1.findRegion("fire5", -1);
		fire6Texture = AssetsHelper.scene1.findRegion("fire6", -1);
		fire7Texture = AssetsHelper.scene1.findRegion("fire7", -1);
		fire8Texture = AssetsHelper.scene1.findRegion("fire8", -1);
		fire9Texture = AssetsHelper.scene1.findRegion("fire9", -1);
		fire10Texture = AssetsHelper.scene1.findRegion("fire10", -1);
		fire11Texture = AssetsHelper.scene1.findRegion("fire11", -1);
		fire12Texture = AssetsHelper.scene1.findRegion("fire12", -1);
		fire13Texture = AssetsHelper.scene1.findRegion("fire13", -1);
		fire14Texture = AssetsHelper.scene1.findRegion("fire14", -1);
		fire15Texture = AssetsHelper.scene1.findRegion("fire15", -1);
		fire16Texture = AssetsHelper.scene1.findRegion("fire16", -1);
		fire17Texture = AssetsHelper.scene1.findRegion("fire17", -1);
		fire18Texture = AssetsHelper.scene1.findRegion("fire18", -1);
		fire19Texture = AssetsHelper.scene1.findRegion("fire19", -1);
		fire20Texture = AssetsHelper.scene1.findRegion("fire20", -1);
		fire21Texture = AssetsHelper.scene1.findRegion("fire21", -1);
		fire22Texture = AssetsHelper.scene1.findRegion("fire22", -1);
		fire23Texture = AssetsHelper.scene1.findRegion("fire23", -1);
		fire24Texture = AssetsHelper.scene1.findRegion("fire24", -1);
		fire25Texture = AssetsHelper.scene1.findRegion("fire25", -1);

		Scene1Texture = AssetsHelper.Scene1Texture;



		Candle2Texture = AssetsHelper.inventory.findRegion("Candle2", -1);
		Key12Texture = AssetsHelper.inventory.findRegion("Key12", -1);

		// Array order is the flame animation order; render steps through indices 0 to 24.
		fireTextureArr = new TextureRegion[] {fire1Texture,fire2Texture,fire3Texture,fire4Texture,fire5Texture,fire6Texture,
				fire7Texture,fire8Texture,fire9Texture,fire10Texture,fire11Texture,fire12Texture,fire13Texture,
				fire14Texture,fire15Texture,fire16Texture,fire17Texture,fire18Texture,fire19Texture,fire20Texture,
				fire21Texture,fire22Texture,fire23Texture,fire24Texture,fire25Texture};

		// A StretchViewport keeps world coordinates at the assumed size and stretches them to the
		// window, so every convertWidth and convertHeight value is in that fixed space. The Back
		// key opens the menu, then the key still goes to the normal stage handling.
		ui = new Stage(new StretchViewport(AssetsHelper.assumedWidth,AssetsHelper.assumedHeight)){
			public boolean keyDown(int keycode){

				if(keycode == Input.Keys.BACK){
					game.showMenuOptions();
				}

				return super.keyDown(keycode);
			}
		};

		System.out.println("assumedWidth: "+AssetsHelper.assumedWidth+" assumedHeight "+AssetsHelper.assumedHeight);
		Gdx.input.setInputProcessor(ui);

		// Added first so every later actor draws over the background.
		Scene1Image = new Image(Scene1Texture);
		Scene1Image.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
		ui.addActor(Scene1Image);

		// A touch area drawn with transTexture. Its listener at the end of CreateScene moves to
		// screen4.
		H00001Image = new Image(transTexture);
		H00001Image.setBounds(AssetsHelper.convertWidth(56),AssetsHelper.convertHeight(50),AssetsHelper.convertWidth(40),AssetsHelper.convertHeight(60));
		ui.addActor(H00001Image);

		// Holds six crawl frames, all hidden, plus the still image added last on top. render later
		// removes the still image and cycles the crawl frames.
		SpiderGroup = new Group();
		SpiderGroup.setPosition(AssetsHelper.convertWidth(206), AssetsHelper.convertHeight(104));
		ui.addActor(SpiderGroup);

		SpiderImage = new Image(SpiderTexture);
		Spider1Image = new Image(Spider1Texture);
		Spider2Image = new Image(Spider2Texture);
		Spider3Image = new Image(Spider3Texture);
		Spider4Image = new Image(Spider4Texture);
		Spider5Image = new Image(Spider5Texture);
		Spider6Image = new Image(Spider6Texture);
		SpiderImageArr = new Image[] {Spider1Image,Spider2Image,Spider3Image,Spider4Image,Spider5Image,Spider6Image};

		for(int i=0;i<6;i++){
			SpiderGroup.addActor(SpiderImageArr[i]);
			SpiderImageArr[i].setVisible(false);
		}

		SpiderGroup.addActor(SpiderImage);

		BookImage = new Image(BookTexture);
		BookImage.setPosition(AssetsHelper.convertWidth(206), AssetsHelper.convertHeight(113));

		// Built now but added to the stage only when the candle lights the cloth, or when the
		// saved state says the spider already moved.
		fireGroup = new Group();
		fireGroup.setPosition(AssetsHelper.convertWidth(150), AssetsHelper.convertHeight(62));

		// Rows are fire frames and columns the three flames.
		fireImageArr = new Image[25][3];

		// three flames side by side, each starting at its own frame of the 25-frame cycle
		for (int i=0,j=0;i<25;i++){
			// Each of the 25 rows holds three images at x 0, 30 and 60. In each column only the
			// row equal to that flame's start index stays visible, so exactly one frame per flame
			// shows; column 1 starts on row 7. setTouchable(null) leaves touchable unequal to
			// Touchable.enabled, so hit tests pass through the flames.
			for(j=0;j<3;j++){
				Image fireimg = new Image(fireTextureArr[i]);
				if(j==0){
					fireimg.setX(AssetsHelper.convertWidth(0));
				}
				if(j==1){
					fireimg.setX(AssetsHelper.convertWidth(30));
				}
				if(j==2){
					fireimg.setX(AssetsHelper.convertWidth(60));
				}
				fireGroup.addActor(fireimg);
				if(j==0)
					if(i!=fireindx1)fireimg.setVisible(false);

				if(j==1)
					if(i!=fireindx2)fireimg.setVisible(false);

				if(j==2)
					if(i!=fireindx3)fireimg.setVisible(false);

				fireImageArr[i][j] = fireimg;
				fireimg.setTouchable(null);
			}
		}

		// Built only while the saved BookOpen value is "false". Otherwise studyGroup stays null.
		if(game.CheckData("BookOpen", "false")){
			studyGroup = new Group();
			ui.addActor(studyGroup);
			studyGroup.setVisible(false);

			study1Image = new Image(H05Texture);
			study1Image.setPosition(AssetsHelper.convertWidth(206), AssetsHelper.convertHeight(113));
			studyGroup.addActor(study1Image);
			// study1 starts hidden and study2 visible; render toggles both, so they alternate.
			study1Image.setVisible(false);

			study2Image = new Image(H07Texture);
			study2Image.setPosition(AssetsHelper.convertWidth(206), AssetsHelper.convertHeight(113));
			studyGroup.addActor(study2Image);

			BookImage.setVisible(false);

			// Touching the group plays the switch sound and starts the next level. Returning false
			// leaves the touch unhandled, so no later touch events of this gesture are routed to
			// this listener.
			studyGroup.addListener(new InputListener(){
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					game.playSound(game.RoomSwitchSound);
					loadNextLevel();
					return false;
				}
			});
		}

		ui.addActor(BookImage);

		// deerHorn1Image is the horn shown at the deer once used. deerHorn2Image, scaled to 0.4,
		// is the picked-up horn image passed on to addDeerHornIcon.
		deerHorn1Image = new Image(H12Texture);
		deerHorn1Image.setPosition(AssetsHelper.convertWidth(242), AssetsHelper.convertHeight(230));

		deerHorn2Image = new Image(H11Texture);
		deerHorn2Image.setPosition(AssetsHelper.convertWidth(306), AssetsHelper.convertHeight(86));
		deerHorn2Image.setScale(.4f,.4f);

		// Touching this with the candle selected deselects it, adds the flames, starts fireSet and
		// saves SpiderMoved as "true". The spider crawl itself begins later, in render.
		Cloth2Image = new Image(Cloth2Texture);
		Cloth2Image.setPosition(AssetsHelper.convertWidth(194), AssetsHelper.convertHeight(76));
		ui.addActor(Cloth2Image);
		Cloth2Image.addListener(new InputListener() {

			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.inventorySelectObj1 == game.CandleLightImage){
					game.playSound(game.fireSound);
					game.selectInventory(game.CandleLightImage,game.CandleLightInventorySelectedImage,1);
					ui.addActor(fireGroup);
					fireSet = true;
					game.SaveData("SpiderMoved","true");
					game.removeHelp();
					game.HelpBtnImage.setTouchable(null);
				}
				return false;
			}
		});

		//Deer Horn Animation
		if(!game.CheckData("DeerHorn", "used")){
			deerImage = new Image(transTexture);
			deerImage.setBounds(AssetsHelper.convertWidth(220), AssetsHelper.convertHeight(190),AssetsHelper.convertWidth(38),AssetsHelper.convertHeight(60));
			ui.addActor(deerImage);
			ClothImage = new Image(ClothTexture);
			ClothImage.setPosition(AssetsHelper.convertWidth(194), AssetsHelper.convertHeight(100));
			ui.addActor(ClothImage);

			Cloth2Image.setVisible(false);
			Cloth2Image.addAction(Actions.fadeOut(0));

			deerImage.addListener(new InputListener() {

				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Only reacts when the deer horn is the selected item. It removes the horn
					// from the inventory, swaps the touch area for the mounted horn and animates
					// the cloth. Over one second the cloth moves down and shrinks while fading for
					// 1.2 s, and a trailing action removes it from the stage.
					if(game.inventorySelectObj1 == game.DeerHornInventoryImage){
						game.playSound(game.ClothFallingSound);
						game.removeFromInventory(game.DeerHornInventoryImage);
						ui.getRoot().removeActor(deerImage);
						ui.addActor(deerHorn1Image);

						Action completeAction = new Action(){
							public boolean act(float delta){
								ui.getRoot().removeActor(ClothImage);
								return true;}};
								ClothImage.addAction(Actions.sequence(Actions.parallel(
										Actions.moveTo(ClothImage.getX(), ClothImage.getY()-AssetsHelper.convertWidth(30),1f,Interpolation.linear), 
										Actions.scaleBy(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(-0.2f),1f), 
										Actions.fadeOut(1.2f)),completeAction));

										Cloth2Image.setVisible(true);
										Cloth2Image.addAction(Actions.fadeIn(2f));
										
										// The help step advances and is saved along with DeerHorn
										// "used", so a rebuild takes the else branch and shows
										// only the mounted horn. Items are re-enabled on the game,
										// this screen and screen4 before the arrows are recreated.
										game.helpindx++;
										game.enableItems();
										enableItems();
										game.screen4.enableItems();
										game.CreateArrows();
										if(game.helpindx==2)
											game.ShowHelp(arrowindxArr[game.helpindx]);
										game.SaveData("DeerHorn", "used");
										game.SaveData("helpindx",String.valueOf(game.helpindx));
					}
					return false;
				}
			});
		}else{
			ui.addActor(deerHorn1Image);
		}

		// Always created, so enableItems and disableItems can reach it after CreateScene. It is
		// added to the stage only while the candle has not been taken.
		LampImage = new Image(transTexture);


		// The candle spot is built only when the saved Candle value equals the empty string.
		// addCandleIcon saves "present", so later rebuilds skip it.
		if(game.CheckData("Candle", "")){
			LampImage.setBounds(AssetsHelper.convertWidth(150), AssetsHelper.convertHeight(88),AssetsHelper.convertWidth(40),AssetsHelper.convertHeight(46));
			ui.addActor(LampImage);
			Candle2Image = new Image(Candle2Texture);
			Candle2Image.setPosition(AssetsHelper.convertWidth(150), AssetsHelper.convertHeight(88));
			Candle2Image.setScale(.4f,.4f);

			LampImage.addListener(new InputListener() {

				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					ui.getRoot().removeActor(LampImage);
					ui.addActor(Candle2Image);
					addCandleIcon(Candle2Image);
					// When screen4's arrow for the current step is 7 it is switched to 3,
					// retargeting that screen's help arrow once the candle is in hand.
					if(game.screen4.arrowindxArr[game.helpindx]==7)game.screen4.arrowindxArr[game.helpindx]=3;
					if(game.helpindx==2)
						game.ShowHelp(arrowindxArr[game.helpindx]);
					return false;
				}
			});
		}

		// The open-cupboard image. It ends the cupboard sequence, or is added directly when
		// DeerHorn no longer holds the empty value.
		Box2Image = new Image(H09Texture);//cupboard
		Box2Image.setPosition(AssetsHelper.convertWidth(290), AssetsHelper.convertHeight(70));

		// Restores the end state of the candle puzzle: flames on, spider group at its crawl
		// destination, study group blinking. SpiderMoved = true keeps render from starting the
		// crawl again.
		if(game.CheckData("SpiderMoved", "true")){
			ui.addActor(fireGroup);
			SpiderMoved = true;
			fireSet = true;
			SpiderGroup.setPosition(AssetsHelper.convertWidth(120), AssetsHelper.convertHeight(240));
			studyGroup.setVisible(true);
			studyGroupSet = true;
		}

		// Cupboard sequence: BoxImage, which reacts only after the cat has run, then Box1Image,
		// then Box2Image with the horn, then the horn goes to the inventory. Each step removes the
		// previous actor, so one cupboard image is on stage at a time.
		if(game.CheckData("DeerHorn", "")){

			BoxImage = new Image(H04Texture);//cupboard
			BoxImage.setPosition(AssetsHelper.convertWidth(290), AssetsHelper.convertHeight(70));
			ui.addActor(BoxImage);

			Box1Image = new Image(H10Texture);//cupboard
			Box1Image.setPosition(AssetsHelper.convertWidth(290), AssetsHelper.convertHeight(70));

			deerHornImage = new Image(H12Texture);//deerHorn
			deerHornImage.setPosition(AssetsHelper.convertWidth(306), AssetsHelper.convertHeight(86));

			BoxImage.addListener(new InputListener() {

				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					if(catRan){
						game.playSound(game.ChathanMovingSound);
						ui.getRoot().removeActor(BoxImage);
						ui.addActor(Box1Image);
					}
					return false;
				}
			});

			Box1Image.addListener(new InputListener() {

				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					game.playSound(game.CupboardOpenSound);
					ui.getRoot().removeActor(Box1Image);
					ui.addActor(Box2Image);
					ui.addActor(deerHornImage);
					return false;
				}
			});

			deerHornImage.addListener(new InputListener() {

				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					ui.getRoot().removeActor(deerHornImage);
					ui.addActor(deerHorn2Image);
					addDeerHornIcon(deerHorn2Image);
					// The help arrow is shown only if the help step is still 1 at pickup.
					if(game.helpindx==1)game.ShowHelp(arrowindxArr[game.helpindx]);
					return false;
				}
			});

		}else ui.addActor(Box2Image);

		bowlImage = new Image(bowlTexture);
		bowlImage.setPosition(AssetsHelper.convertWidth(246), AssetsHelper.convertHeight(57));
		ui.addActor(bowlImage);

		// The cat group exists only until the fish bone is used. After that catRan is true, so the
		// cupboard opens at once on a rebuild.
		if(!game.CheckData("FishBone", "used")){

			catGroup = new Group();
			catGroup.setPosition(AssetsHelper.convertWidth(280), AssetsHelper.convertHeight(106));
			ui.addActor(catGroup);

			cat1Image = new Image(H00006Texture);
			catGroup.addActor(cat1Image);
			catTurnImage = new Image(catTurnTexture);
			catGroup.addActor(catTurnImage);
			catTurnImage.setVisible(false);


			catGroup.addListener(new InputListener() {

				// With the fish bone selected, the turn pose is cancelled, the bone is placed at
				// the bowl and the walk starts. Any other touch shows the turn pose and restarts
				// its 40-frame timer.
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					game.playSound(game.Cat1Sound);
					if(game.inventorySelectObj1 == game.FishBoneImage){
						cat1Image.setVisible(true);
						catTurnImage.setVisible(false);
						catTurnSet = false;
						game.removeFromInventory(game.FishBoneImage);
						fishBoneImage.setVisible(true);
						FishBoneSet = true;
					}else{
						cat1Image.setVisible(false);
						catTurnImage.setVisible(true);
						catTurnindx = 0;
						catTurnSet = true;
					}
					return false;
				}
			});
		}else catRan = true;

		// Walk frames two to seven, placed further left step by step. All are added now and hidden
		// by the loop below; render reveals them one at a time.
		cat2Image = new Image(H000015Texture);
		cat2Image.setPosition(AssetsHelper.convertWidth(250), AssetsHelper.convertHeight(60));
		ui.addActor(cat2Image);

		cat3Image = new Image(H000016Texture);
		cat3Image.setPosition(AssetsHelper.convertWidth(250), AssetsHelper.convertHeight(60));
		ui.addActor(cat3Image);

		cat4Image = new Image(H000017Texture);
		cat4Image.setPosition(AssetsHelper.convertWidth(188), AssetsHelper.convertHeight(68));
		ui.addActor(cat4Image);

		cat5Image = new Image(H000018Texture);
		cat5Image.setPosition(AssetsHelper.convertWidth(120), AssetsHelper.convertHeight(58));
		ui.addActor(cat5Image);

		cat6Image = new Image(H000019Texture);
		cat6Image.setPosition(AssetsHelper.convertWidth(40), AssetsHelper.convertHeight(50));
		ui.addActor(cat6Image);

		cat7Image = new Image(H000020Texture);
		cat7Image.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(66));
		ui.addActor(cat7Image);

		// Starts at the same point as fishPosArr[0] and stays hidden until a fish bone drop.
		fishBoneImage = new Image(fishBoneTexture);
		fishBoneImage.setPosition(AssetsHelper.convertWidth(238), AssetsHelper.convertHeight(44));
		ui.addActor(fishBoneImage);
		fishBoneImage.setVisible(false);

		// Index 0 is cat1Image, which lives inside catGroup and is null when the cat was skipped.
		// The hide loop starts at 1 and render removes catGroup rather than catArr[0], so index 0
		// is never dereferenced there.
		catArr = new Image[] {cat1Image,cat2Image,cat3Image,cat4Image,cat5Image,cat6Image,cat7Image};
		
		for(int i=1;i<catArr.length;i++){
			catArr[i].setVisible(false);
		}

		// The same fish bone drop as touching the cat with it, without resetting the turn pose.
		bowlImage.addListener(new InputListener() {

			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.inventorySelectObj1 == game.FishBoneImage){
					game.removeFromInventory(game.FishBoneImage);
					fishBoneImage.setVisible(true);
					FishBoneSet = true;
				}

				return false;
			}
		});

		// Raises the shared way actor's z index, then asks the game to change to screen4 using it.
		H00001Image.addListener(new InputListener(){

			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.playSound(game.RoomSwitchSound);
				game.CaveWayArray[1].setZIndex(30);
				game.changeScreen(game.screen4, game.CaveWayArray[1]);
				return false;
			}
		});
	}

	/**
	 * Locks the lamp area only while the help step is below 2 and the lamp exists.
	 */
	public void disableItems(){

		if(game.helpindx<2 && LampImage!=null){
			LampImage.setTouchable(Touchable.disabled);
		}
	}

	public void enableItems(){

		if(LampImage!=null){
			LampImage.setTouchable(Touchable.enabled);
		}
	}

	public void stopMirrorRotate(){
		ui.getRoot().removeActor(mirrorGroup);
		ui.getRoot().removeActor(MirrorImage);
		ui.addActor(MirrorBreakImage);
	}

	/**
	 * Stops the blink, takes the study group off the stage and shows the book image.
	 */
	public void arroGameComplete(){

		studyGroupSet = false;
		ui.getRoot().removeActor(studyGroup);
		BookImage.setVisible(true);
	}

	/**
	 * Switches to the loading screen with Level2 and screen2 as the next screen, then disposes
	 * this stage, screen4's stage if it was built, and the cat sound.
	 */
	public void loadNextLevel(){
		game.currentLevel ="Level2";
		game.setScreen(game.loadingScreen);
		game.currentScreen = game.screen2;
		game.loadingScreen.loadCurrentLevel();
		dispose();
		if(game.screen4.ui!=null)game.screen4.dispose();
		game.disposeSound(game.Cat1Sound);
	}

	/**
	 * Creates fresh inventory and selected icons for the candle. Tapping the icon toggles
	 * selection; screen4's step-2 arrow becomes 12 while the candle is selected and returns to 1
	 * when not. The help arrow row 8 is placed 20 units above the new icon, and this screen's
	 * step-2 arrow becomes 11.
	 */
	public void addCandleIcon(Image img){
		game.CandleImage = new Image(game.CandleTexture);
		game.CandleSelectedImage = new Image(game.CandleSelectedTexture);
		game.CandleSelectedImage.setTouchable(null);

		game.CandleImage.addListener(new InputListener() {public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			game.selectInventory(game.CandleImage,game.CandleSelectedImage,1);

			if(game.inventorySelectObj1 == game.CandleImage){
				if(game.screen4.arrowindxArr[2]==1)game.screen4.arrowindxArr[2]=12;
			}else {
				if(game.screen4.arrowindxArr[2]==12)game.screen4.arrowindxArr[2]=1;
			}
			if(game.curRoom=="Screen4")
				game.ShowHelp(game.screen4.arrowindxArr[game.helpindx]);
			return false;
		}});

		game.addToInventory(img,game.CandleImage,game.CandleSelectedImage,AssetsHelper.convertWidth(4),AssetsHelper.convertHeight(2));
		game.helpPosArr[8][1] = (int) (game.CandleImage.getY()+AssetsHelper.convertHeight(20));
		arrowindxArr[2]=11;
		game.SaveData("Candle","present");
	}

	/**
	 * Same pattern for the deer horn. Selection sets this screen's step-1 arrow to 2 and
	 * deselection to 1, and help row 5 is aligned 20 units above the icon.
	 */
	public void addDeerHornIcon(Image img){
		game.DeerHornInventoryImage  = new Image(game.DeerHornInventoryTexture);
		game.DeerHornInventorySelectedImage = new Image(game.DeerHornInventorySelectedTexture);
		game.DeerHornInventorySelectedImage.setTouchable(null);

		game.DeerHornInventoryImage.addListener(new InputListener() {public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			game.selectInventory(game.DeerHornInventoryImage,game.DeerHornInventorySelectedImage,1);

			if(game.inventorySelectObj1 == game.DeerHornInventoryImage){
				arrowindxArr[1]=2;
			}else arrowindxArr[1]=1;

			if(game.curRoom=="Screen1")
				game.ShowHelp(arrowindxArr[game.helpindx]);	
			return false;
		}});

		game.addToInventory(img,game.DeerHornInventoryImage,game.DeerHornInventorySelectedImage,AssetsHelper.convertWidth(4),AssetsHelper.convertHeight(2));
		game.helpPosArr[5][1] = (int) (game.DeerHornInventoryImage.getY()+AssetsHelper.convertHeight(20));
		arrowindxArr[1]=1;
		game.SaveData("DeerHorn","present");
	}

	/**
	 * Actions get the frame delta capped at 1/30 s, so a 0.5 s stall advances tweens by only about
	 * 0.033 s. The counters below step once per call, so their timing follows the frame rate.
	 */
	public void render(float delta) {
		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		ui.draw();

		// Every 1000 render calls the istar counters reset and a new group replaces the old one.
		game.ghostindx++;
		if(game.ghostindx % 1000 == 0){
			game.istarVar=0;
			game.istarindex=0;
			game.istarGroup = new Group();
		}
		if(game.istarSet){
			System.out.println("istarVar "+game.istarVar);
			// Work happens only on multiples of istarTime. Slot 0 shows the group and first
			// animation, and the slot equal to istarArray.length - 1 ends the run; others swap the
			// animation. With istarTime 10 and four entries, frame 0 shows, 10 and 20 swap, and 30
			// stops.
			if(game.istarVar % game.istarTime==0){

				if(game.istarVar==0){
					game.showistarGroup();
					game.showistarAnimation();
				}else if(game.istarVar/game.istarTime==game.istarArray.length-1){
					game.istarSet=false;
				}else{
					game.removeistarAnimation();
					game.showistarAnimation();
				}
			}
			game.istarVar++;
		}

		// Toggles both study images every 10 frames; since they start opposite, one is always
		// visible.
		if(studyGroupSet){
			studyGroupindx++;
			if(studyGroupindx % 10 ==0){
				study2Image.setVisible(!study2Image.isVisible());
				study1Image.setVisible(!study1Image.isVisible());
			}
		}

		// Every 30 frames the cat takes one step. Step 0 removes the whole catGroup, including the
		// turn pose, and later steps remove the previous frame before showing the next. When the
		// index reaches 7 the walk ends, the cupboard is unlocked, the help step advances and both
		// values are saved.
		if(FishBoneSet){
			catindx ++;
			if(catindx % 30 ==0){
				if(catArrindx == 0)
					ui.getRoot().removeActor(catGroup);
				else 
					ui.getRoot().removeActor(catArr[catArrindx]);
				
				catArrindx++;
				
				if(catArrindx < catArr.length){
					catArr[catArrindx].setVisible(true);
				}else{
					FishBoneSet = false;
					catRan = true;
					game.helpindx++;
					game.CreateArrows();
					if(game.helpindx==1) game.ShowHelp(arrowindxArr[game.helpindx]);
					game.SaveData("FishBone", "used");
					game.SaveData("helpindx",String.valueOf(game.helpindx));
				}

				// The fish bone follows the cat; at step 6, past the last row, it is removed from
				// the stage.
				if(catArrindx < fishPosArr.length){
					fishBoneImage.setPosition(AssetsHelper.convertWidth(fishPosArr[catArrindx][0]), AssetsHelper.convertHeight(fishPosArr[catArrindx][1]));
				}else{
					ui.getRoot().removeActor(fishBoneImage);
				}
			}
		}
		// Every 8 frames each flame hides its frame and shows the next, wrapping 24 to 0, so a
		// full cycle is 200 frames.
		if(fireSet){
			fireVar++;
			if(fireVar % 8 ==0){

				fireImageArr[fireindx1][0].setVisible(false);
				fireImageArr[fireindx2][1].setVisible(false);
				fireImageArr[fireindx3][2].setVisible(false);
				fireindx1++;if(fireindx1 == 25) fireindx1 = 0;
				fireindx2++;if(fireindx2 == 25) fireindx2 = 0;
				fireindx3++;if(fireindx3 == 25) fireindx3 = 0;
				fireImageArr[fireindx1][0].setVisible(true);
				fireImageArr[fireindx2][1].setVisible(true);
				fireImageArr[fireindx3][2].setVisible(true);
			}

			// fireVar passes 40 only once, so this runs a single time after five flame steps. The
			// spider crawls to (120, 240) over 8 s; the trailing action stops the crawl frames,
			// starts the study blink and plays the door sound.
			if(fireVar == 40 && !SpiderMoved){
				SpiderGroup.removeActor(SpiderImage);
				SpiderSet = true;
				SpiderImageArr[spiderindx].setVisible(true);

				Action completeAction = new Action(){
					public boolean act(float delta){
						SpiderSet = false;
						studyGroup.setVisible(true);
						studyGroupSet = true;
						game.playSound(game.DoorOpenSound);
						return true;
					}};
					SpiderGroup.addAction(Actions.sequence(Actions.moveTo(AssetsHelper.convertWidth(120), AssetsHelper.convertHeight(240),8f), completeAction));
			}

			// Advances the crawl frame every 8 frames, wrapping after the sixth.
			if(SpiderSet){
				spiderVar++;
				if(spiderVar % 8 ==0){
					SpiderImageArr[spiderindx].setVisible(false);
					spiderindx++;
					if(spiderindx == 6) spiderindx = 0;
					SpiderImageArr[spiderindx].setVisible(true);
				}
			}
		}
		
		// The turn pose lasts 40 frames, then the sitting cat returns.
		if(catTurnSet){
			catTurnindx++;
			if(catTurnindx==40){
				cat1Image.setVisible(true);
				catTurnImage.setVisible(false);
				catTurnSet = false;
			}
		}
	}

	public void hide() {
		
	}

	public void resize(int width, int height) {
		
	}

	public void pause() {
		
	}

	public void resume() {
		
	}

	/**
	 * Only the stage is released; regions and textures come from AssetsHelper and are not disposed
	 * here.
	 */
	public void dispose() {
		ui.dispose();
	}
}
