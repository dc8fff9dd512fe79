/*
 * Built from a message and a key, which MessageException joins as "key: message".
 */
package com.veldano.apponsor.client.lib.exceptions;

public class InvalidRegistrationException extends MessageException {

	public InvalidRegistrationException(String message, String messageKey) {
		super(message, messageKey);
	}
}
