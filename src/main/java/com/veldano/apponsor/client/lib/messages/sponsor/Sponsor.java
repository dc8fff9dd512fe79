/*
 * Parses one sponsor offer. The id, text and profile are required and throw JSONException when
 * missing, while the logo, privacy policy, registration period and address-book entry fields are
 * optional. Both images are decoded from Base64 into bytes.
 */
package com.veldano.apponsor.client.lib.messages.sponsor;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A sponsor as the server offers it; binary fields come as Base64.
 */
public class Sponsor {

	private String sponsorId;
	private String sponsorText;
	private byte[] logoData;
	private String logoMimeType;
	private String privacyPolicy;
	private String registrationPeriod;
	private SponsorProfile sponsorProfile;
	private String addrBookEntryName;
	private String addrBookEntryEmail;
	private String addrBookEntryInfoTxt;
	private byte[] addrBookEntryImage;
	private String addrBookEntryImageMimeType;

	public Sponsor(JSONObject json) throws JSONException {
		sponsorId = json.getString("sponsorId");
		sponsorText = json.getString("sponsorText");
		// Base64.decode throws IllegalArgumentException on malformed input, which
		// ApiClient.lookupSponsors reports as an invalid answer.
		logoData = Base64.decode(json.optString("logo"), Base64.DEFAULT);
		logoMimeType = json.optString("logoMimeType", null);
		privacyPolicy = json.optString("privacyPolicy", null);
		// Without a registrationPeriod field, the literal string "default" is kept.
		registrationPeriod = json.optString("registrationPeriod", "default");
		// The nested profile object is parsed by SponsorProfile, which requires a name.
		sponsorProfile = new SponsorProfile(json.getJSONObject("profile"));
		addrBookEntryName = json.optString("addrBookEntryName", null);
		addrBookEntryEmail = json.optString("addrBookEntryEmail", null);
		addrBookEntryInfoTxt = json.optString("addrBookEntryInfoTxt", null);
		addrBookEntryImage = Base64.decode(json.optString("addrBookEntryImage"), Base64.DEFAULT);
		addrBookEntryImageMimeType = json.optString("addrBookEntryImageMimeType", null);
	}

	public String getSponsorId() {
		return sponsorId;
	}

	public String getSponsorText() {
		return sponsorText;
	}

	public byte[] getLogoData() {
		return logoData;
	}

	public String getLogoMimeType() {
		return logoMimeType;
	}

	public String getPrivacyPolicy() {
		return privacyPolicy;
	}

	public String getRegistrationPeriod() {
		return registrationPeriod;
	}

	public SponsorProfile getSponsorProfile() {
		return sponsorProfile;
	}

	/**
	 * Only the name decides; an entry that has a name but no e-mail still counts.
	 */
	public boolean hasAddrBookEntry() {
		return addrBookEntryName != null;
	}

	public String getAddrBookEntryName() {
		return addrBookEntryName;
	}

	public String getAddrBookEntryEmail() {
		return addrBookEntryEmail;
	}

	public String getAddrBookEntryInfoTxt() {
		return addrBookEntryInfoTxt;
	}

	public byte[] getAddrBookEntryImage() {
		return addrBookEntryImage;
	}

	public String getAddrBookEntryImageMimeType() {
		return addrBookEntryImageMimeType;
	}
}
