/*
 * Wraps the parse error or unknown enum name found in an API answer.
 */
package com.veldano.apponsor.client.lib.exceptions;

public class InvalidJSONResponseException extends MessageException {

	public InvalidJSONResponseException(Throwable cause) {
		super(cause);
	}
}
