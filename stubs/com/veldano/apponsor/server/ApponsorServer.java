/*
 * Stand-in for the sponsoring service (not the real one): a small HTTP server on 127.0.0.1 that
 * speaks the JSON of the client library's ApiClient. It keeps sessions (5 minutes), the allowed
 * countries and the registrations by apponsor hash. It answers unpaid: it knows no registration
 * and offers no sponsor until a test calls offerSponsor, and only a registration with an offered
 * sponsor succeeds.
 */
package com.veldano.apponsor.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ApponsorServer {

	private static final String BASE_PATH = "/apponsor/rest/apponsor/";
	private static final long SESSION_TIME = 300000L;

	private final List<String> allowedCountries = Arrays.asList("AT", "CH", "DE", "GB", "US");
	private final Map<String, String> sessionHashes = new HashMap<>();
	private final Map<String, Long> sessionStarts = new HashMap<>();
	private final Map<String, String> registrations = new HashMap<>();
	private final Map<String, Map<String, Object>> sponsors = new LinkedHashMap<>();
	private HttpServer server;

	/**
	 * Start on a free port; returns the value for the system property apponsor.server.
	 */
	public String start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext(BASE_PATH, this::handle);
		server.start();
		return url();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * Offer a sponsor to every user; a registration with it succeeds. Returns its id.
	 * registrationPeriod: one_year, unlimited or default.
	 */
	public synchronized String offerSponsor(String name, String text, byte[] logo, String privacyPolicy, String registrationPeriod, String... requestedAttributes) {
		String id = "sponsor-" + (sponsors.size() + 1);
		Map<String, Object> profile = new LinkedHashMap<>();
		profile.put("name", name);
		profile.put("requestedAttributes", Arrays.asList(requestedAttributes));
		Map<String, Object> sponsor = new LinkedHashMap<>();
		sponsor.put("sponsorId", id);
		sponsor.put("sponsorText", text);
		sponsor.put("logo", Base64.getEncoder().encodeToString(logo));
		sponsor.put("privacyPolicy", privacyPolicy);
		sponsor.put("registrationPeriod", registrationPeriod);
		sponsor.put("profile", profile);
		sponsors.put(id, sponsor);
		return id;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String method = exchange.getRequestURI().getPath().substring(BASE_PATH.length());
		String answer;
		try {
			answer = answer(method, new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		} catch(JSONException e) {
			answer = error("invalid.request", e.getMessage());
		}
		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try(OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private synchronized String answer(String method, JSONObject request) {
		if(request.optString("locale").isEmpty()) {
			return error("missing.locale", "no locale");
		}
		if(method.equals("countries")) {
			List<Map<String, Object>> countries = new ArrayList<>();
			for(String code : allowedCountries) {
				countries.add(Map.of("isoCode", code));
			}
			return new org.json.JSONArray(countries).toString();
		}
		String sessionId = request.optString("sessionId", null);
		String hash = sessionHashes.get(sessionId);
		if(method.equals("state") && sessionId == null) {
			hash = request.optString("apponsorHash", null);
			if(hash == null) {
				return error("invalid.request", "no apponsor hash");
			}
			sessionId = UUID.randomUUID().toString();
			sessionHashes.put(sessionId, hash);
			sessionStarts.put(sessionId, System.currentTimeMillis());
		} else if(hash == null) {
			return error("no.session.found", "no session " + sessionId);
		} else if(System.currentTimeMillis() - sessionStarts.get(sessionId) >= SESSION_TIME) {
			return error("session.timeout", "session " + sessionId + " timed out");
		}
		Map<String, Object> answer = new LinkedHashMap<>();
		answer.put("responseType", "OK");
		answer.put("sessionId", sessionId);
		answer.put("title", method);
		if(method.equals("state")) {
			String state = registrations.containsKey(hash) ? "REGISTERED" : "UNKNOWN";
			answer.put("state", state);
			answer.put("payment", "UNKNOWN");
			answer.put("messageKey", "apponsor.messages.response.state." + state.toLowerCase());
		} else if(method.equals("sponsors")) {
			answer.put("sponsors", new ArrayList<>(sponsors.values()));
			answer.put("messageKey", "apponsor.messages.response.sponsor." + (sponsors.isEmpty() ? "not.found" : "found"));
		} else if(method.equals("register")) {
			String sponsorId = request.optString("sponsorId");
			if(!sponsors.containsKey(sponsorId)) {
				return error("unknown.sponsor.id", "unknown sponsor " + sponsorId);
			}
			String state = registrations.containsKey(hash) ? "REGISTERED" : "SUCCESSFUL";
			registrations.put(hash, sponsorId);
			answer.put("registrationState", state);
			answer.put("payment", "UNKNOWN");
			answer.put("messageKey", "apponsor.messages.response.registration.state." + state.toLowerCase());
		} else {
			return error("invalid.request", "unknown method " + method);
		}
		return new JSONObject(answer).toString();
	}

	private static String error(String key, String message) {
		Map<String, Object> answer = new LinkedHashMap<>();
		answer.put("responseType", "ERROR");
		answer.put("title", "error");
		answer.put("message", message);
		answer.put("messageKey", "apponsor.messages.exceptions." + key);
		return new JSONObject(answer).toString();
	}
}
