/*
 * Chooses a density folder for the splash, loads the splash background and skull textures from it,
 * and sets a virtual screen size for that density. loadAssets tries ldpi, mdpi, hdpi and xdpi in
 * that order and keeps the first folder whose background loads. convertWidth and convertHeight
 * then scale positions given for a 480×320 layout into the chosen size. All state is static and
 * read by SplashScreen, so load must run before the converters are used.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

public class SplashAssetsHelper {

	public static Texture bgTexture, skullTexture;
	
	public static int assumedWidth, assumedHeight;
	
	/**
	 * Compared by identity in the branches below, which matches because it is only ever assigned
	 * one of these four constants.
	 */
	static String usesDpi;
	static final String usesXdpi = "xdpi";
	static final String usesHdpi = "hdpi";
	static final String usesMdpi = "mdpi";
	static final String usesLdpi = "ldpi";
	
	public static void load() {
		// Provisional mdpi size, replaced once loadAssets settles on a folder.
		assumedWidth = 480; assumedHeight = 320;
		loadAssets();
	}

	/**
	 * Releases the background texture; the skull texture is not disposed here.
	 */
	public static void dispose() {
		bgTexture.dispose();		
	}
		
	// tries each density folder in turn until the splash image loads
	private static void loadAssets() {
		try { 
			usesDpi = usesLdpi;
			bgTexture = new Texture(Gdx.files.internal("images/"+usesDpi+"/Ixmerio.png"));	
		} catch(Exception ex1) {
			try { 
				usesDpi = usesMdpi;
				bgTexture = new Texture(Gdx.files.internal("images/"+usesDpi+"/Ixmerio.png"));	
			} catch(Exception ex2) { 
				try { 
					usesDpi = usesHdpi;
					bgTexture = new Texture(Gdx.files.internal("images/"+usesDpi+"/Ixmerio.png"));	
				} catch(Exception ex3)  { 
					try { 
						usesDpi = usesXdpi;
						bgTexture = new Texture(Gdx.files.internal("images/"+usesDpi+"/Ixmerio.png"));	
					} catch(Exception ex4)  { 
						Gdx.app.exit();
					}
				}
			}
		}
		
		
		if(usesDpi == usesLdpi) {
			assumedWidth = 320; assumedHeight = 240;	
		} else if(usesDpi == usesMdpi) {
			assumedWidth = 480; assumedHeight = 320;
		} else if(usesDpi == usesHdpi) {
			assumedWidth = 800; assumedHeight = 480;
		} else if(usesDpi == usesXdpi) {
			assumedWidth = 960; assumedHeight = 640;
		}
		System.out.println(usesDpi);		  
		// The skull is read from the same folder the background came from.
		skullTexture = new Texture(Gdx.files.internal("images/"+usesDpi+"/Scene9/Selected.png"));
	}
	
	private static void fixAssetResolutions() {
				
		float landscapeWidth = Gdx.graphics.getWidth();
		float screenDensity = Gdx.graphics.getDensity();
		if(landscapeWidth<=320) {
			if(screenDensity<=1) {
				usesDpi = usesLdpi;
			} else {
				usesDpi = usesLdpi;
			}			
		} else if(landscapeWidth<=480) {
			if(screenDensity<1) {
				usesDpi = usesMdpi;
			} else if(screenDensity==1) {
				usesDpi = usesMdpi;
			} else if(screenDensity>=2) {
				usesDpi = usesMdpi;
			} else {
				usesDpi = usesMdpi;
			}
		} else if(landscapeWidth<=854) {
			if(screenDensity<=1) {
				usesDpi = usesHdpi;
			} else {
				usesDpi = usesHdpi;
			}	
		} else {
			if(screenDensity<1) {
				usesDpi = usesXdpi;
			} else {
				usesDpi = usesXdpi;
			}	
		}
		//ldpi  mdpi  hdpi  xdpi
		if(usesDpi==usesLdpi) {
			assumedWidth = 320; assumedHeight = 240;			
		}
		else if(usesDpi==usesMdpi) {
			assumedWidth = 480; assumedHeight = 320;
		}
		else if(usesDpi==usesHdpi) {
			assumedWidth = 800; assumedHeight = 480;
		}
		else if(usesDpi==usesXdpi) {
			assumedWidth = 960; assumedHeight = 640;			
		} else {
			loadDefaults();
		}
		System.out.println(usesDpi);
	}
	
	/**
	 * Scales an x given for the 480-wide layout to the current density, e.g. hdpi 200 gives
	 * 200/480×800 ≈ 333.3; before usesDpi is set it returns 0.
	 */
	public static float convertWidth(float value) {
		float retValue = 0f;
		if(usesDpi == usesLdpi) {
			retValue = (value/480f)*320f;	
		} else if(usesDpi == usesMdpi) {
			retValue = value;
		} else if(usesDpi == usesHdpi) {
			retValue = (value/480f)*800f;
		} else if(usesDpi == usesXdpi) {
			retValue = (value/480f)*960f;
		}
		return retValue;
	}
	
	/**
	 * Same for y against a 320-high layout, e.g. hdpi 80 gives 80/320×480 = 120.
	 */
	public static float convertHeight(float value) {
		float retValue = 0f;
		if(usesDpi == usesLdpi) {
			retValue = (value/320f)*240f;	
		} else if(usesDpi == usesMdpi) {
			retValue = value;
		} else if(usesDpi == usesHdpi) {
			retValue = (value/320f)*480f;
		} else if(usesDpi == usesXdpi) {
			retValue = (value/320f)*640f;
		}
		return retValue;
	}
	
	/**
	 * Each call creates a new Sound from the sounds folder, and the caller owns the returned
	 * object.
	 */
	public static Sound getSound(String sndName) {
		return Gdx.audio.newSound(Gdx.files.internal("sounds/"+sndName));
	}
	
	 
	
	public static void loadDefaults() {
		assumedWidth = 480; assumedHeight = 320;
		usesDpi = usesMdpi;
		loadAssets();
	}

}
