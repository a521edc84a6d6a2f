/*
 * Runs the title screen and rebuilds its stage on every show. The stage holds the background, a
 * Play or Continue button, Play Again, settings and help buttons, a hidden transition image and
 * the shared banner image. The first button's tap listener is attached only when its fade-in
 * starts, and a tap sets a frame counter that render() advances. At frame 20 the background zooms
 * and fades, and at frame 60 the game moves to the current room, through the loading screen if its
 * level is not loaded yet. While not every purchase is owned, show() also asks the platform for
 * the in-app inventory, whose answer comes back through setPurchaseResult.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * As a PurchaseCallback it receives the inventory answer requested in show().
 */
public class HomeScreen implements Screen,EscapeGameHauntedMansionEscapeFree.PurchaseCallback {

	  EscapeGameHauntedMansionEscapeFree game;
	  
	  private Texture bgTexture;
	  private Texture PlayTexture;
	  private Texture ContinueTexture;
	  private Texture IntroBgTexture;
	  private Texture Scene1Texture;
	  private Texture Scene2Texture;
	  private Texture Scene3Texture;
	  private Texture Scene4Texture;
	  private Texture IntroTextTexture;
	  private Texture PlayAgainTexture;
	  
	  private Image bgImage;
	  private Image PlayImage;
	  private Image ExitImage;
	  private Image StoneRopeImage;
	  private Image RateUsStripImage;
	  /**
	   * Kept public and passed to game.changeScreen as the image for the room transition.
	   */
	  public Image CaveWayImage;

	  public Stage ui;

	  private Image MenuImage;
	  private Image Play1Image;
	  private Image PlayAgainImage;

	  private Image SettingsImage;
      private Image HelpImage;

	  private Texture StoneRopeTexture;

	  private Boolean ropeSet=false;
	  private int ropeindx=0;

	  /**
	   * introSet gates the intro counter in render. introindx counts frames since Play was tapped
	   * and keeps climbing past 60, so each step fires once.
	   */
	  private Boolean introSet=false;
	  private int introindx=0;
	  private Boolean PlayAgainSet=false;
	  private int playAgainindx=0;

	public HomeScreen(EscapeGameHauntedMansionEscapeFree game){
		this.game = game;
	}
	
	@Override
	public void show() {

		// Read by LoadingScreen.show when deciding whether to show a full-screen ad.
		game.curRoom="HomeScreen";
		bgTexture = AssetsHelper.HospitahomepageTexture;
        PlayTexture = AssetsHelper.PlayTexture;
        ContinueTexture = AssetsHelper.ContinueTexture;
        PlayAgainTexture = AssetsHelper.PlayAgainTexture;
        IntroBgTexture = AssetsHelper.IntroBgTexture;
        Scene1Texture = AssetsHelper.Scene1Texture;
        Scene2Texture = AssetsHelper.Scene2Texture;
        Scene3Texture = AssetsHelper.Scene3Texture;
        Scene4Texture = AssetsHelper.Scene4Texture;
        IntroTextTexture = AssetsHelper.IntroTextTexture;

        // The last show's stage is released before its place is taken.
        if(ui!=null){
            ui.dispose();
        }
        ui=new Stage(new StretchViewport(AssetsHelper.assumedWidth,AssetsHelper.assumedHeight)){
            @Override
            public boolean keyDown(int keyCode) {

                if(keyCode==Keys.BACK){
                    // Back asks the game for its menu options; super.keyDown still passes the key
                    // to the actors.
                    game.showMenuOptions();
                }
                return super.keyDown(keyCode);
            }
        };
        System.out.println("assumedWidth: "+AssetsHelper.assumedWidth+" assumedHeight "+AssetsHelper.assumedHeight);
		Gdx.input.setInputProcessor(ui);

	    bgImage =new Image(bgTexture);
	    bgImage.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(0));
	    ui.addActor(bgImage);
	    
	    PlayAgainImage =new Image(PlayAgainTexture);
        PlayAgainImage.setPosition(AssetsHelper.convertWidth(182),AssetsHelper.convertHeight(60));

        // The flag is cleared on the first show, so the next show takes the Continue branch and
        // shows Play Again unless other code sets it back.
        if(game.firsTimePlay){
            game.firsTimePlay=false;
            PlayImage =new Image(PlayTexture);
            PlayImage.setPosition(AssetsHelper.convertWidth(185),AssetsHelper.convertHeight(110));
            PlayAgainImage.setVisible(false);
        }else{
            PlayImage =new Image(ContinueTexture);
            PlayImage.setPosition(AssetsHelper.convertWidth(182),AssetsHelper.convertHeight(110));
            PlayAgainImage.setVisible(true);
        }

        ui.addActor(PlayImage);
        ui.addActor(PlayAgainImage);

