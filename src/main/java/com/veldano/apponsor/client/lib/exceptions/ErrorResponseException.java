/*
 * Its text becomes the message key, a colon, and then the message.
 */
package com.veldano.apponsor.client.lib.exceptions;

public class ErrorResponseException extends MessageException {

	public ErrorResponseException(String message, String messageKey) {
		super(message, messageKey);
	}
}
