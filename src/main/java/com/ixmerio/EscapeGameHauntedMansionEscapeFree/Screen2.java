/*
 * Runs one room of the game as a libGDX screen: a stretched 480x320-style stage holding a first
 * view, whose door opens once a wheel base is taken from a clock, and a second view, whose locked
 * door leads to the next level. CreateScene runs once, on the first show(), and builds the room,
 * its hit areas and four pop-up tables: desk lamp, clock, pattern grid with small book, and arrow
 * puzzle. Each pop-up is added to the stage when its hit area is tapped. Progress is read and
 * written through game.CheckData/SaveData under the keys "WheelBase", "BookOpen", "validPattern"
 * and "BookKey", so a rebuilt scene skips finished puzzles. render() advances several
 * frame-counted effects, including the delayed check of the pattern grid.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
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

import java.util.Arrays;

public class Screen2 implements Screen {
	/**
	 * Shared game object holding inventory, sounds, saved progress, screens and widgets that every
	 * room re-parents into its own stage.
	 */
	EscapeGameHauntedMansionEscapeFree game;
	
	public Screen2(EscapeGameHauntedMansionEscapeFree game) {
		this.game=game;
	}
	
	/**
	 * Created in CreateScene; it stays null until show() has run once.
	 */
	public Stage ui;
	
	private Texture scene2BgTexture;
	private Image scene2BgImage;
	
	private TextureRegion tableNoLightTexture;
	private Image tableNoLightImage;
	
	private TextureRegion tableLightTexture;
	private Image tableLightImage;
	
	private TextureRegion BookOpenTexture;
	private Image BookOpenImage;
	
	private Texture patternTexture;
	private Image patternImage;
	
	private TextureRegion smallBookTexture;
	private Image smallBookImage;
	
	private TextureRegion clockTopTexture;
	private Image clockTopImage;
	
	private Image tableLampImage;
	
	private TextureRegion clockTopCloseTexture;
	
	private TextureRegion scene1Glow1Texture;
	private Image scene1Glow1Image;
	
	private TextureRegion scene1Glow2Texture;
	private Image scene1Glow2Image;
	
	private Texture BookBgTexture;
	private Image BookBgImage;
	
	private Texture SemiTransTexture;
	/**
	 * table1 is the pattern/book pop-up, and table2 and table3 are its grid and small-book layers.
	 * table4 is the arrow puzzle, table5 the clock pop-up, and table6 and table7 its clock face
	 * and clock top. table8 is the desk pop-up.
	 */
	private Table table1,table2,table3,table4,table5,table6,table7,table8;
	
	private Texture Scene03Texture;
	private Image Scene03Image;
	private TextureRegion Door1Texture;
	private Image Door1Image;
	private Image Door2Image;
	private TextureRegion Door2Texture;
	/**
	 * Door hit area that is separate from Door1Image. It stays hidden until the wheel base has
	 * been taken and Door1Image has faded away.
	 */
	private Image door1Image;
	
	private Texture clockBgTexture;
	private Image clockBgImage;
	
	private Texture clockZoomTexture;
	private Image clockZoomImage;
	private TextureRegion wheelBaseTexture;
	private Image wheelBaseImage;
	private Image wheelBase2Image;
	private Image clockTopCloseImage;
	private Image clockTopBgImage;
	private TextureRegion lightTexture;
	private Image lightImage;
	
	private TextureRegion NeedleBigTexture;
	private Image NeedleBigImage;
	private TextureRegion NeedleSmallTexture;
	private Image NeedleSmallImage;

	
	private TextureRegion SelectPieceTexture;
	
	private TextureRegion wheelBase1Texture;
	private Image wheelBase1Image;
	private TextureRegion wheelTexture;
	private Image wheelImage;
	private Image BookImage;
	private Texture BookTexture;
	private Texture transTexture;
	private Image transImage;
	private TextureRegion scorpio1Texture;
	private TextureRegion scorpio2Texture;
	private Image scorpio1Image;
	private Image scorpio2Image;
	private Image scorpio3Image;
	private Image scorpio4Image;
	private Image scorpio5Image;
	private TextureRegion P1Texture;
	private Image P1Image;
	private TextureRegion P2Texture;
	private Image P2Image;
	private TextureRegion P3Texture;
	private Image P3Image;
	private TextureRegion P4Texture;
	private Image P4Image;
	private TextureRegion P5Texture;
	private Image P5Image;
	private TextureRegion P6Texture;
	private Image P6Image;
	private TextureRegion P7Texture;
	private Image P7Image;
	private TextureRegion P8Texture;
	private Image P8Image;
	private TextureRegion P9Texture;
	private Image P9Image;
	private TextureRegion P10Texture;
	private Image P10Image;
	private Label noSignText;
	/**
	 * Ten arrow pieces; the arrow puzzle is solved only when every one of them is visible at once.
	 */
	private Image[] arrowArray;
	/**
	 * Paired with scorpio1Array by index: entry i of each array has the same position and
	 * rotation, and only one of the pair is shown at a time.
	 */
	private Image[] scorpioArray;
	private Image[] scorpio1Array;

	private Image SelectPieceImage;

	private Image PopupCloseImage;

	private Image scorpio11Image;

	private Image scorpio22Image;

	private Image scorpio33Image;

	private Image scorpio44Image;

	private Image scorpio55Image;

	private Image PopupClose1Image;
	
	private Image arroGameImage;
	
	private Image patternGameImage;
	
	private Image clockRoomImage;

	private Image[] CupboardCodeArr;

	

	public int cookieCount=4;

	private Image BookInventoryImage;

	private Boolean NeedleSet=false;

	/**
	 * Decides whether tapping the clock opens the clock top (table7) or the needle face (table6).
	 * It is set by validateTime, or up front when a wheel base entry is already saved.
	 */
	private Boolean timeSet=false;

	private Image[][] KeyboardArray=new Image[17][2];

	private String[] pianoArray=new String[17];
	private String pianoEnterString="";
	private String pianoString="JINGLE BELL";

	private Image bookImage;

	private Image lampImage;

	@Override
	public void show() {
		// Set before SaveData below, so the saved current screen names this room.
		game.curRoom = "Screen2";
		System.out.println("createScene");
		// The scene is built only on the first show. Later calls only re-attach the game's shared
		// widgets, which Stage.addActor moves out of whatever stage held them last.
		if(!initSet){
			initSet=true;
			SettingsBtnImage = new Image(game.SettingsBtnTexture);
			CreateScene();
			ui.addActor(game.CaveWayArray[2]);
			game.ShowSettings(SettingsBtnImage,ui);
			game.SaveData("currentScreen", game.curRoom);
		}
		
		// Adding inventoryTable a second time below moves it to the end of the child list, so it
		// draws above the hints group.
		ui.addActor(game.inventoryTable);
		
		ui.addActor(game.HintsBtnGroup);
		ui.addActor(game.inventoryTable);
		ui.addActor(game.MailHelpBtnImage);
		game.showScreen( game.CaveWayArray[2]);
		// Input is routed back to this stage on every show, since other screens point it at their
		// own stages.
		Gdx.input.setInputProcessor(ui);
		
	
		// door1Image sets this flag and then re-enters this screen; reaching here switches the
		// room to its second view.
		if(Scene2Complete){
			Scene2CompleteHndlr();
		}
		
		// The hint timer starts over on each visit, so hint timing counts from entering the room.
		game.resetHintTimer();
		
		game.startHintTimer();
	}
	
	

	private void CreateScene() {
		scene2BgTexture = AssetsHelper.scene2BgTexture;
		Scene03Texture = AssetsHelper.Scene03Texture;
		BookBgTexture = AssetsHelper.BookBgTexture;
		clockBgTexture=AssetsHelper.clockBgTexture;
		clockZoomTexture=AssetsHelper.clockZoomTexture;
		patternTexture=AssetsHelper.patternTexture;
		// Index -1 asks the atlas for a region by name alone. Regions "16" are loaded twice, once
		// as tableLightTexture and once as lightTexture.
		tableNoLightTexture=AssetsHelper.scene2.findRegion("15", -1);
		tableLightTexture=AssetsHelper.scene2.findRegion("16", -1);
		smallBookTexture=AssetsHelper.scene2.findRegion("03", -1);
		wheelBaseTexture=AssetsHelper.scene2.findRegion("06", -1);
		clockTopTexture=AssetsHelper.scene2.findRegion("11", -1);
		clockTopCloseTexture=AssetsHelper.scene2.findRegion("13", -1);
		lightTexture=AssetsHelper.scene2.findRegion("16", -1);
		BookOpenTexture=AssetsHelper.scene2.findRegion("17", -1);
		NeedleBigTexture=AssetsHelper.scene2.findRegion("044", -1);
		NeedleSmallTexture=AssetsHelper.scene2.findRegion("045", -1);
		scene1Glow1Texture=AssetsHelper.scene2.findRegion("0111", -1);
		scene1Glow2Texture=AssetsHelper.scene2.findRegion("0112", -1);
		SelectPieceTexture=AssetsHelper.scene2.findRegion("SelectPiece", -1);
		wheelBase1Texture=AssetsHelper.scene2.findRegion("25", -1);
		wheelTexture=AssetsHelper.scene2.findRegion("26", -1);
		scorpio1Texture=AssetsHelper.scene2.findRegion("222", -1);
		P1Texture=AssetsHelper.scene2.findRegion("P1", -1);
		P2Texture=AssetsHelper.scene2.findRegion("P2", -1);
		P3Texture=AssetsHelper.scene2.findRegion("P3", -1);
		P4Texture=AssetsHelper.scene2.findRegion("P4", -1);
		P5Texture=AssetsHelper.scene2.findRegion("P5", -1);
		P6Texture=AssetsHelper.scene2.findRegion("P6", -1);
		P7Texture=AssetsHelper.scene2.findRegion("P7", -1);
		P8Texture=AssetsHelper.scene2.findRegion("P8", -1);
		P9Texture=AssetsHelper.scene2.findRegion("P9", -1);
		P10Texture=AssetsHelper.scene2.findRegion("P10", -1);
		Door1Texture=AssetsHelper.scene2.findRegion("Door", -1);
		Door2Texture=AssetsHelper.scene2.findRegion("Scene03Door", -1);
		BookTexture = AssetsHelper.BookTexture;
		
		transTexture = AssetsHelper.ArrowRightTexture;
		SemiTransTexture = AssetsHelper.SemiTransTexture;
		scorpio2Texture=AssetsHelper.scene2.findRegion("21222", -1);
		// BACK opens the game menu, but the key is still passed to super so focused actors receive
		// it as usual.
		ui = new Stage(new StretchViewport(AssetsHelper.assumedWidth, AssetsHelper.assumedHeight)){
			@Override
			public boolean keyDown(int keyCode){
				if(keyCode == Keys.BACK){
					game.showMenuOptions();
				}
				return super.keyDown(keyCode);
			}
		};
		System.out.println("assumedWidth: "+AssetsHelper.assumedWidth+" assumedHeight "+AssetsHelper.assumedHeight);
		Gdx.input.setInputProcessor(ui);

		// Added first so everything else draws over it. Scene03Image is only created here and is
		// added later by Scene2CompleteHndlr.
		scene2BgImage = new Image(scene2BgTexture);
		scene2BgImage.setPosition(AssetsHelper.convertWidth(0),
				AssetsHelper.convertHeight(0));
		ui.addActor(scene2BgImage);
		Scene03Image= new Image(Scene03Texture);
		Scene03Image.setPosition(AssetsHelper.convertWidth(0),
				AssetsHelper.convertHeight(0));
		
		Door1Image=new Image(Door1Texture);
		Door1Image.setPosition(AssetsHelper.convertWidth(222),
				AssetsHelper.convertHeight(105));
		ui.addActor(Door1Image);
		Door2Image=new Image(Door2Texture);
		Door2Image.setPosition(AssetsHelper.convertWidth(125),
				AssetsHelper.convertHeight(73));
		
		// Bounds 218,100 and size 70x120 cover Door1Image at 222,105, so after Door1Image is
		// removed this area catches taps in the same spot.
		door1Image=new Image(transTexture);
		door1Image.setBounds(AssetsHelper.convertWidth(218),
				AssetsHelper.convertHeight(100),
				AssetsHelper.convertWidth(70),
				AssetsHelper.convertHeight(120)
				);
		ui.addActor(door1Image);
		door1Image.setVisible(false);
		
	
		// Kept off the stage until the arrow puzzle is solved; scorpioHndlr then adds it and hands
		// it to addBook.
		BookInventoryImage=new Image(game.BookInventoryTexture);
		BookInventoryImage.setPosition(AssetsHelper.convertWidth(250),
				AssetsHelper.convertHeight(90));
		// This hit area is only attached by Scene2CompleteHndlr, and only while "BookOpen" still
		// reads "false".
		patternGameImage=new Image(transTexture);
		patternGameImage.setBounds(AssetsHelper.convertWidth(196),
				AssetsHelper.convertHeight(70),
				AssetsHelper.convertWidth(150),
				AssetsHelper.convertHeight(100)
				);
		clockRoomImage = new Image(transTexture);
		clockRoomImage.setBounds( AssetsHelper.convertWidth(118), AssetsHelper
				.convertHeight(90),AssetsHelper
				.convertWidth(50), AssetsHelper
				.convertHeight(160));
		ui.addActor(clockRoomImage);
	
		tableLampImage = new Image(transTexture);
		tableLampImage.setBounds( AssetsHelper.convertWidth(30), AssetsHelper
				.convertHeight(70),AssetsHelper
				.convertWidth(100), AssetsHelper
				.convertHeight(80));
		ui.addActor(tableLampImage);
		
		// The pop-ups must exist before the listeners below can open them. Each builder also
		// replaces game.PopupCloseImage, so after these calls it holds the clock's close button.
		// Every close listener captures its own table, so reassigning the button does not change
		// what the earlier buttons close.
		patternGameZoom();
		arroGameZoom();
		ClockZoom();
		tableZoom();

	
		// Only a selected Key1Image opens this door: it fades out, the key leaves the inventory,
		// and level 3 loads. Any other selection just plays the door sound.
		Door2Image.addListener(new InputListener() {
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				if(game.inventorySelectObj1==game.Key1Image)
				{
					Door2Image.addAction( Actions.fadeOut(0.5f));
					game.removeFromInventory(game.Key1Image);
					game.playSound(game.RoomSwitchSound);
					loadNextLevel();
					// Stored after loadNextLevel has already disposed the stage. On the next
					// build, this value makes the door open without the key.
					game.SaveData("BookKey", "used");
				}else{
					game.playSound(game.DoorTouchSound);
				}
				
				return false;
			}
		});
		// The first door never opens by touch; it fades on its own when the wheel base is taken
		// from the clock.
		Door1Image.addListener(new InputListener() {
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				game.playSound(game.DoorTouchSound);
				
				return false;
			}
		});
		// Raising the transition actor to z-index 30 keeps it above the room. The flag is set
		// before changeScreen so that show() performs the switch to the second view.
		door1Image.addListener(new InputListener() {
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				game.ShowFullScreenAdHndlr();
				game.playSound(game.RoomSwitchSound);
				
				game.CaveWayArray[2].setZIndex(30);
				Scene2Complete=true;
				game.changeScreen(game.screen2, game.CaveWayArray[2]);
				
				return false;
			}
		});

	    tableLampImage.addListener(new InputListener(){
	        public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
	           tableClickHndlr();
				return false;
	      }
		});
	    clockRoomImage.addListener(new InputListener(){
	        public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
	           ClockClickHndlr();
				return false;
	      }
		});
		
		patternGameImage.addListener(new InputListener(){
	        public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
	        	patternGameClickHndlr();
				return false;
	      }
		});
		
		// These hint settings belong to the first view; Scene2CompleteHndlr overwrites them with
		// the second view's.
		game.ZoomString="ClockHint";
		game.vidindx=2;
		// A wheel base entry is saved as "present" by addwheelBase or "used" by the small-book
		// listener. Once either is saved, the first view's door is already open, so the room
		// starts directly in its second view.
		if(!game.CheckData("WheelBase", "")){
			Scene2CompleteHndlr();
		}
		// With the key already spent, Door2Image is hidden at once and a second listener loads
		// level 3 on any tap. The first listener also stays attached; with no key selected, it
		// only plays the door sound.
		if(game.CheckData("BookKey", "used")){
			Door2Image.addAction( Actions.fadeOut(0));
			Door2Image.addListener(new InputListener() {
				public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
					game.playSound(game.RoomSwitchSound);
					loadNextLevel();
					return false;
				}
			});
		}

	}
	private Boolean Scene2Complete=false;
	/**
	 * Swaps the first view for the second view on the same stage. The flag is cleared first so a
	 * later show() does not repeat the swap.
	 */
	private void Scene2CompleteHndlr() {
		Scene2Complete=false;
		ui.getRoot().removeActor(scene2BgImage);
		ui.getRoot().removeActor(door1Image);

		ui.getRoot().removeActor(tableLampImage);
		// Scene03Image and Door2Image are added after the first view's remaining actors, so they
		// draw on top of them.
		ui.addActor(Scene03Image);
		// The pattern/book hit area is offered only while the arrow puzzle is unsolved; solving it
		// removes the area again in scorpioHndlr.
		if(game.CheckData("BookOpen", "false")){
			ui.addActor(patternGameImage);
		}
		ui.addActor(Door2Image);


		// Newly added scene actors would otherwise cover the shared inventory, hints, settings and
		// mail buttons. A z-index of 30 moves each of them toward the top of the stage's child
		// list.
		game.inventoryTable.setZIndex(30);
		game.HintsBtnGroup.setZIndex(30);
		SettingsBtnImage.setZIndex(30);
		game.MailHelpBtnImage.setZIndex(30);
		// Until the pattern is solved the hint points at the wall; after that it points at the
		// book.
		if(game.CheckData("validPattern", "false")){
			game.ZoomString="WallHint";	
		}		
		else{
		game.ZoomString="BookHint";
		}
		game.vidindx=3;
		game.resetHintTimer();
		
		

		game.startHintTimer();
	
	}



	/**
	 * fadeOut(0) makes the table transparent immediately, so the 0.5 s fadeIn always starts from
	 * zero alpha. The closing fade leaves the alpha at 0 anyway.
	 */
	private void tableClickHndlr() {
		game.playSound(game.buttonClickSound);
		ui.addActor(table8);
		table8.addAction(Actions.sequence(Actions.fadeOut(0),Actions.parallel(
				Actions.fadeIn(0.5f)) ));
		game.inventoryTable.setZIndex(30);
	}
	

	/**
	 * Builds the desk pop-up as layered images. A lamp tap swaps the unlit desk for the lit one
	 * and exposes the book hit area, and a book tap then swaps in the open book. This state lives
	 * only in table8 and is not saved.
	 */
	private void tableZoom() {
		table8 = new Table();
		
		table8.setTransform(true);
		tableBgImage  = new Image(SemiTransTexture);
		tableBgImage.setBounds(AssetsHelper.convertWidth(0),
				AssetsHelper.convertHeight(0),
AssetsHelper.convertWidth(480),
				AssetsHelper.convertHeight(320));
		table8.addActor(tableBgImage);
		// The unlit desk, lit desk and open book share position 20,40, so each swap replaces the
		// picture in place.
		tableNoLightImage = new Image(tableNoLightTexture);
		tableNoLightImage.setPosition(AssetsHelper.convertWidth(20),
				AssetsHelper.convertHeight(40));
		table8.addActor(tableNoLightImage);
		
		tableLightImage = new Image(tableLightTexture);
		tableLightImage.setPosition(AssetsHelper.convertWidth(20),
				AssetsHelper.convertHeight(40));
		
	
		BookOpenImage = new Image(BookOpenTexture);
		BookOpenImage.setPosition(AssetsHelper.convertWidth(20),
				AssetsHelper.convertHeight(40));
		
		// The lamp and book hit areas are both built from transTexture. bookImage joins the table
		// only after the lamp tap.
		lampImage = new Image(transTexture);
		lampImage.setBounds( AssetsHelper.convertWidth(140), AssetsHelper
				.convertHeight(60),AssetsHelper
				.convertWidth(40), AssetsHelper
				.convertHeight(40));
		table8.addActor(lampImage);
		bookImage = new Image(transTexture);
		bookImage.setBounds( AssetsHelper.convertWidth(50), AssetsHelper
				.convertHeight(60),AssetsHelper
				.convertWidth(80), AssetsHelper
				.convertHeight(40));
		
		
		// The lamp hit area is removed here, so the lamp can be lit only once while this table
		// exists.
		lampImage.addListener(new InputListener() {
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				game.playSound(game.buttonClickSound);
				
				table8.removeActor(lampImage);
				table8.removeActor(tableNoLightImage);
				
				table8.addActor(tableLightImage);
				
				table8.addActor(bookImage);
				
				return false;
			}
		});
		bookImage.addListener(new InputListener() {
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				game.playSound(game.buttonClickSound);
				
				table8.removeActor(bookImage);
				
				table8.removeActor(tableLightImage);
				table8.addActor(BookOpenImage);
				return false;
			}
		});
		// Tapping the dimmed backdrop closes the pop-up: a 0.5 s fade runs first, then
		// completeAction takes table8 off the stage. Because the removal sits in a sequence, it
		// waits for the fade to finish.
		tableBgImage.addListener(new InputListener(){
			
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				game.playSound(game.buttonClickSound);
				
				
				Action completeAction = new Action() {

					@Override
					public boolean act(float delta) {
						ui.getRoot().removeActor(table8);
						
						return true;
					}
				};
				table8.addAction(Actions.sequence(
						Actions.parallel(
						Actions.fadeOut(0.5f)), completeAction 
						) );
				return false;
				
				
			}
		});

	
	}



	/**
	 * Raising the inventory after adding table5 keeps it above the pop-up, so an inventory item
	 * can still be picked while the clock is open.
	 */
	private void ClockClickHndlr() {
		game.playSound(game.buttonClickSound);
		ui.addActor(table5);
		table5.addAction(Actions.sequence(Actions.fadeOut(0),Actions.parallel(
				Actions.fadeIn(0.5f)) ));
		game.inventoryTable.setZIndex(30);
	}
	

	/**
	 * Builds the clock pop-up. It contains the needle face in table6 and the clock top in table7,
	 * which holds the wheel base. Both layers are chosen from saved progress.
	 */
	private void ClockZoom() {
		table5 = new Table();
		
		table5.setTransform(true);
		clockBgImage = new Image(clockBgTexture);
		clockBgImage.setPosition(AssetsHelper.convertWidth(0),
				AssetsHelper.convertHeight(0));
		table5.addActor(clockBgImage);

		// The needle face is built only while no wheel base entry is saved. Otherwise the else
		// branch marks the time as already set.
		if(game.CheckData("WheelBase", "")){

			table6 = new Table();
		
			clockZoomImage = new Image(clockZoomTexture);
			clockZoomImage.setPosition(AssetsHelper.convertWidth(-20),
					AssetsHelper.convertHeight(0));
			table6.addActor(clockZoomImage);
		
			// Linear filtering is set on the needles' texture so the rotated needles draw
			// smoothly.
			NeedleBigTexture.getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
			NeedleBigImage = new Image(NeedleBigTexture);
			NeedleBigImage.setPosition(AssetsHelper.convertWidth(212),
					AssetsHelper.convertHeight(152));
			// The pivot is at the horizontal centre, convertHeight(2)+convertHeight(6) above the
			// image's bottom edge, so the needle rotates about a point near its base.
			NeedleBigImage.setOrigin(NeedleBigImage.getWidth()/2, AssetsHelper.convertHeight(2)+AssetsHelper.convertHeight(6));
			table6.addActor(NeedleBigImage);
	
			NeedleSmallTexture.getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
			NeedleSmallImage = new Image(NeedleSmallTexture);
			NeedleSmallImage.setPosition(AssetsHelper.convertWidth(212),
					AssetsHelper.convertHeight(152));
			NeedleSmallImage.setOrigin(NeedleSmallImage.getWidth()/2,
					AssetsHelper.convertHeight(2)+AssetsHelper.convertHeight(6));
			table6.addActor(NeedleSmallImage);
			
			// The small needle starts at 90 degrees, outside its target range of 105 to 130.
			NeedleSmallImage.setRotation(90);
		
			// touchDown returns true, which makes scene2d send the following touchDragged events
			// to this listener.
			NeedleBigImage.addListener(new InputListener(){

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					
					return true;
				}


				@Override
				public void touchDragged(InputEvent event, float x, float y,
						int pointer) {
					if(!NeedleSet){
						Double dx=(double)event.getStageX()-(double)NeedleBigImage.getX();
						Double dy=(double)event.getStageY()-(double)NeedleBigImage.getY();
						
					      // The pointer angle is measured from the needle image's bottom-left
					      // corner, in stage coordinates.
					      Double radians = Math.atan2(dy,dx);
					      // atan2 returns a value in (-π, π]; adding π, converting to degrees and
					      // adding 90 gives a rotation in (90, 450]. For example, a pointer below
					      // and to the right at equal offsets gives atan2 = -π/4, then 3π/4, then
					      // 135 degrees, then 225 degrees, the low end of the big needle's target.
					      Double degrees = Math.PI+radians;
					      degrees=(degrees / (2*Math.PI)) * 360;
					      degrees=90+degrees;
					      
					      NeedleBigImage.setRotation(degrees.floatValue());
					      System.out.println("degrees "+degrees+" : "+Gdx.input.getY()+" : "+Gdx.input.getX() );
					      
					      // Checked on every drag event, so the puzzle completes as soon as the
					      // second needle enters its range, without waiting for the finger to
					      // lift.
					      validateTime();
					}
					
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					
					
				}
			});
			
			// Same angle computation as the big needle, measured from this image's own bottom-left
			// corner.
			NeedleSmallImage.addListener(new InputListener(){

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					
					return true;
				}


				@Override
				public void touchDragged(InputEvent event, float x, float y,
						int pointer) {
					if(!NeedleSet){
						Double dx=(double)event.getStageX()-(double)NeedleSmallImage.getX();
						Double dy=(double)event.getStageY()-(double)NeedleSmallImage.getY();
						
					      Double radians = Math.atan2(dy,dx);
					      Double degrees = Math.PI+radians;
					      degrees=(degrees / (2*Math.PI)) * 360;
					      degrees=90+degrees;
					      
					      NeedleSmallImage.setRotation(degrees.floatValue());
					      System.out.println("degrees "+degrees+" : "+Gdx.input.getY()+" : "+Gdx.input.getX() );
					      
					      validateTime();
					}
					
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					
					
				}
			});
		
		
			PopupCloseImage = new Image(game.PopupCloseTexture);
			PopupCloseImage.setPosition(AssetsHelper.convertWidth(380),
					AssetsHelper.convertHeight(270));
			table6.addActor(PopupCloseImage);

			// This button only fades table6 and removes it from table5. clockBgImage later
			// restores its alpha with fadeIn(0) when it is reopened.
			PopupCloseImage.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					game.playSound(game.buttonClickSound);
					
					Action completeAction = new Action() {

						@Override
						public boolean act(float delta) {
							table5.removeActor(table6);
							
							return true;
						}
					};
					table6.addAction(Actions.sequence(
							Actions.parallel( 
						
									
					Actions.fadeOut(0.5f)), completeAction
					));
					return false;
				}

			});

		}else{
			// With a wheel base already saved there is no needle face, so tapping the clock goes
			// straight to the clock top.
			timeSet=true;
		}

		
	
		clockBgImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.playSound(game.buttonClickSound);
				// Before the time is set, tapping the clock shows the needle face; afterwards it
				// shows the clock top.
				if(timeSet){
					table5.addActor(table7);
				}else{
					table5.addActor(table6);
					// Resets the alpha to 1, because closing table6 left it faded to 0.
					table6.addAction(Actions.fadeIn(0));
				}
				
				return false;
			}

		});


		// Clock-top layer. Its full-screen semi-transparent backdrop closes it, and while a wheel
		// base entry is unsaved it holds the wheel base under a sliding cover.
		table7 = new Table();
		clockTopBgImage = new Image(SemiTransTexture);
		clockTopBgImage .setBounds(AssetsHelper.convertWidth(0),
				AssetsHelper.convertHeight(0),
AssetsHelper.convertWidth(480),
				AssetsHelper.convertHeight(320));
		table7.addActor(clockTopBgImage);
		
		clockTopImage = new Image(clockTopTexture);
		clockTopImage.setPosition(AssetsHelper.convertWidth(140),
				AssetsHelper.convertHeight(140));
		table7.addActor(clockTopImage);
		
		
		// Created outside the branch because the cover is shown in both states. Only its position
		// and listener depend on the saved progress.
		clockTopCloseImage = new Image(clockTopCloseTexture);
		
		
		if(game.CheckData("WheelBase", "")){

			wheelBaseImage = new Image(wheelBaseTexture);
			wheelBaseImage.setPosition(AssetsHelper.convertWidth(226),
					AssetsHelper.convertHeight(214));
			table7.addActor(wheelBaseImage);
			clockTopCloseImage.setPosition(AssetsHelper.convertWidth(206),
					AssetsHelper.convertHeight(202));
			// Taking the wheel base moves its image from table7 to the stage root, stores it in
			// the inventory and closes the clock. Then the first door is animated: it is already
			// opaque, so the 2.5 s fadeIn only delays the door sound. A 0.5 s fade follows, and at
			// the end the door is removed and its hit area door1Image is revealed.
			wheelBaseImage.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					
					Action completeAction = new Action() {

				    	@Override
				    	public boolean act(float delta) {
				    		ui.getRoot().removeActor(Door1Image);
				    		door1Image.setVisible(true);
				    		return true;
				    	}
				    	};
				    	
				    	Action completeAction2 = new Action() {

					    	@Override
					    	public boolean act(float delta) {
					    		game.playSound(game.DoorOpenSound);
					    		return true;
					    	}
					    	};
					// The image is re-parented to the stage before addwheelBase, so it survives
					// the removal of table5 two lines below.
					table7.removeActor(wheelBaseImage);
					ui.addActor(wheelBaseImage);
					addwheelBase(wheelBaseImage);
					ui.getRoot().removeActor(table5);
					
					Door1Image.addAction( Actions.sequence(
							Actions.sequence(
							Actions.fadeIn(2.5f),
							completeAction2), 
							Actions.fadeOut(0.5f),completeAction
							));
					
					return false;
				}

			});
		
			// The cover is added after the wheel base, so it sits above it. Sliding it 60 by 4
			// over 0.5 s uncovers the base, and disabling its touch stops a second tap from
			// sliding it again.
			clockTopCloseImage.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					game.playSound(game.ChathanMovingSound);
					clockTopCloseImage.setTouchable(null);
					clockTopCloseImage.addAction(Actions.moveBy(AssetsHelper.convertWidth(60),
							AssetsHelper.convertHeight(4), 0.5f));
					return false;
				}

			});
		
		}else{
			// 266,206 is the closed position 206,202 moved by 60,4, so the cover is drawn already
			// slid open.
			clockTopCloseImage.setPosition(AssetsHelper.convertWidth(266),
					AssetsHelper.convertHeight(206));
		}
		
		// This closes without a fade, unlike the other pop-ups.
		clockTopBgImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.playSound(game.buttonClickSound);
				table5.removeActor(table7);
				return false;
			}

		});

		table7.addActor(clockTopCloseImage);
	
		
		// Close button for the whole clock pop-up. Fading table5 and then removing it also takes
		// along whichever of table6 or table7 is attached to it.
		game.PopupCloseImage = new Image(game.PopupCloseTexture);
		game.PopupCloseImage.setPosition(AssetsHelper.convertWidth(380),
				AssetsHelper.convertHeight(270));
		table5.addActor(game.PopupCloseImage);

		game.PopupCloseImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.playSound(game.buttonClickSound);
				Action completeAction = new Action() {

					@Override
					public boolean act(float delta) {
						ui.getRoot().removeActor(table5);
						
						return true;
					}
				};
				table5.addAction(Actions.sequence(
						Actions.parallel(
						Actions.fadeOut(0.5f)), completeAction 
						) );
				return false;
				
			}

		});

	
	}
	/**
	 * Accepts the time only when both needles are in range at once. Rotations can reach up to 450
	 * and are not wrapped to 0..360, so the test works on the raw values.
	 */
	private void validateTime() {

		// small needle: 105-130 degrees, big needle: 225-250 degrees
		
		if(NeedleSmallImage.getRotation()>=105&&NeedleSmallImage.getRotation()<=130&&
		NeedleBigImage.getRotation()>=225&&NeedleBigImage.getRotation()<=250)
		{
			// Passing null leaves the touchable state at something other than enabled, so the
			// needles stop receiving touches and further drags.
			NeedleSmallImage.setTouchable(null);
			NeedleBigImage.setTouchable(null);
			// The face is cleared after removal because it is not shown again: timeSet below
			// routes later clock taps to table7.
			table5.removeActor(table6);
			table6.clear();
			table5.addActor(table7);
			timeSet=true;
		}
		
	}



	/**
	 * Raising the hints group keeps the hint button usable above the arrow puzzle.
	 */
	private void arroGameClickHndlr() {
		game.playSound(game.buttonClickSound);
		ui.addActor(table4);
		table4.addAction(Actions.sequence(Actions.fadeOut(0),Actions.parallel(
				Actions.fadeIn(0.5f)) ));
		game.HintsBtnGroup.setZIndex(30);
	}

	

	/**
	 * Builds the arrow puzzle. There are five pairs of tappable pieces, each pair made of an
	 * original image and an alternate image, plus ten arrow pieces. Tapping a piece swaps it for
	 * its partner and shows or hides certain arrows, and the puzzle is solved when all ten arrows
	 * are visible.
	 */
	private void arroGameZoom() {
		table4 = new Table();
		
		table4.setTransform(true);
		
		
		BookImage = new Image(BookTexture);
		BookImage.setPosition(AssetsHelper.convertWidth(0),
				AssetsHelper.convertHeight(0));
		table4.addActor(BookImage);

		wheelImage = new Image(wheelTexture);
		wheelImage.setPosition(AssetsHelper.convertWidth(201),
				AssetsHelper.convertHeight(81));
		table4.addActor(wheelImage);


		wheelBase1Image = new Image(wheelBase1Texture);
		wheelBase1Image.setPosition(AssetsHelper.convertWidth(248),
				AssetsHelper.convertHeight(134));
		table4.addActor(wheelBase1Image);
		


		
		// The ten arrow pieces are added in order P1 to P10, which is also their order in
		// arrowArray and arrowposArray.
		P1Image= new Image(P1Texture);
		table4.addActor(P1Image);

		P2Image= new Image(P2Texture);
		table4.addActor(P2Image);

		P3Image= new Image(P3Texture);
		table4.addActor(P3Image);

		P4Image= new Image(P4Texture);
		table4.addActor(P4Image);

		P5Image= new Image(P5Texture);
		table4.addActor(P5Image);

		P6Image= new Image(P6Texture);
		table4.addActor(P6Image);

		P7Image= new Image(P7Texture);
		table4.addActor(P7Image);

		P8Image= new Image(P8Texture);
		table4.addActor(P8Image);

		P9Image= new Image(P9Texture);
		table4.addActor(P9Image);

		P10Image= new Image(P10Texture);
		table4.addActor(P10Image);

		arrowArray=new Image[]{P1Image,P2Image,P3Image,P4Image,P5Image,
							   P6Image,P7Image,P8Image,P9Image,P10Image};
		
		// Only the first two numbers of each arrowposArray row are used: arrow i is placed at row
		// i's x and y, then hidden.
		for(int i=0;i<arrowArray.length;i++)
		{
			arrowArray[i].setPosition(AssetsHelper.convertWidth(arrowposArray[i][0]),
					AssetsHelper.convertHeight(arrowposArray[i][1]));
			
			arrowArray[i].setVisible(false);
		}
	
		// All five original pieces share one texture and differ only in position and rotation: 30,
		// 90, 150, 240 and 310 degrees.
		scorpio1Texture.getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		scorpio1Image = new Image(scorpio1Texture);
		scorpio1Image.setPosition(AssetsHelper.convertWidth(280),
				AssetsHelper.convertHeight(193));
		scorpio1Image.setRotation(30);

		scorpio2Image = new Image(scorpio1Texture);
		scorpio2Image.setPosition(AssetsHelper.convertWidth(275),
				AssetsHelper.convertHeight(168));
		scorpio2Image.setRotation(90);

		scorpio3Image = new Image(scorpio1Texture);
		scorpio3Image.setPosition(AssetsHelper.convertWidth(298),
				AssetsHelper.convertHeight(153));
		scorpio3Image.setRotation(150);

		scorpio4Image = new Image(scorpio1Texture);
		scorpio4Image.setPosition(AssetsHelper.convertWidth(312),
				AssetsHelper.convertHeight(172));
		scorpio4Image.setRotation(240);

		scorpio5Image = new Image(scorpio1Texture);
		scorpio5Image.setPosition(AssetsHelper.convertWidth(301),
				AssetsHelper.convertHeight(198));
		scorpio5Image.setRotation(310);
		
		// The alternate pieces get no position here; the loops below copy position and rotation
		// from the matching original.
		scorpio11Image = new Image(scorpio2Texture);
		

		scorpio22Image= new Image(scorpio2Texture);
		

		scorpio33Image = new Image(scorpio2Texture);
		

		scorpio44Image = new Image(scorpio2Texture);
		

		scorpio55Image = new Image(scorpio2Texture);
		
		
		// The orders 1,5,4,3,2 and 11,55,44,33,22 line up, so index i refers to the same slot in
		// both arrays. scorpioHndlr's arrow rules depend on this index.
		scorpioArray=new Image[]{scorpio1Image,scorpio5Image,scorpio4Image
								,scorpio3Image,scorpio2Image};
		
		scorpio1Array=new Image[]{scorpio11Image,scorpio55Image,scorpio44Image,
				scorpio33Image,scorpio22Image}
		;
		// While unsolved, both images of each pair are added with the alternate hidden, and each
		// carries a listener that reports which of the two was tapped.
		if(game.CheckData("BookOpen", "false")){
			for(int i=0;i<scorpioArray.length;i++)
			{
			
				table4.addActor(scorpioArray[i]);
				// The alternate copies its partner's position and rotation, so swapping their
				// visibility looks like the same piece changing in place.
				scorpio1Array[i].setPosition(scorpioArray[i].getX(), scorpioArray[i].getY());
				scorpio1Array[i].setRotation(scorpioArray[i].getRotation());
			
				table4.addActor(scorpio1Array[i]);
				scorpio1Array[i].setVisible(false);
				scorpioArray[i].addListener(new InputListener(){
				    @Override
				    public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				    	scorpioHndlr((Image)event.getListenerActor(),1);
					return false;
				  }
				});
				scorpio1Array[i].addListener(new InputListener(){
				    @Override
				    public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				    	scorpioHndlr((Image)event.getListenerActor(),2);
					return false;
				  }
				});
			}
		
		
		}else{
			// In the solved state only the alternates are shown, with no listeners, and every
			// arrow is visible, so the finished puzzle is shown but cannot be changed.
			for(int i=0;i<scorpioArray.length;i++)
			{		

				table4.addActor(scorpio1Array[i]);
				scorpio1Array[i].setPosition(scorpioArray[i].getX(), scorpioArray[i].getY());
				scorpio1Array[i].setRotation(scorpioArray[i].getRotation());
			}
			for(int i=0;i<arrowArray.length;i++)
			{
				arrowArray[i].setVisible(true);
			}
		}
		
		PopupClose1Image = new Image(game.PopupCloseTexture);
		PopupClose1Image.setPosition(AssetsHelper.convertWidth(410),
				AssetsHelper.convertHeight(270));
		PopupClose1Image.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.playSound(game.buttonClickSound);
				Action completeAction = new Action() {

					@Override
					public boolean act(float delta) {
						ui.getRoot().removeActor(table4);
						
						return true;
					}
				};
				ui.getRoot().removeActor(table1);
				table4.addAction(Actions.sequence(
						Actions.parallel(
						Actions.fadeOut(0.5f)), completeAction 
						) );
				return false;
			}
		});
		
		// Close button for the arrow puzzle: table4 fades for 0.5 s and is then removed by
		// completeAction.
		game.PopupCloseImage = new Image(game.PopupCloseTexture);
		game.PopupCloseImage.setPosition(AssetsHelper.convertWidth(400),
				AssetsHelper.convertHeight(280));
		table4.addActor(game.PopupCloseImage);

		game.PopupCloseImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.playSound(game.buttonClickSound);
				Action completeAction = new Action() {

					@Override
					public boolean act(float delta) {
						ui.getRoot().removeActor(table4);
						
						return true;
					}
				};
				table4.addAction(Actions.sequence(
						Actions.parallel(
						Actions.fadeOut(0.5f)), completeAction 
						) );
				return false;
			}
		});
	}
	/**
	 * imgVr is 1 when an original piece is tapped and 2 when its alternate is tapped. The tapped
	 * image is hidden and its partner shown. An original tap shows that slot's first list of
	 * arrows and hides its second list. An alternate tap leaves both flags false, which hides both
	 * lists.
	 */
	private void scorpioHndlr(Image img, int imgVr) {
		game.playSound(game.BookLockSound);
		// scorpio2Set stays false in both cases, so the second list of arrows is always hidden.
		Boolean scorpio1Set=false;
		Boolean scorpio2Set=false;
		int indx;
		if(imgVr==1){
			scorpio1Set=true;
			indx=Arrays.asList(scorpioArray).indexOf(img);
		}else{
			indx=Arrays.asList(scorpio1Array).indexOf(img);
		}
		// indx is -1 only for an image in neither array; then no swap happens and no arrow rule
		// below matches.
		if(indx>-1){
			img.setVisible(false);
			if(imgVr==1){
				scorpio1Array[indx].setVisible(true);
			}else{
				scorpioArray[indx].setVisible(true);
			}
		}
		System.out.println("indx: "+indx);
		// Worked order: tapping originals 4, 2, 0, 1, 3 gives the arrow sets {0,9}, {0,1,5,9},
		// {0,1,2,5,8,9}, {0,1,2,4,5,7,9}, and finally all ten arrows. Tapping 4 after 1 would
		// instead hide arrows 4 and 7 again.
		if(indx==0){
			arrowArray[2].setVisible(scorpio1Set);
			arrowArray[8].setVisible(scorpio1Set);
			arrowArray[3].setVisible(scorpio2Set);
			arrowArray[7].setVisible(scorpio2Set);

		}if(indx==1){
			arrowArray[7].setVisible(scorpio1Set);
			arrowArray[4].setVisible(scorpio1Set);
			arrowArray[8].setVisible(scorpio2Set);
		
		}if(indx==2){
			arrowArray[1].setVisible(scorpio1Set);
			arrowArray[5].setVisible(scorpio1Set);
			arrowArray[4].setVisible(scorpio2Set);
			arrowArray[6].setVisible(scorpio2Set);
			
		}if(indx==3){
			arrowArray[3].setVisible(scorpio1Set);
			arrowArray[6].setVisible(scorpio1Set);
		arrowArray[8].setVisible(scorpio1Set);
			
		}if(indx==4){
			arrowArray[9].setVisible(scorpio1Set);
			arrowArray[0].setVisible(scorpio1Set);
			arrowArray[4].setVisible(scorpio2Set);
			arrowArray[7].setVisible(scorpio2Set);
		}
		
		// Win check: it passes only when all ten arrows are visible after this tap.
		Boolean valid=true;
		for(int i=0;i<arrowArray.length;i++)
		{
			if(!arrowArray[i].isVisible()){
				valid=false;
			}
		}
		// On success every piece is disabled, both pop-ups are closed, and the book joins the
		// inventory. Saving "BookOpen" as "true" makes later builds show the solved state and omit
		// the book hit area.
		if(valid){
			for(int i=0;i<scorpioArray.length;i++)
			{
					scorpioArray[i].setTouchable(null);
					scorpio1Array[i].setTouchable(null);
			}
			game.createBook();
			
			ui.getRoot().removeActor(table4);
			ui.getRoot().removeActor(table1);
			ui.addActor(BookInventoryImage);
			addBook(BookInventoryImage);
			game.SaveData("BookOpen", "true");
			ui.getRoot().removeActor(patternGameImage);
		}
	}
	
	// arrow piece positions; the first two values are the x and y used
	private int[][] arrowposArray=new int[][]{
			{278,221,278,175},

		{305,204,278,169},
		{325,177,286,164},

		{326,151,287,164},
		{305,107,280,142},

		{278,92,278,135},
		{244,107,268,143},
		{213,149,256,166},

		{213,176,256,162},
		{242,203,269,164},
	};

	private int[] codeArray=new int[10];
	private Group[] LockerNumberArr=new Group[4];	

	private int[] codegenertArray=new int[] {4,8,2,9};


	

	private int[] lockerArray=new int[4];

	private Label[] lockerDigitArray=new Label[4];

	private int[] lockergenertArray=new int[]{3,1,2,2};


	/**
	 * Created in show() and passed to game.ShowSettings; Scene2CompleteHndlr raises it above the
	 * second view.
	 */
	private Image SettingsBtnImage;

	/**
	 * Switches to the loading screen with screen3 queued, then disposes this screen's stage.
	 */
	public void loadNextLevel() {
		game.currentLevel = "Level3";
		game.setScreen(game.loadingScreen);
		game.currentScreen = game.screen3;
		game.loadingScreen.loadCurrentLevel();
		dispose();
		
		// The lock sound played by scorpioHndlr is released because this room is being left.
		game.disposeSound(game.BookLockSound);
	}

	


	/**
	 * Creates the wheel base inventory icon and its selected overlay, then hands both, together
	 * with the on-stage image, to game.addToInventory.
	 */
	public void addwheelBase(final Image img) {
		
			game.WheelBaseInventoryImage = new Image(
					game.WheelBaseInventoryTexture);
			
			// The selected overlay is made untouchable so taps fall through to the icon
			// underneath, whose listener performs the selection.
			game.WheelInventorySelectedImage = new Image(
					game.WheelInventorySelectedTexture);
			game.WheelInventorySelectedImage.setTouchable(null);

			game.WheelBaseInventoryImage.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					game.selectInventory(
							game.WheelBaseInventoryImage,
							game.WheelInventorySelectedImage, 1);
					
					return false;
				}
			});
			
	
			game.addToInventory(img,
					game.WheelBaseInventoryImage,
					game.WheelInventorySelectedImage, AssetsHelper.convertWidth(4),
					AssetsHelper.convertHeight(2));

			// Saving "present" makes later builds skip the needle face and the clock-top wheel
			// base, and start the room in its second view.
			game.SaveData("WheelBase", "present");

	

}
	/**
	 * Creates the key icon that the Door2Image listener compares with game.inventorySelectObj1,
	 * and adds it to the inventory.
	 */
	public void addBookKeyIcon(final Image img) {
		
	
		
		game.Key1Image = new Image(game.Key1Texture);
		game.Key1SelectedImage = new Image(game.Key1SelectedTexture);
		game.Key1SelectedImage.setTouchable(null);

		game.Key1Image.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.selectInventory(game.Key1Image,
						game.Key1SelectedImage, 1);
				return false;
			}
		});

		game.addToInventory(img, game.Key1Image,
				game.Key1SelectedImage, AssetsHelper.convertWidth(4),
				AssetsHelper.convertHeight(2));
		
		// Once stored, this entry is replaced by "used" when the key opens the second door.
		game.SaveData("BookKey", "present");

}

	/**
	 * Creates the book inventory icon and its overlay. Selecting the icon also calls
	 * game.showHideBook to open or close the book.
	 */
	public void addBook(final Image img) {
		game.BookInventoryImage = new Image(game.BookInventoryTexture);
		game.BookInventorySelectedImage = new Image(game.BookInventorySelectedTexture);
		game.BookInventorySelectedImage.setTouchable(null);

		game.BookInventoryImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.selectInventory(game.BookInventoryImage,
						game.BookInventorySelectedImage, 1);
				// Selection runs before showHideBook, so the book icon is already the selected
				// item when the book opens.
				game.showHideBook();
				return false;
			}
		});

		game.addToInventory(img, game.BookInventoryImage,
				game.BookInventorySelectedImage, AssetsHelper.convertWidth(4),
				AssetsHelper.convertHeight(2));

		game.SaveData("Book", "present");
	}
	
	private Image tableBgImage;

	
	/**
	 * There are 25 hit cells (patternArr1) and 25 highlights (patternArr2), and a cell's index in
	 * the first array is the index of its highlight in the second.
	 */
	private Image[] patternArr1=new Image[25];
	private Image[] patternArr2=new Image[25];
	private int[] patternCodeArray=new int[4];
	/**
	 * Opens the pattern/book pop-up. The inventory and hints are raised above it so a selected
	 * wheel base can be used on the small book.
	 */
	private void patternGameClickHndlr() {
		game.playSound(game.buttonClickSound);
		ui.addActor(table1);
		table1.addAction(Actions.sequence(Actions.fadeOut(0),Actions.parallel(
				Actions.fadeIn(0.5f)) ));
		game.inventoryTable.setZIndex(30);
		game.HintsBtnGroup.setZIndex(30);

	}
	/**
	 * Set once four cells have been chosen. It blocks further taps until render() has waited 12
	 * frames and run the check.
	 */
	private Boolean validatePattern=false;
	private int patternindx=0;
	private int validatePatternVr=0;
	/**
	 * Builds the pattern/book pop-up. While "validPattern" reads "false", a 5x5 grid of hit cells
	 * sits in table2. Otherwise table3, which holds the small book, is attached straight away.
	 */
	private void patternGameZoom() {
		table1 = new Table();
		
		table1.setTransform(true);

		BookBgImage = new Image(BookBgTexture);
		BookBgImage.setPosition(AssetsHelper.convertWidth(0),
				AssetsHelper.convertHeight(0));
		table1.addActor(BookBgImage);
		

		// table3 is created in both branches, because validPattern attaches it later when the grid
		// is solved.
		table3 = new Table();
		table3.setPosition(AssetsHelper.convertWidth(136),
				AssetsHelper.convertHeight(32));
		if(game.CheckData("validPattern", "false")){

		table2 = new Table();
		table2.setPosition(AssetsHelper.convertWidth(80), AssetsHelper.convertHeight(20));
		table1.addActor(table2);
		
			patternImage = new Image(patternTexture);
			
			table2.addActor(patternImage);
			for(int i=0;i<patternArr1.length;i++)
			{
				final Image pattern = new Image(transTexture);
				// Cells step 49 units across and 42 up. For example, i=7 is column 2, row 1, so
				// its cell starts at 138,100 with size 46x42.
				pattern.setBounds( 
						AssetsHelper.convertWidth((i%5)*49+40),AssetsHelper
						.convertHeight((i/5)*42+58),AssetsHelper
						.convertWidth(46), AssetsHelper
						.convertHeight(42));
				table2.addActor(pattern);
				patternArr1[i] = pattern;
				
				final Image patternSelect = new Image(
						SelectPieceTexture);
				
				// Highlights use a vertical step of 43 from 59, so on row 4 the highlight sits at
				// y=231 while the cell sits at y=226.
				patternSelect.setPosition(AssetsHelper.convertWidth((i%5)*49
						+40), AssetsHelper.convertHeight((i/5)*43
						+59));
				table2.addActor(patternSelect);
				patternSelect.setVisible(false);
				patternArr2[i] = patternSelect;

				pattern.addListener(new InputListener() {
			        @Override
			        public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
			        	game.playSound(game.buttonClickSound);
			        	// Taps count only while no check is pending. A tapped cell is highlighted
			        	// and its index is stored in the next of the four slots.
			        	if(!validatePattern){
				        	int selectindx=Arrays.asList(patternArr1).indexOf((Image)event.getListenerActor());
				        	System.out.println(selectindx);
				        	patternArr2[selectindx].setVisible(true);
				        	
				        	// A cell tapped twice is recorded twice; the check in
				        	// validatePattern() decides whether that passes.
				        	patternCodeArray[patternindx]=selectindx;
				        	patternindx++;
			        		// The fourth tap arms a 12-frame delay in render(), so the last
			        		// highlight is visible before the check runs.
			        		if(patternindx==4)
			        	    {
			        			validatePatternVr=0;
			        			validatePattern=true;
		        			}
			        	}
						return false;
				  }
				});
			}
		


		}else{
			table1.addActor(table3);
		}
		
	
		smallBookImage = new Image(smallBookTexture);
		table3.addActor(smallBookImage);
		
		// The wheel base picture is placed on the small book, but only added once the wheel base
		// has been used there.
		wheelBase2Image = new Image(wheelBaseTexture);
		wheelBase2Image.setPosition(AssetsHelper.convertWidth(127),
				AssetsHelper.convertHeight(99));
		
		
		arroGameImage=new Image(transTexture);
		arroGameImage.setBounds( AssetsHelper.convertWidth(94), AssetsHelper
				.convertHeight(70),AssetsHelper
				.convertWidth(110), AssetsHelper
				.convertHeight(100));
		// Until the wheel base is used, the small book accepts it from the inventory. Afterwards,
		// the wheel base and the arrow puzzle hit area are attached directly.
		if(!game.CheckData("WheelBase", "used")){

			smallBookImage.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// Only counts when the wheel base icon is the selected inventory item; any
					// other tap on the book does nothing.
					if (game.inventorySelectObj1 == game.WheelBaseInventoryImage) {
						game.playSound(game.CupboardOpenSound);
						game.removeFromInventory(game.WheelBaseInventoryImage);
					
						// Stores "used", which both removes this listener on the next build and
						// counts as a saved wheel base elsewhere.
						game.SaveData("WheelBase", "used");

						table3.addActor(wheelBase2Image);
						table3.addActor(arroGameImage);
					}
					return false;
					
				}
			});
		}else{
			table3.addActor(wheelBase2Image);
			table3.addActor(arroGameImage);
		}
		arroGameImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				arroGameClickHndlr();
				return false;
			}
		});

		// The pattern pop-up's close button; each builder makes its own close button and stores it
		// in game.PopupCloseImage.
		game.PopupCloseImage = new Image(game.PopupCloseTexture);
		game.PopupCloseImage.setPosition(AssetsHelper.convertWidth(382),
				AssetsHelper.convertHeight(280));
		table1.addActor(game.PopupCloseImage);

		game.PopupCloseImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.playSound(game.buttonClickSound);
				Action completeAction = new Action() {

					@Override
					public boolean act(float delta) {
						ui.getRoot().removeActor(table1);
						
						return true;
					}
				};
				table1.addAction(Actions.sequence(
						Actions.parallel(
						Actions.fadeOut(0.5f)), completeAction 
						) );
				return false;
			}
		});
		
	
	}
	/**
	 * Each of the four chosen cells must be one of 0, 14, 20 or 24: the cells at column 0 row 0,
	 * column 4 row 2, column 0 row 4 and column 4 row 4. Order is not checked, and a repeated
	 * index still passes, so 0,0,14,24 also passes.
	 */
	private void validatePattern() {
		Boolean valid=true;
		for(int i=0;i<patternCodeArray.length;i++)
		{
			if(patternCodeArray[i]==20||
			   patternCodeArray[i]==0||
			   patternCodeArray[i]==14||
			   patternCodeArray[i]==24)
			{
				
			}else{
				valid=false;
			}
		}
		
		
		if(valid){
			validPattern();
		}else{
			resetPattern();	
		}
	}
	
	/**
	 * Replaces the grid with the small book layer, switches the hint to the book, and saves the
	 * result so later builds skip the grid.
	 */
	private void validPattern() {
		table1.removeActor(table2);
		table2.clear();
		table1.addActor(table3);
		game.ZoomString="BookHint";
		game.resetHintTimer();
		
		

		game.startHintTimer();
		game.SaveData("validPattern", "true");
	}
	/**
	 * Only the count and highlights are reset. The old codes stay in patternCodeArray, but all
	 * four slots are overwritten before the next check.
	 */
	private void resetPattern() {
		patternindx=0;
		for(int i=0;i<patternArr2.length;i++)
		{
			patternArr2[i].setVisible(false);
		}
	}

	private int DrillingArrindx=0;

	private int Drillrptindx=0;

	private int[] GreasePieceRemovArr;
	
	private Boolean DrillingSet=false;
	
	private Group scene1Group;
	/**
	 * Guards the one-time CreateScene call in show(); it is never reset, so later shows reuse the
	 * same scene.
	 */
	private Boolean initSet=false;
	private Boolean studyGroupSet=false;
	private float studyGroupindx=0f;

	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// The step is capped at 1/30 s, so after a stall, actions such as the 0.5 s fades advance
		// by at most 1/30 s per frame.
		ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		ui.draw();
		
		 // Frame-counted sprite sequence. It shows the first frame at count 0 and swaps frames
		 // every istarTime frames. Once count/istarTime reaches istarArray.length it removes the
		 // last frame and stops. For example, with istarTime 5 and three frames, it shows at 0,
		 // swaps at 5 and 10, and removes at 15.
		 if(game.istarSet){
				if(game.istarVar%game.istarTime==0){
						if(game.istarVar==0){
							game.showistarAnimation();
						}else if((game.istarVar/game.istarTime)<game.istarArray.length){
							game.removeistarAnimation();
							game.showistarAnimation();
						}else if((game.istarVar/game.istarTime)==game.istarArray.length){
							game.removeistarAnimation();
							game.istarSet=false;
						}
				
				}
				game.istarVar++;
		}
		if (studyGroupSet) {
			
			studyGroupindx++;
			
			if(studyGroupindx%10==0){
				scene1Glow1Image.setVisible(!scene1Glow1Image.isVisible());
				scene1Glow2Image.setVisible(!scene1Glow2Image.isVisible());
			}

		}
		// Counts frames after the fourth pattern tap; at frame 12 it runs the check once and
		// clears the flag, which re-enables the grid.
		if (validatePattern) {
			
			validatePatternVr++;
			if(validatePatternVr==12){
				validatePattern();
				validatePattern=false;
			}

		}
		 // Page-flip animation: every third frame it hides the current flip image and steps
		 // pageflipindx in the flip direction.
		 if(game.pageflipSet){
				game.pageflipVr++;

			if(game.pageflipVr%(3)==0){
				game.pageFlipArray[game.pageflipindx].setVisible(false);
				if(game.pageflipDir=="Right"){
					game.pageflipindx++;
				}else{
					game.pageflipindx--;
				}
				// At flip frame 3 the key image is hidden when turning right. When turning left it
				// is shown again only if the page being returned to is the first one, where
				// pageindx-1 is 0.
				if(game.pageflipindx==3&&game.BookKeyPresent)
				{
					if(game.pageflipDir=="Right"){
				
						game.BookKeyImage.setVisible(false);
					}else{
						
						if((game.pageindx-1)==0){
							game.BookKeyImage.setVisible(true);
						}
					}
				}

			// Frames 1 to 6 show the next flip image. Reaching 0 or 7 ends the flip: the old page
			// is hidden, the new page is shown, pageindx is moved, and both arrows are enabled
			// again.
			if(game.pageflipindx<7&&game.pageflipindx>0)
			{
			
				game.pageFlipArray[game.pageflipindx].setVisible(true);}else
				{
					System.out.println("pageindx "+game.pageindx);
					
					if(game.pageflipDir=="Right"){
						if(game.pageindx>1)
						game.bookPageArray[game.pageindx-2].setVisible(false);
					}else{
						// The checks pageindx>1 and pageindx<28 keep the neighbour-page lookups at
						// pageindx-2 and pageindx+1 inside the index range they use.
						if(game.pageindx<28)
						game.bookPageArray[game.pageindx+1].setVisible(false);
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
					// The page arrows are re-enabled only after the flip finishes, so a new flip
					// cannot start during one.
					game.RightArrowImage.setTouchable(Touchable.enabled);
					game.LeftArrowImage.setTouchable(Touchable.enabled);
				}
			}

		}
		 
		 
		 // While a free hint is on offer, both hint button images toggle every 6 frames, about ten
		 // times a second at 60 fps, which makes them blink.
		 if(game.freeHintSet){
				game.freeHintindx++;
				if(game.freeHintindx%(6)==0){
					game.HintsBtnGameImage.setVisible(!game.HintsBtnGameImage.isVisible());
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

	/**
	 * Only the stage is disposed here; the textures were taken from AssetsHelper in CreateScene.
	 */
	@Override
	public void dispose() {
		ui.dispose();
	}

	


}
