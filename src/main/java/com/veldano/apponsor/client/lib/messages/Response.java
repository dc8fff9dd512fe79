/*
 * Base of the server answers. The JSON constructor requires responseType and reads the optional
 * session, title, message and key. The no-argument constructor serves answers that are built on
 * the device.
 */
package com.veldano.apponsor.client.lib.messages;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An answer of the server; the message key names its apponsor_messages_* string with '.' for '_'.
 */
public class Response {

	private ResponseType responseType = ResponseType.OK;
	private String sessionId;
	private String title;
	private String message;
	String messageKey;

	Response() {
	}

	Response(JSONObject json) throws JSONException {
		responseType = ResponseType.valueOf(json.getString("responseType"));
		sessionId = json.optString("sessionId", null);
		title = json.optString("title", null);
		message = json.optString("message", null);
		messageKey = json.optString("messageKey", null);
	}

	public String getResourceStringMessage(Context context) {
		// For example, the key "a.b.c" looks up the string "a_b_c". With no key, or no such
		// string, the server's message is returned instead, which may be null.
		int id = messageKey == null ? 0 : context.getResources().getIdentifier(messageKey.replace('.', '_'), "string", context.getPackageName());
		return id != 0 ? context.getString(id) : message;
	}

	public ResponseType getResponseType() {
		return responseType;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public String getMessageKey() {
		return messageKey;
	}
}
