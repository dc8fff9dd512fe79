/*
 * Drives playback on the main scene through the Play, Pause and Stop sprites, the cord drag and
 * the timer menu. It checks the shadow media player's state, the mm:ss countdown and the rest
 * positions of the cord and limbs. Host time is advanced with idle, so the countdown moves only by
 * the seconds each test idles.
 */
package com.ZentaLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** Play, Pause, Stop, the cord and the countdown on the main scene. */
public class MainPlayTest extends MainTestBase {

	@Before
	public void started() {
		sponsorCheckDisabled();
		start();
	}

	private Sprite sprite(String name) {
		return field(name);
	}

	@Test
	public void playPausesResumesAndStops() {
		tapSprite("PlaySprite");
		assertEquals(State.STARTED, shadowOf(Main.mp).getState());
		assertTrue(sprite("PauseSprite").hasParent());
		assertFalse(sprite("PlaySprite").hasParent());
		idle(3);
		// The default countdown is five minutes, so three seconds of play show 04:57.
		assertEquals("04:57", timerText());
		assertNotEquals(0f, sprite("levaRuka").getRotation());

		tapSprite("PauseSprite");
		assertEquals(State.PAUSED, shadowOf(Main.mp).getState());
		assertTrue(sprite("PlaySprite").hasParent());
		idle(3);
		// While paused, three idle seconds do not change the countdown.
		assertEquals("04:57", timerText());

		tapSprite("PlaySprite");
		assertEquals(State.STARTED, shadowOf(Main.mp).getState());
		idle(2);
		// Two more seconds after resuming continue from 04:57 to 04:55.
		assertEquals("04:55", timerText());

		tapSprite("StopSprite");
		assertEquals(State.STOPPED, shadowOf(Main.mp).getState());
		assertTrue(sprite("PlaySprite").hasParent());
		Sprite kanap = sprite("kanap");
		// Stop puts the cord back at y 360 with no rotation and the left arm back at x 111.
		assertEquals(360f, kanap.getY(), 0f);
		assertEquals(0f, kanap.getRotation(), 0f);
		assertEquals(111f, sprite("levaRuka").getX(), 0f);
		idle(2);
		// After Stop the countdown returns to its full five minutes and stays there while idle.
		assertEquals("05:00", timerText());
		for (String limb : new String[] { "levaRuka", "desnaRuka", "levaNoga", "desnaNoga" }) {
			assertEquals(limb, 0f, sprite(limb).getRotation(), 0f);
		}
	}

	@Test
	public void aTimerChosenWhilePlayingStopsWithTheLimbsAtRest() {
		tapSprite("PlaySprite");
		idle(1);
		tapSprite("TimeSprite");
		tapItem(Main.MENU_Ten);
		// Choosing a timer during playback stops the player.
		assertEquals(State.STOPPED, shadowOf(Main.mp).getState());
		for (String limb : new String[] { "levaRuka", "desnaRuka", "levaNoga", "desnaNoga" }) {
			assertEquals(limb, 0f, sprite(limb).getRotation(), 0f);
		}
	}

	/** Press on the cord, drag it down to y 900 and let go. */
	private void pullCord() {
		Sprite kanap = sprite("kanap");
		// The touch starts at the cord's horizontal middle.
		float x = kanap.getX() + kanap.getWidth() / 2;
		touch(MotionEvent.ACTION_DOWN, x, 600);
		touch(MotionEvent.ACTION_MOVE, x, 900);
		// The finger reaches y 900, but the cord moves only to y 479.
		assertEquals(479f, kanap.getY(), 0f);
		touch(MotionEvent.ACTION_UP, x, 900);
	}

	@Test
	public void pullingTheCordPlaysAndTheHintArrowIsGoneForGood() {
		pullCord();
		idle(1.5);

		// State 3 is playing, the state PlayerControl(3) gives in MainRulesTest.
		assertEquals(3, main.PLAYER_STATE);
		assertEquals(State.STARTED, shadowOf(Main.mp).getState());
		assertEquals("04:59", timerText());
		assertFalse(sprite("Strelica").hasParent());
		// FirstTime is saved as false, which keeps the hint arrow away after the restart.
		assertFalse(mainPrefs().getBoolean("FirstTime", true));

		restart();
		assertFalse(sprite("Strelica").hasParent());
	}

	@Test
	public void inLoopModeTheCordPlaysOnWithoutACountdown() {
		tapSprite("TimeSprite");
		tapItem(Main.MENU_Endless);
		pullCord();
		// Sixty-one seconds is past a minute of play, and the player still runs because loop mode
		// sets no countdown.
		idle(61);
		assertEquals(State.STARTED, shadowOf(Main.mp).getState());
		assertEquals(3, main.PLAYER_STATE);
	}

	@Test
	public void playbackStopsWhenTheCountdownEnds() {
		tapSprite("PlaySprite");
		// 301 seconds is one second past the default 300.
		idle(301);
		assertEquals(2, main.PLAYER_STATE);
		assertEquals(State.STOPPED, shadowOf(Main.mp).getState());
		assertTrue(sprite("PlaySprite").hasParent());
	}
}
