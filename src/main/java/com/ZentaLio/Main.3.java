package com.ZentaLio;
import android.content.Context;
import android.graphics.Typeface;
import com.veldano.apponsor.client.lib.IApponsorListener;

import java.io.IOException;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class Main extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener, IApponsorListener {

    // ===========================================================
    // Constants
    // ===========================================================

    public static String SHARED_PREFS_NAME;
    /**
     * Column and row counts of the eye animation sheet; together with the 1200x1120 atlas they fix
     * each frame at 240x140 px.
     */
    private static int SPR_COLUMN = 5;
    private static int SPR_ROWS = 8;

    // ===========================================================
    // Fields
    // ===========================================================

    private Font mFont;

    private BitmapTextureAtlas BackgroundTextureAtlas;
    private ITextureRegion BackgroundTextureRegion;

    private BitmapTextureAtlas ExitTextureAtlas;
    private ITextureRegion ExitTextureRegion;


    private BitmapTextureAtlas SettingsTextureAtlas;
    private ITextureRegion SettingsTextureRegion;

    private BitmapTextureAtlas AnimatedSpriteOciTexture;
    private TiledTextureRegion AnimatedSpriteOciTextureAtlas;




    private BitmapTextureAtlas TeloTextureAtlas;
    private ITextureRegion TeloTextureRegion;

    private BitmapTextureAtlas LevaRukaTextureAtlas;
    private ITextureRegion LevaRukaTextureRegion;

    private BitmapTextureAtlas DesnaRukaTextureAtlas;
    private ITextureRegion DesnaRukaTextureRegion;

    private BitmapTextureAtlas LevaNogaTextureAtlas;
    private ITextureRegion LevaNogaTextureRegion;

    private BitmapTextureAtlas DesnaNogaTextureAtlas;
    private ITextureRegion DesnaNogaTextureRegion;

    private BitmapTextureAtlas KanapTextureAtlas;
    private ITextureRegion KanapTextureRegion;

    private BitmapTextureAtlas StrelicaTextureAtlas;
    private ITextureRegion StrelicaTextureRegion;

    private BitmapTextureAtlas TimeTextHolderTextureAtlas;
    private ITextureRegion TimeTextHolderTextureRegion;

    private BitmapTextureAtlas TextPlayTextureAtlas;
    private ITextureRegion TextPlayTextureRegion;

    private BitmapTextureAtlas TextPrivacyTextureAtlas;
    private ITextureRegion TextPrivacyTextureRegion;


    int BgAktivan;


    private BitmapTextureAtlas mButtonsTexture;

    protected ITextureRegion mEndlessTextureRegion;

    private BitmapTextureAtlas mMelodyMenu1Texture;
    protected ITextureRegion mMelody1TextureRegion;

    private BitmapTextureAtlas mMelodyMenu2Texture;
    protected ITextureRegion mMelody2TextureRegion;

    private BitmapTextureAtlas mMelodyMenu3Texture;
    protected ITextureRegion mMelody3TextureRegion;

    private BitmapTextureAtlas mInfoMenuPlayTexture;
    protected ITextureRegion mInfoPlayTextureRegion;

    private BitmapTextureAtlas mInfoMenuPrivacyTexture;
    protected ITextureRegion mInfoPrivacyTextureRegion;

    ///////SEEETINGSS

    private BitmapTextureAtlas SettingsMelody1TextureAtlas;
    protected ITextureRegion mMelody1TextuReregion;

    private BitmapTextureAtlas SettingsMelody2TextureAtlas;
    protected ITextureRegion mMelody2TextuReregion;

    private BitmapTextureAtlas SettingsMelody3TextureAtlas;
    protected ITextureRegion mMelody3TextuReregion;

    private BitmapTextureAtlas SettingsTimer5TextureAtlas;

    private BitmapTextureAtlas SettingsTimer10TextureAtlas;

    private BitmapTextureAtlas SettingsTimer15TextureAtlas;

    private BitmapTextureAtlas SettingsTimer30TextureAtlas;

    private BitmapTextureAtlas SettingsTimerEndleesTextureAtlas;

    private BitmapTextureAtlas SettingsButton5TextureAtlas;
    protected ITextureRegion mFacebookTextureRegion;
    protected ITextureRegion mGooglePlusTextureRegion;

    private BitmapTextureAtlas SettingsZvezdaTextureAtlas;


    private BitmapTextureAtlas SettingsBg1TextureAtlas;
    protected ITextureRegion mBg1TextureRegion;

    private BitmapTextureAtlas SettingsBg2TextureAtlas;
    protected ITextureRegion mBg2TextureRegion;


    private BitmapTextureAtlas SettingsPtr1TextureAtlas;

    private BitmapTextureAtlas SettingsPtr2TextureAtlas;


    private BitmapTextureAtlas SettingsPtr3TextureAtlas;

    private BitmapTextureAtlas SettingsAppsTextureAtlas;

    protected ITextureRegion mFreeApps1TextureRegion;

    protected ITextureRegion mFreeApps2TextureRegion;

    private BitmapTextureAtlas SettingsInfoTextureAtlas;
    protected ITextureRegion mInfoTextureRegion;

    private BitmapTextureAtlas SettingsBackTextureAtlas;
    protected ITextureRegion mBackTextureRegion;

/////IZGLED TEATER

    private BitmapTextureAtlas IzgledTextureAtlas;
    private ITextureRegion IzgledTextureRegion;


    //INFO TEATER

    private BitmapTextureAtlas InfoBgTextureAtlas;
    private ITextureRegion InfoBgTextureRegion;

    boolean FirstTime;


	/**
	 * Builds every texture atlas, region and the font used by the scenes. Each atlas gets its
	 * regions placed before its load() call, so that the images are present when the atlas goes to
	 * the GPU; an atlas that is never loaded leaves its regions drawing nothing.
	 */
	public void loadResources() {


        // Preferences are read first because the saved background choice decides which image goes
        // into BackgroundTextureAtlas below.
        prefs = getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults to 1 when the key has never been written, so a fresh install starts on bg1.png.
        BgAktivan = prefs.getInt("BgAktivan", 1);
        // Defaults to true when the key is missing, so only a stored false marks a later launch.
        FirstTime = prefs.getBoolean("FirstTime",true);



        BackgroundTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 720, 1280, TextureOptions.BILINEAR);
        // Body-part atlases are sized to their single image; left and right limbs use identical
        // sizes so either image fits either atlas.
        TeloTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 325, 538, TextureOptions.BILINEAR);
        LevaRukaTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 207, 133, TextureOptions.BILINEAR);
        DesnaRukaTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 207, 133, TextureOptions.BILINEAR);
        LevaNogaTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 88, 161, TextureOptions.BILINEAR);
        DesnaNogaTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 88, 161, TextureOptions.BILINEAR);
        KanapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 45, 521, TextureOptions.BILINEAR);

        TimeTextHolderTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 343, 104, TextureOptions.BILINEAR);
        StrelicaTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 191, 191, TextureOptions.BILINEAR);
        TextPlayTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 470, 1024, TextureOptions.BILINEAR);
        TextPrivacyTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 470, 788, TextureOptions.BILINEAR);


        // Exit and settings buttons share the 74x79 size of their images.
        ExitTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 74, 79, TextureOptions.BILINEAR);
        SettingsTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 74, 79, TextureOptions.BILINEAR);






        // Only the value 1 selects bg1.png; every other stored value, including unexpected ones,
        // falls through to bg2.png. Both images go into the same 720x1280 atlas at 0,0.
        if(BgAktivan==1) {
            BackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.BackgroundTextureAtlas, this, "bg1.png", 0, 0);
        }else{
            BackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.BackgroundTextureAtlas, this, "bg2.png", 0, 0);
        }
        ExitTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ExitTextureAtlas, this,"button_exit.png",  0, 0);
        SettingsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTextureAtlas, this,"button_settings.png",  0, 0);
        TeloTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TeloTextureAtlas, this, "body.png", 0, 0);
        LevaRukaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.LevaRukaTextureAtlas, this, "handright.png", 0, 0);
        DesnaRukaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.DesnaRukaTextureAtlas, this, "handleft.png", 0, 0);
        LevaNogaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.LevaNogaTextureAtlas, this, "legright.png", 0, 0);
        DesnaNogaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.DesnaNogaTextureAtlas, this, "legleft.png", 0, 0);
        KanapTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.KanapTextureAtlas, this, "kanap.png", 0, 0);
        StrelicaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.StrelicaTextureAtlas, this, "prst.png", 0, 0);

        TimeTextHolderTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TimeTextHolderTextureAtlas, this, "box_time.png", 0, 0);
        TextPlayTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextPlayTextureAtlas, this, "text play.png", 0, 0);
        TextPrivacyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.TextPrivacyTextureAtlas, this, "text privacy.png", 0, 0);



        // AssetBitmapTexture reads the file while it is being constructed, which is why the
        // IOException has to be caught here; the texture is created now but only loaded further
        // down, after its region is extracted.
        try {
            // Premultiplied alpha is used for the particle image, as for the eye sheet, so their
            // edges blend correctly when drawn with a premultiplied blend function.
            mZvezdeParticle = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/partikli1.png", TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        } catch (IOException e) {
            e.printStackTrace();
        }


        // The font lives in its own 256x256 texture at size 48 bold; load() must run before any
        // text built from mFont is drawn.
        this.mFont = FontFactory.create(this.getFontManager(), this.getTextureManager(),
				256, 256, TextureOptions.BILINEAR, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 48);
		this.mFont.load();

        // Play, stop and pause each get a separate 186x198 atlas sized to one button image.
        this.mPlayControlTexture = new BitmapTextureAtlas(this.getTextureManager(), 186, 198, TextureOptions.BILINEAR);
        this.mStopControlTexture = new BitmapTextureAtlas(this.getTextureManager(), 186, 198, TextureOptions.BILINEAR);
        this.mPauseControlTexture = new BitmapTextureAtlas(this.getTextureManager(), 186, 198, TextureOptions.BILINEAR);
        this.mButtonsTexture = new BitmapTextureAtlas(this.getTextureManager(), 124, 264, TextureOptions.BILINEAR);

        this.mMenuPlayTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mPlayControlTexture, this,"button_play.png",  0, 0);
        this.mMenuPauseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mPauseControlTexture, this,"button_pause.png",  0, 0);
        this.mMenuStopTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mStopControlTexture, this,"button_stop.png",  0, 0);
        mMenuTimeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mButtonsTexture, this,"button_clock.png",  0, 0);
        // The clock and note buttons share one 124x264 atlas, placed 132 px apart; 2 x 132 = 264,
        // so each image must stay within 132 px in height.
        mMenuMelodyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mButtonsTexture, this,"button_note.png",  0, 132);

        // These four atlases are loaded only after all their regions were placed, including both
        // regions of mButtonsTexture.
        mPlayControlTexture.load();
        mStopControlTexture.load();
        mPauseControlTexture.load();
        mButtonsTexture.load();


        // The five timer boxes and three melody boxes each get their own atlas even though they
        // reuse one image file, so each menu item owns a separate region.
        this.mTimeMenu5Texture = new BitmapTextureAtlas(this.getTextureManager(), 307, 120, TextureOptions.BILINEAR);
        this.mTimeMenu10Texture = new BitmapTextureAtlas(this.getTextureManager(), 307, 120, TextureOptions.BILINEAR);
        this.mTimeMenu15Texture = new BitmapTextureAtlas(this.getTextureManager(), 307, 120, TextureOptions.BILINEAR);
        this.mTimeMenu30Texture = new BitmapTextureAtlas(this.getTextureManager(), 307, 120, TextureOptions.BILINEAR);
        this.mTimeMenuEndTexture = new BitmapTextureAtlas(this.getTextureManager(), 307, 120, TextureOptions.BILINEAR);
        this.mMelodyMenu1Texture = new BitmapTextureAtlas(this.getTextureManager(), 579, 143, TextureOptions.BILINEAR);
        this.mMelodyMenu2Texture = new BitmapTextureAtlas(this.getTextureManager(), 579, 143, TextureOptions.BILINEAR);
        this.mMelodyMenu3Texture = new BitmapTextureAtlas(this.getTextureManager(), 579, 143, TextureOptions.BILINEAR);
        this.mInfoMenuPlayTexture = new BitmapTextureAtlas(this.getTextureManager(), 222, 66, TextureOptions.BILINEAR);
        this.mInfoMenuPrivacyTexture = new BitmapTextureAtlas(this.getTextureManager(), 222, 66, TextureOptions.BILINEAR);


        this.mTimeFiveTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTimeMenu5Texture, this,"box za timer.png",  0, 0);
        this.mTimeTenTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTimeMenu10Texture, this,"box za timer.png",  0, 0);
        this.mTimeFivTenTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTimeMenu15Texture, this,"box za timer.png",  0, 0);
        this.mTimeThirtyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTimeMenu30Texture, this,"box za timer.png",  0, 0);
        this.mEndlessTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTimeMenuEndTexture, this,"box za timer.png",  0, 0);

        this.mMelody1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mMelodyMenu1Texture, this,"box za melody.png",  0, 0);
        this.mMelody2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mMelodyMenu2Texture, this,"box za melody.png",  0, 0);
        this.mMelody3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mMelodyMenu3Texture, this,"box za melody.png",  0, 0);
        this.mInfoPlayTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mInfoMenuPlayTexture, this,"button_info_naslov_sel.png",  0, 0);
        this.mInfoPrivacyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mInfoMenuPrivacyTexture, this,"button_info_naslov.png",  0, 0);



        // Loaded only after every region above was created on these atlases.
        mTimeMenu5Texture.load();
        mTimeMenu10Texture.load();
        mTimeMenu15Texture.load();
        mTimeMenu30Texture.load();
        mTimeMenuEndTexture.load();
        mMelodyMenu1Texture.load();
        mMelodyMenu2Texture.load();
        mMelodyMenu3Texture.load();
        mInfoMenuPlayTexture.load();
        mInfoMenuPrivacyTexture.load();

