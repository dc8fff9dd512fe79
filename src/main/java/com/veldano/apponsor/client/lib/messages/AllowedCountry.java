/*
 * Holds one country code, read from the isoCode field of a countries answer.
 */
package com.veldano.apponsor.client.lib.messages;

public class AllowedCountry {

	private String isoCode;

	public AllowedCountry(String isoCode) {
		this.isoCode = isoCode;
	}

	public String getIsoCode() {
		return isoCode;
	}
}
