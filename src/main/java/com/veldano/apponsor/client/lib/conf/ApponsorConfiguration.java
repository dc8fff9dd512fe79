/*
 * Holds the app's settings for the library. Name, key and public key are fixed at construction,
 * while the description, URL and fallback country code are set afterwards. Only the country setter
 * returns the object, so only that setter can be chained.
 */
package com.veldano.apponsor.client.lib.conf;

/**
 * What the app tells the library about itself.
 */
public class ApponsorConfiguration {

	private String appName;
	private String appKey;
	private String publicKey;
	private String appDescription;
	private String appURL;
	private String alternativMarketLink;
	private String appEmail;
	private String emulatorCountryISOCode;

	/**
	 * The three values are not checked here, so null is accepted for any of them.
	 */
	public ApponsorConfiguration(String appName, String appKey, String publicKey) {
		this.appName = appName;
		this.appKey = appKey;
		this.publicKey = publicKey;
	}

	public void setAppDescription(String appDescription) {
		this.appDescription = appDescription;
	}

	public void setAppURL(String appURL) {
		this.appURL = appURL;
	}

	/**
	 * The country code used when the device tells none.
	 */
	public ApponsorConfiguration setEmulatorCountryISOCode(String emulatorCountryISOCode) {
		this.emulatorCountryISOCode = emulatorCountryISOCode;
		return this;
	}

	public String getAppName() {
		return appName;
	}

	public String getAppKey() {
		return appKey;
	}

	public String getPublicKey() {
		return publicKey;
	}

	public String getAppDescription() {
		return appDescription;
	}

	public String getAppURL() {
		return appURL;
	}

	public String getAlternativMarketLink() {
		return alternativMarketLink;
	}

	public String getAppEmail() {
		return appEmail;
	}

	public String getEmulatorCountryISOCode() {
		return emulatorCountryISOCode;
	}
}
