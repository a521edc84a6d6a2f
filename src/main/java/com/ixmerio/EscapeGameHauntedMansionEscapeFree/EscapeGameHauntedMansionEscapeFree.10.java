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

public class EscapeGameHauntedMansionEscapeFree extends Game {
	//Screens
	Screen9 screen9;
	Screen10 screen10;
	Screen11 screen11;
	Screen12 screen12;
	Screen13 screen13;
	Screen17 screen17;
	public String curRoom="";
	
	private Stage BookScreen;
	private Group BuyChathansGroup,UseChathansGroup,ChathanNoGroup,ThanxTable;
	private Table instrcnTable,miniGameHelpGroup;
	public Table BookGroup;
	private TextureRegion[] chathandigArr;
	private Image[] InstructionArr;
	private Image[] scoredigitArr;
	public Image EasyMiniGameImage;
	public Image EasyModeImage;
	public Image EasyModeCompleteImage;
	public Image TimeIncreaseImage;
	
	//Time
	public Image TimerNeedleArray[]=new Image[74];
	private Group TimerGroup,SkipConfirmGroup;
	public Image TimerCircleImage;
	public TextureRegion TimerCircleTexture,TimerNeedle1Texture;
	// Inventory Select
	public Image inventorySelectObj1;
	
	//In app purchasing
	public int chathanCount=0;
	public int chathanBuy1=0;
	public int chathanBuy2=0;
	
	public String SkippedScene="";
	public String SimplifiedScene="";
	public String SimplifiedSceneGame="";
	public Image Buy1DisabledImage,Buy2DisabledImage,AdsFreeImage,HelpIconImage,MiniGameHelpBgImage,PlayImage;
	public Image SkipYesImage,SkipNoImage;
	private Table SettingPanel;
	
	public boolean AdsFree=false;
	public boolean PaidHint = false;
	public boolean getallPurchase=false;
	public boolean FullScreenAdSet=false;
	public boolean instructionSet=false;
	public boolean simplifySet=false;
	
	public Music buttonClickSound;
	
	public Image MiniGameHelpBg1Image;
	public int purchaseNo;
	
	public Image InstructionBg1Image;
	public Image InstructionBg2Image;
	public Image BookInventoryImage;
	