////////SPOJAJ REGIONE SEETINGSOVI
        this.SettingsMelody1TextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 209, 141, TextureOptions.BILINEAR);
        this.SettingsMelody2TextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 209, 141, TextureOptions.BILINEAR);
        this.SettingsMelody3TextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 209, 141, TextureOptions.BILINEAR);

        this.SettingsButton5TextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 116, 381, TextureOptions.BILINEAR);

        this.SettingsTimer5TextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 116, 124, TextureOptions.BILINEAR);
        this.SettingsTimer10TextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 116, 124, TextureOptions.BILINEAR);
        this.SettingsTimer15TextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 116, 124, TextureOptions.BILINEAR);
        this.SettingsTimer30TextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 116, 124, TextureOptions.BILINEAR);
        this.SettingsTimerEndleesTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 116, 124, TextureOptions.BILINEAR);


        this.SettingsZvezdaTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 63, 64, TextureOptions.BILINEAR);






        this.SettingsAppsTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 104, 560, TextureOptions.BILINEAR);
        this.SettingsBg1TextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 116, 127, TextureOptions.BILINEAR);
        this.SettingsBg2TextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 116, 127, TextureOptions.BILINEAR);
        this.SettingsPtr1TextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 116, 127, TextureOptions.BILINEAR);
        this.SettingsPtr2TextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 116, 127, TextureOptions.BILINEAR);
        this.SettingsPtr3TextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 116, 127, TextureOptions.BILINEAR);
        this.SettingsInfoTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 75, 80, TextureOptions.BILINEAR);
        this.SettingsBackTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 75, 80, TextureOptions.BILINEAR);

        this.mBackTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsBackTextureAtlas, this,"button_back.png",  0, 0);
        this.mInfoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsInfoTextureAtlas, this,"button_info.png",  0, 0);

        this.mMoreApps1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsAppsTextureAtlas, this,"moreapps1.png",  0, 0);
        // The five store images share one 104x560 atlas, stacked at 112 px steps (0, 112, 224,
        // 336, 448); 5 x 112 = 560, so an image taller than 112 px would overlap the one below it
        // or run past the atlas edge.
        this.mMoreApps2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsAppsTextureAtlas, this,"moreapps2.png",  0, 112);
        this.mMoreApps3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsAppsTextureAtlas, this,"moreapps3.png",  0, 224);
        this.mFreeApps1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsAppsTextureAtlas, this,"freeapps1.png",  0, 336);
        this.mFreeApps2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsAppsTextureAtlas, this,"freeapps2.png",  0, 448);


        // Background, Ptr and timer buttons all reuse button_5.png, each in its own atlas, so each
        // button has an independent region.
        this.mBg1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsBg1TextureAtlas, this,"button_5.png",  0, 0);
        this.mBg2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsBg2TextureAtlas, this,"button_5.png",  0, 0);

        this.mPtr1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr1TextureAtlas, this,"button_5.png",  0, 0);
        this.mPtr2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr2TextureAtlas, this,"button_5.png",  0, 0);
        this.mPtr3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr3TextureAtlas, this,"button_5.png",  0, 0);

        this.mMelody1TextuReregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsMelody1TextureAtlas, this,"button_3.png",  0, 0);
        this.mMelody2TextuReregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsMelody2TextureAtlas, this,"button_3.png",  0, 0);
        this.mMelody3TextuReregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsMelody3TextureAtlas, this,"button_3.png",  0, 0);

        this.mTimer5TextuReregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer5TextureAtlas, this,"button_5.png",  0, 0);
        this.mTimer10TextuReregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer10TextureAtlas, this,"button_5.png",  0, 0);
        this.mTimer15TextuReregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer15TextureAtlas, this,"button_5.png",  0, 0);
        this.mTimer30TextuReregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer30TextureAtlas, this,"button_5.png",  0, 0);
        this.mTimerEndlessTextuReregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimerEndleesTextureAtlas, this,"button_5.png",  0, 0);

        this.mFacebookTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsButton5TextureAtlas, this,"button_facebook.png",  0, 0);
        // The three share buttons are stacked in one 116x381 atlas at 127 px steps (0, 127, 254);
        // 3 x 127 = 381, so the atlas height leaves no spare room for a taller image.
        this.mGooglePlusTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsButton5TextureAtlas, this,"button_googleplus.png",  0, 127);
        this.mTvitterTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsButton5TextureAtlas, this,"button_twitter.png",  0, 254);


        this.mZvezdaRateTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsZvezdaTextureAtlas, this,"zvezda.png",  0, 0);

        // All settings atlases are loaded together, after every region on them has been created.
        this.SettingsMelody1TextureAtlas.load();
        this.SettingsMelody2TextureAtlas.load();
        this.SettingsMelody3TextureAtlas.load();
        this.SettingsTimer5TextureAtlas.load();
        this.SettingsTimer10TextureAtlas.load();
        this.SettingsTimer15TextureAtlas.load();
        this.SettingsTimer30TextureAtlas.load();
        this.SettingsTimerEndleesTextureAtlas.load();
        this.SettingsButton5TextureAtlas.load();
        this.SettingsZvezdaTextureAtlas.load();
        this.SettingsBg1TextureAtlas.load();
        this.SettingsBg2TextureAtlas.load();
        this.SettingsPtr1TextureAtlas.load();
        this.SettingsPtr2TextureAtlas.load();
        this.SettingsPtr3TextureAtlas.load();
        this.SettingsAppsTextureAtlas.load();
        this.SettingsInfoTextureAtlas.load();
        this.SettingsBackTextureAtlas.load();




    //ANIMIRANI OCI
        this.AnimatedSpriteOciTexture = new BitmapTextureAtlas(this.getTextureManager(), 1200, 1120, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        // The eye sheet is cut into SPR_COLUMN x SPR_ROWS equal tiles: 1200/5 = 240 px wide and
        // 1120/8 = 140 px high per frame, 40 frames in all. Changing either constant re-slices the
        // same image, so it must match the frame grid drawn in eyes.png.
        this.AnimatedSpriteOciTextureAtlas = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.AnimatedSpriteOciTexture, this.getAssets(), "eyes.png", 0, 0, SPR_COLUMN, SPR_ROWS);
        this.AnimatedSpriteOciTexture.load();


