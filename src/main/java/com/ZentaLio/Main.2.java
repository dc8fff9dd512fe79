package com.ZentaLio;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import com.veldano.apponsor.client.lib.IApponsorListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

public class Main extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener, IApponsorListener {
	public static MediaPlayer mp;
	private Camera camera;
	protected MenuScene SettingsScene;
	protected MenuScene MelodyScene;
	protected MenuScene TimeScene;
	protected MenuScene InfoScene;
	private final int CAMERA_WIDTH = 720;
	private final int CAMERA_HEIGHT = 1280;
	private Scene splashScene;
	private Sprite splash;
	private Scene mainScene;
	private BitmapTextureAtlas splashTextureAtlas;
	private ITextureRegion splashTextureRegion;
	final int INITIALIZED = 0;
	final int PREPARED = 1;
	final int STOPPED = 2;
	final int PLAYING = 3;
	final int PAUSED = 4;
	final int START = 5;
	final int LOOP = 7;
	final int TIMER = 8;
	boolean finish = false;
	SharedPreferences prefs;
	ColorParticleInitializer Boja = new ColorParticleInitializer<>(
			0.5f, 1f, 0.5f, 1f, 0.5f, 1f);
	final int TICK_IN_MILLIS = 1000;
	RectangleParticleEmitter ZvezdeEmiter = new RectangleParticleEmitter(
			CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2, CAMERA_WIDTH, CAMERA_HEIGHT);
	/**
	 * Spawns above the top edge, from y -200 to -50, so falling stars enter from off screen.
	 */
	RectangleParticleEmitter ZvezdePadaliceEmiter = new RectangleParticleEmitter(
			CAMERA_WIDTH / 2, -200, CAMERA_WIDTH, -50);
	int MelodyAktivna;
	public static InterstitialAd interstitial, interstitialExit;
	
	private static enum SceneType {
		SPLASH, MAIN, SETTINGS, MELODY, INFO, TIMER
	}

	private SceneType currentScene = SceneType.SPLASH;

	public static int DialogWidth;
	public static int DialogHeight;

	@Override
	public EngineOptions onCreateEngineOptions() {

		this.camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// FillResolutionPolicy stretches the 720x1280 camera to the whole screen without keeping
		// the aspect ratio.
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(),
				this.camera);

		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);

		return engineOptions;
	}

	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Atlas matches the camera size, 720x1280, so the splash image fills it at offset 0,0.
		splashTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(),
				CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.DEFAULT);
		splashTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(splashTextureAtlas, this,
						"splash bg.png", 0, 0);

		splashTextureAtlas.load();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(
			IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		this.initSplashScene();
		
				// Real screen size in pixels, kept separately from the fixed 720x1280 camera for
				// dialog sizing.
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
		// Splash stays on screen for 2 seconds; the handler unregisters itself first so the
		// loading below runs once only.
		this.mEngine.registerUpdateHandler(new TimerHandler(2f,
				new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						Main.this.mEngine.unregisterUpdateHandler(pTimerHandler);
						// Order matters: fonts and menus are built from the loaded resources, so
						// these three calls must stay in this sequence.
						loadResources(); // 1. sve resurse
						loadFonts(); // 2. Fontovi
						loadScenes(); // 3. Meniji

						getAllFilesInAssetByExtension(Main.this, "melodies",
								".ogg");
						// Created before ResetAppState, which may use the player through the
						// restored MelodyAktivna.
						mp = new MediaPlayer();
						splash.detachSelf();
						// Falls back to melody 0 when nothing was saved. prefs is read here, so it
						// must be set by the loading steps above.
						MelodyAktivna = (int) (prefs.getInt("MelodyAktivna", 0));
						ResetAppState();
						mEngine.setScene(mainScene);
						currentScene = SceneType.MAIN;
						
				        
				        
						 // Ads are created on the UI thread; the engine timer runs on the update
						 // thread.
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
											        // Reloads the same request after each close so the
											        // next back press from a submenu can show an ad
											        // again.
											        interstitial.loadAd(adRequest);
											      
											        // Set only by the back press on the main scene, so
											        // closing an ad shown from a submenu keeps the app
											        // open.
											        if (finish==true){
											        	finish();
											        }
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
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (this.currentScene) {
			case MAIN:
				// Stops playback before the exit path below; the ad callback and the unconditional
				// finish() both end the activity, so nothing after this should rely on the player.
				PlayerControl(STOPPED);
			
				 runOnUiThread(new Runnable() {
					    public void run() {
					    	// Runs on the UI thread because InterstitialAd must be used there.
					    	// When the exit ad shows, finish is set so the ad listener closes the
					    	// activity on onAdClosed.
					    	if (interstitialExit.isLoaded() && !checkIfIsRegisteredUser(getApplicationContext())) {
								interstitialExit.show();
								finish=true;
							} else {
								finish();				
							}	
					    }
					});
			
				 // Posted runnable has not run yet when this executes, so the activity is finished
				 // here regardless of whether the exit ad is shown.
				 finish();

				break;
			// Each submenu back press shows the ad if loaded and the user is not registered, then
			// returns to the main scene; the scene switch does not wait for the ad.
			case SETTINGS:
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
				
				// Child scene is cleared and the menu reset so it opens in its initial state next
				// time.
				this.mainScene.clearChildScene();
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

		// Always false, so the back key is also passed on to the default handling.
		return false;

	}

	
}
