/*
 * A libGDX screen running a timed catch-the-monster mini game. One of three monsters sits in
 * ghostGroup behind a field of 54 boxes and hops to a random spot every 140 frames; tapping a box
 * slides it 50 units in a random direction. After every landing or slide, checkBoxOvrlp() either
 * leaves the monster touchable or makes it hop again. Touching its body plays a 15-frame break
 * animation, then fills a slot; the third catch ends the game 100 frames later. render() drives
 * all of this through per-frame counters that run only while gamePause is false, and show() builds
 * the scene once through CreateScene().
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.Arrays;

public class Screen10 implements Screen {
    private Texture Game2Texture, darkTexture, transTexture;
    private Image BoxImage, Game2Image, BlueMonsterImage, GreenMonsterImage, RedMonsterImage, EmptyImage, darkImage,
            Monster1Image, Monster2Image, Monster3Image, Monster, Ghost1Image, HelpIconImage, transImage,
            Spider1Image, Spider2Image, Spider3Image, Spider4Image, Spider5Image, Spider6Image, trans1Image;
    public Image g00001Image, g00002Image, g00003Image, g00004Image, g00005Image, g00006Image, g00007Image, g00008Image, g00009Image,
            g00010Image, g00011Image, g00012Image, g00013Image, g00014Image, g00015Image;
    private TextureRegion BoxTexture, BlueMonsterTexture, GreenMonsterTexture, RedMonsterTexture, EmptyTexture,
            Monster1Texture, Monster2Texture, Monster3Texture, Ghost1Texture, Spider1Texture, Spider2Texture,
            Spider3Texture, Spider4Texture, Spider5Texture, Spider6Texture,
            g00001Texture, g00002Texture, g00003Texture, g00004Texture, g00005Texture, g00006Texture, g00007Texture, g00008Texture, g00009Texture,
            g00010Texture, g00011Texture, g00012Texture, g00013Texture, g00014Texture, g00015Texture;
    /**
     * istar2Array holds the three catchable monsters in the order they appear, indexed by
     * ghostindx; SpiderImageArr holds six spider frames shown one at a time; gBrkArray holds the
     * 15 break-animation frames stepped by gBrkindx.
     */
    private Image[] istar2Array, SpiderImageArr, gBrkArray;
    /**
     * Index-parallel with istar2Array: slot i (EmptyArray) is swapped for icon i (smlMonsterArray)
     * when monster i is caught.
     */
    private Image[] smlMonsterArray = new Image[3], EmptyArray = new Image[3];
    public Stage ui;
    private OrthographicCamera camera;
    private SpriteBatch mask, batch;
    private Group ghostGroup, SpiderGroup, gBrkGroup;
    private Table table1, table2, table3, table4, table5, table6;
    public int cookieCount = 4;
    private Image[][] KeyboardArray = new Image[17][2];
    private String[] pianoArray = new String[17];
    private String pianoEnterString = "";
    private Label noSignText, CupboardCodeText;

    private String dragDir;
    private float initX, initY, finalX, finalY;
    /**
     * ghostposSet is true while a monster is loose and hopping, and false from a catch until the
     * next monster is released; MonsterSet runs the break animation; SkullHeadSet starts the end
     * countdown after the third catch; spiderSet cycles the spider frames.
     */
    private Boolean initSet = false, SkullHeadSet = false, MonsterSet = false, ghostposSet = true, spiderSet = false, DrillingSet = false;
    /**
     * Starts true so no counters run until the instruction or help flow, or a simplified start,
     * clears it.
     */
    public Boolean gamePause = true;
    /**
     * Frame counters read by render(): ghostposVr times hops, dist times distractions, mirrorTime
     * times the clock, MonsterVr the break frames, ghostindxVr the end delay and spiderVar the
     * spider frames; score counts catches.
     */
    private int ghostindx = 0, ghostindxVr = 0, ghostposVr = -1, dist = 0, score = 0, mirrorTime = 0, needleTime = 54,
            gBrkindx = 0, MonsterVr = 0, spiderVar = 0, spiderindx = 0;
    /**
     * Only the first boxPosArray.length (54) slots are filled; every loop over boxes is bounded by
     * boxPosArray.length, so the remaining null slots are never read.
     */
    private Image[] BoxArray = new Image[100];
    // start positions of the sliding boxes
    private int[][] boxPosArray = {{190, -30}, {25, 40}, {-25, 40}, {25, 10}, {-25, 90}, {35, 90}, {30, 170}, {70, 170}, {140, 150}, {-5, 180}, {20, 150}, {-25, 10}, {220, 25},
            {290, 25}, {250, -29}, {160, 100}, {315, -26}, {250, 100}, {220, 100}, {310, 100}, {310, 110}, {420, 90}, {355, 110}, {315, 170}, {360, 170}, {420, 160}, {310, 75},
            {355, 75}, {310, 35}, {420, 40}, {355, 35}, {362, -22}, {130, -31}, {90, -32}, {420, 230}, {50, -33}, {0, -43}, {75, 30}, {170, 30}, {105, 100}, {185, 80},
            {175, 150}, {245, 150}, {235, 220}, {360, 230}, {295, 230}, {115, 230}, {30, 240}, {-20, 230}, {60, 240}, {170, 230}, {250, 290}, {195, 290}, {420, -30}};

    private String[] dirArray;

    private Group[] LockerNumberArr = new Group[4];
    private int[] lockerArray = new int[4];
    private Label[] lockerDigitArray;
    private int[] lockergenertArray = {3, 1, 2, 2};
    EscapeGameHauntedMansionEscapeFree game;

    public Screen10(EscapeGameHauntedMansionEscapeFree gam) {
        dirArray = new String[] {"left", "right", "up", "down"};
        lockerDigitArray = new Label[4];
        game = gam;
    }

    @Override
    public void show() {
        // Set before the SimplifiedSceneGame check below, which looks this name up.
        game.curRoom = "Screen10";
        System.out.println("createScene");
        // initSet keeps CreateScene() to the first show(), so returning to this screen keeps the
        // boxes, score and monster where they were.
        if (!initSet) {
            initSet = true;
            CreateScene();
            ui.addActor(game.CaveWayArray[10]);
        }
        // The CaveWay overlay is added to the stage only once, but showScreen is called on every
        // visit.
        game.showScreen(game.CaveWayArray[10]);

        Gdx.input.setInputProcessor(ui);

        if (game.SimplifiedSceneGame.contains(game.curRoom)) SimplifyGame();
        game.resetChathanTimer();
    }

    @Override
    public void hide() {
    }

    private void CreateScene() {
        Game2Texture = AssetsHelper.Game2BgTexture;

        BoxTexture = AssetsHelper.scene10.findRegion("Box", -1);
        BlueMonsterTexture = AssetsHelper.scene10.findRegion("BlueMonster", -1);
        EmptyTexture = AssetsHelper.scene10.findRegion("Empty", -1);
        GreenMonsterTexture = AssetsHelper.scene10.findRegion("GreenMonster", -1);
        Monster1Texture = AssetsHelper.scene10.findRegion("Monster1", -1);
        Monster2Texture = AssetsHelper.scene10.findRegion("Monster2", -1);
        Monster3Texture = AssetsHelper.scene10.findRegion("Monster3", -1);
        RedMonsterTexture = AssetsHelper.scene10.findRegion("RedMonster", -1);
        g00001Texture = AssetsHelper.scene10.findRegion("00001", -1);
        g00002Texture = AssetsHelper.scene10.findRegion("00002", -1);
        g00003Texture = AssetsHelper.scene10.findRegion("00003", -1);
        g00004Texture = AssetsHelper.scene10.findRegion("00004", -1);
        g00005Texture = AssetsHelper.scene10.findRegion("00005", -1);
        g00006Texture = AssetsHelper.scene10.findRegion("00006", -1);
        g00007Texture = AssetsHelper.scene10.findRegion("00007", -1);
        g00008Texture = AssetsHelper.scene10.findRegion("00008", -1);
        g00009Texture = AssetsHelper.scene10.findRegion("00009", -1);
        g00010Texture = AssetsHelper.scene10.findRegion("00010", -1);
        g00011Texture = AssetsHelper.scene10.findRegion("00011", -1);
        g00012Texture = AssetsHelper.scene10.findRegion("00012", -1);
        g00013Texture = AssetsHelper.scene10.findRegion("00013", -1);
        g00014Texture = AssetsHelper.scene10.findRegion("00014", -1);
        g00015Texture = AssetsHelper.scene10.findRegion("00015", -1);
        Ghost1Texture = AssetsHelper.scene10.findRegion("Ghost1", -1);
        Spider1Texture = AssetsHelper.scene1.findRegion("Spider00001", -1);
        Spider2Texture = AssetsHelper.scene1.findRegion("Spider00002", -1);
        Spider3Texture = AssetsHelper.scene1.findRegion("Spider00003", -1);
        Spider4Texture = AssetsHelper.scene1.findRegion("Spider00004", -1);
        Spider5Texture = AssetsHelper.scene1.findRegion("Spider00005", -1);
        Spider6Texture = AssetsHelper.scene1.findRegion("Spider00006", -1);

        transTexture = AssetsHelper.transTexture;
        darkTexture = AssetsHelper.CaveWayTexture;
        camera = new OrthographicCamera();
        // The stretch viewport maps the assumed design size onto any window, so every position
        // below is in those design units.
        ui = new Stage(new StretchViewport(AssetsHelper.assumedWidth, AssetsHelper.assumedHeight)) {
            @Override
            public boolean keyDown(int keyCode) {
                // BACK opens the menu options, and the key is still passed on to the stage.
                if (keyCode == Keys.BACK) game.showMenuOptions();
                return super.keyDown(keyCode);
            }
        };
        System.out.println("assumedWidth: " + AssetsHelper.assumedWidth + " assumedHeight " + AssetsHelper.assumedHeight);
        Gdx.input.setInputProcessor(ui);

        Game2Image = new Image(Game2Texture);
        Game2Image.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
        ui.addActor(Game2Image);

        Monster1Image = new Image(Monster1Texture);
        Monster2Image = new Image(Monster2Texture);
        Monster3Image = new Image(Monster3Texture);
        istar2Array = new Image[]{Monster1Image, Monster2Image, Monster3Image};
        BlueMonsterImage = new Image(BlueMonsterTexture);
        RedMonsterImage = new Image(RedMonsterTexture);
        GreenMonsterImage = new Image(GreenMonsterTexture);
        smlMonsterArray = new Image[]{BlueMonsterImage, RedMonsterImage, GreenMonsterImage};

        g00001Image = new Image(g00001Texture);
        g00002Image = new Image(g00002Texture);
        g00003Image = new Image(g00003Texture);
        g00004Image = new Image(g00004Texture);
        g00005Image = new Image(g00005Texture);
        g00006Image = new Image(g00006Texture);
        g00007Image = new Image(g00007Texture);
        g00008Image = new Image(g00008Texture);
        g00009Image = new Image(g00009Texture);
        g00010Image = new Image(g00010Texture);
        g00011Image = new Image(g00011Texture);
        g00012Image = new Image(g00012Texture);
        g00013Image = new Image(g00013Texture);
        g00014Image = new Image(g00014Texture);
        g00015Image = new Image(g00015Texture);
        gBrkArray = new Image[]{g00001Image, g00002Image, g00003Image, g00004Image, g00005Image, g00006Image, g00007Image, g00008Image, g00009Image, g00010Image, g00011Image, g00012Image, g00013Image, g00014Image, g00015Image};

        // Every break frame shares one offset, so inside gBrkGroup, which is placed at the caught
        // monster's position, each frame is drawn slightly down and to the left of it.
        for (int i = 0; i < gBrkArray.length; i++) {
            gBrkArray[i].setPosition(AssetsHelper.convertWidth(-14), AssetsHelper.convertHeight(-8));
        }

        // ghostGroup carries the resting monster at its own position with the monster at local
        // (0,0); it is added before the boxes so the boxes draw over it and can hide it.
        ghostGroup = new Group();
        ui.addActor(ghostGroup);
        ghostGroup.addActor(Monster1Image);

        for (int i = 0; i < boxPosArray.length; i++) {

            Image BoxImage = new Image(BoxTexture);

            BoxImage.setPosition(AssetsHelper.convertWidth(boxPosArray[i][0]), AssetsHelper.convertHeight(boxPosArray[i][1]));
            ui.addActor(BoxImage);
            BoxArray[i] = BoxImage;
            // Returning false leaves the touch unclaimed, so the listener gets no further events
            // for that touch.
            BoxImage.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    slideObjHndlr((Image) event.getListenerActor());
                    return false;
                }
            });
        }

        // The three slots sit at x 10, 40 and 70 on row 280; each icon is given its slot's
        // position now and added to the stage only when that monster is caught.
        for (int i = 0; i < 3; i++) {
            Image EmptyImage = new Image(EmptyTexture);
            EmptyImage.setPosition(AssetsHelper.convertWidth(i * 30 + 10), AssetsHelper.convertHeight(280));
            smlMonsterArray[i].setPosition(EmptyImage.getX(), EmptyImage.getY());
            ui.addActor(EmptyImage);
            EmptyArray[i] = EmptyImage;
        }

        for (int i = 0; i < istar2Array.length; i++) {
            istar2Array[i].addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // only a touch on the monster's body catches it, anything else makes it move away
                    if (AssetsHelper.convertWidth(x) > AssetsHelper.convertWidth(6) && AssetsHelper.convertWidth(x) < AssetsHelper.convertWidth(55) && AssetsHelper.convertHeight(y) > AssetsHelper.convertHeight(10)
                            && AssetsHelper.convertHeight(y) < AssetsHelper.convertHeight(64)) {
                        // Clearing ghostposSet stops hops and distractions in render() and turns
                        // any in-flight hop into a removal; the break animation then replaces the
                        // monster at ghostGroup's position.
                        ghostposSet = false;
                        Monster = (Image) event.getListenerActor();
                        gBrkGroup = new Group();
                        gBrkGroup.setPosition(ghostGroup.getX(), ghostGroup.getY());
                        ui.addActor(gBrkGroup);
                        gBrkindx = 0;
                        gBrkGroup.addActor(gBrkArray[gBrkindx]);
                        ghostGroup.removeActor(Monster);
                        MonsterSet = true;
                        game.playSound(game.ChathanCoughtSound);
                    } else {
                        // Resetting ghostposVr to 1 restarts the hop count, so the next timed hop
                        // comes 139 frames later instead of at the old schedule.
                        changeGhostPos();
                        ghostposVr = 1;
                    }
                    return false;
                }
            });
        }

        Ghost1Image = new Image(Ghost1Texture);
        Ghost1Image.setPosition(AssetsHelper.convertWidth(160), AssetsHelper.convertHeight(60));
        ui.addActor(Ghost1Image);
        Ghost1Image.setVisible(false);
        // Alpha is set to zero at once so that the later fadeIn in showGhost() starts from
        // invisible.
        Ghost1Image.addAction(Actions.sequence(Actions.fadeOut(0)));

        Spider1Texture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Spider2Texture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Spider3Texture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Spider4Texture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Spider5Texture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Spider6Texture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        SpiderGroup = new Group();

        Spider1Image = new Image(Spider1Texture);
        Spider2Image = new Image(Spider2Texture);
        Spider3Image = new Image(Spider3Texture);
        Spider4Image = new Image(Spider4Texture);
        Spider5Image = new Image(Spider5Texture);
        Spider6Image = new Image(Spider6Texture);
        SpiderImageArr = new Image[]{Spider1Image, Spider2Image, Spider3Image, Spider4Image, Spider5Image, Spider6Image};
        for (int i = 0; i < 6; i++) {
            SpiderGroup.addActor(SpiderImageArr[i]);
            SpiderImageArr[i].setVisible(false);
        }
        darkImage = new Image(darkTexture);
        darkImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
        ui.addActor(darkImage);
        darkImage.setVisible(false);
        darkImage.addAction(Actions.sequence(Actions.fadeOut(0)));
        // Touching the spider vibrates the device for 2000 ms where supported and blinks the dark
        // overlay six times in 0.2 s fades, 2.4 s in all, after which the overlay is hidden again.
        SpiderGroup.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Action completeAction = new Action() {
                    @Override
                    public boolean act(float delta) {
                        darkImage.setVisible(false);
                        return true;
                    }
                };

                try {
                    Gdx.input.vibrate(2000);
                } catch (Exception ex) {
                    System.out.println("vibrate not supported");
                }
                darkImage.setVisible(true);
                // Lifts the overlay above the boxes and other actors added to the root.
                darkImage.setZIndex(60);
                darkImage.addAction(Actions.sequence(Actions.fadeIn(0.2f), Actions.fadeOut(0.2f), Actions.fadeIn(0.2f), Actions.fadeOut(0.2f), Actions.fadeIn(0.2f), Actions.fadeOut(0.2f),
                        Actions.fadeIn(0.2f), Actions.fadeOut(0.2f), Actions.fadeIn(0.2f), Actions.fadeOut(0.2f), Actions.fadeIn(0.2f), Actions.fadeOut(0.2f), completeAction));
                return false;
            }
        });

        HelpIconImage = new Image(game.HelpIconTexture);
        HelpIconImage.setPosition(AssetsHelper.convertWidth(120), AssetsHelper.convertHeight(278));
        ui.addActor(HelpIconImage);
        HelpIconImage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Pausing stops every frame counter in render() while the help is open.
                gamePause = true;
                game.showMiniGameHelp();
                return false;
            }
        });
        // On a normal start the game stays paused behind the instruction; a simplified start
        // consumes the one-shot flag and starts the clock at once.
        if (!game.simplifySet) game.showInstruction(1, -1);
        else {
            game.simplifySet = false;
            gamePause = false;
        }
    }

    public void SimplifyGame() {
        // A 6000-frame game2Time and a slower needle step of 81 frames give more time; the last
        // needle, index 73, then appears at frame 5913, just before the 6000-frame mark.
        game.game2Time = 6000;
        needleTime = 81;
    }

    public void GameComplete() {
        game.clearChathanTimer();
        game.changeScreen(game.screen6, game.CaveWayArray[10]);
        game.screen6.boxGameComplete();
        game.ChathanTimerSet = false;
    }

    public void TimeUp() {
        game.miniGame = game.curRoom;
        game.changeScreen(game.screen6, game.CaveWayArray[10]);
        game.clearChathanTimer();
    }

    private void showMonsterComplete() {
        // Monster is always istar2Array[ghostindx] when caught, so indx also picks the matching
        // slot and icon, which fill left to right as the monsters are caught in order.
        int indx = Arrays.asList(istar2Array).indexOf(Monster);
        ui.getRoot().removeActor(Monster);
        ui.getRoot().removeActor(EmptyArray[indx]);
        ui.addActor(smlMonsterArray[indx]);
        score++;

        // The third catch only sets the flag; render() waits 100 frames before calling
        // GameComplete().
        if (score == 3) {
            SkullHeadSet = true;
        } else {
            // The next monster is put into ghostGroup, the boxes are set back to their starting
            // spots, and it hops at once with the hop count restarted.
            changeGhost();
            resetBoxes();
            ghostposVr = 1;
            ghostposSet = true;
            changeGhostPos();
        }
    }

    private void resetBoxes() {
        for (int i = 0; i < boxPosArray.length; i++) {
            BoxArray[i].setPosition(AssetsHelper.convertWidth(boxPosArray[i][0]), AssetsHelper.convertHeight(boxPosArray[i][1]));
        }
    }

    private void changeGhostPos() {
        game.playSound(game.ChathanMovingSound);
        Action completeAction = new Action() {
            @Override
            public boolean act(float delta) {
                // Runs when the hop tween ends: the group jumps to the landing point and takes the
                // monster back at local (0,0), so its stage position is unchanged before the box
                // check runs.
                if (ghostposSet) {
                    ghostGroup.setPosition(istar2Array[ghostindx].getX(), istar2Array[ghostindx].getY());
                    istar2Array[ghostindx].setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
                    ui.getRoot().removeActor(istar2Array[ghostindx]);
                    ghostGroup.addActor(istar2Array[ghostindx]);
                    checkBoxOvrlp();
                } else {
                    // A catch during the flight cleared ghostposSet, so the flying monster is only
                    // taken off the stage.
                    ui.getRoot().removeActor(istar2Array[ghostindx]);
                }
                return true;
            }
        };

        // The monster leaves ghostGroup for the root at the group's position, where it draws over
        // the boxes (z 25) and cannot be touched while flying; the sound plays even when no hop
        // starts.
        if (ghostposSet) {
            istar2Array[ghostindx].setTouchable(Touchable.disabled);
            ghostGroup.removeActor(istar2Array[ghostindx]);
            istar2Array[ghostindx].setPosition(ghostGroup.getX(), ghostGroup.getY());
            ui.addActor(istar2Array[ghostindx]);
            istar2Array[ghostindx].setZIndex(25);
            // Landing x lies in [10, width-110] and y in [60, height-60] converted units, which
            // keeps the monster inside the screen edges.
            float istarX = MathUtils.random(AssetsHelper.convertWidth(10), AssetsHelper.assumedWidth - AssetsHelper.convertWidth(110));
            float istarY = MathUtils.random(AssetsHelper.convertHeight(60), AssetsHelper.assumedHeight - AssetsHelper.convertHeight(60));
            istar2Array[ghostindx].addAction(Actions.sequence(Actions.parallel(Actions.moveTo(istarX, istarY, 0.7f, Interpolation.pow5Out)), completeAction));
        }
    }

    // the monster stays touchable only while it is hidden behind a box; otherwise it moves again
    private void checkBoxOvrlp() {
        Boolean overlp = false;
        // The monster's hit box is a 22 by 25 area offset 5 and 6 into the sprite; each box is
        // tested on an inner area inset 20 from its lower-left corner and 30 and 40 narrower, so a
        // monster only grazing a box edge does not count as hidden.
        Rectangle rect1 = new Rectangle(ghostGroup.getX() + istar2Array[ghostindx].getX() + AssetsHelper.convertWidth(5), ghostGroup.getY() + istar2Array[ghostindx].getY()
                + AssetsHelper.convertHeight(6), AssetsHelper.convertWidth(22), AssetsHelper.convertHeight(25));
        for (int i = 0; i < boxPosArray.length; i++) {
            Rectangle rect2 = new Rectangle(BoxArray[i].getX() + AssetsHelper.convertHeight(20), BoxArray[i].getY() + AssetsHelper.convertHeight(20), BoxArray[i].getWidth()
                    - AssetsHelper.convertHeight(30), BoxArray[i].getHeight() - AssetsHelper.convertHeight(40));
            if (rect1.overlaps(rect2)) {
                overlp = true;
                break;
            }
        }
        // After a catch ghostposSet is false, so box slides still finish here but move nothing.
        // While the monster flies it is on the root, not in ghostGroup; its landing runs this check.
        if (ghostposSet && istar2Array[ghostindx].getParent() == ghostGroup) {
            // With no box over it the monster hops again; with one it is made touchable so the
            // player can catch it.
            if (!overlp) {
                changeGhostPos();
                ghostposVr = 1;
            } else istar2Array[ghostindx].setTouchable(Touchable.enabled);
        }
    }

    private void changeGhost() {
        ghostindx++;
        // Wraps 0, 1, 2, 0; with three catches ending the game, each monster is used once.
        if (ghostindx == istar2Array.length) ghostindx = 0;
        ghostGroup.addActor(istar2Array[ghostindx]);
    }

    private void slideObjHndlr(Image image) {
        float tweenx = 0, tweeny = 0;
        dragDir = getDirection();
        // dragDir is always one of the four strings held in dirArray, and each branch moves the
        // box 50 units that way from its current spot.
        if (dragDir == "left") {
            tweenx = image.getX() - AssetsHelper.convertWidth(50);
            tweeny = image.getY();
        }
        if (dragDir == "right") {
            tweenx = image.getX() + AssetsHelper.convertWidth(50);
            tweeny = image.getY();
        }
        if (dragDir == "up") {
            tweeny = image.getY() + AssetsHelper.convertHeight(50);
            tweenx = image.getX();
        }
        if (dragDir == "down") {
            tweeny = image.getY() - AssetsHelper.convertHeight(50);
            tweenx = image.getX();
        }
        Action completeAction = new Action() {
            @Override
            public boolean act(float delta) {
                checkBoxOvrlp();
                return true;
            }
        };

        // Re-checking after the 0.5 s slide lets a box moved onto the resting monster make it
        // touchable, or one moved off it send it hopping.
        image.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(tweenx, tweeny, 0.5f, Interpolation.swingOut)), completeAction));
    }

    private String getDirection() {
        // MathUtils.random(int, int) includes both ends, so each of the four directions is equally
        // likely.
        int randNo = MathUtils.random(0, 3);
        String randdir = dirArray[randNo];
        return randdir;
    }

    private void showDistractions() {
        // Ghost and spider are equally likely; this runs every 600 frames while a monster is
        // loose.
        int randNo = MathUtils.random(0, 1);

        if (randNo == 0) showGhost();
        else showSpider();
    }

    private void showGhost() {
        Action completeAction = new Action() {
            @Override
            public boolean act(float delta) {
                Ghost1Image.setVisible(false);
                return true;
            }
        };

        Ghost1Image.setVisible(true);
        // Alpha is reset to zero first, then 0.7 s in and 0.7 s out, so a repeat call restarts the
        // fade cleanly.
        Ghost1Image.addAction(Actions.sequence(Actions.fadeOut(0), Actions.fadeIn(0.7f), Actions.fadeOut(0.7f), completeAction));
    }

    private void showSpider() {
        // Clears an unfinished crawl so two moves never drive the group at once.
        SpiderGroup.clearActions();
        float istarX, istarY, tweenx, tweeny;
        istarX = MathUtils.random(AssetsHelper.convertWidth(40), AssetsHelper.assumedWidth - AssetsHelper.convertWidth(140));
        istarY = MathUtils.random(AssetsHelper.convertHeight(60), AssetsHelper.assumedHeight - AssetsHelper.convertHeight(60));
        SpiderGroup.setPosition(istarX, istarY);
        ui.addActor(SpiderGroup);
        dragDir = getDirection();
        System.out.println("showSpider: " + dragDir);
        // The spider starts near the edge opposite its direction, is turned to face that way, and
        // crawls for 10 s to a point past the far edge before being removed from the stage.
        if (dragDir == "left") {
            SpiderGroup.setX(AssetsHelper.assumedWidth - AssetsHelper.convertWidth(60));
            SpiderGroup.setRotation(40);
            tweenx = AssetsHelper.convertWidth(-80);
            tweeny = SpiderGroup.getY();
        } else if (dragDir == "right") {
            SpiderGroup.setX(AssetsHelper.convertWidth(40));
            SpiderGroup.setRotation(210);
            tweenx = AssetsHelper.assumedWidth + AssetsHelper.convertWidth(40);
            tweeny = SpiderGroup.getY();
        } else if (dragDir == "up") {
            SpiderGroup.setY(AssetsHelper.convertHeight(40));
            SpiderGroup.setRotation(310);
            tweeny = AssetsHelper.assumedHeight + AssetsHelper.convertHeight(80);
            tweenx = SpiderGroup.getX();
        } else {
            SpiderGroup.setY(AssetsHelper.assumedHeight - AssetsHelper.convertHeight(20));
            SpiderGroup.setRotation(130);
            tweeny = AssetsHelper.convertHeight(-80);
            tweenx = SpiderGroup.getX();
        }

        Action completeAction = new Action() {
            @Override
            public boolean act(float delta) {
                ui.getRoot().removeActor(SpiderGroup);
                return true;
            }
        };

        SpiderGroup.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(tweenx, tweeny, 10.0f, Interpolation.pow3Out)), completeAction));
        // Restarts the frame cycle at the first spider frame for each new crawl.
        spiderindx = 0;
        spiderSet = true;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Clamping the step to 1/30 s keeps tweens from jumping after a long frame.
        ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
        ui.draw();

        if (game.istarSet) {
            // Steps the shared star animation every istarTime frames; if istarTime were 10 with
            // three entries, it shows at frame 0, swaps at 10 and 20, and is removed at 30, when
            // istarSet is cleared.
            if (game.istarVar % game.istarTime == 0) {
                if (game.istarVar == 0) game.showistarAnimation();
                else if (game.istarVar / game.istarTime < game.istarArray.length) {
                    game.removeistarAnimation();
                    game.showistarAnimation();
                } else if (game.istarVar / game.istarTime == game.istarArray.length) {
                    game.removeistarAnimation();
                    game.istarSet = false;
                }
            }
            game.istarVar++;
        }

        if (!gamePause) {
            mirrorTime++;

            if (mirrorTime == 1) game.showTimer();
            // Needle n appears at frame n × needleTime; with the default 54, needle 1 appears at
            // 54 and needle 73 at 3942, after which no more are shown.
            if ((mirrorTime % needleTime == 0) && (mirrorTime / needleTime < 74)) game.TimerNeedleArray[mirrorTime / needleTime].setVisible(true);

            // Each multiple of game2Time frames passes the current score to the instruction
            // screen.
            if (mirrorTime % game.game2Time == 0) game.showInstruction(-2, score);
            if (ghostposSet) {
                ghostposVr++;
                // Hops and distractions run only while a monster is loose; a catch stops both
                // until the next monster is released.
                if (ghostposVr % 140 == 0) changeGhostPos();
                dist++;
                if (dist % 600 == 0) showDistractions();
            }
            if (MonsterSet) {
                MonsterVr++;
                // Advances one break frame every 5 frames; the 15th advance, 75 frames after the
                // catch, ends the animation and records the catch.
                if (MonsterVr % 5 == 0) {
                    gBrkGroup.removeActor(gBrkArray[gBrkindx]);
                    gBrkindx++;
                    if (gBrkindx < gBrkArray.length) gBrkGroup.addActor(gBrkArray[gBrkindx]);
                    else {
                        MonsterSet = false;
                        showMonsterComplete();
                    }
                }
            }

            if (SkullHeadSet) {
                ghostindxVr++;
                if (ghostindxVr == 100) {
                    GameComplete();
                }
            }
            if (spiderSet) {
                spiderVar++;
                // Shows the next of the six spider frames every 8 frames, wrapping from the last
                // back to the first.
                if (spiderVar % 8 == 0) {
                    SpiderImageArr[spiderindx].setVisible(false);
                    spiderindx++;
                    if (spiderindx == 6) spiderindx = 0;
                    SpiderImageArr[spiderindx].setVisible(true);
                }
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
    public void dispose() {
        // Disposes the stage built in CreateScene(); the textures come from AssetsHelper and are
        // not disposed here.
        ui.dispose();

    }

}
