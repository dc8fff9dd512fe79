/*
 * Runs a portrait music-box screen on AndEngine: after a two-second splash it loads every texture
 * and font, builds the main scene with an animated figure, two particle layers and control
 * buttons, and plays one of the melodies listed under the melodies asset folder through one shared
 * MediaPlayer. Play, the kanap drag, Pause and Stop drive PlayerControl, the entity modifiers
 * rebuilt by setAnimations and a CountDownTimer that counts the chosen length down and stops
 * playback at zero. The timer, melody, background and particle choices live in SharedPreferences,
 * and each menu scene rereads them whenever it is rebuilt, so preferences rather than fields carry
 * settings between screens. Every menu click arrives in onMenuItemClicked keyed by item ID, and a
 * registration flag stored by the Apponsor listener decides whether banner and interstitial ads
 * are shown.
 */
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.ui.IGameInterface;
import android.graphics.Typeface;
import java.io.IOException;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import android.opengl.GLES20;
import org.andengine.entity.scene.menu.animator.SlideMenuAnimator;
import javax.microedition.khronos.opengles.GL10;
import org.andengine.entity.scene.menu.item.IMenuItem;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import java.util.List;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle.initializer.GravityParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import com.veldano.apponsor.client.lib.ApponsorManager;
import com.veldano.apponsor.client.lib.ResponseEvent;
import com.veldano.apponsor.client.lib.conf.ApponsorConfiguration;
import com.veldano.apponsor.client.lib.exceptions.ApponsorServerNotReachableException;
import com.veldano.apponsor.client.lib.exceptions.ApponsorServiceNotAvailableException;
import com.veldano.apponsor.client.lib.exceptions.CountryNotAllowedException;
import com.veldano.apponsor.client.lib.exceptions.DoRequestException;
import com.veldano.apponsor.client.lib.exceptions.MinimumPermissionsException;
import com.veldano.apponsor.client.lib.exceptions.MissingConfigurationAttributeException;
import com.veldano.apponsor.client.lib.exceptions.MissingPermissionException;
import com.veldano.apponsor.client.lib.exceptions.NoDeviceIdException;
import com.veldano.apponsor.client.lib.exceptions.NoEmailAccountException;
import com.veldano.apponsor.client.lib.exceptions.NoLocaleException;
import com.veldano.apponsor.client.lib.exceptions.NoNetworkConnectionException;
import com.veldano.apponsor.client.lib.exceptions.NoSponsorFoundException;
import com.veldano.apponsor.client.lib.exceptions.UnknownOfflineStateException;
import com.veldano.apponsor.client.lib.messages.ApproveResponse;
import com.veldano.apponsor.client.lib.messages.RegistrationResponse;
import com.veldano.apponsor.client.lib.messages.StateResponse;
import com.veldano.apponsor.client.lib.messages.sponsor.Sponsor;
import com.google.android.gms.ads.AdSize;
import junit.framework.Assert;
import org.andengine.opengl.view.RenderSurfaceView;

/*
 * Main activity of the music box: menus, sprites, textures, particle effects,
 * the play timer and ad or sponsor state.
 * This is the main activity. It handles every menu item by its numeric ID. Settings are kept in
 * SharedPreferences through prefs and editor, and button highlights are made by reloading images
 * into fixed texture atlases.
 */
