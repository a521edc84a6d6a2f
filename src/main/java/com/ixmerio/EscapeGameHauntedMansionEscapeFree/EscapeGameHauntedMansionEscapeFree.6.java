package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class EscapeGameHauntedMansionEscapeFree extends Game{
	 
	public TextureRegion RopeTexture, FishBoneTexture, gasLighterTexture, Key1Texture, Key2Texture, 
		Key3Texture, CandleTexture, HammerTexture, CandleLightTexture;
	public Image RopeImage, FishBoneImage, gasLighterImage, Key1Image, Key2Image, Key3Image,
		Key4Image, CandleImage, HammerImage, Key6Image, Key7Image, Key8Image, CandleLightImage;
	
	private Texture SemiTransTexture;
	public Table BookGroup;
	public Image BookBgImage, RightArrowImage, LeftArrowImage;
	public Image RapperImage, TitleImage ;
	public TextureRegion RapperTexture;
	public Texture Blankpage_RightTexture, Blankpage_LeftTexture;
	public Image Blankpage_RightImage, Blankpage_LeftImage;
	
 
    public Image P01RImage, P02RImage, P03RImage, P04RImage, P05RImage, P06RImage, P07RImage;
    public TextureRegion P01RTexture, P02RTexture, P03RTexture, P04RTexture, P05RTexture, P06RTexture, P07RTexture;
    public Group pageFlipGroup;
    public Image[ ] pageFlipArray;
    
 // Book Key
  	public TextureRegion SkullKeyTexture;
  	public Image SkullKeyImage, BoneBoxKeyImage;
  	public Image BookKeyImage;
  	public TextureRegion BookKeyTexture;
  	public Music BookOpenSound;
  	
  	private Image PopupClose1Image;
  	public TextureRegion PopupCloseTexture;
  	
  	//Inventory
  	public Image DeerHornInventoryImage, RopeInventoryImage, NeedleInventoryImage, WheelBaseInventoryImage,
  		skullPotInventoryImage, WeaponInventoryImage, SkullHeadInventoryImage, DollInventoryImage,
  		HammerInventoryImage, BookInventoryImage, BookInventorySelectedImage;
  	public TextureRegion DeerHornInventoryTexture, RopeInventoryTexture, NeedleInventoryTexture, WheelBaseInventoryTexture,
  		skullPotInventoryTexture, WeaponInventoryTexture, SkullHeadInventoryTexture, DollInventoryTexture,
  		HammerInventoryTexture, BookInventoryTexture, BookInventorySelectedTexture;
	
	public Texture TitleTexture, Page02Texture, Page04Texture, Page06Texture, 
	Page10Texture, Page12Texture, Page14Texture, Page16Texture, Page18Texture, Page08Texture;
	
	public TextureRegion Page01Texture, Page03Texture, 
	Page05Texture, Page07Texture, Page09Texture, Page11Texture, Page13Texture, 
	Page15Texture,  Page17Texture , Page19Texture,
	Page20Texture, Page21Texture, Page22Texture, Page23Texture, 
	 Page24Texture, Page25Texture, Page26Texture, Page27Texture, Page28Texture;
	 
	 public Image Page01Image, Page02Image, Page03Image, Page04Image, Page05Image, Page06Image,
	 Page07Image, Page08Image, Page09Image, Page10Image, Page11Image, Page12Image, Page13Image, Page14Image,
	 Page15Image, Page16Image, Page17Image, Page18Image, Page19Image, Page20Image,
	 Page21Image, Page22Image, Page23Image, Page24Image, Page25Image, Page26Image, Page27Image, Page28Image;
	 
	 public Image[ ] bookPageArray;
	  
	/**
	 * Every region must be assigned before this runs. Several keys get separate Image actors over
	 * one shared region, because an actor can have only one parent.
	 */
	private void setObjects()
	{ 
		
		FishBoneImage = new Image(FishBoneTexture);
		Key1Image = new Image(Key1Texture);
		gasLighterImage = new Image( gasLighterTexture);
		RopeImage = new Image( RopeTexture);
		Key2Image = new Image(Key2Texture);
		Key3Image = new Image(Key3Texture);
		Key4Image = new Image(Key3Texture);
		CandleImage = new Image(CandleTexture);
		HammerImage = new Image(HammerTexture);
		Key6Image = new Image(Key1Texture);
		Key7Image = new Image(Key1Texture);
		Key8Image = new Image(Key2Texture);
		CandleLightImage = new Image(CandleLightTexture);
		
		//Inventory
		DeerHornInventoryImage = new Image (DeerHornInventoryTexture);
		RopeInventoryImage = new Image (RopeInventoryTexture);
		NeedleInventoryImage = new Image (NeedleInventoryTexture);
		WheelBaseInventoryImage = new Image (WheelBaseInventoryTexture);
		skullPotInventoryImage = new Image (skullPotInventoryTexture);
		SkullKeyImage = new Image(SkullKeyTexture);
		BoneBoxKeyImage = new Image(SkullKeyTexture);
		WeaponInventoryImage = new Image (WeaponInventoryTexture);
		SkullHeadInventoryImage = new Image (SkullHeadInventoryTexture);
		DollInventoryImage = new Image (DollInventoryTexture);
		HammerInventoryImage = new Image( HammerInventoryTexture);
		BookInventoryImage = new Image (BookInventoryTexture);
		BookInventorySelectedImage = new Image (BookInventorySelectedTexture);
	}
	
	public void createBook()
	{	
		BookGroup = new Table();
		 
		BookBgImage = new Image(SemiTransTexture); 
		// This covers the whole assumed screen behind the book. Taps that no later actor catches
		// land here and close the book.
		BookBgImage.setBounds (AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0),   AssetsHelper.assumedWidth, AssetsHelper.assumedHeight);
		BookGroup.addActor(BookBgImage);
		
		RapperImage = new Image(RapperTexture);
		RapperImage.setPosition(AssetsHelper.convertWidth(12), AssetsHelper.convertHeight(20));
		BookGroup.addActor(RapperImage); 
		
		TitleImage = new Image(TitleTexture);
		
		Page01Image = new Image(Page01Texture);
		Page02Image = new Image(Page02Texture);
		Page03Image = new Image(Page03Texture);
		Page04Image = new Image(Page04Texture);
		Page05Image = new Image(Page05Texture);
		Page06Image = new Image(Page06Texture);
		Page07Image = new Image(Page07Texture);
		Page08Image = new Image(Page08Texture);
		Page09Image = new Image(Page09Texture);
		Page10Image = new Image(Page10Texture);
		Page11Image = new Image(Page11Texture);
		Page12Image = new Image(Page12Texture);
		Page13Image = new Image(Page13Texture);
		Page14Image = new Image(Page14Texture);
		Page15Image = new Image(Page15Texture);
		Page16Image = new Image(Page16Texture);
		Page17Image = new Image(Page17Texture);
		Page18Image = new Image(Page18Texture);
		Page19Image = new Image(Page19Texture);
		Page20Image = new Image(Page20Texture);
		Page21Image = new Image(Page21Texture);
		Page22Image = new Image(Page22Texture);
		Page23Image = new Image(Page23Texture);
		Page24Image = new Image(Page24Texture);
		Page25Image = new Image(Page25Texture);
		Page26Image = new Image(Page26Texture);
		Page27Image = new Image(Page27Texture);
		Page28Image = new Image(Page28Texture);
		
		// Blank Pages
			Blankpage_LeftImage = new Image(Blankpage_LeftTexture);
			Blankpage_LeftImage.setPosition(AssetsHelper.convertWidth(15), AssetsHelper.convertHeight(20));
			BookGroup.addActor(Blankpage_LeftImage);
			
			Blankpage_RightImage = new Image(Blankpage_RightTexture);
			Blankpage_RightImage.setPosition(AssetsHelper.convertWidth(256), AssetsHelper.convertHeight(20));
			BookGroup.addActor(Blankpage_RightImage);
			
			Blankpage_LeftImage.setVisible(false);
			Blankpage_RightImage.setVisible(false);
		
		//Book group
		 bookPageArray = new Image[]{TitleImage, Page01Image, Page02Image, Page03Image, Page04Image, Page05Image, Page06Image,
				 Page07Image, Page08Image, Page09Image, Page10Image, Page11Image, Page12Image, Page13Image, Page14Image,
			Page15Image, Page16Image, Page17Image, Page18Image, Page19Image, Page20Image, Page21Image,
			Page22Image, Page23Image, Page24Image, Page25Image, Page26Image, Page27Image, Page28Image};
		 
		
		 // Slot 0 is the title and slots 1 to 28 are Page01 to Page28, so valid indexes run 0 to
		 // 28. Even slots sit on the right half and odd slots on the left. Each Image already has
		 // its region's size, which the centering uses: a page 180 wide in the left half lands at
		 // 22 + (200 - 180) / 2 = 32 (both in converted units).
		 for(int i=0;i<bookPageArray.length;i++)
		 {
			 if(i % 2==0)
			 {
				 // Even slots up to 18 are pinned at the right page's corner. Later even slots are
				 // centred in the right half, from 252 over a width of 200.
				 if(i<19)
				 bookPageArray[i].setPosition(AssetsHelper.convertWidth(256),AssetsHelper.convertHeight(20));
				 else
				 bookPageArray[i].setPosition(AssetsHelper.convertWidth(252)+(AssetsHelper.convertWidth(200)-bookPageArray[i].getWidth())/2,	(AssetsHelper.assumedHeight-bookPageArray[i].getHeight())/2);	 
			 }
				 else
				 bookPageArray[i].setPosition(AssetsHelper.convertWidth(22)+(AssetsHelper.convertWidth(200)-bookPageArray[i].getWidth())/2,
						 (AssetsHelper.assumedHeight-bookPageArray[i].getHeight())/2);					 
					BookGroup.addActor(bookPageArray[i]);
					// Only the title starts visible. The arrow handlers show and hide the rest.
					if(i>0)
					bookPageArray[i].setVisible(false);
		 }
				
		 pageFlipGroup = new Group();
		 pageFlipGroup.setPosition(AssetsHelper.convertWidth(244), AssetsHelper.convertHeight(0) );
		P01RImage = new Image(P01RTexture);
		P02RImage = new Image(P02RTexture);
		P03RImage = new Image(P03RTexture);
		P04RImage = new Image(P04RTexture);
		// The last three frames are shifted left from the group origin at 244, so they reach
		// across the left page.
		P05RImage = new Image(P05RTexture); P05RImage.setPosition(AssetsHelper.convertWidth(-66), AssetsHelper.convertHeight(0));
		P06RImage = new Image(P06RTexture); P06RImage.setPosition(AssetsHelper.convertWidth(-140), AssetsHelper.convertHeight(0));
		P07RImage = new Image(P07RTexture); P07RImage.setPosition(AssetsHelper.convertWidth(-220), AssetsHelper.convertHeight(0));
		
		 pageFlipArray = new Image[]{P01RImage, P02RImage, P03RImage, P04RImage, P05RImage, P06RImage, P07RImage};
		 
		 // All flip frames start hidden. The arrow handlers show one at a time.
		 for(int i=0;i<pageFlipArray.length;i++)
		 {			
			 pageFlipGroup.addActor(pageFlipArray[i]);	
			 pageFlipArray[i].setVisible(false);
		 
		 }
			 
		BookGroup.addActor(pageFlipGroup );
		
		// The arrows are untextured hit areas over the left page (20 to 220) and the right page
		// (248 to 458). They are added after the pages so they receive taps first.
		LeftArrowImage = new Image(transTexture);
		LeftArrowImage.setBounds(AssetsHelper.convertWidth(20), AssetsHelper.convertHeight(20), AssetsHelper.convertWidth(200), AssetsHelper.convertHeight(280));
		BookGroup.addActor(LeftArrowImage);
		
		RightArrowImage = new Image(transTexture);
		RightArrowImage.setBounds(AssetsHelper.convertWidth(248), AssetsHelper.convertHeight(20), AssetsHelper.convertWidth(210), AssetsHelper.convertHeight(280));
		BookGroup.addActor(RightArrowImage);

		//Book Key 
		if(CheckData("BookKey","")){
			BookKeyImage = new Image(BookKeyTexture); //Key
			BookKeyImage.setPosition(AssetsHelper.convertWidth(160), AssetsHelper.convertHeight(80));
			BookGroup.addActor(BookKeyImage);
			
			//Removes from book panel and adds it to screen
			BookKeyImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x,
						float y, int pointer, int button) {

					// The key leaves the book's table before joining the current stage, and is
					// then handed to screen2 as an icon.
					BookGroup.removeActor(BookKeyImage);
					getCurrentScreen().addActor(BookKeyImage);
					screen2.addBookKeyIcon(BookKeyImage);
					
					// Returning false leaves the touch unclaimed, so this listener gets no touchUp
					// or drag for it.
					return false;
				}
			});

			BookKeyPresent = true;
		}

		//Close Book
		PopupClose1Image = new Image(PopupCloseTexture); 
		PopupClose1Image.setPosition(AssetsHelper.convertWidth(432), AssetsHelper.convertHeight(270));
		// The close button lies inside the right arrow's area. It is added after it, so it takes
		// taps there.
		BookGroup.addActor(PopupClose1Image);
		
		// Page
		RightArrowImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				//hide current page
				if(pageindx<28)
				{
					bookPageArray[pageindx].setVisible(false);
					pageindx++;
					
					// This second check keeps pageindx + 1 at 28 or less. The press that brings
					// pageindx to 28 only hides a page, with no sound and no flip.
					if(pageindx<28)//move to next 
					{
						playSound(BookOpenSound);
						// From slot 18 on, the blank right page is shown.
						if(pageindx>17)
						Blankpage_RightImage.setVisible(true);
						
						bookPageArray[pageindx+1].setVisible(true);
						
						
						pageFlipGroup.setVisible(true);
						// A forward flip starts at frame 0 and a backward flip at frame 6, the
						// last frame.
						pageFlipArray[0].setVisible(true);
						pageflipindx=0;
						pageflipVr=0;
						
						pageflipDir = "Right";
						pageflipSet = true;
						// Both arrows stop taking touches so that a second tap cannot move
						// pageindx while this flip is set. Nothing in this listener turns them
						// back on.
						RightArrowImage.setTouchable(Touchable.disabled);
						LeftArrowImage.setTouchable(Touchable.disabled);
					}
				}
				return false;
			}
		});
		
		LeftArrowImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("Left pageindx"+pageindx);
				if(pageindx>0)//Remove showing
				{			
					bookPageArray[pageindx-1].setVisible(false);
					pageindx--;
					
					// At slot 0 the press only hides a page, with no flip.
					if(pageindx>0)//move to previous 
					{
						playSound(BookOpenSound);
						if(pageindx<18)
						Blankpage_RightImage.setVisible(false);
						if(pageindx<2)
						Blankpage_LeftImage.setVisible(false);
						
						// Only slots above 2 get an earlier page shown again here.
						if(pageindx>2)
						bookPageArray[pageindx-2].setVisible(true);
												
						pageFlipGroup.setVisible(true);
						pageFlipArray[6].setVisible(true);
						pageflipindx=6;						
						pageflipVr=0;
						pageflipDir = "Left";
						pageflipSet = true;
						RightArrowImage.setTouchable(Touchable.disabled);
						LeftArrowImage.setTouchable(Touchable.disabled);
					}
				}
				return false;
			}
		});
		
		//Remove book 
		BookBgImage.addListener(new InputListener() {			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) { 
				
				// Closing by the background and closing by the button do the same two steps in the
				// same order.
				selectInventory(BookInventoryImage, BookInventorySelectedImage , 1);
				hideBook(getCurrentScreen());
								 
				return false;
			}
		});
		
		//Remove book 
		PopupClose1Image.addListener(new InputListener() {			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) { 
				
				selectInventory(BookInventoryImage, BookInventorySelectedImage , 1);
				hideBook(getCurrentScreen());
								 
				return false;
			}
		});
	}
	
    
	private void CreateHint(){
		HintPanel = new Table();
  
		HintTransBgImage = new Image(SemiTransTexture); 
		HintTransBgImage.setBounds (AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0),   AssetsHelper.assumedWidth, AssetsHelper.assumedHeight);
		HintPanel.addActor(HintTransBgImage);

		//Help Bg
		HintBgImage  = new Image( HelpBgTexture  ); 	
		HintBgImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight( 230));
		HintPanel.addActor(HintBgImage); 
		
		Hint1Panel  = new Table();
		// The content table shares the background's origin so hint content lines up with it.
		Hint1Panel.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight( 230));
		HintPanel.addActor(Hint1Panel); 
		  
		HintTransBgImage.addListener ( new InputListener()
				{
			
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						playSound(buttonClickSound);					
						 		

							Stage scrn = getCurrentScreen(); 
							
							// The tap removes the whole hint panel, not just the background, from
							// the current stage's root.
							scrn.getRoot().removeActor(HintPanel);
						 
						
						 return false;
					}							
				});	
		}
	
	
	
	public void HintsBtnHndlr( ){
 
		Stage scrn = getCurrentScreen(); 
		scrn.addActor(HintPanel);
 		// The hints button group is raised after the panel is added, so it stays above the panel.
 		HintsBtnGroup.setZIndex(20);
 		HintsBtnGameImage.setVisible(true);
 		HintsBtnGlowImage.setVisible(false);
 		freeHintSet = false;
	}


	private void HintHndlr() { 
		 // Old content is cleared first so that repeated calls do not stack a second unlock image
		 // or timer text.
		 Hint1Panel.clear();
		 
		// Paid hints, or a current zoom named in DefaultHints, show the ad and then the list.
		// Anything else shows the unlock text and the timer.
		if(  ( PaidHint  )   ||  (  ( ZoomString != "" ) && ( DefaultHints.contains(ZoomString)   )  )    ){

 			  ShowFullScreenAdHndlr();
			  Hintslist();    
			}
		else{
			System.out.println(">>>>>>>>>> UnlockInTextImage");
			UnlockInTextImage = new Image(UnlockInTextTexture);
			UnlockInTextImage.setPosition(AssetsHelper.convertWidth(14), AssetsHelper.convertHeight(30));
			Hint1Panel.addActor(UnlockInTextImage);
			
			Hint1Panel.addActor(timerText);				 	
		}
	}
 
 
	
}
