package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class EscapeGameHauntedMansionEscapeFree extends Game {
	HomeScreen homeScreen;
	SettingsScreen settingsScreen;
	HelpScreen helpScreen;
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
	public Image gasLighterImage, CandleLightImage, DeerHornInventoryImage,
			FishBoneImage, CandleImage;
	
	private Texture ExitTextTexture;
	private Image ExitTextImage;
	private Texture YesTexture;
	private Image YesImage;
	private Texture NoTexture;
	private Image NoImage;
	public int[][] inventoryPosArr;
	public Image inventorySelectObj2;
	public Image inventorySelectObj3;
	public Music inventorySelectSound, BlastingSound, LighteningSound, ChathanMovingSound,buttonClickSound, finalSound;
	public Image[][] inventoryboxArray;
	public Table inventoryboxContainer;
	public Table[] inventoryTableArr;
	public String LevelLoaded = "";
	public int inventoryboxIndex=0;
	public int inventoryTableIndex=0;
	public Image inventorySelectObj1;
	public Actor[] inventoryObjArray;
	public Actor[] inventoryObj1Array;
	public String curRoom = "";
	public Table exitPanel;
	public boolean exitPanelSet = false;
	public boolean OurAdSet = false;
	public Music bgSound;
	/**
	 * The hint pair starts from HintMin/HintSec and the C pair from ChathanMin/ChathanSec. All
	 * four are saved when the menu opens.
	 */
	private int gameTimerMin=HintMin;
	private int gameTimerSec=HintSec;
	private int gameTimerMinC=ChathanMin;
	private int gameTimerSecC=ChathanSec;
	public boolean isPaused=false;
	public boolean audioSupported=true;
	/**
	 * inventoryindx picks one of three selection slots, 1 to 3. Picking the item that already
	 * fills the slot deselects it. Any other index leaves the selection slots untouched.
	 */
	public void selectInventory(Image inventoryObj, Image inventoryObj1,
			int inventoryindx) {
		playSound(inventorySelectSound);
		System.out.println("inventoryObj3" + inventoryObj + " : "+inventoryindx+" inventorySelectObj1: "+inventorySelectObj1);
		Image tempImg = null;
		if (inventoryindx == 1) {
			tempImg = inventorySelectObj1;

		} else if (inventoryindx == 2) {
			tempImg = inventorySelectObj2;

		} else if (inventoryindx == 3) {
			tempImg = inventorySelectObj3;

		}
		// Toggle off: box [i][0] is the plain frame and [i][1] the highlighted one. The loops run
		// up to inventoryboxIndex inclusive.
		if (tempImg == inventoryObj) {
			System.out.println("Exists");
			for (int i = 0; i < inventoryboxIndex + 1; i++) {
				if (inventoryObjArray[i] == tempImg) {
					inventoryboxArray[i][0].setVisible(true);
					inventoryboxArray[i][1].setVisible(false);
				}
			}
			inventoryObj1.setVisible(false);
			if (inventoryindx == 1) {
				inventorySelectObj1 = null;

			} else if (inventoryindx == 2) {
				inventorySelectObj2 = null;

			} else if (inventoryindx == 3) {
				inventorySelectObj3 = null;

			}
			return;
		}

		inventoryObj1.setVisible(true);
		// A different item already held this slot, so its highlight and overlay are cleared before
		// the new item takes the slot.
		if (tempImg != null) {

			for (int i = 0; i < inventoryboxIndex + 1; i++) {
				if (inventoryObjArray[i] == tempImg) {
					inventoryboxArray[i][0].setVisible(true);
					inventoryboxArray[i][1].setVisible(false);
					inventoryObj1Array[i].setVisible(false);
				}
			}
			if (inventoryindx == 1) {
				inventorySelectObj1 = null;

			} else if (inventoryindx == 2) {
				inventorySelectObj2 = null;

			} else if (inventoryindx == 3) {
				inventorySelectObj3 = null;
			}
		}

		if (inventoryindx == 1) {
			inventorySelectObj1 = inventoryObj;

			System.out.println("inventorySelectObj1 " + inventorySelectObj1);

			for (int i = 0; i < inventoryboxIndex + 1; i++) {

				System.out.println(inventoryObjArray[i] + " : "
						+ inventorySelectObj1);
				if (inventoryObjArray[i] == inventorySelectObj1) {
					System.out.println("i " + i);
					inventoryboxArray[i][0].setVisible(false);
					inventoryboxArray[i][1].setVisible(true);
				}
			}
		} else if (inventoryindx == 2) {
			inventorySelectObj2 = inventoryObj;
				for (int i = 0; i < inventoryboxIndex + 1; i++) {
					if (inventoryObjArray[i] == inventorySelectObj2) {
						System.out.println("i3 : " + i);
						inventoryboxArray[i][0].setVisible(false);
						inventoryboxArray[i][1].setVisible(true);
						
					}

				}

		} else if (inventoryindx == 3) {
			inventorySelectObj3 = inventoryObj;

				for (int i = 0; i < inventoryboxIndex + 1; i++) {
					if (inventoryObjArray[i] == inventorySelectObj3) {
						System.out.println("i3 : " + i);
						inventoryboxArray[i][0].setVisible(false);
						inventoryboxArray[i][1].setVisible(true);
						
					}
				}
			

		}

	}

	public void removeFromInventory(Image inventoryObj) {
		System.out.println("inventoryboxIndex: " + inventoryboxIndex
				+ " inventoryObj " + inventoryObj);
		// The selection slot is cleared first so that no slot keeps pointing at an actor that has
		// been removed.
		if (inventoryObj == inventorySelectObj1) {
			inventorySelectObj1 = null;

		} else if (inventoryObj == inventorySelectObj2) {
			inventorySelectObj2 = null;

		} else if (inventoryObj == inventorySelectObj3) {
			inventorySelectObj3 = null;

		}
		int removeindx = 0;
		int tmpindx=0;
		// If the item appears more than once, the last match wins.
		for (int i = 0; i < inventoryboxIndex; i++) {
			if (inventoryObjArray[i] == inventoryObj) {
				removeindx = i;
			}
		}

		// Each inventory table holds five slots, so slot 7 lives in table 1 (7 / 5). If the item
		// is not found, removeindx stays 0 and the first slot is the one taken out.
		inventoryTableArr[removeindx / 5].removeActor(inventoryObj);
		inventoryTableArr[removeindx / 5].removeActor(inventoryObj1Array[removeindx]);
		Actor[] tempArray = new Actor[100];
		Actor[] temp1Array = new Actor[100];
		System.out.println("removeindx: " + removeindx);
		// Compaction pass: every item after the removed one moves down one place, and the
		// survivors are copied in order into the new arrays.
		for (int i = 0; i < inventoryboxIndex; i++) {

			if (inventoryObjArray[i] == inventoryObj) {
				System.out.println("setVisible: " + i);
				inventoryboxArray[i][0].setVisible(true);
				inventoryboxArray[i][1].setVisible(false);
			} else {
				tempArray[tmpindx] = inventoryObjArray[i];
				temp1Array[tmpindx] = inventoryObj1Array[i];
				if (i > removeindx) {
					
					// An item at the start of a table (i = 5, 10, ...) moves back to the previous
					// table. For example, slot 5 leaves table 1 and joins table 0.
					if (i % 5 == 0) {
						inventoryTableArr[i / 5].removeActor(inventoryObjArray[i]);
						inventoryTableArr[(i-1) / 5].addActor(inventoryObjArray[i]);
					}
					if (inventoryboxArray[i][1].isVisible()) {
						inventoryboxArray[i][0].setVisible(true);
						inventoryboxArray[i][1].setVisible(false);
					}
					// The new position is the box at the item's new column (tmpindx % 5) plus that
					// item's own offset from inventoryPosArr.
					tempArray[tmpindx].setX(inventoryboxArray[tmpindx % 5][0].getX()
							+ inventoryPosArr[i][0]);
					tempArray[tmpindx].setY(inventoryboxArray[tmpindx % 5][0].getY()
									+ inventoryPosArr[i][1]);
					temp1Array[tmpindx].setX(inventoryboxArray[tmpindx % 5][0].getX()
							+ inventoryPosArr[i][0]);
					temp1Array[tmpindx].setY(inventoryboxArray[tmpindx % 5][0].getY()
									+ inventoryPosArr[i][1]);
					// The offsets shift down with the items, so inventoryPosArr[i-1] now describes
					// the item that was at i.
					inventoryPosArr[i-1][0]=inventoryPosArr[i][0];
					inventoryPosArr[i-1][1]=inventoryPosArr[i][1];
					
					// Hint markers follow a moved item: each matching helpPosArr row gets the
					// item's new Y plus 20 converted height units.
					if (inventoryObjArray[i] == FishBoneImage) 
						helpPosArr[2][1] = (int) (FishBoneImage.getY()+ AssetsHelper.convertHeight(20));
					if (inventoryObjArray[i] == gasLighterImage)
					helpPosArr[12][1] = (int) (gasLighterImage.getY()+ AssetsHelper.convertHeight(20));
					if (inventoryObjArray[i] == CandleImage)
					helpPosArr[8][1] = (int) (CandleImage.getY()
						+ AssetsHelper.convertHeight(20));
					if (inventoryObjArray[i] == CandleLightImage)
					helpPosArr[15][1] = (int) (CandleLightImage.getY()+ AssetsHelper.convertHeight(20));
					if (inventoryObjArray[i] == DeerHornInventoryImage)
					helpPosArr[5][1] = (int) (DeerHornInventoryImage.getY()+ AssetsHelper.convertHeight(20));

				}
					tmpindx++;
			}
		}
		inventoryObjArray = new Actor[100];
		
		inventoryObjArray = tempArray;
		
		inventoryObj1Array = new Actor[100];
		
		inventoryObj1Array = temp1Array;
		inventoryboxIndex--;
		System.out.println("inventoryboxIndex/5: " + inventoryboxIndex / 5
				+ " inventoryTableIndex " + inventoryTableIndex);
		// Tables needed = (count - 1) / 5 + 1. For example, 6 items need 2 tables and 5 items need
		// 1. Java division truncates toward zero, so 0 items still needs 1 table.
		if ((inventoryboxIndex - 1) / 5 + 1 != inventoryTableIndex) {
			inventoryboxContainer.removeActor(inventoryTableArr[inventoryTableIndex - 1]);
			inventoryTableIndex--;
				System.out.println("inventoryboxContainer y: "
						+ inventoryboxContainer.getY() + " : "
						+ (inventoryTableIndex * AssetsHelper
								.convertHeight(222+44)));
				// If the container is scrolled to a page that no longer exists, it moves back one
				// page of 266 (222 + 44) converted height units.
				if (inventoryboxContainer.getY() >= (inventoryTableIndex * AssetsHelper
										.convertHeight(222+44))) {
					inventoryboxContainer.setY((inventoryTableIndex - 1) * AssetsHelper
							.convertHeight(222+44));
				}
			
		}
		// Called last so the buttons reflect the final table count.
		showhideInvemtorybtns();
	}
	/**
	 * Pauses the game and silences audio, then saves both timer pairs so they can be restored on
	 * resume.
	 */
	public void showMenuOptions() {
		setgamePause();
		stopAllSounds();
		System.out.println("exitPanelSet " + exitPanelSet);
		SaveData("gameTimerMin",String.valueOf(gameTimerMin));
		SaveData("gameTimerSec",String.valueOf(gameTimerSec));
		SaveData("gameTimerMinC",String.valueOf(gameTimerMinC));
		SaveData("gameTimerSecC",String.valueOf(gameTimerSecC));
		isPaused=true;
		// OurAdSet keeps a second ad panel from being stacked on top of one that is already
		// showing.
		if (!OurAdSet)
			ShowOurAdHndlr();
	}
	private void stopAllSounds() {
		stopSound(bgSound);
		if (audioSupported) {
			// Only ChathanMovingSound is null-checked here. The level-specific sounds are only
			// touched on the levels named below.
			if (ChathanMovingSound != null){
				if (ChathanMovingSound.isPlaying()) {
					ChathanMovingSound.stop();
				}
			}
			if (LevelLoaded == "Level8") {
				if (LighteningSound.isPlaying()) {
					LighteningSound.stop();
				}
			}
			if (LevelLoaded == "Level7" || LevelLoaded == "Level8") {
				if (BlastingSound.isPlaying()) {
					BlastingSound.stop();
				}
			}
			if (LevelLoaded == "Level9") {
				if (finalSound.isPlaying()) {
					finalSound.stop();
				}
			}
		}
	}
	private void ExitGameHndlr() {
		playSound(buttonClickSound);
		// New images and listeners are created and added to exitPanel each time this runs.
		ExitTextImage = new Image(ExitTextTexture);
		ExitTextImage.setPosition(AssetsHelper.convertWidth(150), AssetsHelper.convertHeight(174));
		exitPanel.addActor(ExitTextImage);
		YesImage = new Image(YesTexture);
		YesImage.setPosition(AssetsHelper.convertWidth(174), AssetsHelper.convertHeight(120));
		exitPanel.addActor(YesImage);
		NoImage = new Image(NoTexture);
		NoImage.setPosition(AssetsHelper.convertWidth(248), AssetsHelper.convertHeight(120));
		exitPanel.addActor(NoImage);
		YesImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				
				Gdx.app.exit();
				return false;
			}
		});
		NoImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				
				// Background music resumes only in game rooms. The home, settings and help screens
				// do not play bgSound.
				if (curRoom != "HomeScreen" && curRoom != "SettingsScreen"
						&& curRoom != "HelpScreen")
					playMusic(bgSound);
				ExitCloseHndlr();
				return false;
			}
		});
		if (!OurAdSet)
			ShowOurAdHndlr();
	}
	/**
	 * Removes the panel from whichever screen's stage curRoom names. Any room name not listed
	 * leaves the panel in place.
	 */
	private void ExitCloseHndlr() {
		playSound(buttonClickSound);
		if (curRoom == "HomeScreen") {
			homeScreen.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "SettingsScreen") {
			settingsScreen.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "HelpScreen") {
			helpScreen.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen1") {
			screen1.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen2") {
			screen2.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen3") {
			screen3.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen4") {
			screen4.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen5") {
			screen5.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen6") {
			screen6.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen7") {
			screen7.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen8") {
			screen8.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen9") {
			screen9.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen10") {
			screen10.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen11") {
			screen11.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen12") {
			screen12.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen13") {
			screen13.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen14") {
			screen14.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen15") {
			screen15.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen16") {
			screen16.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom == "Screen17") {
			screen17.ui.getRoot().removeActor(exitPanel);
		} else if (curRoom != "PetrolScreen") {

		}
		// Cleared so the exit panel can be opened again.
		exitPanelSet = false;
	}

}