public class Main extends BaseGameActivity implements
		MenuScene.IOnMenuItemClickListener, IApponsorListener {

	/**
	 * Camera of 720 by 1280 units built in onCreateEngineOptions and handed to every menu scene;
	 * all sprite coordinates below are in this space, with y growing downward, so the buttons near
	 * y 980 sit at the bottom and Exit and Settings at the top.
	 */
	private Camera camera;
	/**
	 * Root scene after the splash. Menus are shown as its child scene, and PromenaPlayPause
	 * attaches and detaches the Play and Pause buttons directly on it.
	 */
	private Scene mainScene;

	/**
	 * The fixed camera size; FillResolutionPolicy stretches it over the whole screen.
	 */
	private final int CAMERA_WIDTH = 720;
	private final int CAMERA_HEIGHT = 1280;

	// Scenes
	private Scene splashScene;

	/**
	 * One player shared by every control. ResetAppState releases it and replaces it with a new
	 * instance, and prepareMelody only loads into it while it is non-null.
	 */
	public static MediaPlayer mp;

	/**
	 * Interstitial tried when a menu is left by back or the Back item, and by the free-apps items.
	 * Its close listener reloads it, so after each show a new ad is requested for the next time.
	 */
	public static InterstitialAd interstitial;
	/**
	 * Interstitial used only on leaving the app, from the Exit button or from back on the main
	 * screen; its close listener finishes the activity.
	 */
	public static InterstitialAd interstitialExit;

	public Dialog dialogIsteklo;

	/**
	 * Screen size in pixels, read from the default display in onCreateScene; the width is stored
	 * in DialogWidth just below.
	 */
	public static int DialogWidth;
	public static int DialogHeight;

	AdView mAdView;

	private Sprite StopSprite;

	private Font SettingsBrojeviFont;
	private Font SettingsFont;

	// ===========================================================
	// Fields
	// ===========================================================
	private Font mFont;

	private Font MusicFont;

	/**
	 * Tile grid of eyes.png: 5 columns by 8 rows gives 40 frames, the indices 0 to 39 that
	 * loadScenes animates. If the image fills its 1200 by 1120 atlas, each tile is 240 by 224.
	 */
	private static int SPR_COLUMN = 5;
	private static int SPR_ROWS = 8;

	private Sprite background;
	//MAIN
	private Sprite kanap;

	private Sprite telo;
	private Sprite levaRuka, desnaRuka, levaNoga, desnaNoga, izgled, PlaySprite,
			SettingsSprite, TimeSprite, PlayOptionsSprite, MelodySprite;

	// Sprite Settings sprites
	private Sprite settingsBackground;

	private Sprite TimeTextSpriteHolder;

	private Sprite PrivacySprite;
	private Sprite PauseSprite;
	private Sprite ExitSprite;

	// spasovi
	private Sprite splash;

	private Sprite Strelica;

	private AnimatedSprite oci;

	/**
	 * Minute and second parts written by PrikazTimera from PreostaloVreme; for 125 seconds Minuti
	 * becomes 2 and Sekunde 5, shown as 02:05.
	 */
	public int Sekunde;
	public int Minuti;
	/**
	 * Written by the timer menu cases as 300, 600, 900, 1800, or 60 in Loop mode, reread from
	 * prefs before every start, and lowered by the countdown's onTick each second, so the shown
	 * time falls while playing.
	 */
	public int VremeIzvrsenja; // Trajanje timera u sekundama;

	/**
	 * Null whenever no countdown runs: StopTimer and onFinish clear it, and StartTimer only builds
	 * a new timer while this field is null.
	 */
	CountDownTimer timer;
	/**
	 * Tick of the countdown timer, one second.
	 */
	final int TICK_IN_MILLIS = 1000;
	/**
	 * Copy of VremeIzvrsenja that PrikazTimera splits into minutes and seconds.
	 */
	public int PreostaloVreme;
	/**
	 * Whole seconds left at the latest tick. The countdown also saves it to prefs on each tick,
	 * and Play after Pause restarts the countdown from that saved value.
	 */
	public int VremePauzirano;

	/**
	 * Item IDs of every menu. The menu builders pass the same numbers as literals and
	 * onMenuItemClicked switches on literals too, so a value changed here must be changed in all
	 * three places.
	 */
	protected static final int MENU_Five = 0;
	protected static final int MENU_Ten = 1;
	protected static final int MENU_Fifteen = 2;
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
	protected static final int MENU_Info_Play = 29;
	protected static final int MENU_Info_Privacy = 30;

	/**
	 * Menu scenes, each replaced by a new MenuScene whenever its menu opens; the back key and the
	 * closing cases clear the child scene and reset them.
	 */
	protected MenuScene TimeScene, MelodyScene, SettingsScene;
	protected MenuScene InfoScene;
	protected MenuScene mMenuScene;

	protected Response response;
	//APPONSOR
	protected SponsorResponse sponsorResponse;

	/**
	 * Cache of the stored registration flag. checkIfIsRegisteredUser overwrites it from prefs on
	 * every call, and the Apponsor responses set it to true.
	 */
	public static boolean isRegisteredUser = false;

	protected ProgressDialog progressApponsor;

	// sound variables
	// ===========================================================
	// Constants
	// ===========================================================
	public static String SHARED_PREFS_NAME;

	Context context;

	/**
	 * Star pulse pair built by SetSettingsAnimation. Each one, on finishing, resets the other and
	 * registers it on all five Rate items, so the stars shrink and grow without end while the
	 * settings menu is open.
	 */
	ScaleModifier ZvezdaAnimacijaPovecaj;
	ScaleModifier ZvezdaAnimacijaSmanji;

	/**
	 * Hint motion for the Strelica sprite, rebuilt by setAnimations and wrapped in a
	 * LoopEntityModifier while FirstTime is true.
	 */
	MoveModifier AnimiranjeStrelice;
	MoveModifier GornjiKapakNormalnaAnimacijaOtvaranje;
	MoveModifier GornjiKapakNormalnaAnimacijaZatvaranje;

	MoveModifier DonjiKapakNormalnaAnimacijaOtvaranje;
	MoveModifier DonjiKapakNormalnaAnimacijaZatvaranje;

	/**
	 * Limb swing pairs built by setAnimations. Each Dole modifier registers its Gore partner when
	 * it ends and the Gore one registers Dole again, so every limb rocks on a 6-second cycle until
	 * the modifiers are removed.
	 */
	RotationAtModifier levaRukaAnimacijaDole;
	RotationAtModifier levaRukaAnimacijaGore;
	// ---------------------Animacije ruku, nogu i kanapa---------------------------------------------------------
	RotationAtModifier desnaRukaAnimacijaDole;
	RotationAtModifier desnaRukaAnimacijaGore;

	RotationAtModifier levaNogaAnimacijaDole;
	RotationAtModifier levaNogaAnimacijaGore;
	RotationAtModifier desnaNogaAnimacijaDole;
	RotationAtModifier desnaNogaAnimacijaGore;

	//ANIMACIJE
	MoveModifier KanapAnimacija;
	/**
	 * Four-step swing of kanap, 1.5 seconds each, chained Levo, LevoNazad, Desno, DesnoNazad and
	 * back to Levo. KanapAnimacija, declared just above, is the slow move back up whose end stops
	 * playback.
	 */
	RotationAtModifier KanapRotacijaLevo;
	RotationAtModifier KanapRotacijaLevoNazad;
	RotationAtModifier KanapRotacijaDesno;
	RotationAtModifier KanapRotacijaDesnoNazad;

	// ----------------Zvezda-Particle--------------------
	ColorParticleInitializer Boja = new ColorParticleInitializer<>(
			0.5f, 1f, 0.5f, 1f, 0.5f, 1f);

	/**
	 * Emitter for the twinkling stars: centered at (360, 640) and 720 by 1280 in size, so
	 * particles appear anywhere on the camera.
	 */
	RectangleParticleEmitter ZvezdeEmiter = new RectangleParticleEmitter(
			CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2, CAMERA_WIDTH, CAMERA_HEIGHT);
	/**
	 * Rebuilt by setParticles whenever the particle image changes, because each system is
	 * constructed with the texture region it draws.
	 */
	BatchedPseudoSpriteParticleSystem particleSystemZvezde;
	/**
	 * Emitter for the falling stars, centered at x 360 and y -200, above the top edge, and as wide
	 * as the camera, so stars begin off screen and fall into view.
	 */
	RectangleParticleEmitter ZvezdePadaliceEmiter = new RectangleParticleEmitter(
			CAMERA_WIDTH / 2, -200, CAMERA_WIDTH, -50);
	BatchedPseudoSpriteParticleSystem particleSystemZvezdePadalice;

	/**
	 * Holder entity for both particle systems. It is attached right after the background in
	 * loadScenes, so particles draw behind the figure, and setParticles only swaps this node's
	 * children.
	 */
	public Entity Partikli;

	// -----------Zvezda Partikli------------------------------
	private ITexture mZvezdeParticle;
	private ITextureRegion mZvezdeParticleRegion;
	// -------------------------------------------------------

	private float MinZvezdeParticle;
	/**
	 * Particle rate bounds, 3 to 5 per second, and the 50-particle cap, all set in setParticles
	 * and shared by both systems.
	 */
	private int MaxBrojCesticaZvezde;
	private float MaxZvezdeParticle;

	/**
	 * Loaded in onCreateResources before anything else, so the splash can show while loadResources
	 * runs later on the update thread.
	 */
	private BitmapTextureAtlas splashTextureAtlas;
	//INFO TEATER
	private BitmapTextureAtlas InfoBgTextureAtlas;
	private BitmapTextureAtlas ExitTextureAtlas;
	private BitmapTextureAtlas TextPlayTextureAtlas;
	private BitmapTextureAtlas SettingsTextureAtlas;
	/////IZGLED TEATER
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
	/**
	 * One atlas per settings button, because choosing an option clears one atlas and reloads it
	 * with the plain or the sel image, which only works when no other button shares that atlas.
	 */
	private BitmapTextureAtlas SettingsButton5TextureAtlas;
	private BitmapTextureAtlas SettingsTimer10TextureAtlas;
	private BitmapTextureAtlas SettingsTimer15TextureAtlas;
	private BitmapTextureAtlas SettingsTimer30TextureAtlas;
	private BitmapTextureAtlas SettingsTimer5TextureAtlas;
	private BitmapTextureAtlas SettingsTimerEndlessTextureAtlas;
	// Big Menu stuff
	private BitmapTextureAtlas mTimeMenu5Texture;
	/**
	 * Each time-menu box, and each melody box below, has its own atlas for the same reason:
	 * createTimeMenu and createMelodyMenu reload the plain or sel image box by box.
	 */
	private BitmapTextureAtlas mTimeMenu10Texture;
	private BitmapTextureAtlas mTimeMenu15Texture;
	private BitmapTextureAtlas mTimeMenu30Texture;
	private BitmapTextureAtlas mTimeMenuEndTexture;
	private BitmapTextureAtlas SettingsZvezdaTextureAtlas;
	private BitmapTextureAtlas SettingsAppsTextureAtlas;
	///////SEEETINGSS
	private BitmapTextureAtlas SettingsMelody1TextureAtlas;
	private BitmapTextureAtlas SettingsMelody2TextureAtlas;
	private BitmapTextureAtlas SettingsMelody3TextureAtlas;
	private BitmapTextureAtlas SettingsBg1TextureAtlas;
	private BitmapTextureAtlas SettingsBg2TextureAtlas;

	private BitmapTextureAtlas SettingsPtr1TextureAtlas;
	private BitmapTextureAtlas SettingsPtr2TextureAtlas;
	private BitmapTextureAtlas SettingsPtr3TextureAtlas;

	private BitmapTextureAtlas SettingsInfoTextureAtlas;

	/**
	 * Tab images of the info screen; items 29 and 30 move the sel image from one tab to the other.
	 */
	private BitmapTextureAtlas mInfoMenuPlayTexture;
	private BitmapTextureAtlas mInfoMenuPrivacyTexture;

	private BitmapTextureAtlas mPlayControlTexture;
	private BitmapTextureAtlas mPauseControlTexture;
	private BitmapTextureAtlas mStopControlTexture;

	private ITextureRegion SettingsTextureRegion;

	// TextureRegions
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
	//Melody menu fields
	private ITextureRegion IzgledTextureRegion;
	private ITextureRegion KanapTextureRegion;
	private ITextureRegion LevaRukaTextureRegion;
	private ITextureRegion DesnaRukaTextureRegion;
	private ITextureRegion LevaNogaTextureRegion;
	private ITextureRegion DesnaNogaTextureRegion;

	/**
	 * Items reassigned on every menu rebuild. Melody1 to Melody3 are built both by
	 * createMelodyMenu, with IDs 5 to 7, and by createSettingsMenu, with IDs 13 to 15; the fields
	 * hold whichever menu built them last.
	 */
	SpriteMenuItem Five, Ten, Fifteen, Thirty, Endless, Melody1, Melody2,
			Melody3, Partikl1, Partikl2, Partikl3;

	SpriteMenuItem Timer5, Timer10, Timer15, Timer30, TimerEndless;

	//Settings
	SpriteMenuItem BG1, BG2;

	// Settings
	Text PlayText, PrivacyText, PlayTipsNaslov, PrivacyNaslovText, SettingsText;
	Text Bg1Text, Bg2Text;

	/**
	 * Countdown label in MM:SS, made in loadScenes with room for 15 characters; it is hidden
	 * together with its holder sprite in Loop mode.
	 */
	Text elapsedText;

	Text InfoText;

	Text TimerText, MelodyText, ThemeText, RateText, MoreAppsText, SocialText;

	Text MelodyMenu1Text, MelodyMenu2Text, MelodyMenu3Text;
	Text ParticlesText, Partikl1Text, Partikl2Text, Partikl3Text;

	Text TimerMenu5Text, TimerMenu10Text, TimerMenu15Text, TimerMenu30Text,
			TimerMenuEndText;

	Text min5, min10, min15, min30, minEndless;

	Text minuta1, minuta2, minuta3, minuta4, minuta5;

	/**
	 * The five Rate stars all carry ID 25, so a tap on any of them opens the same store rating
	 * page.
	 */
	SpriteMenuItem PlayOptions, Privacy, Rate1, Rate2, Rate3, Rate4, Rate5;

	//Sharedpreference - cuvanje settings podesavanja
	// ----------------Preference------------------------
	SharedPreferences prefs;
	/**
	 * Created once in loadScenes from prefs; every handler writes its settings through this one
	 * editor.
	 */
	SharedPreferences.Editor editor;

	/**
	 * Stored particle choice, 1 to 3 with default 1; setParticles loads partikli1, partikli2 or
	 * partikli3, and treats any value other than 1 or 2 as 3.
	 */
	int PartikleAktivan;

	/**
	 * Index 0 to 2 into arrayOfMelodyResources of the melody that prepareMelody loads; default 0.
	 */
	int MelodyAktivna;

	/**
	 * Stored background choice: 1 loads bg1.png and any other value bg2.png; default 1.
	 */
	int BgAktivan;

	/**
	 * When true, Play and the kanap release skip both the countdown and the slow return move, so
	 * the melody loops until Stop or a setting change ends it.
	 */
	boolean Loop; // Promenljiva koja govori da li je timer u stalnom loopu

	/**
	 * Timer choice, 1 to 5. The values 1 to 4 pair with the 5, 10, 15 and 30 minute buttons, and 5
	 * with Loop.
	 */
	// Ostale promenljive potrebne za izvrsnje zadataka;
	int TimerAktivan; // Indikator koji timer je aktivan;

	// states
	final int INITIALIZED = 0;

	final int PREPARED = 1;
	final int STOPPED = 2;

	int PLAYER_STATE_BEFORE_INTERRUPT;

	/**
	 * Holds 0 until ResetAppState sets 5; prepareMelody skips mp.reset() only while it is 0, since
	 * only then has no data source been set.
	 */
	int PLAYER_STATE; // 1: prepared, 2: stopped, 3: playing, 4: paused, 5: initial state

	final int PLAYING = 3;
	final int PAUSED = 4;

	/**
	 * START, LOOP and TIMER are further state markers beside the player states above.
	 */
	final int START = 5;
	final int LOOP = 7;
	final int TIMER = 8;

	/**
	 * Set when the exit interstitial is shown. The regular interstitial's close listener checks it
	 * and finishes the activity as well.
	 */
	boolean finish = false;

	protected ITextureRegion mMenuPlayTextureRegion;
	protected ITextureRegion mMenuPauseTextureRegion;
	protected ITextureRegion mMenuStopTextureRegion;

	protected ITextureRegion mMenuTimeTextureRegion;
	protected ITextureRegion mMenuMelodyTextureRegion;

	protected ITextureRegion mTimeFifteenTextureRegion;
	protected ITextureRegion mTimeFiveTextureRegion;
	protected ITextureRegion mTimeTenTextureRegion;
	protected ITextureRegion mTimeThirtyTextureRegion;
	protected ITextureRegion mEndlessTextureRegion;

	protected ITextureRegion mSettingsMelody1TextureRegion;
	protected ITextureRegion mMelody1TextureRegion;
	protected ITextureRegion mSettingsMelody2TextureRegion;
	protected ITextureRegion mMelody2TextureRegion;
	protected ITextureRegion mSettingsMelody3TextureRegion;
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

	protected ITextureRegion mTimer5TextureRegion;
	protected ITextureRegion mTimer10TextureRegion;
	protected ITextureRegion mTimer15TextureRegion;
	protected ITextureRegion mTimer30TextureRegion;
	protected ITextureRegion mTimerEndlessTextureRegion;

	private BitmapTextureAtlas mButtonsTexture;
	private BitmapTextureAtlas mMelodyMenu1Texture;
	private BitmapTextureAtlas mMelodyMenu2Texture;
	private BitmapTextureAtlas mMelodyMenu3Texture;

	Text Melody1Text, Melody2Text, Melody3Text;

	/**
	 * Parallel arrays filled by getAllFilesInAssetByExtension: resource paths for the player and
	 * display names, the file name minus its last four characters, in the order AssetManager lists
	 * them. The melody menu reads indices 0 to 2.
	 */
	String[] arrayOfMelodyNames;
	String[] arrayOfMelodyResources;

	/**
	 * Stored flag, true until the first Play or the first kanap drag. While it is true the
	 * Strelica hint is attached and animated.
	 */
	boolean FirstTime;

	// animirani oci atlas
	private TiledTextureRegion AnimatedSpriteOciTextureRegion;

	/**
	 * Base frame time of the eye animation in milliseconds, set to 60 in loadScenes.
	 */
	int FrameOci;

	/**
	 * Records which scene is shown, as held in currentScene, so the class can react to the scene
	 * in front of the user.
	 * These are the screens the activity tracks in currentScene. Menu handlers set it back
	 * to MAIN when they close a child menu.
	 */
	private enum SceneType {
		SPLASH, MAIN, SETTINGS, MELODY, INFO, TIMER
	}

	/**
	 * Read only by onKeyDown to decide what back does; while it is SPLASH, back has no effect
	 * because the switch has no case for it.
	 */
	private SceneType currentScene = SceneType.SPLASH;


	@Override
	public EngineOptions onCreateEngineOptions() {

		// Fixed portrait engine over the 720 by 1280 camera; touch and draw coordinates are all in
		// camera units.
		this.camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(),
				this.camera);

		// Asks the engine for music and sound support; the melody itself plays through the Android
		// MediaPlayer in mp.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);

		return engineOptions;
	}

	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {

		// The base path applies to every later createFromAsset call, so names such as bg1.png
		// resolve under gfx/; AssetBitmapTexture does not use it, which is why its paths spell out
		// gfx/ themselves.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Only the splash is loaded here so the engine can show it at once; every other texture
		// waits for loadResources, which the two-second timer in onPopulateScene calls.
		splashTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(),
				CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.DEFAULT);
		splashTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(splashTextureAtlas, this,
						"splash bg.png", 0, 0);

		splashTextureAtlas.load();
		// Tells the engine the resources are ready, which lets it go on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(
			IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		// Builds the splash scene, which the callback below makes the first scene on screen.
		this.initSplashScene();
		
				// Records the screen size in pixels into the static DialogWidth and DialogHeight.
				DisplayMetrics displaymetrics = new DisplayMetrics();
		        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		        DialogHeight = displaymetrics.heightPixels;
		        DialogWidth=displaymetrics.widthPixels;
		        
		pOnCreateSceneCallback.onCreateSceneFinished(this.splashScene);
	}

	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws Exception {
		// Two seconds after populate, the handler loads everything and swaps the splash for the
		// main scene. It unregisters itself first, so it runs a single time.
		this.mEngine.registerUpdateHandler(new TimerHandler(2f,
				new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						Main.this.mEngine.unregisterUpdateHandler(pTimerHandler);
						// Order matters: loadResources opens prefs and loads textures, loadFonts
						// must precede loadScenes because the scene texts use SettingsFont, and
						// the melody list must be filled before ResetAppState prepares a melody
						// from it.
						loadResources(); // 1. sve resurse
						loadFonts(); // 2. Fontovi
						loadScenes(); // 3. Meniji

						getAllFilesInAssetByExtension(Main.this, "melodies",
								".ogg");
						mp = new MediaPlayer();
						// Removes the splash sprite from its scene before the main scene takes
						// over.
						splash.detachSelf();
						// The saved melody index has to be read before ResetAppState, which
						// prepares that melody.
						MelodyAktivna = prefs.getInt("MelodyAktivna", 0);
						// Leaves the player in state 5 with a fresh MediaPlayer holding the chosen
						// melody, ready for Play.
						ResetAppState();
						mEngine.setScene(mainScene);
						currentScene = SceneType.MAIN;
						
				        
				        
						 // The ad objects are made on the UI thread, where the Mobile Ads API
						 // expects to be called; one AdRequest serves the first load of both ads
						 // and every later reload.
						 runOnUiThread(new Runnable() {
							    public void run() {
							    	interstitial = new InterstitialAd(Main.this);
									interstitial.setAdUnitId(getString(R.string.interestialAdMob));
									
									interstitialExit = new InterstitialAd(Main.this);
									interstitialExit.setAdUnitId(getString(R.string.interestialExit));
									
									 AdRequest adRequest = new AdRequest.Builder().build();		 
									interstitial.loadAd(adRequest);
									interstitialExit.loadAd(adRequest);
									interstitial.setAdListener(new AdListener() {
											      @Override
											      public void onAdClosed() {
											        // Reloads after every close, so isLoaded can be true
											        // again by the next menu exit.
											        interstitial.loadAd(adRequest);
											      
											        if (finish==true){
											        	finish();
											        }
											      }
											    });
									// The exit ad is shown only on leaving, so closing it ends the
									// activity.
									interstitialExit.setAdListener(new AdListener() {
											      @Override
											      public void onAdClosed() {
											        finish();
											      }
											    });
							    }
							});	
					}
				}));

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Only the down action of the back key is handled; other keys, and back while the splash
		// shows, go straight to the final return.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (this.currentScene) {
			case MAIN:
				// Stops playback before the exit path below, which ends the activity at once or
				// when the exit ad closes.
				PlayerControl(STOPPED);
			
				 // As with the Exit button, the exit ad is shown only when loaded and the user is
				 // not registered; otherwise the activity ends at once.
				 runOnUiThread(new Runnable() {
					    public void run() {
					    	if (interstitialExit.isLoaded() && !checkIfIsRegisteredUser(getApplicationContext())) {
								interstitialExit.show();
								finish=true;
							} else {
								finish();				
							}	
					    }
					});

				break;
			case SETTINGS:
				// Leaving a child menu tries the interstitial, then closes the menu and returns to
				// MAIN; MELODY, INFO and TIMER below follow the same steps for their own scenes.
				runOnUiThread(new Runnable() {
				    public void run() {
				    	if (interstitial.isLoaded() && !checkIfIsRegisteredUser(getApplicationContext())) {
							Log.v("googleAds", " Reklama loaded");
							interstitial.show();
						} else {
							Log.v("googleAds", " Reklama failed to load ");
						}	
				    }
				});
				
				this.mainScene.clearChildScene();
				// Reset returns the menu scene and its items to their first state; the next open
				// builds a new scene from the stored settings in any case.
				this.SettingsScene.reset();
				this.currentScene = SceneType.MAIN;
				break;

			case MELODY:
				 runOnUiThread(new Runnable() {
					    public void run() {
					    	if (interstitial.isLoaded() && !checkIfIsRegisteredUser(getApplicationContext())) {
								Log.v("googleAds", " Reklama loaded");
								interstitial.show();
							} else {
								Log.v("googleAds", " Reklama failed to load ");
							}	
					    }
					});
					
				this.mainScene.clearChildScene();
				this.MelodyScene.reset();
				this.currentScene = SceneType.MAIN;


				break;
			case INFO:
				 runOnUiThread(new Runnable() {
					    public void run() {
					    	if (interstitial.isLoaded() && !checkIfIsRegisteredUser(getApplicationContext())) {
								Log.v("googleAds", " Reklama loaded");
								interstitial.show();
							} else {
								Log.v("googleAds", " Reklama failed to load ");
							}	
					    }
					});
					
				this.mainScene.clearChildScene();
				this.InfoScene.reset();
				this.currentScene = SceneType.MAIN;


				break;
			case TIMER:
				 runOnUiThread(new Runnable() {
					    public void run() {
					    	if (interstitial.isLoaded() && !checkIfIsRegisteredUser(getApplicationContext())) {
								Log.v("googleAds", " Reklama loaded");
								interstitial.show();
							} else {
								Log.v("googleAds", " Reklama failed to load ");
							}	
					    }
					});
					
				this.mainScene.clearChildScene();
				this.TimeScene.reset();
				this.currentScene = SceneType.MAIN;


				break;
			default:
				break;
			}
		}

		// Returns false in every case, so the key is never reported as consumed.
		return false;

	}


	public void loadResources() {


        // Opens the preferences every handler uses; nothing may read prefs before this runs, which
        // is why loadResources comes first in the startup timer.
        prefs = getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        BgAktivan = prefs.getInt("BgAktivan", 1);
        FirstTime = prefs.getBoolean("FirstTime",true);



        // Atlases for the figure and main-screen art, each holding one image placed at (0, 0); the
        // sizes match the images they hold.
        BackgroundTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.BILINEAR);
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


        ExitTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 74, 79, TextureOptions.BILINEAR);
        SettingsTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 74, 79, TextureOptions.BILINEAR);






        // The background follows the stored choice: 1 gives bg1.png and any other value bg2.png.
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



        // First particle texture, always partikli1.png; setParticles, called from loadScenes,
        // replaces it with the stored choice. An IOException is only printed, leaving the field
        // unset.
        try {
            mZvezdeParticle = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/partikli1.png", TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        } catch (IOException e) {
            e.printStackTrace();
        }


        // Bold default typeface at size 48 on its own 256 by 256 texture, loaded at once.
        this.mFont = FontFactory.create(this.getFontManager(), this.getTextureManager(),
				256, 256, TextureOptions.BILINEAR, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 48);
		this.mFont.load();

        this.mPlayControlTexture = new BitmapTextureAtlas(this.getTextureManager(), 186, 198, TextureOptions.BILINEAR);
        this.mStopControlTexture = new BitmapTextureAtlas(this.getTextureManager(), 186, 198, TextureOptions.BILINEAR);
        this.mPauseControlTexture = new BitmapTextureAtlas(this.getTextureManager(), 186, 198, TextureOptions.BILINEAR);
        // Atlas shared by two buttons: the clock image at y 0 and the note image at y 132, which
        // is why it is 264 rows high.
        this.mButtonsTexture = new BitmapTextureAtlas(this.getTextureManager(), 124, 264, TextureOptions.BILINEAR);

        this.mMenuPlayTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mPlayControlTexture, this,"button_play.png",  0, 0);
        this.mMenuPauseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mPauseControlTexture, this,"button_pause.png",  0, 0);
        this.mMenuStopTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mStopControlTexture, this,"button_stop.png",  0, 0);
        mMenuTimeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mButtonsTexture, this,"button_clock.png",  0, 0);
        mMenuMelodyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mButtonsTexture, this,"button_note.png",  0, 132);

        mPlayControlTexture.load();
        mStopControlTexture.load();
        mPauseControlTexture.load();
        mButtonsTexture.load();


        // Every time box starts with the plain box image; createTimeMenu later puts the sel image
        // into the box of the stored choice.
        this.mTimeMenu5Texture = new BitmapTextureAtlas(this.getTextureManager(), 307, 120, TextureOptions.BILINEAR);
        this.mTimeMenu10Texture = new BitmapTextureAtlas(this.getTextureManager(), 307, 120, TextureOptions.BILINEAR);
        this.mTimeMenu15Texture = new BitmapTextureAtlas(this.getTextureManager(), 307, 120, TextureOptions.BILINEAR);
        this.mTimeMenu30Texture = new BitmapTextureAtlas(this.getTextureManager(), 307, 120, TextureOptions.BILINEAR);
        this.mTimeMenuEndTexture = new BitmapTextureAtlas(this.getTextureManager(), 307, 120, TextureOptions.BILINEAR);
        this.mMelodyMenu1Texture = new BitmapTextureAtlas(this.getTextureManager(), 579, 143, TextureOptions.BILINEAR);
        this.mMelodyMenu2Texture = new BitmapTextureAtlas(this.getTextureManager(), 579, 143, TextureOptions.BILINEAR);
        this.mMelodyMenu3Texture = new BitmapTextureAtlas(this.getTextureManager(), 579, 143, TextureOptions.BILINEAR);
        // The play-tips tab starts with the sel image and the privacy tab plain, matching
        // createInfoMenu, which shows the play tips first.
        this.mInfoMenuPlayTexture = new BitmapTextureAtlas(this.getTextureManager(), 222, 66, TextureOptions.BILINEAR);
        this.mInfoMenuPrivacyTexture = new BitmapTextureAtlas(this.getTextureManager(), 222, 66, TextureOptions.BILINEAR);


        this.mTimeFiveTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTimeMenu5Texture, this,"box za timer.png",  0, 0);
        this.mTimeTenTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTimeMenu10Texture, this,"box za timer.png",  0, 0);
        this.mTimeFifteenTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTimeMenu15Texture, this,"box za timer.png",  0, 0);
        this.mTimeThirtyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTimeMenu30Texture, this,"box za timer.png",  0, 0);
        this.mEndlessTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTimeMenuEndTexture, this,"box za timer.png",  0, 0);

        this.mMelody1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mMelodyMenu1Texture, this,"box za melody.png",  0, 0);
        this.mMelody2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mMelodyMenu2Texture, this,"box za melody.png",  0, 0);
        this.mMelody3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mMelodyMenu3Texture, this,"box za melody.png",  0, 0);
        this.mInfoPlayTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mInfoMenuPlayTexture, this,"button_info_naslov_sel.png",  0, 0);
        this.mInfoPrivacyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mInfoMenuPrivacyTexture, this,"button_info_naslov.png",  0, 0);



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

        // Holds three social buttons stacked 127 rows apart, Facebook at y 0, Google Plus at 127
        // and Twitter at 254, filling all 381 rows.
        this.SettingsButton5TextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 116, 381, TextureOptions.BILINEAR);

        this.SettingsTimer5TextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 116, 124, TextureOptions.BILINEAR);
        this.SettingsTimer10TextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 116, 124, TextureOptions.BILINEAR);
        this.SettingsTimer15TextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 116, 124, TextureOptions.BILINEAR);
        this.SettingsTimer30TextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 116, 124, TextureOptions.BILINEAR);
        this.SettingsTimerEndlessTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 116, 124, TextureOptions.BILINEAR);


        // One star image, shared by all five Rate items.
        this.SettingsZvezdaTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 63, 64, TextureOptions.BILINEAR);






        // Five app buttons stacked 112 rows apart, at y 0, 112, 224, 336 and 448, which fills the
        // 560-row atlas exactly.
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
        this.mMoreApps2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsAppsTextureAtlas, this,"moreapps2.png",  0, 112);
        this.mMoreApps3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsAppsTextureAtlas, this,"moreapps3.png",  0, 224);
        this.mFreeApps1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsAppsTextureAtlas, this,"freeapps1.png",  0, 336);
        this.mFreeApps2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsAppsTextureAtlas, this,"freeapps2.png",  0, 448);


        // Background, particle and timer buttons all start from button_5.png; createSettingsMenu
        // and the click cases load button_5sel.png into the atlas of the chosen one.
        this.mBg1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsBg1TextureAtlas, this,"button_5.png",  0, 0);
        this.mBg2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsBg2TextureAtlas, this,"button_5.png",  0, 0);

        this.mPtr1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr1TextureAtlas, this,"button_5.png",  0, 0);
        this.mPtr2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr2TextureAtlas, this,"button_5.png",  0, 0);
        this.mPtr3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr3TextureAtlas, this,"button_5.png",  0, 0);

        this.mSettingsMelody1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsMelody1TextureAtlas, this,"button_3.png",  0, 0);
        this.mSettingsMelody2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsMelody2TextureAtlas, this,"button_3.png",  0, 0);
        this.mSettingsMelody3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsMelody3TextureAtlas, this,"button_3.png",  0, 0);

        this.mTimer5TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer5TextureAtlas, this,"button_5.png",  0, 0);
        this.mTimer10TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer10TextureAtlas, this,"button_5.png",  0, 0);
        this.mTimer15TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer15TextureAtlas, this,"button_5.png",  0, 0);
        this.mTimer30TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer30TextureAtlas, this,"button_5.png",  0, 0);
        this.mTimerEndlessTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimerEndlessTextureAtlas, this,"button_5.png",  0, 0);

        this.mFacebookTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsButton5TextureAtlas, this,"button_facebook.png",  0, 0);
        this.mGooglePlusTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsButton5TextureAtlas, this,"button_googleplus.png",  0, 127);
        this.mTvitterTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsButton5TextureAtlas, this,"button_twitter.png",  0, 254);


        this.mZvezdaRateTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsZvezdaTextureAtlas, this,"zvezda.png",  0, 0);

        // Loads every settings atlas now; later highlight swaps change the image inside these
        // loaded atlases instead of creating new ones.
        this.SettingsMelody1TextureAtlas.load();
        this.SettingsMelody2TextureAtlas.load();
        this.SettingsMelody3TextureAtlas.load();
        this.SettingsTimer5TextureAtlas.load();
        this.SettingsTimer10TextureAtlas.load();
        this.SettingsTimer15TextureAtlas.load();
        this.SettingsTimer30TextureAtlas.load();
        this.SettingsTimerEndlessTextureAtlas.load();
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

        // Cuts eyes.png into the 5 by 8 grid given by SPR_COLUMN and SPR_ROWS, giving the 40 tiles
        // animated in loadScenes.
        this.AnimatedSpriteOciTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.AnimatedSpriteOciTexture, this.getAssets(), "eyes.png", 0, 0, SPR_COLUMN, SPR_ROWS);
        this.AnimatedSpriteOciTexture.load();


///IZGLED
        this.IzgledTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.BILINEAR);
        // Backdrop image shared by the time and melody menus.
        this.IzgledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.IzgledTextureAtlas, this,"izgled.png",  0, 0);
        this.IzgledTextureAtlas.load();



