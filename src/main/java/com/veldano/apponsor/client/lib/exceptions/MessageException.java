/*
 * The common base exception; its two-argument form puts the key first, so "k" and "Failed" give
 * "k: Failed".
 */
package com.veldano.apponsor.client.lib.exceptions;

/**
 * Base of the library's exceptions.
 */
public class MessageException extends Exception {

	public MessageException() {
	}

	public MessageException(String message) {
		super(message);
	}

	public MessageException(String message, String messageKey) {
		super(messageKey + ": " + message);
	}

	public MessageException(Throwable cause) {
		super(cause);
	}
}
