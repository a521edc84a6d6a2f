/*
 * Holds a stage field and a game reference; the constructor only stores the game.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class Screen14 {
	  public Stage ui;
	  EscapeGameHauntedMansionEscapeFree game;  
	   
	  
	  public Screen14(EscapeGameHauntedMansionEscapeFree game){   
		  this.game = game;
	  }

}
