/*
 * Loads the game's images through one static libGDX AssetManager and hands them out, taking them
 * from one of four density folders under images/. load records the density, sets the assumed
 * screen size and queues the shared assets. Once the caller has let the manager finish loading,
 * SaveDefaultAssets copies each loaded texture or atlas into a public static field. Each level
 * repeats these two steps with loadAssets and SaveAssets, keyed by a level name. convertWidth and
 * convertHeight scale coordinates from the 480x320 layout to the chosen density, and dispose
 * releases what the manager holds.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * All members are static, so every screen shares one manager and one set of asset fields; nothing
 * is kept per instance.
 */
public class AssetsHelper {

	/**
	 * These constants name both the density branches and the folder under images/.
	 * fixAssetResolutions, convertWidth and convertHeight compare usesDpi against them with ==,
	 * which works only because Java interns equal string literals into one instance.
	 */
	static final String usesLdpi = "ldpi";
	static final String usesMdpi = "mdpi";
	static final String usesHdpi = "hdpi";
	static final String usesXdpi = "xdpi";
	
	/**
	 * Holds the density chosen by fixAssetResolutions and forms the folder segment of every asset
	 * path, so a texture must be fetched while usesDpi still has the value it was queued under. It
	 * must hold one of the four constants, not an equal string, for the convert methods to match.
	 */
	static String usesDpi;
	
	
	/**
	 * Created by loadDefaultAssets and null until load runs. Every queue, fetch and dispose call
	 * goes through it, so load must come first.
	 */
	public static AssetManager manager;
	
	//Common Assets
	public static Texture HospitahomepageTexture,bgTexture,MusicOnTexture,MusicOffTexture,PlayAgainTexture,RateUsTexture,PlayTexture,ContinueTexture,SoundOnTexture,SoundOffTexture,ReloadTexture,CloseBtnTexture,ExitGameTexture,ExitTextTexture,ExitMenuTexture,YesTexture,NoTexture,closeBtnTexture,SemiTransTexture,ReplayConfirmTexture,transTexture;
	/**
	 * Screen size assumed for the current density: 320x240 for ldpi, 480x320 for mdpi, 800x480 for
	 * hdpi and 960x640 for xdpi.
	 */
	public static int assumedWidth , assumedHeight;
	
	//Inventory Assets 
	public static Texture inventoryicnTexture;
	/**
	 * Atlases are filled from .pack files by SaveDefaultAssets; the manager loads the page images
	 * each pack refers to along with it.
	 */
	public static TextureAtlas inventory;
	public static TextureAtlas Book;
	public static TextureAtlas Hints;
	public static TextureAtlas ads;
	
	public static Texture usebox1Texture,usebox2Texture;
	
	public static Texture arrow1Texture,arrow2Texture,arrow3Texture,arrow4Texture;

	// Level Specific Assets
	public static Texture Scene1Texture,EscapeRoomTexture,ThanksPurchasePlay,Feedback1Texture;
	/**
	 * Level atlases and textures stay null until SaveAssets runs for a level that queued them.
	 * Some, such as scene1 and scene4, are filled by more than one level.
	 */
	public static TextureAtlas scene1;
	public static Texture clockBgTexture,FeedbackTexture;
	public static TextureAtlas scene2;
	
	//Alpha Texture
	public static Texture AlfaTexture;
	
	public static Texture KitchenTexture,gasStoveTexture,Scene16Texture,Scene162Texture, Game2BgTexture,Mask,Mask1;
	public static TextureAtlas scene3,scene4,scene5,scene6,scene7,scene9,scene10,scene11,scene12,scene13;
	//Popup Assets
	public static Texture PopupTexture;
	
	// KEY PUZZLE Game
	public static Texture BookTexture;
	public static Texture BookBgTexture,clockZoomTexture,Scene03Texture;
	public static Texture patternTexture;
	
	public static Texture scene2BgTexture,Scene2Texture,Scene3Texture,Scene4Texture;
	public static Texture chimneyBgTexture,scene6BgTexture,scene61BgTexture,KeyJigsaw35WOKey,KeyJigsaw36WOKey;
	public static Texture key,patternGameBG,scene5BgTexture,CurrencyGameBgTexture,BasementTexture,ArrowRightTexture,RateUs_01Texture,RateUs_02Texture;
	public static Texture B0001Texture,Game1Texture,IntroBgTexture,IntroTextTexture,RopeSmallTexture,bowlTexture,joinBox1Texture,joinBox2Texture;
	//Music
	public static Music bgSound;
	
	public static Texture bedroom1BgTexture,bedroom2BgTexture,CaveWayTexture,ArrowDown,ArrowUp,Graviyard1Texture,Graviyard2Texture,Graviyard4Texture,Graviyard3Texture,WallTexture,bedroom1WallTexture,Play1Texture;

	
	
	
	public static Texture puzzlePieceBig1,puzzlePieceBig10,puzzlePieceBig11,puzzlePieceBig12,puzzlePieceBig2,puzzlePieceBig3,puzzlePieceBig4,puzzlePieceBig5,puzzlePieceBig6,puzzlePieceBig7,puzzlePieceBig8,puzzlePieceBig9;
	public static Texture puzzlePanelPiece1,puzzlePanelPiece10,puzzlePanelPiece11, puzzlePanelPiece12,puzzlePanelPiece2,puzzlePanelPiece3,puzzlePanelPiece4,puzzlePanelPiece5,puzzlePanelPiece6,puzzlePanelPiece7,puzzlePanelPiece8,puzzlePanelPiece9,pieceAlpha;
	public static Texture ourAdTexture,ThanksPurchasePopup;
	
