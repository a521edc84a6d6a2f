package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import java.util.Arrays;

public class EscapeGameHauntedMansionEscapeFree extends Game {
	/**
	 * True while the first-time intro image is pending. ShowHelp is skipped until HelpBtnHndlr
	 * clears it.
	 */
	public boolean firstHelpSet = false;
	private boolean firstHelp = false;
	public int helpindx = 0;
	/**
	 * Shared bounce target for the visible arrow. ShowHelp sets it before it starts showArrowMove.
	 */
	private float arrowFinlX = 0, arrowFinlY=0;
	
	private Table instrcnTable, help1Table;
	public Table helpTable;
	private Group instrcnGroup, scoreGroup;
	private Table ReplayConfirmGroup;

	public Image InstructionBg1Image;
	public TextureRegion InstructionBg1Texture;
	public Image InstructionBg2Image;
	public TextureRegion InstructionBg2Texture;
	public Image Instruction1Image;
	public TextureRegion Instruction1Texture;
	public Image Instruction2Image;
	public TextureRegion Instruction2Texture;
	public Image Instruction3Image;
	public TextureRegion Instruction3Texture;
	public Image Instruction4Image;
	public TextureRegion Instruction4Texture;
	public Image Instruction5Image;
	public TextureRegion Instruction5Texture;
	public Image PlayImage;
	public Texture PlayTexture;
	public Image HelpIconImage;
	public TextureRegion HelpIconTexture;
	
	private Image InstructionBgImage;
	public Image TimeUpImage, TimeUp2Image, TimeUp3Image, TimeUp4Image;
	private Image[] InstructionArr;
	public TextureRegion TimeUpTexture, TimeUp2Texture, TimeUp3Texture, TimeUp4Texture;
	
	public Boolean HelpSet = false;
	public Image HelpCloseBtnImage, HelpBtnImage, HelpBgImage, ChathanImage, Help1Image, Help2Image, Help3Image, Help4Image;
	public TextureRegion HelpCloseBtnTexture, HelpBgTexture, ChathanTexture, Help1Texture, Help2Texture, Help3Texture, Help4Texture;
	public Object[][] helpArr;
	
	private Image[] scoredigitArr;
	public Image N0000Image, N0001Image, N0002Image, N0003Image, N0004Image, N0005Image, N0006Image, N0007Image, N0008Image, N0009Image;
	public TextureRegion N0000Texture, N0001Texture, N0002Texture, N0003Texture, N0004Texture, N0005Texture, N0006Texture, N0007Texture, N0008Texture, N0009Texture;
	public Image inventorySelectObj1, CandleImage, gasLighterImage;
	
	private Image[] HintArray = new Image[10];
	private Table Hint1Panel;
	public String[] NameArray = {"ClockHint", "WallHint", "BookHint", "CreateFireHint", "BoardHint", "WeaponBloodHint", "CandlesHint", "PaintingHint", "FrameHint", "PatternHint", "Click", "DollWeaponHint", "ClimbHint", "LadderHint"};
	public String ZoomString = "";
	
	public Image[] ArrowArr;
	public TextureRegion ArrowTexture;
	
	public Music buttonClickSound;
	
	Screen1 screen1;
	Screen4 screen4;
	
	public void Hintslist() {
		String HintStng = "";
		System.out.println("Hintslist "+inventorySelectObj1);
		// The panel is cleared first, so at most the hint for the current ZoomString is shown.
		Hint1Panel.clear();
		if(ZoomString != ""){
			HintStng  = ZoomString;
		}
		for(int i=0;i<NameArray.length;i++) {
			System.out.println(ZoomString);
			if(NameArray[i] == HintStng) {
				// The hint image is chosen by the position of ZoomString in NameArray, so
				// HintArray must follow the same order.
				Hint1Panel.addActor(HintArray[Arrays.asList(NameArray).indexOf(ZoomString)]);
			}
		}
	}
	
	
	
	private void CreateHelp() {
		helpTable = new Table();
		help1Table = new Table();
		help1Table.setPosition(AssetsHelper.convertWidth(10), AssetsHelper.convertHeight(200));
		helpTable.addActor(help1Table);
		HelpBgImage = new Image(HelpBgTexture);
		HelpBgImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(10));
		help1Table.addActor(HelpBgImage);
		
