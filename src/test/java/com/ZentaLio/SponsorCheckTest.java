/*
 * Runs Main against a local sponsoring server and covers each outcome of the check Main starts.
 * These are an unreachable server, no sponsor, a stored registration, no account, and an offered
 * sponsor. The tests read the client's preferences, the activities started and the banner's
 * visibility. The check runs off the main thread, so await keeps idling the looper until the
 * expected state appears.
 */
package com.ZentaLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.veldano.apponsor.client.lib.ApponsorManager;
import com.veldano.apponsor.client.lib.WaitActivity;
import com.veldano.apponsor.client.lib.util.CryptoUtil;
import com.veldano.apponsor.server.ApponsorServer;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Each outcome of the sponsoring check that Main starts, as Main's onResponse takes it. */
public class SponsorCheckTest extends MainTestBase {

	/**
	 * The prefix for keys in the client's preferences, matching the names MainTestBase uses.
	 */
	static final String P = "com.veldano.apponsor.client.context.";

	SharedPreferences apponsor() {
		return prefs("com.veldano.apponsor.client.context");
	}

	void googleAccount() {
		// A Google-type account lets the check get past the account step; without one the check is
		// disabled for good.
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("kid@example.com", "com.google"));
	}

	void await(BooleanSupplier done) throws InterruptedException {
		// Advancing looper time lets posted results run, and the real sleep gives the background
		// thread time to answer. The loop allows up to 250 rounds before the final assertion
		// fails.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			idle(0.1);
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}

	void awaitDisabled() throws InterruptedException {
		await(() -> apponsor().getBoolean(P + "disbale.state", false));
	}

	void assertDisabledForADay() {
		// The stored end time is read relative to now and must fall between 23 and 25 hours, which
		// allows for the time the test itself takes.
		long until = apponsor().getLong(P + "disbale.until", 0) - System.currentTimeMillis();
		assertTrue(until > 23 * 3600000L && until <= 25 * 3600000L);
	}

	String nextStarted() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Returns null once the queue has no more started activities.
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void noAnswerFromTheServerIsAnUnknownOfflineStateAndDisablesTheCheckForADay() throws Exception {
		googleAccount();
		// The socket is bound to a free loopback port and then closed, so nothing listens there
		// and the connection fails.
		try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			System.setProperty("apponsor.server", "http://127.0.0.1:" + closed.getLocalPort());
		}
		start();
		awaitDisabled();
		assertDisabledForADay();
		assertNull(nextStarted());
	}

	@Test
	public void noSponsorOnTheServerDisablesTheCheckForADay() throws Exception {
		googleAccount();
		start();
		awaitDisabled();
		assertDisabledForADay();
		assertEquals(WaitActivity.class.getName(), nextStarted());
	}

	@Test
	public void aStoredRegistrationHidesTheAds() throws Exception {
		apponsor().edit().putString(P + "apponsorhash", "hash")
				.putString(P + "statehash", CryptoUtil.hashWithKey("hash", "REGISTERED"))
				.putLong(P + "state.update", System.currentTimeMillis()).commit();
		start();
		await(() -> Main.checkIfIsRegisteredUser(main));
		assertEquals(View.INVISIBLE, main.mAdView.getVisibility());
		assertTrue(prefs("AppOnsorSettings").getBoolean("isRegisteredUser", false));

		// the next start, before its ad load has run
		controller.pause().stop().destroy();
		// The activity is only created, not resumed, so the banner state shows the saved
		// AppOnsorSettings flag rather than an ad load.
		Main next = Robolectric.buildActivity(Main.class).create().get();
		assertNotEquals(View.VISIBLE, next.mAdView.getVisibility());
	}

	@Test
	public void noGoogleAccountDisablesTheCheckForGood() throws Exception {
		start();
		awaitDisabled();
		// An end time of 0 stored with the disabled flag means the check has no end date.
		assertEquals(0, apponsor().getLong(P + "disbale.until", -1));
	}

	@Test
	public void anOfferedSponsorCannotBeApprovedWithMainsPlaceholderKeyAndTheCheckStays() throws Exception {
		googleAccount();
		ApponsorServer sponsoring = new ApponsorServer();
		System.setProperty("apponsor.server", sponsoring.start());
		sponsoring.offerSponsor("Acme", "Sponsored by {proName}", new byte[] {1}, "policy", "one_year", "model");
		try {
			start();
			// approve registers the register screen's receiver, then fails before that screen
			await(() -> shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(
					new Intent(ApponsorManager.ApponsorRegistrationBroadcastReceiver.APPONSOR_REGISTRATION_ACTION)));
		} finally {
			sponsoring.stop();
		}
		assertEquals(WaitActivity.class.getName(), nextStarted());
		// The wait screen starts once and nothing starts after it.
		assertNull(nextStarted());
		// The check was never disabled, so it will run again on the next start.
		assertFalse(apponsor().contains(P + "disbale.state"));
		assertFalse(ApponsorManager.getInstance().isRegistered());
		assertFalse(Main.checkIfIsRegisteredUser(main));
		assertEquals(View.VISIBLE, main.mAdView.getVisibility());
	}
}