	public static Texture AtticBgTexture,AtticBg1Texture,StepsTexture,MainDoorKeyOffTexture;
	
	public static Texture Effect1Texture,Effect2Texture,Effect3Texture,Effect4Texture,Effect5Texture,Effect6Texture,Effect7Texture,Effect8Texture;
	public static Texture V1Texture,V3Texture,V5Texture;
	

	public static Texture GreatEscapeTexture,AndYouKnowWhatTexture,YouAreTexture,ToBeContTexture,Escape0001Texture,Escape0002Texture,Escape0003Texture
	,Escape0004Texture,Closebtn,TimeUpPopUp,KeyGamePopUp ,KeyGameReplayBtn,KeyGameTimerBox , KeyGameCloseBtn ,g00001Texture,
	g00002Texture,g00003Texture,g00004Texture,g00005Texture,g00006Texture,g00007Texture,g00008Texture,g00009Texture,g00010Texture,g00011Texture,
	g00012Texture,g00013Texture,g00014Texture, g00015Texture,g00016Texture,g00017Texture,g00018Texture,g00019Texture,g00020Texture,
	g0001Texture,g0002Texture,g0003Texture,g0004Texture,g0005Texture,g0006Texture,g0007Texture,g0008Texture,g0009Texture,g0010Texture,g0011Texture,
	g0012Texture,g0013Texture,g0014Texture,g0015Texture,g0016Texture,g0017Texture,g0018Texture,g0019Texture,g0020Texture,
	Page_02Texture, Page_04Texture,Page_06Texture,Page_08Texture,Page_10Texture,Page_12Texture,Page_14Texture,Page_16Texture,Page_18Texture,Blankpage_LeftTexture, Blankpage_RightTexture,TitleTexture
	

;
	
	
	
	
	/**
	 * The class is used only through its static members; an instance carries no state.
	 */
	public AssetsHelper() {
		
	}
	
	/**
	 * Entry point. It must run before any other method here, because it creates the manager that
	 * they all use.
	 */
	public static void load(String usesdpi){
		
		// This is a starting value only; fixAssetResolutions overwrites both sizes in each of its
		// branches, directly or through loadDefaults.
		assumedWidth = 480;
		assumedHeight = 320;
		
		// usesDpi has to be set before loadDefaultAssets runs, because each queued path is built
		// from it.
		fixAssetResolutions(usesdpi);
		
		
		loadDefaultAssets();
		
	}
	
	

	/**
	 * Disposing the manager frees every texture and atlas it loaded, so the static fields above
	 * then refer to disposed objects and must not be drawn. A new load call is needed to get a
	 * working manager again.
	 */
	public static void dispose(){
		manager.dispose();
		
	}
	
	
	
	
	
	
	
	
	
