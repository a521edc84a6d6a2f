package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Game subclass that builds three overlay tables (replay confirm, videos, rating) and adds or
 * removes them on the stage returned by getCurrentScreen().
 */
public class EscapeGameHauntedMansionEscapeFree extends Game {

	public Music bgSound;

	private Image ReplayConfirmImage;
	public Texture ReplayConfirmTexture, ArrowRightTexture;
	public TextureRegion  InstructionBg2Texture;

    public String currentLevel = "";
    public String LevelLoaded="";
	public boolean AdsFree=false;
	public int purchaseNo;
	public int vidindx=1;

	public Image AdsFreeImage;
	private Image ActivitiesWalkthroughImage, VideoCloseBtnImage;
	private Group VideosGroup;
	public TextureRegion AdsFreeTexture;
	public TextureRegion HelpBgTexture, ActivitiesWalkthroughTexture;
	private Image VideosPanelImage, VideosBgImage; 

	Screen1 screen1;
	HomeScreen  homeScreen;
	LoadingScreen loadingScreen;
	
	
	private Table ReplayConfirmGroup;
	private Image ReplayConfirmPanelImage,  ReplayConfirmYesImage, ReplayConfirmNoImage, ReplayConfirmGroupBgImage;
	

	

	public IActivityRequestHandler myRequestHandler;

