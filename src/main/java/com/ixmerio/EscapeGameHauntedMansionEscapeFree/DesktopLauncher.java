package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import org.lwjgl.glfw.GLFW;

/**
 * Does the phone host's part on the desktop: a window the size of a phone's display, the game
 * created with the platform handler, and Escape given as the phone's Back key.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		run(new EscapeGameHauntedMansionEscapeFree(new DesktopRequestHandler()));
		// The game's timers keep the process alive; on a phone it just ends.
		System.exit(0);
	}

	/**
	 * Runs the game in its window until the window's loop ends.
	 */
	public static void run(EscapeGameHauntedMansionEscapeFree game) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Escape Game Haunted Mansion Escape");
		config.setWindowedMode(480, 320);
		config.setForegroundFPS(60);
		new Lwjgl3Application(game, config) {
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window) {
				return new DefaultLwjgl3Input(window) {
					@Override
					public int getGdxKeyCode(int lwjglKeyCode) {
						return lwjglKeyCode == GLFW.GLFW_KEY_ESCAPE ? Keys.BACK : super.getGdxKeyCode(lwjglKeyCode);
					}
				};
			}
		};
	}
}
