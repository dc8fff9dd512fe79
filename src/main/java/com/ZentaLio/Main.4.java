package com.ZentaLio;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;
import com.veldano.apponsor.client.lib.IApponsorListener;
import com.google.android.gms.ads.InterstitialAd;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationAtModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.ui.activity.BaseGameActivity;

public class Main extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener,IApponsorListener {
	boolean finish;
	public static InterstitialAd interstitialExit;
	Context context;
	/**
	 * Values: 1 prepared, 2 stopped, 3 playing, 4 paused, 5 initial. The touch handlers branch on
	 * these codes.
	 */
	int PLAYER_STATE; // 1: prepared, 2: stopped, 3: playing, 4: paused, 5: initial state
	protected ITextureRegion mMenuPlayTextureRegion;
	protected ITextureRegion mMenuTimeTextureRegion;
	protected ITextureRegion mMenuStopTextureRegion;
	protected ITextureRegion mMenuMelodyTextureRegion;
	protected ITextureRegion mMenuPauseTextureRegion;

	MoveModifier AnimiranjeStrelice;
	MoveModifier KanapAnimacija;
	RotationAtModifier KanapRotacijaLevo;
	RotationAtModifier KanapRotacijaLevoNazad;
	RotationAtModifier KanapRotacijaDesno;
	RotationAtModifier KanapRotacijaDesnoNazad;
	RotationAtModifier levaRukaAnimacijaDole;
	RotationAtModifier desnaRukaAnimacijaDole;
	RotationAtModifier levaNogaAnimacijaDole;
	RotationAtModifier desnaNogaAnimacijaDole;
	final int TIMER;
	CountDownTimer timer;
	private SceneType currentScene;
	private Sprite ExitSprite;
	private Sprite Strelica;
	private Sprite TimeSprite;
	private Sprite SettingsSprite;
	private Sprite MelodySprite;
	private Sprite PlaySprite;
	private Sprite PauseSprite;
	private Sprite TimeTextSpriteHolder;
	private Sprite StopSprite;

	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	public Entity Partikli;

	/**
	 * currentScene records which child menu the touch handlers opened on top of mainScene.
	 */
	private enum SceneType {
		SPLASH, MAIN, SETTINGS, MELODY, INFO, TIMER
	}

	private void loadScenes() {
		mainScene = new Scene();
		context=this;
		mainScene.setBackground(new Background(1, 1, 1));
		// Stored durations are in seconds under the key "VremeIZvrsenja", with a default of 300 s,
		// which is 5 minutes.
		VremeIzvrsenja=prefs.getInt("VremeIZvrsenja", 300);
		// The placeholder string only sets the glyph capacity to 15 characters. The shown value
		// must never need more.
		elapsedText = new Text(310,70, SettingsFont,Integer.toString(VremeIzvrsenja), "XXXXXXXXXXXXXXX".length(), this.getVertexBufferObjectManager());
		elapsedText.setScale(2);
		PrikazTimera();
		editor=prefs.edit();
		// Dithering is enabled before the background draws, which lessens banding in its
		// gradients.
		this.background = new Sprite(0, 0, this.BackgroundTextureRegion,getVertexBufferObjectManager()) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};

