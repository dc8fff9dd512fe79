/*
 * Talks to the sponsoring service over HTTP. Every public call goes through post, which builds a
 * JSON body from alternating name/value arguments, sends it to the base URL plus a method name and
 * returns the whole response text. The caller then parses that text into a message object.
 * Transport and body-building failures become DoRequestException; unparsable answers, missing
 * required fields and unknown enum names become InvalidJSONResponseException. The only state is
 * the fixed base URL, so calls do not depend on each other.
 */
package com.veldano.apponsor.client.lib.api;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.veldano.apponsor.client.lib.exceptions.DoRequestException;
import com.veldano.apponsor.client.lib.exceptions.InvalidJSONResponseException;
import com.veldano.apponsor.client.lib.messages.AllowedCountry;
import com.veldano.apponsor.client.lib.messages.RegistrationResponse;
import com.veldano.apponsor.client.lib.messages.SponsorResponse;
import com.veldano.apponsor.client.lib.messages.StateResponse;

/**
 * Calls of the sponsoring service: a JSON object POSTed to scheme://host/basePath + method,
 * answered with JSON.
 */
public class ApiClient {

	private final String baseUrl;

	public ApiClient(String scheme, String host, String basePath) {
		// The method name is appended directly, so basePath must end with the path separator for a
		// name like "state" to form its own segment.
		this.baseUrl = scheme + "://" + host + basePath;
	}

	/**
	 * POST the name/value pairs as a JSON object and return the answer's text.
	 */
	private String post(String method, Object... pairs) throws DoRequestException {
		try {
			JSONObject body = new JSONObject();
			// Arguments must alternate a String name and its value; an odd count makes the read of
			// pairs[i + 1] run past the end. A null value leaves that name out of the body.
			for(int i = 0; i < pairs.length; i += 2) {
				body.put((String) pairs[i], pairs[i + 1]);
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + method).openConnection();
			// Enabling output makes HttpURLConnection send the request as a POST carrying the JSON
			// body.
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
			out.close();
			// The \A delimiter makes the whole stream a single token, so next() returns the full
			// body. An empty response gives an empty answer, which the parsers then reject as
			// invalid JSON.
			Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
			String answer = in.hasNext() ? in.next() : "";
			in.close();
			return answer;
		} catch(IOException | JSONException e) {
			// Error statuses surface as an IOException from getInputStream, so they also end up
			// here.
			throw new DoRequestException(e);
		}
	}

	public List<AllowedCountry> getAllowedCountries(String locale, String clientLibVersion, String clientType) throws DoRequestException, InvalidJSONResponseException {
		String answer = post("countries", "locale", locale, "clientLibVersion", clientLibVersion, "clientType", clientType);
		try {
			// The answer must be a JSON array of objects that each have an isoCode; for example
			// [{"isoCode":"DE"}] gives one AllowedCountry.
			JSONArray countries = new JSONArray(answer);
			List<AllowedCountry> list = new ArrayList<AllowedCountry>();
			for(int i = 0; i < countries.length(); i++) {
				list.add(new AllowedCountry(countries.getJSONObject(i).getString("isoCode")));
			}
			return list;
		} catch(JSONException e) {
			throw new InvalidJSONResponseException(e);
		}
	}

	public StateResponse getState(String locale, String clientLibVersion, String platformVersion, String apponsorHash) throws DoRequestException, InvalidJSONResponseException {
		return state(post("state", "locale", locale, "clientLibVersion", clientLibVersion, "platformVersion", platformVersion, "apponsorHash", apponsorHash));
	}

	/**
	 * Makes the same "state" call as getState, but identifies the client by session id instead of
	 * the hash.
	 */
	public StateResponse getStateBySession(String locale, String clientLibVersion, String platformVersion, String sessionId) throws DoRequestException, InvalidJSONResponseException {
		return state(post("state", "locale", locale, "clientLibVersion", clientLibVersion, "platformVersion", platformVersion, "sessionId", sessionId));
	}

	private static StateResponse state(String answer) throws InvalidJSONResponseException {
		try {
			// An IllegalArgumentException comes from an unknown state or payment name, so it is
			// reported the same way as malformed JSON.
			return new StateResponse(new JSONObject(answer));
		} catch(JSONException | IllegalArgumentException e) {
			throw new InvalidJSONResponseException(e);
		}
	}

	public SponsorResponse lookupSponsors(String locale, String countryCode, String clientLibVersion, String platformVersion, String sessionId, String googleAccountToken) throws DoRequestException, InvalidJSONResponseException {
		String answer = post("sponsors", "locale", locale, "countryCode", countryCode, "clientLibVersion", clientLibVersion, "platformVersion", platformVersion, "sessionId", sessionId, "googleAccountToken", googleAccountToken);
		try {
			return new SponsorResponse(new JSONObject(answer));
		} catch(JSONException | IllegalArgumentException e) {
			throw new InvalidJSONResponseException(e);
		}
	}

	public RegistrationResponse register(String locale, String clientLibVersion, String platformVersion, String packageName, String sessionId, String sponsorId, Map<String, String> attributes, boolean addrBookEntryAdded) throws DoRequestException, InvalidJSONResponseException {
		// The attribute map is nested as a JSON object, and the flag is sent as a JSON boolean.
		String answer = post("register", "locale", locale, "clientLibVersion", clientLibVersion, "platformVersion", platformVersion, "packageName", packageName, "sessionId", sessionId, "sponsorId", sponsorId, "attributes", new JSONObject(attributes), "addrBookEntryAdded", addrBookEntryAdded);
		try {
			return new RegistrationResponse(new JSONObject(answer));
		} catch(JSONException | IllegalArgumentException e) {
			throw new InvalidJSONResponseException(e);
		}
	}
}
