/*
 * Runs the shared side of a libGDX escape game: its assets, its saved progress, the inventory
 * strip and the overlays every room reuses. loadAssets copies the AssetsHelper assets into fields,
 * opens the sounds and calls initGame. initGame builds the strip, the seventeen room screens and
 * the hint, help, instruction, chathan, settings, rating, video and replay panels. Progress lives
 * in a local inventory.json as type/status pairs: LoadSavedData reads them, CheckData queries them
 * and each SaveData call rewrites the whole file. curRoom names the room whose stage overlays join
 * and leave, so a show and its remove must run under the same curRoom.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Json;
import java.util.ArrayList;
import java.util.Timer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import java.util.TimerTask;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import java.util.Arrays;
import com.badlogic.gdx.math.MathUtils;

/**
 * The root libGDX Game. It holds every screen, and every texture, region, image, group, sound and
 * timer the game shares, as fields on the one Game instance; loadAssets fills them in, and screens
 * receive this instance and read or change its public fields directly. It also builds the shared
 * panels (hints, help, settings, replay confirm, videos, rating, the advertisement strip) and adds
 * or removes them on the stage returned by getCurrentScreen().
 *
 * Game forwards render, resize, pause and resume to the screen passed to setScreen. The public
 * currentScreen field is tracked apart from that, so assigning it alone does not change what Game
 * renders. Game.dispose only hides the active screen, so it releases none of the textures, music
 * or stage held here.
 */
public class EscapeGameHauntedMansionEscapeFree extends Game
{
    /**
     * The root object written to inventory.json: a name and a list of InventoryItems type/status
     * entries, looked up by type, not by position. libGDX Json fills the private fields by
     * reflection. Static, so Json can create it through its implicit no-argument constructor; a
     * non-static inner class would need an enclosing instance and could not be built that way.
     */
    public static class Config
    {
        /**
         * Filled only by createData with a fixed label. Nothing in this class reads it back, so it
         * only travels into the written file.
         */
        private String name;
        /**
         * A raw ArrayList gives Json no element type, so LoadSavedData registers InventoryItems
         * through setElementType before parsing. Every reader in this class casts each element
         * back to InventoryItems, and an element of any other type would fail that cast.
         */
        private ArrayList inventoryitems;
    }

    /**
     * Shared serializer. LoadSavedData and createData each assign a fresh instance, and SaveData
     * reuses whichever is current, so SaveData depends on one of those two having run first.
     */
    private static Json json;
    /**
     * In-memory copy of the save. CheckData and SaveData walk its list, so it must be set before
     * either runs. initGame ensures this through LoadSavedData, which parses the file or falls
     * back to createData.
     */
    private static Config data;

    // Current Screen
    public Screen currentScreen;

    // Main Menu
    private Image bgImage;
    public Image TitleImage;
    /**
     * Each on image shares one position with its off image. CreateSettings shows exactly one of
     * each pair, and tapping the visible one hides it and shows its partner.
     */
    private Image MusicOnImage;
    private Image MusicOffImage;
    private Image SoundOnImage;
    private Image SoundOffImage;
    private Image ReloadImage;
    private Image contactusImage;
    private Image MailUsPanelImage;
    private Image MailusBgImage;
    public Image MailHelpBtnImage;
    private Image PanelBgImage;
    private Image PanelImage;
    public Image PlayImage;

    // Hint
    private Image CloseBtnImage;
    /**
     * Built by CreateHelp and reused by every help page. Thirteen is the widest slice helpArr
     * hands out: the third page spans helpPosArr rows 7 up to 20, and 20 − 7 = 13.
     */
    public Image[] ArrowArr;
    public Image HintsBtnGameImage;
    public Image HintsBtnGlowImage;
    public Image HintBgImage;
    private Image NoImage;
    private Image YesImage;

    // Exit
    public Table exitPanel;

    // Chathan
    public Image ChathanImage;
    public Image CandleImage;
    public Image CandleLightImage;
    public Image DarkCaveImage;

    /**
     * X where a touch on gameIconsGroup started. touchUp compares it with the release point to
     * tell a swipe of more than ten converted units from a tap.
     */
    private float adx;

    private Group BuyChathansGroup;
    public Image BuyChathansImage;
    public Image BuyImage;
    public Image Buy1DisabledImage;
    public Image Buy2DisabledImage;
    public Image Buy10ChathansImage;
    public Image Buy25ChathansImage;

    // Ratings Panel
    private Table RatingGroup;
    private Image RatingPanelImage;
    private Image RateUs_01Image;
    private Image RateUs_02Image;
    private Image RatingLaterImage;
    private Image RatingYesImage;
    private Image RatingNoImage;
    private Image RatingBgImage;

    // Feedback Panel
    private Group feedbackGroup;
    private Image FeedbackImage;
    private Image Feedback1Image;
    private Image FeedbackBtnImage;
    private Image FeedbackNoImage;

    // Videos Panel
    private Group VideosGroup;
    private Image VideosBgImage;
    private Image VideosPanelImage;
    private Image VideoCloseBtnImage;

    // Instructions
    private Image[] InstructionArr;
    private Image InstructionBgImage;
    public Image InstructionBg1Image;
    public Image InstructionBg2Image;
    public Image Instruction1Image;
    public Image Instruction2Image;
    public Image Instruction3Image;
    public Image Instruction4Image;
    public Image Instruction5Image;

    // Buy Chathans Popup
    private Group UseChathansGroup;
    public Image ThanksPurchasePopupImage;
    public Image ThanksPurchasePlayImage;
    public Image SkipLevelImage;
    public Image SkipYesImage;
    public Image SkipNoImage;
    public Image UseChathansImage;
    private Group SkipConfirmGroup;
    public Image SkipMiniGameImage;

    public Image Glows2Image;
    public Image GlowswithCharcolImage;
    public Image MagnetImage;
    private Group TimerGroup;
    public Image TimerCircleImage;
    public Image TimeIncreaseImage;
    public Image TimerNeedle2Image;
    public Image TimerNeedle3Image;
    public Image TimerNeedle4Image;
    public Image TimerNeedle5Image;
    public Image TimerNeedle6Image;
    public Image TimerNeedle7Image;
    public Image TimerNeedle8Image;
    public Image TimerNeedle9Image;
    public Image TimerNeedle10Image;
    public Image TimerNeedle1Image;
    public Image UnlockInTextImage;
    public Image CandlesHintImage;
    public Image ClickHintImage;
    public Image BoardHintImage;
    public Image WallHintImage;
    public Image PaintingHintImage;
    public Image BookHintImage;
    public Image ClimbHintImage;
    public Image FrameHintImage;
    public Image HelpBtnImage;
    public Image MiniGameHelpBgImage;
    public Image MiniGameHelpBg1Image;
    public Group HintsBtnGroup;
    public Image HelpCloseBtnImage;
    public Image HelpIconImage;
    public Image HelpIconGlowImage;
    public Image Help1Image;
    public Image Help2Image;
    public Image Help3Image;
    public Image Help4Image;
    public Image LadderHintImage;
    public Image ClockHintImage;
    public Image DollWeaponHintImage;
    public Image CreateFireHintImage;
    public Image WeaponBloodHintImage;
    public Image PatternHintImage;

    private Table Hint1Panel;
    private Table SettingPanel;
    private Table HintPanel;
    public Image HintTransBgImage;
    public Image MysteryImage;
    public Image KillingHammerImage;
    public Image HospitalImage;
    public Image Hospital2Image;
    public Image GarageImage;
    public Image OilDispenserImage;
    public Image TimeUpImage;
    public Image TimeUp2Image;
    public Image TimeUp3Image;
    public Image TimeUp4Image;
    public Image DymaniteKey1Image;
       public Image DymaniteKey2Image;

    public Image Key1Image;
    public Image Key2Image;
    public Image Key3Image;
    public Image Key4Image;
    public Image Key5Image;
    public Image Key6Image;
    public Image Key7Image;
    public Image Key8Image;

    public Image DieselTankKeyImage;
    public Image LeftArrowImage;
    public Image RightArrowImage;
    public Image Arrow3Image;
    public Image Arrow4Image;
    public Image BloodImage;
    public Image Key1SelectedImage;
    public Image Key2SelectedImage;
    public Image Key3SelectedImage;
    public Image P01RImage;
    public Image P02RImage;
    public Image P03RImage;
    public Image P04RImage;
    public Image P05RImage;
    public Image P06RImage;
    public Image P07RImage;
    public Image W0001Image;
    public Image W0002Image;
    public Image W0003Image;
    public Image W0004Image;
    public Image W0005Image;
    public Image W0006Image;
    public Image W0007Image;
    public Image W0008Image;
    public Image W0009Image;
    public Image W0010Image;
    public Image R0001Image;
    public Image R0002Image;
    public Image R0003Image;
    public Image R0004Image;
    public Image R0005Image;
    public Image R0006Image;
    public Image R0007Image;
    public Image R0008Image;
    public Image R0009Image;
    public Image R0010Image;
    public Image N0000Image;
    public Image N0001Image;
    public Image N0002Image;
    public Image N0003Image;
    public Image N0004Image;
    public Image N0005Image;
    public Image N0006Image;
    public Image N0007Image;
    public Image N0008Image;
    public Image N0009Image;
    public Image PopupImage;
    public Image dig1Image;
    public Image ToyStoreImage;
    public Image RapperImage;
    public Image GrandOakImage;
    public Image NorthPoleImage;
    public Image FireHouseImage;
    public Image LibraryImage;
    public Image BankImage;
    public Image GymImage;
    private Image ActivitiesWalkthroughImage;
    public Image MysteryBannerImage;
    public Image AdsFree1Image;
    public Image AdsFreeImage;
    public Image EasyModeImage;
    public Image EasyMiniGameImage;
    public Image EasyModeCompleteImage;
    public Image SpongeIconImage;
    public Image PopupCloseImage;
    private Image PopupClose1Image;
    public Image WeaponInventoryImage;
    public Image DeerHornInventoryImage;
    public Image DeerHornInventorySelectedImage;
    public Image SkullHeadInventoryImage;
    public Image HammerImage;
    public Image HammerInventoryImage;
    public Image HammerInventorySelectedImage;
    public Image PlankNailHammerImage;
    public Image FreeChathansImage;
    public Image CandleSelectedImage;
    public Image CandleLightInventorySelectedImage;
    public Image FireImage;
    public Image LampWithFireImage;
    public Image BookBgImage;

    public Image BoneBoxKeyImage;
    public Image BoneBoxKeySelectedImage;
    public Image FishBoneImage;
    public Image FishBoneInventorySelectedImage;
    public Image WasteClothImage;
    public Image DollInventoryImage;
    public Image DollInventorySelectedImage;
    public Image BookInventoryImage;
    public Image LigherInventorySelectedImage;
    public Image SkullKeyInvetorySelectedImage;
    public Image SkullInvntorySelectedImage;
    public Image WeaponInventorySelectedImage;
    public Image NeedleInventoryImage;
    public Image RopeInventoryImage;
    public Image WheelBaseInventoryImage;
    public Image WheelInventorySelectedImage;
    private Image currInvImg;
    public Image TrolleyWheel1IconImage;
    public Image TrolleyWheel2IconImage;
    public Image StickWithThreadIconImage;
    public Image StickWithThreadFireIconImage;

    public Texture g0001Texture;
    public Texture GoldParticlesTexture;
    private Texture g00001Texture;
    private Texture g00002Texture;
    private Texture g00003Texture;
    private Texture g00004Texture;
    private Texture g00005Texture;
    private Texture g00006Texture;
    private Texture g00007Texture;
    private Texture g00008Texture;
    private Texture g00009Texture;
    private Texture g00010Texture;
    private Texture g00011Texture;
    private Texture g00012Texture;
    private Texture g00013Texture;
    private Texture g00014Texture;
    private Texture g00015Texture;
    private Texture g00016Texture;
    private Texture g00017Texture;
    private Texture g00018Texture;
    private Texture g00019Texture;
    private Texture g00020Texture;
    public Image g00020Image;
    public Image g00019Image;
    public Image g00018Image;
    public Image g00017Image;
    public Image g00016Image;
    public Image g00015Image;
    public Image g00014Image;
    public Image g00013Image;
    public Image g00012Image;
    public Image g00011Image;
    public Image g00010Image;
    public Image g00009Image;
    public Image g00008Image;
    public Image g00007Image;
    public Image g00006Image;
    public Image g00005Image;
    public Image g00004Image;
    public Image g00003Image;
    public Image g00002Image;
    public Image g00001Image;
    public Image g0001Image;
    public Image g0002Image;

    private Texture SemiTransTexture;
    private Texture ReloadTexture;
    public Texture PlayTexture;
    public Texture TitleTexture;
    private Texture YesTexture;
    private Texture NoTexture;
    public Texture Page02Texture;
    public Texture Page04Texture;
    public Texture Page06Texture;
    public Texture Page08Texture;
    public Texture Page10Texture;
    public Texture Page12Texture;
    public Texture Page14Texture;
    public Texture Page16Texture;
    public Texture Page18Texture;
    public Texture LampWithFireTexture;
    public Texture FireTexture;
    private Texture CloseBtnTexture;
    private Texture SoundOnTexture;
    private Texture SoundOffTexture;
    private Texture MusicOnTexture;
    private Texture MusicOffTexture;
    private Texture ExitGameTexture;
    public TextureRegion BookInventoryTexture;
    public Texture Blankpage_LeftTexture;
    public Texture Blankpage_RightTexture;
    public Texture CaveWayTexture;
    private Texture ExitMenuTexture;
    private Texture ExitTextTexture;
    public Texture RateUs_01Texture;
    public Texture RateUs_02Texture;
    public Texture Feedback1Texture;
    public Texture ReplayConfirmTexture;
    public Texture FeedbackTexture;
    public Texture DynamiteTexture;
    public Texture DymaniteKey1Texture;
    public Texture TrolleyWheelIconTexture;
    public Texture StickWithThreadIconTexture;
    public Texture StickWithThreadFireIconTexture;
    public Texture ThanksPurchasePopupTexture;
    public Texture ThanksPurchasePlayTexture;
    public Texture PopupTexture;

    private Image ExitTextImage;

    public Image Page02Image;
    public Image Page04Image;
    public Image Page06Image;
    public Image Page08Image;
    public Image Page10Image;
    public Image Page12Image;
    public Image Page14Image;
    public Image Page16Image;
    public Table BookGroup;
    public Image BookKeyImage;
    private Stage BookScreen;
    public Image Page01Image;
    public Image Page03Image;
    public Image Page05Image;
    public Image Page07Image;
    public Image Page09Image;
    public Image Page11Image;
    public Image Page13Image;
    public Image Page15Image;
    public Image Page17Image;
    public Image Page18Image;
    public Image Page19Image;
    public Image Page20Image;
    public Image Page21Image;
    public Image Page22Image;
    public Image Page23Image;
    public Image Page24Image;
    public Image Page25Image;
    public Image Page26Image;
    public Image Page27Image;
    public Image Page28Image;
    public Image Blankpage_LeftImage;
    public Image Blankpage_RightImage;
    public Image ArrowRightImage;

    public Image LeftPartImage;
    public Image RightPartImage;
    public Image arrow1Image;
    public Image arrow2Image;
    public Image arrow3Image;
    public Image arrow4Image;
    public Image DollEyeImage;
    public Image SkullKeyImage;
    public Image RopeImage;
    public Image CaveWayImage;
    public Texture DieselTankKeyTexture;
    public Image RopeInventorySelectedImage;
    public Image BookInventorySelectedImage;
    public Image NeedleInventorySelectedImage;

    public TextureRegion SkullKeyTexture;
    public TextureRegion RopeTexture;
    public TextureRegion RopeSelectedTexture;
    public TextureRegion LeftPartTexture;
    public TextureRegion RightPartTexture;
    public TextureRegion ArrowTexture;
    public TextureRegion FishBoneTexture;

    private Image ExitMenuImage;
    private Image ExitGameImage;
    private Group ThanxTable;

    private Group ChathanNoGroup;
    public Image NewChathansTimeImage;

    public Image HelpBgImage;
    public Image RopeSelectedImage;

    private Table ReplayConfirmGroup;
    private Image ReplayConfirmNoImage;
    private Image ReplayConfirmYesImage;
    private Image ReplayConfirmImage;
    private Image ReplayConfirmGroupBgImage;
    private Image ReplayConfirmPanelImage;

    // Music
    public Music bgSound;
    public Music batCoughtSound;
    public Music buttonClickSound;
    public Music BookOpenSound;
    public Music BookLockSound;
    public Music FallingObject1Sound;
     public Music ClickSound;
     public Music GlassBreakSound;
     public Music Cat1Sound;
     public Music HitSound;
     public Music WeaponHitSound;
     public Music SkullSelectSound;
     public Music EvilLaughSound;
     public Music BlastingSound;
     public Music fireSound;
     public Music JumpingSound;
     public Music finalSound; 
     public Music DoorOpenSound;
     public Music CupboardOpenSound;
     public Music ClothFallingSound;
     public Music ChathanCoughtSound;
     public Music DoorTouchSound;
     public Music LighteningSound;
     public Music RoomSwitchSound;
     public Music ChathanMovingSound;    

     // Arrays
    private TextureRegion[] chathandigArr;
    public Image[] bookPageArray;
    public Image[] CaveWayArray;

    public TextureRegion HintsBtnTexture;
    public TextureRegion HintsBtnGlowTexture;
    public Texture ArrowRightTexture;

    public Texture arrow1Texture;
    public Texture arrow2Texture;
    public Texture arrow3Texture;
    public Texture arrow4Texture;

    public TextureRegion InstructionBg1Texture;
    public TextureRegion InstructionBg2Texture;
    public TextureRegion Instruction1Texture;
    public TextureRegion Instruction2Texture;
    public TextureRegion Instruction3Texture;
    public TextureRegion Instruction4Texture;
    public TextureRegion Instruction5Texture;
    public TextureRegion HelpBgTexture;
    public TextureRegion HelpIconTexture;
    public TextureRegion HelpIconGlowTexture;
    public TextureRegion HelpCloseBtnTexture;
    public TextureRegion Help1Texture;
    public TextureRegion Help2Texture;
    public TextureRegion Help3Texture;
    public TextureRegion Help4Texture;
    public TextureRegion ContinueBtnTexture;
    public TextureRegion QuitBtnTexture;
    public TextureRegion SettingsBtnTexture;
    public TextureRegion MailHelpBtnTexture;
    public TextureRegion FreeChathansTexture;
    public TextureRegion BuyChathansTexture;
    public TextureRegion UnlockInTextTexture;
    public TextureRegion TimeIncreaseTexture;
    public TextureRegion UseChathansTexture;
    public TextureRegion SkipLevelTexture;
    public TextureRegion Buy1DisabledTexture;
    public TextureRegion Buy2DisabledTexture;
    public TextureRegion TimeUpTexture;
    public TextureRegion TimeUp2Texture;
    public TextureRegion TimeUp3Texture;
    public TextureRegion TimeUp4Texture;
    public TextureRegion TimerCircleTexture;
    public TextureRegion TimerNeedle1Texture;
    public TextureRegion NewChathansTimeTexture;
    public TextureRegion CandleTexture;
    public TextureRegion CandleLightTexture;
    public TextureRegion CandleSelectedTexture;
    public TextureRegion CandleLightInventorySelectedTexture;
    public TextureRegion FishBoneInventorySelectedTexture;
    public TextureRegion WeaponInventoryTexture;
    public TextureRegion WeaponInventorySelectedTexture;
    public TextureRegion SkullHeadInventoryTexture;
    public TextureRegion SkullInvntorySelectedTexture;
    public TextureRegion SkullKeyInvetorySelectedTexture;
    public TextureRegion HammerTexture;
    public TextureRegion HammerInventoryTexture;
    public TextureRegion HammerInventorySelectedTexture;
    public TextureRegion DeerHornInventoryTexture;
    public TextureRegion DeerHornInventorySelectedTexture;
    public TextureRegion DollInventoryTexture;
    public TextureRegion DollInventorySelectedTexture;
    public TextureRegion BookInventorySelectedTexture;
    public TextureRegion BookKeyTexture;
    public TextureRegion LigherInventorySelectedTexture;
    public TextureRegion NeedleInventoryTexture;
    public TextureRegion NeedleInventorySelectedTexture;
    public TextureRegion RopeInventoryTexture;
    public TextureRegion RopeInventorySelectedTexture;
    public TextureRegion WheelBaseInventoryTexture;
    public TextureRegion WheelInventorySelectedTexture;
    public TextureRegion Key1Texture;
    public TextureRegion Key1SelectedTexture;
    public TextureRegion Key2Texture;
    public TextureRegion Key2SelectedTexture;
    public TextureRegion Key3Texture;
    public TextureRegion Key3SelectedTexture;
    public TextureRegion ChathanTexture;
    public TextureRegion DarkCaveTexture;
    public TextureRegion MysteryTexture;
    public TextureRegion MysteryBannerTexture;
    public TextureRegion EasyModeTexture;
    public TextureRegion EasyModeCompleteTexture;
    public TextureRegion AdsFreeTexture;
    public TextureRegion AdsFree1Texture;
    public TextureRegion ActivitiesWalkthroughTexture;
    public TextureRegion PopupCloseTexture;
    public TextureRegion CandlesHintTexture;
    public TextureRegion ClickHintTexture;
    public TextureRegion BoardHintTexture;
    public TextureRegion WallHintTexture;
    public TextureRegion PaintingHintTexture;
    public TextureRegion BookHintTexture;
    public TextureRegion ClimbHintTexture;
    public TextureRegion FrameHintTexture;
    public TextureRegion LadderHintTexture;
    public TextureRegion ClockHintTexture;
    public TextureRegion DollWeaponHintTexture;
    public TextureRegion CreateFireHintTexture;
    public TextureRegion WeaponBloodHintTexture;
    public TextureRegion PatternHintTexture;
    public TextureRegion HospitalTexture;
    public TextureRegion Hospital2Texture;
    public TextureRegion GarageTexture;
    public TextureRegion ToyStoreTexture;
    public TextureRegion RapperTexture;
    public TextureRegion GrandOakTexture;
    public TextureRegion NorthPoleTexture;
    public TextureRegion FireHouseTexture;
    public TextureRegion LibraryTexture;
    public TextureRegion BankTexture;
    public TextureRegion GymTexture;
    public TextureRegion P01RTexture;
    public TextureRegion P02RTexture;
    public TextureRegion P03RTexture;
    public TextureRegion P04RTexture;
    public TextureRegion P05RTexture;
    public TextureRegion P06RTexture;
    public TextureRegion P07RTexture;
    public TextureRegion W0001Texture;
    public TextureRegion W0002Texture;
    public TextureRegion W0003Texture;
    public TextureRegion W0004Texture;
    public TextureRegion W0005Texture;
    public TextureRegion W0006Texture;
    public TextureRegion W0007Texture;
    public TextureRegion W0008Texture;
    public TextureRegion W0009Texture;
    public TextureRegion W0010Texture;
    public TextureRegion R0001Texture;
    public TextureRegion R0002Texture;
    public TextureRegion R0003Texture;
    public TextureRegion R0004Texture;
    public TextureRegion R0005Texture;
    public TextureRegion R0006Texture;
    public TextureRegion R0007Texture;
    public TextureRegion R0008Texture;
    public TextureRegion R0009Texture;
    public TextureRegion R0010Texture;
    public TextureRegion N0000Texture;
    public TextureRegion N0001Texture;
    public TextureRegion N0002Texture;
    public TextureRegion N0003Texture;
    public TextureRegion N0004Texture;
    public TextureRegion N0005Texture;
    public TextureRegion N0006Texture;
    public TextureRegion N0007Texture;
    public TextureRegion N0008Texture;
    public TextureRegion N0009Texture;
    public TextureRegion Page01Texture;
    public TextureRegion Page03Texture;
    public TextureRegion Page05Texture;
    public TextureRegion Page07Texture;
    public TextureRegion Page09Texture;
    public TextureRegion Page11Texture;
    public TextureRegion Page13Texture;
    public TextureRegion Page15Texture;
    public TextureRegion Page17Texture;
    public TextureRegion Page19Texture;
    public TextureRegion Page20Texture;
    public TextureRegion Page21Texture;
    public TextureRegion Page22Texture;
    public TextureRegion Page23Texture;
    public TextureRegion Page24Texture;
    public TextureRegion Page25Texture;
    public TextureRegion Page26Texture;
    public TextureRegion Page27Texture;
    public TextureRegion Page28Texture;