///INFO

        this.InfoBgTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.BILINEAR);
        // Full-screen image of the info screen, drawn over the scrolling text images there.
        this.InfoBgTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.InfoBgTextureAtlas, this,"info_bg.png",  0, 0);
        this.InfoBgTextureAtlas.load();




        ////ZA POZADINU
        this.settingsBackgroundTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.BILINEAR);
        // Full-screen backdrop of the settings menu.
        this.settingsBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.settingsBackgroundTextureAtlas, this,"pozadina.png",  0, 0);
        this.settingsBackgroundTextureAtlas.load();



        // Wraps the whole particle texture as one region for the particle systems.
        this.mZvezdeParticleRegion =  TextureRegionFactory.extractFromTexture(this.mZvezdeParticle);
        this.mZvezdeParticle.load();


        // The remaining atlases are loaded last, before loadScenes builds sprites on their
        // regions.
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

	private void loadScenes() {
		// Builds the main scene: the stored timer length goes into elapsedText, the figure parts
		// and buttons are created with their touch handlers, then everything is attached in draw
		// order and the touchable sprites are registered.
		mainScene = new Scene();
		context=this;
		mainScene.setBackground(new Background(1, 1, 1));
		// Stored timer length in seconds, 300 when none is saved.
		VremeIzvrsenja=prefs.getInt("VremeIZvrsenja", 300);
		// Room for 15 characters is reserved, since an AndEngine Text cannot show more characters
		// than given here; MM:SS needs 5.
		elapsedText = new Text(310,70, SettingsFont,Integer.toString(VremeIzvrsenja), "XXXXXXXXXXXXXXX".length(), this.getVertexBufferObjectManager());
		elapsedText.setScale(2);
		// Shows the stored length; with the default 300 the label reads 05:00.
		PrikazTimera();
		editor=prefs.edit();
		// Dithering is enabled while this full-screen sprite draws, which lessens color banding in
		// the background image.
		this.background = new Sprite(0, 0, this.BackgroundTextureRegion,getVertexBufferObjectManager()) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};

		// Figure parts at fixed layout positions; StopirajPrekoDugmeta and the Stop handler put
		// kanap and the limbs back to these same coordinates.
		this.oci  = new AnimatedSprite(245, 345,AnimatedSpriteOciTextureRegion,getVertexBufferObjectManager());
		this.levaRuka = new Sprite(111, 516,this.LevaRukaTextureRegion, getVertexBufferObjectManager());
		this.desnaRuka = new Sprite(403, 516,this.DesnaRukaTextureRegion, getVertexBufferObjectManager());	
		this.levaNoga = new Sprite(230, 700,this.LevaNogaTextureRegion, getVertexBufferObjectManager());
		this.desnaNoga = new Sprite(413, 700,this.DesnaNogaTextureRegion, getVertexBufferObjectManager());
		this.telo = new Sprite(203, 241,this.TeloTextureRegion, getVertexBufferObjectManager());	
		//Buttons
		this.PauseSprite=new Sprite(40, 980,mMenuPauseTextureRegion,getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Acts on touch down: pauses the player, swaps in the Play button and cancels the
				// countdown, whose last tick already saved the seconds left. The parts stop
				// updating, so their modifiers stay registered and resume from the same point on
				// Play.
				if (pSceneTouchEvent.isActionDown()) {
					PlayerControl(4);
					PromenaPlayPause();
					
					Log.v("KONTROLA","PAUSE");
					StopTimer();
					
					kanap.setIgnoreUpdate(true);
					levaRuka.setIgnoreUpdate(true);
					desnaRuka.setIgnoreUpdate(true);				
					levaNoga.setIgnoreUpdate(true);
					desnaNoga.setIgnoreUpdate(true);

				}
				return true;
			}};
			// Play sits at the same spot as Pause; PromenaPlayPause keeps only one of the two
			// attached and touchable.
			this.PlaySprite = new Sprite(40, 980, mMenuPlayTextureRegion,getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {

					Log.v("PLAY","POCETAK");
					// In state 4, paused, Play resumes: the countdown restarts from the saved
					// seconds and the frozen parts update again.
					if(PLAYER_STATE == 4){
						Log.v("PLAY", "PAUSED");
						if (pSceneTouchEvent.isActionDown())
						{
							Log.v("PLAY", "PAUSED DOWN");
							// Seconds left at the last tick before the pause; with 123 seconds
							// saved the new countdown runs 123000 ms.
							VremePauzirano=prefs.getInt("VremePauzirano", VremePauzirano);
							Loop=prefs.getBoolean("Loop", false);
							// StartTimer runs on the UI thread, so the CountDownTimer posts its
							// ticks through the main looper. The field is cleared first because
							// StartTimer does nothing while a timer is held.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									timer = null;
									StartTimer(VremePauzirano*1000, TICK_IN_MILLIS);
								}
							});
							PlayerControl(3);
							PromenaPlayPause();
							
							Log.v("KONTROLA","PLAY");

							kanap.setIgnoreUpdate(false);
							levaRuka.setIgnoreUpdate(false);
							desnaRuka.setIgnoreUpdate(false);				
							levaNoga.setIgnoreUpdate(false);
							desnaNoga.setIgnoreUpdate(false);	
						}
					}
					else
					{
						// From states 1, 2 or 5, Play starts a new run from the beginning.
						if (pSceneTouchEvent.isActionDown()) 
						{ 
							// The first start removes the hint sprite and stores FirstTime as
							// false, so the hint never returns.
							if(FirstTime)
							{
								Strelica.clearEntityModifiers();
								mainScene.detachChild(Strelica);
								FirstTime=false;					

								editor.putBoolean("FirstTime", FirstTime);
								editor.commit();	
								editor.apply();
							}
							Log.v("PLAY","NIJE PAUSED");
							// Lowers kanap by 300 before setAnimations runs, so the return move
							// starts from there: from 360 it drops to 660, and KanapAnimacija then
							// brings it back to 360 over the timer length.
							kanap.setPosition(340, kanap.getY()+300);
							// A stopped MediaPlayer has to be prepared again before start, so
							// state 2 goes through PlayerControl(1) first.
							if (PLAYER_STATE == 2)
								PlayerControl(1);
							PlayerControl(3);
							PromenaPlayPause();
							
							Log.v("KONTROLA","PLAY");

							// Rebuilds every modifier from the lowered position and the stored
							// length; the rotation of kanap is zeroed so the swing begins upright.
							setAnimations();
							kanap.setIgnoreUpdate(false);

							levaRuka.setIgnoreUpdate(false);

							desnaRuka.setIgnoreUpdate(false);				

							levaNoga.setIgnoreUpdate(false);

							desnaNoga.setIgnoreUpdate(false);
							KanapRotacijaLevo.reset();
							KanapRotacijaLevoNazad.reset();
							KanapRotacijaDesno.reset();
							KanapRotacijaDesnoNazad.reset();
							kanap.setRotation(0);

							levaRukaAnimacijaDole.reset();
							desnaRukaAnimacijaDole.reset();
							levaNogaAnimacijaDole.reset();
							levaNogaAnimacijaDole.reset();
							desnaNogaAnimacijaDole.reset();
							
							// Reread here so a length or mode chosen in a menu since the last run
							// takes effect.
							VremeIzvrsenja=prefs.getInt("VremeIZvrsenja", 300);
							Loop=prefs.getBoolean("Loop", false);
							Log.d("LOOP :",""+Loop);
							// Only a timed run gets the slow return move and the countdown; in
							// Loop mode the swing runs until Stop.
							if(!Loop)
							{
								kanap.registerEntityModifier(KanapAnimacija);
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										
										timer = null;
										StartTimer((VremeIzvrsenja*1000), TICK_IN_MILLIS);
									}
								});
							}
							// The swing and limb cycles start in every mode; each modifier
							// re-registers its partner on finish, so they run until removed.
							kanap.registerEntityModifier(KanapRotacijaLevo);
							levaRuka.registerEntityModifier(levaRukaAnimacijaDole);
							desnaRuka.registerEntityModifier(desnaRukaAnimacijaDole);				
							levaNoga.registerEntityModifier(levaNogaAnimacijaDole);
							desnaNoga.registerEntityModifier(desnaNogaAnimacijaDole);
						}
					}
					return true;

				}
			};
			// Opens the time menu: currentScene is set first so back knows what to close, then a
			// new TimeScene is built from the stored choice.
			this.TimeSprite = new Sprite(40, 800, mMenuTimeTextureRegion,getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()) {
						currentScene = SceneType.TIMER;
						createTimeMenu();
						// The main scene keeps drawing beneath the menu, but with modal update and
						// touch it stops updating and gets no touches while the menu is open.
						mainScene.setChildScene(TimeScene, false, true, true);
					}
					return true;
				}
			};
			// Stop acts only while playing or paused, and only on touch down.
			this.StopSprite = new Sprite(494, 980,mMenuStopTextureRegion, getVertexBufferObjectManager())	{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) 
				{
					Log.v("STOP","POCETAK");
					if(PLAYER_STATE == 3||PLAYER_STATE == 4){
						Log.v("STOP","PLAY ILI PAUSED");
						if (pSceneTouchEvent.isActionDown())
						{
							// Stops the player, which also schedules the shown time to reset after
							// 1.5 seconds, swaps in Play and cancels the countdown.
							PlayerControl(2);
							PromenaPlayPause();
							StopTimer();
							
							Log.v("STOP","DOWN");
							// kanap is frozen while the limbs keep updating, so the return
							// rotations registered below can run.
							kanap.setIgnoreUpdate(true);				

							levaRuka.setIgnoreUpdate(false);				

							desnaRuka.setIgnoreUpdate(false);				

							levaNoga.setIgnoreUpdate(false);				

							desnaNoga.setIgnoreUpdate(false);

							// Both halves of every cycle are removed, since either may be the one
							// running at this moment.
							kanap.unregisterEntityModifier(KanapRotacijaLevo);
							kanap.unregisterEntityModifier(KanapRotacijaLevoNazad);
							kanap.unregisterEntityModifier(KanapRotacijaDesno);
							kanap.unregisterEntityModifier(KanapRotacijaDesnoNazad);
							kanap.unregisterEntityModifier(KanapAnimacija);

							levaRuka.unregisterEntityModifier(levaRukaAnimacijaDole);
							desnaRuka.unregisterEntityModifier(desnaRukaAnimacijaDole);				
							levaNoga.unregisterEntityModifier(levaNogaAnimacijaDole);
							desnaNoga.unregisterEntityModifier(desnaNogaAnimacijaDole);				
							levaRuka.unregisterEntityModifier(levaRukaAnimacijaGore);
							desnaRuka.unregisterEntityModifier(desnaRukaAnimacijaGore);
							levaNoga.unregisterEntityModifier(levaNogaAnimacijaGore);
							desnaNoga.unregisterEntityModifier(desnaNogaAnimacijaGore);

							// Back to the layout positions used when loadScenes created the
							// sprites.
							kanap.setPosition(340, 360);				
							levaRuka.setPosition(111, 516);
							desnaRuka.setPosition(403, 516);
							levaNoga.setPosition(230, 700);
							desnaNoga.setPosition(413, 700);

							// Rewinding the modifiers lets the next run start each of them from
							// its beginning.
							KanapAnimacija.reset();
							KanapRotacijaLevo.reset();
							KanapRotacijaLevoNazad.reset();
							KanapRotacijaDesno.reset();
							KanapRotacijaDesnoNazad.reset();
							kanap.setRotation(0);

							levaRukaAnimacijaDole.reset();
							desnaRukaAnimacijaDole.reset();
							levaNogaAnimacijaDole.reset();
							levaNogaAnimacijaDole.reset();
							desnaNogaAnimacijaDole.reset();

							// Limbs swing back to rotation 0 over 0.5 s from their current angles;
							// they keep updating after Stop, also when it came while paused.
							desnaNoga.registerEntityModifier(new RotationAtModifier(0.5f, desnaNoga.getRotation(), 0, desnaNoga.getRotationCenterX(), desnaNoga.getRotationCenterY()));
							levaNoga.registerEntityModifier(new RotationAtModifier(0.5f, levaNoga.getRotation(), 0, levaNoga.getRotationCenterX(), levaNoga.getRotationCenterY()));
							desnaRuka.registerEntityModifier(new RotationAtModifier(0.5f, desnaRuka.getRotation(), 0, desnaRuka.getRotationCenterX(), desnaRuka.getRotationCenterY()));
							levaRuka.registerEntityModifier(new RotationAtModifier(0.5f, levaRuka.getRotation(), 0, levaRuka.getRotationCenterX(), levaRuka.getRotationCenterY()));
						}
					}
					return true;
				}
			};
			this.ExitSprite = new Sprite(606, 40, this.ExitTextureRegion,getVertexBufferObjectManager())
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Acts on touch down only, and stops the player before leaving.
					if (pSceneTouchEvent.isActionDown())
					{
						// Stops playback first; PlayerControl(2) only acts from state 3 or 4.
						PlayerControl(2);
						// The ad calls run on the UI thread, where the Mobile Ads API expects
						// them.
						runOnUiThread(new Runnable() {					
							@Override
							public void run() {

								// The interstitial is shown only when one is loaded and the user is
								// not registered. finish = true records that the ad is showing.
								// The ad's close listener then finishes the activity.
								if (interstitialExit.isLoaded()&&checkIfIsRegisteredUser(getApplicationContext())==false)
								{
									interstitialExit.show();
									finish=true;
								}
								else
								{
									finish();
								}

							}
						});
					}
					return true;
				}		
			};
			// Opens settings the same way as the time menu; createSettingsMenu rereads every
			// stored choice.
			this.SettingsSprite = new Sprite(40, 40, this.SettingsTextureRegion,getVertexBufferObjectManager()) 
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY)
				{
					if (pSceneTouchEvent.isActionDown())
					{
						currentScene = SceneType.SETTINGS;
						createSettingsMenu();
						mainScene.setChildScene(SettingsScene, false, true,true);
					}
					return true;
				}
			};
			// Opens the melody chooser; its three items, IDs 5 to 7, close it on click.
			this.MelodySprite = new Sprite(556, 800, mMenuMelodyTextureRegion,getVertexBufferObjectManager())
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {					
					if (pSceneTouchEvent.isActionDown())
					{						
						currentScene = SceneType.MELODY;
						createMelodyMenu();
						mainScene.setChildScene(MelodyScene,false, true,true);
					}
					return true;
				}
			};
			// Frame behind elapsedText; both are hidden together in Loop mode.
			this.TimeTextSpriteHolder = new Sprite(189, 40, this.TimeTextHolderTextureRegion,getVertexBufferObjectManager());
			// Hint sprite at (295, 780), attached only while FirstTime is true.
			this.Strelica = new Sprite(295, 780,this.StrelicaTextureRegion, getVertexBufferObjectManager());

			// Takes touches only in states 1, 2 and 5, so kanap cannot be pulled while playing or
			// paused.
			this.kanap = new Sprite(340, 360, this.KanapTextureRegion, this.getVertexBufferObjectManager()){
				@Override
				public boolean onAreaTouched(
						TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					Log.v("KANAP", "POCETAK");
					if (PLAYER_STATE == 1||PLAYER_STATE == 2||PLAYER_STATE==5) 
					{
						Log.v("KANAP", "PREPARED STOPPED START");
						// The drag follows the finger only for touch Y from 800 up to 1000,
						// placing the top at touchY - height + 100. With a height of 521, a touch
						// at 900 puts the top at 479.
						if(pSceneTouchEvent.getY()>=800&&pSceneTouchEvent.getY()<1000)
						{
							Log.v("KANAP", "POMERANJE");
							setPosition(340, pSceneTouchEvent.getY()-this.getHeight()+100);
							// The first drag removes the hint for good, as the first Play does.
							if(FirstTime)
							{
								Strelica.clearEntityModifiers();
								mainScene.detachChild(Strelica);
								FirstTime=false;						
								editor.putBoolean("FirstTime", FirstTime);
								editor.commit();	
								editor.apply();
							}
						}
						// Releasing starts playback as Play does, except that kanap is not lowered
						// by 300, so the return move starts wherever the finger left it.
						if(pSceneTouchEvent.isActionUp())
						{

							Log.v("KANAP", "UP");												
							// Rebuilds the modifiers from the dragged position: from 479
							// KanapAnimacija climbs to 360 over the stored length, 300 seconds by
							// default. The duration never depends on the distance, so a short pull
							// only moves more slowly.
							setAnimations();

							kanap.setIgnoreUpdate(false);
							levaRuka.setIgnoreUpdate(false);
							desnaRuka.setIgnoreUpdate(false);				
							levaNoga.setIgnoreUpdate(false);
							desnaNoga.setIgnoreUpdate(false);
							KanapRotacijaLevo.reset();
							KanapRotacijaLevoNazad.reset();
							KanapRotacijaDesno.reset();
							KanapRotacijaDesnoNazad.reset();
							kanap.setRotation(0);

							levaRukaAnimacijaDole.reset();
							desnaRukaAnimacijaDole.reset();
							levaNogaAnimacijaDole.reset();
							levaNogaAnimacijaDole.reset();
							desnaNogaAnimacijaDole.reset();
							// After a stop the player is prepared again before start.
							if (PLAYER_STATE == 2)
								PlayerControl(1);
							PlayerControl(3);
			
							PromenaPlayPause();
							
							// Reread so the latest menu choice of length and mode applies to this
							// run.
							VremeIzvrsenja=prefs.getInt("VremeIZvrsenja", 300);
							Loop=prefs.getBoolean("Loop", false);
							Log.d("LOOP :",""+Loop);
							// In loop mode the cord-pull animation and the countdown are skipped,
							// as with Play, and only the swinging runs.
							if(!Loop)
							{
							kanap.registerEntityModifier(KanapAnimacija);
							runOnUiThread(new Runnable() 
							{
								
								@Override
								public void run() {
									timer = null;
									StartTimer((VremeIzvrsenja*1000), TICK_IN_MILLIS);
									
								}
							});
							}
							kanap.registerEntityModifier(KanapRotacijaLevo);
							
							levaRuka.registerEntityModifier(levaRukaAnimacijaDole);
							desnaRuka.registerEntityModifier(desnaRukaAnimacijaDole);				
							levaNoga.registerEntityModifier(levaNogaAnimacijaDole);
							desnaNoga.registerEntityModifier(desnaNogaAnimacijaDole);			
						}
					}
					return true;
				}
			};
			// kanap is drawn at 80 percent; getHeight in the drag handler still returns the
			// unscaled height.
			kanap.setScale(0.8f);
			// Base eye frame time of 60 ms; the first frame lasts 25 times that.
			FrameOci = 60;

			// Eye frame durations: longer pauses on frame 0 and frame 19
			long[] eyeFrameDurations = new long[]{FrameOci*25,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,500,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci};

			// Loops frames 0 to 39; one full cycle lasts 1500 + 500 + 38 × 60 = 4280 ms.
			oci.animate(eyeFrameDurations,0,39,true);
			oci.setScale(0.9f);

			// Attach order is draw order: background, particles, limbs, kanap, body and eyes, then
			// the time box, buttons and text on top; kanap goes before the body, so the body draws
			// over it.
			this.mainScene.attachChild(background);
			this.Partikli = new Entity();
			mainScene.attachChild(this.Partikli);
			// Loads the stored particle image and attaches both particle systems to Partikli.
			this.setParticles();
			
			this.mainScene.attachChild(this.levaRuka);
			this.mainScene.attachChild(this.desnaRuka);
			this.mainScene.attachChild(this.levaNoga);
			this.mainScene.attachChild(this.desnaNoga);
			this.mainScene.attachChild(this.kanap);
			this.mainScene.attachChild(this.telo);
			this.mainScene.attachChild(this.oci);
			this.mainScene.attachChild(this.TimeTextSpriteHolder);
			this.mainScene.attachChild(this.PlaySprite);
			this.mainScene.attachChild(this.TimeSprite);
			this.mainScene.attachChild(this.StopSprite);
			this.mainScene.attachChild(this.MelodySprite);
			this.mainScene.attachChild(this.SettingsSprite);
			this.mainScene.attachChild(this.ExitSprite);
			this.mainScene.attachChild(this.elapsedText);
			// setAnimations must run before the hint below, which wraps AnimiranjeStrelice, and
			// before Play or Stop use the modifier fields.
			this.setAnimations();

			// Pause is not registered here; PromenaPlayPause registers it when playback starts.
			this.mainScene.registerTouchArea(PlaySprite);
			this.mainScene.registerTouchArea(TimeSprite);
			this.mainScene.registerTouchArea(StopSprite);
			this.mainScene.registerTouchArea(MelodySprite);
			this.mainScene.registerTouchArea(SettingsSprite);
			this.mainScene.registerTouchArea(ExitSprite);
			this.mainScene.registerTouchArea(kanap);
			// Binds move and up events to the area touched on down, so a kanap drag keeps getting
			// events after the finger leaves the sprite.
			this.mainScene.setTouchAreaBindingOnActionDownEnabled(true);

			if (FirstTime){
				this.mainScene.attachChild(this.Strelica);
				// Loops the one-second hint move from y 780 down to 870.
				this.Strelica.registerEntityModifier(new LoopEntityModifier(AnimiranjeStrelice));
			}
		
			// Hides the time display when the stored mode is Loop, and shows it otherwise.
			Loop=prefs.getBoolean("Loop", false);
			Log.v("LOOP:",""+Loop);
			if(Loop){
				Log.d("LOOP", "Sakrij");
				TimeTextSpriteHolder.setVisible(false);
				elapsedText.setVisible(false);
			}
			else
			{
				Log.d("LOOP", "PRIKAZI");
				TimeTextSpriteHolder.setVisible(true);
				elapsedText.setVisible(true);
			}
	}

	// ===========================================================
	// Methods
	// ===========================================================

	private void initSplashScene() {
		// Full-screen splash on its own scene, dithered like the main background; onPopulateScene
		// later detaches the sprite.
		splashScene = new Scene();
		splash = new Sprite(0, 0, splashTextureRegion,
				mEngine.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		splashScene.attachChild(splash);
	}

	/**
	 * Builds a new time menu each time it opens. TimerAktivan chooses which of the five boxes gets
	 * the sel image and which label turns yellow, and the items, IDs 0 to 4, report to
	 * onMenuItemClicked.
	 */
	public void createTimeMenu() {
		this.TimeScene = new MenuScene(this.camera);
		// Stored box index 1 to 5, 1 when unset; the time menu cases save it when a box is chosen.
		TimerAktivan = prefs.getInt("TimerAktivan", 1);
		this.TimeScene.setPosition(0, 0);

		// Pozadina

		this.izgled = new Sprite(0, 0, IzgledTextureRegion,
				this.getVertexBufferObjectManager());

		// dugmici

		if (TimerAktivan == 1) {
			// Clearing the atlas and adding the sel image at (0, 0) changes what
			// mTimeFiveTextureRegion shows, because that region still points at the same atlas
			// area; the region the factory returns is not kept.
			this.mTimeMenu5Texture.clearTextureAtlasSources();
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					this.mTimeMenu5Texture, this,
					"box za timer sel.png", 0, 0);

			// Item ID 0 is the 5-minute choice in onMenuItemClicked.
			this.Five = new SpriteMenuItem(0,
					this.mTimeFiveTextureRegion,
					this.getVertexBufferObjectManager());
			// Standard alpha blending, so the box's transparent parts show the backdrop behind it.
			this.Five.setBlendFunction(GLES20.GL_SRC_ALPHA,
					GLES20.GL_ONE_MINUS_SRC_ALPHA);

		} else {
			this.mTimeMenu5Texture.clearTextureAtlasSources();
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					this.mTimeMenu5Texture, this,
					"box za timer.png", 0, 0);

			this.Five = new SpriteMenuItem(0,
					this.mTimeFiveTextureRegion,
					this.getVertexBufferObjectManager());
			this.Five.setBlendFunction(GLES20.GL_SRC_ALPHA,
					GLES20.GL_ONE_MINUS_SRC_ALPHA);

		}

		// Same swap for the 10-minute box with ID 1; the boxes below repeat the pattern with IDs 2
		// to 4.
		if (TimerAktivan == 2) {
			this.mTimeMenu10Texture.clearTextureAtlasSources();
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					this.mTimeMenu10Texture, this,
					"box za timer sel.png", 0, 0);

			this.Ten = new SpriteMenuItem(1, this.mTimeTenTextureRegion,
					this.getVertexBufferObjectManager());
			this.Ten.setBlendFunction(GLES20.GL_SRC_ALPHA,
					GLES20.GL_ONE_MINUS_SRC_ALPHA);

		} else {
			this.mTimeMenu10Texture.clearTextureAtlasSources();
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					this.mTimeMenu10Texture, this,
					"box za timer.png", 0, 0);

			this.Ten = new SpriteMenuItem(1, this.mTimeTenTextureRegion,
					this.getVertexBufferObjectManager());
			this.Ten.setBlendFunction(GLES20.GL_SRC_ALPHA,
					GLES20.GL_ONE_MINUS_SRC_ALPHA);

		}

		if (TimerAktivan == 3) {
			this.mTimeMenu15Texture.clearTextureAtlasSources();
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					this.mTimeMenu15Texture, this,
					"box za timer sel.png", 0, 0);

			this.Fifteen = new SpriteMenuItem(2,
					this.mTimeFifteenTextureRegion,
					this.getVertexBufferObjectManager());
			this.Fifteen.setBlendFunction(GLES20.GL_SRC_ALPHA,
					GLES20.GL_ONE_MINUS_SRC_ALPHA);

		} else {
			this.mTimeMenu15Texture.clearTextureAtlasSources();
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					this.mTimeMenu15Texture, this,
					"box za timer.png", 0, 0);

			this.Fifteen = new SpriteMenuItem(2,
					this.mTimeFifteenTextureRegion,
					this.getVertexBufferObjectManager());
			this.Fifteen.setBlendFunction(GLES20.GL_SRC_ALPHA,
					GLES20.GL_ONE_MINUS_SRC_ALPHA);

		}

		if (TimerAktivan == 4) {
			this.mTimeMenu30Texture.clearTextureAtlasSources();
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					this.mTimeMenu30Texture, this,
					"box za timer sel.png", 0, 0);

			this.Thirty = new SpriteMenuItem(3,
					this.mTimeThirtyTextureRegion,
					this.getVertexBufferObjectManager());
			this.Thirty.setBlendFunction(GLES20.GL_SRC_ALPHA,
					GLES20.GL_ONE_MINUS_SRC_ALPHA);

		} else {
			this.mTimeMenu30Texture.clearTextureAtlasSources();
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					this.mTimeMenu30Texture, this,
					"box za timer.png", 0, 0);

			this.Thirty = new SpriteMenuItem(3,
					this.mTimeThirtyTextureRegion,
					this.getVertexBufferObjectManager());
			this.Thirty.setBlendFunction(GLES20.GL_SRC_ALPHA,
					GLES20.GL_ONE_MINUS_SRC_ALPHA);

		}

		// Value 5 stands for Loop, the last box.
		if (TimerAktivan == 5) {
			this.mTimeMenuEndTexture.clearTextureAtlasSources();
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					this.mTimeMenuEndTexture, this,
					"box za timer sel.png", 0, 0);

			this.Endless = new SpriteMenuItem(4,
					this.mEndlessTextureRegion,
					this.getVertexBufferObjectManager());
			this.Endless.setBlendFunction(GLES20.GL_SRC_ALPHA,
					GLES20.GL_ONE_MINUS_SRC_ALPHA);

		} else {
			this.mTimeMenuEndTexture.clearTextureAtlasSources();
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					this.mTimeMenuEndTexture, this,
					"box za timer.png", 0, 0);

			this.Endless = new SpriteMenuItem(4,
					this.mEndlessTextureRegion,
					this.getVertexBufferObjectManager());
			this.Endless.setBlendFunction(GLES20.GL_SRC_ALPHA,
					GLES20.GL_ONE_MINUS_SRC_ALPHA);

		}

		// Slide animator for the menu; the item positions are set by hand after each addMenuItem
		// below.
		this.TimeScene.setMenuAnimator(new SlideMenuAnimator());
		this.TimeScene.buildAnimations();

		// The backdrop is attached before the items, so the boxes draw over it.
		this.TimeScene.attachChild(this.izgled);

		// Boxes share x 206 and step down by about 140, from y 198 to 757.
		this.TimeScene.addMenuItem(this.Five);
		this.Five.setPosition(206, 198);

		this.TimeScene.addMenuItem(this.Ten);
		this.Ten.setPosition(206, 338);

		this.TimeScene.addMenuItem(this.Fifteen);
		this.Fifteen.setPosition(206, 477);

		this.TimeScene.addMenuItem(this.Thirty);
		this.Thirty.setPosition(206, 617);

		this.TimeScene.addMenuItem(this.Endless);
		this.Endless.setPosition(206, 757);

		// Labels are plain children over the boxes; a tap on a label reaches the box beneath as a
		// menu click.
		TimerMenu5Text = new Text(280f, 230f, this.SettingsFont, "5 minutes",
				this.getVertexBufferObjectManager());
		TimerMenu5Text.setScale(1.2f);
		this.TimeScene.attachChild(TimerMenu5Text);

		TimerMenu10Text = new Text(270f, 370f, this.SettingsFont, "10 minutes",
				this.getVertexBufferObjectManager());
		TimerMenu10Text.setScale(1.2f);
		this.TimeScene.attachChild(TimerMenu10Text);

		TimerMenu15Text = new Text(270f, 510f, this.SettingsFont, "15 minutes",
				this.getVertexBufferObjectManager());
		TimerMenu15Text.setScale(1.2f);
		this.TimeScene.attachChild(TimerMenu15Text);

		TimerMenu30Text = new Text(270f, 650f, this.SettingsFont, "30 minutes",
				this.getVertexBufferObjectManager());
		TimerMenu30Text.setScale(1.2f);
		this.TimeScene.attachChild(TimerMenu30Text);

		TimerMenuEndText = new Text(330f, 790f, this.SettingsFont, "Loop",
				this.getVertexBufferObjectManager());
		TimerMenuEndText.setScale(1.2f);
		this.TimeScene.attachChild(TimerMenuEndText);

		// the label of the selected timer is yellow, the others white
		if (TimerAktivan == 1) {
			TimerMenu5Text.setColor(1f, 0.96471f, 0.09412f);
			TimerMenu10Text.setColor(1f, 1f, 1f);
			TimerMenu15Text.setColor(1f, 1f, 1f);
			TimerMenu30Text.setColor(1f, 1f, 1f);
			TimerMenuEndText.setColor(1f, 1f, 1f);
		} else if (TimerAktivan == 2) {
			TimerMenu5Text.setColor(1f, 1f, 1f);
			TimerMenu10Text.setColor(1f, 0.96471f, 0.09412f);
			TimerMenu15Text.setColor(1f, 1f, 1f);
			TimerMenu30Text.setColor(1f, 1f, 1f);
			TimerMenuEndText.setColor(1f, 1f, 1f);
		} else if (TimerAktivan == 3) {
			TimerMenu5Text.setColor(1f, 1f, 1f);
			TimerMenu10Text.setColor(1f, 1f, 1f);
			TimerMenu15Text.setColor(1f, 0.96471f, 0.09412f);
			TimerMenu30Text.setColor(1f, 1f, 1f);
			TimerMenuEndText.setColor(1f, 1f, 1f);
		} else if (TimerAktivan == 4) {
			TimerMenu5Text.setColor(1f, 1f, 1f);
			TimerMenu10Text.setColor(1f, 1f, 1f);
			TimerMenu15Text.setColor(1f, 1f, 1f);
			TimerMenu30Text.setColor(1f, 0.96471f, 0.09412f);
			TimerMenuEndText.setColor(1f, 1f, 1f);
		} else {
			// Every value other than 1 to 4, including 5, highlights the Loop label.
			TimerMenu5Text.setColor(1f, 1f, 1f);
			TimerMenu10Text.setColor(1f, 1f, 1f);
			TimerMenu15Text.setColor(1f, 1f, 1f);
			TimerMenu30Text.setColor(1f, 1f, 1f);
			TimerMenuEndText.setColor(1f, 0.96471f, 0.09412f);

		}

		// The menu draws over the main scene without clearing it, and every click goes to
		// onMenuItemClicked.
		this.TimeScene.setBackgroundEnabled(false);
		this.TimeScene.setOnMenuItemClickListener(this);

	}

	/**
	 * Builds a new settings menu on each open: the star pulse is created first because the Rate
	 * items register it, the four stored choices are reread, and each group's chosen button gets
	 * its sel image by reloading that button's atlas. Items carry IDs 8 to 28.
	 */
	public void createSettingsMenu(){
	        
			this.SettingsScene = new MenuScene(this.camera);
			
			SetSettingsAnimation();

			// Defaults when unset: background 1, particles 1, melody 0 and timer 1.
			BgAktivan = prefs.getInt("BgAktivan", 1);
	        PartikleAktivan = prefs.getInt("PartikleAktivan", 1);
	        MelodyAktivna = prefs.getInt("MelodyAktivna", 0);
	        TimerAktivan = prefs.getInt("TimerAktivan", 1);

	        // Background image and section titles; the titles are plain text and take no touches.
	        this.settingsBackground = new Sprite(0, 0, this.settingsBackgroundTextureRegion, this.getVertexBufferObjectManager());
			ThemeText = new Text(46, 486, this.SettingsFont, "Background", this.getVertexBufferObjectManager());
			MelodyText = new Text(302, 100, this.SettingsFont, "Melody", this.getVertexBufferObjectManager());
		    TimerText = new Text(310, 300, this.SettingsFont, "Timer", this.getVertexBufferObjectManager());
			MoreAppsText = new Text(278, 680, this.SettingsFont, "MoreApps", this.getVertexBufferObjectManager());
			SocialText = new Text(318, 855, this.SettingsFont, "Social", this.getVertexBufferObjectManager());
			RateText = new Text(325, 1025, this.SettingsFont, "Rate", this.getVertexBufferObjectManager());
			SettingsText = new Text(300, 20, this.SettingsFont, "Settings", this.getVertexBufferObjectManager());
			SettingsText.setScale(2f);
			ParticlesText = new Text(435, 486, this.SettingsFont, "Particles", this.getVertexBufferObjectManager());
				// Number labels drawn over the background, particle and timer buttons, all in the
				// same blue tint set below.
				Bg1Text = new Text(70, 580, this.SettingsBrojeviFont, "1", this.getVertexBufferObjectManager());
				Bg1Text.setScale(2f);
				Bg2Text = new Text(200, 580, this.SettingsBrojeviFont, "2", this.getVertexBufferObjectManager());
				Bg2Text.setScale(2f);
				Partikl1Text = new Text(370, 580, this.SettingsBrojeviFont, "1", this.getVertexBufferObjectManager());
				Partikl1Text.setScale(2f);
				Partikl2Text = new Text(500, 580, this.SettingsBrojeviFont, "2", this.getVertexBufferObjectManager());
				Partikl2Text.setScale(2f);
				Partikl3Text = new Text(630, 580, this.SettingsBrojeviFont, "3", this.getVertexBufferObjectManager());
				Partikl3Text.setScale(2f);
				InfoText = new Text(635, 30, this.SettingsBrojeviFont, "Info", this.getVertexBufferObjectManager());
				min5 = new Text(80, 380, this.SettingsBrojeviFont, "5", this.getVertexBufferObjectManager());
				min5.setScale(2.2f);
				minuta1 = new Text(65, 420, this.SettingsBrojeviFont, "min", this.getVertexBufferObjectManager());
				min10 = new Text(210, 380, this.SettingsBrojeviFont, "10", this.getVertexBufferObjectManager());
				min10.setScale(2.2f);
				minuta2 = new Text(200, 420, this.SettingsBrojeviFont, "min", this.getVertexBufferObjectManager());
				min15 = new Text(350, 380, this.SettingsBrojeviFont, "15", this.getVertexBufferObjectManager());
				min15.setScale(2.2f);
				minuta3 = new Text(345, 420, this.SettingsBrojeviFont, "min", this.getVertexBufferObjectManager());
				min30 = new Text(485, 380, this.SettingsBrojeviFont, "30", this.getVertexBufferObjectManager());
				min30.setScale(2.2f);
				minuta4 = new Text(470, 420, this.SettingsBrojeviFont, "min", this.getVertexBufferObjectManager());
				minEndless = new Text(608, 395, this.SettingsBrojeviFont, "Loop", this.getVertexBufferObjectManager());
				minEndless.setScale(1.8f);
				
				// Glyphs from music.otf, drawn over the three melody buttons.
				Melody1Text = new Text(115, 155, this.MusicFont, "j", this.getVertexBufferObjectManager());
				Melody2Text = new Text(328, 155, this.MusicFont, "f", this.getVertexBufferObjectManager());
				Melody3Text = new Text(545, 140, this.MusicFont, "t", this.getVertexBufferObjectManager());
				
				
				Bg1Text.setColor(0.4f, 0.4f,1.0f);
				Bg2Text.setColor(0.4f, 0.4f,1.0f);
				Partikl1Text.setColor(0.4f, 0.4f,1.0f);
				Partikl2Text.setColor(0.4f, 0.4f,1.0f);
				Partikl3Text.setColor(0.4f, 0.4f,1.0f);
				min5.setColor(0.4f, 0.4f,1.0f);
				min10.setColor(0.4f, 0.4f,1.0f);
				min15.setColor(0.4f, 0.4f,1.0f);
				min30.setColor(0.4f, 0.4f,1.0f);
				minEndless.setColor(0.4f, 0.4f,1.0f);
				minuta1.setColor(0.4f, 0.4f,1.0f);
				minuta2.setColor(0.4f, 0.4f,1.0f);
				minuta3.setColor(0.4f, 0.4f,1.0f);
				minuta4.setColor(0.4f, 0.4f,1.0f);
				Melody1Text.setColor(0.8f, 0.2f,1.0f);
				Melody2Text.setColor(0.4f, 0.4f,1.0f);
				Melody3Text.setColor(0.52157f, 0.0549f,0.78824f);
				
			 
			 //------------------------------------------BACKGROUND---------------------------------------------------//
			 if (BgAktivan ==1) {
			    // Same atlas swap as in the time menu: the sel image for the stored choice, the
			    // plain image for the rest.
			    this.SettingsBg1TextureAtlas.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsBg1TextureAtlas, this, "button_5sel.png", 0, 0);
				BG1 = new SpriteMenuItem(8, this.mBg1TextureRegion, this.getVertexBufferObjectManager());
			 	} else { 
			     this.SettingsBg1TextureAtlas.clearTextureAtlasSources();
			     BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsBg1TextureAtlas, this, "button_5.png", 0, 0);
				 BG1 = new SpriteMenuItem(8, this.mBg1TextureRegion, this.getVertexBufferObjectManager());
			 	}
			 // Second background button, ID 9.
			 if (BgAktivan ==2) {
				 this.SettingsBg2TextureAtlas.clearTextureAtlasSources();
			  	 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsBg2TextureAtlas, this, "button_5sel.png", 0, 0);
				 BG2 = new SpriteMenuItem(9, this.mBg2TextureRegion, this.getVertexBufferObjectManager());
			 	} else {   
				 this.SettingsBg2TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsBg2TextureAtlas, this, "button_5.png", 0, 0);
			  	 BG2 = new SpriteMenuItem(9, this.mBg2TextureRegion, this.getVertexBufferObjectManager());
			 	}	 
	             //------------------------------------------PARTICLES---------------------------------------------------//     
		     if (PartikleAktivan ==1) {
				 // Particle buttons, IDs 10 to 12, compared against PartikleAktivan 1 to 3.
				 this.SettingsPtr1TextureAtlas.clearTextureAtlasSources();
			  	 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr1TextureAtlas, this, "button_5sel.png", 0, 0);
				 Partikl1 = new SpriteMenuItem(10, this.mPtr1TextureRegion, this.getVertexBufferObjectManager());
			 	} else {   
				 this.SettingsPtr1TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr1TextureAtlas, this, "button_5.png", 0, 0);
			  	 Partikl1 = new SpriteMenuItem(10, this.mPtr1TextureRegion, this.getVertexBufferObjectManager());
			 	}
			 if (PartikleAktivan ==2) {
				 this.SettingsPtr2TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr2TextureAtlas, this, "button_5sel.png", 0, 0);
				 Partikl2 = new SpriteMenuItem(11, this.mPtr2TextureRegion, this.getVertexBufferObjectManager());
			 	} else {   
				 this.SettingsPtr2TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr2TextureAtlas, this, "button_5.png", 0, 0);
			  	 Partikl2 = new SpriteMenuItem(11, this.mPtr2TextureRegion, this.getVertexBufferObjectManager());
			 	}	 
			 if (PartikleAktivan ==3) {
				 this.SettingsPtr3TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr3TextureAtlas, this, "button_5sel.png", 0, 0);
				 Partikl3 = new SpriteMenuItem(12, this.mPtr3TextureRegion, this.getVertexBufferObjectManager());
				} else {   
				 this.SettingsPtr3TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr3TextureAtlas, this, "button_5.png", 0, 0);
				 Partikl3 = new SpriteMenuItem(12, this.mPtr3TextureRegion, this.getVertexBufferObjectManager());
				}
	             //------------------------------------------MELODY----------------------------------------------------//     
			 if (MelodyAktivna==0) {
				 // Melody buttons compare against 0 to 2, because MelodyAktivna is an index into
				 // the melody list.
				 this.SettingsMelody1TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsMelody1TextureAtlas, this, "button_3sel.png", 0, 0);
				 Melody1 = new SpriteMenuItem(13, this.mSettingsMelody1TextureRegion, this.getVertexBufferObjectManager());
			 	} else {   
				 this.SettingsMelody1TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsMelody1TextureAtlas, this, "button_3.png", 0, 0);
			     Melody1 = new SpriteMenuItem(13, this.mSettingsMelody1TextureRegion, this.getVertexBufferObjectManager());
			 	}
			 if (MelodyAktivna==1) {
				 this.SettingsMelody2TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsMelody2TextureAtlas, this, "button_3sel.png", 0, 0);
				 Melody2 = new SpriteMenuItem(14, this.mSettingsMelody2TextureRegion, this.getVertexBufferObjectManager());
			 	} else {   
				 this.SettingsMelody2TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsMelody2TextureAtlas, this, "button_3.png", 0, 0);
				 Melody2 = new SpriteMenuItem(14,this.mSettingsMelody2TextureRegion, this.getVertexBufferObjectManager());
			 	}	 
			 if (MelodyAktivna==2) {
				 this.SettingsMelody3TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsMelody3TextureAtlas, this, "button_3sel.png", 0, 0);
				 Melody3 = new SpriteMenuItem(15, this.mSettingsMelody3TextureRegion, this.getVertexBufferObjectManager());
				} else {   
				 this.SettingsMelody3TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsMelody3TextureAtlas, this, "button_3.png", 0, 0);
			     Melody3 = new SpriteMenuItem(15, this.mSettingsMelody3TextureRegion, this.getVertexBufferObjectManager());
				}
	             //------------------------------------------TIMER-------------------------------------------------//     
		     if (TimerAktivan ==1) {
			     // Timer buttons, IDs 17 to 21, compared against TimerAktivan 1 to 5.
			     this.SettingsTimer5TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer5TextureAtlas, this, "button_5sel.png", 0, 0);
				 Timer5 = new SpriteMenuItem(17, this.mTimer5TextureRegion, this.getVertexBufferObjectManager());
			 	} else { 
				 this.SettingsTimer5TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer5TextureAtlas, this, "button_5.png", 0, 0);
				 Timer5 = new SpriteMenuItem(17, this.mTimer5TextureRegion, this.getVertexBufferObjectManager());
			 	}
			 if (TimerAktivan ==2) {
				 this.SettingsTimer10TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer10TextureAtlas, this, "button_5sel.png", 0, 0);
				 Timer10 = new SpriteMenuItem(18, this.mTimer10TextureRegion, this.getVertexBufferObjectManager());
			 	} else { 
				 this.SettingsTimer10TextureAtlas.clearTextureAtlasSources();
			     BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer10TextureAtlas, this, "button_5.png", 0, 0);
			     Timer10 = new SpriteMenuItem(18, this.mTimer10TextureRegion, this.getVertexBufferObjectManager());
			 	}
			 if (TimerAktivan ==3) {
				 this.SettingsTimer15TextureAtlas.clearTextureAtlasSources();
			  	 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer15TextureAtlas, this, "button_5sel.png", 0, 0);
			  	 Timer15 = new SpriteMenuItem(19, this.mTimer15TextureRegion, this.getVertexBufferObjectManager());
			 	} else {   
				 this.SettingsTimer15TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer15TextureAtlas, this, "button_5.png", 0, 0);
				 Timer15 = new SpriteMenuItem(19, this.mTimer15TextureRegion, this.getVertexBufferObjectManager());
				}
			 if (TimerAktivan ==4) {
				 this.SettingsTimer30TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer30TextureAtlas, this, "button_5sel.png", 0, 0);
				 Timer30 = new SpriteMenuItem(20, this.mTimer30TextureRegion, this.getVertexBufferObjectManager());
				 } else {     
				 this.SettingsTimer30TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer30TextureAtlas, this, "button_5.png", 0, 0);
		         Timer30 = new SpriteMenuItem(20, this.mTimer30TextureRegion, this.getVertexBufferObjectManager());
				}
			 if (TimerAktivan ==5) {
				 this.SettingsTimerEndlessTextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimerEndlessTextureAtlas, this, "button_5sel.png", 0, 0);
				 TimerEndless = new SpriteMenuItem(21, this.mTimerEndlessTextureRegion, this.getVertexBufferObjectManager());
				 } else {     
				 this.SettingsTimerEndlessTextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimerEndlessTextureAtlas, this, "button_5.png", 0, 0);
		         TimerEndless = new SpriteMenuItem(21, this.mTimerEndlessTextureRegion, this.getVertexBufferObjectManager());
				}     
			 //------------------------------------------SPRITE OSTALO------------------------------------------------------------//  
			 final SpriteMenuItem Info = new SpriteMenuItem(27, this.mInfoTextureRegion, this.getVertexBufferObjectManager());
			 // The three MoreApps items share ID 16, and the two FreeApps items below share 26, so
			 // each group runs one handler.
			 final SpriteMenuItem MoreApps1 = new SpriteMenuItem(16, this.mMoreApps1TextureRegion, this.getVertexBufferObjectManager());
			 final SpriteMenuItem MoreApps2 = new SpriteMenuItem(16, this.mMoreApps2TextureRegion, this.getVertexBufferObjectManager());
			 final SpriteMenuItem MoreApps3 = new SpriteMenuItem(16, this.mMoreApps3TextureRegion, this.getVertexBufferObjectManager());
			 final SpriteMenuItem Back = new SpriteMenuItem(28, this.mBackTextureRegion, this.getVertexBufferObjectManager());
			 final SpriteMenuItem Facebook = new SpriteMenuItem(22, this.mFacebookTextureRegion, this.getVertexBufferObjectManager());
			 final SpriteMenuItem Tvitter = new SpriteMenuItem(23, this.mTvitterTextureRegion, this.getVertexBufferObjectManager());
		     final SpriteMenuItem GooglePlus = new SpriteMenuItem(24, this.mGooglePlusTextureRegion, this.getVertexBufferObjectManager());
			 // All five stars use ID 25 and the same star region.
			 Rate1 = new SpriteMenuItem(25, this.mZvezdaRateTextureRegion, this.getVertexBufferObjectManager());
			 Rate2 = new SpriteMenuItem(25, this.mZvezdaRateTextureRegion, this.getVertexBufferObjectManager());
			 Rate3 = new SpriteMenuItem(25, this.mZvezdaRateTextureRegion, this.getVertexBufferObjectManager());
			 Rate4 = new SpriteMenuItem(25, this.mZvezdaRateTextureRegion, this.getVertexBufferObjectManager());
			 Rate5 = new SpriteMenuItem(25, this.mZvezdaRateTextureRegion, this.getVertexBufferObjectManager());
			 final SpriteMenuItem FreeApps1 = new SpriteMenuItem(26, this.mFreeApps1TextureRegion, this.getVertexBufferObjectManager());
			 final SpriteMenuItem FreeApps2 = new SpriteMenuItem(26, this.mFreeApps2TextureRegion, this.getVertexBufferObjectManager());
		 
			 
			 SettingsScene.attachChild(this.settingsBackground);
			 // One shrink modifier instance is registered on all five stars; its finish hands over
			 // to the grow modifier.
			 Rate1.registerEntityModifier(ZvezdaAnimacijaSmanji);
			 Rate2.registerEntityModifier(ZvezdaAnimacijaSmanji);
			 Rate3.registerEntityModifier(ZvezdaAnimacijaSmanji);
			 Rate4.registerEntityModifier(ZvezdaAnimacijaSmanji);
			 Rate5.registerEntityModifier(ZvezdaAnimacijaSmanji);
			 
			 
			 
			 SettingsScene.buildAnimations();
			 // Layout: background and particle buttons in one row at y 530, melody buttons at 150,
			 // timer buttons 138 apart at 344, social buttons at 905, stars about 118 apart at
			 // 1076, app buttons at 740, and Info and Back in the top corners.
			 SettingsScene.addMenuItem(BG1);
			 BG1.setPosition(20, 530);
			 SettingsScene.addMenuItem(BG2);
			 BG2.setPosition(152, 530);
			 SettingsScene.addMenuItem(Partikl1);
			 Partikl1.setPosition(320, 530);
			 SettingsScene.addMenuItem(Partikl2);
			 Partikl2.setPosition(452, 530);
			 SettingsScene.addMenuItem(Partikl3);
			 Partikl3.setPosition(584, 530);  
			 
			 SettingsScene.addMenuItem(Melody1);
			 Melody1.setPosition(26, 150);  
			 SettingsScene.addMenuItem(Melody2);
			 Melody2.setPosition(256, 150); 
			 SettingsScene.addMenuItem(Melody3);
			 Melody3.setPosition(485, 150);

			 SettingsScene.addMenuItem(Timer5);
			 Timer5.setPosition(26, 344);  
			 SettingsScene.addMenuItem(Timer10);
			 Timer10.setPosition(164, 344); 
			 SettingsScene.addMenuItem(Timer15);
			 Timer15.setPosition(302, 344);
			 SettingsScene.addMenuItem(Timer30);
			 Timer30.setPosition(440, 344); 
			 SettingsScene.addMenuItem(TimerEndless);
			 TimerEndless.setPosition(578, 344); 
			 
			 
		     SettingsScene.addMenuItem(Tvitter);
			 Tvitter.setPosition(86, 905);
			 SettingsScene.addMenuItem(Facebook);
			 Facebook.setPosition(309, 905); 
			 SettingsScene.addMenuItem(GooglePlus);
			 GooglePlus.setPosition(530, 905);
			 
			 SettingsScene.addMenuItem(Rate1);
			 Rate1.setPosition(92, 1076);
			 SettingsScene.addMenuItem(Rate2);
			 Rate2.setPosition(211, 1076); 
			 SettingsScene.addMenuItem(Rate3);
			 Rate3.setPosition(329, 1076);
			 SettingsScene.addMenuItem(Rate4);
			 Rate4.setPosition(447, 1076);
			 SettingsScene.addMenuItem(Rate5);
			 Rate5.setPosition(565, 1076);
			 
			 SettingsScene.addMenuItem(FreeApps1);
			 FreeApps1.setPosition(32, 740);
			 SettingsScene.addMenuItem(FreeApps2);
			 FreeApps2.setPosition(170, 740);
			 SettingsScene.addMenuItem(MoreApps1);
			 MoreApps1.setPosition(308, 740);
			 SettingsScene.addMenuItem(Info);
			 Info.setPosition(620, 10);
			 SettingsScene.addMenuItem(Back);
			 Back.setPosition(15, 10);
			 SettingsScene.addMenuItem(MoreApps2);
			 MoreApps2.setPosition(446, 740);
			 SettingsScene.addMenuItem(MoreApps3);
			 MoreApps3.setPosition(583, 740);
			 
			 // Texts are attached after the items, so the labels draw over the buttons.
			 SettingsScene.attachChild(TimerText);
			 SettingsScene.attachChild(ThemeText);
			 SettingsScene.attachChild(MelodyText);
			 SettingsScene.attachChild(MoreAppsText);
			 SettingsScene.attachChild(SocialText);
			 SettingsScene.attachChild(RateText);
			 SettingsScene.attachChild(SettingsText);
			 SettingsScene.attachChild(ParticlesText);
			 SettingsScene.attachChild(min5);
			 SettingsScene.attachChild(min10);
			 SettingsScene.attachChild(min15);
			 SettingsScene.attachChild(min30);
			 SettingsScene.attachChild(Bg1Text);
			 SettingsScene.attachChild(Bg2Text);
			 SettingsScene.attachChild(Partikl1Text);
			 SettingsScene.attachChild(Partikl2Text);
			 SettingsScene.attachChild(Partikl3Text);
			 SettingsScene.attachChild(InfoText);
			 SettingsScene.attachChild(minEndless);
			 SettingsScene.attachChild(minuta1);
			 SettingsScene.attachChild(minuta2);
			 SettingsScene.attachChild(minuta3);
			 SettingsScene.attachChild(minuta4);
			 SettingsScene.attachChild(Melody1Text);
			 SettingsScene.attachChild(Melody2Text);
			 SettingsScene.attachChild(Melody3Text);
			 
			 
		     // The menu draws over the main scene without clearing it.
		     SettingsScene.setBackgroundEnabled(false);
			 SettingsScene.setOnMenuItemClickListener(this);
	}
	
	/**
	 * Builds the info screen: two long text images share the spot (125, 250), the tab items 29 and
	 * 30 choose which is visible, and the scene keeps its own white background.
	 */
	public void createInfoMenu()
	{
		InfoScene = new MenuScene(camera);
		InfoScene.setPosition(0,0);
		InfoScene.setBackground(new Background(1f,1f,1f));
		
		izgled = new Sprite(0, 0, InfoBgTextureRegion, getVertexBufferObjectManager());
		
		// Tab items; a click swaps the sel image between their atlases and toggles the two text
		// images.
		PlayOptions = new SpriteMenuItem(29, mInfoPlayTextureRegion, getVertexBufferObjectManager());
		PlayOptions.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
				
		Privacy = new SpriteMenuItem(30, mInfoPrivacyTextureRegion, getVertexBufferObjectManager());
		Privacy.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		InfoScene.buildAnimations();
		
		// Drags the play-tips image: for touch Y from 250 up to 1000 the image centers on the
		// finger, with top y = touchY - height/2. For an image 1024 high, a touch at 600 puts its
		// top at 88.
		PlayOptionsSprite = new Sprite(125, 250, TextPlayTextureRegion, this.getVertexBufferObjectManager()) 
		   {
		        @Override
		        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
		        {
		        	
		        	if(pSceneTouchEvent.getY() >= 250 && pSceneTouchEvent.getY() < 1000) 
	                {
		        		setPosition(125, pSceneTouchEvent.getY() - this.getHeight() / 2);
	                    Log.v("Y",Float.toString(this.getY()));
	                }
		        	
		        	if (pSceneTouchEvent.isActionDown()){
		                Log.v("SKROL TEXT", "DOWN");
		            }
		            if (pSceneTouchEvent.isActionUp()){
		                Log.v("SKROL TEXT", "UP");
		            }
		        	
		        	
	                
	                return true;
		        } 
		   }; 
		   
		// Same drag rule for the privacy image, which shares the position of the play-tips image.
		PrivacySprite = new Sprite(125, 250, TextPrivacyTextureRegion, this.getVertexBufferObjectManager()) 
		   {
		        @Override
		        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
		        {
		        	if(pSceneTouchEvent.getY() >= 250 && pSceneTouchEvent.getY() < 1000) 
	                {
	                    setPosition(125, pSceneTouchEvent.getY() - this.getHeight() / 2);
	                    Log.v("Y",Float.toString(this.getY()));
	                }

		        	
		        	if (pSceneTouchEvent.isActionDown()){
		                Log.v("SKROL TEXT", "DOWN");
		            }
		            if (pSceneTouchEvent.isActionUp()){
		                Log.v("SKROL TEXT", "UP");
		            }
	                
	                return true;
		        } 
		   }; 
		   
		   // Follows the finger vertically at x 110 for any touch Y, with no range limit.
		   PlayText = new Text(110, 280, SettingsFont, "PlayText", getVertexBufferObjectManager() ) {

			        @Override
			        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			        {
			        	
			        	setPosition(110, pSceneTouchEvent.getY() - this.getHeight() / 2);
			        	
			         	if (pSceneTouchEvent.isActionDown()){
			                Log.v("SKROL TEXT", "DOWN");
			            }
			            if (pSceneTouchEvent.isActionUp()){
			                Log.v("SKROL TEXT", "UP");
			            }
			            
		                
		                return true;
			        } 
		   	    }; 
		   	    
		InfoScene.attachChild(PlayText);
		
		// On a touch, moves to an x equal to its own width and centers on the finger vertically.
		PrivacyText = new Text (220, 980, SettingsFont, "PrivacyText", getVertexBufferObjectManager() ) {

	        @Override
	        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
	        {

	        	setPosition(this.getWidth(), pSceneTouchEvent.getY() - this.getHeight() / 2);
	        	
	         	if (pSceneTouchEvent.isActionDown()){
	                Log.v("SKROL TEXT", "DOWN");
	            }
	            if (pSceneTouchEvent.isActionUp()){
	                Log.v("SKROL TEXT", "UP");
	            }
	            
                
                return true;
	        } 
					    	    
		};
		
		InfoScene.attachChild(PrivacyText);
		
		
		// The text images are attached before izgled, so the info background image draws over
		// them; the tab items and titles added later draw above it.
		InfoScene.attachChild(PlayOptionsSprite);
		InfoScene.attachChild(PrivacySprite);
		InfoScene.attachChild(izgled);

		
	    // The play-tips image shows first, matching the tab image loaded as selected.
	    PlayOptionsSprite.setVisible(true);
	    PrivacySprite.setVisible(false);
		
		// Tabs side by side at y 177.5, with their titles placed over them below.
		InfoScene.addMenuItem(PlayOptions);
		PlayOptions.setPosition(130, 177.5f);
		
		InfoScene.addMenuItem(Privacy);
		Privacy.setPosition(365, 177.5f);
		
		
		PlayTipsNaslov = new Text(170, 186, SettingsFont, "PlayTips", 
					getVertexBufferObjectManager() );
		

		InfoScene.attachChild(PlayTipsNaslov);

		
		PrivacyNaslovText = new Text(400, 186, SettingsFont, "Privacy",
					getVertexBufferObjectManager() );

		InfoScene.attachChild(PrivacyNaslovText);
		
		InfoScene.setBackgroundEnabled(true);
				
		InfoScene.setOnMenuItemClickListener(this);
		
		// Registers the play-tips image for touches, so its drag handler runs.
		InfoScene.registerTouchArea(PlayOptionsSprite);
		
	}
	
	
    /**
     * Builds the melody chooser: three boxes with IDs 5 to 7, the saved melody's box with the sel
     * image and its name in a color different from the white others.
     */
    public void createMelodyMenu () 
	    {
			
	    	MelodyScene = new MenuScene(camera);
	    	
	    	//postavljanje parametara za trenutno aktivnu melodiju	    	
	    	MelodyAktivna = prefs.getInt("MelodyAktivna", 0);	    	
	    	
	    	MelodyScene.setPosition(0,0);
	
			// Same backdrop image as the time menu.
			izgled = new Sprite(0, 0, IzgledTextureRegion, getVertexBufferObjectManager());
	
			//crtanje melody menu boxova, prvi je obojen ako je trenutno aktivan, drugi ako nije
			
			if(MelodyAktivna == 0) {
				// The same clear-and-reload swap as the time menu chooses the plain or sel box
				// image.
				mMelodyMenu1Texture.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMelodyMenu1Texture, this, "box za melody sel.png", 0, 0);
			
			Melody1 = new SpriteMenuItem(5, mMelody1TextureRegion, getVertexBufferObjectManager());
			Melody1.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);}
			else {
				mMelodyMenu1Texture.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMelodyMenu1Texture, this, "box za melody.png", 0, 0);
			
			Melody1 = new SpriteMenuItem(5, mMelody1TextureRegion, getVertexBufferObjectManager());
			Melody1.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);}
			
			if(MelodyAktivna == 1) {
				mMelodyMenu2Texture.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMelodyMenu2Texture, this, "box za melody sel.png", 0, 0);
			
				Melody2 = new SpriteMenuItem(6, mMelody2TextureRegion, getVertexBufferObjectManager());
			Melody2.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);}
			else{
				mMelodyMenu2Texture.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMelodyMenu2Texture, this, "box za melody.png", 0, 0);
			
				Melody2 = new SpriteMenuItem(6, mMelody2TextureRegion, getVertexBufferObjectManager());
			Melody2.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);}
			
			
			if(MelodyAktivna == 2) {
				mMelodyMenu3Texture.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMelodyMenu3Texture, this, "box za melody sel.png", 0, 0);
			
 			Melody3 = new SpriteMenuItem(7, mMelody3TextureRegion, getVertexBufferObjectManager());
			Melody3.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);}
			else {
				mMelodyMenu3Texture.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMelodyMenu3Texture, this, "box za melody.png", 0, 0);
			
 			Melody3 = new SpriteMenuItem(7, mMelody3TextureRegion, getVertexBufferObjectManager());
			Melody3.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);}
			
			// Items are placed by hand below, 165 apart from y 308.
			MelodyScene.buildAnimations();
	
			MelodyScene.attachChild(izgled);
			MelodyScene.addMenuItem(Melody1);
			Melody1.setPosition(70, 308);
			MelodyScene.addMenuItem(Melody2);
			Melody2.setPosition(70, 473);
			MelodyScene.addMenuItem(Melody3);
			Melody3.setPosition(70, 638);
			
			//postavljanje teksta
			MelodyMenu1Text = new Text(250, 350, SettingsFont, arrayOfMelodyNames[0], getVertexBufferObjectManager());
			MelodyScene.attachChild(MelodyMenu1Text);
			MelodyMenu1Text.setScale(1.5f);
			MelodyMenu2Text = new Text(215, 520, SettingsFont, arrayOfMelodyNames[1], getVertexBufferObjectManager());
			MelodyScene.attachChild(MelodyMenu2Text);
			MelodyMenu2Text.setScale(1.5f);
			// The third name is drawn slightly smaller than the first two.
			MelodyMenu3Text = new Text(170, 680, SettingsFont, arrayOfMelodyNames[2], getVertexBufferObjectManager());
			MelodyScene.attachChild(MelodyMenu3Text);
			MelodyMenu3Text.setScale(1.3f);
			
			//postavljanje boje teksta prema aktivnoj melodiji
			if(MelodyAktivna==0){
				MelodyMenu1Text.setColor(0.46667f,0.23137f,0.02745f);
				MelodyMenu2Text.setColor(1,1,1);
				MelodyMenu3Text.setColor(1,1,1);}
			else if(MelodyAktivna==1){
				MelodyMenu1Text.setColor(1,1,1);
				MelodyMenu2Text.setColor(0.46667f,0.23137f,0.02745f);
				MelodyMenu3Text.setColor(1,1,1);}
			else {
				// Any index other than 0 or 1 highlights the third name.
				MelodyMenu1Text.setColor(1,1,1);
				MelodyMenu2Text.setColor(1,1,1);
				MelodyMenu3Text.setColor(0.46667f,0.23137f,0.02745f);}
				
			
				
			// Draws over the main scene; clicks go to onMenuItemClicked.
			MelodyScene.setBackgroundEnabled(false);
			
			MelodyScene.setOnMenuItemClickListener(this);
				
			}

    @Override
    public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
        // Dispatches on item ID: 0 to 4 and 17 to 21 set the timer, 5 to 7 and 13 to 15 the
        // melody, 8 and 9 the background, 10 to 12 the particles, 16 and 22 to 26 open outside
        // pages or an ad, and 27 to 30 move through the info screen. Unknown IDs return false.
        switch (pMenuItem.getID()) {

            // Timer 5 min
            case 0:
                // Playback is stopped and the figure reset before the length changes, since
                // KanapAnimacija and the countdown were built for the old length.
                StopirajPrekoDugmeta();

                // Leaves Loop mode, so the time display shows again.
                Loop = false;
                TimeTextSpriteHolder.setVisible(true);
                elapsedText.setVisible(true);
                // Closes the time menu; the next open builds a new one.
                mainScene.clearChildScene();
                TimeScene.reset();
                // 300 seconds; PrikazTimera shows 05:00.
                VremeIzvrsenja = 300;
                PrikazTimera();

                // Saves the mode, the length and box index 1; the time menu and settings read
                // TimerAktivan to highlight the choice.
                editor.putBoolean("Loop", Loop);
                editor.putInt("VremeIZvrsenja", VremeIzvrsenja);
                editor.putInt("TimerAktivan", 1);
                editor.commit();
                editor.apply();

                // Back on the main screen, back now leads to the exit path.
                currentScene = SceneType.MAIN;
                Log.v("Duzina", Integer.toString(VremeIzvrsenja));
                return true;

            // Timer 10 min
            case 1:
                // Same steps as the 5-minute case for 600 seconds and box 2.
                StopirajPrekoDugmeta();

                Loop = false;
                TimeTextSpriteHolder.setVisible(true);
                elapsedText.setVisible(true);
                mainScene.clearChildScene();
                TimeScene.reset();
                // 600 seconds, shown as 10:00.
                VremeIzvrsenja = 600;
                PrikazTimera();

                editor.putBoolean("Loop", Loop);
                editor.putInt("VremeIZvrsenja", VremeIzvrsenja);
                editor.putInt("TimerAktivan", 2);
                editor.commit();
                editor.apply();

                currentScene = SceneType.MAIN;
                Log.v("Duzina", Integer.toString(VremeIzvrsenja));
                return true;

            // Timer 15 min
            case 2:
                // Same steps for 900 seconds and box 3; the menu is closed after saving, which
                // ends the same way.
                StopirajPrekoDugmeta();

                Loop = false;
                TimeTextSpriteHolder.setVisible(true);
                elapsedText.setVisible(true);
                // 900 seconds, shown as 15:00.
                VremeIzvrsenja = 900;
                PrikazTimera();

                editor.putBoolean("Loop", Loop);
                editor.putInt("VremeIZvrsenja", VremeIzvrsenja);
                editor.putInt("TimerAktivan", 3);
                editor.commit();
                editor.apply();

                mainScene.clearChildScene();
                TimeScene.reset();
                currentScene = SceneType.MAIN;
                Log.v("Duzina", Integer.toString(VremeIzvrsenja));
                return true;

            // Timer 30 min
            case 3:
                // Same steps for 1800 seconds and box 4.
                StopirajPrekoDugmeta();

                Loop = false;
                TimeTextSpriteHolder.setVisible(true);
                elapsedText.setVisible(true);
                // 1800 seconds: Minuti is 30, not below 10, so the label is 30:00 without a
                // leading zero.
                VremeIzvrsenja = 1800;
                PrikazTimera();

                editor.putBoolean("Loop", Loop);
                editor.putInt("VremeIZvrsenja", VremeIzvrsenja);
                editor.putInt("TimerAktivan", 4);
                editor.commit();
                editor.apply();

                mainScene.clearChildScene();
                TimeScene.reset();
                currentScene = SceneType.MAIN;
                Log.v("Duzina", Integer.toString(VremeIzvrsenja));
                return true;

            // Beskonacni timer (loop od 60 sekundi)
            case 4:
                StopirajPrekoDugmeta();

                Loop = true; // Signapirati da ce da loopuje
                // Loop mode hides the time display, and Play then skips the countdown.
                TimeTextSpriteHolder.setVisible(false);
                elapsedText.setVisible(false);
                // Stored as the length for Loop; the label would read 01:00 but stays hidden.
                VremeIzvrsenja = 60;
                PrikazTimera();

                editor.putBoolean("Loop", Loop);
                editor.putInt("VremeIZvrsenja", VremeIzvrsenja);
                editor.putInt("TimerAktivan", 5);
                editor.commit();
                editor.apply();

                mainScene.clearChildScene();
                TimeScene.reset();
                currentScene = SceneType.MAIN;
                Log.v("Duzina", Integer.toString(VremeIzvrsenja));
                return true;

            case 5:
                // Choosing the active melody only closes the menu; otherwise playback stops and
                // the new melody is prepared, leaving state 1 so Play can start it.
                if (MelodyAktivna != 0) {
                    StopirajPrekoDugmeta();
                    MelodyAktivna = 0;

                    // prepareMelody resets mp, loads arrayOfMelodyResources[MelodyAktivna] and
                    // sets state 1.
                    PlayerControl(1);

                    editor.putInt("MelodyAktivna", MelodyAktivna);
                    editor.commit();
                    editor.apply();

                }

                // The melody menu closes whether or not the melody changed.
                mainScene.clearChildScene();
                MelodyScene.reset();
                currentScene = SceneType.MAIN;
                return true;

            // Same steps for the second melody, index 1.
            case 6:
                if (MelodyAktivna != 1) {
                    StopirajPrekoDugmeta();
                    MelodyAktivna = 1;

                    PlayerControl(1);

                    editor.putInt("MelodyAktivna", MelodyAktivna);
                    editor.commit();
                    editor.apply();
                }

                mainScene.clearChildScene();
                MelodyScene.reset();
                currentScene = SceneType.MAIN;
                return true;

            // Same steps for the third melody, index 2.
            case 7:
                if (MelodyAktivna != 2) {
                    StopirajPrekoDugmeta();
                    MelodyAktivna = 2;

                    PlayerControl(1);

                    editor.putInt("MelodyAktivna", MelodyAktivna);
                    editor.commit();
                    editor.apply();
                }

                mainScene.clearChildScene();
                MelodyScene.reset();
                currentScene = SceneType.MAIN;
                return true;


            case 8:
                // The two buttons trade images and bg1.png is reloaded into
                // BackgroundTextureAtlas, so the background sprite shows it without being rebuilt;
                // nothing happens when 1 is already active.
                if (BgAktivan != 1) {
                    SettingsBg1TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsBg1TextureAtlas, this, "button_5sel.png", 0, 0);

                    SettingsBg2TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsBg2TextureAtlas, this, "button_5.png", 0, 0);


                    BgAktivan = 1;


                    // The background region keeps its bounds on the atlas, so the new image shows
                    // through it at once.
                    BackgroundTextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.BackgroundTextureAtlas, this, "bg1.png", 0, 0);


                    editor.putInt("BgAktivan", BgAktivan);
                    editor.commit();
                    editor.apply();
                }
                return true;


            // Mirror of item 8 for the second background.
            case 9:
                if (BgAktivan != 2) {
                    SettingsBg1TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsBg1TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsBg2TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsBg2TextureAtlas, this, "button_5sel.png", 0, 0);


                    BgAktivan = 2;


                    BackgroundTextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.BackgroundTextureAtlas, this, "bg2.png", 0, 0);


                    editor.putInt("BgAktivan", BgAktivan);
                    editor.commit();
                    editor.apply();
                }
                return true;


            case 10:
                // Same swap for the particle buttons; setParticles then rebuilds both particle
                // systems with the new image.
                if (PartikleAktivan != 1) {
                    SettingsPtr1TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr1TextureAtlas, this, "button_5sel.png", 0, 0);

                    SettingsPtr2TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr2TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsPtr3TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr3TextureAtlas, this, "button_5.png", 0, 0);


                    PartikleAktivan = 1;


                    // Committed before setParticles because that method reads PartikleAktivan back
                    // from prefs.
                    editor.putInt("PartikleAktivan", PartikleAktivan);
                    editor.commit();
                    editor.apply();

                    setParticles();
                }
                return true;


            // Same steps for the second particle image.
            case 11:
                if (PartikleAktivan != 2) {
                    SettingsPtr1TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr1TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsPtr2TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr2TextureAtlas, this, "button_5sel.png", 0, 0);

                    SettingsPtr3TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr3TextureAtlas, this, "button_5.png", 0, 0);


                    PartikleAktivan = 2;


                    editor.putInt("PartikleAktivan", PartikleAktivan);
                    editor.commit();
                    editor.apply();

                    setParticles();
                }
                return true;


            // Same steps for the third particle image.
            case 12:
                if (PartikleAktivan != 3) {
                    SettingsPtr1TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr1TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsPtr2TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr2TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsPtr3TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr3TextureAtlas, this, "button_5sel.png", 0, 0);


                    PartikleAktivan = 3;


                    editor.putInt("PartikleAktivan", PartikleAktivan);
                    editor.commit();
                    editor.apply();

                    setParticles();
                }
                return true;


            case 13:
                // Same as item 5 but the settings menu stays open, so the three button images are
                // swapped in place.
                if (MelodyAktivna != 0) {
                    StopirajPrekoDugmeta();

                    SettingsMelody1TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(SettingsMelody1TextureAtlas, this, "button_3sel.png", 0, 0);

                    SettingsMelody2TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(SettingsMelody2TextureAtlas, this, "button_3.png", 0, 0);


                    SettingsMelody3TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(SettingsMelody3TextureAtlas, this, "button_3.png", 0, 0);


                    MelodyAktivna = 0;

                    // Prepares the new melody into mp and sets state 1.
                    PlayerControl(1);


                    editor.putInt("MelodyAktivna", MelodyAktivna);
                    editor.commit();
                    editor.apply();

                }
                return true;

            // Same steps for the second melody from settings.
            case 14:
                if (MelodyAktivna != 1) {
                    StopirajPrekoDugmeta();


                    SettingsMelody1TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(SettingsMelody1TextureAtlas, this, "button_3.png", 0, 0);

                    SettingsMelody2TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(SettingsMelody2TextureAtlas, this, "button_3sel.png", 0, 0);


                    SettingsMelody3TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(SettingsMelody3TextureAtlas, this, "button_3.png", 0, 0);


                    MelodyAktivna = 1;


                    PlayerControl(1);


                    editor.putInt("MelodyAktivna", MelodyAktivna);
                    editor.commit();
                    editor.apply();
                }
                return true;

            // Same steps for the third melody from settings.
            case 15:
                if (MelodyAktivna != 2) {
                    StopirajPrekoDugmeta();


                    SettingsMelody1TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(SettingsMelody1TextureAtlas, this, "button_3.png", 0, 0);

                    SettingsMelody2TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(SettingsMelody2TextureAtlas, this, "button_3.png", 0, 0);


                    SettingsMelody3TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(SettingsMelody3TextureAtlas, this, "button_3sel.png", 0, 0);


                    MelodyAktivna = 2;


                    PlayerControl(1);


                    editor.putInt("MelodyAktivna", MelodyAktivna);
                    editor.commit();
                    editor.apply();
                }
                return true;

            // Channel
            case 16:
                // The three MoreApps buttons all lead here.
                PozoviKanal();
                return true;


            // Promene timera iz Options menija;

            case 17:
                // Read from prefs because the time menu cases save TimerAktivan only there and
                // never set the field.
                TimerAktivan = prefs.getInt("TimerAktivan", 1);

                if (TimerAktivan != 1) {
                    // Stops playback and resets the figure before the length changes, as the time
                    // menu does.
                    StopirajPrekoDugmeta();

                    Loop = false;
                    TimeTextSpriteHolder.setVisible(true);
                    elapsedText.setVisible(true);
                    // 300 seconds, shown as 05:00; the buttons below swap their images while
                    // settings stays open.
                    VremeIzvrsenja = 300;
                    PrikazTimera();


                    editor.putBoolean("Loop", Loop);
                    editor.putInt("VremeIZvrsenja", VremeIzvrsenja);
                    editor.commit();
                    editor.apply();


                    // Dizajn i podesavanje ispravnih vrednosi TimerAktivan;
                    SettingsTimer5TextureAtlas.clearTextureAtlasSources();
                    // Sel image for the 5-minute button, plain for the other four.
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer5TextureAtlas, this, "button_5sel.png", 0, 0);

                    SettingsTimer10TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer10TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsTimer15TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer15TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsTimer30TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer30TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsTimerEndlessTextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimerEndlessTextureAtlas, this, "button_5.png", 0, 0);


                    // Saves the button index, which matches the box index the time menu uses.
                    editor.putInt("TimerAktivan", 1);
                    editor.commit();
                    editor.apply();
                }


                return true;

            case 18:
                // Same rereading and steps for 600 seconds and button 2.
                TimerAktivan = prefs.getInt("TimerAktivan", 1);

                if (TimerAktivan != 2) {
                    StopirajPrekoDugmeta();

                    Loop = false;
                    TimeTextSpriteHolder.setVisible(true);
                    elapsedText.setVisible(true);
                    VremeIzvrsenja = 600;
                    PrikazTimera();


                    editor.putBoolean("Loop", Loop);
                    editor.putInt("VremeIZvrsenja", VremeIzvrsenja);
                    editor.commit();
                    editor.apply();


                    // Dizajn i podesavanje ispravnih vrednosi TimerAktivan;
                    SettingsTimer5TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer5TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsTimer10TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer10TextureAtlas, this, "button_5sel.png", 0, 0);

                    SettingsTimer15TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer15TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsTimer30TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer30TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsTimerEndlessTextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimerEndlessTextureAtlas, this, "button_5.png", 0, 0);


                    editor.putInt("TimerAktivan", 2);
                    editor.commit();
                    editor.apply();
                }


                return true;

            // Same steps for 900 seconds and button 3.
            case 19:
                TimerAktivan = prefs.getInt("TimerAktivan", 1);

                if (TimerAktivan != 3) {
                    StopirajPrekoDugmeta();

                    Loop = false;
                    TimeTextSpriteHolder.setVisible(true);
                    elapsedText.setVisible(true);
                    VremeIzvrsenja = 900;
                    PrikazTimera();


                    editor.putBoolean("Loop", Loop);
                    editor.putInt("VremeIZvrsenja", VremeIzvrsenja);
                    editor.commit();
                    editor.apply();


                    // Dizajn i podesavanje ispravnih vrednosi TimerAktivan;
                    SettingsTimer5TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer5TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsTimer10TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer10TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsTimer15TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer15TextureAtlas, this, "button_5sel.png", 0, 0);

                    SettingsTimer30TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer30TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsTimerEndlessTextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimerEndlessTextureAtlas, this, "button_5.png", 0, 0);


                    editor.putInt("TimerAktivan", 3);
                    editor.commit();
                    editor.apply();
                }


                return true;

                    // Same steps for 1800 seconds and button 4.
                    case 20:
                        TimerAktivan = prefs.getInt("TimerAktivan", 1);

                        if (TimerAktivan != 4) {
                            StopirajPrekoDugmeta();

                            Loop = false;
                            TimeTextSpriteHolder.setVisible(true);
                            elapsedText.setVisible(true);
                            VremeIzvrsenja = 1800;
                            PrikazTimera();


                            editor.putBoolean("Loop", Loop);
                            editor.putInt("VremeIZvrsenja", VremeIzvrsenja);
                            editor.commit();
                            editor.apply();


                            // Dizajn i podesavanje ispravnih vrednosi TimerAktivan;
                            SettingsTimer5TextureAtlas.clearTextureAtlasSources();
                            BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer5TextureAtlas, this, "button_5.png", 0, 0);

                            SettingsTimer10TextureAtlas.clearTextureAtlasSources();
                            BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer10TextureAtlas, this, "button_5.png", 0, 0);

                            SettingsTimer15TextureAtlas.clearTextureAtlasSources();
                            BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer15TextureAtlas, this, "button_5.png", 0, 0);

                            SettingsTimer30TextureAtlas.clearTextureAtlasSources();
                            BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer30TextureAtlas, this, "button_5sel.png", 0, 0);

                            SettingsTimerEndlessTextureAtlas.clearTextureAtlasSources();
                            BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimerEndlessTextureAtlas, this, "button_5.png", 0, 0);


                            editor.putInt("TimerAktivan", 4);
                            editor.commit();
                            editor.apply();
                        }


                        return true;

                    case 21:
                        TimerAktivan = prefs.getInt("TimerAktivan", 1);

                        // Loop from settings: hides the time display and stores 60 with the mode,
                        // like box 5 of the time menu.
                        if (TimerAktivan != 5) {
                            StopirajPrekoDugmeta();

                            Loop = true;
                            TimeTextSpriteHolder.setVisible(false);
                            elapsedText.setVisible(false);

                            VremeIzvrsenja = 60;
                            PrikazTimera();


                            editor.putBoolean("Loop", Loop);
                            editor.putInt("VremeIZvrsenja", VremeIzvrsenja);
                            editor.commit();
                            editor.apply();


                            // Dizajn i podesavanje ispravnih vrednosi TimerAktivan;
                            SettingsTimer5TextureAtlas.clearTextureAtlasSources();
                            BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer5TextureAtlas, this, "button_5.png", 0, 0);

                            SettingsTimer10TextureAtlas.clearTextureAtlasSources();
                            BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer10TextureAtlas, this, "button_5.png", 0, 0);

                            SettingsTimer15TextureAtlas.clearTextureAtlasSources();
                            BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer15TextureAtlas, this, "button_5.png", 0, 0);

                            SettingsTimer30TextureAtlas.clearTextureAtlasSources();
                            BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer30TextureAtlas, this, "button_5.png", 0, 0);

                            SettingsTimerEndlessTextureAtlas.clearTextureAtlasSources();
                            BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimerEndlessTextureAtlas, this, "button_5sel.png", 0, 0);


                            editor.putInt("TimerAktivan", 5);
                            editor.commit();
                            editor.apply();
                        }


                        return true;

                    // Social and rating buttons open outside pages through intents.
                    case 22:
                        Facebook();
                        return true;

                    case 23:
                        PozoviTvitter();
                        return true;

                    case 24:
                        PozoviGooglePlus();
                        return true;

                    case 25:
                        RateApp();
                        return true;

                    case 26:
                        // Shows the interstitial only; the settings menu stays open.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (interstitial.isLoaded() && !checkIfIsRegisteredUser(getApplicationContext())) {
                                    Log.v("googleAds", " Reklama loaded");
                                    interstitial.show();
                                } else {
                                    Log.v("googleAds", " Reklama failed to load ");
                                }
                            }
                        });

                        return true;
                    case 27:
                        // Info replaces settings as the main scene's child; currentScene becomes
                        // INFO, so back from info returns straight to the main screen.
                        currentScene = SceneType.INFO;
                        this.createInfoMenu();
                        this.mainScene.setChildScene(this.InfoScene, false, true, true);

                        return true;
                    // The Back item does what the back key does in settings.
                    case 28:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (interstitial.isLoaded() && !checkIfIsRegisteredUser(getApplicationContext())) {
                                    Log.v("googleAds", " Reklama loaded");
                                    interstitial.show();
                                } else {
                                    Log.v("googleAds", " Reklama failed to load ");
                                }
                            }
                        });
                        mainScene.clearChildScene();
                        SettingsScene.reset();
                        currentScene = SceneType.MAIN;

                        return true;
                    case 29: {
                        // Play-tips tab gets the sel image and its text image is shown.
                        this.mInfoMenuPlayTexture.clearTextureAtlasSources();
                        BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mInfoMenuPlayTexture, this, "button_info_naslov_sel.png", 0, 0);

                        this.mInfoMenuPrivacyTexture.clearTextureAtlasSources();
                        BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mInfoMenuPrivacyTexture, this, "button_info_naslov.png", 0, 0);

                        PlayOptionsSprite.setVisible(true);
                        PrivacySprite.setVisible(false);
                        return true;
                    }

                    // Privacy tab gets the sel image and its text image is shown.
                    case 30: {
                        this.mInfoMenuPlayTexture.clearTextureAtlasSources();
                        BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mInfoMenuPlayTexture, this, "button_info_naslov.png", 0, 0);

                        this.mInfoMenuPrivacyTexture.clearTextureAtlasSources();
                        BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mInfoMenuPrivacyTexture, this, "button_info_naslov_sel.png", 0, 0);

                        PlayOptionsSprite.setVisible(false);
                        PrivacySprite.setVisible(true);
                        return true;
                    }
                    default:
                        return false;
                }
            }

	// --------Animation object--------------------
	public void setAnimations() {

		// Rebuilds every modifier the main scene uses from the current sprite positions; the
		// stored timer length, 300 when unset, becomes the duration in seconds of KanapAnimacija.
		VremeIzvrsenja = prefs.getInt("VremeIZvrsenja", 300);
		// Hint move: one second from the hint's current y down to 870 at the same x.
		AnimiranjeStrelice = new MoveModifier(1, Strelica.getX(), Strelica.getX(), Strelica.getY(), 870f) {

			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);

			}

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);

			}
		};
		// Moves kanap at fixed x from its y at build time to 360. A kanap lowered to 660 with a
		// 300-second timer climbs 300 units in 300 seconds, one unit per second.
		KanapAnimacija = new MoveModifier(VremeIzvrsenja,kanap.getX(), kanap.getX(), kanap.getY(), 360f) {

			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
			}

			@Override
			protected void onModifierFinished(IEntity pItem) {
				// On arrival everything is rewound and removed and the player is stopped;
				// PlayerControl(2) has no effect unless the state is 3 or 4, so whichever of this
				// and the countdown's onFinish comes second does nothing.
				super.onModifierFinished(pItem);
				KanapAnimacija.reset();
				KanapRotacijaLevo.reset();
				KanapRotacijaLevoNazad.reset();
				KanapRotacijaDesno.reset();
				KanapRotacijaDesnoNazad.reset();
				kanap.setRotation(0f);
				levaRuka.clearEntityModifiers();
				desnaRuka.clearEntityModifiers();
				levaNoga.clearEntityModifiers();
				desnaNoga.clearEntityModifiers();
				kanap.clearEntityModifiers();
				PlayerControl(2);
				PromenaPlayPause();
			}
		};
		// Swing step pivoting at the top middle of kanap, 0 to -5 degrees in 1.5 seconds; the four
		// steps together make a 6-second cycle.
		KanapRotacijaLevo = new RotationAtModifier(1.5f, 0, -5, kanap.getWidth()/2, 0) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
			}

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				KanapRotacijaLevoNazad.reset();
				kanap.registerEntityModifier(KanapRotacijaLevoNazad);
			}
		};
		// Back from -5 to 0 degrees, then the right-hand step takes over.
		KanapRotacijaLevoNazad = new RotationAtModifier(1.5f, -5, 0, kanap.getWidth()/2, 0) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
			}

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				KanapRotacijaDesno.reset();
				kanap.registerEntityModifier(KanapRotacijaDesno);
			}
		};
		// 0 to 5 degrees; its finish starts the return to 0.
		KanapRotacijaDesno = new RotationAtModifier(1.5f, 0, 5, kanap.getWidth()/2, 0) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
			}

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				KanapRotacijaDesnoNazad.reset();
				kanap.registerEntityModifier(KanapRotacijaDesnoNazad);
			}
		};
		// 5 back to 0 degrees; its finish restarts the cycle at the left step.
		KanapRotacijaDesnoNazad = new RotationAtModifier(1.5f, 5, 0, kanap.getWidth()/2, 0) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
			}

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				KanapRotacijaLevo.reset();
				kanap.registerEntityModifier(KanapRotacijaLevo);
			}
		};
		// Left arm pivots at its top-right corner (width, 0) and turns from 0 to 20 degrees over 3
		// seconds, then back over 3 seconds.
		levaRukaAnimacijaDole = new RotationAtModifier(3, 0, 20, levaRuka.getWidth(), 0) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
			}
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				levaRukaAnimacijaGore.reset();
				levaRuka.registerEntityModifier(levaRukaAnimacijaGore);
			}
		};
		levaRukaAnimacijaGore = new RotationAtModifier(3, 20, 0, levaRuka.getWidth(), 0) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
			}

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				levaRukaAnimacijaDole.reset();
				levaRuka.registerEntityModifier(levaRukaAnimacijaDole);
			}

		};
		// Left leg uses the same top-right pivot with 15 degrees.
		levaNogaAnimacijaDole = new RotationAtModifier(3, 0, 15, levaNoga.getWidth(), 0) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
			}
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				levaNogaAnimacijaGore.reset();
				levaNoga.registerEntityModifier(levaNogaAnimacijaGore);
			}
		};
		levaNogaAnimacijaGore = new RotationAtModifier(3, 15, 0, levaNoga.getWidth(), 0) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
			}
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				levaNogaAnimacijaDole.reset();
				levaNoga.registerEntityModifier(levaNogaAnimacijaDole);
			}
		};
		// Right limbs pivot at their top-left corner and turn to negative angles, mirroring the
		// left ones: -20 degrees for the arm.
		desnaRukaAnimacijaDole = new RotationAtModifier(3, 0, -20, 0, 0) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
			}
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				desnaRukaAnimacijaGore.reset();
				desnaRuka.registerEntityModifier(desnaRukaAnimacijaGore);
			}
		};
		desnaRukaAnimacijaGore = new RotationAtModifier(3, -20, 0, 0, 0) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
			}

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				desnaRukaAnimacijaDole.reset();
				desnaRuka.registerEntityModifier(desnaRukaAnimacijaDole);
			}
		};
		// Right leg turns to -15 degrees, mirroring the left leg.
		desnaNogaAnimacijaDole = new RotationAtModifier(3, 0, -15, 0, 0) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
			}
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				desnaNogaAnimacijaGore.reset();
				desnaNoga.registerEntityModifier(desnaNogaAnimacijaGore);
			}
		};
		desnaNogaAnimacijaGore = new RotationAtModifier(3, -15, 0, 0, 0) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
			}

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				desnaNogaAnimacijaDole.reset();
				desnaNoga.registerEntityModifier(desnaNogaAnimacijaDole);
			}
		};
	}
	/**
	 * Builds the star pulse: 2 seconds from full size to 70 percent and 2 seconds back. Each
	 * modifier resets and registers the other on all five Rate items when it ends, so Rate1 to
	 * Rate5 must exist before either finishes.
	 */
	public void SetSettingsAnimation(){
		ZvezdaAnimacijaSmanji = new ScaleModifier(2, 1f, 0.7f) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);

			}

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				ZvezdaAnimacijaPovecaj.reset();
				Rate1.registerEntityModifier(ZvezdaAnimacijaPovecaj);
				Rate2.registerEntityModifier(ZvezdaAnimacijaPovecaj);
				Rate3.registerEntityModifier(ZvezdaAnimacijaPovecaj);
				Rate4.registerEntityModifier(ZvezdaAnimacijaPovecaj);
				Rate5.registerEntityModifier(ZvezdaAnimacijaPovecaj);
			}
		};
		ZvezdaAnimacijaPovecaj = new ScaleModifier(2, 0.7f, 1f) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
			}

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				ZvezdaAnimacijaSmanji.reset();
				Rate1.registerEntityModifier(ZvezdaAnimacijaSmanji);
				Rate2.registerEntityModifier(ZvezdaAnimacijaSmanji);
				Rate3.registerEntityModifier(ZvezdaAnimacijaSmanji);
				Rate4.registerEntityModifier(ZvezdaAnimacijaSmanji);
				Rate5.registerEntityModifier(ZvezdaAnimacijaSmanji);
			}
		};

	}



	/**
	 * Defers to the engine only; the player and countdown keep running as they were.
	 */
	@Override
	public void onPauseGame()
	{
		super.onPauseGame();
	}

	@Override
	public void onResumeGame()
	{
		super.onResumeGame();
	}