		ChathanImage = new Image(ChathanTexture);
		ChathanImage.setPosition(AssetsHelper.convertWidth(40), AssetsHelper.convertHeight(65));
		help1Table.addActor(ChathanImage);
		Help2Image = new Image(Help2Texture);
		Help2Image.setPosition(AssetsHelper.convertWidth(10), AssetsHelper.convertHeight(24));
		help1Table.addActor(Help2Image);
		Help3Image = new Image(Help3Texture);
		Help3Image.setPosition(AssetsHelper.convertWidth(10), AssetsHelper.convertHeight(24));
		help1Table.addActor(Help3Image);
		Help4Image = new Image(Help4Texture);
		Help4Image.setPosition(AssetsHelper.convertWidth(10), AssetsHelper.convertHeight(24));
		help1Table.addActor(Help4Image);
	
		// each entry: help image, first and end index into helpPosArr
		helpArr = new Object[][]{{Help2Image,0,4},
									{
									Help3Image,4,7},
									{
									Help4Image,7,20}};
		
		for(int i = 0; i < helpArr.length; i++) {
			((Image) helpArr[i][0]).setVisible(false);
		}
		
		
		// 13 arrows are enough for the longest helpArr range, 7 to 20, which is 13 rows.
		ArrowArr = new Image[13];
		for (int i = 0; i < 13; i++) {
			Image ArrowImage = new Image(ArrowTexture);
			ArrowImage.setPosition(AssetsHelper.convertWidth(64), AssetsHelper.convertHeight(120));
			ArrowImage.setOrigin(ArrowImage.getWidth() / 2, AssetsHelper.convertHeight(0));
			helpTable.addActor(ArrowImage);
			ArrowImage.setVisible(false);	
			ArrowImage.setTouchable(null);
			ArrowArr[i] = ArrowImage;
		}
		// These checks run in order, and later matches overwrite earlier ones. A used FishBone
		// moves helpindx to 1, and a used DeerHorn then moves it to 2. The item checks after that
		// only change slot 2.
		if(CheckData("FishBone", "present")){
				screen4.arrowindxArr[helpindx] = 2;
				screen1.arrowindxArr[helpindx] = 3;
		}
		if(CheckData("FishBone", "used")){
			helpindx = 1;
			screen4.arrowindxArr[helpindx] = -1; 
			screen1.arrowindxArr[helpindx] = 0;
		}
		if(CheckData("FishBone", "used")){
			if(CheckData("DeerHorn", "present")){
				helpindx = 1;
				screen4.arrowindxArr[helpindx] = -1;
				screen1.arrowindxArr[helpindx] = 1;
			}
			if(CheckData("DeerHorn", "used")){
				helpindx  = 2;
				screen4.arrowindxArr[helpindx] = 2;
				screen1.arrowindxArr[helpindx] = 0;
			}
		}
		if(CheckData("gasLighter", "present")){
			screen4.arrowindxArr[2] = 3;
		}
		if(CheckData("Candle", "present")){
			screen1.arrowindxArr[2] = 11;
		}
		if(CheckData("CandleLight", "present")){
			screen4.arrowindxArr[2] = 7;
			screen1.arrowindxArr[2] = 8;
		}
		// This has to run after helpindx is settled and helpArr is built, because it reads
		// helpArr[helpindx].
		CreateArrows();

		// The intro image is only built when the stored flag reads "false". Saving "true" right
		// away means it appears in one run only.
		if(CheckData("firstHelp", "false")){
				Help1Image = new Image(Help1Texture);
				Help1Image.setPosition(AssetsHelper.convertWidth(10), AssetsHelper.convertHeight(24));
				help1Table.addActor(Help1Image);
				firstHelp =  true;
				firstHelpSet = true;
				SaveData("firstHelp", String.valueOf(firstHelp));
			}
		
		

