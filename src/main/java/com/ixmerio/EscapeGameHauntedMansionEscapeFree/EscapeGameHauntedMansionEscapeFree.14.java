package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import java.util.ArrayList;
import java.util.Arrays;

public class EscapeGameHauntedMansionEscapeFree extends Game {

    Screen1 screen1;
    Screen2 screen2;
    Screen3 screen3;
    Screen4 screen4;
    Screen5 screen5;
    Screen6 screen6;
    Screen7 screen7;
    Screen8 screen8;
    Screen9 screen9;
    Screen10 screen10;
    Screen11 screen11;
    Screen12 screen12;
    Screen13 screen13;
    Screen14 screen14;
    Screen15 screen15;
    Screen16 screen16;
    Screen17 screen17;


    public Music bgSound,finalSound;
    public Music JumpingSound;
    public String currentLevel="";
    public int inventoryboxIndex=0;
    public int inventoryTableIndex=0;
    public int roomIndex=0;
    public int resetScreenIndex=0;
    public String curRoom="";
    public boolean musicSet=false,soundSet=false,OurAdSet=false,audioSupported=true,gameComplete=false;
    public int pageindx=0,helpindx=0;
    /**
     * The hint timer starts at 0 min 59 s. resetGame restores these values.
     */
    private int HintMin=0,HintSec=59;
    private int gameTimerMin=HintMin,gameTimerSec= HintSec,gameTimerVar=0;
    public boolean AdsFree=false;
    public boolean instructionSet=false,simplifySet=false;
    public IActivityRequestHandler myRequestHandler;
    private float adSetindx=0,adx;
    public Table ourAdBg;
    public Texture ourAdTexture;
    private String screenSaved;

    private int ourAdClickedindx;
    public Image ourAdImage,MysteryImage,GrandOakImage,GymImage,Hospital2Image,LibraryImage,FireHouseImage,BankImage,GarageImage,NorthPoleImage,DarkCaveImage,ToyStoreImage,HospitalImage,LeftPartImage,RightPartImage,ourAdPrevImage,AdsFree1Image;
    private Image CloseBtnImage;
    public Image inventorySelectObj1,inventorySelectObj2,inventorySelectObj3,inventorySelectObj4;
    public Group gameIconsGroup;
    public TextureRegion MysteryTexture,GrandOakTexture,GymTexture,Hospital2Texture,LibraryTexture,FireHouseTexture,BankTexture,GarageTexture,NorthPoleTexture,DarkCaveTexture,ToyStoreTexture,HospitalTexture,LeftPartTexture,RightPartTexture,ContinueBtnTexture,AdsFree1Texture,QuitBtnTexture;
    private Image ourAdImageArr[];


    public int purchaseNo;



    HomeScreen homeScreen;
    SettingsScreen settingsScreen;
    HelpScreen helpScreen;



    public void ShowOurAdHndlr(){

        // Banner ads stay hidden while this overlay is up. hideOurAdHndlr turns them back on.
        myRequestHandler.showAds(false);

		ourAdBg=new Table();
        // The overlay joins the stage of the room named by curRoom. hideOurAdHndlr removes it from
        // the stage that curRoom names at that time, so curRoom must not change while OurAdSet is
        // true.
        if(curRoom=="HomeScreen")
        homeScreen.ui.addActor(ourAdBg);

        if(curRoom=="SettingsScreen")
            settingsScreen.ui.addActor(ourAdBg);

        if(curRoom=="HelpScreen")
         helpScreen.ui.addActor(ourAdBg);

        if(curRoom=="Screen1")
         screen1.ui.addActor(ourAdBg);
		else if(curRoom=="Screen2")
         screen2.ui.addActor(ourAdBg);
		else if(curRoom=="Screen3")
         screen3.ui.addActor(ourAdBg);
		else if(curRoom=="Screen4")
         screen4.ui.addActor(ourAdBg);
		else if(curRoom=="Screen5")
         screen5.ui.addActor(ourAdBg);
		else if(curRoom=="Screen6")
         screen6.ui.addActor(ourAdBg);
		else if(curRoom=="Screen7")
         screen7.ui.addActor(ourAdBg);
		else if(curRoom=="Screen8")
         screen8.ui.addActor(ourAdBg);
		else if(curRoom=="Screen9")
         screen9.ui.addActor(ourAdBg);
		else if(curRoom=="Screen10")
         screen10.ui.addActor(ourAdBg);
		else if(curRoom=="Screen11")
         screen11.ui.addActor(ourAdBg);
		else if(curRoom=="Screen12")
         screen12.ui.addActor(ourAdBg);
		else if(curRoom=="Screen13")
         screen13.ui.addActor(ourAdBg);
		else if(curRoom=="Screen14")
         screen14.ui.addActor(ourAdBg);
		else if(curRoom=="Screen15")
         screen15.ui.addActor(ourAdBg);
		else if(curRoom=="Screen16")
         screen16.ui.addActor(ourAdBg);
		else if(curRoom=="Screen17")
         screen17.ui.addActor(ourAdBg);
		else if(curRoom=="PetrolScreen") {
         // the overlay is not attached in this room
        }





        ourAdImage=new Image(ourAdTexture);
        ourAdImage.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(0));
		ourAdBg.addActor(ourAdImage);