	/**
	 * Each call replaces the manager with a fresh one. AssetManager.load only queues a request; no
	 * file is read until the caller drives the manager with update or finishLoading.
	 */
	private static void loadDefaultAssets(){
		
		manager=new AssetManager();

		//Loading Common Assets
		//Loading AD Image
		manager.load("images/" + usesDpi + "/Ad/GamesPanelBg.png", Texture.class); 
		manager.load("images/" + usesDpi + "/Ad/GamesPanelBg.png",Texture.class);
		
		//Thanks for Purchase
		manager.load("images/" + usesDpi + "/ThanksPurchasePopup.png", Texture.class); 
		manager.load("images/" + usesDpi + "/ThanksPurchasePlay.png", Texture.class); 
		//Rate Us
		manager.load("images/" + usesDpi + "/RateUs_01.png", Texture.class); 
		manager.load("images/" + usesDpi + "/RateUs_02.png", Texture.class); 
		
		//Feedback
		manager.load("images/" + usesDpi + "/Feedback.png", Texture.class); 
		manager.load("images/" + usesDpi + "/FeedbackLater.png", Texture.class);
		
		//Loading Assets of ReplayConfirm
		
		manager.load("images/" + usesDpi + "/ReplayConfirm.png", Texture.class);
		//Load Assets of CaveWay
		manager.load("images/" + usesDpi + "/CaveWay.png", Texture.class); 
		manager.load("images/" + usesDpi + "/ArrowRight.png", Texture.class); 
			
		//Ading to Asset Manager
		manager.load("images/" + usesDpi + "/TitlePage.jpg",Texture.class);
		manager.load("images/" + usesDpi + "/MusicOff.png", Texture.class);
		manager.load("images/" + usesDpi + "/MusicOn.png", Texture.class);
		manager.load("images/" + usesDpi + "/PlayAgain.png", Texture.class);
		manager.load("images/" + usesDpi + "/RateUs.png", Texture.class);
		manager.load("images/" + usesDpi + "/Play.png", Texture.class);
		manager.load("images/" + usesDpi + "/Play1.png", Texture.class);
		manager.load("images/" + usesDpi + "/Continue.png", Texture.class);
		manager.load("images/" + usesDpi + "/SoundOff.png", Texture.class);
		manager.load("images/" + usesDpi + "/SoundOn.png", Texture.class);
		manager.load("images/" + usesDpi + "/CloseBtn.png", Texture.class);
		manager.load("images/" + usesDpi + "/ExitGame.png", Texture.class);
		manager.load("images/" + usesDpi + "/ExitText.png", Texture.class);
		manager.load("images/" + usesDpi + "/ExitMenu.png", Texture.class);
		manager.load("images/" + usesDpi + "/No.png", Texture.class);
		manager.load("images/" + usesDpi + "/Replay.png", Texture.class);
		manager.load("images/" + usesDpi + "/Yes.png", Texture.class);

		//semi transparent 
		manager.load("images/" + usesDpi + "/SemiTransprent.png", Texture.class);
		manager.load("images/" + usesDpi + "/trans.png", Texture.class);

		//Inventory Assets
				manager.load("images/" + usesDpi + "/Inventory/inventory.pack", TextureAtlas.class);

		// Ad Assets 
				manager.load("images/" + usesDpi + "/Ad/ads.pack", TextureAtlas.class); 
				//Book Assets
				manager.load("images/" + usesDpi + "/Book/Book.pack", TextureAtlas.class); 
				//Hints Assets
				manager.load("images/" + usesDpi + "/Hints/Hints.pack", TextureAtlas.class); 

				// The blank pages, the even-numbered pages and the title make up the Book folder's
				// loose images, in addition to Book.pack.
				manager.load("images/" + usesDpi + "/Book/Blankpage_Left.jpg", Texture.class);
				manager.load("images/" + usesDpi + "/Book/Blankpage_Right.jpg", Texture.class);
				
				manager.load("images/" + usesDpi + "/Book/Page_02.jpg", Texture.class);
				manager.load("images/" + usesDpi + "/Book/Page_04.jpg", Texture.class);
				manager.load("images/" + usesDpi + "/Book/Page_06.jpg", Texture.class);
				manager.load("images/" + usesDpi + "/Book/Page_08.jpg", Texture.class);
				manager.load("images/" + usesDpi + "/Book/Page_10.jpg", Texture.class);
				manager.load("images/" + usesDpi + "/Book/Page_12.jpg", Texture.class);
				manager.load("images/" + usesDpi + "/Book/Page_14.jpg", Texture.class);
				manager.load("images/" + usesDpi + "/Book/Page_16.jpg", Texture.class);
				manager.load("images/" + usesDpi + "/Book/Page_18.jpg", Texture.class);
				
				manager.load("images/" + usesDpi + "/Book/Title.jpg", Texture.class);
				
		// This is printed once the requests are queued, before any asset has actually finished
		// loading.
		System.out.println("Load Complete");
		
	}
	
