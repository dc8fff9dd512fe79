/* Stand-in for Google's ad SDK (no network, no real ads): callbacks of an ad's life. */
package com.google.android.gms.ads;

/**
 * The SDK's listener also reports failures and openings; only these two are here.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