	public Image TimeUpImage;
	public Image TimeUp2Image;
	public Image TimeUp3Image;
	public Image TimeUp4Image;
	
	
	public IActivityRequestHandler myRequestHandler;

private void SimplifyGame(){
	
	// Screen12 and Screen17 keep their chathan timer running while being simplified.
	if(curRoom!="Screen12" && curRoom!="Screen17"){
		clearChathanTimer();
	}
	 EasyMiniGameImage.setVisible(false);
	 EasyModeCompleteImage.setVisible(true);
	 UseChathansGroup.setVisible(false);
	 MiniGameHelpBgImage.setTouchable(Touchable.disabled);
	 if(curRoom == "Screen9"){
		 screen9.SimplifyGame();
	 }		 
	 if(curRoom == "Screen10"){
		 screen10.SimplifyGame();
	 }
	 if(curRoom == "Screen11"){
		 screen11.SimplifyGame();
	 }
	 if(curRoom == "Screen12"){
		 screen12.SimplifyGame();
	 }
	 if(curRoom == "Screen13"){
		 screen13.SimplifyGame();
	 }
	 if(curRoom == "Screen17"){
		 screen17.SimplifyGame();
	 }
	 Stage scrn = getCurrentScreen();
	 if(instructionSet){
 		 scrn.getRoot().removeActor(instrcnTable);
 		 instructionSet = false;
 	}
	 // Screen9 and Screen10 show the time-increase banner instead of the easy-mode banner.
	 if(curRoom != "Screen9" && curRoom != "Screen10")
		 EasyModeImage.setVisible(true);
	 else {
		 TimeIncreaseImage.setVisible(true);
	 }
	 // Runs once, after the banner delay. It hides both banners and shows the hint-use group
	 // again.
	 Action completeAction = new Action(){
       	   @Override
       	   public boolean act(float delta) {
       		scrn.getRoot().removeActor(miniGameHelpGroup);
       		TimeIncreaseImage.setVisible(false);
       		EasyModeImage.setVisible(false);
       		UseChathansGroup.setVisible(true);
       		   // Screen9, 10, 11 and 13 reset their puzzle and re-enter the screen. Screen12 and
       		   // Screen17 stay on the current screen and only clear simplifySet, and Screen12 also
       		   // unpauses.
       		   if(curRoom == "Screen9"){
       			   resetMirrorGame();
       			   setScreen(screen9);
       		   }
       		   if(curRoom == "Screen10"){
       			   resetMirrorGame1();
       			   setScreen(screen10);
       		   }
       		   if(curRoom == "Screen11"){
       			   resetMirrorGame3();
       			   setScreen(screen11);
       		   }
       		   if(curRoom == "Screen12"){
       			   simplifySet= false;
       			   screen12.gamePause=false;
       			
       		   }
       		   if(curRoom == "Screen13"){
       			   resetMirrorGame5();
       			   setScreen(screen13);
       		   }
       		   if(curRoom == "Screen17"){
       			 simplifySet= false;
          		}
       		MiniGameHelpBgImage.setTouchable(Touchable.enabled);
       		   return true;
       	   }
        };
       simplifySet = true;
       // The help group is already on stage, so the two fade-ins only hold it for about 2.7
       // seconds (2.0 + 0.7) before completeAction restores the room.
       miniGameHelpGroup.addAction(Actions.sequence(
        	Actions.fadeIn(2.0f),
			Actions.fadeIn(0.7f),
			completeAction));
       // Room names are appended into one string and saved, so each room is recorded at most once.
       if(!SimplifiedScene.contains(curRoom)){
   		SimplifiedScene+=curRoom;
   		this.SaveData("SimplifiedScene", SimplifiedScene);
       }
       if(!SimplifiedSceneGame.contains(curRoom)){
      		SimplifiedSceneGame+=curRoom;
      		this.SaveData("SimplifiedSceneGame", SimplifiedSceneGame);
          }
}

/**
 * Turns the current mini game into an immediate completion and records the room as skipped.
 */
private void SkipGame(){
	
	// Both confirm buttons are disabled first, so a second tap cannot complete the game twice.
	SkipYesImage.setTouchable(Touchable.disabled);
	SkipNoImage.setTouchable(Touchable.disabled);
	if(curRoom=="Screen9"){
		screen9.GameComplete();
	}
	if(curRoom=="Screen10"){
		screen10.GameComplete();
	}
	if(curRoom=="Screen11"){
		screen11.GameComplete();
	}
	if(curRoom=="Screen12"){
		screen12.GameComplete();
	}
	if(curRoom=="Screen13"){
		// Only Screen13 and Screen17 remove the help overlay here before completing.
		Stage scrn = getCurrentScreen();
	    scrn.getRoot().removeActor(miniGameHelpGroup);
	    if(instructionSet){
	    	scrn.getRoot().removeActor(instrcnTable);
	    	instructionSet = false;
	    }
		screen13.GameComplete();
	}
	if(curRoom=="Screen17"){
		Stage scrn = getCurrentScreen();
	    scrn.getRoot().removeActor(miniGameHelpGroup);
		screen17.GameComplete();
	}
	
    if(!SkippedScene.contains(curRoom)){
		SkippedScene+=curRoom;
		this.SaveData("SkippedScene", SkippedScene);
	    }
}

public void showMiniGameHelp(){
 {
	 Stage scrn = getCurrentScreen();
	 scrn.addActor(miniGameHelpGroup);
 }
	BuyChathansGroup.setVisible(false);
	SkipConfirmGroup.setVisible(false);
	UseChathansGroup.setVisible(true);
	MiniGameHelpBg1Image.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(16));
	showChathanCount();
	// Once a room has been simplified, its easy-mode button stays replaced by the completed image.
	if(SimplifiedSceneGame.contains(curRoom)){
    	EasyMiniGameImage.setVisible(false);
    	EasyModeCompleteImage.setVisible(true);
    }
    else{
    	EasyMiniGameImage.setVisible(true);
    	EasyModeCompleteImage.setVisible(false);
    }
}
/**
 * Draws the hint count with at most two digit images. For example, 35 gives tens digit 3 at x 2
 * and units digit 5 at x 10. Counts 0 to 9 use one centred digit at x 6.
 */
public void showChathanCount() {
	ChathanNoGroup.clear();
	if(chathanCount<10){
		Image chathanImage = new Image(
				chathandigArr[chathanCount]);
		chathanImage.setPosition(AssetsHelper.convertWidth(6),AssetsHelper.convertHeight(0));
		ChathanNoGroup.addActor(chathanImage);
	}
	else{
		Image chathanImage = new Image(chathandigArr[chathanCount/10]);
		chathanImage.setPosition(AssetsHelper.convertWidth(2),AssetsHelper.convertHeight(0));
		ChathanNoGroup.addActor(chathanImage);
		Image chathan1Image = new Image(chathandigArr[chathanCount%10]);
		chathan1Image.setPosition(AssetsHelper.convertWidth(10),AssetsHelper.convertHeight(0));
		ChathanNoGroup.addActor(chathan1Image);
	}
}
public void ShowFullScreenAdHndlr(){
	if(!this.AdsFree){
		myRequestHandler.showFullAd(true);
		FullScreenAdSet=true;
	}
}
/**
 * result[0] and result[1] are the two products, and "1" marks one as owned. Owning either one
 * turns on paid hints and removes ads.
 */