	/**
	 * Precondition: every path queued by loadDefaultAssets has finished loading. AssetManager.get
	 * throws for a path that is not loaded yet, so calling this too early fails on the first
	 * fetch. Each field receives the asset stored under the same path string that was queued.
	 */
	public static void SaveDefaultAssets(){
		
		//Save AD Image
		ourAdTexture = manager.get("images/" + usesDpi + "/Ad/GamesPanelBg.png",Texture.class);
		
		//Save Thanks Popup and Button
		ThanksPurchasePopup = manager.get("images/" + usesDpi + "/ThanksPurchasePopup.png",Texture.class);
		ThanksPurchasePlay = manager.get("images/" + usesDpi + "/ThanksPurchasePlay.png",Texture.class);
		
		//Save Rate Us
		RateUs_01Texture = manager.get("images/" + usesDpi + "/RateUs_01.png",Texture.class);
		RateUs_02Texture = manager.get("images/" + usesDpi + "/RateUs_02.png",Texture.class);
		
		//Save Feedback and ReplayConfirm
		FeedbackTexture = manager.get("images/" + usesDpi + "/Feedback.png",Texture.class);
		Feedback1Texture = manager.get("images/" + usesDpi + "/FeedbackLater.png",Texture.class);
		ReplayConfirmTexture = manager.get("images/" + usesDpi + "/ReplayConfirm.png",Texture.class);
		
		//CaveWay
		CaveWayTexture  = manager.get("images/" + usesDpi + "/CaveWay.png",Texture.class);
		ArrowRightTexture = manager.get("images/" + usesDpi + "/ArrowRight.png",Texture.class);
		
		
		//Save As Texture
		SemiTransTexture = manager.get("images/" + usesDpi + "/SemiTransprent.png",Texture.class);
				
		
		// The title page is kept in HospitahomepageTexture, and Replay.png further down goes into
		// ReloadTexture; the field names differ from the file names.
		HospitahomepageTexture = manager.get("images/" + usesDpi + "/TitlePage.jpg",Texture.class);
		MusicOffTexture = manager.get("images/" + usesDpi + "/MusicOff.png",Texture.class);
		MusicOnTexture = manager.get("images/" + usesDpi + "/MusicOn.png",Texture.class);
		PlayAgainTexture = manager.get("images/" + usesDpi + "/PlayAgain.png",Texture.class);
		RateUsTexture = manager.get("images/" + usesDpi + "/RateUs.png",Texture.class);
		PlayTexture = manager.get("images/" + usesDpi + "/Play.png",Texture.class);
		Play1Texture = manager.get("images/" + usesDpi + "/Play1.png",Texture.class);
		ContinueTexture = manager.get("images/" + usesDpi + "/Continue.png",Texture.class);
		SoundOffTexture = manager.get("images/" + usesDpi + "/SoundOff.png",Texture.class);
		SoundOnTexture = manager.get("images/" + usesDpi + "/SoundOn.png",Texture.class);
		CloseBtnTexture = manager.get("images/" + usesDpi + "/CloseBtn.png",Texture.class);
		ExitGameTexture = manager.get("images/" + usesDpi + "/ExitGame.png",Texture.class);
		ExitTextTexture = manager.get("images/" + usesDpi + "/ExitText.png",Texture.class);
		ExitMenuTexture = manager.get("images/" + usesDpi + "/ExitMenu.png",Texture.class);
		NoTexture = manager.get("images/" + usesDpi + "/No.png",Texture.class);
		ReloadTexture = manager.get("images/" + usesDpi + "/Replay.png",Texture.class);
		YesTexture = manager.get("images/" + usesDpi + "/Yes.png",Texture.class);
		
		//Save Inventory Assets
		inventory = manager.get("images/" + usesDpi + "/Inventory/inventory.pack",TextureAtlas.class);
		
		//Save Ad Assets
		ads = manager.get("images/" + usesDpi + "/Ad/ads.pack",TextureAtlas.class);
		
		//Save Book Assets 
				Book = manager.get("images/" + usesDpi + "/Book/Book.pack",TextureAtlas.class);
				Hints = manager.get("images/" + usesDpi + "/Hints/Hints.pack",TextureAtlas.class);
				
				Blankpage_LeftTexture  = manager.get("images/" + usesDpi + "/Book/Blankpage_Left.jpg",Texture.class);
				Blankpage_RightTexture = manager.get("images/" + usesDpi + "/Book/Blankpage_Right.jpg",Texture.class);
				
				
				Page_02Texture = manager.get("images/" + usesDpi + "/Book/Page_02.jpg",Texture.class);
				Page_04Texture = manager.get("images/" + usesDpi + "/Book/Page_04.jpg",Texture.class);
				Page_06Texture = manager.get("images/" + usesDpi + "/Book/Page_06.jpg",Texture.class);
				Page_08Texture = manager.get("images/" + usesDpi + "/Book/Page_08.jpg",Texture.class);
				Page_10Texture = manager.get("images/" + usesDpi + "/Book/Page_10.jpg",Texture.class);
				Page_12Texture = manager.get("images/" + usesDpi + "/Book/Page_12.jpg",Texture.class);
				Page_14Texture = manager.get("images/" + usesDpi + "/Book/Page_14.jpg",Texture.class);
				Page_16Texture = manager.get("images/" + usesDpi + "/Book/Page_16.jpg",Texture.class);
				Page_18Texture = manager.get("images/" + usesDpi + "/Book/Page_18.jpg",Texture.class);
				
				TitleTexture = manager.get("images/" + usesDpi + "/Book/Title.jpg",Texture.class);
		
				//semi transparent
				transTexture = manager.get("images/" + usesDpi + "/trans.png",Texture.class);
		
	}
	// Queue the assets of a single level
	
