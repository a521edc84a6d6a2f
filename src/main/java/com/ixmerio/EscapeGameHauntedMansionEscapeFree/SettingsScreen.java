/*
 * Builds the settings screen as a scene2d stage of images: paired music and sound toggles, a Play
 * button and a back-to-menu button over a background. show recreates the stage each time, drops
 * every button to zero alpha at once and then brings them back in groups, with render counting
 * frames to release the later groups. Each toggle pair shares one spot, keeps one image visible
 * and flips the game's musicSet or soundSet flag, saving it through SaveData. Play and back first
 * stop taking touches, fade all buttons out over one second, then switch screens from the last
 * fade's completion action.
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

public class SettingsScreen implements Screen  {
	
	public Stage ui;
	
	private Image bgImage;
	private Texture bgTexture;	
	private Image MusicOnImage;
	private Texture MusicOnTexture;
	private Image MusicOffImage;
	private Texture MusicOffTexture;
	private Image SoundOnImage;
	private Texture SoundOnTexture;
	private Image SoundOffImage;
	private Texture SoundOffTexture;
	private Image PlayImage;
	private Texture PlayTexture;
	private Image MenuImage;
	/**
	 * Set by the entrance action at the end of show and cleared in render after the last group;
	 * while true, render counts frames in buttonFadeindx.
	 */
	private Boolean buttonFadeSet = false;
	/**
	 * Counts frames, not time: 20, 40 and 60 frames after the music toggles start fading in, the
	 * sound toggles, menu and Play follow, which at 60 fps is about a third of a second apart.
	 */
	private int buttonFadeindx = 0;
	
	
	EscapeGameHauntedMansionEscapeFree game;

	public SettingsScreen(EscapeGameHauntedMansionEscapeFree game) {		
		this.game = game;
	}
	
	@Override
	public void show() {
		game.curRoom = "SettingsScreen";
		bgTexture = AssetsHelper.HospitahomepageTexture;
		MusicOnTexture = AssetsHelper.MusicOnTexture;
		MusicOffTexture = AssetsHelper.MusicOffTexture;
		SoundOnTexture = AssetsHelper.SoundOnTexture;
		SoundOffTexture = AssetsHelper.SoundOffTexture;
		PlayTexture = AssetsHelper.PlayTexture;
		
		// The last show's stage is released before its place is taken.
		if(ui != null) {
			ui.dispose();
		}
		// Stretches a fixed assumed width and height to the window, so positions from convertWidth
		// and convertHeight are in that virtual space whatever the real screen size.
		ui = new Stage(new StretchViewport(AssetsHelper.assumedWidth,AssetsHelper.assumedHeight)){
			@Override
		    public boolean keyDown (int keyCode) {
		        if (keyCode == Keys.BACK) {
		        	game.setScreen(game.homeScreen);
		        }
				return super.keyDown(keyCode);
		    }
		};
		System.out.println("assumedWidth: "+AssetsHelper.assumedWidth + " assumedHeight "+AssetsHelper.assumedHeight);
		// Input goes to this new stage; a stage from an earlier show no longer receives events.
		Gdx.input.setInputProcessor(ui);
		
		// for background 
		bgImage = new Image(bgTexture);
		bgImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0)); //x and y co-ordinate where you want to locate the Image
		ui.addActor(bgImage);
		
		MusicOnImage = new Image(MusicOnTexture);
		// Each on/off pair shares one position, so the hidden image lies under the visible one;
		// scene2d skips invisible actors when hit-testing, so only the visible image takes the
		// tap.
		MusicOnImage.setPosition(AssetsHelper.convertWidth(110), AssetsHelper.convertHeight(130));
		ui.addActor(MusicOnImage);
		
		MusicOffImage = new Image(MusicOffTexture);
		MusicOffImage.setPosition(AssetsHelper.convertWidth(110), AssetsHelper.convertHeight(130));
		ui.addActor(MusicOffImage);
		 
		// The visible music image is the opposite of the flag: with musicSet false the On image
		// shows, and tapping it turns music on.
		if(!game.musicSet) {
			MusicOffImage.setVisible(false);
		}
		else {
			MusicOnImage.setVisible(false);
		}
		
		SoundOnImage = new Image(SoundOnTexture);
		SoundOnImage.setPosition(AssetsHelper.convertWidth(280), AssetsHelper.convertHeight(130));
		ui.addActor(SoundOnImage);
		
		SoundOffImage = new Image(SoundOffTexture);
		SoundOffImage.setPosition(AssetsHelper.convertWidth(280), AssetsHelper.convertHeight(130));
		ui.addActor(SoundOffImage);
		
		if(!game.soundSet) {
			SoundOffImage.setVisible(false);
		}
		else {
			SoundOnImage.setVisible(false);
		}
		
		PlayImage = new Image(PlayTexture);
		PlayImage.setPosition(AssetsHelper.convertWidth(280), AssetsHelper.convertHeight(70));
		ui.addActor(PlayImage);
		
		MenuImage = new Image(AssetsHelper.ExitMenuTexture);
		MenuImage.setPosition(AssetsHelper.convertWidth(110), AssetsHelper.convertHeight(70));
		ui.addActor(MenuImage);
		
		// For Sub Menu Start Game Element
		PlayImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {				
				// One tap leaves: further taps on Play or back during the fade queue no second
				// switch.
				PlayImage.setTouchable(null);
				MenuImage.setTouchable(null);
				// Runs once, when MenuImage's one-second fade ends; returning true marks the
				// action finished so its sequence completes.
				Action completeAction = new Action() {
	                public boolean act( float delta ) {
	                	game.playSound(game.buttonClickSound);
	                	// If the current level's assets are the ones already loaded, the level
	                	// screen is reused; otherwise the loading screen is shown and asked to
	                	// load the level first.
	                	if(game.currentLevel==game.LevelLoaded) {
	                		game.setScreen(game.currentScreen);
	                	}else {
	                		game.setScreen(game.loadingScreen);
	                		game.loadingScreen.loadCurrentLevel();
	                	}
	                	game.playMusic(game.bgSound);
	                	return true;
	                }
	            };
	            
	            MusicOnImage.addAction(sequence(parallel(fadeOut(1f))));
	            MusicOffImage.addAction(sequence(parallel(fadeOut(1f))));
	            SoundOnImage.addAction(sequence(parallel(fadeOut(1f))));
	            SoundOffImage.addAction(sequence(parallel(fadeOut(1f))));
	            PlayImage.addAction(sequence(parallel(fadeOut(1f))));
	            // Only MenuImage's sequence carries the completion action; the other fades have
	            // the same length, so every button has faded out when the switch happens.
	            MenuImage.addAction(sequence(parallel(fadeOut(1f)), completeAction));
				// Returning false leaves the event unhandled, so this listener gets no touchUp or
				// drag for this touch.
				return false;
			}
			});
		
		// For Turn on/off Music
		if(!game.musicSet) {
			MusicOffImage.setVisible(false);
		}
		else {
			MusicOnImage.setVisible(false);
		}
		
		// For Turn on/off Sound
		if(!game.soundSet) {
			SoundOffImage.setVisible(false);
		}
		else {
			SoundOnImage.setVisible(false);
		}
		
		
		
		// For Music on
		MusicOnImage.addListener(new InputListener() {			 
	        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
	        	game.playSound(game.buttonClickSound);
	                // The tapped image hides itself and reveals its partner, so the next tap lands
	                // on the partner and reverses the change; the flag is saved as the string
	                // "true" or "false".
	                event.getListenerActor().setVisible(false);
	                MusicOffImage.setVisible(true);	    		                
					 game.musicSet = true;
					 game.SaveData("musicSet","true");
	        return false;
	    }
	});
		
		// For music off
		MusicOffImage.addListener(new InputListener() {			 
	        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
	        		game.playSound(game.buttonClickSound);
	                event.getListenerActor().setVisible(false);
	                MusicOnImage.setVisible(true);	    		                
					 game.musicSet = false;
					 game.SaveData("musicSet","false");
	        return false;
	    }
	});
		
		// For Sound on
		SoundOnImage.addListener(new InputListener() {			 
	        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
	        	    game.playSound(game.buttonClickSound);
	                event.getListenerActor().setVisible(false);
	                SoundOffImage.setVisible(true);	    		                
					 game.soundSet = true;
					 game.SaveData("soundSet","true");
	        return false;
	    }
	});
		
		// For Sound off
		SoundOffImage.addListener(new InputListener() {			 
	        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
	        		game.playSound(game.buttonClickSound);
	                event.getListenerActor().setVisible(false);
	                SoundOnImage.setVisible(true);	    		                
					 game.soundSet = false;
					 game.SaveData("soundSet","false");
	        return false;
	    }
	});
		
		// For back Button
		MenuImage.addListener(new InputListener() {
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Unlike Play, the click sound plays at the tap rather than when the fade ends.
			game.playSound(game.buttonClickSound);
			PlayImage.setTouchable(null);
			MenuImage.setTouchable(null);
			Action completeAction = new Action() {
                public boolean act( float delta ) {
                	game.setScreen(game.homeScreen);
                	return true;
                }
            };
            
            MusicOnImage.addAction(sequence(parallel(fadeOut(1f))));
            MusicOffImage.addAction(sequence(parallel(fadeOut(1f))));
            SoundOnImage.addAction(sequence(parallel(fadeOut(1f))));
            SoundOffImage.addAction(sequence(parallel(fadeOut(1f))));
            PlayImage.addAction(sequence(parallel(fadeOut(1f))));
            MenuImage.addAction(sequence(parallel(fadeOut(1f)), completeAction));
			
			return false;
		}
		});
		
		// Entrance sequence: all buttons go to alpha zero at once, and when MenuImage's instant
		// fade completes, this action fades the music toggles in over one second and starts
		// render's frame counter.
		Action completeAction = new Action() {
            public boolean act( float delta ) {
            	MusicOnImage.addAction(sequence(parallel(fadeIn(1f))));
            	MusicOffImage.addAction(sequence(parallel(fadeIn(1f))));
            	buttonFadeindx = 0;
            	buttonFadeSet = true;
            	return true;
            }
        };
        // fadeOut(0) reaches zero alpha on the first act, and render acts before it draws, so the
        // buttons never appear at full opacity before fading in.
        MusicOnImage.addAction(sequence(parallel(fadeOut(0f))));
        MusicOffImage.addAction(sequence(parallel(fadeOut(0f))));
        SoundOnImage.addAction(sequence(parallel(fadeOut(0f))));
        SoundOffImage.addAction(sequence(parallel(fadeOut(0f))));
        PlayImage.addAction(sequence(parallel(fadeOut(0f))));    	    	        
        MenuImage.addAction(sequence(parallel(fadeOut(0f)),completeAction));	        
	}

	@Override
	public void render(float delta) {
		
		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// Caps the step at 1/30 s so a long frame advances the fades by at most that much.
		ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1/30f));
		ui.draw();
		
		// fade the buttons back in one group after another
		if(buttonFadeSet) {
			// Incremented once per rendered frame, so the stagger follows the frame rate rather
			// than delta.
			buttonFadeindx++;
			if(buttonFadeindx==20) {
				SoundOnImage.addAction(sequence(parallel(fadeIn(1f))));
            	SoundOffImage.addAction(sequence(parallel(fadeIn(1f))));
            }
            if(buttonFadeindx==40) {
            	MenuImage.addAction(sequence(parallel(fadeIn(1f))));
            }
			if(buttonFadeindx==60) {
				PlayImage.addAction(sequence(parallel(fadeIn(1f))));
				// Clearing the flag stops the counter after the last group; only the next entrance
				// action resets it to zero.
				buttonFadeSet = false;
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

	@Override
	public void dispose() {
		
		// Only the stage is released here; the textures come from AssetsHelper and are not
		// disposed by this screen.
		ui.dispose();
	}

}
