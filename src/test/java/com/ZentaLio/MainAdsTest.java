package com.ZentaLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.entity.Entity;
import org.junit.Test;

/** Ads for a user who is not registered, none for one who is, and leaving by Exit or Back. */
public class MainAdsTest extends MainTestBase {

	/**
	 * Sends only the key-down, then lets the posted work run.
	 */
	private void back() {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(0.05);
	}

	private void registered() {
		// commit writes before start, so Main reads the flag on its first check.
		prefs("AppOnsorSettings").edit().putBoolean("isRegisteredUser", true).commit();
	}

	private int banner() {
		return ((View) field("mAdView")).getVisibility();
	}

	/** Closes a submenu by back, the settings by their Back item, and taps Free apps. */
	private void closeSubmenusAndTapFreeApps() {
		// For an unregistered user this sequence is expected to show the interstitial three times.
		tapSprite("TimeSprite");
		back();
		tapSprite("SettingsSprite");
		tapItem(Main.MENU_Settings_FreeApps);
		tapItem(Main.MENU_Settings_Back);
	}

	@Test
	public void anUnregisteredUserSeesTheBannerAndTheInterstitials() {
		sponsorCheckDisabled();
		start();
		assertEquals(View.VISIBLE, banner());
		closeSubmenusAndTapFreeApps();
		// The three shows come from the submenu sequence above, not from the banner.
		assertEquals(3, Main.interstitial.getShowCount());
		assertTrue(Main.interstitial.isLoaded()); // Main's onAdClosed loads the next one
	}

	@Test
	public void aRegisteredUserSeesNoAds() {
		registered();
		start();
		// The banner is hidden as INVISIBLE, not GONE.
		assertEquals(View.INVISIBLE, banner());
		closeSubmenusAndTapFreeApps();
		assertEquals(0, Main.interstitial.getShowCount());
		tapSprite("ExitSprite");
		assertEquals(0, Main.interstitialExit.getShowCount());
		assertTrue(main.isFinishing());
	}

	@Test
	public void exitStopsPlaybackShowsTheExitAdAndFinishes() {
		sponsorCheckDisabled();
		start();
		tapSprite("PlaySprite");
		Entity exit = field("ExitSprite");
		// The press starts away from Exit and has no ACTION_UP, so Exit must not fire and playback
		// (state 3) goes on.
		touch(MotionEvent.ACTION_DOWN, 650, 300); // a finger that only slides over Exit
		touch(MotionEvent.ACTION_MOVE, exit.getX() + 10, exit.getY() + 10);
		idle(0.05);
		assertEquals(3, main.PLAYER_STATE);
		assertFalse(main.isFinishing());
		tapSprite("ExitSprite");
		// State 2 is stopped: leaving stops playback before the exit ad is shown.
		assertEquals(2, main.PLAYER_STATE);
		assertEquals(1, Main.interstitialExit.getShowCount());
		assertTrue(main.isFinishing());
	}

	@Test
	public void backOnTheMainSceneLeavesTheSameWay() {
		sponsorCheckDisabled();
		start();
		tapSprite("PlaySprite");
		back();
		assertEquals(2, main.PLAYER_STATE);
		assertEquals(1, Main.interstitialExit.getShowCount());
		assertTrue(main.isFinishing());
	}
}