	public static void loadAssets(String levelStng){
		
		
			
		// Queues the files of one level without loading them. The level name is compared by
		// reference, like the density constants, so the argument must be the literal itself (for
		// example "Level1"). A string built at runtime matches no branch and queues nothing. The
		// branches are separate ifs, but since the names differ, at most one runs.
		if(levelStng == "Level1"){
			
			manager.load("images/" + usesDpi + "/Scene1/Scene1.jpg", Texture.class);
			manager.load("images/" + usesDpi + "/Scene1/Scene1.pack", TextureAtlas.class);
			
			// Scene3.pack is queued here and again for Level3. The manager keys assets by path, so
			// both levels get the same atlas object.
			manager.load("images/" + usesDpi + "/Scene3/Scene3.pack", TextureAtlas.class);
			manager.load("images/" + usesDpi + "/Scene3/01.jpg", Texture.class);
			manager.load("images/" + usesDpi + "/Scene3/02.jpg", Texture.class);
			
		}
		if(levelStng == "Level2" ){
			
			manager.load("images/" + usesDpi + "/Scene2/Scene2.pack", TextureAtlas.class);
			
			manager.load("images/" + usesDpi + "/Scene2/Book.jpg", Texture.class);
			manager.load("images/" + usesDpi + "/Scene2/Scene02.jpg", Texture.class);
			manager.load("images/" + usesDpi + "/Scene2/Scene03.jpg", Texture.class);
			manager.load("images/" + usesDpi + "/Scene2/02.jpg", Texture.class);
			manager.load("images/" + usesDpi + "/Scene2/03.jpg", Texture.class);
			manager.load("images/" + usesDpi + "/Scene2/04.jpg", Texture.class);
			manager.load("images/" + usesDpi + "/Scene2/10.jpg", Texture.class);
			
			
		}
		if(levelStng == "Level3"){
			
			// Level3 reuses the Scene1 and Scene3 atlases from Level1 and adds only the chimney
			// background 03.jpg.
			manager.load("images/" + usesDpi + "/Scene1/Scene1.pack", TextureAtlas.class);
			
			manager.load("images/" + usesDpi + "/Scene3/Scene3.pack", TextureAtlas.class);
			manager.load("images/" + usesDpi + "/Scene3/03.jpg", Texture.class);
			
		}
		if(levelStng == "Level4"){
			
			
			// Two bedroom backgrounds and 05.jpg come from the Scene3 folder even though this
			// level's atlas is Scene4.pack.
			manager.load("images/" + usesDpi + "/Scene3/Scene_04Bg.jpg", Texture.class);
			manager.load("images/" + usesDpi + "/Scene3/Scene_05Bg.jpg", Texture.class);
			manager.load("images/" + usesDpi + "/Scene3/05.jpg", Texture.class);
			manager.load("images/" + usesDpi + "/Scene4/Scene4.pack", TextureAtlas.class);
			
			//Alfa Image
			manager.load("images/" + usesDpi + "/Scene12/Alfa.png", Texture.class);
			
			manager.load("images/" + usesDpi + "/Scene12/scene12.pack", TextureAtlas.class);
			
		}
		if(levelStng == "Level5" ){
			
			
			manager.load("images/" + usesDpi + "/Scene1/Scene07.jpg", Texture.class);
			manager.load("images/" + usesDpi + "/Scene1/Scene08.jpg", Texture.class);
			
			manager.load("images/" + usesDpi + "/Scene1/Scene1.pack", TextureAtlas.class);
			
			manager.load("images/" + usesDpi + "/Scene9/scene9.pack", TextureAtlas.class);

			// The same Basement.jpg is queued again for Level6, and both levels fetch it into
			// BasementTexture.
			manager.load("images/" + usesDpi + "/Scene11/Basement.jpg", Texture.class);//BasementTexture
			
			
		}
		
		if(levelStng == "Level6" ){
			
			manager.load("images/" + usesDpi + "/Scene1/Scene1.pack", TextureAtlas.class);
			
			manager.load("images/" + usesDpi + "/Scene6/01.jpg", Texture.class);
			manager.load("images/" + usesDpi + "/Scene6/02.jpg", Texture.class);
			
			manager.load("images/" + usesDpi + "/Scene11/scene11.pack", TextureAtlas.class);
			
			manager.load("images/" + usesDpi + "/Scene11/Basement.jpg", Texture.class);//BasementTexture
			
			manager.load("images/" + usesDpi + "/Scene6/Scene6.pack", TextureAtlas.class);
			
			manager.load("images/" + usesDpi + "/Scene10/scene10.pack", TextureAtlas.class);
			
			manager.load("images/" + usesDpi + "/Scene10/Game2Bg.jpg", Texture.class);
			
			
		}
		
		if(levelStng == "Level7"){
			
			manager.load("images/" + usesDpi + "/Scene5/Scene5.pack", TextureAtlas.class);
			
			manager.load("images/" + usesDpi + "/Scene5/01.jpg", Texture.class);
			
			manager.load("images/" + usesDpi + "/Scene5/CurrencyGameBg.jpg", Texture.class);
			
			
			//Steps
			manager.load("images/" + usesDpi + "/Scene13/scene13.pack", TextureAtlas.class);
			
			manager.load("images/" + usesDpi + "/Scene13/Steps.jpg", Texture.class);
			
			//Alfa Image
			manager.load("images/" + usesDpi + "/Scene12/Alfa.png", Texture.class);
			
		}
		
		if(levelStng == "Level8"){
			
			
			manager.load("images/" + usesDpi + "/Scene6/Scene6.pack", TextureAtlas.class);
		
			
			manager.load("images/" + usesDpi + "/Scene6/601.jpg", Texture.class);
			manager.load("images/" + usesDpi + "/Scene6/602.jpg", Texture.class);
			
			
			// These are eight effect frames, fetched by SaveAssets into Effect1Texture through
			// Effect8Texture.
			manager.load("images/" + usesDpi + "/Scene6/Effect1.jpg", Texture.class);
			manager.load("images/" + usesDpi + "/Scene6/Effect2.jpg", Texture.class);
			manager.load("images/" + usesDpi + "/Scene6/Effect3.jpg", Texture.class);
			manager.load("images/" + usesDpi + "/Scene6/Effect4.jpg", Texture.class);
			manager.load("images/" + usesDpi + "/Scene6/Effect5.jpg", Texture.class);
			manager.load("images/" + usesDpi + "/Scene6/Effect6.jpg", Texture.class);
			manager.load("images/" + usesDpi + "/Scene6/Effect7.jpg", Texture.class);
			manager.load("images/" + usesDpi + "/Scene6/Effect8.jpg", Texture.class);
			
			manager.load("images/" + usesDpi + "/Scene6/Effect8.jpg", Texture.class);
			manager.load("images/" + usesDpi + "/Scene6/Effect8.jpg", Texture.class);
			
			// Only V1, V3 and V5 exist for this level, matching the three V fields.
			manager.load("images/" + usesDpi + "/Scene6/V1.jpg", Texture.class);
			manager.load("images/" + usesDpi + "/Scene6/V3.jpg", Texture.class);
			manager.load("images/" + usesDpi + "/Scene6/V5.jpg", Texture.class);
			
			
		}
		
		if(levelStng == "Level9" ){
			
			// These four text overlays end up in GreatEscapeTexture, AndYouKnowWhatTexture,
			// YouAreTexture and ToBeContTexture, in that order.
			manager.load("images/" + usesDpi + "/Scene9/GreatEscape.png", Texture.class);
			manager.load("images/" + usesDpi + "/Scene9/ItAlways.png", Texture.class);
			manager.load("images/" + usesDpi + "/Scene9/Until.png", Texture.class);
			manager.load("images/" + usesDpi + "/Scene9/ToBeCont.png", Texture.class);
			
			
			manager.load("images/" + usesDpi + "/Scene7/Scene7.pack", TextureAtlas.class);
			
			manager.load("images/" + usesDpi + "/Scene7/01.jpg", Texture.class);
			
			
			manager.load("images/" + usesDpi + "/Scene7/Graviyard1.jpg", Texture.class);

			
			
			manager.load("images/" + usesDpi + "/Scene7/Graviyard2.jpg", Texture.class);


			manager.load("images/" + usesDpi + "/Scene7/Graviyard3.jpg", Texture.class);


			manager.load("images/" + usesDpi + "/Scene7/Graviyard4.jpg", Texture.class);
			
			manager.load("images/" + usesDpi + "/Scene7/Wall.jpg", Texture.class);
			
			
			// Level9 also needs the Scene4 atlas and the Scene3 05.jpg wall that Level4 queues, so
			// it queues them itself rather than relying on Level4 having run.
			manager.load("images/" + usesDpi + "/Scene4/Scene4.pack", TextureAtlas.class);
			manager.load("images/" + usesDpi + "/Scene3/05.jpg", Texture.class);
		}

		
		
		
		
	}
	
