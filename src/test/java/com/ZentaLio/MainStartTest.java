/*
 * Starts Main with the sponsoring check disabled and no saved settings. It checks that the splash
 * scene comes first and that, 2.1 seconds later, the main scene shows the default values: a
 * five-minute countdown, melody 0, a prepared player in state 1, the first background and particle
 * textures, and the hint arrow.
 */
package com.ZentaLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.andengine.entity.particle.BatchedPseudoSpriteParticleSystem;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class MainStartTest extends MainTestBase {

	@Test
	public void startsOnTheSplashThenShowsTheMainSceneWithTheDefaults() {
		sponsorCheckDisabled();
		// The activity is built here rather than by start(), because start() idles past the splash
		// before it returns.
		controller = org.robolectric.Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
		Scene splash = field("splashScene");
		assertSame(splash, scene());
		// The 2.1 seconds go just past the splash's two seconds.
		idle(2.1);

		assertSame(field("mainScene"), scene());
		assertEquals("05:00", timerText());
		assertEquals(0, main.MelodyAktivna);
		assertEquals(1, main.PLAYER_STATE);
		assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(Main.mp).getState());
		assertEquals("[gfx/bg1.png]", ((BitmapTextureAtlas) field("BackgroundTextureAtlas")).getAssetPaths().toString());
		BatchedPseudoSpriteParticleSystem stars = field("particleSystemZvezde");
		assertEquals("gfx/partikli1.png", ((AssetBitmapTexture) ((TextureRegion) stars.getTextureRegion()).getTexture()).getAssetPath());
		assertTrue(((org.andengine.entity.sprite.Sprite) field("Strelica")).hasParent());
	}
}