        gameIconsGroup = new Group();
        gameIconsGroup.setPosition(AssetsHelper.convertWidth(-890), AssetsHelper.convertHeight(60));

        ourAdBg.addActor(gameIconsGroup);

        MysteryImage=new Image(MysteryTexture);
		MysteryImage.setPosition(AssetsHelper.convertWidth(0+20),AssetsHelper.convertHeight(0));
        gameIconsGroup.addActor(MysteryImage);

        GrandOakImage=new Image(GrandOakTexture);
		GrandOakImage.setPosition(AssetsHelper.convertWidth(0+130),AssetsHelper.convertHeight(0));
        gameIconsGroup.addActor(GrandOakImage);

        GymImage=new Image(GymTexture);
		GymImage.setPosition(AssetsHelper.convertWidth(0+242),AssetsHelper.convertHeight(0));
        gameIconsGroup.addActor(GymImage);

        Hospital2Image=new Image(Hospital2Texture);
		Hospital2Image.setPosition(AssetsHelper.convertWidth(0+352),AssetsHelper.convertHeight(0));
        gameIconsGroup.addActor(Hospital2Image);

        LibraryImage=new Image(LibraryTexture);
		LibraryImage.setPosition(AssetsHelper.convertWidth(0+472),AssetsHelper.convertHeight(0));
        gameIconsGroup.addActor(LibraryImage);

        FireHouseImage=new Image(FireHouseTexture);
		FireHouseImage.setPosition(AssetsHelper.convertWidth(0+582),AssetsHelper.convertHeight(0));
        gameIconsGroup.addActor(FireHouseImage);

        BankImage=new Image(BankTexture);
		BankImage.setPosition(AssetsHelper.convertWidth(0+692),AssetsHelper.convertHeight(0));
        gameIconsGroup.addActor(BankImage);

        GarageImage=new Image(GarageTexture);
		GarageImage.setPosition(AssetsHelper.convertWidth(0+798),AssetsHelper.convertHeight(0));
        gameIconsGroup.addActor(GarageImage);

        NorthPoleImage=new Image(NorthPoleTexture);
		NorthPoleImage.setPosition(AssetsHelper.convertWidth(0+918),AssetsHelper.convertHeight(0));
        gameIconsGroup.addActor(NorthPoleImage);

        DarkCaveImage=new Image(DarkCaveTexture);
		DarkCaveImage.setPosition(AssetsHelper.convertWidth(0+1028),AssetsHelper.convertHeight(0));
        gameIconsGroup.addActor(DarkCaveImage);

        ToyStoreImage=new Image(ToyStoreTexture);
		ToyStoreImage.setPosition(AssetsHelper.convertWidth(0+1138),AssetsHelper.convertHeight(0));
        gameIconsGroup.addActor(ToyStoreImage);

        HospitalImage=new Image(HospitalTexture);
		HospitalImage.setPosition(AssetsHelper.convertWidth(0+1248),AssetsHelper.convertHeight(0));
        gameIconsGroup.addActor(HospitalImage);