	/**
	 * Copies one level's loaded assets into the static fields. Precondition: loadAssets was called
	 * with the same literal level name and the manager has finished loading, or get throws. Fields
	 * filled by earlier levels keep their values, because nothing here unloads them.
	 */
	public static void SaveAssets(String levelStng){
		
		if(levelStng == "Level1"){
		
			
			// scene1 is reassigned by Level3, Level5 and Level6 too; each time it is the same
			// atlas, since the path is the same.
			scene1 = manager.get("images/" + usesDpi + "/Scene1/Scene1.pack",TextureAtlas.class);
			Scene1Texture = manager.get("images/" + usesDpi + "/Scene1/Scene1.jpg", Texture.class);
			
			
			scene3 = manager.get("images/" + usesDpi + "/Scene3/Scene3.pack",TextureAtlas.class);
			KitchenTexture = manager.get("images/" + usesDpi + "/Scene3/01.jpg", Texture.class);
			gasStoveTexture = manager.get("images/" + usesDpi + "/Scene3/02.jpg", Texture.class);
			
			
			
		}
		if(levelStng == "Level2"){
			
			scene2 = manager.get("images/" + usesDpi + "/Scene2/Scene2.pack",TextureAtlas.class);
			
			BookTexture = manager.get("images/" + usesDpi + "/Scene2/Book.jpg",Texture.class);
			scene2BgTexture = manager.get("images/" + usesDpi + "/Scene2/Scene02.jpg",Texture.class);
			
			Scene03Texture = manager.get("images/" + usesDpi + "/Scene2/Scene03.jpg",Texture.class);
			BookBgTexture = manager.get("images/" + usesDpi + "/Scene2/02.jpg",Texture.class);
			clockBgTexture = manager.get("images/" + usesDpi + "/Scene2/03.jpg",Texture.class);
			clockZoomTexture = manager.get("images/" + usesDpi + "/Scene2/04.jpg",Texture.class);
			patternTexture = manager.get("images/" + usesDpi + "/Scene2/10.jpg",Texture.class);
			
		
		}
		if(levelStng == "Level3"){
			
			scene1 = manager.get("images/" + usesDpi + "/Scene1/Scene1.pack",TextureAtlas.class);
			
			scene3 = manager.get("images/" + usesDpi + "/Scene3/Scene3.pack",TextureAtlas.class);
			
			chimneyBgTexture = manager.get("images/" + usesDpi + "/Scene3/03.jpg",Texture.class);
			
			
		}
		if(levelStng == "Level4"){
			
			// bedroom1WallTexture is set again by Level9 from the same path.
			bedroom1BgTexture = manager.get("images/" + usesDpi + "/Scene3/Scene_04Bg.jpg",Texture.class);
			bedroom2BgTexture = manager.get("images/" + usesDpi + "/Scene3/Scene_05Bg.jpg",Texture.class);
			bedroom1WallTexture = manager.get("images/" + usesDpi + "/Scene3/05.jpg",Texture.class);
			scene4 = manager.get("images/" + usesDpi + "/Scene4/Scene4.pack",TextureAtlas.class);
			
			//Alfa Image
			AlfaTexture = manager.get("images/" + usesDpi + "/Scene12/Alfa.png", Texture.class);
			
			scene12 = manager.get("images/" + usesDpi + "/Scene12/scene12.pack",TextureAtlas.class);
			
		}
		if(levelStng == "Level5"){
			
			// Scene07.jpg and Scene08.jpg are stored in Scene16Texture and Scene162Texture; the
			// field names do not follow the file names.
			Scene16Texture = manager.get("images/" + usesDpi + "/Scene1/Scene07.jpg",Texture.class);
			Scene162Texture = manager.get("images/" + usesDpi + "/Scene1/Scene08.jpg",Texture.class);
			
			scene1 = manager.get("images/" + usesDpi + "/Scene1/Scene1.pack",TextureAtlas.class);
			
			scene9 = manager.get("images/" + usesDpi + "/Scene9/scene9.pack",TextureAtlas.class);
			
			BasementTexture = manager.get("images/" + usesDpi + "/Scene11/Basement.jpg",Texture.class);
		}
		if(levelStng == "Level6"){
			
			scene1 = manager.get("images/" + usesDpi + "/Scene1/Scene1.pack",TextureAtlas.class);
			
			scene6BgTexture = manager.get("images/" + usesDpi + "/Scene6/01.jpg",Texture.class);
			scene61BgTexture = manager.get("images/" + usesDpi + "/Scene6/02.jpg",Texture.class);
			
			
			scene11 = manager.get("images/" + usesDpi + "/Scene11/scene11.pack",TextureAtlas.class);
			// This overwrites BasementTexture with the same asset that Level5 stores, since both
			// use one path.
			BasementTexture = manager.get("images/" + usesDpi + "/Scene11/Basement.jpg",Texture.class);

			scene6 = manager.get("images/" + usesDpi + "/Scene6/Scene6.pack",TextureAtlas.class);
			
			scene10 = manager.get("images/" + usesDpi + "/Scene10/scene10.pack",TextureAtlas.class);
			Game2BgTexture = manager.get("images/" + usesDpi + "/Scene10/Game2Bg.jpg",Texture.class);
			
		}
		if(levelStng == "Level7"){
			
			scene5 = manager.get("images/" + usesDpi + "/Scene5/Scene5.pack",TextureAtlas.class);
			scene5BgTexture = manager.get("images/" + usesDpi + "/Scene5/01.jpg",Texture.class);
			
			CurrencyGameBgTexture = manager.get("images/" + usesDpi + "/Scene5/CurrencyGameBg.jpg",Texture.class);
			
			
			scene13 = manager.get("images/" + usesDpi + "/Scene13/scene13.pack",TextureAtlas.class);
			StepsTexture = manager.get("images/" + usesDpi + "/Scene13/Steps.jpg",Texture.class);
		
			//Alfa Image
			AlfaTexture = manager.get("images/" + usesDpi + "/Scene12/Alfa.png", Texture.class);
		
		}
		
		if(levelStng == "Level8"){
			
			scene6 = manager.get("images/" + usesDpi + "/Scene6/Scene6.pack",TextureAtlas.class);
			
			// 601.jpg and 602.jpg are the two attic backgrounds of this level.
			AtticBgTexture = manager.get("images/" + usesDpi + "/Scene6/601.jpg",Texture.class);
			AtticBg1Texture = manager.get("images/" + usesDpi + "/Scene6/602.jpg",Texture.class);
			
			Effect1Texture = manager.get("images/" + usesDpi + "/Scene6/Effect1.jpg",Texture.class);
			Effect2Texture = manager.get("images/" + usesDpi + "/Scene6/Effect2.jpg",Texture.class);
			Effect3Texture = manager.get("images/" + usesDpi + "/Scene6/Effect3.jpg",Texture.class);
			Effect4Texture = manager.get("images/" + usesDpi + "/Scene6/Effect4.jpg",Texture.class);
			Effect5Texture = manager.get("images/" + usesDpi + "/Scene6/Effect5.jpg",Texture.class);
			Effect6Texture = manager.get("images/" + usesDpi + "/Scene6/Effect6.jpg",Texture.class);
			Effect7Texture = manager.get("images/" + usesDpi + "/Scene6/Effect7.jpg",Texture.class);
			Effect8Texture = manager.get("images/" + usesDpi + "/Scene6/Effect8.jpg",Texture.class);
			
			V1Texture = manager.get("images/" + usesDpi + "/Scene6/V1.jpg",Texture.class);
			V3Texture = manager.get("images/" + usesDpi + "/Scene6/V3.jpg",Texture.class);
			V5Texture = manager.get("images/" + usesDpi + "/Scene6/V5.jpg",Texture.class);
			
			
		}
		
		if(levelStng == "Level9"){
			
			GreatEscapeTexture = manager.get("images/" + usesDpi + "/Scene9/GreatEscape.png",Texture.class);
			AndYouKnowWhatTexture = manager.get("images/" + usesDpi + "/Scene9/ItAlways.png",Texture.class);
			YouAreTexture = manager.get("images/" + usesDpi + "/Scene9/Until.png",Texture.class);
			ToBeContTexture = manager.get("images/" + usesDpi + "/Scene9/ToBeCont.png",Texture.class);
			
			scene7 = manager.get("images/" + usesDpi + "/Scene7/Scene7.pack",TextureAtlas.class);
			
			// EscapeRoomTexture comes from Scene7/01.jpg, not from a file with a matching name.
			EscapeRoomTexture = manager.get("images/" + usesDpi + "/Scene7/01.jpg",Texture.class);
			
			
			Graviyard1Texture = manager.get("images/" + usesDpi + "/Scene7/Graviyard1.jpg",Texture.class);
		
			
			Graviyard2Texture = manager.get("images/" + usesDpi + "/Scene7/Graviyard2.jpg",Texture.class);
		
			
			Graviyard3Texture = manager.get("images/" + usesDpi + "/Scene7/Graviyard3.jpg",Texture.class);
		
			
			Graviyard4Texture = manager.get("images/" + usesDpi + "/Scene7/Graviyard4.jpg",Texture.class);
		
			
			WallTexture = manager.get("images/" + usesDpi + "/Scene7/Wall.jpg",Texture.class);
		

			// These two assignments repeat what Level4 stores, so they still hold after Level9
			// even if Level4 never ran.
			scene4 = manager.get("images/" + usesDpi + "/Scene4/Scene4.pack",TextureAtlas.class);
			bedroom1WallTexture = manager.get("images/" + usesDpi + "/Scene3/05.jpg",Texture.class);
			
		}

		// Printed after the fields are assigned; at this point the level's assets are already
		// loaded, because get would have thrown otherwise.
		System.out.println("Load Complete 1");
		
		
	}
	
	
	/**
	 * Copies the argument into usesDpi first, so the reference comparisons below and every later
	 * path use it. Example: passing the usesHdpi constant gives 800x480 and paths under
	 * images/hdpi/.
	 */
	private static void fixAssetResolutions(String usesdpi) {
		usesDpi = usesdpi;

		if(usesDpi == usesLdpi){
			assumedWidth = 320;
			assumedHeight = 240;
		}else if(usesDpi == usesMdpi){
			assumedWidth = 480;
			assumedHeight = 320;
		}else if(usesDpi == usesHdpi){  
			assumedWidth = 800;
			assumedHeight = 480;
		}else if(usesDpi == usesXdpi){
			assumedWidth = 960;
			assumedHeight = 640;
		}else{
			
				// If the value matches none of the four constants, this falls back to mdpi.
				// loadDefaults resets usesDpi to the mdpi constant and 480x320, and queues the
				// default assets itself.
				loadDefaults();	
			}
		// Prints the density that was finally chosen, which after the fallback is mdpi rather than
		// the argument.
		System.out.println(usesDpi);
	}
	
