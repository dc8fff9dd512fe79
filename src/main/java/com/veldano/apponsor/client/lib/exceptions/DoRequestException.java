/*
 * Wraps the IOException or JSONException raised while sending an API request.
 */
package com.veldano.apponsor.client.lib.exceptions;

public class DoRequestException extends MessageException {

	public DoRequestException(Throwable cause) {
		super(cause);
	}
}
