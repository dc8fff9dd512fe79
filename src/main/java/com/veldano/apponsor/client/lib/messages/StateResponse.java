/*
 * Holds a registration state and payment, either parsed from a server answer or built on the
 * device with no answer.
 */
package com.veldano.apponsor.client.lib.messages;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The registration state; online when it came from the server, not from the stored state.
 */
public class StateResponse extends Response {

	private State state;
	private Payment payment;
	private boolean online;

	public StateResponse(State state, Payment payment) {
		this.state = state;
		this.payment = payment;
		// For example, EXPIRED gives the key "apponsor.messages.response.state.expired"; online
		// stays false and responseType stays OK.
		this.messageKey = "apponsor.messages.response.state." + state.name().toLowerCase(Locale.US);
	}

	public StateResponse(JSONObject json) throws JSONException {
		super(json);
		state = State.valueOf(json.optString("state", State.UNKNOWN.name()));
		payment = Payment.valueOf(json.optString("payment", Payment.UNKNOWN.name()));
		// Only this constructor sets online.
		online = true;
	}

	public State getState() {
		return state;
	}

	public Payment getPayment() {
		return payment;
	}

	public boolean isOnline() {
		return online;
	}
}