        // This order defines the indices ourAdClickedindx can take: 0 for MysteryImage through 11
        // for HospitalImage.
        ourAdImageArr =new Image[]{MysteryImage, GrandOakImage, GymImage, Hospital2Image, LibraryImage, FireHouseImage, BankImage, GarageImage, NorthPoleImage, DarkCaveImage, ToyStoreImage, HospitalImage};



		LeftPartImage=new Image(LeftPartTexture);
		LeftPartImage.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(36));
		ourAdBg.addActor(LeftPartImage);

		RightPartImage=new Image(RightPartTexture);
		RightPartImage.setPosition(AssetsHelper.convertWidth(470),AssetsHelper.convertHeight(36));
		ourAdBg.addActor(RightPartImage);

        CloseBtnImage=new Image(QuitBtnTexture);
        CloseBtnImage.setPosition(AssetsHelper.convertWidth(356),AssetsHelper.convertHeight(1));
        ourAdBg.addActor(CloseBtnImage);

		ourAdPrevImage=new Image(ContinueBtnTexture);
		ourAdPrevImage.setPosition(AssetsHelper.convertWidth(20),AssetsHelper.convertHeight(2));
		ourAdBg.addActor(ourAdPrevImage);

        AdsFree1Image=new Image(AdsFree1Texture);
        AdsFree1Image.setPosition(AssetsHelper.convertWidth(390-10),AssetsHelper.convertHeight(220+10));
        ourAdBg.addActor(AdsFree1Image);

        // With AdsFree the purchase button is still built but hidden, so it takes no touches.
        if(AdsFree){
            AdsFree1Image.setVisible(false);
        }

        AdsFree1Image.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event,float x,float y,int pointer,int button){

                purchaseNo=1;

                myRequestHandler.requestIabPurchase(OutputVal(),purchaseNo,homeScreen);
                return false;
            }
        });


		for(int i=0;i<ourAdImageArr.length;i++){
			ourAdImageArr[i].addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event,float x,float y,int pointer,int button){

					// The icon's own listener runs before the event bubbles up to gameIconsGroup,
					// so this index is set before the group's touchUp opens a store page.
					ourAdClickedindx=Arrays.asList(ourAdImageArr).indexOf(event.getListenerActor());



					return false;
				}
			});
			
		}


        ourAdPrevImage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event,float x,float y,int pointer,int button){
				// When instructionSet is true, the mini-game stays paused after the overlay
				// closes.
				if(!instructionSet)
				resumeMiniGame();

				hideOurAdHndlr();
				playMusic(bgSound);
				return false;
			}
		});
		
		
		CloseBtnImage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event,float x,float y,int pointer,int button){


                // Game data is written before exit only once the game is complete.
                if(gameComplete)
                    createData();

                // The asset manager is disposed before exit, so nothing may load or draw its
                // assets after this tap.
                AssetsHelper.manager.dispose();
                Gdx.app.exit();


				return false;
			}
		});
        gameIconsGroup.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event,float x,float y,int pointer,int button){
                adx=x;

                // Returning true claims the touch, so this listener also receives touchUp.
                return true;
            }

            @Override
            public void touchUp(InputEvent event,float x,float y,int pointer,int button){

                // a horizontal drag scrolls the icon row, a tap opens the store page of the touched icon
                if(Math.abs(adx-x)>AssetsHelper.convertWidth(10)){
                    if(adx>x) {
                       // adSetindx stays within -2..0, so a swipe past either end leaves the row
                       // where it is.
                       if(adSetindx>-2)
                        adSetindx--;
                    }
                    else {
                        if(adSetindx<0)
                        adSetindx++;
                    }
                    System.out.println("adSetindx "+adSetindx);
                    // Snaps the row to one of three stops: adSetindx 0 gives x 9, -1 gives 442 *
                    // -1 = -442, and -2 gives the fixed -888 rather than -884, all in design units
                    // before convertWidth.
                    float xval= adSetindx ==0?AssetsHelper.convertWidth(9): adSetindx ==-2?AssetsHelper.convertWidth(-888):AssetsHelper.convertWidth(442*adSetindx);
					gameIconsGroup.addAction(Actions.moveTo(xval,AssetsHelper.convertHeight(60),.8f,Interpolation.swingOut));

                }
                else {
                        System.out.println("ourAdClickedindx "+ourAdClickedindx);
                    // ourAdClickedindx follows the order of ourAdImageArr, so the link list must
                    // use that same order.
                    Gdx.net.openURI("market://details?id=com.example."+ourAdLinkArr[ourAdClickedindx]+"&hl=en");

                }

            }
        });
        // The row starts at x -890 and slides to the resting stop 9 over 0.7 s. That is the same x
        // that adSetindx 0 maps to.
        gameIconsGroup.addAction(Actions.sequence(Actions.fadeIn(.7f),Actions.moveTo(AssetsHelper.convertWidth(9),AssetsHelper.convertHeight(60),.7f,Interpolation.linear)));

        OurAdSet=true;
	}


	private void clearCurrentScreen()
    {
    	Stage scrn = getCurrentScreen();
    	scrn.dispose();
		homeScreen.dispose();

    }



	public void hideOurAdHndlr(){

 // The banner comes back everywhere except on HomeScreen, and never once AdsFree is set.
 if(curRoom!="HomeScreen"&&!AdsFree)
	 myRequestHandler.showAds(true);
	 playMusic(bgSound);


		if(curRoom=="HomeScreen")
		homeScreen.ui.getRoot().removeActor(ourAdBg);

		if(curRoom=="SettingsScreen")
			settingsScreen.ui.getRoot().removeActor(ourAdBg);

		if(curRoom=="HelpScreen")
			helpScreen.ui.getRoot().removeActor(ourAdBg);

		if(curRoom=="Screen1")
			screen1.ui.getRoot().removeActor(ourAdBg);
		else if(curRoom=="Screen2")
			screen2.ui.getRoot().removeActor(ourAdBg);
		else if(curRoom=="Screen3")
			screen3.ui.getRoot().removeActor(ourAdBg);
		else if(curRoom=="Screen4")
			screen4.ui.getRoot().removeActor(ourAdBg);
		else if(curRoom=="Screen5")
			screen5.ui.getRoot().removeActor(ourAdBg);
		else if(curRoom=="Screen6")
			screen6.ui.getRoot().removeActor(ourAdBg);
		else if(curRoom=="Screen7")
			screen7.ui.getRoot().removeActor(ourAdBg);
		else if(curRoom=="Screen8")
			screen8.ui.getRoot().removeActor(ourAdBg);
		else if(curRoom=="Screen9")
			screen9.ui.getRoot().removeActor(ourAdBg);
		else if(curRoom=="Screen10")
			screen10.ui.getRoot().removeActor(ourAdBg);
		else if(curRoom=="Screen11")
			screen11.ui.getRoot().removeActor(ourAdBg);
		else if(curRoom=="Screen12")
			screen12.ui.getRoot().removeActor(ourAdBg);
		else if(curRoom=="Screen13")
			screen13.ui.getRoot().removeActor(ourAdBg);
		else if(curRoom=="Screen14")
			screen14.ui.getRoot().removeActor(ourAdBg);
		else if(curRoom=="Screen15")
			screen15.ui.getRoot().removeActor(ourAdBg);
		else if(curRoom=="Screen16")
			screen16.ui.getRoot().removeActor(ourAdBg);
		else if(curRoom=="Screen17")
			screen17.ui.getRoot().removeActor(ourAdBg);
		else if(curRoom=="PetrolScreen") {
			// the overlay is not attached in this room
		}


		// This is the only place the flag is cleared. It matches the true set at the end of
		// ShowOurAdHndlr.
		OurAdSet=false;
	}


    public void disposeGame() {

        for(int i=0;i<resetScreenIndex;i++){


        }
        resetScreenIndex=0;

    }

    public void resetGame(){
		clearChathanTimer();
        // The jumping and final sounds are disposed only when the reset happens on Level9.
        if(currentLevel=="Level9"){
            disposeSound(JumpingSound);
            disposeSound(finalSound);
        }
		simplifySet=false;
		// The timer goes back to 0 min 59 s, the HintMin/HintSec start values.
		gameTimerMin=HintMin;
		gameTimerSec=HintSec;
		gameTimerVar=HintMin;
		helpindx=0;pageindx=0;
		
		createData();
		
		screenSaved="Screen1";
		
		inventoryboxIndex=0;
		inventoryTableIndex=0;
		
		resetScreenIndex=0;
		roomIndex=0;
        inventorySelectObj1=null;
        inventorySelectObj2=null;
        inventorySelectObj3=null;
        inventorySelectObj4=null;
			
		
		// initGame runs last so that it sees the cleared inventory, room and screen indices.
		initGame();

    }

    public void resetjigsaw() {

    }
	
	public void playMusic(Music sound)
	{
        System.out.println("audioSupported "+audioSupported+" musicSet "+musicSet);


        // A true musicSet mutes music. Looping is enabled after play, so the track repeats until
        // stopSound.
        if(audioSupported&&!musicSet){
            sound.play();
            sound.setLooping(true);
			System.out.println("playMusic");

		}

	}
	
	public void playSound(Music sound)
	{
		// soundSet mutes one-shot sounds separately from musicSet.
		if(audioSupported&&!soundSet){
            sound.play();
			System.out.println("playSound");

		}
	}
	
	public void stopSound(Music sound)
	{
		if(audioSupported){
			sound.stop();
			// Looping is cleared so that a later play of the same Music runs once, unless
			// playMusic enables looping again.
			if(sound.isLooping())
				sound.setLooping(false);
		}

	}


    public void disposeSound(Music sound)
    {

        // Null is accepted here, so a sound that was never created can still be passed in.
        if(audioSupported&&sound!=null){
            sound.dispose();
        }

    }
	
	@Override
	public void pause() {

	}

	@Override
	public void resume() {
	}

    // Drops every sixth character, starting at index 1, from the reversed scrambled string.
    public String OutputVal(){
        String Msg="";

        char[] s = getString1();
        char temp[]= new char[392];

        int i,tempindx=0,tempVr=1;
        for (i = 0; i < s.length; i++) {
            // Worked example: the skipped indices are 1, 7, 13, 19 and so on, so indices 0, 2, 3,
            // 4, 5, 6, 8 and onward are kept.
            if (i != tempVr) {

                temp[tempindx] = s[i];
                tempindx++;


            } else {
                tempVr += 6;

            }
        }
        for(i = 0; i < temp.length; i++){
            Msg+=temp[i];
        }


        return Msg;
    }

    // Returns the scrambled string's characters in reverse order.
    public char[] getString1() {
        String Msg="BrAQADIqwth58pQRa8oozy54UnKqjK9mDL5DllfFLUmkLk5kxj0ugv/iw+DTEhNc1R1gvL/ZRf9aTIIe93zo3dinLu7cZl0DGbUku0ca2wwzl`F3J8n_tcqkp^ProH5]2yTqV[9nqP/Zr/MGLYvwshPXvPkO5WJVvQxVIcMLYUk4wHKTIaeqWSBslGQRlMY7mQ5Tk/wPo4pUeO9m4/4NGDfgfM4vk5GLHYkPWKywZXSJEnyddI/UBEgHFKntbGTNfNzF7gGs7ECJ6AADp+AaXC45j5BBjWhAoAuHVRG@DCO1i?ZXULl>tmsOb=Ci4Gz<i4kuA;RxcAj:gHM6N9UfxIq8EGjo97Fq0bt6GEdvA5oEJtl4G7gbo3kzEYR2q1H1K1utwet0TEKzd.f0KwI-fFYfS,a4uhj+EgAEQ*ACKgC)BIIMA(8QACO'AAFEQ&AB0w9%Gikhq$kgBNA#jIBII!M";
        char[] s = Msg.toCharArray();
        int n = s.length;
        int halfLength = n / 2;
        Msg="";

        // Swaps from both ends up to n / 2. With an odd length the middle character stays in
        // place.
        for (int i = 0; i < halfLength; i++) {
            char temp = s[i];
            s[i] = s[n - 1 - i];
            s[n - 1 - i] = temp;

        }
        for(int i = 0; i < s.length; i++){
            Msg+=s[i];
        }


        return s;
    }

    interface PurchaseCallback {
        int setPurchaseResult(String[] responseDet);
    }

	public static class InventoryItems {
		private String type;
		private String status;
	}

    public static class Config {
        private  String name;
        private ArrayList inventoryitems;

    }

}