    // Timers
    private Timer chathanTimer;
    /**
     * Serves the free-chathan offer: startFreeChathanTimer schedules it, and
     * updateFreeChathanTimer cancels it on its first run.
     */
    private Timer freeChathanTimer;
			/**
			 * Built in create. The replay listener returns to loadingScreen when the level to play
			 * differs from the one already loaded.
			 */
			SplashScreen splashScreen;
			LoadingScreen loadingScreen;
    /**
     * Besides being a room, homeScreen is passed as the last argument of every purchase and
     * purchase-inventory request to myRequestHandler.
     */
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
    /**
     * Seventeen rows of {screen, "ScreenN"}. initGame fills both columns and matches column 1
     * against screenSaved to choose the starting room. The rebuild methods such as resetMirrorGame
     * replace the screenN fields but not these entries.
     */
    public Object[][] screenArray;
    /**
     * Room name read from the "currentScreen" save entry. It stays null when no save file existed,
     * and createData writes "". In both cases no row matches, and initGame keeps screen1.
     */
    private String screenSaved;
    interface PurchaseCallback {
         int setPurchaseResult (String[] str);
    }
    /**
     * Which product the pending purchase is for, 1 or 2. Listeners set it before
     * requestIabPurchase, and SetPurchaseResult reads it to credit chathans, then sets it to -1 so
     * that a later result credits nothing.
     */
    public int purchaseNo;
    public PurchaseCallback purchaseCallback;
    SettingsScreen settingsScreen;
    private Skin skin;
    public Object[][] helpArr;
    private Table help1Table;
    public Image moreGamesImage;
    public Group gameIconsGroup;
    /**
     * Selection slots 1 to 3 used by selectInventory, each holding the icon chosen through that
     * slot or null. Slot 1 also decides whether showHideBook opens the book. The fourth slot is
     * only cleared, by resetGame.
     */
    public Image inventorySelectObj1;
    public Image inventorySelectObj2;
    public Image inventorySelectObj3;
    public Image inventorySelectObj4;
    /**
     * One five-slot Table per inventory page, in order. Slot n lives in table n / 5, so slot 7 is
     * in table 1.
     */
    public Table inventoryTableArr[];
    /**
     * Per slot, the x and y offset of the icon inside its box. removeFromInventory uses these to
     * re-place icons after shifting them to other boxes.
     */
    public int[][] inventoryPosArr;
    public Music inventory1Sound;
    public Music inventorySelectSound;
    private Image inventoryBgImage;
    private TextureRegion inventoryBgTexture;
    private Image inventoryPrevImage;
    private TextureRegion inventoryPrevTexture;
    private Image inventoryNextImage;
    private TextureRegion inventoryNextTexture;

    /**
     * initAdTable holds the small promotion strip built by CreateInitAd. It is public, and this
     * class does not attach it to any stage itself.
     */
    public Table initAdTable;
    private Group initAdGroup;
    private Image initAdImageArr[];

    /**
     * ourAdBg is rebuilt on every ShowOurAdHndlr call. hideOurAdHndlr detaches whichever Table the
     * field holds at that moment.
     */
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
    // Index of the ad image last touched in the strip
    private int smallAdindx;
    // X position where a touch on the ad strip started, used to detect swipes
    private float smladx;
    private Image[] ourAdImageArr;

    public Image inventoryClosebtnImage;
    private TextureRegion inventoryClosebtnTexture;
    /**
     * inventoryTable is the whole strip and inventoryboxContainer its scrolling child that holds
     * the page tables. helpTable is the help panel from CreateHelp; iStrip is not assigned in this
     * class.
     */
    public Table inventoryboxContainer,inventoryTable,helpTable,iStrip;
    /**
     * Rows are slots. Column 0 is the plain box and column 1 the highlighted box, and selecting an
     * item hides column 0 and shows column 1. Every page uses the same local coordinates, so icon
     * positions are read from rows 0 to 4 through slot % 5.
     */
    public Image[][] inventoryboxArray;
    /**
     * pageFlipGroup holds the seven page-turn frames built by createBook. istarGroup must be set
     * before showistarGroup runs, since this class never assigns it.
     */
    public Group pageFlipGroup,istarGroup;
    public Image[] pageFlipArray;
    /**
     * "Right" or "Left", written together with pageflipSet when a page turn starts. This class
     * only writes it.
     */
    public String pageflipDir;
    /**
     * showistarGroup points istarArray at istar1Array, and istarindex walks through it one frame
     * per rise.
     */
    public Image[] istarArray,istar1Array,istar2Array;
    /**
     * Random start point chosen by showistarGroup for the sparkle group.
     */
    public float istarX,istarY;
    private Image joinBox1Image,joinBox2Image,usebox1Image,usebox2Image,inventorybox1Image,inventorybox2Image;
    private Texture joinBox1Texture,joinBox2Texture,usebox1Texture,usebox2Texture,transTexture,inventorybox1Texture,inventorybox2Texture,inventoryicnTexture;
    private Group instrcnGroup;
    private Table instrcnTable,miniGameHelpGroup;
    private Label timerText;
    private Label timerTextC;
    private Timer hintTimer;

    public TextureRegion gasLighterTexture,skullPotInventoryTexture,skullPotInventorySelectedTexture;
    public Image gasLighterImage,skullPotInventoryImage,skullPotInventorySelectedImage;
    /**
     * Icon and selected-state overlay for each occupied slot, at the same index.
     * removeFromInventory swaps in compacted copies, so any reference to the old arrays goes stale
     * after a removal.
     */
    public Actor inventoryObjArray[],inventoryObj1Array[];
    public Texture g0002Texture,g0003Texture,g0004Texture,g0005Texture,g0006Texture,g0007Texture,g0008Texture,g0009Texture,g0010Texture,g0011Texture,g0012Texture,g0013Texture,g0014Texture,g0015Texture,g0016Texture,g0017Texture,g0018Texture,g0019Texture,g0020Texture;
    public Image g0003Image,g0004Image,g0005Image,g0006Image,g0007Image,g0008Image,g0009Image,g0010Image,g0011Image,g0012Image,g0013Image,g0014Image,g0015Image,g0016Image,g0017Image,g0018Image,g0019Image,g0020Image;

    /**
     * Count of filled slots, which is also the index of the next free one.
     */
    public int inventoryboxIndex =0;
    /**
     * inventoryTableIndex counts the page tables that exist, and inventoryTableCurrIndex is the
     * page the strip is scrolled to. setInventory leaves them at 1 and 0.
     */
    public int inventoryTableIndex =0,inventoryTableCurrIndex=0;
    public int roomIndex = 0;
    private Screen[] resetScreenArray;//screens before a transition that need to be reset
    public int resetScreenIndex=0;
    public int istarindex=0;
    public int ghostindx=0;
    /**
     * Per-density values set by CreateMiniGameHelp and read elsewhere.
     */
    public int maxX;
    public float xVar,yVar;
    public int istarVar=0;
    public int istarTime=6;//setting max istar image anime time=6;
    /**
     * Name of the room whose stage receives shared overlays. Every lookup compares it with ==
     * against literals, so it must hold a literal or another compile-time constant such as
     * "Screen3". An equal string built at run time would match no branch.
     */
    public String curRoom="";
    /**
     * currentLevel is set by setCurrentLevel from currentScreen. The replay listener compares it
     * with LevelLoaded by reference to decide whether the loading screen can be skipped.
     */
    public String currentLevel ="";
    public String LevelLoaded="";
    /**
     * Room whose mini game screen ResetMiniGames rebuilds at the end of the next showScreen fade;
     * "" means none.
     */
    public String miniGame="";
    public String usesDpi;
    public boolean playClicked = false;
    /**
     * Inverted flags: true means muted. playMusic plays only when musicSet is false, and playSound
     * only when soundSet is false.
     */
    public boolean musicSet = false;
    public boolean soundSet = false;
    /**
     * In this class only ExitCloseHndlr writes this, setting it back to false.
     */
    public boolean exitPanelSet=false;
    public boolean istarSet = false;
    /**
     * True while the promotion overlay from ShowOurAdHndlr is attached. showMenuOptions and
     * ExitGameHndlr check it so that a second call does not stack another overlay, and
     * hideOurAdHndlr clears it.
     */
    public boolean OurAdSet = false;
    public boolean jigZawInit=false;
    /**
     * Picks AssetsHelper.load over loadDefaults in both create and loadGame.
     */
    public boolean isAndroid = true;
    /**
     * create skips all of its work once this is true. showMenuOptions sets it, and nothing in this
     * class clears it.
     */
    public boolean isPaused = false;
    /**
     * Cleared when opening any sound in loadAssets throws. The play, stop and dispose helpers
     * check it before touching a sound.
     */
    public boolean audioSupported = true;
    public boolean redwireSet = false;
    public boolean LampSet=false;
    /**
     * Bridge to platform services: banner and full-screen ads, video ads, purchases,
     * purchase-inventory queries and feedback mail.
     */
    public IActivityRequestHandler myRequestHandler;
    /**
     * Computed by showhideInvemtorybtns. The arrow listeners scroll only while their flag is true.
     */
    private boolean  inventoryNextEnable=false,inventoryPrevEnable=false;
    /**
     * Stays true when no save file exists or when the save says GameEnd is true. LoadSavedData
     * sets it false on finding a file.
     */
    public boolean firsTimePlay = true;
    public boolean gameComplete = false;
    /**
     * firstHelpSet is true while the one-time introduction text is still waiting to be shown in
     * the help panel. ShowHelp does nothing until it is cleared.
     */
    public boolean firstHelpSet = false;
    private boolean firstHelp = false;
    /**
     * Index into bookPageArray of the page that the next turn acts on. The turn listeners keep it
     * between 0 and 28.
     */
    public int pageindx = 0;
    /**
     * Starting frame of the flip: 0 for a forward turn, 6 for a backward one. pageflipVr is reset
     * to 0 each time.
     */
    public int pageflipindx = 0;
    public int pageflipVr = 0;
    public int freeHintindx =0;
    public boolean pageflipSet = false;
    /**
     * Set by createBook when the book key is still on its page.
     */
    public boolean BookKeyPresent = false;
    /**
     * Becomes true when the hint countdown ends and false when the hint panel opens or
     * resetHintTimer runs. This class never reads it.
     */
    public boolean freeHintSet = false;
    /**
     * 74 needle images, rotated 5 degrees apart by CreateTimer. Only index 0 is visible after
     * CreateTimer or resetTimer.
     */
    public Image TimerNeedleArray[] = new Image[74];
    public int helpindx=0;
    /**
     * Rows are {x, y, rotation} for help arrows, and helpArr splits them into pages: rows 0–3, 4–6
     * and 7–19. Rows whose x is 374 keep y unscaled. removeFromInventory rewrites the y of rows 2,
     * 5, 8, 12 and 15 when their items move.
     */
    public Object[][] helpPosArr ={{64,150,180},{120,200,180},{374,140,270},{300,190,180},{300,160,180},{374,160,270},{230,280,180},{160,180,180},{374,180,270},{30,180,180},
    {20,120,180},{210,140,180},{374,140,270},{344,280,270},{344,240,270},{374,140,270},{260,140,180},{210,140,180},{64,150,180},{210,220,180}};
    /**
     * Placeholder of ten nulls. initGame replaces it with the fourteen hint images in NameArray
     * order.
     */
    private Image HintArray[] = new Image[10];
    /**
     * Must stay in the same order as HintArray, because Hintslist turns a name into an index with
     * indexOf and uses that index on HintArray.
     */
    public String[] NameArray = {"ClockHint","WallHint","BookHint","CreateFireHint","BoardHint","WeaponBloodHint","CandlesHint","PaintingHint","FrameHint","PatternHint","Click","DollWeaponHint","ClimbHint","LadderHint"};
    /**
     * Concatenation of the close-up names whose hint is unlocked, for example "WallHintBookHint".
     * Tests use contains, so any substring counts as unlocked.
     */
    public String DefaultHints="";
    /**
     * Name of the close-up now shown, or "" for none. DefaultHints.contains("") is always true, so
     * with no close-up startHintTimer never starts a countdown.
     */
    public String ZoomString = "";
    private Image[] scoredigitArr;
    private Group scoreGroup;
    private Group likeGroup;
	/**
	 * Target point of the current arrow bob. ShowHelp sets it, and showArrowMove reads it on each
	 * round.
	 */
	private float arrowFinlX = 0;
	private float arrowFinlY = 0;
    /**
     * True from HelpBtnHndlr until removeHelp. ShowHelp acts only while it is set.
     */
    public Boolean HelpSet = false;
    /**
     * The hint countdown starts from HintMin:HintSec, 0:59 (59 seconds), and grows by one minute
     * per finished cycle through gameTimerVar; resetGame restores these values. Field initializers
     * run in declaration order, so gameTimerMin and gameTimerSec copy HintMin and HintSec, declared
     * just before them. This pair and the C pair below, which starts from ChathanMin/ChathanSec,
     * are saved when the menu opens.
     */
    private int HintMin=0,HintSec=59,gameTimerMin=HintMin,gameTimerSec=HintSec,gameTimerVar=0;
    /**
     * Says whether hintTimer holds a scheduled countdown. startHintTimer cancels that Timer before
     * making a new one, because a cancelled java.util.Timer cannot be rescheduled.
     */
    private boolean timerRunning=false;
    /**
     * The chathan countdown starts from 4:59 and lasts 299 ticks: 59 to reach 04:00, then 60 for
     * each of the four remaining minutes.
     */
    private int ChathanMin=4,ChathanSec=59,gameTimerMinC=ChathanMin,gameTimerSecC=ChathanSec;
    private boolean timerRunningC=false;
    /**
     * False forces resetChathanTimer to restart the countdown from ChathanMin:ChathanSec. True
     * lets a countdown in progress resume where it stopped.
     */
    public boolean ChathanTimerSet=false;
    public Boolean defaultsLoaded =false;
    /**
     * chathanCount is the spendable balance. chathanBuy1 and chathanBuy2 count what is left of the
     * 10 and 25 packs. Each spend subtracts from pack 1 first, otherwise from pack 2, and a pack
     * that drops under 5 is zeroed.
     */
    public int chathanCount=0,chathanBuy1=0,chathanBuy2=0;
    public int game1Time=6000,game2Time=4000,speed1=90,speed2=50,speed3=30;
    public double angleVar=0;
    /**
     * Concatenated room names. A room already listed in SkippedScene or SimplifiedScene is skipped
     * or simplified again without spending chathans. SimplifiedSceneGame decides whether the easy
     * button shows as done.
     */
    public String SkippedScene = "";
    public String SimplifiedScene = "";
    public String SimplifiedSceneGame = "";
    /**
     * AdsFree and PaidHint both turn true when SetPurchaseResult sees either product owned.
     * PaidHint opens every hint at once.
     */
    public boolean AdsFree =false;
    public boolean PaidHint=false;
    /**
     * Set by SetPurchaseResult; nothing in this class reads it.
     */
    public boolean getallPurchase=false;
    /**
     * Set when a full-screen ad is requested; this class never clears it.
     */
    public boolean FullScreenAdSet = false;
    /**
     * True while the instruction panel is attached. Code that would resume a mini game checks it
     * and leaves the resume to the panel's play button.
     */
    public boolean instructionSet = false;
    /**
     * Set by SimplifyGame. The delayed step clears it only for Screen12 and Screen17, and
     * resetGame clears it too.
     */
    public boolean simplifySet =false;
    /**
     * Scroll page of the promotion icon row: 0, -1 or -2, clamped by the swipe handler.
     */
    private float adSetindx=0;
    public int fulladdindx=0;
    /**
     * Twelve store ids, in the same order as initAdImageArr and ourAdImageArr, so a touched icon's
     * index selects its link.
     */
    private String[] ourAdLinkArr={"EscapeGameMysteryRoomsEscapeFree","EscapeGameHouseonTreeAdventureFree","GymEscapeGame",
        "EscapeGameHospitalEscapeAdventureFree","EscapeGameLibraryEscapeFree","EscapeGameFireHouseEscapeFree","EscapeGameBankEscapeFree",
        "EscapeGameGarageEscapeFree","EscapeGameChristmasSantaEscapeFree","EscapeGameDarkCaveEscapeFree","EscapeGamesToyEscape","EscapeGamesHospitalEscape",
        };
    public int vidindx=1;//starting video index
    /**
     * Stores the platform handler before create runs, so every panel built later can call it.
     */
    public EscapeGameHauntedMansionEscapeFree(IActivityRequestHandler handler){
        myRequestHandler = handler;
    }
    /**
     * The work is skipped when isPaused is already set, so existing screens are kept instead of
     * being rebuilt.
     */
    @Override
    public void create() {
    	if(!isPaused){
	// Lets the game handle the Android back key instead of the system closing the app.
	Gdx.input.setCatchBackKey(true);
		if(isAndroid){
			SplashAssetsHelper.load();
		}else{
			SplashAssetsHelper.loadDefaults();
		}
		splashScreen = new SplashScreen(this);
     	loadingScreen = new LoadingScreen(this);
		// Only the splash screen is shown here; loadGame and loadAssets are left for later calls.
		setScreen(splashScreen);
	}
    }
    /**
     * Loads the main asset set for the density chosen by the splash loader, or the defaults off
     * Android. loadAssets reads straight from AssetsHelper, so it must not run before these assets
     * are ready.
     */
    public void loadGame(){
        usesDpi = SplashAssetsHelper.usesDpi;
		if(isAndroid){
			AssetsHelper.load(usesDpi);
		}else{
			AssetsHelper.loadDefaults();
		}
    }

