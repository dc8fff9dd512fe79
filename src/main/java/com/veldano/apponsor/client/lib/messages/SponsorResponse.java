/*
 * Reads the sponsor offers in an answer, one Sponsor per array element; any malformed element
 * fails the whole answer.
 */
package com.veldano.apponsor.client.lib.messages;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.veldano.apponsor.client.lib.messages.sponsor.Sponsor;

public class SponsorResponse extends Response {

	private List<Sponsor> sponsorList;

	public SponsorResponse(JSONObject json) throws JSONException {
		super(json);
		JSONArray sponsors = json.optJSONArray("sponsors");
		// Without a sponsors key the list stays null, whereas an empty array gives an empty list.
		if(sponsors != null) {
			sponsorList = new ArrayList<Sponsor>();
			for(int i = 0; i < sponsors.length(); i++) {
				sponsorList.add(new Sponsor(sponsors.getJSONObject(i)));
			}
		}
	}

	public List<Sponsor> getSponsorList() {
		return sponsorList;
	}
}
