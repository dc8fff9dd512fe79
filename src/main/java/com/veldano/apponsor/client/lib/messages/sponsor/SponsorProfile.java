/*
 * Reads what a sponsor's profile asks for. Its name is required, and the requested attribute names
 * are kept in order, or left empty when absent. The inherited value maps start empty.
 */
package com.veldano.apponsor.client.lib.messages.sponsor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The profile a sponsor asks for: its name and the attributes it requests.
 */
public class SponsorProfile extends ProfileAttributes {

	private String name;
	private ArrayList<String> requestedAttributes = new ArrayList<String>();

	public SponsorProfile(JSONObject json) throws JSONException {
		name = json.getString("name");
		JSONArray requested = json.optJSONArray("requestedAttributes");
		// The null check runs on each pass, so a missing array just skips the loop.
		for(int i = 0; requested != null && i < requested.length(); i++) {
			requestedAttributes.add(requested.getString(i));
		}
	}

	public String getName() {
		return name;
	}

	public ArrayList<String> getRequestedAttributes() {
		return requestedAttributes;
	}
}
