/*
 * Drives the timer, melody, settings and info menus that open as child scenes over the main scene.
 * Each test taps through them and checks three things: the texture atlas each button shows, the
 * values saved to Main's preferences, and the media player's data source and state. Each test
 * needs a started Main with the sponsoring check disabled, and one test restarts Main to read its
 * settings back.
 */
package com.ZentaLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.android.gms.ads.InterstitialAd;

import org.andengine.entity.particle.BatchedPseudoSpriteParticleSystem;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The timer, melody, settings and info menus over the main scene. */
public class MainMenuTest extends MainTestBase {

	@Before
	public void started() {
		sponsorCheckDisabled();
		start();
	}

	private String atlas(String name) {
		// Returns the atlas's asset paths as a list string, such as "[gfx/bg2.png]", so it tells
		// which texture a button shows.
		return ((BitmapTextureAtlas) field(name)).getAssetPaths().toString();
	}

	private void back() {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The short idle lets the key event's work finish on the main looper.
		idle(0.05);
	}

	/** The player's data source is the melody file at this index of the menu. */
	private void assertMelodyPrepared(int index) throws Exception {
		// Rebuilds the DataSource the player would record for this asset's region of the apk,
		// which MainTestBase's transform names by offset.
		try (android.content.res.AssetFileDescriptor fd = main.getAssets().openFd(main.arrayOfMelodyResources[index])) {
			assertEquals(DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength()),
					org.robolectric.Shadows.shadowOf(Main.mp).getDataSource());
		}
		assertEquals(ShadowMediaPlayer.State.PREPARED, org.robolectric.Shadows.shadowOf(Main.mp).getState());
	}

	@Test
	public void timerMenuSavesShowsAndClosesTheChoice() {
		tapSprite("TimeSprite");
		assertSame(field("TimeScene"), scene().getChildScene());
		tapItem(Main.MENU_Ten);
		assertNull(scene().getChildScene());
		assertEquals("10:00", timerText());
		// 600 seconds is the ten minutes shown as 10:00.
		assertEquals(600, mainPrefs().getInt("VremeIZvrsenja", 0));
		assertEquals(2, mainPrefs().getInt("TimerAktivan", 0));

		tapSprite("TimeSprite");
		// When the timer menu opens again, the ten-minute box shows the selected texture.
		assertEquals("[gfx/box za timer sel.png]", atlas("mTimeMenu10Texture"));
		tapItem(Main.MENU_Endless);
		assertFalse(main.elapsedText.isVisible());
		assertTrue(mainPrefs().getBoolean("Loop", false));

		// The restart reads Loop back from preferences, so the countdown text and its holder stay
		// hidden.
		restart();
		assertFalse(main.elapsedText.isVisible());
		assertFalse(((Sprite) field("TimeTextSpriteHolder")).isVisible());
	}

	@Test
	public void melodyMenuListsTheMelodiesAndSwitchesThePlayer() throws Exception {
		tapSprite("MelodySprite");
		assertEquals("Lullaby", ((Text) field("MelodyMenu1Text")).getText().toString());
		assertEquals("Night Song", ((Text) field("MelodyMenu2Text")).getText().toString());
		assertEquals("Stars", ((Text) field("MelodyMenu3Text")).getText().toString());
		tapItem(Main.MENU_Melody3);
		assertNull(scene().getChildScene());
		// Indices are zero-based: the third item saves 2 and prepares arrayOfMelodyResources[2].
		assertEquals(2, mainPrefs().getInt("MelodyAktivna", 0));
		assertMelodyPrepared(2);
	}

	@Test
	public void settingsChangeBackgroundParticlesMelodyAndTimer() throws Exception {
		tapSprite("SettingsSprite");
		assertSame(field("SettingsScene"), scene().getChildScene());

		tapItem(Main.MENU_Settings_BG2);
		// Selecting BG2 swaps the background atlas and also the button's own atlas to its selected
		// texture.
		assertEquals("[gfx/bg2.png]", atlas("BackgroundTextureAtlas"));
		assertEquals("[gfx/button_5sel.png]", atlas("SettingsBg2TextureAtlas"));
		assertEquals(2, mainPrefs().getInt("BgAktivan", 0));

		tapItem(Main.MENU_Settings_Particle3);
		// Both star particle systems must be attached again, with the third particle texture.
		for (String system : new String[] { "particleSystemZvezde", "particleSystemZvezdePadalice" }) {
			BatchedPseudoSpriteParticleSystem particles = field(system);
			assertTrue(particles.hasParent());
			assertEquals("gfx/partikli3.png", ((AssetBitmapTexture) ((TextureRegion) particles.getTextureRegion()).getTexture()).getAssetPath());
		}
		// Partikli ends up with exactly two children after the switch.
		assertEquals(2, main.Partikli.getChildCount());
		assertEquals(3, mainPrefs().getInt("PartikleAktivan", 0));

		tapItem(Main.MENU_Settings_Melody2);
		assertEquals("[gfx/button_3sel.png]", atlas("SettingsMelody2TextureAtlas"));
		// Selecting Melody2 also puts Melody1's button back to its unselected texture.
		assertEquals("[gfx/button_3.png]", atlas("SettingsMelody1TextureAtlas"));
		// The settings' second melody is index 1 of the melody list.
		assertMelodyPrepared(1);

		tapItem(Main.MENU_Settings_Timer30);
		assertEquals("[gfx/button_5sel.png]", atlas("SettingsTimer30TextureAtlas"));
		assertEquals("[gfx/button_5.png]", atlas("SettingsTimer5TextureAtlas"));
		// A 30-minute choice shows 30:00 and saves TimerAktivan 4, while the ten-minute menu item
		// saves 2.
		assertEquals("30:00", timerText());
		assertEquals(4, mainPrefs().getInt("TimerAktivan", 0));

		tapItem(Main.MENU_Settings_Back);
		assertNull(scene().getChildScene());
	}

	@Test
	public void infoTabsSwitchTheShownText() {
		tapSprite("SettingsSprite");
		tapItem(Main.MENU_Settings_Info);
		assertSame(field("InfoScene"), scene().getChildScene());
		Sprite play = field("PlayOptionsSprite");
		Sprite privacy = field("PrivacySprite");
		assertTrue(play.isVisible());
		assertFalse(privacy.isVisible());

		// drag the play tips up over the tabs: the tabs, registered before them, still take taps
		touch(MotionEvent.ACTION_DOWN, 300, 600);
		touch(MotionEvent.ACTION_MOVE, 300, 500);
		touch(MotionEvent.ACTION_UP, 300, 500);
		// A y below 177.5 shows that the drag moved the tips, and the privacy tap that follows
		// shows the tabs still respond.
		assertTrue(play.getY() < 177.5f);
		tapItem(Main.MENU_Info_Privacy);
		assertFalse(play.isVisible());
		assertTrue(privacy.isVisible());
		// The chosen tab's button shows the selected texture.
		assertEquals("[gfx/button_info_naslov_sel.png]", atlas("mInfoMenuPrivacyTexture"));

		tapItem(Main.MENU_Info_Play);
		assertTrue(play.isVisible());
		assertFalse(privacy.isVisible());
	}

	@Test
	public void backFromEachSubmenuReturnsToTheMainScene() {
		String[] buttons = { "TimeSprite", "MelodySprite", "SettingsSprite" };
		for (String button : buttons) {
			tapSprite(button);
			assertTrue(scene().getChildScene() instanceof MenuScene);
			back();
			// Passing the button name identifies which submenu failed to close.
			assertNull(button, scene().getChildScene());
		}
		tapSprite("SettingsSprite");
		tapItem(Main.MENU_Settings_Info);
		// Back from the info scene goes straight to the main scene, not back to settings.
		back();
		assertNull(scene().getChildScene());
		assertSame(field("mainScene"), scene());
		// Back from a submenu closes the submenu and does not finish the activity.
		assertTrue(!main.isFinishing());
	}
}
