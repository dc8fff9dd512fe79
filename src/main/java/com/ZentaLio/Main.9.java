package com.ZentaLio;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import com.veldano.apponsor.client.lib.IApponsorListener;

import java.io.IOException;
import java.util.List;
import javax.microedition.khronos.opengles.GL10;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationAtModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.particle.BatchedPseudoSpriteParticleSystem;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.GravityParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.ui.activity.BaseGameActivity;

public class Main extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener, IApponsorListener {
	public int VremeIzvrsenja;
	public Entity Partikli;
	private Sprite kanap;
	private Sprite desnaRuka;
	private Sprite levaRuka;
	private Sprite desnaNoga;
	private Sprite levaNoga;
	private Sprite Strelica;
	ScaleModifier ZvezdaAnimacijaPovecaj, ZvezdaAnimacijaSmanji;
	// -----------Zvezda Partikli------------------------------
	private ITexture mZvezdeParticle;
	private ITextureRegion mZvezdeParticeRegion;
	RectangleParticleEmitter ZvezdeEmiter, ZvezdePadaliceEmiter;
	// -------------------------------------------------------
	private Font SettingsFont, SettingsBrojeviFont, MusicFont;
	BatchedPseudoSpriteParticleSystem particleSystemZvezde, particleSystemZvezdePadalice;

	MoveModifier KanapAnimacija, AnimiranjeStrelice;
	// ---------------------Animacije ruku, nogu i kanapa---------------------------------------------------------
	RotationAtModifier desnaRukaAnimacijaDole, desnaRukaAnimacijaGore,
			desnaNogaAnimacijaDole, desnaNogaAnimacijaGore,
			levaRukaAnimacijaDole, levaRukaAnimacijaGore,
			levaNogaAnimacijaDole, levaNogaAnimacijaGore,
			KanapRotacijaLevo, KanapRotacijaDesno, KanapRotacijaLevoNazad, KanapRotacijaDesnoNazad;
	// ----------------Zvezda-Particle--------------------
	ColorParticleInitializer Boja;
	// ----------------Preference------------------------
	SharedPreferences prefs;

	private int MaxBrojCesticaZvezde;
	private float MinZvezdeParticle, MaxZvezdeParticle;
	int PartikleAktivan;
	SpriteMenuItem Rate1, Rate2, Rate3, Rate4, Rate5;

	// --------Animation object--------------------
	public void setAnimations() {

		VremeIzvrsenja = prefs.getInt("VremeIZvrsenja", 300);
		// One-second move that keeps x and takes the arrow to y = 870.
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
		// Runs for VremeIzvrsenja seconds (stored preference, default 300) and moves the rope down
		// to y = 360; on finish it resets every rope rotation, stops all limb and rope modifiers
		// and calls PlayerControl(2) and PromenaPlayPause, so this duration is the play timer.
		KanapAnimacija = new MoveModifier(VremeIzvrsenja,kanap.getX(), kanap.getX(), kanap.getY(), 360f) {

			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
			}

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				// Each modifier is reset before it can be registered again; a finished modifier
				// that is not reset would do nothing when re-registered.
				KanapAnimacija.reset();
				KanapRotacijaLevo.reset();
				KanapRotacijaLevoNazad.reset();
				KanapRotacijaDesno.reset();
				KanapRotacijaDesnoNazad.reset();
				// Clearing modifiers leaves the current angle in place, so the rope is set back to
				// 0 degrees explicitly.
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
		// The four rope rotations form a loop: 0 to -5, back to 0, 0 to +5, back to 0, then again,
		// 1.5 s each, so one full swing takes 6 s. The pivot is the top centre of the rope.
		KanapRotacijaLevo = new RotationAtModifier(1.5f, 0, -5, kanap.getWidth()/2, 0) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
			}

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				// Each finish handler resets and registers the next step of the cycle; breaking
				// one link stops the swing.
				KanapRotacijaLevoNazad.reset();
				kanap.registerEntityModifier(KanapRotacijaLevoNazad);
			}
		};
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
		// Arm and leg rotations are paired down/up loops of 3 s each way. The left limbs pivot at
		// their right edge (x = width) with positive angles; the right limbs pivot at x = 0 with
		// negative angles, so both sides swing mirrored.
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
		// Same loop as the left arm, mirrored: pivot at the left edge, angle 0 to -20.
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
	 * Pulses the five rating stars between scale 1 and 0.7, 2 s each way.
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
				// One modifier instance is registered on all five stars, so they share one timer
				// and pulse in step; its finish handler can run once per star, resetting the other
				// modifier each time.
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
 * Rebuilds both star particle systems with the texture chosen by the "PartikleAktivan" preference:
 * 1 and 2 pick their own image, any other value falls back to the third. The old texture is
 * unloaded first, so mZvezdeParticle must already hold a texture.
 */