    /**
     * Copies each texture, atlas region and sound into a field, then calls initGame, which needs
     * all of them. A new asset must be assigned here, before the initGame call.
     */
    public void loadAssets() {
        arrow1Texture = AssetsHelper.arrow1Texture;
        arrow2Texture = AssetsHelper.arrow2Texture;
        arrow3Texture = AssetsHelper.arrow3Texture;
        arrow4Texture = AssetsHelper.arrow4Texture;
        ourAdTexture = AssetsHelper.ourAdTexture;
        // findRegion with index -1 matches a region stored without an index. The calls without an
        // index return the first region of that name.
        inventoryBgTexture = AssetsHelper.inventory.findRegion("InventoryPanel", -1);
        // Both inventory box images come from the close-button texture. A box and its highlighted
        // twin therefore differ only in which one is visible and where addInvBoxes places it.
        inventorybox1Texture = AssetsHelper.CloseBtnTexture;
        inventoryicnTexture = AssetsHelper.inventoryicnTexture;
        inventorybox2Texture = AssetsHelper.CloseBtnTexture;
        joinBox1Texture = AssetsHelper.joinBox1Texture;
        joinBox2Texture = AssetsHelper.joinBox2Texture;
        usebox1Texture = AssetsHelper.usebox1Texture;
        usebox2Texture = AssetsHelper.usebox2Texture;
        inventoryNextTexture = AssetsHelper.inventory.findRegion("InventoryBoxArrowUp", -1);
        inventoryPrevTexture = AssetsHelper.inventory.findRegion("InventoryBoxArrowDown", -1);
        ArrowRightTexture = AssetsHelper.ArrowRightTexture;
        inventoryClosebtnTexture = AssetsHelper.inventory.findRegion("CloseBtn", -1);
        PopupTexture = AssetsHelper.PopupTexture;
        PopupCloseTexture = AssetsHelper.inventory.findRegion("CloseBtn", -1);
        FireHouseTexture = AssetsHelper.ads.findRegion("FireHouse", -1);
        LibraryTexture = AssetsHelper.ads.findRegion("Library", -1);
        BankTexture = AssetsHelper.ads.findRegion("Bank", -1);
        GarageTexture = AssetsHelper.ads.findRegion("garage", -1);
        DarkCaveTexture = AssetsHelper.ads.findRegion("DarkCave", -1);
        HospitalTexture = AssetsHelper.ads.findRegion("Hospital", -1);
        ToyStoreTexture = AssetsHelper.ads.findRegion("ToyStore", -1);
        NorthPoleTexture = AssetsHelper.ads.findRegion("Christmas", -1);
        Hospital2Texture = AssetsHelper.ads.findRegion("HospitalEscape2Big", -1);
        GymTexture = AssetsHelper.ads.findRegion("GymEscape1", -1);
        MysteryTexture = AssetsHelper.ads.findRegion("MysteryRooms", -1);
        GrandOakTexture = AssetsHelper.ads.findRegion("GrandOakEscape", -1);
        ContinueBtnTexture = AssetsHelper.ads.findRegion("ContinueBtn");
        QuitBtnTexture = AssetsHelper.ads.findRegion("QuitBtn");
        LeftPartTexture = AssetsHelper.ads.findRegion("LeftPart", -1);
        RightPartTexture = AssetsHelper.ads.findRegion("RightPart", -1);
        smallAdTexture = AssetsHelper.ads.findRegion("IxmerioGameSmallAdsBg", -1);
        smallFireHouseTexture = AssetsHelper.ads.findRegion("FireHouseSmall", -1);
        smallLibraryTexture = AssetsHelper.ads.findRegion("LibraryEscape", -1);
        smallBankTexture = AssetsHelper.ads.findRegion("BankEscape", -1);
        smallGarageTexture = AssetsHelper.ads.findRegion("GarageEscape", -1);
        smallDarkCaveTexture = AssetsHelper.ads.findRegion("CaveEscape", -1);
        smallToyStoreTexture = AssetsHelper.ads.findRegion("StoreEscape", -1);
        smallHospitalTexture = AssetsHelper.ads.findRegion("HospitalEscape", -1);
        smallChristmasTexture = AssetsHelper.ads.findRegion("ChristmasEscape", -1);
        smallHospital2Texture = AssetsHelper.ads.findRegion("HospitalEscape2", -1);
        smallGymTexture = AssetsHelper.ads.findRegion("GymEscape", -1);
        smallGrandOakTexture = AssetsHelper.ads.findRegion("GrandOakEscapeS", -1);
        smallMysteryTexture = AssetsHelper.ads.findRegion("MysteryRoomsSmallAd", -1);
        MysteryBannerTexture = AssetsHelper.ads.findRegion("MysteryBanner", -1);
        FreeChathansTexture = AssetsHelper.ads.findRegion("FreeChathans", -1);
        CloseBtnTexture = AssetsHelper.CloseBtnTexture;
        ExitGameTexture = AssetsHelper.ExitGameTexture;
        ExitTextTexture = AssetsHelper.ExitTextTexture;
        ExitMenuTexture = AssetsHelper.ExitMenuTexture;
        NoTexture = AssetsHelper.NoTexture;
        ReloadTexture = AssetsHelper.ReloadTexture;
        YesTexture = AssetsHelper.YesTexture;
        g00001Texture = AssetsHelper.g00001Texture;
        g00002Texture = AssetsHelper.g00002Texture;
        g00003Texture = AssetsHelper.g00003Texture;
        g00004Texture = AssetsHelper.g00004Texture;
        g00005Texture = AssetsHelper.g00005Texture;
        g00006Texture = AssetsHelper.g00006Texture;
        g00007Texture = AssetsHelper.g00007Texture;
        g00008Texture = AssetsHelper.g00008Texture;
        g00009Texture = AssetsHelper.g00009Texture;
        g00010Texture = AssetsHelper.g00010Texture;
        g00011Texture = AssetsHelper.g00011Texture;
        g00012Texture = AssetsHelper.g00012Texture;
        g00013Texture = AssetsHelper.g00013Texture;
        g00014Texture = AssetsHelper.g00014Texture;
        g00015Texture = AssetsHelper.g00015Texture;
        g00016Texture = AssetsHelper.g00016Texture;
        g00017Texture = AssetsHelper.g00017Texture;
        g00018Texture = AssetsHelper.g00018Texture;
        g00019Texture = AssetsHelper.g00019Texture;
        g00020Texture = AssetsHelper.g00020Texture;
        g0001Texture = AssetsHelper.g0001Texture;
        g0002Texture = AssetsHelper.g0002Texture;
        g0003Texture = AssetsHelper.g0003Texture;
        g0004Texture = AssetsHelper.g0004Texture;
        g0005Texture = AssetsHelper.g0005Texture;
        g0006Texture = AssetsHelper.g0006Texture;
        g0007Texture = AssetsHelper.g0007Texture;
        g0008Texture = AssetsHelper.g0008Texture;
        g0009Texture = AssetsHelper.g0009Texture;
        g0010Texture = AssetsHelper.g0010Texture;
        g0011Texture = AssetsHelper.g0011Texture;
        g0012Texture = AssetsHelper.g0012Texture;
        g0013Texture = AssetsHelper.g0013Texture;
        g0014Texture = AssetsHelper.g0014Texture;
        g0015Texture = AssetsHelper.g0015Texture;
        g0016Texture = AssetsHelper.g0016Texture;
        g0017Texture = AssetsHelper.g0017Texture;
        g0018Texture = AssetsHelper.g0018Texture;
        g0019Texture = AssetsHelper.g0019Texture;
        g0020Texture = AssetsHelper.g0020Texture;
        Blankpage_LeftTexture = AssetsHelper.Blankpage_LeftTexture;
        Blankpage_RightTexture = AssetsHelper.Blankpage_RightTexture;
        Page02Texture = AssetsHelper.Page_02Texture;
        Page04Texture = AssetsHelper.Page_04Texture;
        Page06Texture = AssetsHelper.Page_06Texture;
        Page08Texture = AssetsHelper.Page_08Texture;
        Page10Texture = AssetsHelper.Page_10Texture;
        Page12Texture = AssetsHelper.Page_12Texture;
        Page14Texture = AssetsHelper.Page_14Texture;
        Page16Texture = AssetsHelper.Page_16Texture;
        Page18Texture = AssetsHelper.Page_18Texture;
        TitleTexture = AssetsHelper.TitleTexture;
        P01RTexture = AssetsHelper.Book.findRegion("01R", -1);
        P02RTexture = AssetsHelper.Book.findRegion("02R", -1);
        P03RTexture = AssetsHelper.Book.findRegion("03R", -1);
        P04RTexture = AssetsHelper.Book.findRegion("04R", -1);
        P05RTexture = AssetsHelper.Book.findRegion("05R", -1);
        P06RTexture = AssetsHelper.Book.findRegion("06R", -1);
        P07RTexture = AssetsHelper.Book.findRegion("07R", -1);
        Page01Texture = AssetsHelper.Book.findRegion("Page01", -1);
        Page03Texture = AssetsHelper.Book.findRegion("Page03", -1);
        Page05Texture = AssetsHelper.Book.findRegion("Page05", -1);
        Page07Texture = AssetsHelper.Book.findRegion("Page07", -1);
        Page09Texture = AssetsHelper.Book.findRegion("Page09", -1);
        Page11Texture = AssetsHelper.Book.findRegion("Page11", -1);
        Page13Texture = AssetsHelper.Book.findRegion("Page13", -1);
        Page15Texture = AssetsHelper.Book.findRegion("Page15", -1);
        Page17Texture = AssetsHelper.Book.findRegion("Page17", -1);
        Page19Texture = AssetsHelper.Book.findRegion("Page19", -1);
        Page20Texture = AssetsHelper.Book.findRegion("Page20", -1);
        Page21Texture = AssetsHelper.Book.findRegion("Page21", -1);
        Page22Texture = AssetsHelper.Book.findRegion("Page22", -1);
        Page23Texture = AssetsHelper.Book.findRegion("Page23", -1);
        Page24Texture = AssetsHelper.Book.findRegion("Page24", -1);
        Page25Texture = AssetsHelper.Book.findRegion("Page25", -1);
        Page26Texture = AssetsHelper.Book.findRegion("Page26", -1);
        Page27Texture = AssetsHelper.Book.findRegion("Page27", -1);
        Page28Texture = AssetsHelper.Book.findRegion("Page28", -1);
        RapperTexture = AssetsHelper.Book.findRegion("Rapper", -1);
        BookKeyTexture = AssetsHelper.Book.findRegion("Key", -1);
        Instruction1Texture = AssetsHelper.Hints.findRegion("Game1", -1);
        Instruction2Texture = AssetsHelper.Hints.findRegion("Game2", -1);
        Instruction3Texture = AssetsHelper.Hints.findRegion("Game3", -1);
        Instruction4Texture = AssetsHelper.Hints.findRegion("Game4", -1);
        Instruction5Texture = AssetsHelper.Hints.findRegion("Game5", -1);
        InstructionBg1Texture = AssetsHelper.Hints.findRegion("InstructionBg1", -1);
        InstructionBg2Texture = AssetsHelper.Hints.findRegion("InstructionBg2", -1);
        // Digit zero comes from region N0010, so scoredigitArr can be indexed by digit value:
        // index 0 is that zero image and index 9 is N0009.
        N0000Texture = AssetsHelper.Hints.findRegion("N0010", -1);
        N0001Texture = AssetsHelper.Hints.findRegion("N0001", -1);
        N0002Texture = AssetsHelper.Hints.findRegion("N0002", -1);
        N0003Texture = AssetsHelper.Hints.findRegion("N0003", -1);
        N0004Texture = AssetsHelper.Hints.findRegion("N0004", -1);
        N0005Texture = AssetsHelper.Hints.findRegion("N0005", -1);
        N0006Texture = AssetsHelper.Hints.findRegion("N0006", -1);
        N0007Texture = AssetsHelper.Hints.findRegion("N0007", -1);
        N0008Texture = AssetsHelper.Hints.findRegion("N0008", -1);
        N0009Texture = AssetsHelper.Hints.findRegion("N0009", -1);
        TimeUpTexture = AssetsHelper.Hints.findRegion("TimeUp", -1);
        TimeUp2Texture = AssetsHelper.Hints.findRegion("TimeUp2", -1);
        TimeUp3Texture = AssetsHelper.Hints.findRegion("TimeUp3", -1);
        TimeUp4Texture = AssetsHelper.Hints.findRegion("TimeUp4", -1);
        TimerCircleTexture = AssetsHelper.Hints.findRegion("TimerCircle", -1);
        TimerNeedle1Texture = AssetsHelper.Hints.findRegion("TimerNeedle1", -1);
        BuyChathansTexture = AssetsHelper.Hints.findRegion("BuyChathans", -1);
        EasyModeTexture = AssetsHelper.Hints.findRegion("EasyMode", -1);
        EasyModeCompleteTexture = AssetsHelper.Hints.findRegion("EasyModeComplete", -1);
        Buy1DisabledTexture = AssetsHelper.Hints.findRegion("10ChathansDisabled", -1);
        Buy2DisabledTexture = AssetsHelper.Hints.findRegion("25ChathansDisabled", -1);
        HelpIconTexture = AssetsHelper.Hints.findRegion("HelpIcon", -1);
        HelpIconGlowTexture = AssetsHelper.Hints.findRegion("HelpIconGlow", -1);
        R0001Texture = AssetsHelper.Hints.findRegion("R0001", -1);
        R0002Texture = AssetsHelper.Hints.findRegion("R0002", -1);
        R0003Texture = AssetsHelper.Hints.findRegion("R0003", -1);
        R0004Texture = AssetsHelper.Hints.findRegion("R0004", -1);
        R0005Texture = AssetsHelper.Hints.findRegion("R0005", -1);
        R0006Texture = AssetsHelper.Hints.findRegion("R0006", -1);
        R0007Texture = AssetsHelper.Hints.findRegion("R0007", -1);
        R0008Texture = AssetsHelper.Hints.findRegion("R0008", -1);
        R0009Texture = AssetsHelper.Hints.findRegion("R0009", -1);
        R0010Texture = AssetsHelper.Hints.findRegion("R0010", -1);
        SkipLevelTexture = AssetsHelper.Hints.findRegion("SkipLevel", -1);
        TimeIncreaseTexture = AssetsHelper.Hints.findRegion("TimeIncrease", -1);
        UseChathansTexture = AssetsHelper.Hints.findRegion("UseChathans", -1);
        NewChathansTimeTexture = AssetsHelper.Hints.findRegion("NewChathansTime", -1);
        W0001Texture = AssetsHelper.Hints.findRegion("W0001", -1);
        W0002Texture = AssetsHelper.Hints.findRegion("W0002", -1);
        W0003Texture = AssetsHelper.Hints.findRegion("W0003", -1);
        W0004Texture = AssetsHelper.Hints.findRegion("W0004", -1);
        W0005Texture = AssetsHelper.Hints.findRegion("W0005", -1);
        W0006Texture = AssetsHelper.Hints.findRegion("W0006", -1);
        W0007Texture = AssetsHelper.Hints.findRegion("W0007", -1);
        W0008Texture = AssetsHelper.Hints.findRegion("W0008", -1);
        W0009Texture = AssetsHelper.Hints.findRegion("W0009", -1);
        W0010Texture = AssetsHelper.Hints.findRegion("W0010", -1);
        PlayTexture = AssetsHelper.Play1Texture;
        SettingsBtnTexture = AssetsHelper.Hints.findRegion("Settings", -1);
        MusicOnTexture = AssetsHelper.MusicOnTexture;
        MusicOffTexture = AssetsHelper.MusicOffTexture;
        SoundOnTexture = AssetsHelper.SoundOnTexture;
        SoundOffTexture = AssetsHelper.SoundOffTexture;
        FishBoneTexture = AssetsHelper.inventory.findRegion("FishBoneInventory", -1);
        Key1Texture = AssetsHelper.inventory.findRegion("Key1", -1);
        gasLighterTexture = AssetsHelper.inventory.findRegion("LigherInventory", -1);
        RopeTexture = AssetsHelper.inventory.findRegion("Rope", -1);
        Key2Texture = AssetsHelper.inventory.findRegion("Key2", -1);
        Key3Texture = AssetsHelper.inventory.findRegion("Key3", -1);
        CandleTexture = AssetsHelper.inventory.findRegion("Candle", -1);
        HammerTexture = AssetsHelper.inventory.findRegion("Hammer", -1);
        CandleLightTexture = AssetsHelper.inventory.findRegion("CandleLightInventory", -1);
        DeerHornInventoryTexture = AssetsHelper.inventory.findRegion("DeerHornInventory", -1);
        RopeInventoryTexture = AssetsHelper.inventory.findRegion("RopeInventory", -1);
        NeedleInventoryTexture = AssetsHelper.inventory.findRegion("NeedleInventory", -1);
        WheelBaseInventoryTexture = AssetsHelper.inventory.findRegion("WheelInventory", -1);
        skullPotInventoryTexture = AssetsHelper.inventory.findRegion("skullPotInventory", -1);
        SkullKeyTexture = AssetsHelper.inventory.findRegion("SkullKeyInvetory", -1);
        WeaponInventoryTexture = AssetsHelper.inventory.findRegion("WeaponInventory", -1);
        SkullHeadInventoryTexture = AssetsHelper.inventory.findRegion("SkullInvntory", -1);
        DollInventoryTexture = AssetsHelper.inventory.findRegion("DollInventory", -1);
        HammerInventoryTexture = AssetsHelper.inventory.findRegion("HammerInventory", -1);
        BookInventoryTexture = AssetsHelper.inventory.findRegion("BookInventory", -1);
        BookInventorySelectedTexture = AssetsHelper.inventory.findRegion("BookInventorySelected", -1);
        CandleSelectedTexture = AssetsHelper.inventory.findRegion("CandleSelected", -1);
        CandleLightInventorySelectedTexture = AssetsHelper.inventory.findRegion("CandleLightInventorySelected", -1);
        DeerHornInventorySelectedTexture = AssetsHelper.inventory.findRegion("DeerHornInventorySelected", -1);
        DollInventorySelectedTexture = AssetsHelper.inventory.findRegion("DollInventorySelected", -1);
        FishBoneInventorySelectedTexture = AssetsHelper.inventory.findRegion("FishBoneInventorySelected", -1);
        HammerInventorySelectedTexture = AssetsHelper.inventory.findRegion("HammerInventorySelected", -1);
        Key1SelectedTexture = AssetsHelper.inventory.findRegion("Key1Selected", -1);
        Key2SelectedTexture = AssetsHelper.inventory.findRegion("Key2Selected", -1);
        Key3SelectedTexture = AssetsHelper.inventory.findRegion("Key3Selected", -1);
        LigherInventorySelectedTexture = AssetsHelper.inventory.findRegion("LigherInventorySelected", -1);
        NeedleInventorySelectedTexture = AssetsHelper.inventory.findRegion("NeedleInventorySelected", -1);
        RopeSelectedTexture = AssetsHelper.inventory.findRegion("RopeSelected", -1);
        RopeInventorySelectedTexture = AssetsHelper.inventory.findRegion("RopeInventorySelected", -1);
        SkullInvntorySelectedTexture = AssetsHelper.inventory.findRegion("SkullInvntorySelected", -1);
        SkullKeyInvetorySelectedTexture = AssetsHelper.inventory.findRegion("SkullKeyInvetorySelected", -1);
        skullPotInventorySelectedTexture = AssetsHelper.inventory.findRegion("skullPotInventorySelected", -1);
        WeaponInventorySelectedTexture = AssetsHelper.inventory.findRegion("WeaponInventorySelected", -1);
        WheelInventorySelectedTexture = AssetsHelper.inventory.findRegion("WheelInventorySelected", -1);
        AdsFreeTexture = AssetsHelper.inventory.findRegion("SmallAdsFree", -1);
        AdsFree1Texture = AssetsHelper.inventory.findRegion("AdsFreeBig", -1);
        // Panels build their tappable zones as Images of this texture, sized with setBounds over
        // the panel art. The art supplies the look, and these Images take the touches.
        transTexture = AssetsHelper.ArrowRightTexture;
        SemiTransTexture = AssetsHelper.SemiTransTexture;
        HintsBtnTexture = AssetsHelper.Hints.findRegion("Hints", -1);
        MailHelpBtnTexture = AssetsHelper.Hints.findRegion("Video", -1);
        ActivitiesWalkthroughTexture = AssetsHelper.Hints.findRegion("Walkthru", -1);
        HintsBtnGlowTexture = AssetsHelper.Hints.findRegion("HintsGlow", -1);
        HelpBgTexture = AssetsHelper.Hints.findRegion("Help", -1);
        ChathanTexture = AssetsHelper.Hints.findRegion("Chathan", -1);
        Help1Texture = AssetsHelper.Hints.findRegion("HelpText0001", -1);
        Help2Texture = AssetsHelper.Hints.findRegion("HelpText0002", -1);
        Help3Texture = AssetsHelper.Hints.findRegion("HelpText0003", -1);
        Help4Texture = AssetsHelper.Hints.findRegion("HelpText0004", -1);
        HelpCloseBtnTexture = AssetsHelper.Hints.findRegion("CloseBtn", -1);
        ArrowTexture = AssetsHelper.Hints.findRegion("Arrow", -1);
        // Hint art is matched to a hint name only on these lines. The region names are plain
        // numbers, so changing a hint image means changing the pairing here.
        ClockHintTexture = AssetsHelper.Hints.findRegion("00001", -1);
        WallHintTexture = AssetsHelper.Hints.findRegion("00002", -1);
        BookHintTexture = AssetsHelper.Hints.findRegion("BookHint", -1);
        BoardHintTexture = AssetsHelper.Hints.findRegion("00003", -1);
        WeaponBloodHintTexture = AssetsHelper.Hints.findRegion("00005", -1);
        CandlesHintTexture = AssetsHelper.Hints.findRegion("00006", -1);
        PaintingHintTexture = AssetsHelper.Hints.findRegion("00007", -1);
        FrameHintTexture = AssetsHelper.Hints.findRegion("00009", -1);
        PatternHintTexture = AssetsHelper.Hints.findRegion("00010", -1);
        ClickHintTexture = AssetsHelper.Hints.findRegion("00011", -1);
        DollWeaponHintTexture = AssetsHelper.Hints.findRegion("00012", -1);
        ClimbHintTexture = AssetsHelper.Hints.findRegion("00013", -1);
        LadderHintTexture = AssetsHelper.Hints.findRegion("00014", -1);
        CreateFireHintTexture = AssetsHelper.Hints.findRegion("00015", -1);
        UnlockInTextTexture = AssetsHelper.Hints.findRegion("IWIillHelpYou", -1);
        ourAdPrevTexture = AssetsHelper.ads.findRegion("Prev", -1);
        CaveWayTexture = AssetsHelper.CaveWayTexture;
        ThanksPurchasePopupTexture = AssetsHelper.ThanksPurchasePopup;
        ThanksPurchasePlayTexture = AssetsHelper.ThanksPurchasePlay;
        RateUs_01Texture = AssetsHelper.RateUs_01Texture;
        RateUs_02Texture = AssetsHelper.RateUs_02Texture;
        FeedbackTexture = AssetsHelper.FeedbackTexture;
        Feedback1Texture = AssetsHelper.Feedback1Texture;
        ReplayConfirmTexture=AssetsHelper.ReplayConfirmTexture;
        // newMusic throws when audio cannot be opened. The catch turns audioSupported off. Sounds
        // assigned before the failure keep their Music and later ones stay null, and the play,
        // stop and dispose helpers check audioSupported before touching any of them.
        try {
            bgSound = Gdx.audio.newMusic(Gdx.files.internal("sounds/Bg-Loop.mp3"));
            buttonClickSound = Gdx.audio.newMusic(Gdx.files.internal("sounds/Click.mp3"));
            inventorySelectSound = Gdx.audio.newMusic(Gdx.files.internal("sounds/InventorySelection.mp3"));
            DoorOpenSound = Gdx.audio.newMusic(Gdx.files.internal("sounds/DoorOpen.mp3"));
            fireSound = Gdx.audio.newMusic(Gdx.files.internal("sounds/Fire.mp3"));
            HitSound = Gdx.audio.newMusic(Gdx.files.internal("sounds/Hit.mp3"));
            BookOpenSound= Gdx.audio.newMusic(Gdx.files.internal("sounds/BookOpen.mp3"));
            ChathanMovingSound= Gdx.audio.newMusic(Gdx.files.internal("sounds/Chathan_Moving.mp3"));
            ClickSound= Gdx.audio.newMusic(Gdx.files.internal("sounds/Click.mp3"));
            GlassBreakSound= Gdx.audio.newMusic(Gdx.files.internal("sounds/GlassBreak.mp3"));
            RoomSwitchSound= Gdx.audio.newMusic(Gdx.files.internal("sounds/RoomSwitch.mp3"));
            ClothFallingSound= Gdx.audio.newMusic(Gdx.files.internal("sounds/Cloth_falling.mp3"));
            CupboardOpenSound= Gdx.audio.newMusic(Gdx.files.internal("sounds/CupboardOpen.mp3"));
            DoorTouchSound= Gdx.audio.newMusic(Gdx.files.internal("sounds/DoorTouch.mp3"));
            EvilLaughSound= Gdx.audio.newMusic(Gdx.files.internal("sounds/EvilLaugh.mp3"));
            FallingObject1Sound= Gdx.audio.newMusic(Gdx.files.internal("sounds/FallingObject_01.mp3"));
            inventory1Sound= Gdx.audio.newMusic(Gdx.files.internal("sounds/Inventory_02.mp3"));
        } catch (Exception e) {
            // Audio unavailable on this device; continue without sound
            audioSupported = false;
        }
        // Runs last because it builds every panel and screen from the fields filled above.
        initGame();
    }

