/*
 * Builds a help page on a new scene2d stage at each show, with the help text, a menu button and a
 * Play button laid over the home background. show() hides the three images at once. A completion
 * action then fades in the text and starts a frame counter, which render() uses to bring in the
 * menu button and then Play. Tapping the menu button fades everything out before returning home,
 * while Play either resumes the loaded room or hands off to the loading screen.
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
 * Help screen shown over the home background. Back returns to the home screen, and Play enters the
 * game's current room with background music.
 */
public class HelpScreen implements Screen {

	  /**
	   * Shared game object; its curRoom, currentLevel and LevelLoaded fields and its screen fields
	   * decide where the buttons lead.
	   */
	  EscapeGameHauntedMansionEscapeFree game;
	  
	  private Texture bgTexture;
	  private Texture PlayTexture;
	  
	  private Image bgImage;
	  private Image PlayImage;
	  public Stage ui;

	  private Image MenuImage;
	  private Image HelpTextImage;

	  /**
	   * Starts the frame count in render once the help text begins fading in; render clears it
	   * after the last button.
	   */
	  private Boolean buttonFadeSet=false;
	  private int buttonFadeindx=0;
	
	public HelpScreen(EscapeGameHauntedMansionEscapeFree game){
		this.game = game;
	}
	
	@Override
	public void show() {

		// LoadingScreen.show compares curRoom with "Screen1" when deciding on the full-screen ad.
		game.curRoom="HelpScreen";
		bgTexture = AssetsHelper.HospitahomepageTexture;
		PlayTexture = AssetsHelper.PlayTexture;

        // The last show's stage is released before its place is taken.
        if(ui!=null){
            ui.dispose();
        }
        // The override turns the Back key into a jump home, and super.keyDown still passes the key
        // on to the stage's actors.
        ui=new Stage(new StretchViewport(AssetsHelper.assumedWidth,AssetsHelper.assumedHeight)){
            @Override
            public boolean keyDown(int keyCode) {

                if(keyCode==Keys.BACK){
                    game.setScreen(game.homeScreen);
                }
                return super.keyDown(keyCode);
            }
        };
        System.out.println("assumedWidth: "+AssetsHelper.assumedWidth+" assumedHeight "+AssetsHelper.assumedHeight);
		// Without this the button listeners would receive no touches.
		Gdx.input.setInputProcessor(ui);

	    bgImage =new Image(bgTexture);
	    bgImage.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(0));
	    ui.addActor(bgImage);

	    HelpTextImage =new Image(game.Help1Texture);
	    HelpTextImage.setPosition(AssetsHelper.convertWidth(140),AssetsHelper.convertHeight(150));
	    ui.addActor(HelpTextImage);

	    MenuImage =new Image(AssetsHelper.ExitMenuTexture);
	    MenuImage.setPosition(AssetsHelper.convertWidth(140),AssetsHelper.convertHeight(60));
	    ui.addActor(MenuImage);

		PlayImage =new Image(PlayTexture);
		PlayImage.setPosition(AssetsHelper.convertWidth(260),AssetsHelper.convertHeight(60));
		ui.addActor(PlayImage);
		PlayImage.addListener(new InputListener(){
	    	 public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
	    		game.playSound(game.buttonClickSound);
	    		// Equal values mean this level's assets are already loaded, so its screen is shown
	    		// directly. Otherwise the loading screen queues them and switches to currentScreen
	    		// once the asset manager finishes.
	    		if(game.currentLevel==game.LevelLoaded){
	    			game.setScreen(game.currentScreen);
	    		}else{
	    			game.setScreen(game.loadingScreen);
	    			game.loadingScreen.loadCurrentLevel();
	    		}
 	            game.playMusic(game.bgSound);
	    		// Returning false leaves the touch unhandled, so this listener gets no touchUp or
	    		// drag for it.
	    		return false;
	    	 }
        });
		
		MenuImage.addListener(new InputListener(){
	    	 public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
	    		game.playSound(game.buttonClickSound);
	    		// One tap leaves: a second one during the fade queues no second switch.
	    		MenuImage.setTouchable(null);
	    	    // Queued after the one-second fade, so the screen changes only once the buttons
	    	    // are invisible; returning true ends the action after its single run.
	    	    Action completeAction = new Action() {
	    	    	public boolean act( float delta ) {
	    	    		game.setScreen(game.homeScreen);
  	                   	return true;
	    	    	}
	    	    };
	    	    HelpTextImage.addAction(sequence(parallel(fadeOut(1.0f))));
				PlayImage.addAction(sequence(parallel(fadeOut(1.0f))));
				MenuImage.addAction(sequence(parallel(fadeOut(1.0f)),completeAction));

	    		return false;
	    	 }
        });

	    // Runs right after the zero-length fades below, so the text fades in from fully
	    // transparent.
	    Action completeAction = new Action() {
	    	public boolean act( float delta ) {
	    		HelpTextImage.addAction(sequence(parallel(fadeIn(1.0f))));
				buttonFadeindx=0;
				buttonFadeSet=true;
	           	return true;
	    	}
	    };
	    // Zero-duration fades set alpha to 0 on the first stage act, so nothing is drawn at full
	    // opacity before its fade-in.
	    HelpTextImage.addAction(sequence(parallel(fadeOut(0.0f))));
		PlayImage.addAction(sequence(parallel(fadeOut(0.0f))));
		MenuImage.addAction(sequence(parallel(fadeOut(0.0f)),completeAction));
	}
	  
	@Override
	public void render(float delta) {
	    Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1);
	    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	    // Delta is capped at 1/30 s, so a long stall advances the fades by at most that much per
	    // frame.
	    ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
	    ui.draw();

	    // The counter is in frames, not seconds. The menu starts fading in at frame 20 and Play at
	    // frame 40 (about 0.33 s and 0.67 s at 60 fps). Clearing buttonFadeSet at 40 stops the
	    // count.
	    if(buttonFadeSet){
	        buttonFadeindx++;
	        if(buttonFadeindx==20){
	        	MenuImage.addAction(sequence(parallel(fadeIn(1.0f))));
	            
	        }
	        if(buttonFadeindx==40){
	        	PlayImage.addAction(sequence(parallel(fadeIn(1.0f))));
	            buttonFadeSet=false;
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

}
