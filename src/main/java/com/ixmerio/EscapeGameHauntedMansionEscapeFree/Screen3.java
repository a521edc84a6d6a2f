/*
 * Builds and runs one room of the escape game as a libGDX Screen drawn on a scene2d Stage. On its
 * first call, show builds the scene through CreateScene. On every call it re-attaches the shared
 * inventory, hint and help actors owned by the game object and routes input to the stage. The
 * puzzle is a chain of touch listeners: lighting the wood with the selected candle starts a
 * frame-counted burn in render, tapping the ash exposes a chimney hotspot, four taps in the
 * chimney close-up drop the painting, and taking the rope opens the door that leads to
 * loadNextLevel. render also steps the game-wide star, page-flip and hint-blink animations with
 * per-frame counters.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

/**
 * Flags and counters are instance fields, so they keep their values across show and hide calls on
 * the same instance.
 */
public class Screen3 implements Screen {
    public int cookieCount = 4;
    /**
     * Created in CreateScene, given input in show, stepped and drawn in render, and freed in
     * dispose.
     */
    public Stage ui;
    /**
     * initSet makes show build the scene only once; FireSet switches on the burn timeline in
     * render once the wood is lit. The constructor sets all of them to false.
     */
    private Boolean initSet, FireSet, SpongeGreceSet, validLockerCode, CardSet, DrillingSet;
    private Image door2Image, door1Image;
    private Texture transTexture, SemiTransTexture;
    private TextureRegion pushTexture, paintingSmallTexture, woodTexture, woodRedTexture, woodAshTexture, chimneyBgTexture, chimneyZoomTexture,
            ropeSmallTexture, Rope2Texture, push1Texture, push2Texture, push3Texture, LiverBigTexture, LiverSmallTexture, SceneDoorTexture;
    private Image paintingSmallImage, woodImage, woodRedImage, woodAshImage, chimneyBgImage, chimneyZoomBgImage, chimneyZoomImage,
            chimneyImage, ropeSmallImage, Rope2Image, push1Image, push2Image, push3Image, pushImage, LiverBigImage, LiverSmallImage, SceneDoorImage, SettingsBtnImage;
    /**
     * fireindx counts up by two per frame once the fire is lit and drives every step of the burn
     * in render.
     */
    private int fireindx, lockerindx, Drillingindx, DrillingArrindx, Drillrptindx;
    /**
     * fireindx1 is the index of the one fire frame currently visible.
     */
    private int fireindx1, fireindx2, fireindx3;
    private TextureRegion fire1Texture, fire2Texture, fire3Texture, fire4Texture, fire5Texture, fire6Texture, fire7Texture, fire8Texture, fire9Texture,
            fire10Texture, fire11Texture, fire12Texture, fire13Texture, fire14Texture, fire15Texture, fire16Texture, fire17Texture,
            fire18Texture, fire19Texture, fire20Texture, fire21Texture, fire22Texture, fire23Texture, fire24Texture, fire25Texture;
    /**
     * fireImageArr holds the 25 fire frames placed in fireGroup, with one visible at a time.
     */
    private Image[] fireImageArr, CupboardCodeArr, GreasePieceArr;
    private TextureRegion[] fireTextureArr;
    private int[] GreasePieceRemovArr;
    private String[] pianoArray;
    private Image[][] KeyboardArray = new Image[17][2];
    private String pianoString, pianoEnterString;
    private Label noSignText, CupboardCodeText;
    private Group fireGroup, LockerNumberArr[];
    private Table table1, table2, table3, table4, table5, table6;
    private int[] codeArray, codegenertArray = {4, 8, 2, 9}, lockerArray;
    private Label lockerDigitArray[];
    private int[] lockergenertArray = {3, 1, 2, 2};
    /**
     * Shared game object that owns the inventory, sounds, saved data and the cross-screen
     * animation state that render reads.
     */
    EscapeGameHauntedMansionEscapeFree game;