	/**
	 * One save entry. Status values seen in this class are "", "present" or "used" for items,
	 * "true" or "false" for flags, and decimal numbers for counters and timers.
	 */
	public static class InventoryItems {
		private String type;
		private String status;
	}

	/**
	 * Builds or rebuilds everything, and resetGame runs it again, so each run creates fresh
	 * screens, panels and labels. Order matters. Screens must exist before LoadSavedData, whose
	 * ShowSavedInventories calls their add methods. The save must be loaded before any CheckData.
	 * The skin and both timer labels must exist before CreateInstruction, which moves timerTextC
	 * into the chathan panel.
	 */
	private void initGame()
	{


		// Cleared first so that a replay does not keep values from the previous run when the save
		// no longer sets them.
		redwireSet = false; LampSet = false;

		// The inventory strip and item images come before the screens, whose restore methods place
		// icons into the strip.
		setInventory();
		setObjects();
		CreateInitAd();

		int i;


		// Eighteen separate actors, because a scene2d actor belongs to one parent at a time, so
		// each stage using the fade can hold its own image.
		CaveWayArray = new Image[18];

		for (i = 0; i < CaveWayArray.length; i++)
		{

			CaveWayImage = new Image(CaveWayTexture);
			CaveWayArray[i] = CaveWayImage;
		}

		// Hundred-slot arrays, well above the 24 box rows. removeFromInventory replaces them with
		// arrays of the same size.
		inventoryObjArray = new Image[100];inventoryObj1Array = new Image[100];

		homeScreen = new HomeScreen(this);
		settingsScreen = new SettingsScreen(this);
		helpScreen = new HelpScreen(this);

		// Column 1 names must match the room names saved under "currentScreen".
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



		// Must follow the screen constructors, because restoring the inventory calls add methods
		// on several screens.
		LoadSavedData();



		// CheckData returns true only for the exact status "true", so a missing entry leaves music
		// on.
		if(CheckData("musicSet", "true"))
				musicSet = true;
		else musicSet = false;

		if(CheckData("soundSet", "true"))
			soundSet = true;
		else soundSet = false;

		// With "" as the status, CheckData returns false both when the entry is present or used
		// and when no entry has that type. createData writes no "wire" entry, so redwireSet ends
		// up true whenever the save lacks one.
		if(!CheckData("wire", ""))
			redwireSet = true;

		// True only when a "lock" entry exists with status "used".
		if(CheckData("lock", "used"))
			LampSet = true;

		// A finished game starts over: createData overwrites the save with defaults, and the first
		// room is chosen below.
		if(CheckData("GameEnd", "true"))
		{	firsTimePlay = true; createData(); screenSaved = "Screen1"; }

		// The book panel is built now only if the book was already taken. createBook is public, so
		// the panel can also be built later.
		if(CheckData("Book", "present"))
			createBook();


		// The two densest settings use the skin at data/uiskin.json, and every other density uses
		// the one under data/mdpi.
		if (AssetsHelper.usesDpi == AssetsHelper.usesXdpi||AssetsHelper.usesDpi == AssetsHelper.usesHdpi)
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

		// The initial text assumes a one-digit minute, giving "00 : 59" at start. updateTimer
		// rewrites it with two-digit padding on the first tick.
		timerText = new Label("0" + (gameTimerMin) + " : " + gameTimerSec, skin);
		if (AssetsHelper.usesDpi == AssetsHelper.usesXdpi){
			timerText.setPosition(AssetsHelper.convertWidth(52), AssetsHelper.convertHeight(10));
		}
		else{
			timerText.setPosition(AssetsHelper.convertWidth(52), AssetsHelper.convertHeight(4));
		}

		// Starts as "04 : 59", and updateChathanTimer rewrites it each tick.
		timerTextC = new Label("0" + (gameTimerMinC) + " : " + gameTimerSecC, skin);
		if (AssetsHelper.usesDpi == AssetsHelper.usesXdpi){
			timerTextC.setPosition(AssetsHelper.convertWidth(134), AssetsHelper.convertHeight(122));
		}
		else{
			timerTextC.setPosition(AssetsHelper.convertWidth(134), AssetsHelper.convertHeight(122));
		}



		// Also builds the timer dial, the chathan panel, the rating, videos and replay panels, so
		// all of these exist once initGame returns.
		CreateInstruction();

		// Default used when screenSaved is null, empty or names no known room.
		currentScreen = screen1;
		System.out.println("screenSaved: " + screenSaved);

		for (i=0;i<17;i++){
			// Calling equals on the array entry rather than on screenSaved keeps a null
			// screenSaved from throwing.
			if (screenArray[i][1].equals(screenSaved)){
				currentScreen = (Screen)screenArray[i][0];
			}
		}



		// Must follow the room choice above, since the level follows from currentScreen.
		setCurrentLevel();


		// Stands at the same spot as HintsBtnGroup and uses the same texture.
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
		CreateFireHintImage = new Image(CreateFireHintTexture);
		UnlockInTextImage = new Image(UnlockInTextTexture);

		// Fourteen images in NameArray order. Hintslist depends on the two arrays lining up.
		HintArray = new Image[] { ClockHintImage,WallHintImage,BookHintImage,
					CreateFireHintImage,BoardHintImage,WeaponBloodHintImage,CandlesHintImage,
					PaintingHintImage,FrameHintImage,PatternHintImage,ClickHintImage,DollWeaponHintImage,
					ClimbHintImage,LadderHintImage };

		for (i = 0; i < HintArray.length; i++){
			// Index 2 is BookHintImage, which is placed lower and further right than the others.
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

		// HintHndlr fills Hint1Panel before HintsBtnHndlr attaches it, so the panel appears with
		// its content. Returning false means this listener gets no touchUp for the touch.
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

		// Opens the videos panel on the current stage.
		MailHelpBtnImage.addListener(new InputListener(){public boolean touchDown(InputEvent event,float x,float y,int pointer,int button){

			playSound(buttonClickSound);
			showVideos();
			return false;
		}});

		// Help is built only while the "SpiderMoved" entry is "false". Otherwise CreateHelp is not
		// called, and the help button stops taking touches, since setTouchable(null) is not
		// Touchable.enabled and hit tests skip the image.
		if (CheckData("SpiderMoved", "false")){
			CreateHelp();
		}else{
			HelpBtnImage.setTouchable(null);
		}

		// CreateHint and CreateSettings come last, and CreateSettings also stops bgSound.
		CreateHint();

		CreateSettings();




	}

	/**
	 * Maps the chosen room to a level name. screen1 and screen4 share Level1, and any other room
	 * leaves currentLevel as it was.
	 */
	private void setCurrentLevel()
	{
		if(currentScreen == screen1 || currentScreen == screen4)
			currentLevel = "Level1";
		else if(currentScreen == screen2)
			currentLevel = "Level2";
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
	 * Restarts the hint countdown at HintMin + gameTimerVar minutes and HintSec seconds; with
	 * gameTimerVar 2 that is 2:59. The glow is hidden because a new wait begins.
	 */
	public void resetHintTimer() {
		gameTimerMin = HintMin + gameTimerVar;
		gameTimerSec = HintSec;
		HintsBtnGameImage.setVisible(true);HintsBtnGlowImage.setVisible(false);
		freeHintSet = false;
	}


	/**
	 * Starts a countdown only while the current close-up's hint is locked and hints are not paid.
	 * A java.util.Timer cannot be reused after cancel, so the old one is cancelled and startTimer
	 * makes a new Timer.
	 */
	public void startHintTimer(){
		if (!DefaultHints.contains(ZoomString) && PaidHint == false) {
			if (timerRunning) {
				hintTimer.cancel();
			}
			startTimer();
			timerRunning = true;
		}
	}

	/**
	 * java.util.Timer runs its tasks on its own background thread; the task made here hands each
	 * run of work to the libGDX render thread.
	 */
	private TimerTask onRenderThread(final Runnable work) {
		return new TimerTask() {
			@Override
			public void run() {
				Gdx.app.postRunnable(work);
			}
		};
	}

	// Timer Code

	private void startTimer() {
		// A fresh Timer on each start. The first tick comes one second after scheduling.
		System.out.println("startTimer");		hintTimer = new Timer();

		// java.util.Timer takes the delay in milliseconds. Ticks come every 1000 ms.
		hintTimer.schedule(onRenderThread(new Runnable() {
			@Override
			public void run() {
				updateTimer();
			}
		}), 1000, 1000);

	}


	/**
	 * One tick of the hint countdown, run on the render thread. The label shows the value after
	 * the decrement and before the roll-over. From 0:59 it shows 00:58 down to 00:00 over 59
	 * ticks; then the minute drops to -1 and the cycle ends. With gameTimerVar 1 the cycle runs
	 * from 1:59 and lasts 119 ticks.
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
			// Seconds restart at 60 because the next tick subtracts one before showing, so the
			// display runs from 59 to 0.
			gameTimerSec = 60;

			if (gameTimerMin < 0){

				// Each finished cycle makes the next one a minute longer, up to gameTimerVar 3, so
				// the longest wait is 3:59.
				if (gameTimerVar < 3){
					gameTimerVar = gameTimerVar + 1;
				}
				// The Timer is not cancelled here, so the next, longer cycle starts on the
				// following tick.
				gameTimerMin = HintMin + gameTimerVar; gameTimerSec = HintSec;

				// Saved so that a restart resumes the same cycle length.
				SaveData("gameTimerMin", String.valueOf(gameTimerMin));
				SaveData("gameTimerSec", String.valueOf(gameTimerSec));
				SaveData("gameTimerVar", String.valueOf(gameTimerVar));

				// Unlocks the hint for the close-up shown when the countdown ended. startHintTimer
				// will not start a countdown for that close-up again.
				freeHintSet = true;
				DefaultHints = DefaultHints+ ZoomString;

				Hintslist();

				SaveData("DefaultHints", DefaultHints);
			}
		}
	}

	/**
	 * Resets the values only when no countdown is in progress, then restarts the Timer. A visit to
	 * another room therefore continues the countdown from where it stood.
	 */
	public void resetChathanTimer() {
		if (ChathanTimerSet == false) {
			gameTimerMinC = ChathanMin;
			gameTimerSecC = ChathanSec;
			ChathanTimerSet = true;

		}
		startChathanTimer();
	}

	/**
	 * Cancels the running chathan Timer, if any. The values are kept for the next start.
	 */
	public void clearChathanTimer() {
		if (timerRunningC == true) {
			chathanTimer.cancel();
		}
		// Cleared even when nothing was running, so the next startChathanTimer does not cancel a
		// Timer twice.
		timerRunningC = false;
	}

	public void startChathanTimer(){
		// Rooms call this on each visit, so the countdown already running is cancelled first.
		if (timerRunningC) {
			// A cancelled java.util.Timer cannot be scheduled again, so startTimerC always builds
			// a new one.
			chathanTimer.cancel();
		}
		startTimerC();
		timerRunningC = true;
	}

	// Timer Code

	private void startTimerC() {
		System.out.println("startTimer");		chathanTimer = new Timer();

		chathanTimer.schedule(onRenderThread(new Runnable() {
			@Override
			public void run() {
				updateChathanTimer();
			}
		}), 1000, 1000);

	}


	/**
	 * Same roll-over as updateTimer. From 4:59 it takes 299 ticks to pass 00:00. Then one chathan
	 * is earned, and the countdown returns to 4:59 and restarts.
	 */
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

		if (gameTimerSecC <= 0){
			gameTimerMinC -= 1;
			gameTimerSecC = 60;

			if (gameTimerMinC < 0){
				gameTimerMinC = ChathanMin;
				gameTimerSecC = ChathanSec;

				SaveData("gameTimerMinC", String.valueOf(gameTimerMinC));
				SaveData("gameTimerSecC", String.valueOf(gameTimerSecC));

				// The balance updates here, and showChathanCount redraws the panel's digits right
				// after.
				chathanCount = chathanCount + 1;

				showChathanCount();
				// Clearing ChathanTimerSet before resetChathanTimer forces the reset to 4:59. The
				// Timer running this tick is cancelled and a new one is built.
				clearChathanTimer();
				ChathanTimerSet = false;
				resetChathanTimer();
				SaveData("chathanCount", String.valueOf(chathanCount));

			}
		}


	}
	
	/**
	 * The first run comes after 1 ms and later runs every 100 s, but the first run cancels the
	 * Timer, so the five chathans are granted once.
	 */
	private void startFreeChathanTimer()
	{
		freeChathanTimer = new Timer();
		freeChathanTimer.schedule(onRenderThread(new Runnable() {
			@Override
			public void run() {
				updateFreeChathanTimer();
			}
		}), 1, 100000);


	}

	/**
	 * Credits the free offer: adds 5 chathans, hides the offer and saves "FreeChathansUsed", so
	 * CreateMiniGameHelp does not build the offer again.
	 */
	void updateFreeChathanTimer()
	{
		freeChathanTimer.cancel();
		chathanCount = chathanCount + 5;
		FreeChathansImage.setVisible(false);
		showChathanCount();
		SaveData("chathanCount", String.valueOf(chathanCount));
		SaveData("FreeChathansUsed", "true");

	}

	/**
	 * Reads inventory.json from local storage when it exists; otherwise createData writes a new
	 * default save. Any exception is printed and dropped. A non-numeric counter stops the loop
	 * part-way: entries before it are applied, later ones are not, and no inventory icons are
	 * restored.
	 */
	private void LoadSavedData()
	{
		try
		{
			FileHandle handle = Gdx.files.local("inventory.json");
			if (handle.exists())
			{
				// Any existing file counts as a returning player, even one that then fails to
				// parse.
				firsTimePlay = false;
				String fileContent = handle.readString();

				json = new Json();
				json.setElementType(Config.class, "inventoryitems", InventoryItems.class);
				data = json.fromJson(Config.class, fileContent);

				// Each entry is checked against every known type. Unknown types are ignored, and
				// when a type appears twice the later value wins.
				for (Object e : data.inventoryitems)
				{
					InventoryItems p = (InventoryItems) e;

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
						// Integer.valueOf throws on "" or on any non-number. createData writes
						// numbers for all of these keys.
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
				// Runs after every field above is set.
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

	/**
	 * Re-adds each item whose status is exactly "present"; used items stay out. Slots fill in the
	 * order of entries in the save, which is createData's order, not pick-up order. Each call
	 * passes null where a pick-up passes the tapped image, and addToInventory, given null, places
	 * the icon visible without the fly-in animation.
	 */
	private void ShowSavedInventories() {
		for(final Object obj : data.inventoryitems){
			final InventoryItems item = (InventoryItems)obj;

			if(item.type.equals("Candle")){
				if(item.status.equals("present")){
					screen1.addCandleIcon(null);
				}
			}
			else if(item.type.equals("DeerHorn")){
				if(item.status.equals("present")){
					screen1.addDeerHornIcon(null);
				}
			}
			else if(item.type.equals("BookKey")){
				if(item.status.equals("present")){
					screen2.addBookKeyIcon(null);
				}
			}
			else if(item.type.equals("Book")){
				if(item.status.equals("present")){
					screen2.addBook(null);
				}
			}
			else if(item.type.equals("Rope")){
				if(item.status.equals("present")){
					screen3.addRopeIcon(null);
				}
			}
			else if(item.type.equals("FishBone")){
				if(item.status.equals("present")){
					screen4.addFishBoneIcon(null);
				}
			}
			else if(item.type.equals("gasLighter")){
				if(item.status.equals("present")){
					screen4.addgasLighterIcon(null);
				}
			}
			else if(item.type.equals("CandleLight")){
				if(item.status.equals("present")){
					screen4.addCandleLightIcon(null);
				}
			}
			else if(item.type.equals("Hammer")){
				if(item.status.equals("present")){
					screen5.addHammer(null);
				}
			}
			else if(item.type.equals("SkullHead")){
				if(item.status.equals("present")){
					screen6.addspiderHead(null);
				}
			}
			else if(item.type.equals("doll")){
				if(item.status.equals("present")){
					screen6.addDoll(null);
				}
			}
			else if(item.type.equals("skullPot")){
				if(item.status.equals("present")){
					screen15.addskullPot(null);
				}
			}
			else if(item.type.equals("Needle")){
				if(item.status.equals("present")){
					screen15.addNeedleIcon(null);
				}
			}
			else if(item.type.equals("WheelBase")){
				if(item.status.equals("present")){
					screen2.addwheelBase(null);
				}
			}
			else if(item.type.equals("SkullKey")){
				if(item.status.equals("present")){
					screen16.addskullKey(null);
				}
			}
			else if(item.type.equals("Weapon")){
				if(item.status.equals("present")){
					screen16.addweapon(null);
				}
			}
			else if(item.type.equals("RopeInventory")){
				if(item.status.equals("present")){
					screen7.addRopeLadderIcon(null);
				}
			}
			else if(item.type.equals("BoneBoxKey")){
				if(item.status.equals("present")){
					screen7.addBoneBoxKey(null);
				}
			}

		}
	}



	/**
	 * Builds a complete default list and overwrites inventory.json. Item entries start as "" and
	 * flags as "false". Counters, timers, the hint list and the skip and easy-mode lists are
	 * copied from the current fields. resetGame must therefore set those fields before calling
	 * this, and anything it leaves, such as chathanCount, carries into the new save.
	 */
	private void createData () {
		System.out.println("createData");
		data = new Config();

		data.inventoryitems = new ArrayList();
		data.name = "Inventory items";
		InventoryItems inventoryObj = new InventoryItems();
		inventoryObj.type = "Candle";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "DeerHorn";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "BookKey";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "Book";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "Rope";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "FishBone";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "gasLighter";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "CandleLight";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "SkullHead";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "RopeInventory";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "BoneBoxKey";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "skullPot";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "Needle";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "SkullKey";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "Weapon";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "WheelBase";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "doll";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "Hammer";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);


		// SaveData can only change existing entries, so every key the game will ever save must be
		// listed in this method.
		inventoryObj = new InventoryItems();
		inventoryObj.type = "SpiderMoved";
		inventoryObj.status = "false";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "validPattern";
		inventoryObj.status = "false";
		data.inventoryitems.add(inventoryObj);


		inventoryObj = new InventoryItems();
		inventoryObj.type = "BookOpen";
		inventoryObj.status = "false";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "patternComplete";
		inventoryObj.status = "false";
		data.inventoryitems.add(inventoryObj);

		// Stored from the current field, which resetGame sets to 0 before calling.
		inventoryObj = new InventoryItems();
		inventoryObj.type = "helpindx";
		inventoryObj.status = String.valueOf(helpindx);
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "stepGameComplete";
		inventoryObj.status = "false";
		data.inventoryitems.add(inventoryObj);


		inventoryObj = new InventoryItems();
		inventoryObj.type = "GameEnd";
		inventoryObj.status = "false";
		data.inventoryitems.add(inventoryObj);

		// Music and sound start unmuted, since "false" means not muted.
		inventoryObj = new InventoryItems();
		inventoryObj.type = "musicSet";
		inventoryObj.status = "false";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "firstHelp";
		inventoryObj.status = String.valueOf(firstHelp);
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "soundSet";
		inventoryObj.status = "false";
		data.inventoryitems.add(inventoryObj);


		// "" matches no row of screenArray, so the first room is chosen on the next load.
		inventoryObj = new InventoryItems();
		inventoryObj.type = "currentScreen";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "DefaultHints";
		inventoryObj.status = DefaultHints;
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "SkippedScene";
		inventoryObj.status = SkippedScene;
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "SimplifiedScene";
		inventoryObj.status = SimplifiedScene;
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "SimplifiedSceneGame";
		inventoryObj.status = "";
		data.inventoryitems.add(inventoryObj);


		inventoryObj = new InventoryItems();
		inventoryObj.type = "gameTimerMin";
		inventoryObj.status = String.valueOf(gameTimerMin);
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "gameTimerSec";
		inventoryObj.status = String.valueOf(gameTimerSec);
		data.inventoryitems.add(inventoryObj);


		inventoryObj = new InventoryItems();
		inventoryObj.type = "gameTimerMinC";
		inventoryObj.status = String.valueOf(gameTimerMinC);
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "gameTimerSecC";
		inventoryObj.status = String.valueOf(gameTimerSecC);
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "gameTimerVar";
		inventoryObj.status = String.valueOf(gameTimerVar);
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "chathanCount";
		inventoryObj.status = String.valueOf(chathanCount);
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "chathanBuy1";
		inventoryObj.status = String.valueOf(chathanBuy1);
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "chathanBuy2";
		inventoryObj.status = String.valueOf(chathanBuy2);
		data.inventoryitems.add(inventoryObj);

		inventoryObj = new InventoryItems();
		inventoryObj.type = "FreeChathansUsed";
		inventoryObj.status = "false";
		data.inventoryitems.add(inventoryObj);


		// Writes the whole document over the previous file.
		final FileHandle file = Gdx.files.local("inventory.json");
		json = new Json();
		final String prettyPrint = json.toJson(data);
		file.writeString(prettyPrint, false);

	}



	/**
	 * Works in two modes. With stats "", it looks at the first entry of that type and returns true
	 * unless its status is "present" or "used". With any other stats, it returns true as soon as
	 * an entry of that type has exactly that status. In both modes a missing type gives false. For
	 * a Candle entry with status "present", CheckData("Candle", "") is false and
	 * CheckData("Candle", "present") is true.
	 */
	public boolean CheckData(String typ,String stats) {

		boolean status = true;
		for(final Object obj : data.inventoryitems){
			final InventoryItems item = (InventoryItems)obj;
			if(item.type.equals(typ)){
				// A reference test, so callers must pass the literal "" to get the first mode.
				if(stats == ""){
					if((item.status.equals("present")) || (item.status.equals("used"))){
						status = false;
					}
					return status;
				}else{
					if((item.status.equals(stats))){
						return status;
					}
				}
			}
		}
		status = false;
		return status;
	}



	/**
	 * Sets the status of every entry with this type, then rewrites the whole file. An unknown type
	 * changes nothing but still triggers the write, so each call costs one full file write.
	 */
	public void SaveData(String typ,String status) {
		System.out.println("type = " + typ + " : " + status);
		for(final Object obj : data.inventoryitems){
			final InventoryItems item = (InventoryItems)obj;
			if(item.type.equals(typ)){
				item.status = status;
				System.out.println("Save type = " + typ + " : status = " + status);
			}
		}
		final FileHandle file = Gdx.files.local("inventory.json");
		final String prettyPrint = json.toJson(data);
		file.writeString(prettyPrint, false);
	}


	/**
	 * Makes the overlay visible above room art and fades it to full alpha over 0.7 s, then
	 * switches screens. fadeIn animates from the current alpha, and showScreen leaves the overlay
	 * at 0, so a reused overlay fades in from transparent.
	 */
	public void changeScreen(final Screen nextscrn, final Image CaveWayimage)
	{
		CaveWayimage.setVisible(true);
		CaveWayimage.setZIndex(30);
		final Action completeAction = new Action() {
			@Override
			public boolean act(float delta) {
				// Runs inside the actor's act step, so setScreen happens during the current stage
				// update. Returning true ends the action.
				setScreen(nextscrn);
				return true;
			}};
			CaveWayimage.addAction(Actions.sequence(
					Actions.parallel(
			Actions.fadeIn(0.7f)),
			completeAction
			));
}

/**
 * Fades the overlay out over 0.5 s on the new screen, then rebuilds any pending mini game and
 * hides the overlay, leaving it at alpha 0 for the next changeScreen.
 */
public void showScreen(final Image CaveWayimage)
{
		final Action completeAction = new Action() {
			@Override
			public boolean act(float delta) {
				if(miniGame != ""){
					ResetMiniGames();
				}
				// Hidden only after the fade, so the rebuild happens while the room is still
				// covered.
				CaveWayimage.setVisible(false);
				return true;
			}};
			CaveWayimage.addAction(Actions.sequence(
					Actions.parallel(
			Actions.fadeOut(0.5f)),
			completeAction
			));


	}


	/**
	 * Only HomeScreen, Screen1 and Screen2 receive the image. For Screen3 and every other room it
	 * is not attached.
	 */
	public void showImage(Image mytable)
	{
		if(curRoom == "HomeScreen") homeScreen.ui.addActor(mytable);
		else if(curRoom == "Screen1") screen1.ui.addActor(mytable);
		else if (curRoom == "Screen2") screen2.ui.addActor(mytable);
		else if (curRoom == "Screen3") {

		}
	}

	/**
	 * Mirrors showImage and covers the same three rooms.
	 */
	public void removeImage(Image mytable)
	{
		if(curRoom == "HomeScreen") homeScreen.ui.getRoot().removeActor(mytable);
		else if(curRoom == "Screen1") screen1.ui.getRoot().removeActor(mytable);
		else if (curRoom == "Screen2") screen2.ui.getRoot().removeActor(mytable);
		else if (curRoom == "Screen3") {

		}
	}



	/**
	 * The strip at x 417 holds a background, a container of page tables and two scroll arrows.
	 * Pages stack downward 266 converted units apart, and scrolling moves the container up 266 per
	 * page. With inventoryTableCurrIndex 1 the container sits at y 266, bringing page 1, at y
	 * -266, to where page 0 was.
	 */
	private void setInventory() {
		inventoryTable = new Table();
		inventoryTable.setPosition(AssetsHelper.convertWidth(417), AssetsHelper.convertHeight(0));

		inventoryboxContainer = new Table();
		inventoryBgImage = new Image(inventoryBgTexture);
		inventoryTable.addActor(inventoryBgImage);
		inventoryTable.addActor(inventoryboxContainer);

		inventoryboxArray = new Image[24][2];
		inventoryPosArr = new int[24][2];
		// Ten page tables at most; the first one is created here.
		inventoryTableArr = new Table[10];
		Table tab = new Table();
		inventoryboxContainer.addActor(tab);
		inventoryTableArr[inventoryTableIndex] = tab;

		inventoryNextImage = new Image(inventoryNextTexture);
		inventoryNextImage.setPosition(AssetsHelper.convertWidth(0f),  AssetsHelper.convertHeight(294f));
		inventoryPrevImage = new Image(inventoryPrevTexture);
		inventoryPrevImage.setPosition(AssetsHelper.convertWidth(0f),  AssetsHelper.convertHeight(0f));
		inventoryTable.addActor(inventoryNextImage);
		inventoryTable.addActor(inventoryPrevImage);

		inventoryNextImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Scrolls only while showhideInvemtorybtns reports a further page, so the index
				// stays below the table count.
				if(inventoryNextEnable == true){
					playSound(buttonClickSound);
					inventoryTableCurrIndex++;
					System.out.println("inventoryboxContainer: "+inventoryboxContainer.getY());
					inventoryboxContainer.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(inventoryboxContainer.getX(), inventoryTableCurrIndex*AssetsHelper.convertHeight(266f),
							0.7f, Interpolation.linear))));
					// Recomputes both arrow flags at once, while the move is still animating.
					showhideInvemtorybtns();
				}
				return false;
			}
		});

		inventoryPrevImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Mirrors the next arrow. The index never drops below 0, because
				// inventoryPrevEnable is false on page 0.
				if(inventoryPrevEnable == true){
					playSound(buttonClickSound);
					inventoryTableCurrIndex--;
					inventoryboxContainer.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(inventoryboxContainer.getX(), inventoryTableCurrIndex*AssetsHelper.convertHeight(266f),
							0.7f, Interpolation.linear))));
					showhideInvemtorybtns();
				}
				return false;
			}
		});

		// Adds the five boxes of page 0, then counts that page, leaving inventoryTableIndex at 1.
		addInvBoxes();
		inventoryTableIndex++;

		// Thank-you popup shown after a purchase. addThanksPurchase attaches it, and its play
		// button removes it.
		ThanxTable = new Group();
		ThanksPurchasePopupImage = new Image(ThanksPurchasePopupTexture);
		ThanxTable.addActor(ThanksPurchasePopupImage);
		ThanksPurchasePlayImage = new Image(ThanksPurchasePlayTexture);
		ThanksPurchasePlayImage.setPosition(AssetsHelper.convertWidth(200), AssetsHelper.convertHeight(100));
		ThanxTable.addActor(ThanksPurchasePlayImage);

		ThanksPurchasePlayImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				removeThanksPurchase();
				return false;
			}
		});
	}
    
	/**
	 * Creates the in-room and inventory images. Several share a texture: Key4 uses Key3's, Key6
	 * and Key7 use Key1's, Key8 uses Key2's and BoneBoxKey uses the skull key's. They are still
	 * separate actors, so each can sit on its own parent.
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
	
	/**
	 * Builds the book overlay: a dimmed backdrop, the cover and 28 pages, seven page-turn frames,
	 * two invisible touch zones for turning, the key if it is still on its page, and a close
	 * button. A turn only starts a flip, by setting pageflipSet, pageflipDir, pageflipindx and
	 * pageflipVr; this class never advances those frames.
	 */
	public void createBook()
	{	
		BookGroup = new Table();
		 
		BookBgImage = new Image(SemiTransTexture); 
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
		 
		
		 // Even indices go on the right half and odd ones on the left. Even pages below 19 sit at
		 // (256, 20). Even pages from 20 up are centred in a 200-unit area starting at 252, as odd
		 // pages are in the area starting at 22. Only the cover, index 0, starts visible.
		 for(int i=0;i<bookPageArray.length;i++)
		 {
			 if(i % 2==0)
			 {
				 if(i<19)
				 bookPageArray[i].setPosition(AssetsHelper.convertWidth(256),AssetsHelper.convertHeight(20));
				 else
				 bookPageArray[i].setPosition(AssetsHelper.convertWidth(252)+(AssetsHelper.convertWidth(200)-bookPageArray[i].getWidth())/2,	(AssetsHelper.assumedHeight-bookPageArray[i].getHeight())/2);	 
			 }
				 else
				 bookPageArray[i].setPosition(AssetsHelper.convertWidth(22)+(AssetsHelper.convertWidth(200)-bookPageArray[i].getWidth())/2,
						 (AssetsHelper.assumedHeight-bookPageArray[i].getHeight())/2);					 
					BookGroup.addActor(bookPageArray[i]);
					if(i>0)
					bookPageArray[i].setVisible(false);
		 }
				
		 // Frames 5 to 7 are shifted further left, by -66, -140 and -220, so the flip sweeps
		 // across the spread.
		 pageFlipGroup = new Group();
		 pageFlipGroup.setPosition(AssetsHelper.convertWidth(244), AssetsHelper.convertHeight(0) );
		P01RImage = new Image(P01RTexture);
		P02RImage = new Image(P02RTexture);
		P03RImage = new Image(P03RTexture);
		P04RImage = new Image(P04RTexture);
		P05RImage = new Image(P05RTexture); P05RImage.setPosition(AssetsHelper.convertWidth(-66), AssetsHelper.convertHeight(0));
		P06RImage = new Image(P06RTexture); P06RImage.setPosition(AssetsHelper.convertWidth(-140), AssetsHelper.convertHeight(0));
		P07RImage = new Image(P07RTexture); P07RImage.setPosition(AssetsHelper.convertWidth(-220), AssetsHelper.convertHeight(0));
		
		 pageFlipArray = new Image[]{P01RImage, P02RImage, P03RImage, P04RImage, P05RImage, P06RImage, P07RImage};
		 
		 for(int i=0;i<pageFlipArray.length;i++)
		 {			
			 pageFlipGroup.addActor(pageFlipArray[i]);	
			 pageFlipArray[i].setVisible(false);
		 
		 }
			 
		BookGroup.addActor(pageFlipGroup );
		
		// Two wide invisible zones, one over each half, turn the page backward and forward.
		LeftArrowImage = new Image(transTexture);
		LeftArrowImage.setBounds(AssetsHelper.convertWidth(20), AssetsHelper.convertHeight(20), AssetsHelper.convertWidth(200), AssetsHelper.convertHeight(280));
		BookGroup.addActor(LeftArrowImage);
		
		RightArrowImage = new Image(transTexture);
		RightArrowImage.setBounds(AssetsHelper.convertWidth(248), AssetsHelper.convertHeight(20), AssetsHelper.convertWidth(210), AssetsHelper.convertHeight(280));
		BookGroup.addActor(RightArrowImage);

		//Book Key 
		if(CheckData("BookKey","")){
			// Created only while the key is neither present nor used, that is, not yet taken.
			BookKeyImage = new Image(BookKeyTexture); //Key
			BookKeyImage.setPosition(AssetsHelper.convertWidth(160), AssetsHelper.convertHeight(80));
			BookGroup.addActor(BookKeyImage);
			
			//Removes from book panel and adds it to screen
			BookKeyImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x,
						float y, int pointer, int button) {

					// Taking the key moves the same actor from the book onto the room stage, where
					// screen2 receives it as the tapped image.
					BookGroup.removeActor(BookKeyImage);
					getCurrentScreen().addActor(BookKeyImage);
					screen2.addBookKeyIcon(BookKeyImage);
					
					return false;
				}
			});

			// BookKeyPresent stays true after the key is taken; nothing in this class clears it.
			BookKeyPresent = true;
		}

		//Close Book
		PopupClose1Image = new Image(PopupCloseTexture); 
		PopupClose1Image.setPosition(AssetsHelper.convertWidth(432), AssetsHelper.convertHeight(270));
		BookGroup.addActor(PopupClose1Image);
		
		// Page
		RightArrowImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				//hide current page
				if(pageindx<28)
				{
					// Forward turn. From the cover, pageindx 0 hides index 0, becomes 1 and shows
					// index 2. Once pageindx passes 17 the right blank page shows. At pageindx 27
					// it hides index 27 and becomes 28, and the inner branch is skipped, so
					// nothing new appears.
					bookPageArray[pageindx].setVisible(false);
					pageindx++;
					
					if(pageindx<28)//move to next 
					{
						playSound(BookOpenSound);
						if(pageindx>17)
						Blankpage_RightImage.setVisible(true);
						
						bookPageArray[pageindx+1].setVisible(true);
						
						
						pageFlipGroup.setVisible(true);
						pageFlipArray[0].setVisible(true);
						pageflipindx=0;
						pageflipVr=0;
						
						pageflipDir = "Right";
						pageflipSet = true;
						// Both zones are disabled so that a second tap cannot start another turn
						// mid-flip. This class does not re-enable them.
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
				// Backward turn. It hides index pageindx − 1 and steps back. If pageindx is still
				// above 0, it shows index pageindx − 2 (only when pageindx is above 2) and starts
				// the flip from the last frame, 6. Below 18 the right blank page hides, and below
				// 2 the left one does.
				if(pageindx>0)//Remove showing
				{			
					bookPageArray[pageindx-1].setVisible(false);
					pageindx--;
					
					if(pageindx>0)//move to previous 
					{
						playSound(BookOpenSound);
						if(pageindx<18)
						Blankpage_RightImage.setVisible(false);
						if(pageindx<2)
						Blankpage_LeftImage.setVisible(false);
						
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
				
				// The book's own icon goes through selectInventory, which deselects it when it is
				// the selected item. Then the book fades away from the current stage.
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
				
				// Same closing path as tapping the backdrop.
				selectInventory(BookInventoryImage, BookInventorySelectedImage , 1);
				hideBook(getCurrentScreen());
								 
				return false;
			}
		});
	}
	
    
	/**
	 * The hint panel: a full-screen dimmer, the help background at y 230, and Hint1Panel on top,
	 * which HintHndlr and Hintslist refill each time. Tapping the dimmer removes the panel from
	 * the current stage.
	 */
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
		Hint1Panel.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight( 230));
		HintPanel.addActor(Hint1Panel); 
		  
		HintTransBgImage.addListener ( new InputListener()
				{
			
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						playSound(buttonClickSound);					
						 		

							Stage scrn = getCurrentScreen(); 
							
							scrn.getRoot().removeActor(HintPanel);
						 
						
						 return false;
					}							
				});	
		}
	
	
	
	/**
	 * Attaches the hint panel, raises the hint button above it and ends the glow that signalled a
	 * free hint.
	 */
	public void HintsBtnHndlr( ){
 
		Stage scrn = getCurrentScreen(); 
		scrn.addActor(HintPanel);
 		HintsBtnGroup.setZIndex(20);
 		HintsBtnGameImage.setVisible(true);
 		HintsBtnGlowImage.setVisible(false);
 		freeHintSet = false;
	}


	/**
	 * Shows either the hint for the current close-up or the locked message with the countdown
	 * label. Paid and unlocked hints also trigger a full-screen ad through ShowFullScreenAdHndlr
	 * unless ads are off. Adding timerText here moves the single label into this panel.
	 */
	private void HintHndlr() { 
		 Hint1Panel.clear();
		 
		// ZoomString != "" is a reference test against the literal, so an empty close-up name must
		// be that literal.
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
	
	/**
	 * Clears the panel and adds the hint image whose NameArray name is ZoomString. The == test
	 * matches only the same string instance as the NameArray literal. With ZoomString "BookHint"
	 * the match is index 2, and BookHintImage is added; with "" nothing matches and the panel
	 * stays empty.
	 */
	public void Hintslist() {
		String HintStng = "";
		System.out.println("Hintslist "+inventorySelectObj1);
		Hint1Panel.clear();
		if(ZoomString != ""){
			HintStng  = ZoomString;
		}
		for(int i=0;i<NameArray.length;i++) {
			System.out.println(ZoomString);
			if(NameArray[i] == HintStng) {
				Hint1Panel.addActor(HintArray[Arrays.asList(NameArray).indexOf(ZoomString)]);
			}
		}
	}
	
	
	
	/**
	 * Builds the help panel: background, chathan figure, three page texts and thirteen arrows.
	 * From the saved state of the fish bone, deer horn, lighter, candle and lit candle, it picks
	 * helpindx. It also writes into arrowindxArr which arrow screen1 and screen4 should each show,
	 * with -1 for none.
	 */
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
		
		// Every page starts hidden; ShowHelp reveals the one for helpindx.
		for(int i = 0; i < helpArr.length; i++) {
			((Image) helpArr[i][0]).setVisible(false);
		}
		
		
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
		// Later checks overwrite earlier ones. With the fish bone used and the deer horn used,
		// helpindx ends at 2, screen4 points with arrow 2 and screen1 with arrow 0 of page three.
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
		// These three checks write row 2 directly, so they take effect only for the third page.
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
		// Needs the final helpindx, so it runs after the checks above.
		CreateArrows();

		// The introduction text is added only when the save says it has not been seen. The save is
		// updated at once, so it appears once per save.
		if(CheckData("firstHelp", "false")){
				Help1Image = new Image(Help1Texture);
				Help1Image.setPosition(AssetsHelper.convertWidth(10), AssetsHelper.convertHeight(24));
				help1Table.addActor(Help1Image);
				firstHelp =  true;
				firstHelpSet = true;
				SaveData("firstHelp", String.valueOf(firstHelp));
			}
		
		

		// Closing runs removeHelp, which also restores touches on the room's items.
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
	
	/**
	 * Places the first (end − start) arrows from the rows that helpArr gives the current page.
	 * With helpindx 1 the rows are 4 to 6, so arrow 1 takes row 5, (374, 160, 270): x is
	 * converted, y is used as 160 unchanged, and the rotation is 270.
	 */
	public void CreateArrows() {
		System.out.println("CreateArrows: "+helpindx);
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
		// The start point is captured once, so every round trip returns to where ShowHelp placed
		// the arrow. The loop continues through actions, not through recursion on the stack, and
		// it stops only when clearActions is called, as ShowHelp does.
		final Image ArrowImage = arrimg;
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

		// The target is read from arrowFinlX and arrowFinlY on each round, so it is the point
		// ShowHelp set most recently.
		ArrowImage.addAction(Actions.sequence(
				Actions.moveTo(arrowFinlX, arrowFinlY, 0.7f), completeAction));

	}
	
	/**
	 * Closes the help panel on the current stage and undoes the touch blocking done by
	 * HelpBtnHndlr.
	 */
	public void removeHelp(){
		playSound(buttonClickSound);
		final Stage scrn =  getCurrentScreen();
		scrn.getRoot().removeActor(helpTable);
		HelpBtnImage.setVisible(true);
		HelpSet = false;
		
		if(scrn == screen1.ui)
			screen1.enableItems();
		        
		if(scrn == screen4.ui)
			screen4.enableItems();
		
		
		
		enableItems();
	}
	
	/**
	 * Hides all pages, then stops and hides all arrows. It shows the current page and, if arrindx
	 * is not -1, the chosen arrow with its bob. The arrow's row is helpArr[helpindx][1] + arrindx,
	 * and its target lies ten converted units in the direction it points.
	 */
	public void ShowHelp(int arrindx)  {
		if(HelpSet && !firstHelpSet) {
			System.out.println("ShowHelp");	
			
			helpTable.setZIndex(30);
			for(int i = 0;i < helpArr.length; i++){
				((Image) helpArr[i][0]).setVisible(false);
			}
			
			((Image) helpArr[helpindx][0]).setVisible(true);
			for(int i = 0;i < 13; i++){
				ArrowArr[i].setVisible(false);
				ArrowArr[i].clearActions();
			}
			
			if(arrindx > -1){
				final Image ArrowImage = ArrowArr[arrindx];
				if(((Integer)helpPosArr[((Integer) helpArr[helpindx][1]+arrindx)][0]).intValue() == 374){
					ArrowImage.setPosition(AssetsHelper.convertWidth(((Integer)helpPosArr[((Integer) helpArr[helpindx][1]+arrindx)][0]).intValue()),
							((Integer)helpPosArr[((Integer) helpArr[helpindx][1]+arrindx)][1]).intValue());
				}else{
					ArrowImage.setPosition(AssetsHelper.convertWidth(((Integer)helpPosArr[((Integer) helpArr[helpindx][1]+arrindx)][0]).intValue()),
							AssetsHelper.convertHeight(((Integer)helpPosArr[((Integer) helpArr[helpindx][1]+arrindx)][1]).intValue()));
				}
				ArrowImage.setVisible(true);
				
				// Rotation 0 bobs up, 90 left, 180 down and 270 right. An arrow at (100, 200) with
				// rotation 180 keeps x 100 and gets y 200 minus convertHeight(10).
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

	/**
	 * Opens help on the current stage, and rooms other than screen1 use screen4's arrow choice.
	 * When the introduction is pending, its image fades in over 4 s, which is a 4 s pause if it is
	 * already opaque; it is then removed and the normal page shows. In either path the room's
	 * items stay blocked until removeHelp.
	 */
	public void HelpBtnHndlr(){
		HelpSet = true;
		Stage scrn = getCurrentScreen();
		scrn.addActor(helpTable);
		System.out.println("firstHelp: "+firstHelpSet);
		if(!firstHelpSet) {
			if(scrn == screen1.ui){
				 ((Image) helpArr[0][0]).setVisible(true);
				 // ShowHelp then hides every page and shows the one for helpindx, so the line
				 // above matters only if ShowHelp returns early.
				 ShowHelp(screen1.arrowindxArr[helpindx]);
			}
			else{
				 ((Image) helpArr[0][0]).setVisible(true);
				 ShowHelp(screen4.arrowindxArr[helpindx]);
			}
		}else{
			Action completeAction = new Action() {
				@Override
				public boolean act(float delta) {
					firstHelpSet = false;
					help1Table.removeActor(Help1Image);
					final Stage scrn = getCurrentScreen();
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
		HelpBtnImage.setVisible(false);
		if(scrn == screen1.ui)
			screen1.disableItems();
		if(scrn == screen4.ui)
			screen4.disableItems();
		
		disableItems();
	}
	
	/**
	 * Blocks the candle and lighter only during the first two help pages.
	 */
	private void disableItems(){
		if(helpindx < 2){
			CandleImage.setTouchable(Touchable.disabled);
			gasLighterImage.setTouchable(Touchable.disabled);
		}
		
	}
	
	public void enableItems(){
		CandleImage.setTouchable(Touchable.enabled);
		gasLighterImage.setTouchable(Touchable.enabled);
	}
	
	/**
	 * Builds the mini game instruction panel: a full-screen backdrop, two alternative panel
	 * backgrounds, five instruction texts, four time-up texts, a score digit, and play and help
	 * buttons. It then builds the other shared panels, which therefore exist after initGame.
	 */
	private void CreateInstruction() {
		instrcnTable = new Table();
		InstructionBgImage = new Image(HelpBgTexture);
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
		

		// All ten digits are stacked in one spot, and showInstruction makes just one of them
		// visible.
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
				// Opens the chathan panel on top of the instructions.
				showMiniGameHelp();
				return false;
			}
		});
		PlayImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Play fades the panel out and then resumes the mini game.
				hideInstruction();
				return false;
			}
		});
		
		CreateTimer();
		CreateMiniGameHelp();
		CreateRatingScreen();
		CreateVideos();
		CreateReplayConfirm();
	}
	
	/**
	 * Attaches the replay prompt to the current stage. removeReplayConfirm must run while curRoom
	 * is unchanged to find the same stage.
	 */
	public void showReplayConfirm(){
		Stage scrn = getCurrentScreen();
		scrn.addActor(ReplayConfirmGroup);
	}
	
	public void removeReplayConfirm(){
		Stage scrn = getCurrentScreen();
		scrn.getRoot().removeActor(ReplayConfirmGroup);
	}

	/**
	 * Backdrop, panel art and two invisible 60×60 zones over the art's yes and no areas.
	 */
	private void CreateReplayConfirm() {

		ReplayConfirmGroup = new Table();

		// Full-screen background
		ReplayConfirmGroupBgImage = new Image(HelpBgTexture);
		ReplayConfirmGroupBgImage.setBounds(AssetsHelper.convertWidth(0f), AssetsHelper.convertHeight(0f),
				AssetsHelper.convertWidth(480), AssetsHelper.convertHeight(320));
		ReplayConfirmGroup.addActor(ReplayConfirmGroupBgImage);

		// Panel

		ReplayConfirmPanelImage = new Image(InstructionBg2Texture);

		ReplayConfirmPanelImage.setPosition(AssetsHelper.convertWidth(110f),
				AssetsHelper.convertHeight(114f));

		ReplayConfirmGroup.addActor(ReplayConfirmPanelImage);

		ReplayConfirmImage = new Image(ReplayConfirmTexture);
		ReplayConfirmImage.setPosition(AssetsHelper.convertWidth(122f),
				AssetsHelper.convertHeight(100f));

		ReplayConfirmGroup.addActor(ReplayConfirmImage);

		ReplayConfirmYesImage = new Image(ArrowRightTexture);

		ReplayConfirmYesImage.setBounds(AssetsHelper.convertWidth(170f),
				AssetsHelper.convertHeight(120f),AssetsHelper.convertWidth(60f),AssetsHelper.convertHeight(60f));

		ReplayConfirmGroup.addActor(ReplayConfirmYesImage);

		ReplayConfirmNoImage = new Image(ArrowRightTexture);

		ReplayConfirmNoImage.setBounds(AssetsHelper.convertWidth(250f),
				AssetsHelper.convertHeight(120f),AssetsHelper.convertWidth(60f),AssetsHelper.convertHeight(60f));

		ReplayConfirmGroup.addActor(ReplayConfirmNoImage);
		
		
		
				
		ReplayConfirmYesImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				removeReplayConfirm();
				// resetGame rebuilds all state and restarts in the first room, which leaves
				// currentLevel at "Level1".
				resetGame();
				// Reuse the game screen if the current level is already loaded
				if(currentLevel==LevelLoaded){
					// Works only because both fields hold the same literal instance when the
					// levels match.
					setScreen(screen1);
				}
				else{
					setScreen(loadingScreen);
					loadingScreen.loadCurrentLevel();
				}
				
				// Plays only when music is not muted.
				playMusic(bgSound);
				
				return false;
			}

		});

		ReplayConfirmNoImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				removeReplayConfirm();
				return false;
			}
		});
	}


	/**
	 * Attaches the videos panel to the current stage.
	 */
	public void showVideos() {
		Stage scrn = getCurrentScreen();
		scrn.addActor(VideosGroup);
	}

	public void removeVideos() {
		Stage scrn = getCurrentScreen();
		scrn.getRoot().removeActor(VideosGroup);
		
	}

	
	/**
	 * Backdrop, panel, a walkthrough button, the remove-ads purchase button and a close button.
	 * Tapping the backdrop also closes the panel.
	 */
	private void CreateVideos() {

		VideosGroup = new Table();
		
		VideosBgImage = new Image(HelpBgTexture);
		VideosBgImage.setBounds(AssetsHelper.convertWidth(0f),
				AssetsHelper.convertHeight(0f), AssetsHelper.convertWidth(480),
				AssetsHelper.convertHeight(320));
		VideosGroup.addActor(VideosBgImage);

		VideosPanelImage = new Image(InstructionBg2Texture);
		VideosPanelImage.setPosition(AssetsHelper.convertWidth(100f),
				AssetsHelper.convertHeight(114f));
		VideosGroup.addActor(VideosPanelImage);

		ActivitiesWalkthroughImage = new Image(ActivitiesWalkthroughTexture);
		ActivitiesWalkthroughImage.setPosition(AssetsHelper.convertWidth(174f),
				AssetsHelper.convertHeight(124f));
		VideosGroup.addActor(ActivitiesWalkthroughImage);

		AdsFreeImage = new Image(AdsFreeTexture);
		AdsFreeImage.setPosition(AssetsHelper.convertWidth(112f),
				AssetsHelper.convertHeight(160f));
		VideosGroup.addActor(AdsFreeImage);
		
		// Hide the purchase button once ads have been removed
		if(AdsFree)
		AdsFreeImage.setVisible(false);
		
		VideoCloseBtnImage = new Image(CloseBtnTexture);
		VideoCloseBtnImage.setPosition(AssetsHelper.convertWidth(332f),
				AssetsHelper.convertHeight(182f));
		VideosGroup.addActor(VideoCloseBtnImage);
		
		// Input Listeners
		AdsFreeImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Asks for product 1, the same product as the 10-chathan pack button, with the
				// assembled key as first argument.
				purchaseNo=1;
				myRequestHandler.requestIabPurchase(OutputVal(),1,homeScreen); 
				
				return false;
			}
		});

		ActivitiesWalkthroughImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// vidindx starts at 1, so the first request is for video 0.
				myRequestHandler.showVideoAd(vidindx-1);
				return false;
			}
		});

		 

		VideoCloseBtnImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				removeVideos();
				return false;
			}
		});
				
		VideosBgImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				removeVideos();
				return false;
			}
		});

	}
	
	//--------------------------------------------------------------------------------------------------------
	


	public void showRatingScreen(int indx) {

		// Always opens on the rate prompt. indx 2 switches to the first prompt art and feedback
		// art, hides "later", and moves and enlarges yes and no. Nothing resets those changes, so
		// later calls with other values keep them.
		Stage scrn = getCurrentScreen();
		scrn.addActor(RatingGroup);
		// Hiding feedbackGroup here means a panel last closed on the feedback prompt reopens on
		// the rate prompt.
		feedbackGroup.setVisible(false);
		likeGroup.setVisible(true);
		
		if (indx == 2) {
			FeedbackImage.setVisible(true);		
			Feedback1Image.setVisible(false);
			RateUs_01Image.setVisible(true);
			RateUs_02Image.setVisible(false);
			RatingLaterImage.setVisible(false);
			RatingYesImage.setPosition(AssetsHelper.convertWidth(34f),
					AssetsHelper.convertHeight(20f));
			RatingYesImage.setScale(1 + AssetsHelper.convertWidth(0.18f),
					1 + AssetsHelper.convertHeight(0.2f));
			RatingNoImage.setPosition(AssetsHelper.convertWidth(124f),
					AssetsHelper.convertHeight(20f));
			RatingNoImage.setScale(1 + AssetsHelper.convertWidth(0.18f),
					1 + AssetsHelper.convertHeight(0.2f));
		}

	}

	private void removeRatingScreen() {
		Stage scrn = getCurrentScreen();
		scrn.getRoot().removeActor(RatingGroup);
		
	}

	/**
	 * Two alternative prompts share one panel. likeGroup asks for a rating with yes, no and later;
	 * feedbackGroup asks for feedback. No switches from the first to the second.
	 */
	private void CreateRatingScreen() {
		RatingGroup = new Table();
		
		RatingBgImage = new Image(HelpBgTexture);
		RatingBgImage.setBounds(AssetsHelper.convertWidth(0f),
				AssetsHelper.convertHeight(0f), AssetsHelper.convertWidth(480),
				AssetsHelper.convertHeight(320));
		RatingGroup.addActor(RatingBgImage);

		RatingPanelImage = new Image(InstructionBg2Texture);
		RatingPanelImage.setPosition(AssetsHelper.convertWidth(110f),
				AssetsHelper.convertHeight(114f));
		RatingGroup.addActor(RatingPanelImage);

		likeGroup = new Group();

		likeGroup.setPosition(AssetsHelper.convertWidth(120f),
				AssetsHelper.convertHeight(100f));
		RatingGroup.addActor(likeGroup);

		RateUs_01Image = new Image(RateUs_01Texture);
		
		likeGroup.addActor(RateUs_01Image);
		
	RateUs_01Image.setVisible(false);

		RateUs_02Image = new Image(RateUs_02Texture);
		likeGroup.addActor(RateUs_02Image);

		RatingYesImage = new Image(ArrowRightTexture);

		RatingYesImage.setBounds(AssetsHelper.convertWidth(12f),
				AssetsHelper.convertHeight(34f),AssetsHelper.convertWidth(58f),AssetsHelper.convertHeight(40f));

		likeGroup.addActor(RatingYesImage);

		RatingNoImage = new Image(ArrowRightTexture);

		RatingNoImage.setBounds(AssetsHelper.convertWidth(76f),
				AssetsHelper.convertHeight(34f),AssetsHelper.convertWidth(58f),AssetsHelper.convertHeight(40f));

		likeGroup.addActor(RatingNoImage);

		RatingLaterImage = new Image(ArrowRightTexture);

		RatingLaterImage.setBounds(AssetsHelper.convertWidth(144f),
				AssetsHelper.convertHeight(34f),AssetsHelper.convertWidth(90f),AssetsHelper.convertHeight(40f));

		likeGroup.addActor(RatingLaterImage);

		feedbackGroup = new Group();
		feedbackGroup.setPosition(AssetsHelper.convertWidth(120f),AssetsHelper.convertHeight(114f));
		RatingGroup.addActor(feedbackGroup);
		feedbackGroup.setVisible(false);
		
		FeedbackImage = new Image(FeedbackTexture);
		feedbackGroup.addActor(FeedbackImage);

		FeedbackImage.setVisible(false);
		
		Feedback1Image = new Image(Feedback1Texture);
		feedbackGroup.addActor(Feedback1Image);
		
		
		FeedbackBtnImage = new Image(ArrowRightTexture);

		FeedbackBtnImage.setBounds(AssetsHelper.convertWidth(20f),
			AssetsHelper.convertHeight(8f),	AssetsHelper.convertWidth(100f),AssetsHelper.convertHeight(50f));

		feedbackGroup.addActor(FeedbackBtnImage);

		FeedbackNoImage = new Image(ArrowRightTexture);

		FeedbackNoImage.setBounds(AssetsHelper.convertWidth(130f),
				AssetsHelper.convertHeight(8f),AssetsHelper.convertWidth(100f),AssetsHelper.convertHeight(50f));

		feedbackGroup.addActor(FeedbackNoImage);

		RatingYesImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				// Opens the store page for a rating, then closes the panel.
				Gdx.net
						.openURI("market://details?id=com.example.game&hl=en");
				
				removeRatingScreen();
				
				
				return false;
			}
		});

		RatingNoImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				// Switch from the rating prompt to the feedback prompt
				feedbackGroup.setVisible(true);
				likeGroup.setVisible(false);
	
				return false;
			}
		});

		FeedbackBtnImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Asks the handler to start a feedback mail with code 2, then closes the panel.
				myRequestHandler.sendMail(2);
				
				removeRatingScreen();
				
				
				return false;
			}
		});

		FeedbackNoImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				removeRatingScreen();
				return false;
			}
		});

		RatingLaterImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				removeRatingScreen();
				return false;
			}
		});

	}
	/**
	 * Builds the chathan panel for mini games. UseChathansGroup offers easy mode for 2 chathans
	 * and a skip for 5. BuyChathansGroup sells packs of 10 and 25, and SkipConfirmGroup asks
	 * before skipping. Listeners switch between them by visibility and move the panel background
	 * between y 16 and y 0 to fit.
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
      	
		// Moves the single countdown label into this panel.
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
      	
      	// Built only while the offer is unused. Afterwards FreeChathansImage stays null, and only
      	// its own listener leads to code that touches it.
      	if(CheckData("FreeChathansUsed", "false")){
		  FreeChathansImage = new Image(FreeChathansTexture);
		  FreeChathansImage.setPosition(AssetsHelper.convertWidth(40f), AssetsHelper.convertHeight(-72f));
		  UseChathansGroup.addActor(FreeChathansImage);
			FreeChathansImage.addListener( new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
					Gdx.net.openURI("market://details?id=com.example.puzzlegame&hl=en");
					startFreeChathanTimer();
					 return false;	
				}
			});
			}
		
		// digit textures indexed by digit value; W0010 stands for zero
		chathandigArr = new TextureRegion[] {W0010Texture, W0001Texture, W0002Texture, W0003Texture, W0004Texture, W0005Texture, W0006Texture, W0007Texture, W0008Texture, W0009Texture};
		
		// Starts hidden; the buy button or a spend without enough chathans shows it.
		BuyChathansGroup = new Group();
		MiniGameGroup.addActor(BuyChathansGroup);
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
		
		// Disabled covers for the two packs, shown after a purchase while units of that pack
		// remain.
		Buy1DisabledImage = new Image(Buy1DisabledTexture);
		Buy1DisabledImage.setPosition(AssetsHelper.convertWidth(56f), AssetsHelper.convertHeight(7f));
		BuyChathansGroup.addActor(Buy1DisabledImage);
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
		
		
		// Density values read by other code. A density matching none of these leaves maxX, xVar
		// and yVar at 0.
		angleVar = 0.08;
      	
		// per-density movement values
		if(AssetsHelper.usesDpi == AssetsHelper.usesLdpi){
      		maxX = 266;
			yVar = 11f;
      		xVar = 21f;
      	}
      	if(AssetsHelper.usesDpi == AssetsHelper.usesMdpi){
      		maxX = 400;
			yVar = 9f;
      		xVar = 14f;
      	}
      	if(AssetsHelper.usesDpi == AssetsHelper.usesHdpi){
      		maxX = 638;
			yVar = 6f;
      		xVar = 8f;
      	}
      	if(AssetsHelper.usesDpi == AssetsHelper.usesXdpi){
      		maxX = 760;
			yVar = 4.2f;
      		xVar = 6.6f;
      	}
		
		// Skipping is free in a room already skipped; otherwise it costs 5. With 7 chathans and
		// chathanBuy1 at 10, the count drops to 2 and the pack to 5, which stays. With fewer than
		// 5 chathans the buy panel opens instead.
		SkipYesImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				System.out.println("SkippedScene: "+SkippedScene);
				if(SkippedScene.contains(curRoom)){
					  SkipGame();
				}
				else{
			  		// chathanCount > 4 means at least five, the skip price.
			  		if(chathanCount > 4){
			  			chathanCount = chathanCount - 5;
			  			SkipGame();
			  			if(chathanBuy1>0){
			  				chathanBuy1 = chathanBuy1 - 5;
			  				// A pack under 5 is treated as spent. It is zeroed, its cover is
			  				// removed and the handler is asked for the purchase inventory of that
			  				// product.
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
		
		// Cancelling returns to the use panel.
		SkipNoImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				UseChathansGroup.setVisible(true);
				SkipConfirmGroup.setVisible(false);
				 return false;			
			}
		});
		
		// Switches to the buy panel and drops the panel background to y 0.
		BuyImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				MiniGameHelpBg1Image.setPosition(AssetsHelper.convertWidth(0f), AssetsHelper.convertHeight(0f));
				BuyChathansGroup.setVisible(true);
				UseChathansGroup.setVisible(false);
				 return false;			
			}
		});
		// Tapping outside closes the chathan panel. A mini game is resumed only when the
		// instruction panel is not up; otherwise its play button resumes it.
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
		// Easy mode is free in a room already simplified; otherwise it costs 2. A count of 3 with
		// chathanBuy1 at 6 becomes 1 and 4, and since 4 is under 5 the pack is zeroed.
		EasyMiniGameImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				MiniGameHelpBg1Image.setPosition(AssetsHelper.convertWidth(0f), AssetsHelper.convertHeight(0f));
				System.out.println("SimplifiedScene: "+SimplifiedScene);
				if(SimplifiedScene.contains(curRoom)){
					  SimplifyGame();
				}
				else{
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
		// Opens the confirmation and re-enables its buttons, because SkipGame disables them.
		SkipMiniGameImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				MiniGameHelpBg1Image.setPosition(AssetsHelper.convertWidth(0f), AssetsHelper.convertHeight(0f));
				UseChathansGroup.setVisible(false);
				SkipConfirmGroup.setVisible(true);
				SkipYesImage.setTouchable(Touchable.enabled);
				SkipNoImage.setTouchable(Touchable.enabled);
				 return false;			
			}
		});
		// purchaseNo is set first so that SetPurchaseResult knows which pack the result is for.
		Buy10ChathansImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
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
	
	public void disableBuy2(){
		Buy25ChathansImage.setVisible(false);
		Buy2DisabledImage.setVisible(true);
	}

/**
 * Makes the current mini game easier. The chathan countdown stops except in Screen12 and Screen17.
 * The room applies its own change and a notice shows. About 2.7 s later, rooms 9, 10, 11 and 13
 * are rebuilt and shown, Screen12 is unpaused and Screen17's flag is cleared. The room is recorded
 * right away, before the delayed step runs.
 */