void setParticles(){
	PartikleAktivan = prefs.getInt("PartikleAktivan",1);
	if(PartikleAktivan == 1){
		Log.v("BROJ_PARTIKLA","1");
		mZvezdeParticle.unload();
		try {
			mZvezdeParticle = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/partikli1.png",TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		} catch (IOException e) {e.printStackTrace();}
		this.mZvezdeParticeRegion  = TextureRegionFactory.extractFromTexture(this.mZvezdeParticle);
		mZvezdeParticle.load();
	}else
		if(PartikleAktivan == 2){
			Log.v("BROJ_PARTIKLA","2");
			mZvezdeParticle.unload();
			try {
				mZvezdeParticle = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/partikli2.png",TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			} catch (IOException e) {e.printStackTrace();}
			this.mZvezdeParticeRegion  = TextureRegionFactory.extractFromTexture(this.mZvezdeParticle);
			mZvezdeParticle.load();
		}else{
			Log.v("BROJ_PARTIKLA","3");
			mZvezdeParticle.unload();
			try {
				mZvezdeParticle = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/partikli3.png",TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			} catch (IOException e) {e.printStackTrace();}
			this.mZvezdeParticeRegion  = TextureRegionFactory.extractFromTexture(this.mZvezdeParticle);
			mZvezdeParticle.load();
		}
	// The old systems are detached before new ones are made, so repeated calls do not stack
	// particle systems under Partikli.
	Partikli.detachChild(particleSystemZvezde);
	Partikli.detachChild(particleSystemZvezdePadalice);
	// ------------------ZVEZDE----------------------------------------------------------------------------------------------------------------------------
	MinZvezdeParticle = 3f;
	MaxZvezdeParticle = 5f;
	MaxBrojCesticaZvezde = 50;
	// Emits 3 to 5 particles per second, at most 50 alive, all from one shared texture region.
	particleSystemZvezde = new BatchedPseudoSpriteParticleSystem(ZvezdeEmiter, MinZvezdeParticle, MaxZvezdeParticle, MaxBrojCesticaZvezde, mZvezdeParticeRegion, this.getVertexBufferObjectManager());
	// Additive blending (source alpha, one) makes overlapping stars brighten instead of covering
	// each other.
	particleSystemZvezde.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
	// Each particle lives 4 s. The four alpha steps fade it in, out, in and out, one second each,
	// so it twinkles twice.
	particleSystemZvezde.addParticleInitializer(new ExpireParticleInitializer<>(4f));
	particleSystemZvezde.addParticleModifier(new AlphaParticleModifier<>(0, 1, 0, 1));
	particleSystemZvezde.addParticleModifier(new AlphaParticleModifier<>(1, 2, 1, 0));
	particleSystemZvezde.addParticleModifier(new AlphaParticleModifier<>(2, 3, 0, 1));
	particleSystemZvezde.addParticleModifier(new AlphaParticleModifier<>(3, 4, 1, 0));
	// The same colour initializer is shared with the falling-star system.
	particleSystemZvezde.addParticleInitializer(Boja);
	particleSystemZvezde.addParticleInitializer(new ScaleParticleInitializer<>(0.8f, 1.4f));
	// -----------------------ZVEZDE-PADALICE-------------------------------------------------------------------
	particleSystemZvezdePadalice = new BatchedPseudoSpriteParticleSystem(ZvezdePadaliceEmiter, MinZvezdeParticle, MaxZvezdeParticle, MaxBrojCesticaZvezde, mZvezdeParticeRegion, this.getVertexBufferObjectManager());
	particleSystemZvezdePadalice.setRotationCenter(125f, 50f);
	particleSystemZvezdePadalice.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
	particleSystemZvezdePadalice.addParticleInitializer(new ExpireParticleInitializer<>(12f));
	particleSystemZvezdePadalice.addParticleInitializer(new GravityParticleInitializer<>());
	particleSystemZvezdePadalice.addParticleInitializer(new VelocityParticleInitializer<>(0, 0, 100, 200));
	particleSystemZvezdePadalice.addParticleModifier(new RotationParticleModifier<>(0, 8, 0, 180));
	particleSystemZvezdePadalice.addParticleInitializer(Boja);
	particleSystemZvezdePadalice.addParticleInitializer(new ScaleParticleInitializer<>(1f, 1.8f));


	// ----------------------------Attach Particle-------------------------------------------------------
	Partikli.attachChild(particleSystemZvezdePadalice);
	Partikli.attachChild(particleSystemZvezde);
}
	public final void Facebook()
	{
		String urlFb = "fb://page/"+getString(R.string.faceID);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(urlFb));
		List<ResolveInfo> resolveInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

		// no Facebook app: fall back to the web page
		if (resolveInfoList.size() == 0) {
			intent.setData(Uri.parse("https://www.facebook.com/ExamplePage"));
		}
		startActivity(intent);
	}
	void PozoviKanal()
	{
		Intent browserIntent2 = new Intent(Intent.ACTION_VIEW);
		// Opens a market search for the publisher name. There is no fallback, so startActivity
		// throws if nothing handles market links.
		browserIntent2.setData(Uri.parse("market://search?q=pub:" + getString(R.string.ImeKanala)));
		startActivity(browserIntent2);
	}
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
	void PozoviGooglePlus()
	{
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/" + getString(R.string.googlePlusId)));
		startActivity(browserIntent);
	}
	void RateApp()
	{
		// Opens this app's own store page by its package name. Like the publisher search, it has
		// no fallback for devices without a market handler.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
		startActivity(browserIntent);
	}
	public void loadFonts(){
		FontFactory.setAssetBasePath("font/");
		// Each font has its own 256x256 atlas; a larger size or more glyphs may not fit.
		final ITexture fontTexture = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final ITexture fontBrojeviTexture = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ITexture fontMusicTexture = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		SettingsFont = FontFactory.createFromAsset(getFontManager(), fontTexture, getAssets(), "letters.ttf", 35, true, Color.WHITE);
		SettingsFont.load();
		SettingsBrojeviFont = FontFactory.createFromAsset(getFontManager(), fontBrojeviTexture, getAssets(), "letters.ttf", 25, true, Color.WHITE);
		SettingsBrojeviFont.load();
		// The music font at size 150 shares a 256x256 atlas, so only a few glyphs fit at once.
		MusicFont = FontFactory.createFromAsset(getFontManager(), fontMusicTexture, getAssets(), "music.otf", 150, true, Color.WHITE);
		MusicFont.load();
	}
}
