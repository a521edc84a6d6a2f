package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import java.util.Timer;

/**
 * Root libGDX Game that holds every screen and the state shared across them; screens receive this
 * instance and read or change its public fields directly.
 */
public class EscapeGameHauntedMansionEscapeFree extends Game
{
			SplashScreen splashScreen;
			LoadingScreen loadingScreen;
    HomeScreen homeScreen;
    HelpScreen helpScreen;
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
    public Object[][] screenArray;
    private String screenSaved;
    interface PurchaseCallback {
         int setPurchaseResult (String[] str);
    }
    public int purchaseNo;
    public PurchaseCallback purchaseCallback;
    SettingsScreen settingsScreen;
    private Skin skin;
    public Object[][] helpArr;
    private Table help1Table;
    public Image moreGamesImage;
    public Group gameIconsGroup;
    public Image inventorySelectObj1;
    public Image inventorySelectObj2;
    public Image inventorySelectObj3;
    public Image inventorySelectObj4;
    public Table inventoryTableArr[];
    public int[][] inventoryPosArr;
    public Music inventory1Sound;
    public Music inventorySelectSound;
    private Image inventoryBgImage;
    private TextureRegion inventoryBgTexture;
    private Image inventoryPrevImage;
    private TextureRegion inventoryPrevTexture;
    private Image inventoryNextImage;
    private TextureRegion inventoryNextTexture;

    public Table initAdTable;
    private Group initAdGroup;
    private Image initAdImageArr[];

    public Table ourAdBg;
    public Image ourAdImage;
    public Image ourAdPrevImage;
    public Texture ourAdTexture;
    public TextureRegion ourAdPrevTexture;
    private int ourAdClickedindx;
    private Image smallMysteryImage,smallHospitalImage,smallLibraryImage,smallHospital2Image,smallGymImage,smallFireHouseImage,smallToyStoreImage,smallGarageImage,
            smallChristmasImage,smallDarkCaveImage,smallGrandOakImage,smallBankImage,smallAdImage;
    public TextureRegion smallMysteryTexture,smallHospitalTexture,smallLibraryTexture,smallHospital2Texture,smallGymTexture,smallFireHouseTexture,smallToyStoreTexture,smallGarageTexture,
    smallChristmasTexture,smallAdTexture,smallDarkCaveTexture,smallGrandOakTexture,smallBankTexture;
    private int smallAdindx;
    private float smladx;
    private Image[] ourAdImageArr;

    public Image inventoryClosebtnImage;
    private TextureRegion inventoryClosebtnTexture;
    public Table inventoryboxContainer,inventoryTable,helpTable,iStrip;
    public Image[][] inventoryboxArray;
    public Group pageFlipGroup,istarGroup;
    public Image[] pageFlipArray;
    public String pageflipDir;
    public Image[] istarArray,istar1Array,istar2Array;
    public float istarX,istarY;
    private Image joinBox1Image,joinBox2Image,usebox1Image,usebox2Image,inventorybox1Image,inventorybox2Image;
    private Texture joinBox1Texture,joinBox2Texture,usebox1Texture,usebox2Texture,transTexture,inventorybox1Texture,inventorybox2Texture,inventoryicnTexture;
    private Group instrcnGroup;
    private Table instrcnTable,miniGameHelpGroup;
    private Label timerText;
    private Label timerTextC;
    private int totTime;
    private int totTimeC;
    private Timer hintTimer;

    public TextureRegion gasLighterTexture,skullPotInventoryTexture,skullPotInventorySelectedTexture;
    public Image gasLighterImage,skullPotInventoryImage,skullPotInventorySelectedImage;
    public Actor inventoryObjArray[],inventoryObj1Array[];
    public Texture g0002Texture,g0003Texture,g0004Texture,g0005Texture,g0006Texture,g0007Texture,g0008Texture,g0009Texture,g0010Texture,g0011Texture,g0012Texture,g0013Texture,g0014Texture,g0015Texture,g0016Texture,g0017Texture,g0018Texture,g0019Texture,g0020Texture;
    public Image g0003Image,g0004Image,g0005Image,g0006Image,g0007Image,g0008Image,g0009Image,g0010Image,g0011Image,g0012Image,g0013Image,g0014Image,g0015Image,g0016Image,g0017Image,g0018Image,g0019Image,g0020Image;

