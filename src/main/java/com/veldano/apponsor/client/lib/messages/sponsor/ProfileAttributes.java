package com.veldano.apponsor.client.lib.messages.sponsor;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * Profile attributes by name, and their copies encrypted with the app's public key.
 */
public class ProfileAttributes implements Serializable {

	/**
	 * Insertion order is kept, so rows show in the order the attributes were collected; the
	 * getters hand out these maps, which callers fill in place.
	 */
	private LinkedHashMap<String, String> attributes = new LinkedHashMap<String, String>();
	private LinkedHashMap<String, String> encryptedAttributes = new LinkedHashMap<String, String>();

	public LinkedHashMap<String, String> getAttributes() {
		return attributes;
	}

	public LinkedHashMap<String, String> getEncryptedAttributes() {
		return encryptedAttributes;
	}
}
