/*
 * Runs the library's registration flow end to end against the local stub sponsoring server, which
 * offers one sponsor. Before each test, the ApponsorManager singleton is reset, set up with a fake
 * Google account and a fresh RSA public key, and asked to verify. That call is expected to start
 * WaitActivity and then RegisterActivity. Each test drives the register screen built from that
 * intent and then waits for the single ResponseEvent the listener collects. The helpers poll the
 * main looper and also sleep a little in real time, so work running off the main looper can
 * finish.
 */
package com.veldano.apponsor.client.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Html;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldano.apponsor.client.lib.conf.ApponsorConfiguration;
import com.veldano.apponsor.client.lib.messages.ApproveResponse;
import com.veldano.apponsor.client.lib.messages.RegistrationResponse;
import com.veldano.apponsor.client.lib.messages.RegistrationState;
import com.veldano.apponsor.server.ApponsorServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.security.KeyPairGenerator;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The library's own start with a key pair of the test, through the register screen. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationFlowTest {

	/**
	 * Started in start() on a free port and stopped in stop() after each test, so no state carries
	 * from one test to the next.
	 */
	ApponsorServer server = new ApponsorServer();
	/**
	 * Filled only by the listener added in start(); nextEvent() requires exactly one entry.
	 */
	List<ResponseEvent> events = new ArrayList<ResponseEvent>();
	ApponsorManager manager;
	ActivityController<RegisterActivity> controller;
	RegisterActivity screen;

	@Before
	public void start() throws Exception {
		// server.start() returns the stub's URL, which must be published under apponsor.server
		// before the manager is initialised below.
		System.setProperty("apponsor.server", server.start());
		// The 3-by-2 pixel PNG logo; the first test checks that the screen's bitmap keeps its
		// width of 3.
		BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream logo = new ByteArrayOutputStream();
		ImageIO.write(image, "png", logo);
		// The "$" in the names lets the first test check that {proName} and {appName} are replaced
		// verbatim, e.g. "Sponsored by Acme $1 for Box $0"; "one_year" gives the period line "The
		// registration lasts for one year."
		server.offerSponsor("Acme $1", "Sponsored by {proName} for {appName}", logo.toByteArray(), "policy", "one_year", "model", "email");

		// Clears the static field instance by reflection, so init below starts from no manager
		// instead of the one a previous test left behind.
		Field instance = ApponsorManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Gives Robolectric's AccountManager one account of type com.google.
		shadowOf(AccountManager.get(activity)).addAccount(new Account("kid@example.com", "com.google"));
		KeyPairGenerator keys = KeyPairGenerator.getInstance("RSA");
		keys.initialize(1024);
		// A 1024-bit RSA public key in its standard encoded form, as Base64 on one line (NO_WRAP);
		// it is the configuration's third argument.
		String publicKey = Base64.encodeToString(keys.generateKeyPair().getPublic().getEncoded(), Base64.NO_WRAP);
		ApponsorManager.init(activity, new ApponsorConfiguration("Box $0", "app-key", publicKey));
		manager = ApponsorManager.getInstance();
		manager.addApponsorListener(new IApponsorListener() {
			public void onResponse(ResponseEvent event) {
				events.add(event);
			}
		});
		// Must come after the listener is added, or the first response could be missed.
		manager.verify();

		// The two activity starts are expected in this order: WaitActivity first, then
		// RegisterActivity.
		assertEquals(WaitActivity.class.getName(), nextStarted().getComponent().getClassName());
		Intent register = nextStarted();
		assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
		controller = Robolectric.buildActivity(RegisterActivity.class, register).setup();
		screen = controller.get();
	}

	@After
	public void stop() {
		server.stop();
	}

	/**
	 * Moves the main looper's clock on by 100 ms, running any tasks due in that time, then sleeps
	 * 20 ms of real time.
	 */
	static void idle() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Thread.sleep(20);
	}

	/**
	 * Tries at most 250 rounds of idle(), which is 25 s of looper time and at least 5 s of real
	 * time, and then fails.
	 */
	static Intent nextStarted() throws InterruptedException {
		for(int i = 0; i < 250; i++) {
			Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if(intent != null) {
				return intent;
			}
			idle();
		}
		throw new AssertionError("no activity started");
	}

	/**
	 * Waits with the same limit, then asserts exactly one event, so both a timeout and a second
	 * event fail the test.
	 */
	ResponseEvent nextEvent() throws InterruptedException {
		for(int i = 0; i < 250 && events.isEmpty(); i++) {
			idle();
		}
		assertEquals(1, events.size());
		return events.get(0);
	}

	@Test
	public void submitWithTheBoxTickedRegisters() throws Exception {
		assertEquals("Sponsored by Acme $1 for Box $0", ((TextView) screen.findViewById(R.id.textSponsorText)).getText().toString());
		assertEquals(3, ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.sponsorLogo)).getDrawable()).getBitmap().getWidth());
		assertEquals("The registration lasts for one year.", ((TextView) screen.findViewById(R.id.apponsor_register_activity_txtv_registrion_period)).getText().toString());
		// Submit stays disabled until the approve box is ticked.
		assertFalse(screen.submitButton.isEnabled());
		screen.approveCheckBox.performClick();
		assertTrue(screen.submitButton.isEnabled());

		screen.submitButton.performClick();
		assertTrue(screen.isFinishing());
		// Destroying the finished screen is what lets the flow continue to WaitActivity and the
		// event.
		controller.pause().stop().destroy();
		assertEquals(WaitActivity.class.getName(), nextStarted().getComponent().getClassName());
		ResponseEvent event = nextEvent();
		assertEquals(3, event.getMethod());
		// The stub answers SUCCESSFUL only for a hash it has not registered yet, which is true
		// because each test has its own server.
		assertEquals(RegistrationState.SUCCESSFUL, ((RegistrationResponse) event.getResponse()).getRegistrationState());
		assertTrue(manager.isRegistered());
	}

	@Test
	public void turningTheScreenKeepsTheRegistrationOpen() throws Exception {
		// recreate() imitates a rotation; the new screen must still carry the flow through to the
		// event.
		screen = controller.recreate().get();
		screen.approveCheckBox.performClick();
		screen.submitButton.performClick();
		controller.pause().stop().destroy();
		assertEquals(3, nextEvent().getMethod());
	}

	@Test
	public void cancelReportsNotApproved() throws Exception {
		screen.approveCheckBox.performClick();
		screen.findViewById(R.id.btnCancel).performClick();
		controller.pause().stop().destroy();
		ResponseEvent event = nextEvent();
		assertEquals(2, event.getMethod());
		// Cancelling after ticking the box still reports not approved, and nothing is registered.
		assertFalse(((ApproveResponse) event.getResponse()).isApproved());
		assertFalse(manager.isRegistered());
	}

	@Test
	public void withoutTheSponsorsLogoOrPolicyTheScreensShowTheirDefaults() throws Exception {
		// Built with no intent extras, so the logo falls back to R.drawable.apponsor_logo.
		RegisterActivity bare = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		assertEquals(R.drawable.apponsor_logo, shadowOf(((ImageView) bare.findViewById(R.id.sponsorLogo)).getDrawable()).getCreatedFromResId());

		// A copy of the real register intent without the logo and privacy policy extras; opening
		// the policy from its menu must show the default text, rendered through Html.fromHtml.
		Intent register = new Intent(screen.getIntent());
		register.removeExtra("com.veldano.apponsor.client.context.sponsor.logo");
		register.removeExtra("com.veldano.apponsor.client.context.sponsor.privacy.policy");
		shadowOf(Robolectric.buildActivity(RegisterActivity.class, register).setup().get()).clickMenuItem(R.id.menu_privacy_policys);
		PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, nextStarted()).setup().get();
		assertEquals(Html.fromHtml(policy.getString(R.string.apponsor_default_privacy_policy_text)).toString(), ((TextView) policy.findViewById(R.id.textPrivacyPolicy)).getText().toString());
	}
}