	/**
	 * Scales an x value given in the 480-wide mdpi design space to the current density. For
	 * example, 240 becomes 160 at ldpi, 240 at mdpi, 400 at hdpi and 480 at xdpi. If usesDpi
	 * matches none of the four constants, the result is 0.
	 */
	public static float convertWidth(float value){
		float retValue = 0;
		if(usesDpi == usesLdpi){
			// value is a float, so value/480 is a float division and fractions survive. For
			// example, 100 becomes 100/480*320, about 66.67, at ldpi.
			retValue = ((value/480)*320);
		}else if(usesDpi == usesMdpi){
			retValue = value;
		}else if(usesDpi == usesHdpi){
			retValue = ((value/480)*800);
		}else if(usesDpi == usesXdpi){
			retValue = ((value/480)*960);
		}
		return retValue;
	}
	
	/**
	 * Scales a y value given in the 320-high mdpi design space. For example, 160 becomes 120 at
	 * ldpi, 160 at mdpi, 240 at hdpi and 320 at xdpi. If usesDpi matches no constant, the result is
	 * 0.
	 */
	public static float convertHeight(float value){	
		float retValue = 0;
		if(usesDpi == usesLdpi){
			// For example, 100 becomes 100/320*240, that is 75, at ldpi.
			retValue = ((value/320)*240);	
		}else if(usesDpi == usesMdpi){
			retValue = value;
		}else if(usesDpi == usesHdpi){
			retValue = ((value/320)*480);
		}else if(usesDpi == usesXdpi){
			retValue = ((value/320)*640);
		}
		return retValue;
	}
	
	/**
	 * Each call creates a new Sound that the AssetManager does not track, so dispose here does not
	 * free it; the caller owns it and must dispose it.
	 */
	public static Sound getSound(String sndName){
		// sndName is a file name relative to the internal sounds/ folder; for example, "a.ogg" is
		// read from sounds/a.ogg.
		return Gdx.audio.newSound(Gdx.files.internal("sounds/" + sndName));
	}
	
	/**
	 * Falls back to the mdpi layout and queues the default assets on a fresh manager, so asset
	 * paths then resolve under images/mdpi/.
	 */
	public static void loadDefaults(){
		assumedWidth  =  480;
		assumedHeight =  320;
		// Uses the constant rather than a new string, so later == checks against usesMdpi still
		// match.
		usesDpi = usesMdpi;
		loadDefaultAssets();	
	}
	
	
	
	
	
	
	
	
	
}
