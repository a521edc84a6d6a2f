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

/**
 * Holds every texture, region, image, group, sound and timer the game uses as fields on the one
 * Game instance. Game forwards render, resize, pause and resume to the screen passed to setScreen.
 * The public currentScreen field is tracked apart from that, so assigning it alone does not change
 * what Game renders. Game.dispose only hides the active screen, so it releases none of the
 * textures, music or stage held here.
 */
public class EscapeGameHauntedMansionEscapeFree extends Game
{
    /**
     * Static, so Json can create it through its implicit no-argument constructor. A non-static
     * inner class would need an enclosing instance and could not be built that way.
     */
    public static class Config
    {
        /**
         * Private fields are still read and written, because libGDX Json works on fields directly
         * rather than through getters and setters.
         */
        private String name;
        /**
         * A raw list gives Json no element class. Entries come back as whatever class the stored
         * data names, unless an element type is passed when reading.
         */
        private ArrayList inventoryitems;
    }

    /**
     * Static, so one Json and one Config are shared by every instance of this class. They live as
     * long as the class stays loaded, not as long as a single game object.
     */
    private static Json json;
    private static Config data;

    // Current Screen
    public Screen currentScreen;

    // Main Menu
    private Image bgImage;
    public Image TitleImage;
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

    private float adx;

    /**
     * An actor has at most one parent. Adding an Image held here to another Group or Table removes
     * it from the one it was in.
     */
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

    /**
     * A Table sizes and places its children in cells during layout, which overrides bounds set
     * directly on a child. A Group keeps the positions it is given.
     */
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

    /**
     * Each Texture owns GPU memory and must be disposed exactly once, after nothing draws it any
     * more. The Images built on it hold no copy of it, so they must not be drawn once it is freed.
     */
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
    /**
     * The even-numbered book pages up to 18 are whole Textures and each needs its own dispose. The
     * other pages are regions.
     */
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
    /**
     * Despite its name this is a TextureRegion, not a Texture, and it is not disposed on its own.
     */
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
    /**
     * A Stage created without a batch makes its own batch and frees it only in dispose. It gets
     * input only while it is set as the input processor.
     */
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

    /**
     * A region only marks a rectangle of a backing Texture and has nothing of its own to dispose.
     * Freeing the backing Texture invalidates every region cut from it and every Image drawing
     * such a region.
     */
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
    /**
     * Each Music streams its own file and holds a native resource until it is disposed. The tracks
     * play independently, so starting one does not stop another that is already playing.
     */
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
    /**
     * Array slots start out null until they are filled. Adding a null entry to a Group fails, so
     * every slot must be set before the array is used to build the scene.
     */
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
     * java.util.Timer runs its tasks on its own background thread, not the render thread, so task
     * code must hand scene2d or GL work to Gdx.app.postRunnable. A Timer built with the
     * no-argument constructor runs on a non-daemon thread that keeps going until cancel is called.
     */
    private Timer freeChathanTimer;
  
}