    /**
     * Only sets starting values and creates no actors or regions, so asset lookups wait until
     * CreateScene runs on the first show.
     */
    public Screen3(EscapeGameHauntedMansionEscapeFree gam) {
        initSet = false;
        FireSet = false;
        SpongeGreceSet = false;
        pianoArray = new String[17];
        pianoString = "JINGLE BELL";
        pianoEnterString = "";
        validLockerCode = false;
        CardSet = false;
        DrillingSet = false;
        lockerindx = 0;
        Drillingindx = 0;
        DrillingArrindx = 0;
        Drillrptindx = 0;
        codeArray = new int[10];
        LockerNumberArr = new Group[4];
        lockerArray = new int[4];
        lockerDigitArray = new Label[4];
        fireindx = 0;
        fireindx1 = 0;
        fireindx2 = 7;
        fireindx3 = 17;
        game = gam;
    }

    public void show() {

        // Set on every show, before the first-time block saves it as currentScreen.
        game.curRoom = "Screen3";
        System.out.println("createScene");
        // First visit only: build the stage and its actors, set the hint key and video index for
        // this room, add the settings button and save this room as the current screen.
        if (!initSet) {
            initSet = true;
            CreateScene();
            game.ZoomString = "CreateFireHint";
            game.vidindx = 4;
            // This CaveWayArray entry is added to the stage once here and is passed to
            // game.showScreen on every show.
            ui.addActor(game.CaveWayArray[3]);
            SettingsBtnImage = new Image(game.SettingsBtnTexture);
            game.ShowSettings(SettingsBtnImage, ui);
            game.SaveData("currentScreen", game.curRoom);
        }
        // These actors are shared with other screens. scene2d's addActor detaches an actor from
        // its previous parent, so re-adding them on each show moves them onto this stage above the
        // actors already there.
        ui.addActor(game.inventoryTable);
        game.showScreen(game.CaveWayArray[3]);
        // Must be repeated on every visit, because another screen may have set its own stage as
        // the input processor.
        Gdx.input.setInputProcessor(ui);
        ui.addActor(game.HintsBtnGroup);
        ui.addActor(game.MailHelpBtnImage);
        // The hint timer restarts on every visit to the room.
        game.resetHintTimer();
        game.startHintTimer();
    }

