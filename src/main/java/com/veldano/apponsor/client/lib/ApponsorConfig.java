package com.veldano.apponsor.client.lib;

import java.util.HashMap;
import java.util.Map;

import com.veldano.apponsor.client.lib.messages.sponsor.SponsorDataSet;

/**
 * Static settings shared by the client library: platform tag, attribute names, permissions and
 * server host choice.
 */
public abstract class ApponsorConfig  {
	
	/**
	 * Read once at class load, e.g. "Android-4.4" on a device reporting release 4.4.
	 */
	public static final String platformVersion = "Android-"+android.os.Build.VERSION.RELEASE;
	
	
	/**
	 * Names of the profile attributes; order is kept as listed.
	 */
	public static final String[] profileAttributeNames = new String[] {
		"displayname",
		"locale",
		"email",		
		"carrier",
		"simoperator",
		"model"
	};
	
	/**
	 * Attributes used to find a sponsor; unlike the profile list they include emaildomain.
	 */
	public static final String[] sponsorAttributeNames = new String[] {		
		"carrier",
		"simoperator",
		"emaildomain"
	};
	
	public static final SponsorDataSet sponsorDataSet = new SponsorDataSet();

	public static final String CLIENT_TYPE = "Android";

	/**
	 * A sponsor's registration period to the string that names it.
	 */
	public static final Map<String, Integer> REGISTRATION_PERIODS = new HashMap<String, Integer>();
	static {
		REGISTRATION_PERIODS.put("one_year", R.string.apponsor_registration_period_one_year);
		REGISTRATION_PERIODS.put("unlimited", R.string.apponsor_registration_period_unlimited);
		REGISTRATION_PERIODS.put("default", R.string.apponsor_registration_period_default);
	}


	
	/**
	 * Picks the US host for codes in americanCountryCodes, ignoring case, and the EU host for any
	 * other value, including null.
	 */
	public static String getServerHost(String countryIsoCode){
		for (String usCountryCode : americanCountryCodes)
	         if (usCountryCode.equalsIgnoreCase(countryIsoCode))
	             return "us-west-1.vendor-home.example";

	     return "eu-east-1.vendor-home.example";
		
	}
	
	/**
	 * Permissions the library checks for before it works.
	 */
	public static final String[] requiredPermissions = {
		"android.permission.ACCESS_NETWORK_STATE",
		"android.permission.INTERNET",
		"android.permission.READ_PHONE_STATE",
		"android.permission.GET_ACCOUNTS"
	};
	
	// Country codes served by the US host
	private static String[] americanCountryCodes = {
        "EC", // Ecuador
        "VI", // U.S. Virgin Islands
        "VG", // British Virgin Islands
        "VE", // Venezuela
        "DM", // Dominica
        "DO", // Dominican Republic
        "VC", // St. Vincent and Grenadines
        "UY", // Uruguay
        "US", // United States of America
        "UM", // United States Minor Outlying Islands
        "TT", // Trinidad and Tobago
        "GF", // French Guiana
        "WS", // Samoa
        "GY", // Guyana
        "GT", // Guatemala
        "AS", // American Samoa
        "AR", // Argentina
        "AW", // Aruba
        "AG", // Antigua and Barbuda
        "PR", // Puerto Rico
        "PY", // Paraguay
        "BS", // Bahamas
        "BR", // Brazil
        "CA", // Canada
        "BZ", // Belize
        "SV", // El Salvador
        "BB", // Barbados
        "SX", // Sint Maarten
        "BO", // Bolivia
        "TC", // Turks and Caicos Islands
        "BL", // Saint Barthelemy
        "BM", // Bermuda
        "CW", // Curacao
        "CU", // Cuba
        "SR", // Suriname
        "CR", // Costa Rica
        "CO", // Colombia
        "CL", // Chile
        "MF", // Saint Martin (French part)
        "MX", // Mexico
        "MQ", // Martinique
        "PE", // Peru
        "PF", // French Polynesia
        "PA", // Panama
        "HN", // Honduras
        "HT", // Haiti
        "JM", // Jamaica
        "KN", // St. Kitts and Nevis
        "KY", // Cayman Islands
    };
	
}