public void SetPurchaseResult(String[] result){
	System.out.println("Result is "+result[0]+" "+result[1]);
	 if(result[0]=="1"){
		  PaidHint = true;
		  AdsFree=true;
	    	if(chathanBuy1 >0)
	    		Buy1DisabledImage.setVisible(true);
	    }
	    if(result[1]=="1"){
	    	PaidHint = true;
	    	AdsFree=true;
	    	if(chathanBuy2 >0)
	    		Buy2DisabledImage.setVisible(true);
	    }
	    getallPurchase = true;
	    if(AdsFree){
	    	this.myRequestHandler.showAds(false);
	    	this.AdsFreeImage.setVisible(false);
	    }
	    // purchaseNo is the purchase just made. Product 1 adds 10 hints and product 2 adds 25, so
	    // a count of 3 becomes 28 after product 2.
	    if(purchaseNo==1){
	    	chathanCount+=10;
	    	chathanBuy1 = 10;
	    	BuyChathansGroup.setVisible(false);
	    	UseChathansGroup.setVisible(true);
	    	Buy1DisabledImage.setVisible(true);
	    	if(chathanBuy1 >0)
	    		Buy1DisabledImage.setVisible(true);
	    	this.SaveData("chathanBuy1", String.valueOf(chathanBuy1));
	    	this.SaveData("chathanCount", String.valueOf(chathanCount));
	    	addThanksPurchase();
	    }
	    if(purchaseNo==2){
	    	chathanCount+=25;
	    	chathanBuy2 = 25;
	    	addThanksPurchase();
	    	BuyChathansGroup.setVisible(false);
	    	UseChathansGroup.setVisible(true);
	    	Buy2DisabledImage.setVisible(true);
	    	if(chathanBuy2 >0)
	    		Buy2DisabledImage.setVisible(true);
	    	this.SaveData("chathanBuy2", String.valueOf(chathanBuy2));
	    	this.SaveData("chathanCount", String.valueOf(chathanCount));
	    }
	    showChathanCount();
	    // Cleared to -1, so a later result with no new purchase credits no hints.
	    purchaseNo = -1;
}
public void addThanksPurchase(){
	Stage scrn = getCurrentScreen(); 
	scrn.addActor(ThanxTable);
}
public void removeThanksPurchase()
{
	Stage scrn = getCurrentScreen(); 
	scrn.getRoot().removeActor(ThanxTable);
	
}
/**
 * Builds the timer dial with 74 needle images, one for each 5 degree step. Rotations run from 360
 * down to -5, since i = 73 gives 360 - 365.
 */
public void CreateTimer(){
	TimerGroup = new Group();
	
	TimerGroup.setPosition(AssetsHelper.convertWidth(430),AssetsHelper.convertHeight(270));
	TimerCircleImage = new Image(TimerCircleTexture);
	TimerGroup.addActor(TimerCircleImage);
	TimerCircleImage.setTouchable(null);
	TimerNeedle1Texture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	// One needle per 5 degree step; only the first is shown initially
	for(int i=0;i<74;i++){
		Image TimerNeedleImage = new Image(TimerNeedle1Texture);
		// The origin is at the bottom centre, so each needle turns about its base.
		TimerNeedleImage.setOrigin(TimerNeedleImage.getWidth()/2,AssetsHelper.convertWidth(0));
		TimerNeedleImage.setPosition(AssetsHelper.convertWidth(21),AssetsHelper.convertHeight(24));
		TimerGroup.addActor(TimerNeedleImage);
		TimerNeedleImage.setRotation(360-i*5);
		TimerNeedleArray[i] = TimerNeedleImage;
		TimerNeedleImage.setTouchable(null);
		if(i>0)
		TimerNeedleArray[i].setVisible(false);
	}
	
}
public void showTimer(){
	resetTimer();
	Stage scrn = getCurrentScreen();
	scrn.addActor(TimerGroup);
}
/**
 * Hides every needle except index 0, whose visibility is left unchanged.
 */
public void resetTimer(){
	for(int i=0;i<74;i++){
		if(i>0)
		TimerNeedleArray[i].setVisible(false);
	}
}
/**
 * gameindx 0 to 4 shows that game's instruction with the play button. -1 to -4 shows the matching
 * time-up image and removes itself. score is shown only from 0 to 9. Any other value hides every
 * digit.
 */
