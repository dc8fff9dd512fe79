package com.ZentaLio;

import android.content.SharedPreferences;
import android.opengl.GLES20;
import com.veldano.apponsor.client.lib.IApponsorListener;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.animator.SlideMenuAnimator;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.ui.activity.BaseGameActivity;

public class Main extends BaseGameActivity implements
		MenuScene.IOnMenuItemClickListener, IApponsorListener {

	private Camera camera;
	private Font SettingsFont;

	// spasovi
	private Sprite splash;

	// Sprite Settings sprites
	private Sprite izgled;

	// TextureRegions
	private ITextureRegion splashTextureRegion;
	private ITextureRegion IzgledTextureRegion;

	// Scenes
	private Scene splashScene;
	SharedPreferences prefs;

	// Big Menu stuff

	private BitmapTextureAtlas mTimeMenu5Texture;
	private BitmapTextureAtlas mTimeMenu10Texture;
	private BitmapTextureAtlas mTimeMenu15Texture;
	private BitmapTextureAtlas mTimeMenu30Texture;
	private BitmapTextureAtlas mTimeMenuEndTexture;

	protected ITextureRegion mTimeFiveTextureRegion;

	protected ITextureRegion mTimeTenTextureRegion;
	protected ITextureRegion mTimeFivTenTextureRegion;
	protected ITextureRegion mTimeThirtyTextureRegion;
	protected ITextureRegion mEndlessTextureRegion;

	protected MenuScene TimeScene;
	SpriteMenuItem Five;
	SpriteMenuItem Ten;
	SpriteMenuItem FiveTen;
	SpriteMenuItem Thirty;
	SpriteMenuItem Endless;

	Text TimerMenu5Text;
	Text TimerMenu10Text;
	Text TimerMenu15Text;
	Text TimerMenu30Text;
	Text TimerMenuEndText;

	int TimerAktivan;

	// ===========================================================
	// Methods
	// ===========================================================

	private void initSplashScene() {
		splashScene = new Scene();
		// The splash covers the scene from the top-left corner at the texture region's own size.
		splash = new Sprite(0, 0, splashTextureRegion,
				mEngine.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				// Dithering is turned on right before the splash draws, to reduce colour banding
				// in its gradients. It is enabled after super.preDraw so that the base setup runs
				// first.
				pGLState.enableDither();
			}
		};
		splashScene.attachChild(splash);
	}

	/**
	 * Rebuilds the timer menu from the stored choice. prefs, camera, SettingsFont,
	 * IzgledTextureRegion and the five atlases must already exist, or this throws a
	 * NullPointerException.
	 */
	public void createTimeMenu() {
		this.TimeScene = new MenuScene(this.camera);
		// Missing key defaults to 1, the 5-minute item. Values 1 to 5 map to menu item ids 0 to 4,
		// so the id is always TimerAktivan - 1.
		TimerAktivan = prefs.getInt("TimerAktivan", 1);
		this.TimeScene.setPosition(0, 0);

		// Pozadina

		this.izgled = new Sprite(0, 0, IzgledTextureRegion,
				this.getVertexBufferObjectManager());

		// dugmici

		if (TimerAktivan == 1) {
			// The atlas is reused on every rebuild. Clearing it first stops the "sel" and plain
			// images from piling up as two sources at 0,0. The region returned by createFromAsset
			// is dropped, and the existing region field is passed to the item unchanged.
			this.mTimeMenu5Texture.clearTextureAtlasSources();
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					this.mTimeMenu5Texture, this,
					"box za timer sel.png", 0, 0);

			// The id 0 is what the click listener receives, so it must stay in step with the
			// matching TimerAktivan value.
			this.Five = new SpriteMenuItem(0,
					this.mTimeFiveTextureRegion,
					this.getVertexBufferObjectManager());
			// Standard alpha blending, so the transparent edges of the box PNG show the background
			// instead of black.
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

			this.FiveTen = new SpriteMenuItem(2,
					this.mTimeFivTenTextureRegion,
					this.getVertexBufferObjectManager());
			this.FiveTen.setBlendFunction(GLES20.GL_SRC_ALPHA,
					GLES20.GL_ONE_MINUS_SRC_ALPHA);

		} else {
			this.mTimeMenu15Texture.clearTextureAtlasSources();
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					this.mTimeMenu15Texture, this,
					"box za timer.png", 0, 0);

			this.FiveTen = new SpriteMenuItem(2,
					this.mTimeFivTenTextureRegion,
					this.getVertexBufferObjectManager());
			this.FiveTen.setBlendFunction(GLES20.GL_SRC_ALPHA,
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

		// The animator is set before any items are added, and buildAnimations is called on the
		// empty menu at this point.
		this.TimeScene.setMenuAnimator(new SlideMenuAnimator());
		this.TimeScene.buildAnimations();

		// The background is attached before the items and labels. Children draw in attach order,
		// so it stays behind them.
		this.TimeScene.attachChild(this.izgled);

		this.TimeScene.addMenuItem(this.Five);
		// The buttons sit 139 to 140 px apart vertically: 198, 338, 477, 617, 757. The labels
		// below use the same spacing.
		this.Five.setPosition(206, 198);

		this.TimeScene.addMenuItem(this.Ten);
		this.Ten.setPosition(206, 338);

		this.TimeScene.addMenuItem(this.FiveTen);
		this.FiveTen.setPosition(206, 477);

		this.TimeScene.addMenuItem(this.Thirty);
		this.Thirty.setPosition(206, 617);

		this.TimeScene.addMenuItem(this.Endless);
		this.Endless.setPosition(206, 757);

		// Labels are attached after the buttons so they draw on top. Each label's y is its
		// button's y plus 32, for example 198 + 32 = 230. The x values differ to roughly center
		// texts of different widths.
		TimerMenu5Text = new Text(280f, 230f, this.SettingsFont, "5 minutes",
				this.getVertexBufferObjectManager());
		// The 1.2 scale enlarges the text without reloading the font.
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
			// Yellow as 0-1 floats, about 255, 246 and 24 on a 0-255 scale.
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
			TimerMenu5Text.setColor(1f, 1f, 1f);
			TimerMenu10Text.setColor(1f, 1f, 1f);
			TimerMenu15Text.setColor(1f, 1f, 1f);
			TimerMenu30Text.setColor(1f, 1f, 1f);
			TimerMenuEndText.setColor(1f, 0.96471f, 0.09412f);

		}

		// With the background off, the scene under this menu stays visible wherever izgled is
		// transparent.
		this.TimeScene.setBackgroundEnabled(false);
		// Clicks go to this activity's onMenuItemClick and are told apart by the ids 0 to 4 given
		// above.
		this.TimeScene.setOnMenuItemClickListener(this);

	}

}
