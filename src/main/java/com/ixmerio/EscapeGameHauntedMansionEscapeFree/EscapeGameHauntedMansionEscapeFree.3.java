package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The main libGDX Game for this app. It holds the shared textures, atlas regions and sounds that
 * screens read through public fields, and loadAssets fills them in.
 */
public class EscapeGameHauntedMansionEscapeFree extends Game {
    /**
     * This is a Music stream rather than a short Sound effect. It is null when audio loading
     * failed at or before the Click file, so check it before use.
     */
    public Music ClickSound;
    /**
     * These private textures are filled only by loadAssets and stay null until it has run.
     */
    private Texture ExitGameTexture;
    private Texture ExitMenuTexture;
    private Texture ExitTextTexture;
    private Texture CloseBtnTexture;
    private Texture NoTexture;
    private Texture MusicOnTexture;
    private Texture MusicOffTexture;
    public Music BookOpenSound;
    public Music ChathanMovingSound;
    public Music GlassBreakSound;
    public Music ClothFallingSound;
    public Music CupboardOpenSound;
    public Music DoorTouchSound;
    public Music EvilLaughSound;
    public Music FallingObject1Sound;
    public Music DoorOpenSound;
    public Music HitSound;
    /**
     * This field is also copied into transTexture in loadAssets, so both names refer to whatever
     * AssetsHelper.ArrowRightTexture holds.
     */
    public Texture ArrowRightTexture;
    public TextureRegion FireHouseTexture;
    public TextureRegion LibraryTexture;
    public TextureRegion BankTexture;
    public TextureRegion GarageTexture;
    public TextureRegion DarkCaveTexture;
    public TextureRegion HospitalTexture;
    public TextureRegion Hospital2Texture;
    public TextureRegion GymTexture;
    public TextureRegion MysteryTexture;
    public TextureRegion GrandOakTexture;
    public TextureRegion ContinueBtnTexture;
    public TextureRegion LeftPartTexture;
    public TextureRegion MysteryBannerTexture;
    public TextureRegion FreeChathansTexture;
    /**
     * The blank page images are whole Textures taken from AssetsHelper, unlike the numbered book
     * pages, which are atlas regions.
     */
    public Texture Blankpage_LeftTexture;
    public Texture Blankpage_RightTexture;
    public TextureRegion BookKeyTexture;
    public TextureRegion Instruction1Texture;
    public TextureRegion Instruction2Texture;
    public TextureRegion Instruction3Texture;
    public TextureRegion Instruction4Texture;
    public TextureRegion Instruction5Texture;
    public TextureRegion InstructionBg1Texture;
    public TextureRegion InstructionBg2Texture;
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
    public TextureRegion LadderHintTexture;
    public TextureRegion BuyChathansTexture;
    public TextureRegion Buy1DisabledTexture;
    public TextureRegion Buy2DisabledTexture;
    public TextureRegion HelpIconTexture;
    public TextureRegion HelpIconGlowTexture;
    public TextureRegion EasyModeTexture;
    public TextureRegion EasyModeCompleteTexture;
    public TextureRegion NeedleInventoryTexture;
    public TextureRegion DeerHornInventoryTexture;
    public TextureRegion CandleLightTexture;
    public TextureRegion HammerTexture;
    public TextureRegion CandleTexture;
    public TextureRegion Key3Texture;
    public TextureRegion Key2Texture;
    public TextureRegion Key1Texture;
    public TextureRegion FishBoneTexture;
    public TextureRegion DollInventoryTexture;
    public TextureRegion HammerInventoryTexture;
    public TextureRegion BookInventoryTexture;
    public TextureRegion BookInventorySelectedTexture;
    public TextureRegion CandleSelectedTexture;
    public TextureRegion CandleLightInventorySelectedTexture;
    public TextureRegion DeerHornInventorySelectedTexture;
    public TextureRegion DollInventorySelectedTexture;
    public TextureRegion FishBoneInventorySelectedTexture;
    public TextureRegion HammerInventorySelectedTexture;
    public TextureRegion Key1SelectedTexture;
    public TextureRegion Key2SelectedTexture;
    public TextureRegion Key3SelectedTexture;
    public TextureRegion LigherInventorySelectedTexture;
    public TextureRegion NeedleInventorySelectedTexture;
    public TextureRegion AdsFreeTexture;
    public TextureRegion AdsFree1Texture;
    public TextureRegion HintsBtnTexture;
    public TextureRegion HintsBtnGlowTexture;
    public TextureRegion HelpBgTexture;
    public TextureRegion Help1Texture;
    public TextureRegion Help3Texture;
    public TextureRegion Help2Texture;
    public TextureRegion Help4Texture;
    public TextureRegion HelpCloseBtnTexture;
    public TextureRegion ArrowTexture;
    public TextureRegion ClockHintTexture;
    public TextureRegion BookHintTexture;
    public TextureRegion BoardHintTexture;
    public TextureRegion CandlesHintTexture;
    public TextureRegion FrameHintTexture;
    public TextureRegion ClickHintTexture;
    public TextureRegion DollWeaponHintTexture;
    public TextureRegion ClimbHintTexture;
    public TextureRegion CreateFireHintTexture;
    public TextureRegion MailHelpBtnTexture;
    public TextureRegion ActivitiesWalkthroughTexture;

