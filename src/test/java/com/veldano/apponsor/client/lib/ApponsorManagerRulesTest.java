/*
 * Unit-tests ApponsorManager's stored rules directly on a fresh singleton with a Google account
 * present. The tests cover which responses are stored and read back under the app hash, the
 * five-minute session, the fourteen-day offline window, disabling until a date or for good, and
 * how wait screens are held. storeState, readStoredState and the session and offline checks all
 * use the same preferences that getPreferences returns.
 */
package com.veldano.apponsor.client.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.SharedPreferences;

import com.veldano.apponsor.client.lib.conf.ApponsorConfiguration;
import com.veldano.apponsor.client.lib.messages.Payment;
import com.veldano.apponsor.client.lib.messages.RegistrationResponse;
import com.veldano.apponsor.client.lib.messages.State;
import com.veldano.apponsor.client.lib.messages.StateResponse;

import java.lang.reflect.Field;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The rules the sponsoring check rests on: stored state, session, offline state, disabling, the wait screens held. */
@RunWith(RobolectricTestRunner.class)
public class ApponsorManagerRulesTest {

	static final String P = "com.veldano.apponsor.client.context.";
	/**
	 * One day in milliseconds, used for the fourteen-day offline window.
	 */
	static final long DAY = 86400000L;

	ApponsorManager manager;
	SharedPreferences prefs;

	@Before
	public void manager() throws Exception {
		Field instance = ApponsorManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// Clearing the singleton makes init build a new manager for each test.
		instance.set(null, null);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		shadowOf(AccountManager.get(activity)).addAccount(new Account("kid@example.com", "com.google"));
		// init needs an account present to work with, so the account is added first.
		ApponsorManager.init(activity, new ApponsorConfiguration("Box", "app-key", "public-key"));
		manager = ApponsorManager.getInstance();
		prefs = ApponsorManager.getPreferences(manager);
	}

	static StateResponse state(String state, String sessionId) throws Exception {
		// Builds a server-style state response from JSON with a session id.
		return new StateResponse(new JSONObject().put("responseType", "OK").put("state", state).put("payment", "TRIALED").put("sessionId", sessionId));
	}

	static RegistrationResponse registration(String state) throws Exception {
		// Builds a registration response whose registrationState is the given value.
		return new RegistrationResponse(new JSONObject().put("responseType", "OK").put("registrationState", state).put("sessionId", "s"));
	}

	@Test
	public void onlyARegisteredStateIsStoredAndReadsBackOnlyUnderItsOwnHash() throws Exception {
		// Stores three responses that must not stick: an UNKNOWN state, a REGISTERED state built
		// from enums, and a FAILED registration.
		ApponsorManager.storeState(manager, state("UNKNOWN", "s"), prefs);
		ApponsorManager.storeState(manager, new StateResponse(State.REGISTERED, Payment.TRIALED), prefs);
		ApponsorManager.storeState(manager, registration("FAILED"), prefs);
		assertNull(manager.readStoredState(prefs));
		assertFalse(manager.isRegistered());

		ApponsorManager.storeState(manager, state("REGISTERED", "s"), prefs);
		StateResponse stored = manager.readStoredState(prefs);
		assertEquals(State.REGISTERED, stored.getState());
		assertEquals(Payment.TRIALED, stored.getPayment());
		assertTrue(manager.isRegistered());

		// Changing the stored app hash makes the stored state unreadable, because the state hash
		// no longer matches.
		prefs.edit().putString(P + "apponsorhash", "other-app#other-user").commit();
		assertNull(manager.readStoredState(prefs));
		assertFalse(manager.isRegistered());

		// A SUCCESSFUL registration also counts as registered.
		ApponsorManager.storeState(manager, registration("SUCCESSFUL"), prefs);
		assertTrue(manager.isRegistered());
	}

	@Test
	public void aSessionIsKeptForFiveMinutes() throws Exception {
		ApponsorManager.storeState(manager, state("UNKNOWN", "s1"), prefs);
		ApponsorManager.storeState(manager, state("UNKNOWN", "s2"), prefs);
		// The second session id does not replace a session that is still live.
		assertEquals("s1", ApponsorManager.getSessionId(prefs));

		// A start 300000 ms back, five minutes, makes the session expire, and reading it removes
		// the id.
		prefs.edit().putLong(P + "session.state.start", System.currentTimeMillis() - 300000L).commit();
		assertNull(ApponsorManager.getSessionId(prefs));
		assertFalse(prefs.contains(P + "session.id"));
		ApponsorManager.storeState(manager, state("UNKNOWN", "s2"), prefs);
		assertEquals("s2", ApponsorManager.getSessionId(prefs));
	}

	@Test
	public void aStoredStateCountsOfflineForFourteenDays() throws Exception {
		assertFalse(ApponsorManager.isStateUpToDate(prefs));
		ApponsorManager.storeState(manager, state("REGISTERED", "s"), prefs);
		// A state updated 14 days minus one minute ago still counts offline.
		prefs.edit().putLong(P + "state.update", System.currentTimeMillis() - 14 * DAY + 60000L).commit();
		assertTrue(manager.isRegisteredOffline(prefs));
		// One minute past 14 days, the state is stale and no longer counts offline, but
		// isRegistered still returns true.
		prefs.edit().putLong(P + "state.update", System.currentTimeMillis() - 14 * DAY - 60000L).commit();
		assertFalse(ApponsorManager.isStateUpToDate(prefs));
		assertFalse(manager.isRegisteredOffline(prefs));
		assertTrue(manager.isRegistered());
	}

	@Test
	public void theManagerIsDisabledUntilADateOrForGoodAndEnabledAgain() {
		assertFalse(manager.isManagerDisabled());
		// A date one minute ahead disables the manager, while a date one second back does not.
		manager.disableManager(new Date(System.currentTimeMillis() + 60000L));
		assertTrue(manager.isManagerDisabled());
		manager.disableManager(new Date(System.currentTimeMillis() - 1000L));
		assertFalse(manager.isManagerDisabled());

		// A null date disables the manager for good, stored as an end time of 0.
		manager.disableManager(null);
		assertEquals(0, prefs.getLong(P + "disbale.until", -1));
		assertTrue(manager.isManagerDisabled());
		manager.enableManager();
		assertFalse(manager.isManagerDisabled());
		// Enabling the manager removes the disabled flag rather than setting it to false.
		assertFalse(prefs.contains(P + "disbale.state"));
	}

	@Test
	public void aWaitScreenLeftBeforeTheManagerClosesItIsNoLongerHeld() {
		ActivityController<WaitActivity> wait = Robolectric.buildActivity(WaitActivity.class).setup();
		// A WaitActivity adds itself to the listeners once it is set up.
		assertTrue(manager.progressListeners.contains(wait.get()));
		wait.pause().stop().destroy();
		// Destroying the screen removes it from the listeners.
		assertTrue(manager.progressListeners.isEmpty());
	}
}