    public int inventoryboxIndex =0;
    public int inventoryTableIndex =0,inventoryTableCurrIndex=0;
    public int roomIndex = 0;
    private Screen[] resetScreenArray;//screens before a transition that need to be reset
    public int resetScreenIndex=0;
    public int istarindex=0;
    public int ghostindx=0;
    public int maxX;
    public float xVar,yVar;
    public int istarVar=0;
    public int istarTime=6;//setting max istar image anime time=6;
    public String curRoom="";
    public String currentLevel ="";
    public String LevelLoaded="";
    public String miniGame="";
    public String usesDpi;
    public boolean playClicked = false;
    public boolean musicSet = false;
    public boolean soundSet = false;
    public boolean exitPanelSet=false;
    public boolean istarSet = false;
    public boolean OurAdSet = false;
    public boolean jigZawInit=false;
    public boolean isAndroid = true;
    public boolean isPaused = false;
    public boolean audioSupported = true;
    public boolean redwireSet = false;
    public boolean LampSet=false;
    public IActivityRequestHandler myRequestHandler;
    private boolean  inventoryNextEnable=false,inventoryPrevEnable=false;
    public boolean firsTimePlay = true;
    public boolean gameComplete = false;
    public boolean firstHelpSet = false;
    private boolean firstHelp = false;
    public int pageindx = 0;
    public int pageflipindx = 0;
    public int pageflipVr = 0;
    public int freeHintindx =0;
    public boolean pageflipSet = false;
    public boolean BookKeyPresent = false;
    public boolean freeHintSet = false;
    /**
     * Fixed at 74 slots, so any index used on it must stay within 0..73.
     */
    public Image TimerNeedleArray[] = new Image[74];
    public int helpindx=0;
    public Object[][] helpPosArr ={{64,150,180},{120,200,180},{374,140,270},{300,190,180},{300,160,180},{374,160,270},{230,280,180},{160,180,180},{374,180,270},{30,180,180},
    {20,120,180},{210,140,180},{374,140,270},{344,280,270},{344,240,270},{374,140,270},{260,140,180},{210,140,180},{64,150,180},{210,220,180}};
    private Image HintArray[] = new Image[10];
    public String[] NameArray = {"ClockHint","WallHint","BookHint","CreateFireHint","BoardHint","WeaponBloodHint","CandlesHint","PaintingHint","FrameHint","PatternHint","Click","DollWeaponHint","ClimbHint","LadderHint"};
    public String DefaultHints="";
    public String ZoomString = "";
    private Image[] scoredigitArr;
    private Group scoreGroup;
    private Group likeGroup;
	private float arrowFinlX = 0;
	private float arrowFinlY = 0;
    public Boolean HelpSet = false;
    /**
     * Field initializers run in declaration order, so gameTimerMin and gameTimerSec copy HintMin
     * and HintSec, declared just before them, giving a start of 0:59 (59 seconds).
     */
    private int HintMin=0,HintSec=59,gameTimerMin=HintMin,gameTimerSec=HintSec,gameTimerVar=0;
    private boolean timerRunning=false;
    /**
     * Same pattern with a start of 4:59, i.e. 4 * 60 + 59 = 299 seconds.
     */
    private int ChathanMin=4,ChathanSec=59,gameTimerMinC=ChathanMin,gameTimerSecC=ChathanSec;
    private boolean timerRunningC=false;
    public boolean ChathanTimerSet=false;
    public Boolean defaultsLoaded =false;
    public int chathanCount=0,chathanBuy1=0,chathanBuy2=0;
    public int game1Time=6000,game2Time=4000,speed1=90,speed2=50,speed3=30;
    public double angleVar=0;
    public String SkippedScene = "";
    public String SimplifiedScene = "";
    public String SimplifiedSceneGame = "";
    public boolean AdsFree =false;
    public boolean PaidHint=false;
    public boolean getallPurchase=false;
    public boolean FullScreenAdSet = false;
    public boolean instructionSet = false;
    public boolean simplifySet =false;
    private float adSetindx=0;
    public int fulladdindx=0;
    /**
     * The trailing comma adds no element, so the array holds 12 names at indices 0..11.
     */
    private String[] ourAdLinkArr={"EscapeGameMysteryRoomsEscapeFree","EscapeGameHouseonTreeAdventureFree","GymEscapeGame",
        "EscapeGameHospitalEscapeAdventureFree","EscapeGameLibraryEscapeFree","EscapeGameFireHouseEscapeFree","EscapeGameBankEscapeFree",
        "EscapeGameGarageEscapeFree","EscapeGameChristmasSantaEscapeFree","EscapeGameDarkCaveEscapeFree","EscapeGamesToyEscape","EscapeGamesHospitalEscape",
        };
    public int vidindx=1;//starting video index
    /**
     * The platform launcher supplies the handler, which is stored as given.
     */
    public EscapeGameHauntedMansionEscapeFree(IActivityRequestHandler handler){
        myRequestHandler = handler;
    }
    @Override
    public void create() {
    	// When isPaused is already true, create() builds nothing, so the splash and loading
    	// screens stay null and no screen is set.
    	if(!isPaused){
    // This must run before any texture loads, so that images whose sides are not powers of two are
    // accepted.
    Texture.setEnforcePotImages(false);
	// With this set, the Android back key is passed to the app instead of closing it, so screens
	// must handle it themselves.
	Gdx.input.setCatchBackKey(true);
		if(isAndroid){
			SplashAssetsHelper.load();
		}else{
			SplashAssetsHelper.loadDefaults();
		}
		// Both screens are built before setScreen, so the splash screen can move on to the loading
		// screen once its own work is done.
		splashScreen = new SplashScreen(this);
     	loadingScreen = new LoadingScreen(this);
		setScreen(splashScreen);
	}
    }
    /**
     * This reads SplashAssetsHelper.usesDpi as it is at the moment of the call and passes it on
     * only on the Android path; the other path ignores it.
     */
    public void loadGame(){
        usesDpi = SplashAssetsHelper.usesDpi;
		if(isAndroid){
			AssetsHelper.load(usesDpi);
		}else{
			AssetsHelper.loadDefaults();
		}
    }
}