		HelpCloseBtnImage = new Image(HelpCloseBtnTexture);
		HelpCloseBtnImage.setPosition(AssetsHelper.convertWidth(126),
				AssetsHelper.convertHeight(54));
		help1Table.addActor(HelpCloseBtnImage);
		HelpCloseBtnImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				removeHelp();		
				return false;
			}
		});
		
		
	}
	
	public void CreateArrows() {
		System.out.println("CreateArrows: "+helpindx);
		// helpArr[helpindx] gives a half-open range of helpPosArr rows, and those rows fill
		// ArrowArr from slot 0. For helpindx 2, rows 7 to 19 go to ArrowArr[0] to ArrowArr[12].
		int arrindx = (Integer) helpArr[helpindx][1];
		int arrlngth   = (Integer) helpArr[helpindx][2];
		int indx = 0;
		for (int i = arrindx; i < arrlngth; i++) {
			System.out.println("i: "+i+" arrlngth: "+arrlngth+" indx: "+indx);
			// an x of 374 marks a y that is used unscaled
			if(((Integer)helpPosArr[i][0]).intValue() == 374){
			ArrowArr[indx].setPosition(AssetsHelper.convertWidth(((Integer)helpPosArr[i][0]).intValue()),
					((Integer)helpPosArr[i][1]).intValue());
			}else{
				ArrowArr[indx].setPosition(AssetsHelper.convertWidth(((Integer)helpPosArr[i][0]).intValue()),
						AssetsHelper.convertHeight(((Integer)helpPosArr[i][1]).intValue()));
			}
			ArrowArr[indx].setRotation(((Integer)helpPosArr[i][2]).intValue());
			indx++;
		}
	}
	
	// moves the arrow to the target point and back, repeating endlessly
	public void showArrowMove(Image arrimg) {
		final Image ArrowImage = arrimg;
		// The start point is captured once, so every return leg goes back to the same place. The
		// outward target is read from arrowFinlX/arrowFinlY on each call, so it follows the latest
		// ShowHelp.
		final float initx = ArrowImage.getX();
		final float inity = ArrowImage.getY();
		Action completeAction = new Action() {
			@Override
			public boolean act(float delta) {
				Action completeAction = new Action() {
					@Override
					public boolean act(float delta) {
						showArrowMove(ArrowImage);
						return true;
					}
				};
				ArrowImage
						.addAction(Actions.sequence(
								Actions.moveTo(initx, inity, 0.7f),
								completeAction));

				return true;
			}
		};

		ArrowImage.addAction(Actions.sequence(
				Actions.moveTo(arrowFinlX, arrowFinlY, 0.7f), completeAction));

	}
	
	/**
	 * The help table is removed from whichever stage is current, so this must run on the stage
	 * that HelpBtnHndlr added it to.
	 */
	public void removeHelp(){
		playSound(buttonClickSound);
		final Stage scrn =  getCurrentScreen();
		scrn.getRoot().removeActor(helpTable);
		HelpBtnImage.setVisible(true);
		HelpSet = false;
		
		// Only the screen that owns the current stage gets its items re-enabled. The shared items
		// are re-enabled last.
		if(scrn == screen1.ui)
			screen1.enableItems();
		        
		if(scrn == screen4.ui)
			screen4.enableItems();
		
		
		
		enableItems();
	}
	
	public void ShowHelp(int arrindx)  {
		// Does nothing while the help is closed or while the first-time intro is still showing.
		if(HelpSet && !firstHelpSet) {
			System.out.println("ShowHelp");	
			
			helpTable.setZIndex(30);
			for(int i = 0;i < helpArr.length; i++){
				((Image) helpArr[i][0]).setVisible(false);
			}
			
			((Image) helpArr[helpindx][0]).setVisible(true);
			// Clearing the actions stops the endless bounce started by showArrowMove. Without it,
			// old loops would keep running on hidden arrows.
			for(int i = 0;i < 13; i++){
				ArrowArr[i].setVisible(false);
				ArrowArr[i].clearActions();
			}
			
			// An index of -1 means the current screen shows no arrow for this help stage.
			if(arrindx > -1){
				final Image ArrowImage = ArrowArr[arrindx];
				// The helpPosArr row is the stage's start row plus arrindx. For helpindx 1 (start
				// row 4) and arrindx 2, that is row 6.
				if(((Integer)helpPosArr[((Integer) helpArr[helpindx][1]+arrindx)][0]).intValue() == 374){
					ArrowImage.setPosition(AssetsHelper.convertWidth(((Integer)helpPosArr[((Integer) helpArr[helpindx][1]+arrindx)][0]).intValue()),
							((Integer)helpPosArr[((Integer) helpArr[helpindx][1]+arrindx)][1]).intValue());
				}else{
					ArrowImage.setPosition(AssetsHelper.convertWidth(((Integer)helpPosArr[((Integer) helpArr[helpindx][1]+arrindx)][0]).intValue()),
							AssetsHelper.convertHeight(((Integer)helpPosArr[((Integer) helpArr[helpindx][1]+arrindx)][1]).intValue()));
				}
				ArrowImage.setVisible(true);
				
				// The bounce target is 10 units in the direction the arrow points: up for 0, left
				// for 90, down for 180, right for 270. Any other rotation keeps the previous
				// target.
				if(ArrowImage.getRotation() == 0){
					arrowFinlX = ArrowImage.getX();
					arrowFinlY =  ArrowImage.getY() + AssetsHelper.convertHeight(10);
				}
				if(ArrowImage.getRotation() == 90){
					arrowFinlX = ArrowImage.getX() - AssetsHelper.convertWidth(10);
					arrowFinlY =  ArrowImage.getY();
				}
				if(ArrowImage.getRotation() == 180){
					arrowFinlX = ArrowImage.getX();
					arrowFinlY =  ArrowImage.getY() - AssetsHelper.convertHeight(10);
				}
				if(ArrowImage.getRotation() == 270){
					arrowFinlX = ArrowImage.getX() + AssetsHelper.convertWidth(10);
					arrowFinlY =  ArrowImage.getY();
				}
				
				System.out.println("helpArr: "+ArrowImage.getX()+"helpArr: "+ArrowImage.getY()+" : "+((Integer) helpArr[helpindx][1]+arrindx));
				
				showArrowMove(ArrowImage);
			}
			
			
		}
	}

	public void HelpBtnHndlr(){
		HelpSet = true;
		Stage scrn = getCurrentScreen();
		scrn.addActor(helpTable);
		System.out.println("firstHelp: "+firstHelpSet);
		if(!firstHelpSet) {
			if(scrn == screen1.ui){
				 ((Image) helpArr[0][0]).setVisible(true);
				 ShowHelp(screen1.arrowindxArr[helpindx]);
			}
			else{
				 ((Image) helpArr[0][0]).setVisible(true);
				 ShowHelp(screen4.arrowindxArr[helpindx]);
			}
		}else{
			// First-time path: Help1Image fades in over 4 seconds, then is removed. firstHelpSet
			// has to be false before ShowHelp runs, or ShowHelp would return without doing
			// anything.
			Action completeAction = new Action() {
				@Override
				public boolean act(float delta) {
					firstHelpSet = false;
					help1Table.removeActor(Help1Image);
					final Stage scrn = getCurrentScreen();
					// Any stage other than screen1's is treated as screen4's.
					if(scrn == screen1.ui)
						ShowHelp(screen1.arrowindxArr[helpindx]);
					else
						ShowHelp(screen4.arrowindxArr[helpindx]);
				    	
					firstHelpSet = false;	
						return true;
				}
			};

			Help1Image.addAction(Actions.sequence(Actions.fadeIn(4), completeAction));
		}
		// The help button stays hidden until removeHelp shows it again.
		HelpBtnImage.setVisible(false);
		if(scrn == screen1.ui)
			screen1.disableItems();
		if(scrn == screen4.ui)
			screen4.disableItems();
		
		disableItems();
	}
	
	private void disableItems(){
		// Candle and gas lighter are only blocked in the first two help stages. enableItems
		// re-enables them no matter which stage is current.
		if(helpindx < 2){
			CandleImage.setTouchable(Touchable.disabled);
			gasLighterImage.setTouchable(Touchable.disabled);
		}
		
	}
	
	public void enableItems(){
		CandleImage.setTouchable(Touchable.enabled);
		gasLighterImage.setTouchable(Touchable.enabled);
	}
	
	private void CreateInstruction() {
		instrcnTable = new Table();
		InstructionBgImage = new Image(HelpBgTexture);
		// The background covers the whole 480 by 320 design area after scaling.
		InstructionBgImage.setBounds(AssetsHelper.convertWidth(0), 
				AssetsHelper.convertHeight(0), 
				AssetsHelper.convertWidth(480), 
				AssetsHelper.convertHeight(320));
		instrcnTable.addActor(InstructionBgImage);
		
		instrcnGroup = new Group();
		instrcnGroup.setPosition(AssetsHelper.convertWidth(80),
				AssetsHelper.convertHeight(106));
		instrcnTable.addActor(instrcnGroup);

		InstructionBg1Image = new Image(InstructionBg1Texture);
		instrcnGroup.addActor(InstructionBg1Image);

		InstructionBg2Image = new Image(InstructionBg2Texture);
		InstructionBg2Image.setPosition(AssetsHelper.convertWidth(28),
				AssetsHelper.convertHeight(8));
		instrcnGroup.addActor(InstructionBg2Image);

		Instruction1Image = new Image(Instruction1Texture);
		Instruction1Image.setPosition(AssetsHelper.convertWidth(54),
				AssetsHelper.convertHeight(58));
		instrcnGroup.addActor(Instruction1Image);

		Instruction2Image = new Image(Instruction2Texture);
		Instruction2Image.setPosition(AssetsHelper.convertWidth(60),
				AssetsHelper.convertHeight(58));
		instrcnGroup.addActor(Instruction2Image);

		Instruction3Image = new Image(Instruction3Texture);
		Instruction3Image.setPosition(AssetsHelper.convertWidth(46),
				AssetsHelper.convertHeight(58));
		instrcnGroup.addActor(Instruction3Image);

		Instruction4Image = new Image(Instruction4Texture);
		Instruction4Image.setPosition(AssetsHelper.convertWidth(64),
				AssetsHelper.convertHeight(58));
		instrcnGroup.addActor(Instruction4Image);

		Instruction5Image = new Image(Instruction5Texture);
		Instruction5Image.setPosition(AssetsHelper.convertWidth(8),
				AssetsHelper.convertHeight(46));
		instrcnGroup.addActor(Instruction5Image);
		
		
		InstructionArr = new Image[] { Instruction1Image, Instruction2Image,
				Instruction3Image, Instruction4Image, Instruction5Image};
		// The four time-up images share one position and are stacked in add order.
		TimeUpImage = new Image(TimeUpTexture);
		TimeUpImage.setPosition(AssetsHelper.convertWidth(80),
				AssetsHelper.convertHeight(40));
		instrcnGroup.addActor(TimeUpImage);

		TimeUp2Image = new Image(TimeUp2Texture);
		TimeUp2Image.setPosition(AssetsHelper.convertWidth(80),
				AssetsHelper.convertHeight(40));
		instrcnGroup.addActor(TimeUp2Image);

		TimeUp3Image = new Image(TimeUp3Texture);
		TimeUp3Image.setPosition(AssetsHelper.convertWidth(80),
				AssetsHelper.convertHeight(40));
		instrcnGroup.addActor(TimeUp3Image);

		TimeUp4Image = new Image(TimeUp4Texture);
		TimeUp4Image.setPosition(AssetsHelper.convertWidth(80),
				AssetsHelper.convertHeight(40));
		instrcnGroup.addActor(TimeUp4Image);

		scoreGroup = new Group();
		scoreGroup.setPosition(AssetsHelper.convertWidth(246),
				AssetsHelper.convertHeight(147));
		instrcnTable.addActor(scoreGroup);
		
		N0000Image = new Image(N0000Texture);
		N0001Image = new Image(N0001Texture);
		N0002Image = new Image(N0002Texture);
		N0003Image = new Image(N0003Texture);
		N0004Image = new Image(N0004Texture);
		N0005Image = new Image(N0005Texture);
		N0006Image = new Image(N0006Texture);
		N0007Image = new Image(N0007Texture);
		N0008Image = new Image(N0008Texture);
		N0009Image = new Image(N0009Texture);
		scoredigitArr = new Image[] { N0000Image, N0001Image, N0002Image,
				N0003Image, N0004Image, N0005Image, N0006Image, N0007Image,
				N0008Image, N0009Image };
		

		// All ten digit images are added at the group origin, so they overlap.
		for (int i = 0; i < 10; i++) {
			scoreGroup.addActor(scoredigitArr[i]);
		}
		
		PlayImage = new Image(PlayTexture);
		PlayImage.setPosition(AssetsHelper.convertWidth(106),
				AssetsHelper.convertHeight(14));
		instrcnGroup.addActor(PlayImage);

		HelpIconImage = new Image(HelpIconTexture);
		HelpIconImage.setPosition(AssetsHelper.convertWidth(240),
				AssetsHelper.convertHeight(56));
		instrcnGroup.addActor(HelpIconImage);
		HelpIconImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				showMiniGameHelp();
				return false;
			}
		});
		PlayImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				hideInstruction();
				return false;
			}
		});
		
		// These run last, after instrcnTable and instrcnGroup exist.
		CreateTimer();
		CreateMiniGameHelp();
		CreateRatingScreen();
		CreateVideos();
		CreateReplayConfirm();
	}
	
	public void showReplayConfirm(){
		Stage scrn = getCurrentScreen();
		scrn.addActor(ReplayConfirmGroup);
	}
	
	/**
	 * Removal only looks in the current stage's root, so the current screen must be the one that
	 * showed the dialog.
	 */
	public void removeReplayConfirm(){
		Stage scrn = getCurrentScreen();
		scrn.getRoot().removeActor(ReplayConfirmGroup);
	}
	
}
