package com.ZentaLio;
import android.content.SharedPreferences;
import com.veldano.apponsor.client.lib.IApponsorListener;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Main activity; this part builds the settings menu. It is its own menu click listener, so the
 * menu IDs set below are what the click handler receives.
 */
public class Main extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener, IApponsorListener {

	
	//Settings
	SpriteMenuItem BG1;
	SpriteMenuItem BG2;
	SpriteMenuItem Partikl1;
	SpriteMenuItem Partikl2;
	SpriteMenuItem Partikl3;
	SpriteMenuItem Timer5;
	SpriteMenuItem Timer10;
	SpriteMenuItem Timer15;
	SpriteMenuItem Timer30;
	SpriteMenuItem TimerEndless;
	SpriteMenuItem Melody1;
	SpriteMenuItem Melody2;
	SpriteMenuItem Melody3;
	
	/**
	 * One modifier instance, created in SetSettingsAnimation and registered on all five rating
	 * stars.
	 */
	ScaleModifier ZvezdaAnimacijaSmanji;
	
	
	// Settings
	Text SettingsText;
	Text ThemeText;
	Text MelodyText;
	Text MoreAppsText;
	Text SocialText;
	Text RateText;
	Text InfoText;
	Text TimerText;
	Text Bg1Text;
	Text Bg2Text;
	Text ParticlesText;
	Text Partikl1Text;
	Text Partikl2Text;
	Text Partikl3Text;
	Text min5;
	Text min10;
	Text min15;
	Text min30;
	Text minuta1;
	Text minuta2;
	Text minuta3;
	Text minuta4;
	Text minEndlles;
	Text Melody1Text;
	Text Melody2Text;
	Text Melody3Text;
	
	//Sharedpreference - cuvanje settings podesavanja
	SharedPreferences prefs;
	/**
	 * Background choice, 1 or 2.
	 */
	int BgAktivan;
	/**
	 * Particle choice, 1 to 3.
	 */
	int PartikleAktivan;
	/**
	 * Melody choice. This one is zero-based: 0 to 2.
	 */
	int MelodyAktivna;
	/**
	 * Timer choice, 1 to 5. The values 1 to 4 pair with the 5, 10, 15 and 30 minute buttons, and 5
	 * with Loop.
	 */
	int TimerAktivan;
	
	
	SpriteMenuItem Rate1;
	SpriteMenuItem Rate2;
	SpriteMenuItem Rate3;
	SpriteMenuItem Rate4;
	SpriteMenuItem Rate5;
	
	
	protected MenuScene SettingsScene;
	
	private Camera camera;
	
	/**
	 * Each toggle button has its own atlas, so one button's image can be swapped without touching
	 * the others.
	 */
	private BitmapTextureAtlas SettingsBg1TextureAtlas;
	private BitmapTextureAtlas SettingsBg2TextureAtlas;
	private BitmapTextureAtlas SettingsPtr1TextureAtlas;
	private BitmapTextureAtlas SettingsPtr2TextureAtlas;
	private BitmapTextureAtlas SettingsPtr3TextureAtlas;
	private BitmapTextureAtlas SettingsTimer5TextureAtlas;
	private BitmapTextureAtlas SettingsTimer10TextureAtlas;
	private BitmapTextureAtlas SettingsTimer15TextureAtlas;
	private BitmapTextureAtlas SettingsTimer30TextureAtlas;
	private BitmapTextureAtlas SettingsTimerEndleesTextureAtlas;
	private BitmapTextureAtlas SettingsMelody1TextureAtlas;
	private BitmapTextureAtlas SettingsMelody2TextureAtlas;
	private BitmapTextureAtlas SettingsMelody3TextureAtlas;
	private Font SettingsFont;
	private Font SettingsBrojeviFont;
	private Font MusicFont;
	private ITextureRegion settingsBackgroundTextureRegion;
	private Sprite settingsBackground;
	
	protected ITextureRegion mBg1TextureRegion;
	protected ITextureRegion mBg2TextureRegion;
	
