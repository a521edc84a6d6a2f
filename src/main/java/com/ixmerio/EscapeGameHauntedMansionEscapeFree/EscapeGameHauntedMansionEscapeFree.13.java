package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import java.util.Arrays;

/**
 * Main game class. Builds the scrolling advertisement strip and wires up its touch
 * handling and the banner link.
 */
public class EscapeGameHauntedMansionEscapeFree extends Game {

    public Table initAdTable;

    public TextureRegion smallAdTexture;
    private Image smallAdImage;

    public TextureRegion smallHospitalTexture;
    private Image smallHospitalImage;

    public TextureRegion smallLibraryTexture;
    private Image smallLibraryImage;

    public TextureRegion smallMysteryTexture;
    private Image smallMysteryImage;

    public TextureRegion smallGrandOakTexture;
    private Image smallGrandOakImage;

    public TextureRegion smallToyStoreTexture;
    private Image smallToyStoreImage;

    public TextureRegion smallGarageTexture;
    private Image smallGarageImage;

    public TextureRegion smallHospital2Texture;
    private Image smallHospital2Image;

    public TextureRegion smallChristmasTexture;
    private Image smallChristmasImage;

    public TextureRegion smallFireHouseTexture;
    private Image smallFireHouseImage;

    public TextureRegion smallDarkCaveTexture;
    private Image smallDarkCaveImage;

    public TextureRegion smallBankTexture;
    private Image smallBankImage;

    public TextureRegion smallGymTexture;
    private Image smallGymImage;

    private Image[] initAdImageArr;
    private Group initAdGroup;

    // Index of the ad image last touched in the strip
    private int smallAdindx;
    // X position where a touch on the ad strip started, used to detect swipes
    private float smladx;

    public TextureRegion MysteryBannerTexture;
    public Image MysteryBannerImage;