public void showInstruction(int gameindx,int score){
	// Games 2 and 4 use the first background and a different help icon position.
	if(gameindx==4 || gameindx==2){
			InstructionBg1Image.setVisible(true);
		    InstructionBg2Image.setVisible(false);
		    HelpIconImage.setPosition(AssetsHelper.convertWidth(264),AssetsHelper.convertHeight(64));
	 }
	 else{
		 	InstructionBg1Image.setVisible(false);
		    InstructionBg2Image.setVisible(true);
		    HelpIconImage.setPosition(AssetsHelper.convertWidth(240),AssetsHelper.convertHeight(56));
	 }
	 for(int i=0;i<5;i++){
		  if(gameindx == i)
		   InstructionArr[i].setVisible(true);
		  else
		   InstructionArr[i].setVisible(false);
	}
	 this.TimeUpImage.setVisible(false);
	 this.TimeUp2Image.setVisible(false);
	 this.TimeUp3Image.setVisible(false);
	 this.TimeUp4Image.setVisible(false);
	 if(gameindx>-1){
		 PlayImage.setVisible(true);
	 }
	 else{
		 if(gameindx==-1){
			 this.TimeUpImage.setVisible(true);
		 }
		 if(gameindx==-2){
			 this.TimeUp2Image.setVisible(true);
		 }
		 if(gameindx==-3){
			 this.TimeUp3Image.setVisible(true);
		 }
		 if(gameindx==-4){
			 this.TimeUp4Image.setVisible(true);
		 }
		 PlayImage.setVisible(false);
	 }
	 HelpIconImage.setVisible(PlayImage.isVisible());
	 for(int i=0;i<10;i++){
		 if(score == i)
			 scoredigitArr[i].setVisible(true);
		  else
		   scoredigitArr[i].setVisible(false);
   }
	Stage scrn = getCurrentScreen();
	playSound(buttonClickSound);
	scrn.addActor(instrcnTable);
	if(gameindx>-1){
	instrcnTable.addAction(Actions.sequence(
        	Actions.fadeOut(0.0f),
			Actions.parallel(Actions.fadeIn(0.5f))
			));
	}
	else{
		// For time-up, the panel fades in over 0.5 s and stays for 2.0 s. After that it is removed
		// and callTimeUp runs.
		Action completeAction = new Action(){
	       	   @Override
	       	   public boolean act(float delta) {
	       		scrn.getRoot().removeActor(instrcnTable);
	       		callTimeUp();
	       		   return true;
	       	   }
	        };
	        instrcnTable.addAction(Actions.sequence(
	        	Actions.fadeOut(0.0f),
				Actions.fadeIn(0.5f),
				Actions.fadeIn(2.0f),
				completeAction));
	}
	instructionSet = true;
}
public void hideInstruction(){
	Stage scrn = getCurrentScreen();
	Action completeAction = new Action(){
       	   @Override
       	   public boolean act(float delta) {
       		scrn.getRoot().removeActor(instrcnTable);
       		resumeMiniGame();
       		   return true;
       	   }
        };
	instrcnTable.addAction(Actions.sequence(
			Actions.parallel(
			Actions.fadeOut(0.5f)
			),
			completeAction
	));
	// The flag clears at once, although the table is only removed after the 0.5 s fade.
	instructionSet = false;
}

public void showBook(Stage scrn){
			// Keeps the stage the book was shown on.
			this.BookScreen = scrn;
		scrn.addActor(BookGroup);
		BookGroup.addAction(Actions.sequence(
    	Actions.fadeOut(0.0f),
		Actions.parallel(Actions.fadeIn(0.5f))
		));
}
public void hideBook(Stage scrn){
	Action completeAction = new Action(){
      	   @Override
      	   public boolean act(float delta) {
      		scrn.getRoot().removeActor(BookGroup);
      		   return true;
      	   }
       };
       BookGroup.addAction(Actions.sequence(
			Actions.parallel(
			Actions.fadeOut(0.5f)
			),
			completeAction
	));
}
/**
 * Shows the book only while it is the selected inventory item. Any other selection hides it.
 */
public void showHideBook(){
	System.out.println("showHideBook; "+inventorySelectObj1);
	if(inventorySelectObj1==BookInventoryImage){
		showBook(getCurrentScreen());
	}
	else
		hideBook(getCurrentScreen());
}
public void ShowSettings(Image SettingsBtnImage,Stage scrn){
	SettingsBtnImage.setPosition(AssetsHelper.convertWidth(386), AssetsHelper.convertHeight(284));
	scrn.addActor(SettingsBtnImage);
	SettingsBtnImage.addListener(new InputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			SettingHandler();
			return false;
		}
	});
}
public void SettingHandler(){
	playSound(buttonClickSound);
	Stage scrn = getCurrentScreen();
	scrn.addActor(SettingPanel);
}
}
