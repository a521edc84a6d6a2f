package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Json;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class EscapeGameHauntedMansionEscapeFree extends Game
{
	private static Json 						json;
	private static Config                       data;

	Screen1                                     screen1;
	Screen2                                     screen2;
	Screen3                                     screen3;
	Screen4                                     screen4;
	Screen5                                     screen5;
	Screen6                                     screen6;
	Screen7                                     screen7;
	Screen8                                     screen8;
	Screen9                                     screen9;
	Screen10                                    screen10;
	Screen11                                    screen11;
	Screen12                                    screen12;
	Screen13                                    screen13;
	Screen14                                    screen14;
	Screen15                                    screen15;
	Screen16                                    screen16;
	Screen17                                    screen17;
	/**
	 * Each row pairs a screen (column 0) with its saved name "Screen1" to "Screen17" (column 1),
	 * so a saved name can be matched back to its screen.
	 */
	public Object[][]                           screenArray;
	public Screen                                currentScreen;

	HomeScreen                                  homeScreen;
	SettingsScreen                              settingsScreen;

	HelpScreen                                  helpScreen;
	private Skin                                skin;

	public String                               usesDpi;

	public boolean                              musicSet = false;
	public boolean                              soundSet = false;
	public boolean                              redwireSet = false;
	public boolean                              LampSet = false;
	public boolean                              firsTimePlay = true;
	private boolean                             firstHelp = false;
	public String                               currentLevel = "";
	private String                              screenSaved;

	public boolean                              freeHintSet = false;
	public Image                                HelpBtnImage,HintsBtnGameImage,HintsBtnGlowImage,MailHelpBtnImage,FreeChathansImage;
	public Group                                HintsBtnGroup;

	public TextureRegion                        HintsBtnTexture,HintsBtnGlowTexture,MailHelpBtnTexture,Help4Texture,UnlockInTextTexture;

	public Image[]                              CaveWayArray;
	public Image                                CaveWayImage;
	public Texture                              CaveWayTexture;

	public Actor[]                              inventoryObjArray, inventoryObj1Array;

	private Image[]                             HintArray = new Image[10];
	public Image                                WallHintImage,BookHintImage,ClockHintImage,
								                CreateFireHintImage,BoardHintImage,
								                ClimbHintImage,LadderHintImage,
								                CandlesHintImage,WeaponBloodHintImage,FrameHintImage,PatternHintImage,
								                PaintingHintImage,ClickHintImage,DollWeaponHintImage,UnlockInTextImage;
	public TextureRegion                        WallHintTexture,BookHintTexture, ClockHintTexture,BoardHintTexture,
								                CandlesHintTexture,WeaponBloodHintTexture,FrameHintTexture,PatternHintTexture,
								                PaintingHintTexture,ClickHintTexture,ClimbHintTexture,LadderHintTexture,DollWeaponHintTexture;
	public Music                                buttonClickSound;
	public String                               DefaultHints = "", ZoomString = "";

	// ***** Hint Timer ***** //
	private int                                 HintMin = 0, HintSec = 59;
	/**
	 * The hint countdown starts from HintMin:HintSec and grows by one minute per finished cycle
	 * through gameTimerVar.
	 */
	private int                                 gameTimerMin = HintMin, gameTimerSec = HintSec, gameTimerVar = 0;
	private boolean                             timerRunning = false;
	private int                                 totTime;
	private Label                               timerText;
	private Timer                               hintTimer,chathanTimer;
	public boolean                              PaidHint = false;

	// ***** Chathan Timer ***** //
	private int                                 ChathanMin = 4, ChathanSec = 59;
	private int                                 gameTimerMinC = ChathanMin, gameTimerSecC = ChathanSec;
	private boolean                             timerRunningC = false;
	private int                                 totTimeC;
	private Label                               timerTextC;
	public boolean                              ChathanTimerSet = false;

	public int                                  chathanCount = 0, chathanBuy1 = 0, chathanBuy2 = 0;

	private Timer                               freeChathanTimer;

	/**
	 * Shape of inventory.json: a name and a list of type/status entries. libGDX Json fills the
	 * private fields by reflection.
	 */
	public static class Config {
		private String name;
		private ArrayList inventoryitems;
	}

	public static class InventoryItems {
		private String type;
		private String status;
	}

	private void initGame()
	{


		redwireSet = false; LampSet = false;

		setInventory();
		setObjects();
		CreateInitAd();

		int i;


		// All 18 images share the one CaveWayTexture.
		CaveWayArray = new Image[18];

		for (i = 0; i < CaveWayArray.length; i++)
		{

			CaveWayImage = new Image(CaveWayTexture);
			CaveWayArray[i] = CaveWayImage;
		}

		inventoryObjArray = new Image[100];inventoryObj1Array = new Image[100];

		homeScreen = new HomeScreen(this);
		settingsScreen = new SettingsScreen(this);
		helpScreen = new HelpScreen(this);

		screenArray = new Object[17][2];

		screen1 = new Screen1(this);
		screen2 = new Screen2(this);
		screen3 = new Screen3(this);
		screen4 = new Screen4(this);
		screen5 = new Screen5(this);
		screen6 = new Screen6(this);
		screen7 = new Screen7(this);
		screen8 = new Screen8(this);
		screen9 = new Screen9(this);
		screen10 = new Screen10(this);
		screen11 = new Screen11(this);
		screen12 = new Screen12(this);
		screen13 = new Screen13(this);
		screen14 = new Screen14(this);
		screen15 = new Screen15(this);
		screen16 = new Screen16(this);
		screen17 = new Screen17(this);

			screenArray[0][0] = screen1;
			screenArray[1][0] = screen2;
			screenArray[2][0] = screen3;
			screenArray[3][0] = screen4;
			screenArray[4][0] = screen5;
			screenArray[5][0] = screen6;
			screenArray[6][0] = screen7;
			screenArray[7][0] = screen8;
			screenArray[8][0] = screen9;
			screenArray[9][0] = screen10;
			screenArray[10][0] = screen11;
			screenArray[11][0] = screen12;
			screenArray[12][0] = screen13;
			screenArray[13][0] = screen14;
			screenArray[14][0] = screen15;
			screenArray[15][0] = screen16;
			screenArray[16][0] = screen17;
		for (i=0;i<17;i++){
			screenArray[i][1] = "Screen" + (i+1);
		}



		// Must run before the timer labels and the screen lookup below, which read the restored
		// timer values and screenSaved.
		LoadSavedData();



		if(CheckData("musicSet", "true"))
				musicSet = true;
		else musicSet = false;

		if(CheckData("soundSet", "true"))
			soundSet = true;
		else soundSet = false;

		if(!CheckData("wire", ""))
			redwireSet = true;

		if(CheckData("lock", "used"))
			LampSet = true;

		// A finished game starts over: the save data is recreated and play resumes at Screen1.
		if(CheckData("GameEnd", "true"))
		{	firsTimePlay = true; createData(); screenSaved = "Screen1"; }

		if(CheckData("Book", "present"))
			createBook();


		// xdpi and hdpi share the default skin. Every other density uses the mdpi skin.
		if (AssetsHelper.usesDpi == "xdpi"||AssetsHelper.usesDpi == "hdpi")
		{
			skin = new Skin(Gdx.files
					.internal("data/uiskin.json"));
		}
		else
		{
			skin = new Skin(Gdx.files
				.internal("data/mdpi/uiskin.json"));
			System.out.println("mdpi/uiskin");

		}

		timerText = new Label("0" + (gameTimerMin) + " : " + gameTimerSec, skin);
		if (AssetsHelper.usesDpi == "xdpi"){
			timerText.setPosition(AssetsHelper.convertWidth(52), AssetsHelper.convertHeight(10));
		}
		else{
			timerText.setPosition(AssetsHelper.convertWidth(52), AssetsHelper.convertHeight(4));
		}

		timerTextC = new Label("0" + (gameTimerMinC) + " : " + gameTimerSecC, skin);
		if (AssetsHelper.usesDpi == "xdpi"){
			timerTextC.setPosition(AssetsHelper.convertWidth(134), AssetsHelper.convertHeight(122));
		}
		else{
			timerTextC.setPosition(AssetsHelper.convertWidth(134), AssetsHelper.convertHeight(122));
		}



		CreateInstruction();

		currentScreen = screen1;
		System.out.println("screenSaved: " + screenSaved);

		// If screenSaved is null or matches no name, the game stays on screen1.
		for (i=0;i<17;i++){
			if (screenArray[i][1].equals(screenSaved)){
				currentScreen = (Screen)screenArray[i][0];
			}
		}



		setCurrentLevel();


		HelpBtnImage = new Image(HintsBtnTexture);
		HelpBtnImage.setPosition(AssetsHelper.convertWidth(4), AssetsHelper.convertHeight(284));

		ClockHintImage = new Image(ClockHintTexture);
		WallHintImage = new Image(WallHintTexture);
		BookHintImage = new Image(BookHintTexture);
		BoardHintImage = new Image(BoardHintTexture);
		WeaponBloodHintImage = new Image(WeaponBloodHintTexture);
		CandlesHintImage = new Image(CandlesHintTexture);
		PaintingHintImage = new Image(PaintingHintTexture);
		FrameHintImage = new Image(FrameHintTexture);
		PatternHintImage = new Image(PatternHintTexture);
		ClickHintImage = new Image(ClickHintTexture);
		DollWeaponHintImage = new Image(DollWeaponHintTexture);
		ClimbHintImage= new Image(ClimbHintTexture);
		LadderHintImage= new Image(LadderHintTexture);
		CreateFireHintImage = new Image(Help4Texture);
		UnlockInTextImage = new Image(UnlockInTextTexture);

		HintArray = new Image[] { ClockHintImage,WallHintImage,BookHintImage,
					CreateFireHintImage,BoardHintImage,WeaponBloodHintImage,CandlesHintImage,
					PaintingHintImage,FrameHintImage,PatternHintImage,ClickHintImage,DollWeaponHintImage,
					ClimbHintImage,LadderHintImage };

		// Index 2 is BookHintImage, which has its own offset. All other hints share one position.
		for (i = 0; i < HintArray.length; i++){
			if (i==2){
				HintArray[i].setPosition(AssetsHelper.convertWidth(26), AssetsHelper.convertHeight(2));
			}else{
				HintArray[i].setPosition(AssetsHelper.convertWidth(6), AssetsHelper.convertHeight(20));
			}
		}



		HintsBtnGroup = new Group();
		HintsBtnGroup.setPosition(AssetsHelper.convertWidth(4), AssetsHelper.convertHeight(284));

		HintsBtnGameImage = new Image(HintsBtnTexture);
		HintsBtnGroup.addActor(HintsBtnGameImage);

		HintsBtnGlowImage = new Image(HintsBtnGlowTexture);
		HintsBtnGroup.addActor(HintsBtnGlowImage);
		HintsBtnGlowImage.setVisible(false);

		MailHelpBtnImage = new Image(MailHelpBtnTexture);
		MailHelpBtnImage.setPosition(AssetsHelper.convertWidth(350), AssetsHelper.convertHeight(284));

		// Returning false means this listener gets no touchUp or drag events for the touch.
		HintsBtnGroup.addListener(new InputListener(){public boolean touchDown(InputEvent event,float x,float y,int pointer,int button){

			playSound(buttonClickSound);
			HintHndlr();
			HintsBtnHndlr();
			return false;
		}});

		HelpBtnImage.addListener(new InputListener(){public boolean touchDown(InputEvent event,float x,float y,int pointer,int button){

			playSound(buttonClickSound);
			HelpBtnHndlr();
			return false;
		}});

		MailHelpBtnImage.addListener(new InputListener(){public boolean touchDown(InputEvent event,float x,float y,int pointer,int button){

			playSound(buttonClickSound);
			showVideos();
			return false;
		}});

		if (CheckData("SpiderMoved", "false")){
			CreateHelp();
		}else{
			HelpBtnImage.setTouchable(null);
		}

		CreateHint();

		CreateSettings();




	}

	private void setCurrentLevel()
	{
		// Screens not listed here leave currentLevel unchanged. screen1 and screen4 both count as
		// Level1.
		if(currentScreen == screen1 || currentScreen == screen4)
			currentLevel = "Level1";
		else if(currentScreen == screen2)
			currentLevel = "Level2";
		else if(currentScreen == screen3)
			currentLevel = "Level3";
		else if(currentScreen == screen3)
			currentLevel = "Level3";
		else if(currentScreen == screen15)
			currentLevel = "Level4";
		else if(currentScreen == screen16)
			currentLevel = "Level5";
		else if(currentScreen == screen6)
			currentLevel = "Level6";
		else if(currentScreen == screen17)
			currentLevel = "Level7";
		else if(currentScreen == screen5)
			currentLevel = "Level8";
		else if(currentScreen == screen7)
			currentLevel = "Level9";

	}



	/**
	 * This only restores the countdown values. A running hintTimer keeps running.
	 */
	public void resetHintTimer() {
		gameTimerMin = HintMin + gameTimerVar;
		gameTimerSec = HintSec;
		HintsBtnGameImage.setVisible(true);HintsBtnGlowImage.setVisible(false);
		freeHintSet = false;
	}


	public void startHintTimer(){
		// A hint already in DefaultHints, or a paid hint, starts no countdown.
		if (!DefaultHints.contains(ZoomString) && PaidHint == false) {
			if (timerRunning) {
				// A cancelled java.util.Timer cannot be rescheduled, so the old one is cancelled
				// and startTimer builds a new one. Only one countdown then ticks.
				hintTimer.cancel();
			}
			// For 0 min 59 s this gives 58.
			totTime = (gameTimerMin * 60 + gameTimerSec) - 1;
			startTimer();
			timerRunning = true;
		}
	}

	// Timer Code

	private void startTimer() {
		System.out.println("startTimer");		hintTimer = new Timer();

		// java.util.Timer takes the delay in milliseconds. After that delay, ticks come every 1000
		// ms on the Timer's own background thread, not the libGDX render thread.
		hintTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				updateTimer();
			}
		}, totTime, 1000);

	}


	/**
	 * One tick per second. When the seconds reach 0, the minutes drop and the seconds are set to
	 * 60, so the next tick shows 59.
	 */
	private void updateTimer() {

		gameTimerSec -= 1;

		String Mins, Secs;

		if (gameTimerMin < 10)
			Mins = "0" + gameTimerMin;
		else Mins = "" + gameTimerMin;

		if (gameTimerSec < 10)
			Secs = "0" + gameTimerSec;
		else Secs = "" + gameTimerSec;

		timerText.setText(Mins + " : " + Secs);

		if (gameTimerSec <= 0){
			gameTimerMin -= 1;
			gameTimerSec = 60;

			// The countdown has run out. The next cycle is one minute longer, capped at HintMin +
			// 3. From 0:59 the cycles run 1:59, 2:59, 3:59, then stay at 3:59.
			if (gameTimerMin < 0){

				if (gameTimerVar < 3){
					gameTimerVar = gameTimerVar + 1;
				}
				gameTimerMin = HintMin + gameTimerVar; gameTimerSec = HintSec;

				SaveData("gameTimerMin", String.valueOf(gameTimerMin));
				SaveData("gameTimerSec", String.valueOf(gameTimerSec));
				SaveData("gameTimerVar", String.valueOf(gameTimerVar));

				// The current hint becomes free: its ZoomString is added to DefaultHints, so
				// startHintTimer skips it from now on.
				freeHintSet = true;
				DefaultHints = DefaultHints+ ZoomString;

				Hintslist();

				SaveData("DefaultHints", DefaultHints+ ZoomString);
			}
		}
	}

	/**
	 * The full 4:59 is loaded only when no cycle is in progress. Otherwise the countdown resumes
	 * from its remaining values.
	 */
	public void resetChathanTimer() {
		if (ChathanTimerSet == false) {
			gameTimerMinC = ChathanMin;
			gameTimerSecC = ChathanSec;
			ChathanTimerSet = true;

		}
		startChathanTimer();
	}

	public void clearChathanTimer() {
		if (timerRunningC == true) {
			chathanTimer.cancel();
		}
		timerRunningC = false;
	}

	public void startChathanTimer(){
		// For 4 min 59 s this gives 298.
		totTimeC = (gameTimerMinC * 60 + gameTimerSecC) - 1;
		startTimerC();
		timerRunningC = true;
	}

	// Timer Code

	private void startTimerC() {
		System.out.println("startTimer");		chathanTimer = new Timer();

		chathanTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				updateChathanTimer();
			}
		}, totTimeC, 1000);

	}


	private void updateChathanTimer() {

		gameTimerSecC -= 1;

		String Mins, Secs;

		if (gameTimerMinC < 10)
			Mins = "0" + gameTimerMinC;
		else Mins = "" + gameTimerMinC;

		if (gameTimerSecC < 10)
			Secs = "0" + gameTimerSecC;
		else Secs = "" + gameTimerSecC;

		timerTextC.setText(Mins + " : " + Secs);

		// The same minute and second rollover as updateTimer.
		if (gameTimerSecC <= 0){
			gameTimerMinC -= 1;
			gameTimerSecC = 60;

			// Each finished 4:59 cycle adds one to chathanCount. The timer is then cancelled and
			// restarted from the full 4:59.
			if (gameTimerMinC < 0){
				gameTimerMinC = ChathanMin;
				gameTimerSecC = ChathanSec;

				SaveData("gameTimerMinC", String.valueOf(gameTimerMinC));
				SaveData("gameTimerSecC", String.valueOf(gameTimerSecC));

				chathanCount = chathanCount + 1;

				showChathanCount();
				clearChathanTimer();
				ChathanTimerSet = false;
				resetChathanTimer();
				SaveData("chathanCount", String.valueOf(chathanCount));

			}
		}


	}
	
	/**
	 * The first run fires after 1 ms. updateFreeChathanTimer cancels the timer on that run, so the
	 * 100000 ms period never repeats.
	 */
	private void startFreeChathanTimer()
	{
		freeChathanTimer = new Timer();
		freeChathanTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				updateFreeChathanTimer();
			}
		}, 1, 100000);


	}

	void updateFreeChathanTimer()
	{
		// Cancelling first makes sure the bonus of 5 is granted only once per timer.
		freeChathanTimer.cancel();
		chathanCount = chathanCount + 5;
		FreeChathansImage.setVisible(false);
		showChathanCount();
		SaveData("chathanCount", String.valueOf(chathanCount));
		// Records that the one-time bonus has been given.
		SaveData("FreeChathansUsed", "true");

	}

	public String SkippedScene = "", SimplifiedScene = "", SimplifiedSceneGame = "";

	/**
	 * Restores progress from the local inventory.json. If the file is missing, createData builds
	 * fresh save data and firsTimePlay stays true.
	 */
	private void LoadSavedData()
	{
		try
		{
			FileHandle handle = Gdx.files.local("inventory.json");
			if (handle.exists())
			{
				firsTimePlay = false;
				String fileContent = handle.readString();

				json = new Json();
				// The list field is a raw ArrayList, so Json has to be told its element type.
				// Without it the entries would not be read as InventoryItems.
				json.setElementType(Config.class, "inventoryitems", InventoryItems.class);
				data = new Config();
				data = json.fromJson(Config.class, fileContent);

				// Entries are applied in file order, so a later entry with the same type
				// overwrites an earlier one.
				for (Object e : data.inventoryitems)
				{
					InventoryItems p = (InventoryItems) e;

					p.type.equals("present");

					if(p.type.equals("currentScreen"))
					{
						screenSaved = p.status;
					}

					if(p.type.equals("DefaultHints"))
					{
						DefaultHints = p.status;
						System.out.println("DefaultHints Read" + DefaultHints);
					}


					if(p.type.equals("gameTimerMin"))
					 {
						// Integer.valueOf throws on non-numeric text. The catch below then stops
						// reading, the remaining entries are skipped and ShowSavedInventories is
						// not called.
						gameTimerMin = Integer.valueOf(p.status);
					 }
					if(p.type.equals("gameTimerSec"))
					{
						gameTimerSec = Integer.valueOf(p.status);
					}

					if(p.type.equals("gameTimerMinC"))
					{
						gameTimerMinC = Integer.valueOf(p.status);
					}
					if(p.type.equals("gameTimerSecC"))
					{
						gameTimerSecC = Integer.valueOf(p.status);
					}

					if(p.type.equals("gameTimerVar"))
					{
						gameTimerVar = Integer.valueOf(p.status);
					}

					if(p.type.equals("firstHelp"))
					{
						firstHelp = Boolean.valueOf(p.status);
						System.out.println("firstHelp"+firstHelp);
					}

					if(p.type.equals("SkippedScene"))
						SkippedScene = p.status;

					if(p.type.equals("SimplifiedScene"))
						SimplifiedScene = p.status;

					if(p.type.equals("SimplifiedSceneGame"))
						SimplifiedSceneGame = p.status;

					if(p.type.equals("chathanCount"))
					{
						chathanCount = Integer.valueOf(p.status);
					}

					if(p.type.equals("chathanBuy1"))
					{
						chathanBuy1 = Integer.valueOf(p.status);
					}

					if(p.type.equals("chathanBuy2"))
					{
						chathanBuy2 = Integer.valueOf(p.status);
					}

				}
				ShowSavedInventories();
			}
			else
			{
				createData();
			}
		}
		catch(Exception ex1)
		{
			ex1.printStackTrace();
		}
	}



}
