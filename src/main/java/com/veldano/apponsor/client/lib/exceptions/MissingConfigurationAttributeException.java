/*
 * Carries only a text message, which is passed unchanged to Exception.
 */
package com.veldano.apponsor.client.lib.exceptions;

public class MissingConfigurationAttributeException extends MessageException {

	public MissingConfigurationAttributeException(String message) {
		super(message);
	}
}