    private void CreateInitAd() {
        initAdTable = new Table();

        MysteryBannerImage = new Image(MysteryBannerTexture);
        MysteryBannerImage.setPosition(AssetsHelper.convertWidth(0f), AssetsHelper.convertHeight(0f));


        smallAdImage = new Image(smallAdTexture);
        smallAdImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
        initAdTable.addActor(smallAdImage);

        initAdGroup = new Group();
        // The group starts at the scrolled-left position, and the entry action at the end slides
        // it in to 0.
        initAdGroup.setPosition(AssetsHelper.convertWidth(-243), AssetsHelper.convertHeight(0));
        initAdTable.addActor(initAdGroup);

        // The images are 60 units apart, from x=5 to x=665. With the group at -243, the image at
        // 245 shows at x=2.
        smallMysteryImage = new Image(smallMysteryTexture);
        smallMysteryImage.setPosition(AssetsHelper.convertWidth(5), AssetsHelper.convertHeight(4));
        initAdGroup.addActor(smallMysteryImage);

        smallGrandOakImage = new Image(smallGrandOakTexture);
        smallGrandOakImage.setPosition(AssetsHelper.convertWidth(65), AssetsHelper.convertHeight(4));
        initAdGroup.addActor(smallGrandOakImage);

        smallGymImage = new Image(smallGymTexture);
        smallGymImage.setPosition(AssetsHelper.convertWidth(125), AssetsHelper.convertHeight(4));
        initAdGroup.addActor(smallGymImage);

        smallHospital2Image = new Image(smallHospital2Texture);
        smallHospital2Image.setPosition(AssetsHelper.convertWidth(185), AssetsHelper.convertHeight(4));
        initAdGroup.addActor(smallHospital2Image);

        smallLibraryImage = new Image(smallLibraryTexture);
        smallLibraryImage.setPosition(AssetsHelper.convertWidth(245), AssetsHelper.convertHeight(4));
        initAdGroup.addActor(smallLibraryImage);

        smallFireHouseImage = new Image(smallFireHouseTexture);
        smallFireHouseImage.setPosition(AssetsHelper.convertWidth(305), AssetsHelper.convertHeight(4));
        initAdGroup.addActor(smallFireHouseImage);

        smallBankImage = new Image(smallBankTexture);
        smallBankImage.setPosition(AssetsHelper.convertWidth(365), AssetsHelper.convertHeight(4));
        initAdGroup.addActor(smallBankImage);

        smallGarageImage = new Image(smallGarageTexture);
        smallGarageImage.setPosition(AssetsHelper.convertWidth(425), AssetsHelper.convertHeight(4));
        initAdGroup.addActor(smallGarageImage);

        smallChristmasImage = new Image(smallChristmasTexture);
        smallChristmasImage.setPosition(AssetsHelper.convertWidth(485), AssetsHelper.convertHeight(4));
        initAdGroup.addActor(smallChristmasImage);

        smallDarkCaveImage = new Image(smallDarkCaveTexture);
        smallDarkCaveImage.setPosition(AssetsHelper.convertWidth(545), AssetsHelper.convertHeight(4));
        initAdGroup.addActor(smallDarkCaveImage);

        smallToyStoreImage = new Image(smallToyStoreTexture);
        smallToyStoreImage.setPosition(AssetsHelper.convertWidth(605), AssetsHelper.convertHeight(4));
        initAdGroup.addActor(smallToyStoreImage);

        smallHospitalImage = new Image(smallHospitalTexture);
        smallHospitalImage.setPosition(AssetsHelper.convertWidth(665), AssetsHelper.convertHeight(4));
        initAdGroup.addActor(smallHospitalImage);

        // The order of this array defines each image's index, and that index picks the store link
        // in ourAdLinkArr, so both must list the games in the same order.
        initAdImageArr = new Image[]{smallMysteryImage, smallGrandOakImage, smallGymImage, smallHospital2Image,
                smallLibraryImage, smallFireHouseImage, smallBankImage, smallGarageImage,
                smallChristmasImage, smallDarkCaveImage, smallToyStoreImage, smallHospitalImage};

        for (int i = 0; i < initAdImageArr.length; i++) {
            initAdImageArr[i].addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // The listener actor is always the image this listener was added to, so the
                    // index found is 0 to 11. It is stored on touch-down so the group's touchUp
                    // below can use it.
                    smallAdindx = Arrays.asList(initAdImageArr).indexOf(event.getListenerActor());
                    return false;
                }
            });
        }

        initAdGroup.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                smladx = x;
                // Returning true claims the touch, so this listener also receives the matching
                // touchUp.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Movement over 10 scaled units counts as a swipe and only scrolls the strip.
                // Anything shorter counts as a tap and opens the last image's store page. A tap on
                // the group outside every image reuses whatever index was stored before, which is
                // 0 until an image is touched.
                if (Math.abs(smladx - x) > AssetsHelper.convertWidth(10)) {
                    // The finger moved left, so the strip scrolls left to -243 to show the later
                    // images. A move right scrolls it back to 0.
                    if (smladx > x) {
                        initAdGroup.addAction(Actions.moveTo(AssetsHelper.convertWidth(-243), AssetsHelper.convertHeight(0), .8f, Interpolation.swingOut));
                    } else {
                        initAdGroup.addAction(Actions.moveTo(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0), 0.8f, Interpolation.swingOut));
                    }
                } else {
                    System.out.println("smallAdindx " + smallAdindx);
                    // The index must stay inside ourAdLinkArr, which needs at least as many
                    // entries as initAdImageArr.
                    Gdx.net.openURI("market://details?id=com.ixmerio." + ourAdLinkArr[smallAdindx] + "&hl=en");
                }
            }
        });

        // It fades in over 0.7s first, then slides from -243 to 0 over another 0.7s.
        initAdGroup.addAction(Actions.sequence(Actions.fadeIn(.7f), Actions.moveTo(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0), 0.7f, Interpolation.linear)));

        MysteryBannerImage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The link opens as soon as the finger goes down, not on release.
                Gdx.net.openURI("market://details?id=com.ixmerio.EscapeGameMysteryRoomsEscapeFree&hl=en");
                return false;
            }
        });

    }
}