        // The ways into the settings and help screens.
        SettingsImage =new Image(game.SettingsBtnTexture);
        SettingsImage.setPosition(AssetsHelper.convertWidth(10),AssetsHelper.convertHeight(270));
        ui.addActor(SettingsImage);
        HelpImage =new Image(game.HelpIconTexture);
        HelpImage.setPosition(AssetsHelper.convertWidth(430),AssetsHelper.convertHeight(270));
        ui.addActor(HelpImage);
        SettingsImage.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                game.playSound(game.buttonClickSound);
                game.setScreen(game.settingsScreen);
                return false;
            }
        });
        HelpImage.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                game.playSound(game.buttonClickSound);
                game.setScreen(game.helpScreen);
                return false;
            }
        });

        // Hidden and made fully transparent here; render passes it to changeScreen at frame 60
        // when the level is already loaded.
        CaveWayImage=game.CaveWayArray[0];
        ui.addActor(CaveWayImage);
        CaveWayImage.setVisible(false);
        CaveWayImage.addAction(
                parallel(fadeOut(0.0f))
        );

        PlayAgainImage.addListener(new InputListener(){
	    	 public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
	    		 game.playSound(game.buttonClickSound);
                 // Play Again leads to game.showReplayConfirm rather than starting the intro
                 // itself.
                 game.showReplayConfirm();

	    		 return false;
	    	 }
	    });
		
	    // Fires on the first act after the zero-length fade. It starts Play's fade-in and only
	    // then attaches the tap listener, so taps before that do nothing.
	    Action completeAction = new Action() {
	    	public boolean act( float delta ) {
	           	PlayImage.addAction(sequence(parallel(fadeIn(1.0f))));
                playCompleteHndlr();
	           	return true;
	    	}
	    };
		PlayImage.addAction(sequence(parallel(fadeOut(0.0f)),completeAction));

        // Skipped once getallPurchase is set; game.OutputVal() goes as the sku, with value -1 and
        // this screen as the callback.
        if(!game.getallPurchase){
            game.myRequestHandler.requestIabInventory(game.OutputVal(), -1,this);
        }
		
		// Added last, so the banner draws above every other actor on this stage.
		ui.addActor(game.MysteryBannerImage);

    }

    /**
     * Each call adds one more listener to Play; a tap fades Play out over 1 s and restarts the
     * intro counter at 0.
     */
    private void playCompleteHndlr(){
        PlayImage.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                PlayImage.addAction(sequence(parallel(fadeOut(1.0f))));
                introindx = 0;
                introSet = true;
                return false;
            }
        });

    }
	
	@Override
	public void render(float delta) {
	    Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1);
	    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

	    ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
	    ui.draw();
	    if(ropeSet){
	        ropeindx++;
	        if(ropeindx==40){
                Action completeAction = new Action() {
                    public boolean act( float delta ) {
                        playCompleteHndlr();

                        return true;
                    }
                };

				PlayAgainImage.addAction(sequence(parallel(fadeIn(1.0f)),completeAction));
				ropeSet=false;
			}
	    }

        if(introSet){
            introindx++;

            // At 20 frames (about 0.33 s at 60 fps) the background doubles in size and slides to
            // the converted point (-220, -60) over 1 s, while fading over 2 s.
            if(introindx==20){
                bgImage.addAction(sequence(parallel(
                        scaleTo(2, 2, 1.0f),moveTo(AssetsHelper.convertWidth(-220),AssetsHelper.convertHeight(-60), 1.0f),
                        fadeOut(2.0f)
                )));

            }
            // Forty frames later the room is entered. With its level loaded, changeScreen gets the
            // cave image; otherwise the loading screen queues the level's assets.
            if(introindx==60){

                System.out.println("Change scrn");
                game.playSound(game.buttonClickSound);
                if(game.currentLevel==game.LevelLoaded) {
                    game.changeScreen(game.currentScreen, CaveWayImage);
                }else {
                    game.setScreen(game.loadingScreen);
                    game.loadingScreen.loadCurrentLevel();
                }
                game.playMusic(game.bgSound);
                // Banner ads are requested only while game.AdsFree is false.
                if(!game.AdsFree) {
                    game.myRequestHandler.showAds(true);
                }
            }

        }

        // This path fades both buttons at frame 20 and then starts the same intro sequence from
        // frame 0.
        if(PlayAgainSet){
            playAgainindx++;
            if(playAgainindx==20){
                PlayImage.addAction(sequence(parallel(fadeOut(1.0f))));
                PlayAgainImage.addAction(sequence(parallel(fadeOut(1.0f))));
                introindx=0;
                introSet=true;
            }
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

	/**
	 * Forwards the platform's purchase result array to game.SetPurchaseResult and always returns
	 * 0.
	 */
	@Override
	public int setPurchaseResult(String[] result) {
		System.out.println("Result is "+result);
		game.SetPurchaseResult(result);
		return 0;
	}

}