	protected ITextureRegion mPtr1TextureRegion;
	protected ITextureRegion mPtr2TextureRegion;
	protected ITextureRegion mPtr3TextureRegion;
	
	protected ITextureRegion mTimer5TextuReregion;
	protected ITextureRegion mTimer10TextuReregion;
	protected ITextureRegion mTimer15TextuReregion;
	protected ITextureRegion mTimer30TextuReregion;
	protected ITextureRegion mTimerEndlessTextuReregion;
	
	protected ITextureRegion mMelody1TextuReregion;
	protected ITextureRegion mMelody2TextuReregion;
	protected ITextureRegion mMelody3TextuReregion;
	
	protected ITextureRegion mInfoTextureRegion;
	protected ITextureRegion mBackTextureRegion;
	protected ITextureRegion mZvezdaRateTextureRegion;
	protected ITextureRegion mTvitterTextureRegion;
	protected ITextureRegion mGooglePlusTextureRegion;
	protected ITextureRegion mFacebookTextureRegion;
	protected ITextureRegion mMoreApps1TextureRegion;
	protected ITextureRegion mMoreApps2TextureRegion;
	protected ITextureRegion mMoreApps3TextureRegion;
	protected ITextureRegion mFreeApps1TextureRegion;
	protected ITextureRegion mFreeApps2TextureRegion;