    /**
     * This is copied directly from AssetsHelper, so it is null until AssetsHelper has created it.
     */
    public Texture CaveWayTexture;
    public TextureRegion ChathanTexture;
    public Texture FeedbackTexture;
    public Texture Feedback1Texture;

    /**
     * This copies references prepared by AssetsHelper into this game's fields; it creates no
     * textures itself. The atlases inventory, ads, Book and Hints must already be loaded before
     * this runs. A null atlas throws a NullPointerException at its first findRegion call, while a
     * static texture that is not ready just leaves the matching field null.
     */
    public void loadAssets() {
        arrow1Texture = AssetsHelper.arrow1Texture;
        arrow2Texture = AssetsHelper.arrow2Texture;
        arrow3Texture = AssetsHelper.arrow3Texture;
        arrow4Texture = AssetsHelper.arrow4Texture;
        ourAdTexture = AssetsHelper.ourAdTexture;
        // The index -1 makes findRegion match only a region packed without a numeric index suffix
        // under this name. If no region matches, the field becomes null here and the failure shows
        // up only when something tries to draw it.
        inventoryBgTexture = AssetsHelper.inventory.findRegion("InventoryPanel", -1);
        // inventorybox1Texture and inventorybox2Texture are both assigned
        // AssetsHelper.CloseBtnTexture, the same source as CloseBtnTexture. Replacing that one
        // texture changes all three.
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
        // This lookup and PopupCloseTexture both resolve the atlas region named CloseBtn. Renaming
        // that region in the inventory atlas breaks both the inventory close button and the popup
        // close button.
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
        // With no index argument, findRegion returns the first region with this name whatever its
        // index. This lookup and the next one therefore behave differently from the -1 lookups
        // around them if the atlas ever holds indexed frames of these names.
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
        // Book regions come from the Book atlas, while Page02Texture through Page18Texture above
        // come from AssetsHelper static fields. A page renamed or moved between the two sources
        // needs its line moved between the two groups.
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
        // The region names here start with digits. They are matched as plain strings, so the atlas
        // must use exactly these names.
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
        // This region is looked up in the Hints atlas and is separate from the inventory atlas
        // CloseBtn used for inventoryClosebtnTexture and PopupCloseTexture. Changing one atlas
        // leaves the other button unchanged.
        HelpCloseBtnTexture = AssetsHelper.Hints.findRegion("CloseBtn", -1);
        ArrowTexture = AssetsHelper.Hints.findRegion("Arrow", -1);
        // These hint regions are looked up by numeric names such as 00001. The field name carries
        // the meaning, so keep each field paired with its own region name when editing the atlas.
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
        // Each newMusic call opens its own stream and can throw if the file is missing or the
        // device cannot decode it. Any failure jumps straight to the catch, so the sounds assigned
        // before it stay loaded and every later one stays null. For example, if the GlassBreak
        // file fails, bgSound through ClickSound are usable but GlassBreakSound through
        // inventory1Sound are null. Code that plays a sound should check audioSupported or null
        // rather than assume all or none loaded.
        try {
            // Internal paths resolve against the bundled assets directory and are read-only.
            // Creating a Music object does not start playback.
            bgSound = Gdx.audio.newMusic(Gdx.files.internal("sounds/Bg-Loop.mp3"));
            // Click.mp3 is opened twice, here and again for ClickSound. The two are separate Music
            // instances, so they play, stop and are disposed independently. Stopping one does not
            // silence the other.
            buttonClickSound = Gdx.audio.newMusic(Gdx.files.internal("sounds/Click.mp3"));
            inventorySelectSound = Gdx.audio.newMusic(Gdx.files.internal("sounds/InventorySelection.mp3"));
            DoorOpenSound = Gdx.audio.newMusic(Gdx.files.internal("sounds/DoorOpen.mp3"));
            fireSound = Gdx.audio.newMusic(Gdx.files.internal("sounds/Fire.mp3"));
            HitSound = Gdx.audio.newMusic(Gdx.files.internal("sounds/Hit.mp3"));
            BookOpenSound= Gdx.audio.newMusic(Gdx.files.internal("sounds/BookOpen.mp3"));
            ChathanMovingSound= Gdx.audio.newMusic(Gdx.files.internal("sounds/Chathan_Moving.mp3"));
            // This is a second stream of the same file as buttonClickSound. Screens that use the
            // public ClickSound field are unaffected by state changes on buttonClickSound.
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
        // This runs after every texture reference is assigned, and it also runs when audio loading
        // failed. initGame must therefore tolerate null sound fields and a false audioSupported.
        initGame();
    }
}