    /**
     * Loads regions, creates the stage and lays out the room. When game.CheckData("Rope", "") is
     * true, the whole puzzle is built; otherwise only the background, the painting in its fallen
     * spot and the door hotspot are added.
     */
    private void CreateScene() {

        chimneyBgTexture = new TextureRegion(AssetsHelper.chimneyBgTexture);
        // findRegion with index -1 looks up an atlas region by name alone, without an index
        // suffix.
        chimneyZoomTexture = AssetsHelper.scene3.findRegion("13", -1);
        pushTexture = AssetsHelper.scene3.findRegion("01", -1);
        paintingSmallTexture = AssetsHelper.scene3.findRegion("06", -1);
        woodTexture = AssetsHelper.scene3.findRegion("09", -1);
        woodRedTexture = AssetsHelper.scene3.findRegion("08", -1);
        woodAshTexture = AssetsHelper.scene3.findRegion("07", -1);
        ropeSmallTexture = AssetsHelper.scene3.findRegion("11", -1);
        push1Texture = AssetsHelper.scene3.findRegion("0101", -1);
        push2Texture = AssetsHelper.scene3.findRegion("0102", -1);
        push3Texture = AssetsHelper.scene3.findRegion("0103", -1);
        LiverBigTexture = AssetsHelper.scene3.findRegion("LiverBig", -1);
        LiverSmallTexture = AssetsHelper.scene3.findRegion("LiverSmall", -1);
        SceneDoorTexture = AssetsHelper.scene3.findRegion("SceneDoor", -1);

        fire1Texture = AssetsHelper.scene1.findRegion("fire1", -1);
        fire2Texture = AssetsHelper.scene1.findRegion("fire2", -1);
        fire3Texture = AssetsHelper.scene1.findRegion("fire3", -1);
        fire4Texture = AssetsHelper.scene1.findRegion("fire4", -1);
        fire5Texture = AssetsHelper.scene1.findRegion("fire5", -1);
        fire6Texture = AssetsHelper.scene1.findRegion("fire6", -1);
        fire7Texture = AssetsHelper.scene1.findRegion("fire7", -1);
        fire8Texture = AssetsHelper.scene1.findRegion("fire8", -1);
        fire9Texture = AssetsHelper.scene1.findRegion("fire9", -1);
        fire10Texture = AssetsHelper.scene1.findRegion("fire10", -1);
        fire11Texture = AssetsHelper.scene1.findRegion("fire11", -1);
        fire12Texture = AssetsHelper.scene1.findRegion("fire12", -1);
        fire13Texture = AssetsHelper.scene1.findRegion("fire13", -1);
        fire14Texture = AssetsHelper.scene1.findRegion("fire14", -1);
        fire15Texture = AssetsHelper.scene1.findRegion("fire15", -1);
        fire16Texture = AssetsHelper.scene1.findRegion("fire16", -1);
        fire17Texture = AssetsHelper.scene1.findRegion("fire17", -1);
        fire18Texture = AssetsHelper.scene1.findRegion("fire18", -1);
        fire19Texture = AssetsHelper.scene1.findRegion("fire19", -1);
        fire20Texture = AssetsHelper.scene1.findRegion("fire20", -1);
        fire21Texture = AssetsHelper.scene1.findRegion("fire21", -1);
        fire22Texture = AssetsHelper.scene1.findRegion("fire22", -1);
        fire23Texture = AssetsHelper.scene1.findRegion("fire23", -1);
        fire24Texture = AssetsHelper.scene1.findRegion("fire24", -1);
        fire25Texture = AssetsHelper.scene1.findRegion("fire25", -1);
        Rope2Texture = AssetsHelper.inventory.findRegion("Rope2", -1);
        transTexture = AssetsHelper.ArrowRightTexture;
        SemiTransTexture = AssetsHelper.SemiTransTexture;
        // The frame order here is the animation order, because render steps through this array by
        // index.
        fireTextureArr = new TextureRegion[]{fire1Texture, fire2Texture, fire3Texture, fire4Texture, fire5Texture, fire6Texture, fire7Texture, fire8Texture, fire9Texture,
                fire10Texture, fire11Texture, fire12Texture, fire13Texture, fire14Texture, fire15Texture, fire16Texture, fire17Texture,
                fire18Texture, fire19Texture, fire20Texture, fire21Texture, fire22Texture, fire23Texture, fire24Texture, fire25Texture};
        // StretchViewport scales a world of assumedWidth by assumedHeight to fill the window
        // without keeping the aspect ratio; positions below go through AssetsHelper.convertWidth
        // and convertHeight.
        ui = new Stage(new StretchViewport(AssetsHelper.assumedWidth, AssetsHelper.assumedHeight)) {
            //override keyDown function of Stage
            @Override
            public boolean keyDown(int keyCode) {
                // The back key opens the game menu, and the event is still passed to Stage.keyDown
                // so normal key handling runs.
                if (keyCode == Input.Keys.BACK) {
                    game.showMenuOptions();
                }
                return super.keyDown(keyCode);
            }
        };
        System.out.println("assumedWidth: " + AssetsHelper.assumedWidth + " assumedHeight " + AssetsHelper.assumedHeight);
        // show sets the processor again after CreateScene returns.
        Gdx.input.setInputProcessor(ui);

//		Background Image
        chimneyBgImage = new Image(chimneyBgTexture);
        chimneyBgImage.setPosition(AssetsHelper.convertWidth(0.0f), AssetsHelper.convertHeight(0.0f));
        ui.addActor(chimneyBgImage);
        paintingSmallImage = new Image(paintingSmallTexture);
        paintingSmallImage.setPosition(AssetsHelper.convertWidth(194.0f), AssetsHelper.convertHeight(172.0f));
        // Hit area over the doorway that leads to the next level. It stays hidden, and so takes no
        // touches, until the door-opening sequence ends.
        door2Image = new Image(transTexture);
        door2Image.setBounds(AssetsHelper.convertWidth(346.0f), AssetsHelper.convertHeight(60.0f), AssetsHelper.convertWidth(70.0f), AssetsHelper.convertHeight(120.0f));
        ui.addActor(door2Image);
        door2Image.setVisible(false);
        if (game.CheckData("Rope", "")) {
            SceneDoorImage = new Image(SceneDoorTexture);
            SceneDoorImage.setPosition(AssetsHelper.convertWidth(350.0f), AssetsHelper.convertHeight(70.0f));
            ui.addActor(SceneDoorImage);
            ropeSmallImage = new Image(ropeSmallTexture);
            ropeSmallImage.setPosition(AssetsHelper.convertWidth(222.0f), AssetsHelper.convertHeight(200.0f));
            ui.addActor(ropeSmallImage);
            Rope2Image = new Image(Rope2Texture);
            Rope2Image.setPosition(AssetsHelper.convertWidth(222.0f), AssetsHelper.convertHeight(200.0f));
            // Copy of the rope at the wall rope's spot, at half scale; addRopeIcon passes it to
            // game.addToInventory along with the inventory icons.
            Rope2Image.setScale(0.5f, 0.5f);
            LiverSmallImage = new Image(LiverSmallTexture);
            LiverSmallImage.setPosition(AssetsHelper.convertWidth(238.0f), AssetsHelper.convertHeight(91.0f));
            ui.addActor(LiverSmallImage);
            LiverBigImage = new Image(LiverBigTexture);
            LiverBigImage.setPosition(AssetsHelper.convertWidth(238.0f), AssetsHelper.convertHeight(82.0f));
            ui.addActor(LiverBigImage);
            // The big lever stays hidden until the chimney close-up is solved; the small lever is
            // shown in its place.
            LiverBigImage.setVisible(false);
            // The hotspot that opens the chimney close-up is made here but is added to the stage
            // only after the ash is cleared.
            chimneyImage = new Image(transTexture);
            chimneyImage.setBounds(AssetsHelper.convertWidth(200.0f), AssetsHelper.convertHeight(70.0f), AssetsHelper.convertWidth(80.0f), AssetsHelper.convertHeight(50.0f));
            woodImage = new Image(woodTexture);
            woodImage.setPosition(AssetsHelper.convertWidth(218.0f), AssetsHelper.convertHeight(78.0f));
            ui.addActor(woodImage);
            woodRedImage = new Image(woodRedTexture);
            woodRedImage.setPosition(AssetsHelper.convertWidth(218.0f), AssetsHelper.convertHeight(78.0f));
            ui.addActor(woodRedImage);
            woodRedImage.setVisible(false);
            // fadeOut(0) drops the red wood to zero alpha on its first act, so the later
            // fadeIn(0.5f) in render starts from transparent instead of popping in.
            woodRedImage.addAction(fadeOut(0.0f));
            woodAshImage = new Image(woodAshTexture);
            woodAshImage.setPosition(AssetsHelper.convertWidth(218.0f), AssetsHelper.convertHeight(78.0f));
            ui.addActor(woodAshImage);
            woodAshImage.setVisible(false);
            // Same zero-alpha start for the ash, which fades in at the end of the burn.
            woodAshImage.addAction(fadeOut(0.0f));
            // The fire is built now but is added to the stage only when the wood is lit. Only
            // frame 0 starts visible.
            fireGroup = new Group();
            fireGroup.setPosition(AssetsHelper.convertWidth(186.0f), AssetsHelper.convertHeight(60.0f));
            fireImageArr = new Image[25];
            for (int i = 0; i < 25; i++) {
                Image fireimg = new Image(fireTextureArr[i]);
                fireGroup.addActor(fireimg);
                if (i > 0) {
                    fireimg.setVisible(false);
                }
                fireImageArr[i] = fireimg;
            }
            // chimneyZoom has to run after chimneyImage, LiverSmallImage and LiverBigImage exist,
            // because its listeners remove or show them.
            chimneyZoom();
            SceneDoorImage.addListener(new InputListener() {
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    game.playSound(game.DoorTouchSound);
                    // Returning false from touchDown leaves the touch unclaimed, so this listener
                    // gets no touchUp or drag for it.
                    return false;
                }
            });
            // The ash fades out over 0.7 s and is removed only after the fade; only then is the
            // chimney hotspot added, so the hotspot cannot be tapped mid-fade.
            woodAshImage.addListener(new InputListener() {
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    game.playSound(game.buttonClickSound);
                    Action completeAction = new Action() {
                        public boolean act(float delta) {
                            ui.getRoot().removeActor(woodAshImage);
                            ui.addActor(chimneyImage);
                            return true;
                        }
                    };
                    woodAshImage.addAction(sequence(parallel(fadeOut(0.7f)), completeAction));
                    return false;
                }
            });
            woodImage.addListener(new InputListener() {
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    // Fire is lit only while the candle is the selected inventory item.
                    // selectInventory is called with the candle's images, and the burn itself runs
                    // from render once FireSet is true.
                    if (game.inventorySelectObj1 == game.CandleLightImage) {
                        game.playSound(game.fireSound);
                        game.selectInventory(game.CandleLightImage, game.CandleLightInventorySelectedImage, 1);
                        //Create Fire
                        ui.addActor(fireGroup);
                        FireSet = true;
                    }
                    return false;
                }
            });
            chimneyImage.addListener(new InputListener() {
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    chimneyClickHndlr();
                    return false;
                }
            });
            ropeSmallImage.addListener(new InputListener() {
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    Action completeAction = new Action() {
                        public boolean act(float delta) {
                            ui.getRoot().removeActor(SceneDoorImage);
                            door2Image.setVisible(true);
                            return true;
                        }
                    };
                    Action completeAction1 = new Action() {
                        public boolean act(float delta) {
                            game.playSound(game.DoorOpenSound);
                            return true;
                        }
                    };
                    // Removing the wall rope first means it takes no further touches, so the rope
                    // cannot be collected twice.
                    ui.getRoot().removeActor(ropeSmallImage);
                    ui.addActor(Rope2Image);
                    addRopeIcon(Rope2Image);
                    // The door is already fully opaque, so fadeIn(2.5F) only waits. Then the open
                    // sound plays, the door fades out over 0.5 s, and it is removed as the hotspot
                    // behind it becomes visible.
                    SceneDoorImage.addAction(sequence(sequence(fadeIn(2.5F), completeAction1), fadeOut(0.5f), completeAction));
                    return false;
                }
            });
        } else {
            // Matches the end state of the puzzle: the painting at the y = 40 spot it slides to,
            // with the door hotspot already shown.
            paintingSmallImage.setPosition(AssetsHelper.convertWidth(194.0f), AssetsHelper.convertHeight(40.0f));
            door2Image.setVisible(true);
        }
        ui.addActor(paintingSmallImage);
        // Attached in both layouts, since door2Image exists in both.
        door2Image.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.playSound(game.RoomSwitchSound);
                loadNextLevel();
                return false;
            }
        });
    }

    /**
     * Opens the close-up. table1 is re-added on each tap and set to zero alpha before fading in
     * over 0.5 s. Because table1 is added after the inventory table, the inventory table is then
     * raised to z-index 30; scene2d clamps this to the top position when the stage has fewer
     * children.
     */
    private void chimneyClickHndlr() {
        game.playSound(game.buttonClickSound);
        ui.addActor(table1);
        table1.addAction(sequence(fadeOut(0f), parallel(fadeIn(0.5f))));
        game.inventoryTable.setZIndex(30);
    }

    /**
     * Builds the close-up once. Because table1 is reused, how far the pushes have gone survives
     * closing and reopening it.
     */
    private void chimneyZoom() {
        table1 = new Table();
        table1.setTransform(true);
        // This dim layer covers the whole 480 by 320 design area behind the close-up and also
        // serves as the tap-to-close area.
        chimneyZoomBgImage = new Image(SemiTransTexture);
        chimneyZoomBgImage.setBounds(AssetsHelper.convertWidth(0.0f), AssetsHelper.convertHeight(0.0f), AssetsHelper.convertWidth(480.0f), AssetsHelper.convertHeight(320.0f));
        table1.addActor(chimneyZoomBgImage);
        chimneyZoomImage = new Image(chimneyZoomTexture);
        chimneyZoomImage.setPosition(AssetsHelper.convertWidth(170.0f), AssetsHelper.convertHeight(48.0f));
        table1.addActor(chimneyZoomImage);
        // Only push3Image is added at first. Each tap swaps the shown piece for the next one lower
        // down (push3, push2, push1, push), so the fourth tap on the same spot triggers the
        // reveal.
        push3Image = new Image(push3Texture);
        push3Image.setPosition(AssetsHelper.convertWidth(232.0f), AssetsHelper.convertHeight(122.0f));
        table1.addActor(push3Image);
        push2Image = new Image(push2Texture);
        push2Image.setPosition(AssetsHelper.convertWidth(232.0f), AssetsHelper.convertHeight(115.0f));
        push1Image = new Image(push1Texture);
        push1Image.setPosition(AssetsHelper.convertWidth(232.0f), AssetsHelper.convertHeight(106.0f));
        pushImage = new Image(pushTexture);
        pushImage.setPosition(AssetsHelper.convertWidth(232.0f), AssetsHelper.convertHeight(98.0f));
        push3Image.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.playSound(game.buttonClickSound);
                table1.removeActor(push3Image);
                table1.addActor(push2Image);
                return false;
            }
        });
        push2Image.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.playSound(game.buttonClickSound);
                table1.removeActor(push2Image);
                table1.addActor(push1Image);
                return false;
            }
        });
        push1Image.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.playSound(game.buttonClickSound);
                table1.removeActor(push1Image);
                table1.addActor(pushImage);
                return false;
            }
        });
        // Final tap: closes the close-up, removes the chimney hotspot, swaps the small lever for
        // the big one and slides the painting down to y = 40 over one second. setZIndex(20) draws
        // the painting above the actors added after it.
        pushImage.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.playSound(game.ClothFallingSound);
                ui.getRoot().removeActor(table1);
                ui.getRoot().removeActor(chimneyImage);
                ui.getRoot().removeActor(LiverSmallImage);
                ui.getRoot().removeActor(LiverSmallImage);
                LiverBigImage.setVisible(true);
                paintingSmallImage.setZIndex(20);
                paintingSmallImage.addAction(moveTo(AssetsHelper.convertWidth(194.0f), AssetsHelper.convertHeight(40.0f), 1.0f));
                return false;
            }
        });

        // Tapping the dim layer closes the close-up with a 0.5 s fade and removes it only when the
        // fade ends; chimneyClickHndlr resets its alpha to zero when it reopens.
        chimneyZoomBgImage.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.playSound(game.buttonClickSound);
                Action completeAction = new Action() {
                    public boolean act(float delta) {
                        ui.getRoot().removeActor(table1);
                        return true;
                    }
                };
                table1.addAction(sequence(parallel(fadeOut(0.5f)), completeAction));
                return false;
            }
        });
    }

    //	-----------------------------NEXT LEVEL-----------------------------
    public void loadNextLevel() {
        // Points the loading screen at Level4 with screen15 as the target, starts that load, and
        // then frees this screen's stage.
        game.currentLevel = "Level4";
        game.setScreen(game.loadingScreen);
        game.currentScreen = game.screen15;
        game.loadingScreen.loadCurrentLevel();
        dispose();
    }

    /**
     * Builds the rope's inventory icon pair. Tapping the icon selects the rope through
     * selectInventory, and saving "Rope" as "present" keeps the pickup.
     */
    public void addRopeIcon(Image img) {
        game.RopeImage = new Image(game.RopeTexture);
        game.RopeSelectedImage = new Image(game.RopeSelectedTexture);
        game.RopeSelectedImage.setTouchable(null);
        game.RopeImage.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.selectInventory(game.RopeImage, game.RopeSelectedImage, 1);
                return false;
            }
        });
        game.addToInventory(img, game.RopeImage, game.RopeSelectedImage, AssetsHelper.convertWidth(4.0f), AssetsHelper.convertHeight(2.0f));
        game.SaveData("Rope", "present");
    }

    @Override
    public void render(float delta) {
        // Clears to dark grey before the stage draws.
        Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Delta is capped at 1/30 s, so after a stall, fades and moves advance at most that much
        // in one frame. The counters below count frames, not time.
        ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
        ui.draw();


        // Advances the star animation every istarTime frames. At istarVar 0 the first frame is
        // shown; at each later multiple, while fewer than istarArray.length steps have passed, the
        // old frame is swapped for the next; at exactly that many steps the last frame is removed
        // and the animation stops. With istarTime 5 and three entries: show at 0, swap at 5 and
        // 10, stop at 15.
        if (game.istarSet) {
            if (game.istarVar % game.istarTime == 0) {
                if (game.istarVar == 0) {
                    game.showistarAnimation();
                } else if (game.istarVar / game.istarTime < game.istarArray.length) {
                    game.removeistarAnimation();
                    game.showistarAnimation();
                } else if (game.istarVar / game.istarTime == game.istarArray.length) {
                    game.removeistarAnimation();
                    game.istarSet = false;
                }
            }
            game.istarVar++;
        }

        // fireindx grows by 2 per frame, so it takes only even values, and the checks for 100,
        // 1000 and 1400 each match exactly once, at frames 50, 500 and 700.
        if (FireSet) {
            fireindx++;
            fireindx++;

            // fireindx % 8 is 0 every fourth frame, so the visible fire frame changes every four
            // frames; after frame 24 it wraps back to frame 0.
            if (fireindx % 8 == 0) {
                fireImageArr[fireindx1].setVisible(false);
                fireindx1++;
                if (fireindx1 == 25) {
                    fireindx1 = 0;
                }
                fireImageArr[fireindx1].setVisible(true);
            }
            // At 100 the plain wood is removed and the red-hot wood fades in over 0.5 s.
            if (fireindx == 100) {
                ui.getRoot().removeActor(woodImage);
                woodRedImage.setVisible(true);
                woodRedImage.addAction(fadeIn(0.5f));
            }
            // At 1000 the flames fade out over 0.7 s and the group is removed once the fade ends.
            if (fireindx == 1000) {
                Action completeAction = new Action() {
                    public boolean act(float delta) {
                        ui.getRoot().removeActor(fireGroup);
                        return true;
                    }
                };
                fireGroup.addAction(sequence(fadeOut(0.7f), completeAction));
            }
            // At 1400 the ash fades in while the red wood fades out, and the red wood is removed
            // when the ash fade ends.
            if (fireindx == 1400) {
                woodAshImage.setVisible(true);
                Action completeAction = new Action() {
                    public boolean act(float delta) {
                        ui.getRoot().removeActor(woodRedImage);
                        return true;
                    }
                };
                woodRedImage.addAction(sequence(parallel(fadeOut(0.7f))));
                woodAshImage.addAction(sequence(fadeIn(0.7f), completeAction));
            }
        }

        // Every third frame, hides the current flip frame and steps pageflipindx in the turn
        // direction; frames 1 to 6 are shown in between. Once the index leaves that range, the
        // flip ends: book pages swap, the flip group hides, pageindx moves one step and both
        // arrows take touches again. Example: turning right from pageindx 4 hides page 2, shows
        // page 4 and sets pageindx to 5. The checks against 1 and 28 keep the page lookups inside
        // the array.
        if (game.pageflipSet) {
            game.pageflipVr++;
            if (game.pageflipVr % 3 == 0) {
                game.pageFlipArray[game.pageflipindx].setVisible(false);
                if (game.pageflipDir == "Right") {
                    game.pageflipindx++;
                } else {
                    game.pageflipindx--;
                }

                if (game.pageflipindx < 7 && game.pageflipindx > 0) {
                    game.pageFlipArray[game.pageflipindx].setVisible(true);
                } else {
                    System.out.println("pageindx " + game.pageindx);
                    if (game.pageflipDir == "Right") {
                        if (game.pageindx > 1)
                            game.bookPageArray[game.pageindx - 2].setVisible(false);
                    } else {
                        if (game.pageindx < 28)
                            game.bookPageArray[game.pageindx + 1].setVisible(false);
                    }
                    if (game.pageflipDir == "Right") {
                        game.Blankpage_LeftImage.setVisible(true);
                    }
                    game.pageflipSet = false;
                    game.pageFlipGroup.setVisible(false);
                    if (game.pageflipDir == "Right") {
                        game.bookPageArray[game.pageindx].setVisible(true);
                    } else {
                        game.bookPageArray[game.pageindx - 1].setVisible(true);
                    }
                    if (game.pageflipDir == "Right") {
                        game.pageindx++;
                    } else {
                        game.pageindx--;
                    }
                    game.RightArrowImage.setTouchable(Touchable.enabled);
                    game.LeftArrowImage.setTouchable(Touchable.enabled);
                }
            }
        }

        // While freeHintSet is true, every sixth frame flips the visibility of both hint button
        // images, making them blink.
        if (game.freeHintSet == true) {
            game.freeHintindx++;
            if (game.freeHintindx % 6 == 0) {
                game.HintsBtnGameImage.setVisible(!(game.HintsBtnGameImage.isVisible()));
                game.HintsBtnGlowImage.setVisible(game.HintsBtnGlowImage.isVisible() ? false : true);
            }
        }
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    /**
     * Frees only the stage; the regions come from AssetsHelper's atlases and are not disposed
     * here.
     */
    @Override
    public void dispose() {
        ui.dispose();
    }
}