	/**
	 * Builds a new settings scene each time it is called, so the highlights always show the stored
	 * choices. It reads prefs, swaps the toggle images, then adds items and labels in a fixed
	 * order.
	 */
	public void createSettingsMenu(){
	        
			this.SettingsScene = new MenuScene(this.camera);
			
			// Must run before the stars register ZvezdaAnimacijaSmanji below, or they would
			// register whatever instance the field held before.
			SetSettingsAnimation();

			// Defaults for a first run: background 1, particles 1, melody 0 (the first one) and a
			// 5 minute timer. Melody is stored zero-based, unlike the others.
			BgAktivan = prefs.getInt("BgAktivan", 1);
	        PartikleAktivan = prefs.getInt("PartikleAktivan", 1);
	        MelodyAktivna = prefs.getInt("MelodyAktivna", 0);
	        TimerAktivan = prefs.getInt("TimerAktivan", 1);

	        // Attached to the scene first, so it draws beneath every item and label.
	        this.settingsBackground = new Sprite(0, 0, this.settingsBackgroundTextureRegion, this.getVertexBufferObjectManager());
			ThemeText = new Text(46, 486, this.SettingsFont, "Background", this.getVertexBufferObjectManager());
			MelodyText = new Text(302, 100, this.SettingsFont, "Melody", this.getVertexBufferObjectManager());
		    TimerText = new Text(310, 300, this.SettingsFont, "Timer", this.getVertexBufferObjectManager());
			MoreAppsText = new Text(278, 680, this.SettingsFont, "MoreApps", this.getVertexBufferObjectManager());
			SocialText = new Text(318, 855, this.SettingsFont, "Social", this.getVertexBufferObjectManager());
			RateText = new Text(325, 1025, this.SettingsFont, "Rate", this.getVertexBufferObjectManager());
			SettingsText = new Text(300, 20, this.SettingsFont, "Settings", this.getVertexBufferObjectManager());
			// The title is drawn at twice its font size. The number labels below are scaled the
			// same way, so their coordinates are for the scaled glyphs.
			SettingsText.setScale(2f);
			ParticlesText = new Text(435, 486, this.SettingsFont, "Particles", this.getVertexBufferObjectManager());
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
				minEndlles = new Text(608, 395, this.SettingsBrojeviFont, "Loop", this.getVertexBufferObjectManager());
				minEndlles.setScale(1.8f);
				
				// These single letters are drawn in MusicFont, so what shows on screen depends on
				// that font's glyphs and not on the letters themselves.
				Melody1Text = new Text(115, 155, this.MusicFont, "j", this.getVertexBufferObjectManager());
				Melody2Text = new Text(328, 155, this.MusicFont, "f", this.getVertexBufferObjectManager());
				Melody3Text = new Text(545, 140, this.MusicFont, "t", this.getVertexBufferObjectManager());
				
				
				// Every label uses the same blue except the three melody glyphs, which each get
				// their own tint.
				Bg1Text.setColor(0.4f, 0.4f,1.0f);
				Bg2Text.setColor(0.4f, 0.4f,1.0f);
				Partikl1Text.setColor(0.4f, 0.4f,1.0f);
				Partikl2Text.setColor(0.4f, 0.4f,1.0f);
				Partikl3Text.setColor(0.4f, 0.4f,1.0f);
				min5.setColor(0.4f, 0.4f,1.0f);
				min10.setColor(0.4f, 0.4f,1.0f);
				min15.setColor(0.4f, 0.4f,1.0f);
				min30.setColor(0.4f, 0.4f,1.0f);
				minEndlles.setColor(0.4f, 0.4f,1.0f);
				minuta1.setColor(0.4f, 0.4f,1.0f);
				minuta2.setColor(0.4f, 0.4f,1.0f);
				minuta3.setColor(0.4f, 0.4f,1.0f);
				minuta4.setColor(0.4f, 0.4f,1.0f);
				Melody1Text.setColor(0.8f, 0.2f,1.0f);
				Melody2Text.setColor(0.4f, 0.4f,1.0f);
				Melody3Text.setColor(0.52157f, 0.0549f,0.78824f);
				
			 
			 //------------------------------------------BACKGROUND---------------------------------------------------//
			 if (BgAktivan ==1) {
			    this.SettingsBg1TextureAtlas.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsBg1TextureAtlas, this, "button_5sel.png", 0, 0);
				// IDs 8 and 9 are the two background buttons.
				BG1 = new SpriteMenuItem(8, this.mBg1TextureRegion, this.getVertexBufferObjectManager());
			 	} else { 
			     this.SettingsBg1TextureAtlas.clearTextureAtlasSources();
			     BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsBg1TextureAtlas, this, "button_5.png", 0, 0);
				 BG1 = new SpriteMenuItem(8, this.mBg1TextureRegion, this.getVertexBufferObjectManager());
			 	}
			 // These checks are independent. A stored value outside 1..2 leaves both buttons
			 // plain, with none highlighted.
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
				 this.SettingsPtr1TextureAtlas.clearTextureAtlasSources();
			  	 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr1TextureAtlas, this, "button_5sel.png", 0, 0);
				 // Clearing first keeps the atlas from holding both images at the same position.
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
				 this.SettingsMelody1TextureAtlas.clearTextureAtlasSources();
				 // Melody buttons use the button_3 images; the other toggles use button_5.
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsMelody1TextureAtlas, this, "button_3sel.png", 0, 0);
				 Melody1 = new SpriteMenuItem(13, this.mMelody1TextuReregion, this.getVertexBufferObjectManager());
			 	} else {   
				 this.SettingsMelody1TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsMelody1TextureAtlas, this, "button_3.png", 0, 0);
			     Melody1 = new SpriteMenuItem(13, this.mMelody1TextuReregion, this.getVertexBufferObjectManager());
			 	}
			 if (MelodyAktivna==1) {
				 this.SettingsMelody2TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsMelody2TextureAtlas, this, "button_3sel.png", 0, 0);
				 Melody2 = new SpriteMenuItem(14, this.mMelody2TextuReregion, this.getVertexBufferObjectManager());
			 	} else {   
				 this.SettingsMelody2TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsMelody2TextureAtlas, this, "button_3.png", 0, 0);
				 Melody2 = new SpriteMenuItem(14,this.mMelody2TextuReregion, this.getVertexBufferObjectManager());
			 	}	 
			 if (MelodyAktivna==2) {
				 this.SettingsMelody3TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsMelody3TextureAtlas, this, "button_3sel.png", 0, 0);
				 Melody3 = new SpriteMenuItem(15, this.mMelody3TextuReregion, this.getVertexBufferObjectManager());
				} else {   
				 this.SettingsMelody3TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsMelody3TextureAtlas, this, "button_3.png", 0, 0);
			     Melody3 = new SpriteMenuItem(15, this.mMelody3TextuReregion, this.getVertexBufferObjectManager());
				}
	             //------------------------------------------TIMER-------------------------------------------------//     
		     if (TimerAktivan ==1) {
			     this.SettingsTimer5TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer5TextureAtlas, this, "button_5sel.png", 0, 0);
				 Timer5 = new SpriteMenuItem(17, this.mTimer5TextuReregion, this.getVertexBufferObjectManager());
			 	} else { 
				 this.SettingsTimer5TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer5TextureAtlas, this, "button_5.png", 0, 0);
				 Timer5 = new SpriteMenuItem(17, this.mTimer5TextuReregion, this.getVertexBufferObjectManager());
			 	}
			 if (TimerAktivan ==2) {
				 this.SettingsTimer10TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer10TextureAtlas, this, "button_5sel.png", 0, 0);
				 Timer10 = new SpriteMenuItem(18, this.mTimer10TextuReregion, this.getVertexBufferObjectManager());
			 	} else { 
				 this.SettingsTimer10TextureAtlas.clearTextureAtlasSources();
			     BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer10TextureAtlas, this, "button_5.png", 0, 0);
			     Timer10 = new SpriteMenuItem(18, this.mTimer10TextuReregion, this.getVertexBufferObjectManager());
			 	}
			 if (TimerAktivan ==3) {
				 this.SettingsTimer15TextureAtlas.clearTextureAtlasSources();
			  	 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer15TextureAtlas, this, "button_5sel.png", 0, 0);
			  	 Timer15 = new SpriteMenuItem(19, this.mTimer15TextuReregion, this.getVertexBufferObjectManager());
			 	} else {   
				 this.SettingsTimer15TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer15TextureAtlas, this, "button_5.png", 0, 0);
				 Timer15 = new SpriteMenuItem(19, this.mTimer15TextuReregion, this.getVertexBufferObjectManager());
				}
			 if (TimerAktivan ==4) {
				 this.SettingsTimer30TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer30TextureAtlas, this, "button_5sel.png", 0, 0);
				 Timer30 = new SpriteMenuItem(20, this.mTimer30TextuReregion, this.getVertexBufferObjectManager());
				 } else {     
				 this.SettingsTimer30TextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer30TextureAtlas, this, "button_5.png", 0, 0);
		         Timer30 = new SpriteMenuItem(20, this.mTimer30TextuReregion, this.getVertexBufferObjectManager());
				}
			 if (TimerAktivan ==5) {
				 this.SettingsTimerEndleesTextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimerEndleesTextureAtlas, this, "button_5sel.png", 0, 0);
				 TimerEndless = new SpriteMenuItem(21, this.mTimerEndlessTextuReregion, this.getVertexBufferObjectManager());
				 } else {     
				 this.SettingsTimerEndleesTextureAtlas.clearTextureAtlasSources();
				 BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimerEndleesTextureAtlas, this, "button_5.png", 0, 0);
		         TimerEndless = new SpriteMenuItem(21, this.mTimerEndlessTextuReregion, this.getVertexBufferObjectManager());
				}     
			 //------------------------------------------SPRITE OSTALO------------------------------------------------------------//  
			 final SpriteMenuItem Info = new SpriteMenuItem(27, this.mInfoTextureRegion, this.getVertexBufferObjectManager());
			 // All three MoreApps items share ID 16.
			 final SpriteMenuItem MoreApps1 = new SpriteMenuItem(16, this.mMoreApps1TextureRegion, this.getVertexBufferObjectManager());
			 final SpriteMenuItem MoreApps2 = new SpriteMenuItem(16, this.mMoreApps2TextureRegion, this.getVertexBufferObjectManager());
			 final SpriteMenuItem MoreApps3 = new SpriteMenuItem(16, this.mMoreApps3TextureRegion, this.getVertexBufferObjectManager());
			 final SpriteMenuItem Back = new SpriteMenuItem(28, this.mBackTextureRegion, this.getVertexBufferObjectManager());
			 final SpriteMenuItem Facebook = new SpriteMenuItem(22, this.mFacebookTextureRegion, this.getVertexBufferObjectManager());
			 final SpriteMenuItem Tvitter = new SpriteMenuItem(23, this.mTvitterTextureRegion, this.getVertexBufferObjectManager());
		     final SpriteMenuItem GooglePlus = new SpriteMenuItem(24, this.mGooglePlusTextureRegion, this.getVertexBufferObjectManager());
			 // All five stars share ID 25 and use the same texture region.
			 Rate1 = new SpriteMenuItem(25, this.mZvezdaRateTextureRegion, this.getVertexBufferObjectManager());
			 Rate2 = new SpriteMenuItem(25, this.mZvezdaRateTextureRegion, this.getVertexBufferObjectManager());
			 Rate3 = new SpriteMenuItem(25, this.mZvezdaRateTextureRegion, this.getVertexBufferObjectManager());
			 Rate4 = new SpriteMenuItem(25, this.mZvezdaRateTextureRegion, this.getVertexBufferObjectManager());
			 Rate5 = new SpriteMenuItem(25, this.mZvezdaRateTextureRegion, this.getVertexBufferObjectManager());
			 // Both free apps items share ID 26.
			 final SpriteMenuItem FreeApps1 = new SpriteMenuItem(26, this.mFreeApps1TextureRegion, this.getVertexBufferObjectManager());
			 final SpriteMenuItem FreeApps2 = new SpriteMenuItem(26, this.mFreeApps2TextureRegion, this.getVertexBufferObjectManager());
		 
			 
			 SettingsScene.attachChild(this.settingsBackground);
			 // The same modifier object is registered on each of the five stars.
			 Rate1.registerEntityModifier(ZvezdaAnimacijaSmanji);
			 Rate2.registerEntityModifier(ZvezdaAnimacijaSmanji);
			 Rate3.registerEntityModifier(ZvezdaAnimacijaSmanji);
			 Rate4.registerEntityModifier(ZvezdaAnimacijaSmanji);
			 Rate5.registerEntityModifier(ZvezdaAnimacijaSmanji);
			 
			 
			 
			 // buildAnimations is called before any item is added, so only the items that exist at
			 // this moment are covered by it.
			 SettingsScene.buildAnimations();
			 // Each item is positioned after it is added. The explicit setPosition fixes its final
			 // place in scene coordinates.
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
			 
			 // The melody buttons sit at x 26, 256 and 485, under the three glyphs placed above at
			 // x 115, 328 and 545.
			 SettingsScene.addMenuItem(Melody1);
			 Melody1.setPosition(26, 150);  
			 SettingsScene.addMenuItem(Melody2);
			 Melody2.setPosition(256, 150); 
			 SettingsScene.addMenuItem(Melody3);
			 Melody3.setPosition(485, 150);

			 // The timer buttons are spaced 138 apart: 26, 164, 302, 440 and 578.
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
			 
			 // The stars are spaced about 118 apart along y 1076, starting at x 92.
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
			 
			 // The free and more apps items form one row at y 740, spaced 138 apart from x 32. The
			 // add order is mixed, but the positions keep them in sequence.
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
			 
			 // Labels are attached after the menu items, so they draw on top of the buttons they
			 // label.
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
			 SettingsScene.attachChild(minEndlles);
			 SettingsScene.attachChild(minuta1);
			 SettingsScene.attachChild(minuta2);
			 SettingsScene.attachChild(minuta3);
			 SettingsScene.attachChild(minuta4);
			 SettingsScene.attachChild(Melody1Text);
			 SettingsScene.attachChild(Melody2Text);
			 SettingsScene.attachChild(Melody3Text);
			 
			 
		     // The scene draws no background colour of its own. What shows behind the items is the
		     // background sprite attached first.
		     SettingsScene.setBackgroundEnabled(false);
			 // Clicks go to this activity, which tells items apart by the IDs set above.
			 SettingsScene.setOnMenuItemClickListener(this);
	} 
	
}
