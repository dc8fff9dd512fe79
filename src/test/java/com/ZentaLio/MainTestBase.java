package com.ZentaLio;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.veldano.apponsor.client.lib.ApponsorManager;
import com.veldano.apponsor.server.ApponsorServer;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts Main in its host as the program joins it, and drives it by taps, keys and host time. */
@RunWith(RobolectricTestRunner.class)
public abstract class MainTestBase {

	static ApponsorServer server;

	ActivityController<Main> controller;
	Main main;

	@Before
	public void host() throws Exception {
		// a melody long enough to outlast every test (the host's looping playback posts ever more
		// messages per loop), and a player source named by its place in the apk
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
		DataSource.setFileDescriptorTransform((fd, offset) -> "apk@" + offset);
		// One server is shared by all tests in the JVM and started only once.
		if (server == null) {
			server = new ApponsorServer();
			server.start();
		}
		// Set before each test, so a test that pointed the check at another address does not
		// affect the next one.
		System.setProperty("apponsor.server", server.url());
		// static state outlives one test in the host: start each test as a new process would
		setStatic(ApponsorManager.class, "instance", null);
		// The player and the registered flag are static and would otherwise carry over from the
		// previous test.
		Main.mp = null;
		Main.isRegisteredUser = false;
	}

	/** Keeps the sponsoring check from running, as after a check that disabled it. */
	void sponsorCheckDisabled() {
		// State true with until 0 is how the library stores being disabled for good.
		prefs("com.veldano.apponsor.client.context").edit()
				.putBoolean("com.veldano.apponsor.client.context.disbale.state", true)
				.putLong("com.veldano.apponsor.client.context.disbale.until", 0).commit();
	}

	android.content.SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** Main's own settings (its preferences name is never set). */
	android.content.SharedPreferences mainPrefs() {
		return prefs(null);
	}

	Main start() {
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
		// 2.1 s of host time passes the 2 s splash.
		idle(2.1);
		return main;
	}

	/** Ends this Main as the user leaving would, and starts it again. */
	Main restart() {
		// The full teardown runs Main's own pause, stop and destroy. The static player is cleared
		// so the new Main builds its own.
		controller.pause().stop().destroy();
		Main.mp = null;
		return start();
	}

	void idle(double seconds) {
		// Advances the main looper's clock and runs what falls due. Fractions of a millisecond are
		// dropped, so 0.05 gives 50 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	@SuppressWarnings("unchecked")
	<T> T field(String name) {
		try {
			// Reads Main's private fields by name, so renaming a field in Main breaks the tests
			// that use it.
			Field f = Main.class.getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(main);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	Scene scene() {
		return main.getEngine().getScene();
	}

	View renderView() {
		ViewGroup content = main.findViewById(android.R.id.content);
		// The render view is taken as the first child of the content's first child, so a change to
		// that layout breaks every touch.
		return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	/** A finger on the view at a point of the 720x1280 camera. */
	void touch(int action, float x, float y) {
		View view = renderView();
		long now = SystemClock.uptimeMillis();
		// Scales camera coordinates to view pixels: on a 360x640 view, the camera point 720,1280
		// lands at 360,640.
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 720f, y * view.getHeight() / 1280f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		// Lets the engine handle the queued touch before the next step.
		idle(0.05);
	}

	void tap(Entity entity) {
		// Taps the center worked out from getX, getY and the entity's size.
		tap(entity.getX() + entity.getWidth() / 2, entity.getY() + entity.getHeight() / 2);
	}

	void tapSprite(String name) {
		tap((Entity) field(name));
	}

	/** Taps the item with this id in the menu shown over the main scene. */
	void tapItem(int id) {
		// Only the menu shown over the main scene is searched. With no menu shown, getChildScene
		// is null and this throws.
		for (Entity area : scene().getChildScene().getTouchAreas()) {
			if (area instanceof IMenuItem && ((IMenuItem) area).getID() == id) {
				tap(area);
				return;
			}
		}
		throw new AssertionError("no menu item " + id);
	}

	String timerText() {
		return main.elapsedText.getText().toString();
	}
}