private void SimplifyGame(){
	
	if(curRoom!="Screen12" && curRoom!="Screen17"){
		clearChathanTimer();
	}
	 EasyMiniGameImage.setVisible(false);
	 EasyModeCompleteImage.setVisible(true);
	 UseChathansGroup.setVisible(false);
	 // The backdrop stops taking taps so the panel cannot close before the delayed step, which
	 // re-enables it.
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
	 // Rooms 9 and 10 show the more-time notice, and the rest show the easy-mode notice.
	 if(curRoom != "Screen9" && curRoom != "Screen10")
		 EasyModeImage.setVisible(true);
	 else {
		 TimeIncreaseImage.setVisible(true);
	 }
	 Action completeAction = new Action(){
       	   @Override
       	   public boolean act(float delta) {
       		scrn.getRoot().removeActor(miniGameHelpGroup);
       		TimeIncreaseImage.setVisible(false);
       		EasyModeImage.setVisible(false);
       		UseChathansGroup.setVisible(true);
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
       // The panel is already opaque, so the two fades act as a 2.7 s pause before completeAction.
       miniGameHelpGroup.addAction(Actions.sequence(
        	Actions.fadeIn(2.0f),
			Actions.fadeIn(0.7f),
			completeAction));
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
 * Ends the current mini game as won. The yes and no buttons are disabled first so that a second
 * tap cannot charge again. Rooms 13 and 17 also remove the panels themselves. The room is recorded
 * so that later skips there are free.
 */
private void SkipGame(){
	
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

/**
 * Opens the chathan panel on the use view with fresh digits. Easy mode shows as done when the room
 * was simplified before.
 */
public void showMiniGameHelp(){
	 Stage scrn = getCurrentScreen();
	 scrn.addActor(miniGameHelpGroup);
	BuyChathansGroup.setVisible(false);
	SkipConfirmGroup.setVisible(false);
	UseChathansGroup.setVisible(true);
	MiniGameHelpBg1Image.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(16));
	showChathanCount();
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
 * Redraws the balance with digit images: 7 shows chathandigArr[7], and 25 shows [2] then [5]. It
 * covers 0 to 99.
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
/**
 * Full-screen ads show only while ads have not been bought off.
 */
public void ShowFullScreenAdHndlr(){
	if(!this.AdsFree){
		myRequestHandler.showFullAd(true);
		FullScreenAdSet=true;
	}
}
/**
 * result[0] and result[1] say whether products 1 and 2 are owned; each is compared with == to the
 * literal "1", so only that same instance counts. Owning either product removes ads and pays for
 * hints. Credit goes only to the product named by purchaseNo: for 1, +10 chathans and chathanBuy1
 * 10; for 2, +25 and chathanBuy2 25.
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
	    // Credit needs both the request and the result to name the same product.
	    if(purchaseNo==1 && result[0]=="1"){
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
	    if(purchaseNo==2 && result[1]=="1"){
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
	    // Reset so that a later result, such as an inventory query answer, adds nothing.
	    purchaseNo = -1;
}
/**
 * Attaches the thank-you popup, whose play button removes it again.
 */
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
 * The countdown dial at (430, 270): a circle and 74 needle images, one per 5° step, turning from
 * 360° at index 0 down to -5° at index 73. Each pivots at its bottom centre. Only index 0 starts
 * visible; the rest are revealed through the public array.
 */
public void CreateTimer(){
	TimerGroup = new Group();
	
	TimerGroup.setPosition(AssetsHelper.convertWidth(430),AssetsHelper.convertHeight(270));
	TimerCircleImage = new Image(TimerCircleTexture);
	TimerGroup.addActor(TimerCircleImage);
	TimerCircleImage.setTouchable(null);
	// Linear filtering keeps rotated needles smooth. It is set on the whole texture page that
	// holds the region, so other regions on that page are affected too.
	TimerNeedle1Texture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	// One needle per 5 degree step; only the first is shown initially
	for(int i=0;i<74;i++){
		Image TimerNeedleImage = new Image(TimerNeedle1Texture);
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
/**
 * Hides all needles but the first and attaches the dial.
 */
public void showTimer(){
	resetTimer();
	Stage scrn = getCurrentScreen();
	scrn.addActor(TimerGroup);
}
public void resetTimer(){
	for(int i=0;i<74;i++){
		if(i>0)
		TimerNeedleArray[i].setVisible(false);
	}
}
/**
 * gameindx 0 to 4 shows that game's instructions with play and help buttons, and 2 and 4 use the
 * other background. -1 to -4 show a time-up message, which closes itself after 2.5 s and calls
 * callTimeUp. score 0 to 9 shows that digit, and any other score hides all digits.
 */
public void showInstruction(int gameindx,int score){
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
	 // The help button follows the play button, so it is hidden on time-up messages.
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
	// fadeOut(0) sets alpha to 0 at once, so the 0.5 s fadeIn always starts from transparent.
	instrcnTable.addAction(Actions.sequence(
        	Actions.fadeOut(0.0f),
			Actions.parallel(Actions.fadeIn(0.5f))
			));
	}
	else{
		Action completeAction = new Action(){
	       	   @Override
	       	   public boolean act(float delta) {
	       		scrn.getRoot().removeActor(instrcnTable);
	       		callTimeUp();
	       		   return true;
	       	   }
	        };
	        // After the 0.5 s fade the panel is opaque, so fadeIn(2.0f) holds it on screen for two
	        // seconds.
	        instrcnTable.addAction(Actions.sequence(
	        	Actions.fadeOut(0.0f),
				Actions.fadeIn(0.5f),
				Actions.fadeIn(2.0f),
				completeAction));
	}
	instructionSet = true;
}
/**
 * Fades the panel out, removes it and resumes the mini game. The flag clears at once, before the
 * fade ends.
 */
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
	instructionSet = false;
}

/**
 * Remembers the stage so that hideBook closes it there later, even if the room has changed.
 */
public void showBook(Stage scrn){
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
 * Opens the book while it is the item in selection slot 1; otherwise closes it on the stage it was
 * shown on.
 */
public void showHideBook(){
	System.out.println("showHideBook; "+inventorySelectObj1);
	if(inventorySelectObj1==BookInventoryImage){
		showBook(getCurrentScreen());
	}
	else
		hideBook(BookScreen);
}
/**
 * Positions the settings button and attaches it to the given stage with a listener that opens the
 * settings panel.
 */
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

    /**
     * Builds the settings panel: backdrop, music and sound toggles, and a replay button. Each
     * toggle is a pair of images in one place, and the one shown follows the muted flag, so
     * MusicOffImage shows when musicSet is true. Tapping the backdrop closes the panel and calls
     * playMusic, which plays only if music is not muted.
     */
    public void CreateSettings(){
        stopSound(bgSound);
        SettingPanel = new Table();
        SettingPanel.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(0));

        // set BackGround for Settings
        bgImage = new Image(HelpBgTexture);
        bgImage.setBounds(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(0), AssetsHelper.assumedWidth, AssetsHelper.assumedHeight);
        SettingPanel.addActor(bgImage);

        // Music Img
        MusicOnImage = new Image(MusicOnTexture);
        MusicOnImage.setPosition(AssetsHelper.convertWidth(170),AssetsHelper.convertHeight(190));
        SettingPanel.addActor(MusicOnImage);

        MusicOffImage = new Image(MusicOffTexture);
        MusicOffImage.setPosition(AssetsHelper.convertWidth(170),AssetsHelper.convertHeight(190));
        SettingPanel.addActor(MusicOffImage);

        if (!musicSet){
            MusicOffImage.setVisible(false);
        }else{
            MusicOnImage.setVisible(false);
        }

        SoundOnImage = new Image(SoundOnTexture);
        SoundOnImage.setPosition(AssetsHelper.convertWidth(170),AssetsHelper.convertHeight(130));
        SettingPanel.addActor(SoundOnImage);

        SoundOffImage = new Image(SoundOffTexture);
        SoundOffImage.setPosition(AssetsHelper.convertWidth(170),AssetsHelper.convertHeight(130));
        SettingPanel.addActor(SoundOffImage);

        if (!soundSet){
            SoundOffImage.setVisible(false);
        }else{
            SoundOnImage.setVisible(false);
        }

        // reload img
        ReloadImage = new Image(ReloadTexture);
        ReloadImage.setPosition(AssetsHelper.convertWidth(170),AssetsHelper.convertHeight(70));
        SettingPanel.addActor(ReloadImage);

        ReloadImage.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                showReplayConfirm();
                return false;
            }
        });

        // Mutes music: swaps the images, stops bgSound and saves "true".
        MusicOnImage.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                playSound(buttonClickSound);
                event.getListenerActor().setVisible(false);
                MusicOffImage.setVisible(true);
                musicSet= true;
                stopSound(bgSound);
                SaveData("musicSet","true");
                return false;
            }
        });

        MusicOffImage.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                playSound(buttonClickSound);
                event.getListenerActor().setVisible(false);
                MusicOnImage.setVisible(true);
                musicSet= false;
                // Restarting here goes through playSound, which checks soundSet and does not loop.
                // Closing the panel calls playMusic, which loops.
                playSound(bgSound);
                SaveData("musicSet","false");
                return false;
            }
        });

        SoundOnImage.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                playSound(buttonClickSound);
                event.getListenerActor().setVisible(false);
                SoundOffImage.setVisible(true);
                soundSet= true;
                SaveData("soundSet","true");
                return false;
            }
        });

        SoundOffImage.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                playSound(buttonClickSound);
                event.getListenerActor().setVisible(false);
                SoundOnImage.setVisible(true);
                soundSet= false;
                SaveData("soundSet","false");
                return false;
            }
        });

        bgImage.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                playSound(buttonClickSound);
                RemoveSettingPanel();
                playMusic(bgSound);
                return false;
            }
        });
    }

    private void RemoveSettingPanel(){
        Stage scrn= getCurrentScreen();
        scrn.getRoot().removeActor(SettingPanel);
    }

    /**
     * Only rooms 9 to 13 have a time-up path.
     */
    private void callTimeUp(){
        if(curRoom == "Screen9"){
            screen9.TimeUp();
        }
        if(curRoom == "Screen10"){
            screen10.TimeUp();
        }
        if(curRoom == "Screen11"){
            screen11.TimeUp();
        }
        if(curRoom == "Screen12"){
            screen12.TimeUp();
        }
        if(curRoom == "Screen13"){
            screen13.TimeUp();
        }
    }

    /**
     * Pauses the mini game in rooms 9 to 13 and 5; resumeMiniGame covers the same rooms.
     */
    private void setgamePause(){
        if(curRoom == "Screen9"){
            screen9.gamePause= true;
        }
        if(curRoom == "Screen10"){
            screen10.gamePause= true;
        }
        if(curRoom == "Screen11"){
            screen11.gamePause= true;
        }
        if(curRoom == "Screen12"){
            screen12.gamePause= true;
        }
        if(curRoom == "Screen13"){
            screen13.gamePause= true;
        }
        if(curRoom == "Screen5"){
            screen5.gamePause= true;
        }
    }

    private void resumeMiniGame(){
        if(curRoom == "Screen9"){
            screen9.gamePause= false;
        }
        if(curRoom == "Screen10"){
            screen10.gamePause= false;
        }
        if(curRoom == "Screen11"){
            screen11.gamePause= false;
        }
        if(curRoom == "Screen12"){
            screen12.gamePause= false;
        }
        if(curRoom == "Screen13"){
            screen13.gamePause= false;
        }
        if(curRoom == "Screen5"){
            screen5.gamePause= false;
        }
    }

    /**
     * Maps curRoom to its stage. Names without a branch, such as "SettingsScreen" or "HelpScreen",
     * fall back to screen2's stage.
     */
    private Stage getCurrentScreen(){
        return (curRoom == "HomeScreen")? homeScreen.ui :
                (curRoom == "Screen1")? screen1.ui :
                        (curRoom == "Screen2")? screen2.ui :
                                (curRoom == "Screen3")? screen3.ui :
                                        (curRoom == "Screen4")? screen4.ui :
                                                (curRoom == "Screen5")? screen5.ui :
                                                        (curRoom == "Screen6")? screen6.ui :
                                                                (curRoom == "Screen7")? screen7.ui :
                                                                        (curRoom == "Screen8")? screen8.ui :
                                                                                (curRoom == "Screen9")? screen9.ui :
                                                                                        (curRoom == "Screen10")? screen10.ui :
                                                                                                (curRoom == "Screen11")? screen11.ui :
                                                                                                        (curRoom == "Screen12")? screen12.ui :
                                                                                                                (curRoom == "Screen13")? screen13.ui :
                                                                                                                        (curRoom == "Screen14") ? screen14.ui :
                                                                                                                                (curRoom == "Screen15") ? screen15.ui :
                                                                                                                                        (curRoom == "Screen16") ? screen16.ui :
                                                                                                                                                (curRoom == "Screen17") ? screen17.ui :
                                                                                                                                                        screen2.ui ;
    }

    /**
     * Puts an item into the next free slot. When img, the tapped image in the room, is given, it
     * flies to the strip, scaling up first except for three items, and fades; then it leaves the
     * stage and all icons show. With null the icon is placed directly and visible. inventoryx and
     * inventoryy offset the icon inside its box.
     */
    public void addToInventory(Image img,Actor inventoryObj, Actor inventoryObj1, float inventoryx, float inventoryy){
        if(img != null) {

            playSound(inventorySelectSound);

            currInvImg= img;
            // Blocks taps on the flying image so that it cannot be collected twice.
            currInvImg.setTouchable(null);
            final Action completeAction = new Action() {
                @Override
                public boolean act(float delta) {
                    // getActor returns the image the action runs on, which is the tapped image.
                    removeInvClickFromDisp((Image) getActor());
                    for (int i=0; i< inventoryboxIndex; i++){
                        inventoryObjArray[i].setVisible(true);
                    }
                    return true;
                }
            };

            img.setZIndex(30);
            // These three items skip the scale-up and only fly.
            if((inventoryObj == Key1Image) || (inventoryObj == skullPotInventoryImage) || (inventoryObj == RopeInventoryImage)){
                img.addAction(Actions.sequence(
                        Actions.parallel(Actions.moveTo(inventoryTable.getX() - AssetsHelper.convertWidth(8), inventoryboxArray[inventoryboxIndex % 5][0].getY() - AssetsHelper.convertWidth(6), 0.7f, Interpolation.linear), Actions.fadeOut(0.8f)),
                        completeAction));
            }else {
                img.addAction(Actions.sequence(
                        Actions.scaleBy(0.5f, 0.5f, 0.7f, Interpolation.swingOut),
                        Actions.parallel(Actions.moveTo(inventoryTable.getX() - AssetsHelper.convertWidth(8), inventoryboxArray[inventoryboxIndex % 5][0].getY() - AssetsHelper.convertWidth(6), 0.7f, Interpolation.linear), Actions.fadeOut(0.8f)),
                        completeAction));
            }
        }
        istarindex= 0;
        istarVar= 0;
        // A new page is added whenever a sixth, eleventh and so on item arrives. With
        // inventoryboxIndex 5 and inventoryTableIndex 1, the new table goes at y -266 as
        // inventoryTableArr[1], and the table count becomes 2. The item then takes the position of
        // box 0 in table 1.
        if (inventoryboxIndex % 5 == 0 && inventoryboxIndex > 0) {
            Table invTable = new Table();
            inventoryboxContainer.addActor(invTable);
            invTable.setY(inventoryTableIndex * AssetsHelper.convertHeight(-266));
            System.out.println("position inventoryTableIndex: "+inventoryTableIndex+" "+invTable.getX()+" "+invTable.getY());
            inventoryTableArr[inventoryTableIndex] = invTable;
            addInvBoxes();
            inventoryTableIndex++;
        }
        System.out.println("inventoryboxIndex: "+inventoryboxIndex);
        // Position is local to page table inventoryboxIndex / 5. Box rows 0 to 4 serve every page,
        // since all pages share local coordinates.
        inventoryObj.setPosition(inventoryboxArray[inventoryboxIndex % 5][0].getX() + inventoryx, inventoryboxArray[inventoryboxIndex % 5][0].getY() + inventoryy);
        inventoryTableArr[inventoryboxIndex / 5].addActor(inventoryObj);
        inventoryTableArr[inventoryboxIndex / 5].addActor(inventoryObj1);
        inventoryObj1.setPosition(inventoryObj.getX(),inventoryObj.getY());
        inventoryObj1.setVisible(false);
        if(img != null) {
            // The new icon stays hidden until the flight ends, when completeAction shows it.
            inventoryObj.setVisible(false);
        }
        inventoryObjArray[inventoryboxIndex]= inventoryObj;
        inventoryObj1Array[inventoryboxIndex]= inventoryObj1;
        // Offsets are saved so that removeFromInventory can re-place the icon in another box.
        inventoryPosArr[inventoryboxIndex][0]= (int) inventoryx;
        inventoryPosArr[inventoryboxIndex][1]= (int) inventoryy;
        // Advanced last, after the icon is stored under the old value.
        inventoryboxIndex++;
        showhideInvemtorybtns();
    }

    /**
     * Adds the five boxes of page inventoryTableIndex, top first. i = 5 gives row page*5 at y 5·53
     * − 22 = 243, and i = 1 gives row page*5 + 4 at y 31. The highlighted twin steps by 52 instead
     * of 53 and starts hidden.
     */
    public void addInvBoxes() {
        for(int i=5;i>0;i--){
            inventorybox2Image = new Image(inventorybox2Texture);
            inventorybox2Image.setPosition(AssetsHelper.convertWidth(7),AssetsHelper.convertHeight(i*52-22));
            inventoryboxArray[(inventoryTableIndex*5)+5-i][1]= inventorybox2Image;
            inventoryTableArr[inventoryTableIndex].addActor(inventorybox2Image);

            inventorybox1Image = new Image(inventorybox1Texture);
            inventorybox1Image.setPosition(AssetsHelper.convertWidth(10),AssetsHelper.convertHeight(i*53-22));
            inventoryboxArray[(inventoryTableIndex*5)+5-i][0]= inventorybox1Image;
            inventoryTableArr[inventoryTableIndex].addActor(inventorybox1Image);
            inventorybox2Image.setVisible(false);
        }
        // Raising the arrows within inventoryTable keeps them above the container that receives
        // new boxes.
        inventoryNextImage.setZIndex(30);
        inventoryPrevImage.setZIndex(30);
    }

    /**
     * Removes the image from the current room's stage. Names outside Screen1 to Screen17 do
     * nothing.
     */
    public void removeInvClickFromDisp(Image rmimg){
        if(curRoom == "Screen1"){
            screen1.ui.getRoot().removeActor(rmimg);
        }else if(curRoom == "Screen2"){
            screen2.ui.getRoot().removeActor(rmimg);
        }else if(curRoom == "Screen3"){
            screen3.ui.getRoot().removeActor(rmimg);
        }else if(curRoom == "Screen4"){
            screen4.ui.getRoot().removeActor(rmimg);
        }else if(curRoom == "Screen5"){
            screen5.ui.getRoot().removeActor(rmimg);
        }else if(curRoom == "Screen6"){
            screen6.ui.getRoot().removeActor(rmimg);
        }else if(curRoom == "Screen7"){
            screen7.ui.getRoot().removeActor(rmimg);
        }else if(curRoom == "Screen8"){
            screen8.ui.getRoot().removeActor(rmimg);
        }else if(curRoom == "Screen9"){
            screen9.ui.getRoot().removeActor(rmimg);
        }else if(curRoom == "Screen10"){
            screen10.ui.getRoot().removeActor(rmimg);
        }else if(curRoom == "Screen11"){
            screen11.ui.getRoot().removeActor(rmimg);
        }else if(curRoom == "Screen12"){
            screen12.ui.getRoot().removeActor(rmimg);
        }else if(curRoom == "Screen13"){
            screen13.ui.getRoot().removeActor(rmimg);
        }else if(curRoom == "Screen14"){
            screen14.ui.getRoot().removeActor(rmimg);
        }else if(curRoom == "Screen15"){
            screen15.ui.getRoot().removeActor(rmimg);
        }else if(curRoom == "Screen16"){
            screen16.ui.getRoot().removeActor(rmimg);
        }else if(curRoom == "Screen17"){
            screen17.ui.getRoot().removeActor(rmimg);
        }
    }

    /**
     * Next is enabled while a further page exists, and previous while the strip is not on page 0.
     * With two pages and page 0 shown, only next is enabled.
     */
    private void showhideInvemtorybtns(){
        System.out.println("inventoryTableCurrIndex "+inventoryTableCurrIndex+" inventoryTableIndex "+inventoryTableIndex);
        if (inventoryTableCurrIndex < (inventoryTableIndex-1)) {
            inventoryNextEnable= true;
        }else{
            inventoryNextEnable= false;
        }
        if (inventoryTableCurrIndex == 0) {
            inventoryPrevEnable= false;
        }else{
            inventoryPrevEnable= true;
        }
    }

    /**
     * Places the sparkle group at a random spot: x from 20 units in to 120 units short of the
     * right edge, y from 0 to 180 units below the top. It attaches the group in rooms 1 to 4,
     * lifts it 160 units over 1.6 s, fades it over 0.6 s, then advances the frame and detaches.
     * istarGroup and istar1Array must be set first.
     */
    public void showistarGroup(){
        istarX= MathUtils.random(AssetsHelper.convertWidth(20),AssetsHelper.assumedWidth-AssetsHelper.convertWidth(120));
        istarY= MathUtils.random(0.0f,AssetsHelper.assumedHeight-AssetsHelper.convertHeight(180));
        System.out.println("MathUtils: "+(MathUtils.random(1)));
        istarArray= istar1Array;
        System.out.println("istarX: "+istarX+" : "+istarY);
        istarGroup.setPosition(istarX, istarY);
        if(curRoom == "Screen1"){
            screen1.ui.addActor(istarGroup);
        }else if(curRoom == "Screen2"){
            screen2.ui.addActor(istarGroup);
        }else if(curRoom == "Screen3"){
            screen3.ui.addActor(istarGroup);
        }else if(curRoom == "Screen4"){
            screen4.ui.addActor(istarGroup);
        }

        final Action completeAction = new Action() {
            @Override
            public boolean act(float delta) {
                removeistarAnimation();
                removeistarGroup();
                return true;
            }
        };
        // The group is made opaque again first, since the last run left it faded out.
        istarGroup.addAction(Actions.sequence(Actions.fadeIn(0f),Actions.moveTo(istarX, istarY+AssetsHelper.convertHeight(160), 1.6f, Interpolation.linear),Actions.fadeOut(0.6f, Interpolation.linear),completeAction));
    }

    public void removeistarGroup(){
        if(curRoom == "Screen1"){
            screen1.ui.getRoot().removeActor(istarGroup);
        }else if(curRoom == "Screen2"){
            screen2.ui.getRoot().removeActor(istarGroup);
        }else if(curRoom == "Screen3"){
            screen3.ui.getRoot().removeActor(istarGroup);
        }else if(curRoom == "Screen4"){
            screen4.ui.getRoot().removeActor(istarGroup);
        }
    }

    public void showistarAnimation(){
        System.out.println("showistarAnimation "+istarindex);
        // Past the last frame nothing is added, so extra calls do nothing.
        if(istarindex<istarArray.length){
            istarGroup.addActor(istarArray[istarindex]);
        }
    }
    public void removeistarAnimation(){
        if(istarindex<istarArray.length){
            istarGroup.removeActor(istarArray[istarindex]);
            istarindex++;
        }
    }

    /**
     * Rebuilds the mini game of the room named in miniGame and clears the name. The Screen14
     * rebuild method has an empty body.
     */
    public void ResetMiniGames(){
        if (miniGame == "Screen9"){
            resetMirrorGame();
        }
        if (miniGame == "Screen10"){
            resetMirrorGame1();
        }
        if (miniGame == "Screen11"){
            resetMirrorGame3();
        }
        if (miniGame == "Screen12"){
            resetMirrorGame4();
        }
        if (miniGame == "Screen13"){
            resetMirrorGame5();
        }
        if (miniGame == "Screen14"){
            resetMirrorGame6();
        }
        miniGame= "";
    }

    public void resetMirrorGame(){
        // Disposes the old screen and stores a new one in the field. screenArray keeps the
        // instance stored by initGame.
        screen9.dispose(); screen9= new Screen9(this);}
    public void resetMirrorGame1(){
        screen10.dispose(); screen10= new Screen10(this);}
    public void resetMirrorGame3(){
        System.out.println("resetMirrorGame3");
        screen11.dispose(); screen11= new Screen11(this);}
    public void resetMirrorGame4(){
        screen12.dispose(); screen12= new Screen12(this);}
    public void resetMirrorGame5(){
        screen13.dispose(); screen13= new Screen13(this);}
    public void resetMirrorGame6(){
}
	/**
	 * Three independent selection slots, chosen by inventoryindx. Choosing the item already in a
	 * slot clears it. Choosing another first returns the previous item to its plain box and hides
	 * its overlay. Selection shows the item's overlay and swaps its box for the highlighted one.
	 * If slot 1 holds the candle and the hammer is chosen, the candle reverts and the hammer
	 * lights up.
	 */
	public void selectInventory(Image inventoryObj, Image inventoryObj1,
			int inventoryindx) {
		playSound(inventorySelectSound);
		System.out.println("inventoryObj3" + inventoryObj + " : "+inventoryindx+" inventorySelectObj1: "+inventorySelectObj1);
		Image tempImg = null;
		if (inventoryindx == 1) {
			tempImg = inventorySelectObj1;

		} else if (inventoryindx == 2) {
			tempImg = inventorySelectObj2;

		} else if (inventoryindx == 3) {
			tempImg = inventorySelectObj3;

		}
		if (tempImg == inventoryObj) {
			System.out.println("Exists");
			// Runs to inventoryboxIndex inclusive. That extra index holds no icon, so it never
			// matches.
			for (int i = 0; i < inventoryboxIndex + 1; i++) {
				if (inventoryObjArray[i] == tempImg) {
					inventoryboxArray[i][0].setVisible(true);
					inventoryboxArray[i][1].setVisible(false);
				}
			}
			inventoryObj1.setVisible(false);
			if (inventoryindx == 1) {
				inventorySelectObj1 = null;

			} else if (inventoryindx == 2) {
				inventorySelectObj2 = null;

			} else if (inventoryindx == 3) {
				inventorySelectObj3 = null;

			}
			return;
		}

		inventoryObj1.setVisible(true);
		// Before the new item takes the slot, the previous one is returned to its plain look.
		if (tempImg != null) {

			for (int i = 0; i < inventoryboxIndex + 1; i++) {
				if (inventoryObjArray[i] == tempImg) {
					inventoryboxArray[i][0].setVisible(true);
					inventoryboxArray[i][1].setVisible(false);
					inventoryObj1Array[i].setVisible(false);
				}
			}
			if (inventoryindx == 1) {
				inventorySelectObj1 = null;

			} else if (inventoryindx == 2) {
				inventorySelectObj2 = null;

			} else if (inventoryindx == 3) {
				inventorySelectObj3 = null;
			}
		}

		if (inventoryindx == 1) {
			inventorySelectObj1 = inventoryObj;

			System.out.println("inventorySelectObj1 " + inventorySelectObj1);

			for (int i = 0; i < inventoryboxIndex + 1; i++) {

				System.out.println(inventoryObjArray[i] + " : "
						+ inventorySelectObj1);
				if (inventoryObjArray[i] == inventorySelectObj1) {
					System.out.println("i " + i);
					inventoryboxArray[i][0].setVisible(false);
					inventoryboxArray[i][1].setVisible(true);
				}
			}
		} else if (inventoryindx == 2) {
			inventorySelectObj2 = inventoryObj;
				for (int i = 0; i < inventoryboxIndex + 1; i++) {
					if (inventoryObjArray[i] == inventorySelectObj2) {
						System.out.println("i3 : " + i);
						inventoryboxArray[i][0].setVisible(false);
						inventoryboxArray[i][1].setVisible(true);
						
					}

				}

		} else if (inventoryindx == 3) {
			inventorySelectObj3 = inventoryObj;

				for (int i = 0; i < inventoryboxIndex + 1; i++) {
					if (inventoryObjArray[i] == inventorySelectObj3) {
						System.out.println("i3 : " + i);
						inventoryboxArray[i][0].setVisible(false);
						inventoryboxArray[i][1].setVisible(true);
						
					}
				}
			

		}

	}

	/**
	 * Clears any selection slot holding the item, removes the item and its overlay, and rebuilds
	 * both arrays without it. Later items move back one slot and take the next box's position plus
	 * their own saved offset. With seven items, removing slot 2 moves items 3 and 4 to slots 2 and
	 * 3; item 5 leaves page 1 for slot 4 on page 0, and item 6 becomes slot 5 at the first box of
	 * page 1.
	 */
	public void removeFromInventory(Image inventoryObj) {
		System.out.println("inventoryboxIndex: " + inventoryboxIndex
				+ " inventoryObj " + inventoryObj);
		if (inventoryObj == inventorySelectObj1) {
			inventorySelectObj1 = null;

		} else if (inventoryObj == inventorySelectObj2) {
			inventorySelectObj2 = null;

		} else if (inventoryObj == inventorySelectObj3) {
			inventorySelectObj3 = null;

		}
		// Stays 0 if the item is not found, and the last match wins if the item appears twice.
		int removeindx = 0;
		int tmpindx=0;
		for (int i = 0; i < inventoryboxIndex; i++) {
			if (inventoryObjArray[i] == inventoryObj) {
				removeindx = i;
			}
		}

		// Each removal uses the page table that held the item, removeindx / 5.
		inventoryTableArr[removeindx / 5].removeActor(inventoryObj);
		inventoryTableArr[removeindx / 5].removeActor(inventoryObj1Array[removeindx]);
		Actor[] tempArray = new Actor[100];
		Actor[] temp1Array = new Actor[100];
		System.out.println("removeindx: " + removeindx);
		for (int i = 0; i < inventoryboxIndex; i++) {

			if (inventoryObjArray[i] == inventoryObj) {
				System.out.println("setVisible: " + i);
				inventoryboxArray[i][0].setVisible(true);
				inventoryboxArray[i][1].setVisible(false);
			} else {
				tempArray[tmpindx] = inventoryObjArray[i];
				temp1Array[tmpindx] = inventoryObj1Array[i];
				if (i > removeindx) {
					
					// An item at the start of a table (i = 5, 10, ...) moves back to the previous
					// table with its overlay. For example, slot 5 leaves table 1 and joins table 0.
					if (i % 5 == 0) {
						inventoryTableArr[i / 5].removeActor(inventoryObjArray[i]);
						inventoryTableArr[(i-1) / 5].addActor(inventoryObjArray[i]);
						inventoryTableArr[(i-1) / 5].addActor(inventoryObj1Array[i]);
					}
					if (inventoryboxArray[i][1].isVisible()) {
						inventoryboxArray[i][0].setVisible(true);
						inventoryboxArray[i][1].setVisible(false);
					}
					tempArray[tmpindx].setX(inventoryboxArray[tmpindx % 5][0].getX()
							+ inventoryPosArr[i][0]);
					tempArray[tmpindx].setY(inventoryboxArray[tmpindx % 5][0].getY()
									+ inventoryPosArr[i][1]);
					temp1Array[tmpindx].setX(inventoryboxArray[tmpindx % 5][0].getX()
							+ inventoryPosArr[i][0]);
					temp1Array[tmpindx].setY(inventoryboxArray[tmpindx % 5][0].getY()
									+ inventoryPosArr[i][1]);
					inventoryPosArr[i-1][0]=inventoryPosArr[i][0];
					inventoryPosArr[i-1][1]=inventoryPosArr[i][1];
					
					// Help arrows for these items point at their icons, so the matching help row
					// follows them: y becomes the icon's new y plus 20 converted units. All these
					// rows have x 374, so CreateArrows uses the stored y unchanged.
					if (inventoryObjArray[i] == FishBoneImage) 
						helpPosArr[2][1] = (int) (FishBoneImage.getY()+ AssetsHelper.convertHeight(20));
					if (inventoryObjArray[i] == gasLighterImage)
					helpPosArr[12][1] = (int) (gasLighterImage.getY()+ AssetsHelper.convertHeight(20));
					if (inventoryObjArray[i] == CandleImage)
					helpPosArr[8][1] = (int) (CandleImage.getY()
						+ AssetsHelper.convertHeight(20));
					if (inventoryObjArray[i] == CandleLightImage)
					helpPosArr[15][1] = (int) (CandleLightImage.getY()+ AssetsHelper.convertHeight(20));
					if (inventoryObjArray[i] == DeerHornInventoryImage)
					helpPosArr[5][1] = (int) (DeerHornInventoryImage.getY()+ AssetsHelper.convertHeight(20));

				}
					tmpindx++;
			}
		}
		// Swaps in the compacted arrays; entries past the new count are null.
		inventoryObjArray = tempArray;
		
		inventoryObj1Array = temp1Array;
		inventoryboxIndex--;
		System.out.println("inventoryboxIndex/5: " + inventoryboxIndex / 5
				+ " inventoryTableIndex " + inventoryTableIndex);
		// Pages needed are (count − 1) / 5 + 1, with Java division truncating toward zero. With 5
		// items that is 1. If two pages existed, the last is removed, and if the strip was
		// scrolled to it (y at least 266) it moves back one page. With 0 items the formula still
		// gives 1, so page 0 is kept.
		if ((inventoryboxIndex - 1) / 5 + 1 != inventoryTableIndex) {
			inventoryboxContainer.removeActor(inventoryTableArr[inventoryTableIndex - 1]);
			inventoryTableIndex--;
				System.out.println("inventoryboxContainer y: "
						+ inventoryboxContainer.getY() + " : "
						+ (inventoryTableIndex * AssetsHelper
								.convertHeight(222+44)));
				if (inventoryboxContainer.getY() >= (inventoryTableIndex * AssetsHelper
										.convertHeight(222+44))) {
					inventoryboxContainer.setY((inventoryTableIndex - 1) * AssetsHelper
							.convertHeight(222+44));
				}
			
		}
		showhideInvemtorybtns();
	}
	/**
	 * Menu opening: pauses the mini game, stops sounds, saves both countdowns, marks the game
	 * paused and shows the promotion overlay unless it is already up.
	 */
	public void showMenuOptions() {
		setgamePause();
		stopAllSounds();
		System.out.println("exitPanelSet " + exitPanelSet);
		SaveData("gameTimerMin",String.valueOf(gameTimerMin));
		SaveData("gameTimerSec",String.valueOf(gameTimerSec));
		SaveData("gameTimerMinC",String.valueOf(gameTimerMinC));
		SaveData("gameTimerSecC",String.valueOf(gameTimerSecC));
		isPaused=true;
		if (!OurAdSet)
			ShowOurAdHndlr();
	}
	/**
	 * Level-specific sounds are touched only when LevelLoaded names a level that uses them, so in
	 * other levels their fields are not read.
	 */
	private void stopAllSounds() {
		stopSound(bgSound);
		if (audioSupported) {
			if (ChathanMovingSound != null){
				if (ChathanMovingSound.isPlaying()) {
					ChathanMovingSound.stop();
				}
			}
			if (LevelLoaded == "Level8") {
				if (LighteningSound.isPlaying()) {
					LighteningSound.stop();
				}
			}
			if (LevelLoaded == "Level7" || LevelLoaded == "Level8") {
				if (BlastingSound.isPlaying()) {
					BlastingSound.stop();
				}
			}
			if (LevelLoaded == "Level9") {
				if (finalSound.isPlaying()) {
					finalSound.stop();
				}
			}
		}
	}
	/**
	 * Fills exitPanel, which must already be set, with the prompt text and yes and no buttons. Yes
	 * quits the app; no closes the prompt and restarts music in game rooms.
	 */
	private void ExitGameHndlr() {
		playSound(buttonClickSound);
		ExitTextImage = new Image(ExitTextTexture);
		ExitTextImage.setPosition(AssetsHelper.convertWidth(150), AssetsHelper.convertHeight(174));
		exitPanel.addActor(ExitTextImage);
		YesImage = new Image(YesTexture);
		YesImage.setPosition(AssetsHelper.convertWidth(174), AssetsHelper.convertHeight(120));
		exitPanel.addActor(YesImage);
		NoImage = new Image(NoTexture);
		NoImage.setPosition(AssetsHelper.convertWidth(248), AssetsHelper.convertHeight(120));
		exitPanel.addActor(NoImage);
		YesImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				
				// Quits at once. The saved state is whatever SaveData last wrote.
				Gdx.app.exit();
				return false;
			}
		});
		NoImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				
				// Music resumes only in game rooms and is left off on the home, settings and help
				// screens.
				if (curRoom != "HomeScreen" && curRoom != "SettingsScreen"
						&& curRoom != "HelpScreen")
					playMusic(bgSound);
				ExitCloseHndlr();
				return false;
			}
		});
		if (!OurAdSet)
			ShowOurAdHndlr();
	}
	/**
	 * Detaches exitPanel from the current room's stage. Unlike getCurrentScreen, it also covers
	 * the settings and help screens.
	 */
	private void ExitCloseHndlr() {
		playSound(buttonClickSound);
		if (curRoom == "HomeScreen") {
			homeScreen.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "SettingsScreen") {
			settingsScreen.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "HelpScreen") {
			helpScreen.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen1") {
			screen1.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen2") {
			screen2.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen3") {
			screen3.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen4") {
			screen4.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen5") {
			screen5.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen6") {
			screen6.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen7") {
			screen7.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen8") {
			screen8.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen9") {
			screen9.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen10") {
			screen10.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen11") {
			screen11.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen12") {
			screen12.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen13") {
			screen13.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen14") {
			screen14.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen15") {
			screen15.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen16") {
			screen16.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen17") {
			screen17.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom != "PetrolScreen") {

		}
		// Cleared even when no branch matched.
		exitPanelSet = false;
	}

    /**
     * Builds the small promotion strip: a background and a group of twelve icons 60 units apart.
     * The group fades in and slides from x -243 to 0. A horizontal swipe of more than ten units
     * moves it to -243 or 0, and a tap opens the store page for the icon touched.
     */
    private void CreateInitAd() {
        initAdTable = new Table();

        MysteryBannerImage = new Image(MysteryBannerTexture);
        MysteryBannerImage.setPosition(AssetsHelper.convertWidth(0f), AssetsHelper.convertHeight(0f));


        smallAdImage = new Image(smallAdTexture);
        smallAdImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
        initAdTable.addActor(smallAdImage);

        initAdGroup = new Group();
        initAdGroup.setPosition(AssetsHelper.convertWidth(-243), AssetsHelper.convertHeight(0));
        initAdTable.addActor(initAdGroup);

        smallMysteryImage = new Image(smallMysteryTexture);
        smallMysteryImage.setPosition(AssetsHelper.convertWidth(5), AssetsHelper.convertHeight(4));
        initAdGroup.addActor(smallMysteryImage);

        smallGrandOakImage = new Image(smallGrandOakTexture);
        smallGrandOakImage.setPosition(AssetsHelper.convertWidth(65), AssetsHelper.convertHeight(4));
        initAdGroup.addActor(smallGrandOakImage);

        smallGymImage = new Image(smallGymTexture);
        smallGymImage.setPosition(AssetsHelper.convertWidth(125), AssetsHelper.convertHeight(4));
        initAdGroup.addActor(smallGymImage);

        smallHospital2Image = new Image(smallHospital2Texture);
        smallHospital2Image.setPosition(AssetsHelper.convertWidth(185), AssetsHelper.convertHeight(4));
        initAdGroup.addActor(smallHospital2Image);

        smallLibraryImage = new Image(smallLibraryTexture);
        smallLibraryImage.setPosition(AssetsHelper.convertWidth(245), AssetsHelper.convertHeight(4));
        initAdGroup.addActor(smallLibraryImage);

        smallFireHouseImage = new Image(smallFireHouseTexture);
        smallFireHouseImage.setPosition(AssetsHelper.convertWidth(305), AssetsHelper.convertHeight(4));
        initAdGroup.addActor(smallFireHouseImage);

        smallBankImage = new Image(smallBankTexture);
        smallBankImage.setPosition(AssetsHelper.convertWidth(365), AssetsHelper.convertHeight(4));
        initAdGroup.addActor(smallBankImage);

        smallGarageImage = new Image(smallGarageTexture);
        smallGarageImage.setPosition(AssetsHelper.convertWidth(425), AssetsHelper.convertHeight(4));
        initAdGroup.addActor(smallGarageImage);

        smallChristmasImage = new Image(smallChristmasTexture);
        smallChristmasImage.setPosition(AssetsHelper.convertWidth(485), AssetsHelper.convertHeight(4));
        initAdGroup.addActor(smallChristmasImage);

        smallDarkCaveImage = new Image(smallDarkCaveTexture);
        smallDarkCaveImage.setPosition(AssetsHelper.convertWidth(545), AssetsHelper.convertHeight(4));
        initAdGroup.addActor(smallDarkCaveImage);

        smallToyStoreImage = new Image(smallToyStoreTexture);
        smallToyStoreImage.setPosition(AssetsHelper.convertWidth(605), AssetsHelper.convertHeight(4));
        initAdGroup.addActor(smallToyStoreImage);

        smallHospitalImage = new Image(smallHospitalTexture);
        smallHospitalImage.setPosition(AssetsHelper.convertWidth(665), AssetsHelper.convertHeight(4));
        initAdGroup.addActor(smallHospitalImage);

        initAdImageArr = new Image[]{smallMysteryImage, smallGrandOakImage, smallGymImage, smallHospital2Image,
                smallLibraryImage, smallFireHouseImage, smallBankImage, smallGarageImage,
                smallChristmasImage, smallDarkCaveImage, smallToyStoreImage, smallHospitalImage};

        for (int i = 0; i < initAdImageArr.length; i++) {
            initAdImageArr[i].addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // The icon's listener runs before the group's, since scene2d delivers a touch
                    // to the hit actor first and then to its ancestors. The group's touchUp
                    // therefore reads this index.
                    smallAdindx = Arrays.asList(initAdImageArr).indexOf(event.getListenerActor());
                    return false;
                }
            });
        }

        initAdGroup.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                smladx = x;
                // Returning true makes this listener receive the matching touchUp.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (Math.abs(smladx - x) > AssetsHelper.convertWidth(10)) {
                    if (smladx > x) {
                        initAdGroup.addAction(Actions.moveTo(AssetsHelper.convertWidth(-243), AssetsHelper.convertHeight(0), .8f, Interpolation.swingOut));
                    } else {
                        initAdGroup.addAction(Actions.moveTo(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0), 0.8f, Interpolation.swingOut));
                    }
                } else {
                    System.out.println("smallAdindx " + smallAdindx);
                    Gdx.net.openURI("market://details?id=com.ixmerio." + ourAdLinkArr[smallAdindx] + "&hl=en");
                }
            }
        });

        initAdGroup.addAction(Actions.sequence(Actions.fadeIn(.7f), Actions.moveTo(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0), 0.7f, Interpolation.linear)));

        MysteryBannerImage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.net.openURI("market://details?id=com.ixmerio.EscapeGameMysteryRoomsEscapeFree&hl=en");
                return false;
            }
        });

    }



    /**
     * Hides banner ads and builds a fresh promotion overlay on each call, attached to the current
     * room. It holds the promotion image and a row of twelve game icons that slides from x -890 to
     * 9. It also holds side parts, quit and continue buttons, and a remove-ads button shown only
     * while ads are on.
     */
    public void ShowOurAdHndlr(){

        myRequestHandler.showAds(false);

		// A new Table on every call. hideOurAdHndlr removes the one this field holds last.
		ourAdBg=new Table();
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

					ourAdClickedindx=Arrays.asList(ourAdImageArr).indexOf(event.getListenerActor());



					return false;
				}
			});
			
		}


        // Continue resumes the mini game unless the instruction panel is up, then removes the
        // overlay and restarts music.
        ourAdPrevImage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event,float x,float y,int pointer,int button){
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


                // A finished game leaves a fresh default save before quitting.
                if(gameComplete)
                    createData();

                // Releases AssetsHelper's asset manager, then exits the app.
                AssetsHelper.manager.dispose();
                Gdx.app.exit();


				return false;
			}
		});
        gameIconsGroup.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event,float x,float y,int pointer,int button){
                adx=x;

                return true;
            }

            @Override
            public void touchUp(InputEvent event,float x,float y,int pointer,int button){

                // a horizontal drag scrolls the icon row, a tap opens the store page of the touched icon
                if(Math.abs(adx-x)>AssetsHelper.convertWidth(10)){
                    // Swiping left moves one page further, down to -2 at most; swiping right moves
                    // back toward 0.
                    if(adx>x) {
                       if(adSetindx>-2)
                        adSetindx--;
                    }
                    else {
                        if(adSetindx<0)
                        adSetindx++;
                    }
                    System.out.println("adSetindx "+adSetindx);
                    // Page 0 puts the row at x 9, page -1 at 442 × -1 = -442 and page -2 at -888,
                    // each passed through convertWidth.
                    float xval= adSetindx ==0?AssetsHelper.convertWidth(9): adSetindx ==-2?AssetsHelper.convertWidth(-888):AssetsHelper.convertWidth(442*adSetindx);
					gameIconsGroup.addAction(Actions.moveTo(xval,AssetsHelper.convertHeight(60),.8f,Interpolation.swingOut));

                }
                else {
                        System.out.println("ourAdClickedindx "+ourAdClickedindx);
                    Gdx.net.openURI("market://details?id=com.example."+ourAdLinkArr[ourAdClickedindx]+"&hl=en");

                }

            }
        });
        gameIconsGroup.addAction(Actions.sequence(Actions.fadeIn(.7f),Actions.moveTo(AssetsHelper.convertWidth(9),AssetsHelper.convertHeight(60),.7f,Interpolation.linear)));

        // Marks the overlay as up so that showMenuOptions and ExitGameHndlr do not add another.
        OurAdSet=true;
	}


	/**
	 * Disposes the current room's stage and the home screen.
	 */
	private void clearCurrentScreen()
    {
    	Stage scrn = getCurrentScreen();
    	scrn.dispose();
		homeScreen.dispose();

    }



	/**
	 * Restores banner ads in game rooms unless ads were bought off, restarts music, detaches the
	 * overlay and clears the flag.
	 */
	public void hideOurAdHndlr(){

 // The home screen keeps banner ads hidden.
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


		OurAdSet=false;
	}


    /**
     * Its only effect is resetting resetScreenIndex to 0.
     */
    public void disposeGame() {

        for(int i=0;i<resetScreenIndex;i++){


        }
        resetScreenIndex=0;

    }

    /**
     * Restarts the game from scratch. It stops the chathan countdown, frees the level 9 sounds,
     * rewinds the hint countdown and the help and book indices, and overwrites the save with
     * defaults. It empties the inventory counters and selections, then runs initGame to rebuild
     * every screen and panel. createData copies the current chathan balance, unlocked hints and
     * skip and easy-mode lists, so those survive the reset.
     */
    public void resetGame(){
		clearChathanTimer();
        if(currentLevel=="Level9"){
            disposeSound(JumpingSound);
            disposeSound(finalSound);
        }
		simplifySet=false;
		gameTimerMin=HintMin;
		gameTimerSec=HintSec;
		// gameTimerVar goes back to HintMin, which is 0, so the first countdown is again 59
		// seconds.
		gameTimerVar=HintMin;
		helpindx=0;pageindx=0;
		
		createData();
		
		screenSaved="Screen1";
		
		// Zeroed before initGame, whose setInventory builds a new strip and counts its first page.
		inventoryboxIndex=0;
		inventoryTableIndex=0;
		
		resetScreenIndex=0;
		roomIndex=0;
        inventorySelectObj1=null;
        inventorySelectObj2=null;
        inventorySelectObj3=null;
        inventorySelectObj4=null;
			
		
		initGame();

    }

    public void resetjigsaw() {

    }
	
	/**
	 * Plays and loops only when audio works and music is not muted. Otherwise the sound is left
	 * untouched.
	 */
	public void playMusic(Music sound)
	{
        System.out.println("audioSupported "+audioSupported+" musicSet "+musicSet);


        if(audioSupported&&!musicSet){
            sound.play();
            sound.setLooping(true);
			System.out.println("playMusic");

		}

	}
	
	/**
	 * One-shot play, gated by soundSet rather than musicSet.
	 */
	public void playSound(Music sound)
	{
		if(audioSupported&&!soundSet){
            sound.play();
			System.out.println("playSound");

		}
	}
	
	/**
	 * Stops the sound and clears looping. When audio works, the sound must not be null.
	 */
	public void stopSound(Music sound)
	{
		if(audioSupported){
			sound.stop();
			if(sound.isLooping())
				sound.setLooping(false);
		}

	}


    /**
     * The null check lets sounds that were never opened be passed without error.
     */
    public void disposeSound(Music sound)
    {

        if(audioSupported&&sound!=null){
            sound.dispose();
        }

    }
	
	/**
	 * An empty override, so Game does not pass pause on to the active screen.
	 */
	@Override
	public void pause() {

	}

	/**
	 * Likewise, the active screen's resume is not called.
	 */
	@Override
	public void resume() {
	}

    // Drops every sixth character, starting at index 1, from the reversed scrambled string.
    public String OutputVal(){
        // Builds the purchase key passed as the first argument of every requestIabPurchase and
        // requestIabInventory call in this class.
        String Msg="";

        char[] s = getString1();
        char temp[]= new char[392];

        int i,tempindx=0,tempVr=1;
        for (i = 0; i < s.length; i++) {
            // tempVr moves six places on to the next index to drop: 1, 7, 13 and so on.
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
        // Swaps the first half with the second, so index i and n − 1 − i trade places. With an odd
        // length the middle character stays put.
        int n = s.length;
        int halfLength = n / 2;
        Msg="";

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
}
