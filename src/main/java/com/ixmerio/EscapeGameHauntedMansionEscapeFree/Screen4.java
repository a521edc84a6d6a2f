/*
 * Runs one room of the escape game as a libGDX Screen. The room is a Stage with a kitchen
 * background, image hotspots over the stove and the door, and pick-up items whose presence depends
 * on saved data. show builds the scene once and then re-attaches the game-wide actors, such as the
 * inventory and help button, on every visit. Touch listeners drive the stove puzzle: take the
 * lighter, open the stove close-up, turn the middle knob on, touch the burner with the lighter
 * selected, then touch the flame with the candle selected. Each step rewrites arrowindxArr or
 * game.screen1.arrowindxArr, passes the value to game.ShowHelp and records progress through
 * game.SaveData.
 */
package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class Screen4 implements Screen {
	/**
	 * Shared game object. It owns the inventory, the help state, the sounds, the saved data and
	 * the other screens, and this class reads and rewrites its fields directly.
	 */
	EscapeGameHauntedMansionEscapeFree game;

	/**
	 * Created in CreateScene on the first show, so it is null before then; render and dispose
	 * assume show has run.
	 */
	public Stage ui;

	public int cookieCount = 4;
	private Image doorImage, KitchenImage, stoveImage, LighterImage,
			FishBoneImage, FishBoneBigImage, FlameImage, CandleLightImage,
			gasImage;
	private Image SettingsBtnImage;

	private TextureRegion LighterTexture, knobOnTexture, knobOffTexture,
			FlameTexture, LighrerBigTexture, FishBoneTexture,
			FishBoneBigTexture, CandleLight2Texture;

	/**
	 * Only the middle pair, knobOn2Image and knobOff2Image, is toggled. The two overlap at the
	 * same position, and exactly one of them is visible at a time.
	 */
	private Image knobOn1Image, knobOn2Image, knobOn3Image, knobOff1Image,
			knobOff2Image, knobOff3Image;

	private Texture KitchenTexture, gasStoveTexture, transTexture;

	private Texture WasteClothTexture;
	private Image Gaslighter2Image;
	private Image[] CupboardCodeArr, GreasePieceArr;
	private Label CupboardCodeText, noSignText;

	private Table table1, table2, table3, table4, table5, table6;
	private Image gasStoveImage;
	private int[] GreasePieceRemovArr;

	/**************** keyboard varibles ***********************/
	private Image[][] KeyboardArray = new Image[17][2];
	private String[] pianoArray = new String[17];
	private String pianoEnterString = "";
	private String pianoString = "JINGLE BELL";
	/**********************************************************/
	private Boolean initSet = false, knobOnSet = false, flameSet = false,
			stoveEnable = false, CardSet = false, DrillingSet = false;
	private int codeindx = 0, lockerindx = 0, Drillingindx = 0,
			DrillingArrindx = 0, Drillrptindx = 0;

	private int[] codeArray = new int[10], codegenertArray = { 4, 8, 2, 9 };

	private Group[] LockerNumberArr = new Group[4];
	private int[] lockerArray = new int[4];
	private Label[] lockerDigitArray = new Label[4];

	private int[] lockergenertArray = { 3, 1, 2, 2 };

	/**
	 * Help-arrow values for this room, indexed by game.helpindx and passed to game.ShowHelp.
	 * Listeners here rewrite entries 0 and 2.
	 */
	public int[] arrowindxArr = { 1, -1, 2 };

	public Screen4(EscapeGameHauntedMansionEscapeFree gam) {
		this.game = gam;
	}

	@Override
	public void show() {
		// Set before anything else so that inventory listeners comparing curRoom know this room is
		// active.
		game.curRoom = "Screen4";
		System.out.println("createScene");
		// The Stage and its listeners are built only on the first show; later visits reuse them,
		// so puzzle state survives leaving and coming back.
		if (!initSet) {
			initSet = true;
			CreateScene();
			ui.addActor(game.CaveWayArray[4]);

			SettingsBtnImage = new Image(game.SettingsBtnTexture);
			game.ShowSettings(SettingsBtnImage, ui);
			game.SaveData("currentScreen", game.curRoom);
		}

		// The inventory table is shared by all screens. Stage.addActor detaches it from its
		// previous parent, so re-adding it on each show moves it onto this stage.
		ui.addActor(game.inventoryTable);

		game.showScreen(game.CaveWayArray[4]);

		ui.addActor(game.HelpBtnImage);

		// Reset on every show because other screens install their own stage as input processor.
		Gdx.input.setInputProcessor(ui);

		// With help active, the first help opening calls HelpBtnHndlr and shows the arrow for the
		// current help stage; otherwise the existing help table is re-attached. Without help, item
		// touches are restored.
		if (game.HelpSet) {
			if (!game.firstHelpSet) {
				game.HelpBtnHndlr();
				game.ShowHelp(arrowindxArr[game.helpindx]);
			} else {
				ui.addActor(game.helpTable);
			}
		} else {
			enableItems();
		}
	}

	private void CreateScene() {
		KitchenTexture = AssetsHelper.KitchenTexture;
		gasStoveTexture = AssetsHelper.gasStoveTexture;

		// The -1 index asks the atlas for a region stored without an index number.
		knobOnTexture = AssetsHelper.scene3.findRegion("03", -1);
		knobOffTexture = AssetsHelper.scene3.findRegion("04", -1);
		FishBoneTexture = AssetsHelper.scene3.findRegion("fishBone", -1);
		FlameTexture = AssetsHelper.scene3.findRegion("Flame", -1);
		LighterTexture = AssetsHelper.scene3.findRegion("Lighter", -1);

		LighrerBigTexture = AssetsHelper.inventory.findRegion("LighrerBig", -1);
		FishBoneBigTexture = AssetsHelper.inventory.findRegion("FishBoneBig", -1);
		CandleLight2Texture = AssetsHelper.inventory
				.findRegion("CandleLight2", -1);

		transTexture = AssetsHelper.ArrowRightTexture;

		// The viewport stretches the assumed design size over the real screen. The BACK key opens
		// the menu, then the key still goes to the stage so its actors can react.
		ui = new Stage(new StretchViewport(AssetsHelper.assumedWidth, AssetsHelper.assumedHeight)) {
			public boolean keyDown(int keyCode) {
				if (keyCode == Keys.BACK) {
					game.showMenuOptions();
				}
				return super.keyDown(keyCode);
			}
		};

		System.out.println("assumedWidth: " + AssetsHelper.assumedWidth
				+ " assumedHeight " + AssetsHelper.assumedHeight);

		Gdx.input.setInputProcessor(ui);

		KitchenImage = new Image(KitchenTexture);
		KitchenImage
				.setPosition(AssetsHelper.convertWidth(0), AssetsHelper
						.convertHeight(0));
		ui.addActor(KitchenImage);

		// Stove hotspot; setBounds gives it a fixed 70 by 70 touch area regardless of the texture
		// size.
		stoveImage = new Image(transTexture);
		stoveImage.setBounds(AssetsHelper.convertWidth(0),
				AssetsHelper.convertHeight(50),
				AssetsHelper.convertWidth(70),
				AssetsHelper.convertHeight(70));
		ui.addActor(stoveImage);

		LighterImage = new Image(LighterTexture);

		// When this saved-data check passes, the lighter is still in the room. The stove stays
		// untouchable until the lighter is picked up; otherwise the stove is enabled at once.
		if (game.CheckData("gasLighter", "")) {
			LighterImage.setPosition(AssetsHelper.convertWidth(32),
					AssetsHelper.convertHeight(116));
			ui.addActor(LighterImage);

			Gaslighter2Image = new Image(LighrerBigTexture);
			Gaslighter2Image.setPosition(AssetsHelper.convertWidth(32),
					AssetsHelper.convertHeight(94));
			Gaslighter2Image.setScale(0.4f, 0.4f);

			LighterImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {

					// The small lighter is swapped for a larger copy, which addgasLighterIcon then
					// hands to the inventory.
					ui.getRoot().removeActor(LighterImage);
					ui.addActor(Gaslighter2Image);
					addgasLighterIcon(Gaslighter2Image);

					stoveImage.setTouchable(Touchable.enabled);
					stoveEnable = true;

					if (game.helpindx == 2)
						game.ShowHelp(arrowindxArr[game.helpindx]);

					// Returning false means this listener does not claim the touch, so it gets no
					// further touchUp or drag events for it.
					return false;
				}
			});

			stoveImage.setTouchable(Touchable.disabled);
		} else {
			stoveEnable = true;
		}

		// Fish bone pickup. It moves both this room's and screen1's arrow entry 0 to 2, and
		// refreshes help only at help stage 0.
		if (game.CheckData("FishBone", "")) {
			FishBoneImage = new Image(FishBoneTexture);
			FishBoneImage.setPosition(AssetsHelper.convertWidth(112),
					AssetsHelper.convertHeight(132));
			ui.addActor(FishBoneImage);

			FishBoneBigImage = new Image(FishBoneBigTexture);
			FishBoneBigImage.setPosition(AssetsHelper.convertWidth(112),
					AssetsHelper.convertHeight(134));
			FishBoneBigImage.setScale(0.4f, 0.4f);
			FishBoneImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {

					ui.getRoot().removeActor(FishBoneImage);
					ui.addActor(FishBoneBigImage);
					addFishBoneIcon(FishBoneBigImage);
					arrowindxArr[0] = 2;
					game.screen1.arrowindxArr[0] = 2;

					if (game.helpindx == 0)
						game.ShowHelp(arrowindxArr[game.helpindx]);

					return false;
				}
			});
		}

		// Builds table1 here, so the stove listener added below always has a table to open.
		gasStoveZoom();

		doorImage = new Image(transTexture);
		doorImage.setBounds(AssetsHelper.convertWidth(350),
				AssetsHelper.convertHeight(150),
				AssetsHelper.convertWidth(70),
				AssetsHelper.convertHeight(170));
		ui.addActor(doorImage);

		stoveImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				gasStoveClickHndlr();
				return false;
			}
		});

		doorImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.playSound(game.RoomSwitchSound);
				// The passage actor is raised before the switch so it draws above this room's
				// actors during the transition.
				game.CaveWayArray[4].setZIndex(30);
				game.changeScreen(game.screen1, game.CaveWayArray[4]);
				return false;
			}
		});
	}

	/*************************** Function to disable Items click *******************************************/
	public void disableItems() {
		// Only help stages 0 and 1 lock the items. game.gasLighterImage is used without a null
		// check, so it must already exist when this is called.
		if (game.helpindx < 2) {
			if (LighterImage != null) {
				LighterImage.setTouchable(Touchable.disabled);
			}

			if (stoveImage != null) {
				stoveImage.setTouchable(Touchable.disabled);
			}

			game.gasLighterImage.setTouchable(Touchable.disabled);
		}
	}

	/*************************** Function to enable Items click *******************************************/
	public void enableItems() {
		if (LighterImage != null) {
			LighterImage.setTouchable(Touchable.enabled);
		}

		game.gasLighterImage.setTouchable(Touchable.enabled);

		// Before the lighter is picked up stoveEnable is false, so the stove stays locked even
		// when the other items are re-enabled.
		if (stoveEnable) {
			stoveImage.setTouchable(Touchable.enabled);
		}
	}

	private void gasStoveClickHndlr() {
		game.playSound(game.buttonClickSound);
		ui.addActor(table1);
		// fadeOut(0) makes the table transparent at once, so it then fades in over 0.5 s instead
		// of popping up.
		table1.addAction(sequence(fadeOut(0f), parallel(fadeIn(0.5f))));
		// Keeps the inventory above the close-up so items can still be selected while it is open.
		game.inventoryTable.setZIndex(30);

		if (game.helpindx == 2) {
			// Opening the stove at help value 3 advances it to 4. If the flame is already lit, it
			// jumps further: to 6 when screen1's entry 2 is 0, else to 1.
			if (arrowindxArr[game.helpindx] == 3) {
				arrowindxArr[game.helpindx] = 4;
				if (flameSet) {
					if (game.screen1.arrowindxArr[2] == 0) {
						arrowindxArr[2] = 6;
					} else {
						arrowindxArr[2] = 1;
					}
				}
			}

			// When screen1's entry is 0 or above 7, values above 6 are clamped. Example:
			// arrowindxArr[2] is 12 and screen1's entry is 8, so it becomes 6 before ShowHelp.
			if (game.screen1.arrowindxArr[game.helpindx] == 0
					|| game.screen1.arrowindxArr[game.helpindx] > 7) {
				if (arrowindxArr[game.helpindx] > 6) {
					arrowindxArr[game.helpindx] = 6;
				}
			}
			game.ShowHelp(arrowindxArr[game.helpindx]);
		}
	}

	private void gasStoveZoom() // initialize gas stove zoom
	{
		table1 = new Table();
		table1.setTransform(true);

		gasStoveImage = new Image(gasStoveTexture);
		gasStoveImage.setPosition(AssetsHelper.convertWidth(-20),
				AssetsHelper.convertHeight(0));
		table1.addActor(gasStoveImage);

		knobOff1Image = new Image(knobOffTexture);
		knobOff1Image.setPosition(AssetsHelper.convertWidth(110),
				AssetsHelper.convertHeight(74));
		table1.addActor(knobOff1Image);

		knobOn2Image = new Image(knobOnTexture);
		knobOn2Image.setPosition(AssetsHelper.convertWidth(204),
				AssetsHelper.convertHeight(74));
		table1.addActor(knobOn2Image);
		knobOn2Image.setVisible(false);

		knobOff2Image = new Image(knobOffTexture);
		knobOff2Image.setPosition(AssetsHelper.convertWidth(204),
				AssetsHelper.convertHeight(74));
		table1.addActor(knobOff2Image);

		knobOff3Image = new Image(knobOffTexture);
		knobOff3Image.setPosition(AssetsHelper.convertWidth(306),
				AssetsHelper.convertHeight(74));
		table1.addActor(knobOff3Image);

		// The flame and the lit-candle images are created here but added only when the puzzle
		// steps succeed.
		FlameImage = new Image(FlameTexture);
		FlameImage.setPosition(AssetsHelper.convertWidth(206),
				AssetsHelper.convertHeight(143));

		CandleLightImage = new Image(CandleLight2Texture);
		CandleLightImage.setPosition(AssetsHelper.convertWidth(206),
				AssetsHelper.convertHeight(143));
		CandleLightImage.setScale(0.4f, 0.4f);

		// If the lighter has not yet been used, a burner hotspot is added. Otherwise the knob is
		// restored to on and made inert, and no hotspot exists, so the flame cannot be lit again.
		if (!game.CheckData("gasLighter", "used")) {
			gasImage = new Image(transTexture);
			gasImage.setBounds(AssetsHelper.convertWidth(180),
					AssetsHelper.convertHeight(110),
					AssetsHelper.convertWidth(90),
					AssetsHelper.convertHeight(60));
			table1.addActor(gasImage);

			gasImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// The burner lights only when all three hold: the lighter is the selected
					// item, the knob is on, and no flame is showing. This prevents adding
					// FlameImage twice.
					if (game.inventorySelectObj1 == game.gasLighterImage
							&& knobOnSet && !flameSet) {
						game.playSound(game.fireSound);
						table1.addActor(FlameImage);
						flameSet = true;

						if (game.screen1.arrowindxArr[2] == 0) {
							arrowindxArr[2] = 6;
						} else {
							arrowindxArr[2] = 1;
						}

						if (game.helpindx == 2)
							game.ShowHelp(arrowindxArr[game.helpindx]);
					}

					return false;
				}
			});
		} else {
			knobOff2Image.setVisible(false);
			knobOn2Image.setVisible(true);
			knobOn2Image.setTouchable(null);
		}

		knobOff2Image.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.playSound(game.buttonClickSound);
				knobOff2Image.setVisible(false);
				knobOn2Image.setVisible(true);
				// Turning the knob on sets help value 5; turning it off below sets 4 and also
				// removes any lit flame.
				arrowindxArr[2] = 5;
				if (game.helpindx == 2)
					game.ShowHelp(arrowindxArr[game.helpindx]);
				knobOnSet = true;
				return false;
			}
		});

		knobOn2Image.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.playSound(game.buttonClickSound);
				knobOn2Image.setVisible(false);
				knobOff2Image.setVisible(true);
				arrowindxArr[2] = 4;
				if (game.helpindx == 2)
					game.ShowHelp(arrowindxArr[game.helpindx]);
				knobOnSet = false;

				if (flameSet) {
					table1.removeActor(FlameImage);
					flameSet = false;
				}
				return false;
			}
		});

		FlameImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// With the candle selected, the flame consumes both the candle and the lighter and
				// saves them as used. It then gives the lit candle and locks the knob so the flame
				// can no longer be turned off.
				if (game.inventorySelectObj1 == game.CandleImage) {
					game.removeFromInventory(game.CandleImage);
					game.SaveData("Candle", "used");

					game.removeFromInventory(game.gasLighterImage);
					game.SaveData("gasLighter", "used");

					ui.addActor(CandleLightImage);
					addCandleLightIcon(CandleLightImage);
					game.screen1.arrowindxArr[2] = 8;
					knobOn2Image.setTouchable(null);
					if (game.helpindx == 2)
						game.ShowHelp(arrowindxArr[game.helpindx]);
				}
				return false;
			}
		});

		// This replaces the game-wide close-button reference, so after CreateScene
		// game.PopupCloseImage points at this room's button.
		game.PopupCloseImage = new Image(game.PopupCloseTexture);
		game.PopupCloseImage.setPosition(AssetsHelper.convertWidth(370),
				AssetsHelper.convertHeight(272));
		table1.addActor(game.PopupCloseImage);

		game.PopupCloseImage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				game.playSound(game.buttonClickSound);

				// Runs after the fade-out finishes and returns true so it completes in one step,
				// detaching the table until the next stove touch re-adds it.
				Action completeAction = new Action() {
					public boolean act(float delta) {
						ui.getRoot().removeActor(table1);
						return true;
					}
				};
				if (game.helpindx == 2) {
					// At help value 6, closing goes to 7 when screen1's entry is 0 or above 7,
					// otherwise to 3; any other value also becomes 3.
					if (arrowindxArr[game.helpindx] == 6) {
						if (game.screen1.arrowindxArr[game.helpindx] == 0
								|| game.screen1.arrowindxArr[game.helpindx] > 7) {
							arrowindxArr[game.helpindx] = 7;
						} else {
							arrowindxArr[game.helpindx] = 3;
						}
					} else {
						arrowindxArr[game.helpindx] = 3;
					}
					game.ShowHelp(arrowindxArr[game.helpindx]);

				}
				table1.addAction(sequence(parallel(fadeOut(0.5f)),
						completeAction));
				return false;
			}
		});
	}

	/**
	 * Builds the fish bone inventory icon and its selected overlay, wires selection, places both
	 * through game.addToInventory and saves the item as present.
	 */
	public void addFishBoneIcon(Image img) {
		game.FishBoneImage = new Image(game.FishBoneTexture);

		game.FishBoneInventorySelectedImage = new Image(
				game.FishBoneInventorySelectedTexture);

		game.FishBoneInventorySelectedImage.setTouchable(null);

		game.FishBoneImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.selectInventory(game.FishBoneImage,
						game.FishBoneInventorySelectedImage, 1);
				// Selecting the bone sets screen1's help entry 0 to 3, and deselecting sets it to
				// 2. Help is redrawn only while screen1 is the current room.
				if (game.inventorySelectObj1 == game.FishBoneImage) {
					game.screen1.arrowindxArr[0] = 3;
				} else {
					game.screen1.arrowindxArr[0] = 2;
				}

				if (game.curRoom == "Screen1")
					game.ShowHelp(game.screen1.arrowindxArr[game.helpindx]);

				return false;
			}
		});

		game.addToInventory(img, game.FishBoneImage,
				game.FishBoneInventorySelectedImage,
				AssetsHelper.convertWidth(4), AssetsHelper.convertHeight(2));
		// Read after addToInventory so that any position that call assigns is included.
		game.helpPosArr[2][1] = (int) (game.FishBoneImage.getY() + AssetsHelper
				.convertHeight(20));
		game.SaveData("FishBone", "present");
	}

	/**
	 * Lighter counterpart of addFishBoneIcon; it also resets this room's help entry 2 to 3 once
	 * the icon is placed.
	 */
	public void addgasLighterIcon(Image img) {
		game.gasLighterImage = new Image(game.gasLighterTexture);

		game.LigherInventorySelectedImage = new Image(
				game.LigherInventorySelectedTexture);
		game.LigherInventorySelectedImage.setTouchable(null);

		game.gasLighterImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.selectInventory(game.gasLighterImage,
						game.LigherInventorySelectedImage, 1);
				if (game.inventorySelectObj1 == game.gasLighterImage) {
					// Selection toggles help value 5 to 12 and back; other values are left
					// untouched.
					if (arrowindxArr[2] == 5) {
						arrowindxArr[2] = 12;
					}
				} else {
					if (arrowindxArr[2] == 12) {
						arrowindxArr[2] = 5;
					}
				}

				if (game.curRoom == "Screen4")
					game.ShowHelp(arrowindxArr[game.helpindx]);

				return false;
			}
		});

		game.addToInventory(img, game.gasLighterImage,
				game.LigherInventorySelectedImage,
				AssetsHelper.convertWidth(4), AssetsHelper.convertHeight(2));
		System.out.println("inventoryboxIndex: " + game.inventoryboxIndex);
		game.helpPosArr[12][1] = (int) (game.gasLighterImage.getY() + AssetsHelper
				.convertHeight(20));

		arrowindxArr[2] = 3;
		game.SaveData("gasLighter", "present");
	}

	/**
	 * Lit-candle counterpart; selection sets screen1's help entry 2 to 9, and deselection sets it
	 * to 8.
	 */
	public void addCandleLightIcon(Image img) {
		game.CandleLightImage = new Image(game.CandleLightTexture);

		game.CandleLightInventorySelectedImage = new Image(
				game.CandleLightInventorySelectedTexture);
		game.CandleLightInventorySelectedImage.setTouchable(null);

		game.CandleLightImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.selectInventory(game.CandleLightImage,
						game.CandleLightInventorySelectedImage, 1);
				if (game.inventorySelectObj1 == game.CandleLightImage) {
					game.screen1.arrowindxArr[2] = 9;
				} else {
					game.screen1.arrowindxArr[2] = 8;
				}

				if (game.curRoom == "Screen1")
					game.ShowHelp(game.screen1.arrowindxArr[game.helpindx]);

				return false;
			}
		});

		game.addToInventory(img, game.CandleLightImage,
				game.CandleLightInventorySelectedImage,
				AssetsHelper.convertWidth(4), AssetsHelper.convertHeight(2));

		game.helpPosArr[15][1] = (int) (game.CandleLightImage.getY() + AssetsHelper
				.convertHeight(20));
		arrowindxArr[2] = 6;
		game.SaveData("CandleLight", "present");
	}

	@Override
	public void render(float delta) {
		// clear screen
		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// draw scene 2d
		ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		ui.draw();

		// istar rating animation
		if (game.istarSet) {
			// istarVar counts frames and acts every istarTime frames. Example with istarTime 10
			// and three entries: frame 0 shows, frames 10 and 20 swap, and frame 30 removes the
			// animation and stops.
			if (game.istarVar % game.istarTime == 0) {
				if (game.istarVar == 0) {
					game.showistarAnimation();
				} else if ((game.istarVar / game.istarTime) < game.istarArray.length) {
					game.removeistarAnimation();
					game.showistarAnimation();

				} else if ((game.istarVar / game.istarTime) == game.istarArray.length) {
					game.removeistarAnimation();
					game.istarSet = false;
				}
			}
			game.istarVar++;
		}

	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// Only the stage is disposed; the textures come from AssetsHelper and are not released
		// here.
		ui.dispose();

	}

}
