package com.ZentaLio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;

/** The settings' links each start their view intent. */
public class MainLinksTest extends MainTestBase {

	@Before
	public void settingsShown() {
		// Disables the sponsoring check, starts Main and opens the settings menu before each test.
		sponsorCheckDisabled();
		start();
		tapSprite("SettingsSprite");
	}

	private String opened(int item) {
		tapItem(item);
		// Each call takes the next intent off the started-activity queue, so calls made in
		// sequence match the taps in order.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void linksOpenTheirPages() {
		assertEquals("https://www.facebook.com/ExamplePage", opened(Main.MENU_Settings_Facebook));
		assertEquals("twitter://user?screen_name=ZentaLio", opened(Main.MENU_Settings_Tvitter));
		assertEquals("https://plus.google.com/+ZentaLio", opened(Main.MENU_Settings_GooglePlus));
		assertEquals("market://details?id=com.ZentaLio", opened(Main.MENU_Settings_Rate));
		assertEquals("market://search?q=pub:ZentaLio", opened(Main.MENU_Settings_MoreApps));
	}

	@Test
	public void facebookOpensItsAppWhenOneIsThere() {
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = "com.facebook.katana";
		app.activityInfo.name = "Page";
		shadowOf(main.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000001")), app);
		assertEquals("fb://page/100000000000001", opened(Main.MENU_Settings_Facebook));
	}
}
