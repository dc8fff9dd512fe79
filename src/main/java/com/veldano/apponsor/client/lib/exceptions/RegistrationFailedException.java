/*
 * Built from a message and a key, which MessageException joins as "key: message".
 */
package com.veldano.apponsor.client.lib.exceptions;

public class RegistrationFailedException extends MessageException {

	public RegistrationFailedException(String message, String messageKey) {
		super(message, messageKey);
	}
}