		this.oci  = new AnimatedSprite(245, 345,AnimatedSpriteOciTextureAtlas,getVertexBufferObjectManager());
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
				if (pSceneTouchEvent.isActionDown()) {
					PlayerControl(4);
					PromenaPlayPause();
					
					Log.v("KONTROLA","PAUSE");
					StopTimer();
					
					// Freezing updates holds the current poses and modifier progress, which lets
					// Play resume from the same frame.
					kanap.setIgnoreUpdate(true);
					levaRuka.setIgnoreUpdate(true);
					desnaRuka.setIgnoreUpdate(true);				
					levaNoga.setIgnoreUpdate(true);
					desnaNoga.setIgnoreUpdate(true);

				}
				return true;
			}};
			this.PlaySprite = new Sprite(40, 980, mMenuPlayTextureRegion,getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {

					Log.v("PLAY","POCETAK");
					// State 4 is paused. Play resumes the timer and the frozen modifiers where
					// they stopped, without resetting them.
					if(PLAYER_STATE == 4){
						Log.v("PLAY", "PAUSED");
						if (pSceneTouchEvent.isActionDown())
						{
							Log.v("PLAY", "PAUSED DOWN");
							// Resumes from the remaining seconds saved under "VremePauzirano". If
							// no value is saved, the in-memory value is used.
							VremePauzirano=prefs.getInt("VremePauzirano", VremePauzirano);
							Loop=prefs.getBoolean("Loop", false);
							// CountDownTimer is created on the UI thread, since touch callbacks
							// run on the engine's update thread.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									timer = null;
									// Timer arguments are in milliseconds: 1000 * remaining
									// seconds with a 1000 ms tick, so 300 s gives 300000 ms.
									StartTimer(VremePauzirano*1000, 1000);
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
						if (pSceneTouchEvent.isActionDown()) 
						{ 
							// The first real play removes the hint arrow and stores FirstTime =
							// false, so the arrow never shows on later launches.
							if(FirstTime)
							{
								Strelica.unregisterEntityModifier(new LoopEntityModifier(AnimiranjeStrelice));
								mainScene.detachChild(Strelica);
								FirstTime=false;					

								editor.putBoolean("FirstTime", FirstTime);
								editor.commit();	
								editor.apply();
							}
							Log.v("PLAY","NIJE PAUSED");
							// Moves the cord 300 down from where it is, as if it had been pulled,
							// before the pull animation starts.
							kanap.setPosition(340, kanap.getY()+300);
							if (PLAYER_STATE == 2)
								PlayerControl(1);
							PlayerControl(3);
							PromenaPlayPause();
							
							Log.v("KONTROLA","PLAY");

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
							
							VremeIzvrsenja=prefs.getInt("VremeIZvrsenja", 300);
							Loop=prefs.getBoolean("Loop", false);
							Log.d("LOOP :",""+Loop);
							// Only timed mode runs the countdown and the cord animation. In loop
							// mode playback continues until Stop or Pause.
							if(!Loop)
							{
								kanap.registerEntityModifier(KanapAnimacija);
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										
										timer = null;
										StartTimer((VremeIzvrsenja*1000), 1000);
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
			this.TimeSprite = new Sprite(40, 800, mMenuTimeTextureRegion,getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()) {
						currentScene = SceneType.TIMER;
						createTimeMenu();
						mainScene.setChildScene(TimeScene, false, true, true);
					}
					return true;
				}
			};
			this.StopSprite = new Sprite(494, 980,mMenuStopTextureRegion, getVertexBufferObjectManager())	{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) 
				{
					Log.v("STOP","POCETAK");
					// Stop only acts while playing (3) or paused (4). In any other state the touch
					// is consumed with no effect.
					if(PLAYER_STATE == 3||PLAYER_STATE == 4){
						Log.v("STOP","PLAY ILI PAUSED");
						if (pSceneTouchEvent.isActionDown())
						{
							PlayerControl(2);
							PromenaPlayPause();
							StopTimer();
							
							Log.v("STOP","DOWN");
							kanap.setIgnoreUpdate(true);				

							levaRuka.setIgnoreUpdate(true);				

							desnaRuka.setIgnoreUpdate(true);				

							levaNoga.setIgnoreUpdate(true);				

							desnaNoga.setIgnoreUpdate(true);

							// Every cord and limb modifier is removed before reset, so the next
							// Play or cord pull registers them again from the start.
							kanap.unregisterEntityModifier(KanapRotacijaLevo);
							kanap.unregisterEntityModifier(KanapRotacijaLevoNazad);
							kanap.unregisterEntityModifier(KanapRotacijaDesno);
							kanap.unregisterEntityModifier(KanapRotacijaDesnoNazad);
							kanap.unregisterEntityModifier(KanapAnimacija);

							levaRuka.unregisterEntityModifier(levaRukaAnimacijaDole);
							desnaRuka.unregisterEntityModifier(desnaRukaAnimacijaDole);				
							levaNoga.unregisterEntityModifier(levaNogaAnimacijaDole);
							desnaNoga.unregisterEntityModifier(desnaNogaAnimacijaDole);				

							// These positions must match the start positions used in loadScenes,
							// or the bear would rest in a different pose after Stop.
							kanap.setPosition(340, 360);				
							levaRuka.setPosition(111, 516);
							desnaRuka.setPosition(403, 516);
							levaNoga.setPosition(230, 700);
							desnaNoga.setPosition(413, 700);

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

							// Limbs swing back to rotation 0 over 0.5 s from their current angles.
							// They hold their poses only while updates are ignored.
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
					// Fires on any touch action, not only on down, and stops the player before
					// leaving.
					PlayerControl(2);
					runOnUiThread(new Runnable() {					
						@Override
						public void run() {

							// The interstitial is shown only when one is loaded and the user is
							// not registered. finish = true records that the ad is showing.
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
					// finish() is also called right here, before the posted runnable above runs.
					finish();
					return true;
				}		
			};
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
			this.TimeTextSpriteHolder = new Sprite(189, 40, this.TimeTextHolderTextureRegion,getVertexBufferObjectManager());
			this.Strelica = new Sprite(295, 780,this.StrelicaTextureRegion, getVertexBufferObjectManager());

			this.kanap = new Sprite(340, 360, this.KanapTextureRegion, this.getVertexBufferObjectManager()){
				@Override
				public boolean onAreaTouched(
						TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					Log.v("KANAP", "POCETAK");
					// The cord can only be pulled while nothing is playing (states 1, 2 and 5).
					// During play or pause the touch is consumed and ignored.
					if (PLAYER_STATE == 1||PLAYER_STATE == 2||PLAYER_STATE==5) 
					{
						Log.v("KANAP", "PREPARED STOPPED START");
						if(pSceneTouchEvent.getY()>=800&&pSceneTouchEvent.getY()<1000)
						{
							Log.v("KANAP", "POMERANJE");
							// The touch Y becomes the cord's top edge, shifted up by its height
							// less 100 so the finger stays near the cord's lower end. Drags only
							// count while Y is in [800, 1000).
							setPosition(340, pSceneTouchEvent.getY()-this.getHeight()+100);
							if(FirstTime)
							{
								Strelica.unregisterEntityModifier(new LoopEntityModifier(AnimiranjeStrelice));
								mainScene.detachChild(Strelica);
								FirstTime=false;						
								editor.putBoolean("FirstTime", FirstTime);
								editor.commit();	
								editor.apply();
							}
						}
						if(pSceneTouchEvent.isActionUp())
						{

							Log.v("KANAP", "UP");												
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
							// A stopped player is sent to the prepared state before play, so a
							// restart after stop always passes through state 1.
							if (PLAYER_STATE == 2)
								PlayerControl(1);
							PlayerControl(3);
							runOnUiThread(new Runnable() 
							{
								
								@Override
								public void run() {
									timer = null;
									StartTimer((VremeIzvrsenja*1000), 1000);
									
								}
							});
							
			
							PromenaPlayPause();
							
							// The duration and loop flag are read after StartTimer was posted
							// above, so that timer may start with the VremeIzvrsenja value from
							// before this reload.
							VremeIzvrsenja=prefs.getInt("VremeIZvrsenja", 300);
							Loop=prefs.getBoolean("Loop", false);
							Log.d("LOOP :",""+Loop);
							// In loop mode the cord-pull animation is skipped and only the
							// swinging runs. The countdown above is still started.
							if(!Loop)
							kanap.registerEntityModifier(KanapAnimacija);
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
			kanap.setScale(0.8f);
			// Frame durations are in milliseconds, so FrameOci = 60 gives 60 ms per frame and
			// frame 0 holds for 60*25 = 1500 ms.
			FrameOci = 60;

			// Eye frame durations: longer pauses on frame 0 and frame 19
			long[] oci2 = new long[]{FrameOci*25,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,500,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci,FrameOci};

			// Runs frames 0 through 39 in a loop, so the duration array must keep exactly 40
			// entries, one per frame.
			oci.animate(oci2,0,39,true);
			oci.setScale(0.9f);

			// Attach order is draw order: background, particles, limbs, cord, body, eyes, then the
			// UI. The limbs and cord sit behind the body.
			this.mainScene.attachChild(background);
			this.Partikli = new Entity();
			mainScene.attachChild(this.Partikli);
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
			this.setAnimations();

			this.mainScene.registerTouchArea(PlaySprite);
			this.mainScene.registerTouchArea(TimeSprite);
			this.mainScene.registerTouchArea(StopSprite);
			this.mainScene.registerTouchArea(MelodySprite);
			this.mainScene.registerTouchArea(SettingsSprite);
			this.mainScene.registerTouchArea(ExitSprite);
			this.mainScene.registerTouchArea(kanap);
			// Binding on action down keeps move and up events going to the sprite first touched,
			// which the cord drag relies on.
			this.mainScene.setTouchAreaBindingOnActionDownEnabled(true);

			// The hint arrow only appears before the first play, and its looping motion is
			// attached along with it.
			if (FirstTime){
				this.mainScene.attachChild(this.Strelica);
				this.Strelica.registerEntityModifier(new LoopEntityModifier(AnimiranjeStrelice));
			}
		
			Loop=prefs.getBoolean("Loop", false);
			Log.v("LOOP:",""+Loop);
			// In loop mode there is no countdown, so the time label and its holder are hidden.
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

	protected MenuScene SettingsScene;
	protected MenuScene MelodyScene;
	protected MenuScene TimeScene;
	private Font SettingsFont;
	public int VremePauzirano;

	private ITextureRegion StrelicaTextureRegion;
	private ITextureRegion SettingsTextureRegion;
	private ITextureRegion BackgroundTextureRegion;
	private ITextureRegion DesnaRukaTextureRegion;
	private ITextureRegion LevaRukaTextureRegion;
	private ITextureRegion TeloTextureRegion;
	private ITextureRegion KanapTextureRegion;
	private ITextureRegion ExitTextureRegion;
	private ITextureRegion TimeTextHolderTextureRegion;
	private Sprite background;
	private Sprite kanap;
	private Sprite telo;
	private Sprite levaRuka;
	private Sprite desnaRuka;
	private Sprite levaNoga;
	private Sprite desnaNoga;
	private AnimatedSprite oci;
	int FrameOci;
	private Scene mainScene;
	boolean FirstTime;
	boolean Loop;
	Text elapsedText;
	public int VremeIzvrsenja;
	private ITextureRegion DesnaNogaTextureRegion;
	private ITextureRegion LevaNogaTextureRegion;
	private TiledTextureRegion AnimatedSpriteOciTextureAtlas;
}
