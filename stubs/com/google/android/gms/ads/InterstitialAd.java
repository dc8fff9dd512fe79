/* Stand-in for Google's ad SDK (no network, no real ads): a full-screen ad that loads on the main looper and is closed as soon as it shows. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;
	private int showCount;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				loaded = true;
				if (adListener != null) {
					adListener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Counts one showing; the user closes it at once. */
	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		showCount++;
		if (adListener != null) {
			// Closed inside show(), while the SDK waits for the user.
			adListener.onAdClosed();
		}
	}

	/** How many times this ad was shown. */
	public int getShowCount() {
		return showCount;
	}
}
