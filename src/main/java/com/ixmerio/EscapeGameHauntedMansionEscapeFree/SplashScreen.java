/*
 * Shows the splash background with a blinking skull while render polls AssetsHelper.manager each
 * frame. show builds the stage once from SplashAssetsHelper and starts the blink. The first
 * completed load saves the default assets and opens the home screen. After defaultsLoaded is set,
 * later completions save the current level's assets, record it in LevelLoaded and open
 * currentScreen.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class SplashScreen implements Screen {
	public Stage ui;
	
	private Image bgImage, skullImage;
	private Texture bgTexture, skullTexture;
	private int splashCount = 0;
	/**
	 * Guards show so the stage and blink are built only once for this screen object.
	 */
	private Boolean initSet = false;
		
	EscapeGameHauntedMansionEscapeFree game;

	public SplashScreen(EscapeGameHauntedMansionEscapeFree game) {
		this.game = game;
	}

	@Override
	public void show() {
		
		// Stage, images and the blink are set up only on the first show; later shows resume the
		// blink.
		if(!initSet) {
			bgTexture = SplashAssetsHelper.bgTexture;
			skullTexture = SplashAssetsHelper.skullTexture;
					
			ui = new Stage(new StretchViewport(SplashAssetsHelper.assumedWidth,SplashAssetsHelper.assumedHeight));
			System.out.println("assumedWidth: "+SplashAssetsHelper.assumedWidth + " assumedHeight "+SplashAssetsHelper.assumedHeight);
			Gdx.input.setInputProcessor(ui);
			
			bgImage = new Image(bgTexture);
			bgImage.setPosition(SplashAssetsHelper.convertWidth(0), SplashAssetsHelper.convertHeight(0));
			ui.addActor(bgImage);
			
			skullImage = new Image(skullTexture);
			skullImage.setPosition(SplashAssetsHelper.convertWidth(200), SplashAssetsHelper.convertHeight(80));
			ui.addActor(skullImage);
			
			// Starts the skull fully transparent so the first blink fades in from nothing.
			skullImage.addAction(sequence(fadeOut(0)));
			
			initSet = true;
						
			game.loadGame();
			glowSkull();
		}
	}
	
	/**
	 * Only starts the level load; render completes it when the manager reports done.
	 */
	public void loadCurrentLevel() {
		System.out.println("loadAssets: "+game.currentLevel);
		AssetsHelper.loadAssets(game.currentLevel);
	}
	
	// blinks the skull and restarts itself when done
	private void glowSkull() {
		// Each cycle is 0.2 s in and 0.2 s out; the completion action queues the next cycle, so
		// the blink repeats every 0.4 s while the stage acts.
		Action completeAction = new Action() {
            public boolean act( float delta ) {
            	glowSkull();
            	return true;
            }
        };
		skullImage.addAction( sequence( fadeIn( 0.2f ), fadeOut( 0.2f ), completeAction ) );
	}

	
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1/30f));
		ui.draw();
		// The level branch is checked first, so in the frame the defaults finish, the flag set
		// below does not also trigger a level save.
		if(game.defaultsLoaded) {
			if(AssetsHelper.manager.update()) {
				System.out.println("SaveAssets: "+game.currentLevel);
				AssetsHelper.SaveAssets(game.currentLevel);
				// SettingsScreen compares LevelLoaded with currentLevel to decide whether a reload
				// is needed.
				game.LevelLoaded = game.currentLevel;
				game.setScreen(game.currentScreen);
				System.out.println("defaultsLoaded: ");
			}
		}
		if(!game.defaultsLoaded) { 
			if(AssetsHelper.manager.update()) {
				System.out.println("defaultsLoaded: "+game.defaultsLoaded+ "manager: " + AssetsHelper.manager.update());
				System.out.println("call loadAssets");
				AssetsHelper.SaveDefaultAssets();
				game.loadAssets();
				game.setScreen(game.homeScreen);
				// The flag is set only after the switch, so later completions go to the level
				// branch above.
				game.defaultsLoaded = true;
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
		ui.dispose();
	}

}
