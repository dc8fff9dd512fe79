package com.ZentaLio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.veldano.apponsor.server.ApponsorServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The README's start: runs Main in its host, Robolectric, doing the host's part only. */
@RunWith(RobolectricTestRunner.class)
public class StartMain {

	@Test
	public void start() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
		ShadowLog.stream = System.out;
		ApponsorServer server = new ApponsorServer();
		System.setProperty("apponsor.server", server.start());
		Robolectric.buildActivity(Main.class).setup();
		// 30 rounds of 100 ms give 3 s of host time. The sleeps let the check's background threads
		// run.
		for (int i = 0; i < 30; i++) { // past the 2 s splash, while the sponsoring check runs
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
		// Stopped so the port is free for the next run.
		server.stop();
	}
}
