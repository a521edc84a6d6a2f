/*
 * Keeps the shared game reference and a public Stage field; no stage is built here.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class Screen8 {

	
	EscapeGameHauntedMansionEscapeFree game;
	
	public Stage ui;
	
	public Screen8 (EscapeGameHauntedMansionEscapeFree gam)
	{
		
		this.game = gam;

	}
	
	
}
