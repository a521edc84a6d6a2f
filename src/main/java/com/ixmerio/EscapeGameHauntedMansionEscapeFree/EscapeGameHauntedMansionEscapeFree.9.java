package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class EscapeGameHauntedMansionEscapeFree extends Game {

	public TextureRegion InstructionBg1Texture, SkipLevelTexture, EasyModeTexture, EasyModeCompleteTexture,BuyChathansTexture, Buy1DisabledTexture,Buy2DisabledTexture, NewChathansTimeTexture, TimeIncreaseTexture, HelpBgTexture, UseChathansTexture, FreeChathansTexture, W0001Texture, W0002Texture, W0003Texture, W0004Texture, W0005Texture, W0006Texture, W0007Texture, W0008Texture, W0009Texture, W0010Texture;
	private TextureRegion[] chathandigArr;
	public Texture ArrowRightTexture;
	private Texture YesTexture, NoTexture;
	public Image SkipLevelImage, EasyModeImage, EasyModeCompleteImage, TimeIncreaseImage,MiniGameHelpBgImage, SkipMiniGameImage, EasyMiniGameImage, MiniGameHelpBg1Image, UseChathansImage, NewChathansTimeImage, BuyChathansImage, Buy10ChathansImage, Buy25ChathansImage, Buy1DisabledImage, Buy2DisabledImage, BuyImage, FreeChathansImage, SkipYesImage, SkipNoImage;
	private Table miniGameHelpGroup;
	private Group SkipConfirmGroup,UseChathansGroup,BuyChathansGroup, ChathanNoGroup;
	private Label timerTextC;
	HomeScreen homeScreen;
	public int maxX, purchaseNo;
	public String usesDpi;
	public float xVar, yVar;
	public String curRoom = "";
	public int chathanCount = 0, chathanBuy1 = 0, chathanBuy2 = 0;
	public double angleVar = 0;
	public String SkippedScene = "", SimplifiedScene = "", SimplifiedSceneGame = "";
	public boolean instructionSet = false;
	public IActivityRequestHandler myRequestHandler;
	/**
	 * Builds the help overlay with the use, buy and skip-confirm panels, and wires their touch
	 * handlers. Scene2D draws children in the order they are added, so the groups added later to
	 * MiniGameGroup (buy panel, easy-mode and time images, skip confirm) draw over
	 * UseChathansGroup.
	 */
	private void CreateMiniGameHelp() {
		miniGameHelpGroup = new Table();
		
		MiniGameHelpBgImage = new Image(HelpBgTexture);
		MiniGameHelpBgImage.setBounds(AssetsHelper.convertWidth(0f), AssetsHelper.convertHeight(0f), AssetsHelper.convertWidth(480f), AssetsHelper.convertHeight(320f));
		miniGameHelpGroup.addActor(MiniGameHelpBgImage);
		
		Group MiniGameGroup = new Group();
		MiniGameGroup.setPosition(AssetsHelper.convertWidth(80f), AssetsHelper.convertHeight(106f));
		miniGameHelpGroup.addActor(MiniGameGroup);
      	
		MiniGameHelpBg1Image = new Image(InstructionBg1Texture);
		MiniGameHelpBg1Image.setPosition(AssetsHelper.convertWidth(0f), AssetsHelper.convertHeight(16f));
		MiniGameGroup.addActor(MiniGameHelpBg1Image);
		
		UseChathansGroup = new Group();
		UseChathansGroup.setPosition(AssetsHelper.convertWidth(0f), AssetsHelper.convertHeight(16f));
		MiniGameGroup.addActor(UseChathansGroup);
		
		UseChathansImage = new Image(UseChathansTexture);
		UseChathansImage.setPosition(AssetsHelper.convertWidth(2f), AssetsHelper.convertHeight(-6f));
		UseChathansGroup.addActor(UseChathansImage);
      	
		NewChathansTimeImage = new Image(NewChathansTimeTexture);
		NewChathansTimeImage.setPosition(AssetsHelper.convertWidth(80f), AssetsHelper.convertHeight(114f));
		UseChathansGroup.addActor(NewChathansTimeImage);
      	
		UseChathansGroup.addActor(timerTextC);
		
		EasyMiniGameImage = new Image(ArrowRightTexture);
		EasyMiniGameImage.setBounds(AssetsHelper.convertWidth(20f), AssetsHelper.convertHeight(14f), AssetsHelper.convertWidth(100f), AssetsHelper.convertHeight(70f));
		UseChathansGroup.addActor(EasyMiniGameImage);
		
		EasyModeCompleteImage = new Image(EasyModeCompleteTexture);
		EasyModeCompleteImage.setPosition(AssetsHelper.convertWidth(21f), AssetsHelper.convertHeight(15f));
		UseChathansGroup.addActor(EasyModeCompleteImage);
		
		System.out.println("SimplifiedSceneGame: "+SimplifiedSceneGame);
		
		SkipMiniGameImage = new Image(ArrowRightTexture);
		SkipMiniGameImage.setBounds(AssetsHelper.convertWidth(140f), AssetsHelper.convertHeight(14f), AssetsHelper.convertWidth(100f), AssetsHelper.convertHeight(70f));
		UseChathansGroup.addActor(SkipMiniGameImage);
		
		
		BuyImage = new Image(ArrowRightTexture);
		BuyImage.setBounds(AssetsHelper.convertWidth(250f), AssetsHelper.convertHeight(10f), AssetsHelper.convertWidth(50f), AssetsHelper.convertHeight(40f));
		UseChathansGroup.addActor(BuyImage);
		
		ChathanNoGroup = new Group();
		ChathanNoGroup.setPosition(AssetsHelper.convertWidth(280f), AssetsHelper.convertHeight(81f));
		UseChathansGroup.addActor(ChathanNoGroup);
      	
      	// The free offer and its listener exist only when CheckData passes for FreeChathansUsed
      	// with "false". Otherwise FreeChathansImage stays unassigned by this method.
      	if(CheckData("FreeChathansUsed", "false")){
		  FreeChathansImage = new Image(FreeChathansTexture);
		  FreeChathansImage.setPosition(AssetsHelper.convertWidth(40f), AssetsHelper.convertHeight(-72f));
		  UseChathansGroup.addActor(FreeChathansImage);
			FreeChathansImage.addListener( new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
					Gdx.net.openURI("market://details?id=com.example.puzzlegame&hl=en");
					startFreeChathanTimer();
					 // Returning false from touchDown leaves the touch unhandled, so this listener
					 // gets no later events for that pointer.
					 return false;	
				}
			});
			}
		
		// digit textures indexed by digit value; W0010 stands for zero
		chathandigArr = new TextureRegion[] {W0010Texture, W0001Texture, W0002Texture, W0003Texture, W0004Texture, W0005Texture, W0006Texture, W0007Texture, W0008Texture, W0009Texture};
		
		BuyChathansGroup = new Group();
		MiniGameGroup.addActor(BuyChathansGroup);
      	// The buy panel starts hidden and is shown from BuyImage, or when a use lacks enough
      	// chathans.
      	BuyChathansGroup.setVisible(false);
		
		BuyChathansImage = new Image(BuyChathansTexture);
		BuyChathansImage.setPosition(AssetsHelper.convertWidth(2f), AssetsHelper.convertHeight(-1f));
		BuyChathansGroup.addActor(BuyChathansImage);
		
		Buy10ChathansImage = new Image(ArrowRightTexture);
		Buy10ChathansImage.setBounds(AssetsHelper.convertWidth(50f), AssetsHelper.convertHeight(6f), AssetsHelper.convertWidth(90f), AssetsHelper.convertHeight(70f));
		BuyChathansGroup.addActor(Buy10ChathansImage);
		
		Buy25ChathansImage = new Image(ArrowRightTexture);
		Buy25ChathansImage.setBounds(AssetsHelper.convertWidth(190f), AssetsHelper.convertHeight(6f), AssetsHelper.convertWidth(90f), AssetsHelper.convertHeight(70f));
		BuyChathansGroup.addActor(Buy25ChathansImage);
		
		Buy1DisabledImage = new Image(Buy1DisabledTexture);
		Buy1DisabledImage.setPosition(AssetsHelper.convertWidth(56f), AssetsHelper.convertHeight(7f));
		BuyChathansGroup.addActor(Buy1DisabledImage);
		// The disabled images start hidden and replace a buy button once that pack is unavailable.
		Buy1DisabledImage.setVisible(false);
		
		Buy2DisabledImage = new Image(Buy2DisabledTexture);
		Buy2DisabledImage.setPosition(AssetsHelper.convertWidth(190f), AssetsHelper.convertHeight(7f));
		BuyChathansGroup.addActor(Buy2DisabledImage);
		Buy2DisabledImage.setVisible(false);
		
		EasyModeImage = new Image(EasyModeTexture);
		EasyModeImage.setPosition(AssetsHelper.convertWidth(12f), AssetsHelper.convertHeight(54f));
		MiniGameGroup.addActor(EasyModeImage);
		
		TimeIncreaseImage = new Image(TimeIncreaseTexture);
		TimeIncreaseImage.setPosition(AssetsHelper.convertWidth(16f), AssetsHelper.convertHeight(54f));
		MiniGameGroup.addActor(TimeIncreaseImage);
		// Both mode images are placed but start hidden.
		EasyModeImage.setVisible(false);
		TimeIncreaseImage.setVisible(false);
		
		SkipConfirmGroup = new Group();
		MiniGameGroup.addActor(SkipConfirmGroup);
      	SkipConfirmGroup.setVisible(false);
		
		SkipLevelImage = new Image(SkipLevelTexture);
		SkipLevelImage.setPosition(AssetsHelper.convertWidth(46f), AssetsHelper.convertHeight(74f));
		SkipConfirmGroup.addActor(SkipLevelImage);
		
		SkipYesImage = new Image(YesTexture);
		SkipYesImage.setPosition(AssetsHelper.convertWidth(100f), AssetsHelper.convertHeight(16f));
		SkipConfirmGroup.addActor(SkipYesImage);
		
		SkipNoImage = new Image(NoTexture);
		SkipNoImage.setPosition(AssetsHelper.convertWidth(160f), AssetsHelper.convertHeight(16f));
		SkipConfirmGroup.addActor(SkipNoImage);
		
		
		// angleVar is the same for every density. Only maxX, xVar and yVar vary below.
		angleVar = 0.08;
      	
		// per-density movement values
		if(AssetsHelper.usesDpi == "ldpi"){
      		maxX = 266;
			yVar = 11f;
      		xVar = 21f;
      	}
      	if(AssetsHelper.usesDpi == "mdpi"){
      		maxX = 400;
			yVar = 9f;
      		xVar = 14f;
      	}
      	if(AssetsHelper.usesDpi == "hdpi"){
      		maxX = 638;
			yVar = 6f;
      		xVar = 8f;
      	}
      	if(AssetsHelper.usesDpi == "xdpi"){
      		maxX = 760;
			yVar = 4.2f;
      		xVar = 6.6f;
      	}
		
		SkipYesImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				System.out.println("SkippedScene: "+SkippedScene);
				// A room already listed in SkippedScene is skipped again without charging.
				if(SkippedScene.contains(curRoom)){
					  SkipGame();
				}
				else{
			  		// A skip costs 5. The test "> 4" means at least 5, so chathanCount cannot go
			  		// below zero on this path.
			  		if(chathanCount > 4){
			  			chathanCount = chathanCount - 5;
			  			SkipGame();
			  			// Only one purchased batch is charged per use, batch 1 before batch 2.
			  			// Once a batch drops under 5 it is zeroed and its disabled image hidden.
			  			// The inventory request then runs for that pack. For example, chathanBuy1
			  			// = 10 becomes 5 after one skip and 0 after the next.
			  			if(chathanBuy1>0){
			  				chathanBuy1 = chathanBuy1 - 5;
			  				if(chathanBuy1<5){
			  					chathanBuy1 = 0;
			  					Buy1DisabledImage.setVisible(false);
			  			   		myRequestHandler.requestIabInventory(OutputVal(), 1, homeScreen);
			  				}
			  				SaveData("chathanBuy1", String.valueOf(chathanBuy1));
			  			}
			  			else if(chathanBuy2>0){
			  				chathanBuy2 = chathanBuy2 - 5; 
			  				if(chathanBuy2<5){
			  					chathanBuy2 = 0;
			  					Buy2DisabledImage.setVisible(false);
			  			   		myRequestHandler.requestIabInventory(OutputVal(), 2, homeScreen);
			  				}
			  				SaveData("chathanBuy2", String.valueOf(chathanBuy2));
			  			}
			  			// The total is saved after the batch counter, so both stored values
			  			// reflect this use.
			  			SaveData("chathanCount", String.valueOf(chathanCount));
			  		}else{
			  			// With too few, the buy panel replaces the use panel and any open confirm.
			  			BuyChathansGroup.setVisible(true);
			  			UseChathansGroup.setVisible(false);
			  			SkipConfirmGroup.setVisible(false);
			  		}
				}
				 return false;	

			}
		});
		
		SkipNoImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				UseChathansGroup.setVisible(true);
				SkipConfirmGroup.setVisible(false);
				 return false;			
			}
		});
		
		BuyImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				// Moves the background from y 16 to y 0 whenever the view switches away from the
				// use panel.
				MiniGameHelpBg1Image.setPosition(AssetsHelper.convertWidth(0f), AssetsHelper.convertHeight(0f));
				BuyChathansGroup.setVisible(true);
				UseChathansGroup.setVisible(false);
				 return false;			
			}
		});
		// Tapping the full-screen background removes the whole overlay. The mini game resumes only
		// while instructionSet is false.
		MiniGameHelpBgImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				Stage scrn = getCurrentScreen();
				scrn.getRoot().removeActor(miniGameHelpGroup);
				if(!instructionSet){
				resumeMiniGame();
				}
				 return false;			
			}
		});
		EasyMiniGameImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				MiniGameHelpBg1Image.setPosition(AssetsHelper.convertWidth(0f), AssetsHelper.convertHeight(0f));
				System.out.println("SimplifiedScene: "+SimplifiedScene);
				// A room already listed in SimplifiedScene is simplified again without charging.
				if(SimplifiedScene.contains(curRoom)){
					  SimplifyGame();
				}
				else{
			  		// Simplifying costs 2, and "> 1" means at least 2. A batch is still zeroed
			  		// once it falls under 5, so chathanBuy1 = 6 becomes 4 and then 0. chathanCount
			  		// keeps its own total.
			  		if(chathanCount > 1){
			  			chathanCount = chathanCount - 2;
			  			SimplifyGame();
			  			if(chathanBuy1>0){
			  				chathanBuy1 = chathanBuy1 - 2;
			  				if(chathanBuy1<5){
			  					chathanBuy1 = 0;
			  					Buy1DisabledImage.setVisible(false);
			  			   		myRequestHandler.requestIabInventory(OutputVal(), 1, homeScreen);
			  				}
			  				SaveData("chathanBuy1", String.valueOf(chathanBuy1));
			  			}
			  			else if(chathanBuy2>0){
			  				chathanBuy2 = chathanBuy2 - 2; 
			  				if(chathanBuy2<5){
			  					chathanBuy2 = 0;
			  					Buy2DisabledImage.setVisible(false);
			  			   		myRequestHandler.requestIabInventory(OutputVal(), 2, homeScreen);
			  				}
			  				SaveData("chathanBuy2", String.valueOf(chathanBuy2));
			  			}
			  			SaveData("chathanCount", String.valueOf(chathanCount));
			  		}else{
			  			BuyChathansGroup.setVisible(true);
			  			UseChathansGroup.setVisible(false);
			  			SkipConfirmGroup.setVisible(false);
			  		}
				}
				 return false;		
			}
		});
		SkipMiniGameImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				MiniGameHelpBg1Image.setPosition(AssetsHelper.convertWidth(0f), AssetsHelper.convertHeight(0f));
				UseChathansGroup.setVisible(false);
				SkipConfirmGroup.setVisible(true);
				// Yes and No are made touchable each time the confirm panel opens.
				SkipYesImage.setTouchable(Touchable.enabled);
				SkipNoImage.setTouchable(Touchable.enabled);
				 return false;			
			}
		});
		Buy10ChathansImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				// purchaseNo records which pack (1 or 2) was requested. The same number is passed
				// to requestIabPurchase.
				purchaseNo = 1;
				myRequestHandler.requestIabPurchase(OutputVal(), 1, homeScreen);
				 return false;		
			}
		});
		Buy25ChathansImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				purchaseNo = 2;
				myRequestHandler.requestIabPurchase(OutputVal(), 2, homeScreen);
				 return false;		
			}
		});
	}
	
	/**
	 * Swaps the 25-pack button for its disabled image. The skip and simplify handlers hide
	 * Buy2DisabledImage again once chathanBuy2 is zeroed.
	 */
	public void disableBuy2(){
		Buy25ChathansImage.setVisible(false);
		Buy2DisabledImage.setVisible(true);
	}
}
