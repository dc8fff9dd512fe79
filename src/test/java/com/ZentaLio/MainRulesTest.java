/*
 * Calls Main's timer display and player control directly to check its rules without taps. The
 * tests check zero-padded minutes and seconds, which changes of PLAYER_STATE the player accepts,
 * and that settings saved before start come back in textures, the melody, the timer and the hint
 * arrow.
 */
package com.ZentaLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import org.andengine.entity.particle.BatchedPseudoSpriteParticleSystem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** The rules Main's jobs rest on: the mm:ss display, the player's states and the saved settings. */
public class MainRulesTest extends MainTestBase {

	private String shown(int seconds) {
		// Sets the remaining seconds directly and redraws, so any value can be tried without
		// waiting.
		main.VremeIzvrsenja = seconds;
		main.PrikazTimera();
		return timerText();
	}

	@Test
	public void timerShowsMinutesAndSecondsZeroPadded() {
		sponsorCheckDisabled();
		start();
		assertEquals("00:09", shown(9));
		assertEquals("01:05", shown(65));
		assertEquals("09:59", shown(599));
		assertEquals("12:07", shown(727));
		// 6000 seconds is 100 minutes, and the minutes are not limited to two digits.
		assertEquals("100:00", shown(6000));
		main.PLAYER_STATE = 4;
		// In state 4 the redraw keeps the earlier 100:00 rather than showing 05:00.
		assertEquals("100:00", shown(300)); // paused: the shown time stays
	}

	@Test
	public void playerMovesOnlyBetweenItsStates() {
		sponsorCheckDisabled();
		start();
		main.PlayerControl(2);
		assertEquals(1, main.PLAYER_STATE); // stop before play does nothing
		main.PlayerControl(3);
		assertEquals(State.STARTED, shadowOf(Main.mp).getState());
		main.PlayerControl(4);
		assertEquals(4, main.PLAYER_STATE);
		assertEquals(State.PAUSED, shadowOf(Main.mp).getState());
		main.PlayerControl(2);
		assertEquals(2, main.PLAYER_STATE);
		assertEquals(State.STOPPED, shadowOf(Main.mp).getState());
		main.PlayerControl(1);
		assertEquals(1, main.PLAYER_STATE);
		// From stopped, state 1 prepares the player again for the next play.
		assertEquals(State.PREPARED, shadowOf(Main.mp).getState());
	}

	@Test
	public void theNextStartShowsTheSavedSettings() {
		sponsorCheckDisabled();
		// These values are written before start so that Main reads them while it loads.
		mainPrefs().edit().putInt("BgAktivan", 2).putInt("PartikleAktivan", 2).putInt("MelodyAktivna", 1)
				.putInt("TimerAktivan", 3).putInt("VremeIZvrsenja", 900).putBoolean("FirstTime", false).commit();
		start();
		assertEquals("[gfx/bg2.png]", ((BitmapTextureAtlas) field("BackgroundTextureAtlas")).getAssetPaths().toString());
		BatchedPseudoSpriteParticleSystem stars = field("particleSystemZvezde");
		assertEquals("gfx/partikli2.png", ((AssetBitmapTexture) ((TextureRegion) stars.getTextureRegion()).getTexture()).getAssetPath());
		assertEquals(1, main.MelodyAktivna);
		// 900 saved seconds are shown as 15:00.
		assertEquals("15:00", timerText());
		assertFalse(((Sprite) field("Strelica")).hasParent());
		tapSprite("TimeSprite");
		// The saved timer also selects the 15-minute box in the timer menu.
		assertEquals("[gfx/box za timer sel.png]", ((BitmapTextureAtlas) field("mTimeMenu15Texture")).getAssetPaths().toString());
	}
}
