/* Stand-in for Google's ad SDK (no network, no real ads): banner sizes. */
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