/**
 * Loads the particle image for the stored choice and rebuilds both systems, since each keeps the
 * region it was built with. The old texture is unloaded first, and the old systems leave Partikli
 * before the new ones are attached.
 */
void setParticles(){
	PartikleAktivan = prefs.getInt("PartikleAktivan",1);
	if(PartikleAktivan == 1){
		Log.v("BROJ_PARTIKLA","1");
		mZvezdeParticle.unload();
		try {
			mZvezdeParticle = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/partikli1.png",TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		} catch (IOException e) {e.printStackTrace();}
		this.mZvezdeParticleRegion  = TextureRegionFactory.extractFromTexture(this.mZvezdeParticle);
		mZvezdeParticle.load();
	}else
		if(PartikleAktivan == 2){
			Log.v("BROJ_PARTIKLA","2");
			mZvezdeParticle.unload();
			try {
				mZvezdeParticle = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/partikli2.png",TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			} catch (IOException e) {e.printStackTrace();}
			this.mZvezdeParticleRegion  = TextureRegionFactory.extractFromTexture(this.mZvezdeParticle);
			mZvezdeParticle.load();
		}else{
			Log.v("BROJ_PARTIKLA","3");
			mZvezdeParticle.unload();
			try {
				mZvezdeParticle = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/partikli3.png",TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			} catch (IOException e) {e.printStackTrace();}
			this.mZvezdeParticleRegion  = TextureRegionFactory.extractFromTexture(this.mZvezdeParticle);
			mZvezdeParticle.load();
		}
	Partikli.detachChild(particleSystemZvezde);
	Partikli.detachChild(particleSystemZvezdePadalice);
	// ------------------ZVEZDE----------------------------------------------------------------------------------------------------------------------------
	MinZvezdeParticle = 3f;
	// Twinkling stars: 3 to 5 new per second, at most 50, each living 4 seconds.
	MaxZvezdeParticle = 5f;
	MaxBrojCesticaZvezde = 50;
	particleSystemZvezde = new BatchedPseudoSpriteParticleSystem(ZvezdeEmiter, MinZvezdeParticle, MaxZvezdeParticle, MaxBrojCesticaZvezde, mZvezdeParticleRegion, this.getVertexBufferObjectManager());
	// GL_ONE as the destination factor blends additively, so overlapping stars brighten each
	// other.
	particleSystemZvezde.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
	particleSystemZvezde.addParticleInitializer(new ExpireParticleInitializer<>(4f));
	// The four alpha steps fade in over 0 to 1 s, out over 1 to 2 s, in again over 2 to 3 s and
	// out over 3 to 4 s, so each star blinks twice before it expires.
	particleSystemZvezde.addParticleModifier(new AlphaParticleModifier<>(0, 1, 0, 1));
	particleSystemZvezde.addParticleModifier(new AlphaParticleModifier<>(1, 2, 1, 0));
	particleSystemZvezde.addParticleModifier(new AlphaParticleModifier<>(2, 3, 0, 1));
	particleSystemZvezde.addParticleModifier(new AlphaParticleModifier<>(3, 4, 1, 0));
	// Random color with red, green and blue each from 0.5 to 1, shared by both systems.
	particleSystemZvezde.addParticleInitializer(Boja);
	// Each star gets a fixed scale from 0.8 to 1.4.
	particleSystemZvezde.addParticleInitializer(new ScaleParticleInitializer<>(0.8f, 1.4f));
	// -----------------------ZVEZDE-PADALICE-------------------------------------------------------------------
	particleSystemZvezdePadalice = new BatchedPseudoSpriteParticleSystem(ZvezdePadaliceEmiter, MinZvezdeParticle, MaxZvezdeParticle, MaxBrojCesticaZvezde, mZvezdeParticleRegion, this.getVertexBufferObjectManager());
	// Falling stars use the same rate and cap as the twinkling ones.
	particleSystemZvezdePadalice.setRotationCenter(125f, 50f);
	particleSystemZvezdePadalice.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
	// Falling stars live 12 seconds, long enough to cross the 1280-unit screen.
	particleSystemZvezdePadalice.addParticleInitializer(new ExpireParticleInitializer<>(12f));
	particleSystemZvezdePadalice.addParticleInitializer(new GravityParticleInitializer<>());
	// Start speed is vertical only, 100 to 200 units per second downward, with the gravity
	// initializer above adding acceleration.
	particleSystemZvezdePadalice.addParticleInitializer(new VelocityParticleInitializer<>(0, 0, 100, 200));
	// Each falling star turns from 0 to 180 degrees over its first 8 seconds.
	particleSystemZvezdePadalice.addParticleModifier(new RotationParticleModifier<>(0, 8, 0, 180));
	particleSystemZvezdePadalice.addParticleInitializer(Boja);
	particleSystemZvezdePadalice.addParticleInitializer(new ScaleParticleInitializer<>(1f, 1.8f));


	// ----------------------------Attach Particle-------------------------------------------------------
	Partikli.attachChild(particleSystemZvezdePadalice);
	// Attached after the falling stars, so the twinkling layer draws above them.
	Partikli.attachChild(particleSystemZvezde);
}
	public final void Facebook()
	{
		String urlFb = "fb://page/"+getString(R.string.faceID);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(urlFb));
		// MATCH_DEFAULT_ONLY lists activities that accept the implicit intent; an empty list means
		// nothing handles the app link.
		List<ResolveInfo> resolveInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

		// no Facebook app: fall back to the web page
		if (resolveInfoList.size() == 0) {
			intent.setData(Uri.parse("https://www.facebook.com/ExamplePage"));
		}
		startActivity(intent);
	}
	/**
	 * Opens a Play Store search for the publisher named by the ImeKanala string resource.
	 */
	void PozoviKanal()
	{
		Intent marketIntent = new Intent(Intent.ACTION_VIEW);
		marketIntent.setData(Uri.parse("market://search?q=pub:" + getString(R.string.ImeKanala)));
		startActivity(marketIntent);
	}
	/**
	 * Tries the Twitter app link first; if starting it throws, as when no app handles it, the
	 * profile opens in a browser.
	 */
	void PozoviTvitter()
	{
		try
		{
			Intent TwitterIntent = new Intent("android.intent.action.VIEW", Uri.parse("twitter://user?screen_name=" + getString(R.string.twitterUserName)));
			startActivity(TwitterIntent);
		}
		catch (Exception e)
		{
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/" + getString(R.string.twitterUserName)));
			startActivity(browserIntent);
		}
	}
	/**
	 * Opens the Google Plus page named by the googlePlusId resource in a browser.
	 */
	void PozoviGooglePlus()
	{
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/" + getString(R.string.googlePlusId)));
		startActivity(browserIntent);
	}
	/**
	 * Opens this package's store page through the market scheme.
	 */
	void RateApp()
	{
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
		startActivity(browserIntent);
	}
	/**
	 * Three fonts, each on its own 256 by 256 texture: letters.ttf at 35 for labels and at 25 for
	 * numbers, and music.otf at 150 for the melody glyphs. The base color is white, so setColor
	 * can tint them.
	 */
	public void loadFonts(){
		FontFactory.setAssetBasePath("font/");
		final ITexture fontTexture = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final ITexture fontBrojeviTexture = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ITexture fontMusicTexture = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		SettingsFont = FontFactory.createFromAsset(getFontManager(), fontTexture, getAssets(), "letters.ttf", 35, true, Color.WHITE);
		SettingsFont.load();
		SettingsBrojeviFont = FontFactory.createFromAsset(getFontManager(), fontBrojeviTexture, getAssets(), "letters.ttf", 25, true, Color.WHITE);
		SettingsBrojeviFont.load();
		MusicFont = FontFactory.createFromAsset(getFontManager(), fontMusicTexture, getAssets(), "music.otf", 150, true, Color.WHITE);
		MusicFont.load();
	}
	
	
	/**
	 * Lists the folder and fills the two parallel melody arrays in listing order. A null context
	 * fails the assert before any work, and on IOException the arrays keep their previous content.
	 */
	public void getAllFilesInAssetByExtension(Context currentContext, final String assetFolder, final String extension) {
		Assert.assertNotNull(currentContext);
        AssetManager assetManager = currentContext.getAssets();
        try {
				String [] listOfFiles = assetManager.list(assetFolder);
				
				arrayOfMelodyNames = new String[listOfFiles.length];
				arrayOfMelodyResources = new String[listOfFiles.length];
				for (int i = 0; i < listOfFiles.length; i++) 
				{
					String nazivFajla = listOfFiles[i];
					
					// Resource path for openFd, such as melodies/song.ogg.
					arrayOfMelodyResources[i] = assetFolder + "/" + nazivFajla;
	                // Drops the last four characters, the extension: song.ogg gives song.
	                arrayOfMelodyNames[i] = nazivFajla.substring(0, nazivFajla.length() - 4);
	                Log.v("Naslov", arrayOfMelodyNames[i]);

				}	
        } 
        catch (IOException e) { e.printStackTrace(); }
	}
	
	/**
	 * Loads melody i into mp and prepares it synchronously, set to loop; does nothing while mp is
	 * null.
	 */
	public void prepareMelody(int i)
	{	
		if(mp != null)
		{
			// In every state but 0 the player may already hold a data source, and setDataSource
			// needs an idle player, so reset comes first.
			if (PLAYER_STATE != 0)
			{
				mp.reset(); 
			}
			try (AssetFileDescriptor descriptor = this.getAssets().openFd(arrayOfMelodyResources[i]))
			{
				mp.setDataSource( descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
				// prepare blocks until the file is ready, so start can follow directly.
				mp.prepare();
				// Looping keeps the melody going until Stop, the countdown or the return move ends
				// it.
				mp.setLooping(true);
				// State 1 is prepared. The descriptor is closed on leaving the try, also on an
				// exception.
				PLAYER_STATE = 1;
	        }
			catch (IOException e){e.printStackTrace();}	
		}
	}
	
	//PLAYER KONTROLA
	public void PlayerControl(int input)
	{
		// Maps commands 1 to 4 onto MediaPlayer calls and PLAYER_STATE; callers pass literals that
		// match PREPARED, STOPPED, PLAYING and PAUSED.
		switch (input) {
		case 1: // PREPARE
			prepareMelody(MelodyAktivna);
			break;
		case 2: // STOP
			// Stops only from playing or paused; in any other state the call does nothing, which
			// lets several stop paths run one after another.
			if ((PLAYER_STATE == 3) || (PLAYER_STATE == 4)) // PLAYING || PAUSING
			{
				mp.stop();
					// 1.5 seconds after the stop, the shown time returns to the stored length; the
					// handler removes itself after one run.
					mainScene.registerUpdateHandler(new TimerHandler(1.5f, new ITimerCallback() 
					{
						@Override
						public void onTimePassed(final TimerHandler pTimerHandler) 
						{
							mainScene.unregisterUpdateHandler(pTimerHandler);
							// Shows the timer length the menus stored again (300 seconds, shown
							// as 05:00, when none is stored).
							VremeIzvrsenja = prefs.getInt("VremeIZvrsenja", 300);
							PrikazTimera();
						}
					}));
				// A stopped MediaPlayer must be prepared again before start; Play and the kanap
				// release check for state 2 for this reason.
				PLAYER_STATE = 2;
			}
			break;
		case 3: // PLAY
			// No state check here; callers prepare first when coming from state 2.
			mp.start(); 
			PLAYER_STATE = 3;
			break;
		// Pauses without a state check; the Pause button is only on screen in state 3.
		case 4://PAUSE
			mp.pause();
			PLAYER_STATE = 4;
			break;
		default:
			break;
		}
	}
	
	private void ResetAppState()
	{
		// Start-up state 5, which Play and kanap accept like prepared.
		PLAYER_STATE=5;
		
		// Lets the hardware volume keys change the music stream while this activity is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		if (mp != null)
		{
			// The old player is released before it is dropped, which frees its native resources.
			mp.release();
			mp = null;
		}
		// New player, then the saved melody is prepared into it, moving the state to 1.
		mp = new MediaPlayer();
		prepareMelody(MelodyAktivna);
	}
	
	/**
	 * Keeps one of Play and Pause on screen and touchable: Pause in state 3, Play in every other
	 * state. Both are removed first, so repeated calls never attach a button twice, and the new
	 * one is attached last, above the other children.
	 */
	public void PromenaPlayPause()
	{
		mainScene.detachChild(PauseSprite);
		mainScene.detachChild(PlaySprite);
		mainScene.unregisterTouchArea(PauseSprite);
		mainScene.unregisterTouchArea(PlaySprite);
		
		if(PLAYER_STATE == 3)
		{
			mainScene.attachChild(PauseSprite);
			mainScene.detachChild(PlaySprite);
			mainScene.unregisterTouchArea(PlaySprite);
			mainScene.registerTouchArea(PauseSprite);
		}
		else if (PLAYER_STATE == 4)
		{
			mainScene.attachChild(PlaySprite);
			mainScene.detachChild(PauseSprite);
			mainScene.unregisterTouchArea(PauseSprite);
			mainScene.registerTouchArea(PlaySprite);
		}
		else if (PLAYER_STATE == 2)
		{
			mainScene.attachChild(PlaySprite);
			mainScene.detachChild(PauseSprite);
			mainScene.unregisterTouchArea(PauseSprite);
			mainScene.registerTouchArea(PlaySprite);	
		}
		else
		{
			mainScene.attachChild(PlaySprite);
			mainScene.detachChild(PauseSprite);
			mainScene.unregisterTouchArea(PauseSprite);
			mainScene.registerTouchArea(PlaySprite);
		}
	}
	
	/**
	 * Formats VremeIzvrsenja as MM:SS with zero padding: 65 gives 01:05 and 610 gives 10:10. In
	 * state 4 the text is left as it is.
	 */
	public void PrikazTimera()
	{
		PreostaloVreme = VremeIzvrsenja;
		Minuti = PreostaloVreme / 60;
		Sekunde = PreostaloVreme % 60; 
		
		if (PLAYER_STATE != 4) {
				if (Sekunde >= 0 && Sekunde <= 9)
				{
					if (Minuti < 10)
					{
						elapsedText.setText("0" + Integer.toString(Minuti) + ":" + "0" + Integer.toString(Sekunde));
					}
					else
					{
						elapsedText.setText(Integer.toString(Minuti) + ":" + "0" + Integer.toString(Sekunde));
					}
				}
				else
				{
					if(Minuti < 10)
					{
						elapsedText.setText("0" + Integer.toString(Minuti) + ":" + Integer.toString(Sekunde));
					}
					else
					{
						elapsedText.setText(Integer.toString(Minuti) + ":" + Integer.toString(Sekunde));
					}
				}
		}
	}

	//WHEN PRESS B) STOP WHILE ANIM		
	void StopirajPrekoDugmeta()
	{
		// Full reset before a setting changes: stop the player and show Play, freeze and strip
		// every part, put them back in place with zero rotation, rewind the modifiers and cancel
		// the countdown. Unlike the Stop button, limbs snap to zero at once instead of swinging
		// back.
		PlayerControl(2);
		PromenaPlayPause();
		
		kanap.setIgnoreUpdate(true);
		levaRuka.setIgnoreUpdate(true);
		desnaRuka.setIgnoreUpdate(true);
		levaNoga.setIgnoreUpdate(true);
		desnaNoga.setIgnoreUpdate(true);
		
		kanap.unregisterEntityModifier(KanapRotacijaLevo);
		kanap.unregisterEntityModifier(KanapRotacijaLevoNazad);
		kanap.unregisterEntityModifier(KanapRotacijaDesno);
		kanap.unregisterEntityModifier(KanapRotacijaDesnoNazad);
		kanap.unregisterEntityModifier(KanapAnimacija);
		levaRuka.unregisterEntityModifier(levaRukaAnimacijaDole);
		desnaRuka.unregisterEntityModifier(desnaRukaAnimacijaDole);
		levaNoga.unregisterEntityModifier(levaNogaAnimacijaDole);
		desnaNoga.unregisterEntityModifier(desnaNogaAnimacijaDole);
		levaRuka.unregisterEntityModifier(levaRukaAnimacijaGore);
		desnaRuka.unregisterEntityModifier(desnaRukaAnimacijaGore);
		levaNoga.unregisterEntityModifier(levaNogaAnimacijaGore);
		desnaNoga.unregisterEntityModifier(desnaNogaAnimacijaGore);
		
		kanap.setPosition(340, 360);
		levaRuka.setPosition(111, 516);
		desnaRuka.setPosition(403, 516);
		levaNoga.setPosition(230, 700);
		desnaNoga.setPosition(413, 700);		
		levaRuka.setRotation(0);
		desnaRuka.setRotation(0);
		levaNoga.setRotation(0);
		desnaNoga.setRotation(0);
		
		KanapAnimacija.reset();
		KanapRotacijaLevo.reset();
		KanapRotacijaLevoNazad.reset();
		KanapRotacijaDesno.reset();
		KanapRotacijaDesnoNazad.reset();
		kanap.setRotation(0);
		levaRukaAnimacijaDole.reset();
		desnaRukaAnimacijaDole.reset();
		levaNogaAnimacijaDole.reset();
		levaNogaAnimacijaDole.reset();
		desnaNogaAnimacijaDole.reset();
		
		StopTimer();
	}
	
	/**
	 * Cancels and forgets the countdown; does nothing when none runs.
	 */
	public void StopTimer()
	{
		if(timer != null)
		{
			timer.cancel();
			timer = null;
		}
	}
	
	// TIMER CONTROL
	public void StartTimer(long VremeIzvrsenjaTimera, long frekvencijaMillisecs)
	{
		// Builds and starts a countdown only while none is held, ticking every
		// frekvencijaMillisecs.
		if(timer == null)
		{
			timer = new CountDownTimer(VremeIzvrsenjaTimera,frekvencijaMillisecs)
		      {
		         public void onTick(long millisUntilFinished) 
		         {
		        	 // Whole seconds left, truncated: 123456 ms gives 123.
		        	 VremeIzvrsenja = (int)(millisUntilFinished / 1000);
		        	 VremePauzirano = (int)(millisUntilFinished / 1000);
		        	 PrikazTimera();
		        	 // Saved on every tick so a later Play after Pause resumes from this value.
		        	 editor.putInt("VremePauzirano", VremePauzirano);
					 editor.commit();
					 editor.apply();
		             Log.d("Vreme", Integer.toString(VremeIzvrsenja));
		         }

		         public void onFinish() 
		         {
		        	 // Clears the field so a later StartTimer can build a new timer, then stops
		        	 // the player; the stop does nothing if the return move already stopped it.
		        	 timer = null;
		        	 PlayerControl(2);
		         }
		      };
		      timer.start();
		}
	}
	
	@Override
	protected void onSetContentView() {
		// Replaces the engine's default content view with a FrameLayout holding the render surface
		// and a banner at the bottom center; the banner is added second, so it draws over the
		// game.
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams;

		frameLayoutLayoutParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, Gravity.FILL);
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    	
		 mAdView = new AdView(this);
		 mAdView.setAdUnitId(getString(R.string.addMobBanner));
		 mAdView.setAdSize(AdSize.SMART_BANNER);
		 // The banner starts hidden and only onAdLoaded makes it visible, and only for an
		 // unregistered user.
		 mAdView.setVisibility(View.GONE);
		 mAdView.setBackgroundColor(Color.TRANSPARENT);
	    
		 mAdView.setAdListener(new AdListener() {
	    	    @Override
	    	    public void onAdLoaded() {
	    	        super.onAdLoaded();
	    	        runOnUiThread(new Runnable() {
	    	            @Override
	    	            public void run() {
	    	                // Checked again when the ad arrives, since registration may have been
	    	                // stored after the request.
	    	                if(mAdView != null && !Main.checkIfIsRegisteredUser(getApplicationContext())) {
	    	                	mAdView.setVisibility(View.VISIBLE);
	    	                } else {
	    	                    if(mAdView != null) {
	    	                    	mAdView.setVisibility(View.INVISIBLE);
	    	                    }
	    	                }
	    	            }
	    	        });
	    	    }
	    	});
		 mAdView.refreshDrawableState();
		 AdRequest adRequest = new AdRequest.Builder().build();
	        
		 mAdView.loadAd(adRequest);
		
		// The render surface is created and bound to the engine here because this override
		// replaces the default setup.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);
      			
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		surfaceViewLayoutParams.gravity=Gravity.CENTER; 
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(mAdView, adViewLayoutParams);
		
        this.setContentView(frameLayout, frameLayoutLayoutParams);   
		
		// Registration decides the setup: unregistered users get the Apponsor manager initialized
		// with this activity as listener and a verify call unless the manager is disabled; both
		// paths keep the banner invisible until an ad loads.
		if(!checkIfIsRegisteredUser(getApplicationContext())){
			if(mAdView != null) {
				mAdView.setVisibility(View.INVISIBLE);
			}
			
			ApponsorConfiguration config = new ApponsorConfiguration(
					this.getString(R.string.app_name),
					"YOUR_APPONSOR_APP_ID",
					"YOUR_APPONSOR_PUBLIC_KEY");
			
			config.setAppDescription("Registration is not supported in your country.");
			config.setAppURL("https://play.google.com/store/apps/details?id="+getPackageName());
	
			this.getSharedPreferences("AppOnsorSettings",Context.MODE_PRIVATE);
			
			ApponsorManager.init(this, config);
			ApponsorManager.getInstance().addApponsorListener(this);
			if (!ApponsorManager.getInstance().isManagerDisabled()){
				ApponsorManager.getInstance().verify();
			}
		} else {
			if(mAdView != null) {
				mAdView.setVisibility(View.INVISIBLE);
			}
		} 
		
		
	}

	 /**
	  * Reads the stored flag from the AppOnsorSettings preferences, false when absent, and caches
	  * it in the static field.
	  */
	 public static boolean checkIfIsRegisteredUser(Context context){
		 SharedPreferences settings = context.getSharedPreferences("AppOnsorSettings",Context.MODE_PRIVATE);
		 isRegisteredUser = settings.getBoolean("isRegisteredUser", false);
			return isRegisteredUser;	         
	 }
		
	@Override
	public void onResponse(final ResponseEvent event)
	{
		// Sends responses to handleResponse; an exception disables the manager for a span chosen
		// by its type.
		switch (event.getEventType())
		{

			case RESPONSE:
				// handle response
				handleResponse(event.getMethod(), event.getResponse());
				break;

			// Country errors disable the manager one month ahead through disableManagerFor(0, 1),
			// network and service errors one day ahead through (1, 0), and device or configuration
			// errors call disableManager with null.
			case EXCEPTION:

				/* ApponsorManager und AppOnsor werden gestoppt,
				* bis die Ursache der Exception behoben wird.
				*/
				if (event.getException() instanceof CountryNotAllowedException){
					/* Ursache wird nie behoben ... */
					disableManagerFor(0, 1);
				}else if (event.getException() instanceof ApponsorServerNotReachableException    ||
						  event.getException() instanceof ApponsorServiceNotAvailableException  ||
						  event.getException() instanceof DoRequestException                    ||
						  event.getException() instanceof NoNetworkConnectionException          ||
						  event.getException() instanceof NoSponsorFoundException               ||
						  event.getException() instanceof UnknownOfflineStateException          ||
						  event.getException() instanceof NoLocaleException )
				{
					/* manager wird für einen Tag deaktiviert */
					disableManagerFor(1, 0);
				}else if (event.getException() instanceof NoEmailAccountException             ||
						  event.getException() instanceof NoDeviceIdException                 ||
						  event.getException() instanceof MissingPermissionException          ||
						  event.getException() instanceof MissingConfigurationAttributeException ||
						  event.getException() instanceof MinimumPermissionsException
				){
					/* Ursache wird nicht behoben ... */
					ApponsorManager.getInstance().disableManager(null);
				}

				break;

			default:
				break;
		}
	}

	/**
	 * Stores the registered flag as true; checkIfIsRegisteredUser reads it back on later calls and
	 * launches.
	 */
	void saveIfIsRegisteredUserToXML() {
		 SharedPreferences settings = this.getSharedPreferences("AppOnsorSettings",Context.MODE_PRIVATE);
		 SharedPreferences.Editor editor = settings.edit();
		 editor.putBoolean("isRegisteredUser", true);
		 editor.commit();
	 }
	 
	/**
	 * Disables the manager until the given number of days and months from now.
	 * @param addDays
	 * @param addMonths
	 */
	private void disableManagerFor(int addDays , int addMonths){
		// Adds the days and the months to now: (1, 0) gives the same time tomorrow and (0, 1) the
		// same time next month.
		final java.util.Calendar cal = java.util.Calendar.getInstance();
		cal.add(java.util.Calendar.DATE , addDays);
		cal.add(java.util.Calendar.MONTH , addMonths);

		ApponsorManager.getInstance().disableManager(cal.getTime());
	}

	/**
	 * Shows a simple Dialog with the set title and message of the response.
	 */
	protected void showResponse(Response response){

		// Builds a dialog from the response's title and its message resolved through this context;
		// the OK button only dismisses it.
		final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

		dialogBuilder.setTitle(response.getTitle());
		dialogBuilder.setMessage(response.getResourceStringMessage(this));

		dialogBuilder.setPositiveButton("OK",new DialogInterface.OnClickListener()
		{
			public void onClick(final DialogInterface dialog, final int which)
			{
				if (dialog != null)
				{
					dialog.dismiss();
				} // if
			} // onClick
		});

		final AlertDialog alert = dialogBuilder.create();
		alert.show();
	}

	
	/**
	 * Method codes: 0 state, 1 sponsor, 2 approve, 3 registration. A successful registration, a
	 * REGISTERED state or a TRIALED payment each store the registered flag and hide the banner.
	 */
	private void handleResponse(int method, Response response)
	{
	
		switch (method)
		{
			case 2: // approve request
				ApproveResponse approveRsp = (ApproveResponse) response;
				boolean approved = approveRsp.isApproved();
				break;

			case 3: // registration request
				RegistrationResponse registrationRsp = (RegistrationResponse) response;
				switch (registrationRsp.getRegistrationState())
				{
					case FAILED:
						break;
					case SUCCESSFUL:
						// handle the registration success
						isRegisteredUser = true;
						saveIfIsRegisteredUserToXML();
						mAdView.setVisibility(View.INVISIBLE);
						break;
					default:
						break;
				}
				switch (registrationRsp.getPayment())
				{
					default:
						break;
				}
				break;

			case 1: // sponsor request
				sponsorResponse = (SponsorResponse) response;

				// Reads the first sponsor only when a list is present.
				if (sponsorResponse.getSponsorList() != null)
				{
					final Sponsor sponsor = sponsorResponse.getSponsorList().get(0);
				}

				break;

			case 0: // state request

				StateResponse stateRsp = (StateResponse) response;
				// A REGISTERED state marks the user registered; the payment check below can do the
				// same for a trial.
				switch (stateRsp.getState())
				{
					case REGISTERED:
						// handle state OK
						isRegisteredUser = true;
						saveIfIsRegisteredUserToXML();
						mAdView.setVisibility(View.INVISIBLE);
						break;
					default:
						break;
				}
				switch (stateRsp.getPayment())
				{
					case TRIALED:
						// handle payment trialed
						isRegisteredUser = true;
						saveIfIsRegisteredUserToXML();
						mAdView.setVisibility(View.INVISIBLE);
						break;
					default:
						break;
				}
			default:
				break;
		}
	}
}
