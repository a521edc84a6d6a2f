package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class EscapeGameHauntedMansionEscapeFree extends Game {

    public TextureRegion HelpBgTexture;
    public Music bgSound; // Background Sound...
    public Music buttonClickSound;
    public Music inventorySelectSound;
    HomeScreen homeScreen;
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
    public int inventoryboxIndex=0;
    public int inventoryTableIndex=0;
    public int inventoryTableCurrIndex=0;
    public int istarindex=0;
    public int istarVar=0;
    public float istarX;
    public float istarY;
    /**
     * Room and mini-game names are matched against literals like "Screen9" throughout this class.
     */
    public String curRoom= "";
    public String miniGame= "";
    public boolean musicSet= false;
    public boolean soundSet= false;
    /**
     * Row = page*5 + slot. Column 0 is the slot image used for placement, column 1 a second image
     * hidden at creation.
     */
    public Image[][] inventoryboxArray;
    public Table inventoryboxContainer;
    public Table inventoryTable;
    public Table[] inventoryTableArr;
    public Actor[] inventoryObjArray;
    /**
     * Per item, the x and y offset from its slot image, as passed to addToInventory.
     */
    public int[][] inventoryPosArr;
    public Actor[] inventoryObj1Array;
    public Group istarGroup;
    public Image[] istarArray;
    public Image[] istar1Array;
    public Image skullPotInventoryImage;
    public Image Key1Image;
    public Image RopeInventoryImage;
    private Table SettingPanel;
    private Image bgImage;
    private Image ReloadImage;
    private Image MusicOffImage;
    private Image MusicOnImage;
    private Image SoundOffImage;
    private Image SoundOnImage;
    private Image inventorybox2Image;
    private Image inventorybox1Image;
    private Texture inventorybox2Texture;
    private Texture inventorybox1Texture;
    private Texture ReloadTexture;
    private Texture MusicOffTexture;
    private Texture MusicOnTexture;
    private Texture SoundOffTexture;
    private Texture SoundOnTexture;
    private Image inventoryPrevImage;
    private Image inventoryNextImage;
    private Image currInvImg;
    private boolean inventoryNextEnable= false;
    private boolean inventoryPrevEnable= false;

    /**
     * Builds the settings overlay and stops background music while it is open. Each On/Off pair
     * shares one position, and exactly one of each pair is visible. musicSet or soundSet true
     * means that channel is switched off.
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
                // Returning false leaves the touch unhandled, so this listener gets no touchUp or
                // drag for it.
                return false;
            }
        });

        MusicOnImage.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                playSound(buttonClickSound);
                event.getListenerActor().setVisible(false);
                MusicOffImage.setVisible(true);
                // Tapping the "on" picture turns music off, and the choice is persisted so it
                // survives a restart.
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

        // A tap anywhere on the background closes the panel and restarts the music that was
        // stopped on opening.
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
        // The panel is removed from whichever stage curRoom maps to, so curRoom must not change
        // while it is open.
        Stage scrn= getCurrentScreen();
        scrn.getRoot().removeActor(SettingPanel);
    }

    /**
     * Only the timed mini-game rooms 9 to 13 receive TimeUp; other rooms are ignored.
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
     * Screen5 can be paused here as well as the mini-game rooms, though it gets no TimeUp.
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
     * Any room name not listed, including an empty curRoom, falls back to screen2's stage.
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

    public void addToInventory(Image img,Actor inventoryObj, Actor inventoryObj1, float inventoryx, float inventoryy){
        if(img != null) {

            playSound(inventorySelectSound);

            currInvImg= img;
            // Stops further taps on the picked-up image while it flies to the inventory.
            currInvImg.setTouchable(null);
            final Action completeAction = new Action() {
                @Override
                public boolean act(float delta) {
                    // This runs only after the fly animation ends, when inventoryboxIndex has
                    // already been advanced. So this loop also reveals the item hidden at the end
                    // of addToInventory.
                    removeInvClickFromDisp((Image) getActor());
                    for (int i=0; i< inventoryboxIndex; i++){
                        inventoryObjArray[i].setVisible(true);
                    }
                    return true;
                }
            };

            img.setZIndex(30);
            // These three items fly straight to the slot. All others first swing-scale up by 0.5.
            // The fade lasts 0.8s against a 0.7s move, so it finishes after the image arrives.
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
        // Each pickup restarts the star frame sequence from the first frame.
        istarindex= 0;
        istarVar= 0;
        // Every fifth item after the first opens a new page of five slots. With inventoryboxIndex
        // 5 and inventoryTableIndex 1, the new table sits at convertHeight(-266) and gets slot
        // rows 5 to 9 from addInvBoxes.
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
        // Row index % 5 gives the slot on the page and index / 5 gives the page. Item 7 goes to
        // slot 2 on page 1. The offset is added to that slot's image position.
        inventoryObj.setPosition(inventoryboxArray[inventoryboxIndex % 5][0].getX() + inventoryx, inventoryboxArray[inventoryboxIndex % 5][0].getY() + inventoryy);
        inventoryTableArr[inventoryboxIndex / 5].addActor(inventoryObj);
        // The second actor shares the slot position and stays hidden until something else shows
        // it.
        inventoryTableArr[inventoryboxIndex / 5].addActor(inventoryObj1);
        inventoryObj1.setPosition(inventoryObj.getX(),inventoryObj.getY());
        inventoryObj1.setVisible(false);
        // When an image is flying in, the slot item stays hidden until completeAction reveals it.
        // With no image it shows at once.
        if(img != null) {
            inventoryObj.setVisible(false);
        }
        inventoryObjArray[inventoryboxIndex]= inventoryObj;
        inventoryObj1Array[inventoryboxIndex]= inventoryObj1;
        // Offsets are stored truncated to int. Row n always matches inventoryObjArray[n].
        inventoryPosArr[inventoryboxIndex][0]= (int) inventoryx;
        inventoryPosArr[inventoryboxIndex][1]= (int) inventoryy;
        // inventoryboxIndex is both the item count and the next free slot, so it advances only
        // after every array has been filled.
        inventoryboxIndex++;
        showhideInvemtorybtns();
    }

    public void addInvBoxes() {
        // Counting i down makes row (page*5)+5-i run top to bottom. For i=5 the slot y is 5*53-22
        // = 243; for i=1 it is 31 (scaled).
        for(int i=5;i>0;i--){
            inventorybox2Image = new Image(inventorybox2Texture);
            inventorybox2Image.setPosition(AssetsHelper.convertWidth(7),AssetsHelper.convertHeight(i*52-22));
            inventoryboxArray[(inventoryTableIndex*5)+5-i][1]= inventorybox2Image;

            inventorybox1Image = new Image(inventorybox1Texture);
            inventorybox1Image.setPosition(AssetsHelper.convertWidth(10),AssetsHelper.convertHeight(i*53-22));
            inventoryboxArray[(inventoryTableIndex*5)+5-i][0]= inventorybox1Image;
            // The second image of each row starts hidden; only the [0] image is used for slot
            // positions.
            inventorybox2Image.setVisible(false);
        }
        // Keeps the page arrows drawn above newly created slot images.
        inventoryNextImage.setZIndex(30);
        inventoryPrevImage.setZIndex(30);
    }

    /**
     * HomeScreen and unknown rooms are not covered, so the image stays on stage there.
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

    private void showhideInvemtorybtns(){
        System.out.println("inventoryTableCurrIndex "+inventoryTableCurrIndex+" inventoryTableIndex "+inventoryTableIndex);
        // Next is enabled only when a later page exists. With two pages (inventoryTableIndex 2)
        // and page 0 showing, next is on and prev is off.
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

    public void showistarGroup(){
        // The star rises 160 scaled units (line below), so a start y of at most height-180 keeps
        // its top end 20 units under the screen edge.
        istarX= MathUtils.random(AssetsHelper.convertWidth(20),AssetsHelper.assumedWidth-AssetsHelper.convertWidth(120));
        istarY= MathUtils.random(0.0f,AssetsHelper.assumedHeight-AssetsHelper.convertHeight(180));
        System.out.println("MathUtils: "+(MathUtils.random(1)));
        // The animation frames are taken from istar1Array on every call.
        istarArray= istar1Array;
        System.out.println("istarX: "+istarX+" : "+istarY);
        istarGroup.setPosition(istarX, istarY);
        // Only Screen1 to Screen4 get the group added; in other rooms it is positioned and
        // animated but not on a stage.
        if(curRoom == "Screen1"){
            screen1.ui.addActor(istarGroup);
        }else if(curRoom == "Screen2"){
            screen2.ui.addActor(istarGroup);
        }else if(curRoom == "Screen3"){
            screen3.ui.addActor(istarGroup);
        }else if(curRoom == "Screen4"){
            screen4.ui.addActor(istarGroup);
        }

        // On finish, the current frame is removed and the index advanced before the group leaves
        // the stage.
        final Action completeAction = new Action() {
            @Override
            public boolean act(float delta) {
                removeistarAnimation();
                removeistarGroup();
                return true;
            }
        };
        istarGroup.addAction(Actions.sequence(Actions.moveTo(istarX, istarY+AssetsHelper.convertHeight(160), 1.6f, Interpolation.linear),Actions.fadeOut(0.6f, Interpolation.linear),completeAction));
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
        // Once istarindex passes the last frame, show and remove do nothing until addToInventory
        // resets it to 0.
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
     * Recreates the screen named by miniGame, then clears miniGame so a repeated call resets
     * nothing.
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

    /**
     * Disposing first frees the old screen's resources. The new instance starts the puzzle from
     * its initial state.
     */
    public void resetMirrorGame(){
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

}
