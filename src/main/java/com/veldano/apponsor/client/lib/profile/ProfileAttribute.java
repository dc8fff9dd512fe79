/*
 * Lists the profile attributes with their wire names, label string ids and the Android permission
 * needed to read each one, or null where none is needed. AttributesAdapter shows the label, and
 * ApponsorUtil.checkAttributes checks the permission.
 */
package com.veldano.apponsor.client.lib.profile;

import com.veldano.apponsor.client.lib.R;

/**
 * Profile attributes with their names, labels and the permission reading them needs.
 */
public enum ProfileAttribute {
	/**
	 * findEnum matches on the constant name, ignoring case, and not on attributeName, so each
	 * constant's name must equal its wire name apart from case.
	 */
	DISPLAYNAME("displayname", R.string.apponsor_profile_attribute_labels_displayname, "android.permission.READ_CONTACTS"),
	LOCALE("locale", R.string.apponsor_profile_attribute_labels_locale, null),
	EMAIL("email", R.string.apponsor_profile_attribute_labels_email, "android.permission.GET_ACCOUNTS"),
	CARRIER("carrier", R.string.apponsor_profile_attribute_labels_carrier, "android.permission.READ_PHONE_STATE"),
	SIMOPERATOR("simoperator", R.string.apponsor_profile_attribute_labels_sim_operator, "android.permission.READ_PHONE_STATE"),
	MODEL("model", R.string.apponsor_profile_attribute_labels_model, null),
	EMAILDOMAIN("emaildomain", R.string.apponsor_profile_attribute_labels_emaildomain, "android.permission.GET_ACCOUNTS"),
	SPONSORTEXT("sponsortext", R.string.apponsor_profile_attribute_labels_sponsortext, null);

	private final String attributeName;
	private final int label;
	private final String permission;

	ProfileAttribute(String attributeName, int label, String permission) {
		this.attributeName = attributeName;
		this.label = label;
		this.permission = permission;
	}

	public String getAttributeName() {
		return attributeName;
	}

	public int getLabel() {
		return label;
	}

	public String getPermission() {
		return permission;
	}
}
