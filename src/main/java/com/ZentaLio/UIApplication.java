/*
 * Resets the shared static brojacReklama to zero each time the application process is created.
 */
package com.ZentaLio;

import android.app.Application;

public class UIApplication extends Application {

	public static int brojacReklama;

	@Override
	public void onCreate() {
		super.onCreate();
		brojacReklama = 0;
	}

}
