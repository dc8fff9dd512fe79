package com.ZentaLio;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import com.veldano.apponsor.client.lib.IApponsorListener;
import com.veldano.apponsor.client.lib.messages.Response;
import com.veldano.apponsor.client.lib.messages.SponsorResponse;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationAtModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.particle.BatchedPseudoSpriteParticleSystem;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

/*
 * Main activity of the music box: menus, sprites, textures, particle effects,
 * the play timer and ad or sponsor state.
 */
public class Main extends BaseGameActivity implements
		MenuScene.IOnMenuItemClickListener, IApponsorListener {

	private Camera camera;
	private Scene mainScene;

	/**
	 * Blank final fields like this one must be assigned exactly once in every constructor, or the
	 * class will not compile.
	 */
	private final int CAMERA_WIDTH;
	private final int CAMERA_HEIGHT;

	private Scene splashScene;

	/**
	 * Static, so one player is shared by every instance of this activity in the process and
	 * outlives a single activity object.
	 */
	public static MediaPlayer mp;

	/**
	 * Static like mp: the interstitial references belong to the class, not to one activity
	 * instance.
	 */
	public static InterstitialAd interstitial;
	public static InterstitialAd interstitialExit;

	public Dialog dialogIsteklo;

	/**
	 * Static dialog size, shared by all instances of the class.
	 */
	public static int DialogWidth;
	public static int DialogHeight;

	AdView mAdView;

	private Sprite StopSprite;

	private Font SettingsBrojeviFont;
	private Font SettingsFont;

	private Font mFont;

	private Font MusicFont;

	/**
	 * Not final, so any code in the class may reassign it even though it reads like a constant.
	 */
	private static int SPR_COLUMN = 5;
	private static int SPR_ROWS = 8;

	private Sprite background;
	private Sprite kanap;

	private Sprite telo;
	private Sprite levaRuka, desnaRuka, levaNoga, desnaNoga, izgled, PlaySprite,
			SettingsSprite, TimeSprite, PlayOptionsSprite, MelodySprite;

	private Sprite settingsBackground;

	private Sprite TimeTextSpriteHolder;

	private Sprite PrivacySprite;
	private Sprite PauseSprite;
	private Sprite ExitSprite;

	private Sprite splash;

	private Sprite Strelica;

	private AnimatedSprite oci;

	public int Sekunde;
	public int Minuti;
	public int VremeIzvrsenja;

	CountDownTimer timer;
	/**
	 * A blank final like the camera sizes, so it must be set in every constructor.
	 */
	final int TICK_IN_MILLIS;
	public int PreostaloVreme;
	public int VremePauzirano;

	/**
	 * Menu item ids run from 0 to 30 with no gaps or repeats. A new item should take an unused
	 * value so that code matching on the id cannot confuse two items.
	 */
	protected static final int MENU_Five = 0;
	protected static final int MENU_Ten = 1;
	protected static final int MENU_FivTeen = 2;
	protected static final int MENU_Thirty = 3;
	protected static final int MENU_Endless = 4;
	protected static final int MENU_Melody1 = 5;
	protected static final int MENU_Melody2 = 6;
	protected static final int MENU_Melody3 = 7;
	protected static final int MENU_Settings_BG1 = 8;
	protected static final int MENU_Settings_BG2 = 9;
	protected static final int MENU_Settings_Particle1 = 10;
	protected static final int MENU_Settings_Particle2 = 11;
	protected static final int MENU_Settings_Particle3 = 12;
	protected static final int MENU_Settings_Melody1 = 13;
	protected static final int MENU_Settings_Melody2 = 14;
	protected static final int MENU_Settings_Melody3 = 15;
	protected static final int MENU_Settings_MoreApps = 16;
	protected static final int MENU_Settings_Timer5 = 17;
	protected static final int MENU_Settings_Timer10 = 18;
	protected static final int MENU_Settings_Timer15 = 19;
	protected static final int MENU_Settings_Timer30 = 20;
	protected static final int MENU_Settings_TimerEndless = 21;
	protected static final int MENU_Settings_Facebook = 22;
	protected static final int MENU_Settings_Tvitter = 23;
	protected static final int MENU_Settings_GooglePlus = 24;
	protected static final int MENU_Settings_Rate = 25;
	protected static final int MENU_Settings_FreeApps = 26;
	protected static final int MENU_Settings_Info = 27;
	protected static final int MENU_Settings_Back = 28;
	/**
	 * The InfoScene ids continue the same numbering, so they never clash with the SettingsScene
	 * ids.
	 */
	protected static final int MENU_Info_Play = 29;
	protected static final int MENU_Info_Privacy = 30;

	protected MenuScene TimeScene, MelodyScene, SettingsScene;
	protected MenuScene InfoScene;
	protected MenuScene mMenuScene;

	protected Response response;
	protected SponsorResponse sponsorResponse;

	/**
	 * Static, so this flag is shared across instances. It is set false on every class load, not
	 * per activity.
	 */
	public static boolean isRegisteredUser = false;

	protected ProgressDialog progressApponsor;

	// sound variables
	public static String SHARED_PREFS_NAME;

	Context context;

	ScaleModifier ZvezdaAnimacijaPovecaj;
	ScaleModifier ZvezdaAnimacijaSmanji;

	MoveModifier AnimiranjeStrelice;
	MoveModifier GornjiKapakNormalnaAnimacijaOtvaranje;
	MoveModifier GornjiKapakNormalnaAnimacijaZatvaranje;

	MoveModifier DonjiKapakNormalnaAnimacijaOtvaranje;
	MoveModifier DonjiKapakNormalnaAnimacijaZatvaranje;

	RotationAtModifier levaRukaAnimacijaDole;
	RotationAtModifier levaRukaAnimacijaGore;
	RotationAtModifier desnaRukaAnimacijaDole;
	RotationAtModifier desnaRukaAnimacijaGore;

	RotationAtModifier levaNogaAnimacijaDole;
	RotationAtModifier levaNogaAnimacijaGore;
	RotationAtModifier desnaNogaAnimacijaDole;
	RotationAtModifier desnaNogaAnimacijaGore;

	MoveModifier KanapAnimacija;
	RotationAtModifier KanapRotacijaLevo;
	RotationAtModifier KanapRotacijaLevoNazad;
	RotationAtModifier KanapRotacijaDesno;
	RotationAtModifier KanapRotacijaDesnoNazad;

	ColorParticleInitializer Boja;

	RectangleParticleEmitter ZvezdeEmiter;
	BatchedPseudoSpriteParticleSystem particleSystemZvezde;
	RectangleParticleEmitter ZvezdePadaliceEmiter;
	BatchedPseudoSpriteParticleSystem particleSystemZvezdePadalice;

	public Entity Partikli;

	private ITexture mZvezdeParticle;
	private ITextureRegion mZvezdeParticeRegion;

	private float MinZvezdeParticle;
	private int MaxBrojCesticaZvezde;
	private float MaxZvezdeParticle;

	private BitmapTextureAtlas splashTextureAtlas;
	private BitmapTextureAtlas InfoBgTextureAtlas;
	private BitmapTextureAtlas ExitTextureAtlas;
	private BitmapTextureAtlas TextPlayTextureAtlas;
	private BitmapTextureAtlas SettingsTextureAtlas;
	private BitmapTextureAtlas IzgledTextureAtlas;
	private BitmapTextureAtlas BackgroundTextureAtlas;
	private BitmapTextureAtlas TeloTextureAtlas;
	private BitmapTextureAtlas StrelicaTextureAtlas;
	private BitmapTextureAtlas TextPrivacyTextureAtlas;
	private BitmapTextureAtlas TimeTextHolderTextureAtlas;
	private BitmapTextureAtlas settingsBackgroundTextureAtlas;
	private BitmapTextureAtlas AnimatedSpriteOciTexture;
	private BitmapTextureAtlas KanapTextureAtlas;
	private BitmapTextureAtlas LevaRukaTextureAtlas;
	private BitmapTextureAtlas DesnaRukaTextureAtlas;
	private BitmapTextureAtlas LevaNogaTextureAtlas;
	private BitmapTextureAtlas DesnaNogaTextureAtlas;
	private BitmapTextureAtlas SettingsBackTextureAtlas;
	private BitmapTextureAtlas SettingsButton5TextureAtlas;
	private BitmapTextureAtlas SettingsTimer10TextureAtlas;
	private BitmapTextureAtlas SettingsTimer15TextureAtlas;
	private BitmapTextureAtlas SettingsTimer30TextureAtlas;
	private BitmapTextureAtlas SettingsTimer5TextureAtlas;
	private BitmapTextureAtlas SettingsTimerEndleesTextureAtlas;
	private BitmapTextureAtlas mTimeMenu5Texture;
	private BitmapTextureAtlas mTimeMenu10Texture;
	private BitmapTextureAtlas mTimeMenu15Texture;
	private BitmapTextureAtlas mTimeMenu30Texture;
	private BitmapTextureAtlas mTimeMenuEndTexture;
	private BitmapTextureAtlas SettingsZvezdaTextureAtlas;
	private BitmapTextureAtlas SettingsAppsTextureAtlas;
	private BitmapTextureAtlas SettingsMelody1TextureAtlas;
	private BitmapTextureAtlas SettingsMelody2TextureAtlas;
	private BitmapTextureAtlas SettingsMelody3TextureAtlas;
	private BitmapTextureAtlas SettingsBg1TextureAtlas;
	private BitmapTextureAtlas SettingsBg2TextureAtlas;

	private BitmapTextureAtlas SettingsPtr1TextureAtlas;
	private BitmapTextureAtlas SettingsPtr2TextureAtlas;
	private BitmapTextureAtlas SettingsPtr3TextureAtlas;

	private BitmapTextureAtlas SettingsInfoTextureAtlas;

	private BitmapTextureAtlas mInfoMenuPlayTexture;
	private BitmapTextureAtlas mInfoMenuPrivacyTexture;

	private BitmapTextureAtlas mPlayControlTexture;
	private BitmapTextureAtlas mPauseControlTexture;
	private BitmapTextureAtlas mStopControlTexture;

	private ITextureRegion SettingsTextureRegion;

	private ITextureRegion splashTextureRegion;
	private ITextureRegion TextPrivacyTextureRegion;
	private ITextureRegion InfoBgTextureRegion;

	private ITextureRegion TimeTextHolderTextureRegion;
	private ITextureRegion settingsBackgroundTextureRegion;
	private ITextureRegion ExitTextureRegion;

	private ITextureRegion StrelicaTextureRegion;
	private ITextureRegion BackgroundTextureRegion;
	private ITextureRegion TeloTextureRegion;
	private ITextureRegion TextPlayTextureRegion;
	private ITextureRegion IzgledTextureRegion;
	private ITextureRegion KanapTextureRegion;
	private ITextureRegion LevaRukaTextureRegion;
	private ITextureRegion DesnaRukaTextureRegion;
	private ITextureRegion LevaNogaTextureRegion;
	private ITextureRegion DesnaNogaTextureRegion;

	SpriteMenuItem Five, Ten, FiveTen, Thirty, Endless, Melody1, Melody2,
			Melody3, Partikl1, Partikl2, Partikl3;

	SpriteMenuItem Timer5, Timer10, Timer15, Timer30, TimerEndless;

	SpriteMenuItem BG1, BG2;

	Text PlayText, PrivacyText, PlayTipsNaslov, PrivacyNaslovText, SettingsText;
	Text Bg1Text, Bg2Text;

	Text elapsedText;

	Text InfoText;

	Text TimerText, MelodyText, ThemeText, RateText, MoreAppsText, SocialText;

	Text MelodyMenu1Text, MelodyMenu2Text, MelodyMenu3Text;
	Text ParticlesText, Partikl1Text, Partikl2Text, Partikl3Text;

	Text TimerMenu5Text, TimerMenu10Text, TimerMenu15Text, TimerMenu30Text,
			TimerMenuEndText;

	Text min5, min10, min15, min30, minEndlles;

	Text minuta1, minuta2, minuta3, minuta4, minuta5;

	SpriteMenuItem PlayOptions, Privacy, Rate1, Rate2, Rate3, Rate4, Rate5;

	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	int PartikleAktivan;

	int MelodyAktivna;

	int BgAktivan;

	boolean Loop;

	int TimerAktivan;

	// states
	final int INITIALIZED;

	final int PREPARED;
	final int STOPPED;

	/**
	 * Holds a copy of PLAYER_STATE taken when playback is interrupted. It is only meaningful after
	 * such a copy has been made.
	 */
	int PLAYER_STATE_BEFORE_INTERRUPT;

	/**
	 * Should hold one of the state marker values above.
	 */
	int PLAYER_STATE;

	final int PLAYING;
	final int PAUSED;

	/**
	 * START, LOOP and TIMER are blank finals too and must be assigned in every constructor.
	 */
	final int START;
	final int LOOP;
	final int TIMER;

	boolean finish;

	protected ITextureRegion mMenuPlayTextureRegion;
	protected ITextureRegion mMenuPauseTextureRegion;
	protected ITextureRegion mMenuStopTextureRegion;

	protected ITextureRegion mMenuTimeTextureRegion;
	protected ITextureRegion mMenuMelodyTextureRegion;

	protected ITextureRegion mTimeFivTenTextureRegion;
	protected ITextureRegion mTimeFiveTextureRegion;
	protected ITextureRegion mTimeTenTextureRegion;
	protected ITextureRegion mTimeThirtyTextureRegion;
	protected ITextureRegion mEndlessTextureRegion;

	/**
	 * The TextuReregion and TextureRegion fields are separate fields with near-identical names.
	 * Check which one is meant before editing either.
	 */
	protected ITextureRegion mMelody1TextuReregion;
	protected ITextureRegion mMelody1TextureRegion;
	protected ITextureRegion mMelody2TextuReregion;
	protected ITextureRegion mMelody2TextureRegion;
	protected ITextureRegion mMelody3TextuReregion;
	protected ITextureRegion mMelody3TextureRegion;

	protected ITextureRegion mPtr1TextureRegion;
	protected ITextureRegion mPtr2TextureRegion;
	protected ITextureRegion mPtr3TextureRegion;

	protected ITextureRegion mMoreApps1TextureRegion;
	protected ITextureRegion mMoreApps2TextureRegion;
	protected ITextureRegion mMoreApps3TextureRegion;

	protected ITextureRegion mFreeApps1TextureRegion;
	protected ITextureRegion mFreeApps2TextureRegion;

	protected ITextureRegion mFacebookTextureRegion;
	protected ITextureRegion mTvitterTextureRegion;
	protected ITextureRegion mGooglePlusTextureRegion;

	protected ITextureRegion mBackTextureRegion;

	protected ITextureRegion mZvezdaRateTextureRegion;

	protected ITextureRegion mInfoTextureRegion;

	protected ITextureRegion mInfoPrivacyTextureRegion;
	protected ITextureRegion mInfoPlayTextureRegion;

	protected ITextureRegion mBg1TextureRegion;
	protected ITextureRegion mBg2TextureRegion;

	protected ITextureRegion mTimer5TextuReregion;
	protected ITextureRegion mTimer10TextuReregion;
	protected ITextureRegion mTimer15TextuReregion;
	protected ITextureRegion mTimer30TextuReregion;
	protected ITextureRegion mTimerEndlessTextuReregion;

	private BitmapTextureAtlas mButtonsTexture;
	private BitmapTextureAtlas mMelodyMenu1Texture;
	private BitmapTextureAtlas mMelodyMenu2Texture;
	private BitmapTextureAtlas mMelodyMenu3Texture;

	Text Melody1Text, Melody2Text, Melody3Text;

	/**
	 * Read together with arrayOfMelodyResources, so an index into one should be valid for the
	 * other.
	 */
	String[] arrayOfMelodyNames;
	String[] arrayOfMelodyResources;

	boolean FirstTime;

	// animirani oci atlas
	private TiledTextureRegion AnimatedSpriteOciTextureAtlas;

	int FrameOci;

	/**
	 * Records which scene is shown, as held in currentScene, so the class can react to the scene
	 * in front of the user.
	 */
	private enum SceneType {
		SPLASH, MAIN, SETTINGS, MELODY, INFO, TIMER
	}

	private SceneType currentScene;


}