///IZGLED
        this.IzgledTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 720, 1280, TextureOptions.BILINEAR);
        this.IzgledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.IzgledTextureAtlas, this,"izgled.png",  0, 0);
        this.IzgledTextureAtlas.load();



///INFO

        this.InfoBgTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 720, 1280, TextureOptions.BILINEAR);
        this.InfoBgTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.InfoBgTextureAtlas, this,"info_bg.png",  0, 0);
        this.InfoBgTextureAtlas.load();




        ////ZA POZADINU
        this.settingsBackgroundTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 720, 1280, TextureOptions.BILINEAR);
        this.settingsBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.settingsBackgroundTextureAtlas, this,"pozadina.png",  0, 0);
        this.settingsBackgroundTextureAtlas.load();



        // The region covers the whole particle texture, so its size follows the size of
        // partikli1.png.
        this.mZvezdeParticeRegion =  TextureRegionFactory.extractFromTexture(this.mZvezdeParticle);
        this.mZvezdeParticle.load();


        // The main-scene atlases were filled near the top of the method and are loaded last; the
        // background region was chosen from the stored BgAktivan value before this point.
        BackgroundTextureAtlas.load();


        ExitTextureAtlas.load();
        SettingsTextureAtlas.load();
        TeloTextureAtlas.load();
        LevaRukaTextureAtlas.load();
        DesnaRukaTextureAtlas.load();
        LevaNogaTextureAtlas.load();
        DesnaNogaTextureAtlas.load();
        KanapTextureAtlas.load();
        StrelicaTextureAtlas.load();
        TimeTextHolderTextureAtlas.load();
        TextPlayTextureAtlas.load();
        TextPrivacyTextureAtlas.load();




    }



}
