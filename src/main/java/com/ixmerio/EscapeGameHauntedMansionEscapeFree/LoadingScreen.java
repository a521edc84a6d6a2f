/*
 * Covers the wait while a level's assets load. The first show builds a stage with the cave
 * background, three monster images stacked in one place and a loading caption, and starts an
 * endless cross-fade among the monsters. Callers show this screen and then call loadCurrentLevel
 * to start the current level's load. render() pumps AssetsHelper.manager each frame. Once loading
 * is done, it creates that level's sounds, saves the assets, records the level as loaded and
 * switches to game.currentScreen.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class LoadingScreen implements Screen {

	  EscapeGameHauntedMansionEscapeFree game;

	  private Texture bgTexture;

	  private Image bgImage;
	  private Image LoadingTextImage;
	  private Image Chathan1Image;
	  private Image Chathan2Image;
	  private Image Chathan3Image;
	  public Stage ui;

	  private TextureRegion LoadingTextTexture;
	  private TextureRegion Chathan1Texture;
	  private TextureRegion Chathan2Texture;
	  private TextureRegion Chathan3Texture;

    /**
     * Sets the cross-fade order; chathanindx indexes the image currently fading in or shown,
     * cycling 0, 1, 2.
     */
    private Image[] chathanArr;
	  private Boolean initSet=false;

    private int chathanindx=0;

	public LoadingScreen(EscapeGameHauntedMansionEscapeFree game){
		  this.game = game;
	}
	
	@Override
	public void show() {
        // Every show except from curRoom "Screen1" triggers the full-screen ad handler.
        if(game.curRoom !="Screen1") {
            game.ShowFullScreenAdHndlr();
        }

		// The stage and images are built only on the first show and reused afterwards.
		// game.loadGame and the cross-fade run only that once; the fade goes on with each show.
		if(!initSet){
            bgTexture = AssetsHelper.CaveWayTexture;

            // An index of -1 asks the atlas for regions stored without an index number.
            LoadingTextTexture=AssetsHelper.Hints.findRegion("LoadingText", -1);
            Chathan1Texture=AssetsHelper.Hints.findRegion("Chathan", -1);
            Chathan2Texture=AssetsHelper.Hints.findRegion("Monster2", -1);
            Chathan3Texture=AssetsHelper.Hints.findRegion("Monster3", -1);

            ui=new Stage(new StretchViewport(SplashAssetsHelper.assumedWidth,SplashAssetsHelper.assumedHeight));
            System.out.println("assumedWidth: "+SplashAssetsHelper.assumedWidth+" assumedHeight "+SplashAssetsHelper.assumedHeight);
            Gdx.input.setInputProcessor(ui);

            bgImage =new Image(bgTexture);
            bgImage.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(0));
            ui.addActor(bgImage);

            Chathan1Image=new Image(Chathan1Texture);
            Chathan1Image.setPosition(AssetsHelper.convertWidth(200),AssetsHelper.convertHeight(150));
            ui.addActor(Chathan1Image);

            Chathan2Image=new Image(Chathan2Texture);
            Chathan2Image.setPosition(AssetsHelper.convertWidth(200),AssetsHelper.convertHeight(150));
            ui.addActor(Chathan2Image);

            Chathan3Image=new Image(Chathan3Texture);
            Chathan3Image.setPosition(AssetsHelper.convertWidth(200),AssetsHelper.convertHeight(150));
            ui.addActor(Chathan3Image);

            LoadingTextImage=new Image(LoadingTextTexture);
            LoadingTextImage.setPosition(AssetsHelper.convertWidth(180),AssetsHelper.convertHeight(112));
            ui.addActor(LoadingTextImage);

            chathanArr= new Image[]{Chathan1Image,Chathan2Image,Chathan3Image};

            // Images 1 and 2 start transparent, so only the first is visible, matching chathanindx
            // 0.
            for(int i=1;i<3;i++){
                chathanArr[i].addAction(sequence(fadeOut(0.0f)));
            }

            initSet=true;
            // Runs game.loadGame once, on the first show, before the cross-fade starts.
            game.loadGame();
            glowChathan();
        }
	}

    /**
     * Hands the current level to AssetsHelper.loadAssets; render then polls AssetsHelper.manager
     * until it reports done.
     */
    public void loadCurrentLevel(){
        System.out.println("loadAssets: "+game.currentLevel);
        AssetsHelper.loadAssets(game.currentLevel);
    }

    /**
     * Creates the Music objects for the level about to open, only when audio is supported. The
     * checks are independent, so Level8 matches both the Level7-or-Level8 test and its own,
     * getting the Blasting, WeaponHit and Lightening sounds.
     */
    private void loadLevelSounds(){
        if(game.audioSupported){

            if(game.currentLevel=="Level1"){
                game.Cat1Sound=Gdx.audio.newMusic(Gdx.files.internal("sounds/Cat1.mp3"));
            }
            if(game.currentLevel=="Level2"){
                game.BookLockSound=Gdx.audio.newMusic(Gdx.files.internal("sounds/BookLock.mp3"));
            }
            if(game.currentLevel=="Level7" || game.currentLevel=="Level8"){
                game.BlastingSound=Gdx.audio.newMusic(Gdx.files.internal("sounds/Blasting.mp3"));
            }
            if(game.currentLevel=="Level6"){
                game.batCoughtSound=Gdx.audio.newMusic(Gdx.files.internal("sounds/BAt_Cought.mp3"));
                game.ChathanCoughtSound=Gdx.audio.newMusic(Gdx.files.internal("sounds/Chathan_Cought.mp3"));
            }
            if(game.currentLevel=="Level5"){
                game.SkullSelectSound=Gdx.audio.newMusic(Gdx.files.internal("sounds/SkullSelect.mp3"));
            }

            if(game.currentLevel=="Level8"){
                game.WeaponHitSound=Gdx.audio.newMusic(Gdx.files.internal("sounds/WeaponHit.mp3"));
                game.LighteningSound=Gdx.audio.newMusic(Gdx.files.internal("sounds/LIGHTNING.mp3"));
            }
            if(game.currentLevel=="Level9"){
                game.JumpingSound=Gdx.audio.newMusic(Gdx.files.internal("sounds/Jumping.mp3"));
                game.finalSound=Gdx.audio.newMusic(Gdx.files.internal("sounds/Climax.mp3"));

            }
        }
    }

    /**
     * One step of the loop: the current image fades out over 0.5 s while the next fades in over
     * 0.5 s, and the completion action calls this method again. The index wraps from 2 to 3 and
     * back to 0, so the order runs 0, 1, 2, 0 for as long as the stage acts.
     */
    private void glowChathan(){

        Action completeAction = new Action() {
            public boolean act( float delta ) {

                glowChathan();

                return true;
            }
        };
        chathanArr[chathanindx].addAction(fadeOut(0.5f));
        chathanindx++;
        if(chathanindx==3){
            chathanindx=0;
        }
        chathanArr[chathanindx].addAction(sequence(fadeIn(0.5f),completeAction));

    }
	
	@Override
	public void render(float delta) {
	    Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1);
	    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	    ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
	    ui.draw();

        // AssetManager.update returns true once loading is complete. Sounds are created before the
        // switch, and LevelLoaded is set before setScreen, so later Play taps see the level as
        // loaded and skip this screen.
        if(AssetsHelper.manager.update()){

            loadLevelSounds();
            System.out.println("SaveAssets: "+game.currentLevel);
            AssetsHelper.SaveAssets(game.currentLevel);
            game.LevelLoaded =game.currentLevel;
            game.setScreen(game.currentScreen);
            System.out.println("defaultsLoaded: ");
        }



	}

	 
	@Override
	public void hide() {
		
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
		ui.dispose();
	}

}