	/**
	 * HelpBgTexture, InstructionBg2Texture, ReplayConfirmTexture and ArrowRightTexture must be
	 * assigned before this runs, because each Image is given the texture at construction;
	 * reassigning a field later does not change the built image.
	 */
	private void CreateReplayConfirm() {

		ReplayConfirmGroup = new Table();

		// Full-screen background
		ReplayConfirmGroupBgImage = new Image(HelpBgTexture);
		ReplayConfirmGroupBgImage.setBounds(AssetsHelper.convertWidth(0f), AssetsHelper.convertHeight(0f),
				AssetsHelper.convertWidth(480), AssetsHelper.convertHeight(320));
		// Children are drawn and hit-tested in add order, so the background goes first and the
		// panel and buttons sit above it.
		ReplayConfirmGroup.addActor(ReplayConfirmGroupBgImage);

		// Panel

		ReplayConfirmPanelImage = new Image(InstructionBg2Texture);

		ReplayConfirmPanelImage.setPosition(AssetsHelper.convertWidth(110f),
				AssetsHelper.convertHeight(114f));

		ReplayConfirmGroup.addActor(ReplayConfirmPanelImage);

		ReplayConfirmImage = new Image(ReplayConfirmTexture);
		ReplayConfirmImage.setPosition(AssetsHelper.convertWidth(122f),
				AssetsHelper.convertHeight(100f));

		ReplayConfirmGroup.addActor(ReplayConfirmImage);

		ReplayConfirmYesImage = new Image(ArrowRightTexture);

		// Yes and No use the same arrow texture and differ only by position: 170 and 250, each 60
		// wide, leaving a 20-unit gap.
		ReplayConfirmYesImage.setBounds(AssetsHelper.convertWidth(170f),
				AssetsHelper.convertHeight(120f),AssetsHelper.convertWidth(60f),AssetsHelper.convertHeight(60f));

		ReplayConfirmGroup.addActor(ReplayConfirmYesImage);

		ReplayConfirmNoImage = new Image(ArrowRightTexture);

		ReplayConfirmNoImage.setBounds(AssetsHelper.convertWidth(250f),
				AssetsHelper.convertHeight(120f),AssetsHelper.convertWidth(60f),AssetsHelper.convertHeight(60f));

		ReplayConfirmGroup.addActor(ReplayConfirmNoImage);
		
		
		
				
		// The overlay is removed before resetGame() and the screen switch.
		ReplayConfirmYesImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				removeReplayConfirm();
				resetGame();
				// Reuse the game screen if the current level is already loaded
				if(currentLevel==LevelLoaded){
					setScreen(screen1);
				}
				else{
					setScreen(loadingScreen);
					loadingScreen.loadCurrentLevel();
				}
				
				playMusic(bgSound);
				
				// Returning false leaves the touch unhandled, so this listener gets no touchUp or
				// drag for that pointer.
				return false;
			}

		});

		ReplayConfirmNoImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				removeReplayConfirm();
				return false;
			}
		});
	}


	/**
	 * A scene2d actor that already has a parent is moved rather than added twice, so repeated
	 * calls keep one copy and bring it to the front.
	 */
	public void showVideos() {
		Stage scrn = getCurrentScreen();
		scrn.addActor(VideosGroup);
	}

	/**
	 * Removes the group from whatever stage getCurrentScreen() returns now; if the screen changed
	 * since showVideos(), the group stays on the earlier stage.
	 */
	public void removeVideos() {
		Stage scrn = getCurrentScreen();
		scrn.getRoot().removeActor(VideosGroup);
		
	}

	
	/**
	 * AdsFree is read only here, so setting it later does not hide the purchase button by itself.
	 */
	private void CreateVideos() {

		VideosGroup = new Table();
		
		VideosBgImage = new Image(HelpBgTexture);
		VideosBgImage.setBounds(AssetsHelper.convertWidth(0f),
				AssetsHelper.convertHeight(0f), AssetsHelper.convertWidth(480),
				AssetsHelper.convertHeight(320));
		VideosGroup.addActor(VideosBgImage);

		VideosPanelImage = new Image(InstructionBg2Texture);
		VideosPanelImage.setPosition(AssetsHelper.convertWidth(100f),
				AssetsHelper.convertHeight(114f));
		VideosGroup.addActor(VideosPanelImage);

		ActivitiesWalkthroughImage = new Image(ActivitiesWalkthroughTexture);
		ActivitiesWalkthroughImage.setPosition(AssetsHelper.convertWidth(174f),
				AssetsHelper.convertHeight(124f));
		VideosGroup.addActor(ActivitiesWalkthroughImage);

		AdsFreeImage = new Image(AdsFreeTexture);
		AdsFreeImage.setPosition(AssetsHelper.convertWidth(112f),
				AssetsHelper.convertHeight(160f));
		VideosGroup.addActor(AdsFreeImage);
		
		// Hide the purchase button once ads have been removed
		if(AdsFree)
		AdsFreeImage.setVisible(false);
		
		VideoCloseBtnImage = new Image(CloseBtnTexture);
		VideoCloseBtnImage.setPosition(AssetsHelper.convertWidth(332f),
				AssetsHelper.convertHeight(182f));
		VideosGroup.addActor(VideoCloseBtnImage);
		
		// Input Listeners
		AdsFreeImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				purchaseNo=1;
				myRequestHandler.requestIabPurchase(OutputVal(),1,homeScreen); 
				
				return false;
			}
		});

		ActivitiesWalkthroughImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// vidindx counts from 1 and the handler takes a 0-based index, so the default 1
				// requests index 0.
				myRequestHandler.showVideoAd(vidindx-1);
				return false;
			}
		});

		 

		VideoCloseBtnImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				removeVideos();
				return false;
			}
		});
				
		// Only touches outside the panel and buttons reach the background, since those actors lie
		// above it, so tapping the dimmed area closes the overlay.
		VideosBgImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				removeVideos();
				return false;
			}
		});

	}
	
	//--------------------------------------------------------------------------------------------------------
	private Group likeGroup,feedbackGroup;
	private Table RatingGroup;
	private Image RatingPanelImage,RatingBgImage,RatingYesImage, RatingNoImage, RateUs_01Image, RatingLaterImage, RateUs_02Image, FeedbackImage;
	private Image Feedback1Image, FeedbackBtnImage, FeedbackNoImage;
	
	private Texture CloseBtnTexture;
	public Texture RateUs_01Texture,RateUs_02Texture,FeedbackTexture, Feedback1Texture;


	/**
	 * Each call restores the like view, because tapping No switched it to the feedback view. Only
	 * indx 2 changes the images; other values leave them as the last call or CreateRatingScreen
	 * left them.
	 */
	public void showRatingScreen(int indx) {

		Stage scrn = getCurrentScreen();
		scrn.addActor(RatingGroup);
		feedbackGroup.setVisible(false);
		likeGroup.setVisible(true);
		
		if (indx == 2) {
			FeedbackImage.setVisible(true);		
			Feedback1Image.setVisible(false);
			RateUs_01Image.setVisible(true);
			RateUs_02Image.setVisible(false);
			RatingLaterImage.setVisible(false);
			RatingYesImage.setPosition(AssetsHelper.convertWidth(34f),
					AssetsHelper.convertHeight(20f));
			RatingYesImage.scale(AssetsHelper.convertWidth(0.18f),
					AssetsHelper.convertHeight(0.2f));
			RatingNoImage.setPosition(AssetsHelper.convertWidth(124f),
					AssetsHelper.convertHeight(20f));
			RatingNoImage.scale(AssetsHelper.convertWidth(0.18f),
					AssetsHelper.convertHeight(0.2f));
		}

	}

	/**
	 * Like removeVideos(), this acts on the stage current at call time, not the one the group was
	 * added to.
	 */
	private void removeRatingScreen() {
		Stage scrn = getCurrentScreen();
		scrn.getRoot().removeActor(RatingGroup);
		
	}

	private void CreateRatingScreen() {
		RatingGroup = new Table();
		
		RatingBgImage = new Image(HelpBgTexture);
		RatingBgImage.setBounds(AssetsHelper.convertWidth(0f),
				AssetsHelper.convertHeight(0f), AssetsHelper.convertWidth(480),
				AssetsHelper.convertHeight(320));
		RatingGroup.addActor(RatingBgImage);

		RatingPanelImage = new Image(InstructionBg2Texture);
		RatingPanelImage.setPosition(AssetsHelper.convertWidth(110f),
				AssetsHelper.convertHeight(114f));
		RatingGroup.addActor(RatingPanelImage);

		// Child positions below are offsets from likeGroup's origin, not from the table.
		likeGroup = new Group();

		likeGroup.setPosition(AssetsHelper.convertWidth(120f),
				AssetsHelper.convertHeight(100f));
		RatingGroup.addActor(likeGroup);

		RateUs_01Image = new Image(RateUs_01Texture);
		
		likeGroup.addActor(RateUs_01Image);
		
	// Hidden until showRatingScreen(2) shows it in place of RateUs_02Image.
	RateUs_01Image.setVisible(false);

		RateUs_02Image = new Image(RateUs_02Texture);
		likeGroup.addActor(RateUs_02Image);

		RatingYesImage = new Image(ArrowRightTexture);

		RatingYesImage.setBounds(AssetsHelper.convertWidth(12f),
				AssetsHelper.convertHeight(34f),AssetsHelper.convertWidth(58f),AssetsHelper.convertHeight(40f));

		likeGroup.addActor(RatingYesImage);

		RatingNoImage = new Image(ArrowRightTexture);

		RatingNoImage.setBounds(AssetsHelper.convertWidth(76f),
				AssetsHelper.convertHeight(34f),AssetsHelper.convertWidth(58f),AssetsHelper.convertHeight(40f));

		likeGroup.addActor(RatingNoImage);

		RatingLaterImage = new Image(ArrowRightTexture);

		RatingLaterImage.setBounds(AssetsHelper.convertWidth(144f),
				AssetsHelper.convertHeight(34f),AssetsHelper.convertWidth(90f),AssetsHelper.convertHeight(40f));

		likeGroup.addActor(RatingLaterImage);

		feedbackGroup = new Group();
		feedbackGroup.setPosition(AssetsHelper.convertWidth(120f),AssetsHelper.convertHeight(114f));
		RatingGroup.addActor(feedbackGroup);
		// Starts hidden; only the No button shows it, and showRatingScreen hides it again.
		feedbackGroup.setVisible(false);
		
		FeedbackImage = new Image(FeedbackTexture);
		feedbackGroup.addActor(FeedbackImage);

		// Hidden until showRatingScreen(2); Feedback1Image is the default.
		FeedbackImage.setVisible(false);
		
		Feedback1Image = new Image(Feedback1Texture);
		feedbackGroup.addActor(Feedback1Image);
		
		
		FeedbackBtnImage = new Image(ArrowRightTexture);

		FeedbackBtnImage.setBounds(AssetsHelper.convertWidth(20f),
			AssetsHelper.convertHeight(8f),	AssetsHelper.convertWidth(100f),AssetsHelper.convertHeight(50f));

		feedbackGroup.addActor(FeedbackBtnImage);

		FeedbackNoImage = new Image(ArrowRightTexture);

		FeedbackNoImage.setBounds(AssetsHelper.convertWidth(130f),
				AssetsHelper.convertHeight(8f),AssetsHelper.convertWidth(100f),AssetsHelper.convertHeight(50f));

		feedbackGroup.addActor(FeedbackNoImage);

		RatingYesImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				Gdx.net
						.openURI("market://details?id=com.example.game&hl=en");
				
				removeRatingScreen();
				
				
				return false;
			}
		});

		// The overlay stays open here; the feedback buttons remove it.
		RatingNoImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				// Switch from the rating prompt to the feedback prompt
				feedbackGroup.setVisible(true);
				likeGroup.setVisible(false);
	
				return false;
			}
		});

		FeedbackBtnImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				myRequestHandler.sendMail(2);
				
				removeRatingScreen();
				
				
				return false;
			}
		});

		FeedbackNoImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				removeRatingScreen();
				return false;
			}
		});

		RatingLaterImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				removeRatingScreen();
				return false;
			}
		});

	}
}
