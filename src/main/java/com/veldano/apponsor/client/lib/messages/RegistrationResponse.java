/*
 * Reads a registration answer: first the common Response fields, then the outcome and the payment.
 * When either is absent, it defaults to FAILED or UNKNOWN.
 */
package com.veldano.apponsor.client.lib.messages;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationResponse extends Response {

	private RegistrationState registrationState;
	private Payment payment;

	public RegistrationResponse(JSONObject json) throws JSONException {
		super(json);
		// An unknown name makes valueOf throw IllegalArgumentException.
		registrationState = RegistrationState.valueOf(json.optString("registrationState", RegistrationState.FAILED.name()));
		payment = Payment.valueOf(json.optString("payment", Payment.UNKNOWN.name()));
	}

	public RegistrationState getRegistrationState() {
		return registrationState;
	}

	public Payment getPayment() {
		return payment;
	}
}
