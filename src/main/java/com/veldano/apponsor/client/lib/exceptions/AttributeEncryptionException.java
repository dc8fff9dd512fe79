/*
 * Wraps the exception thrown while encrypting a collected profile attribute.
 */
package com.veldano.apponsor.client.lib.exceptions;

public class AttributeEncryptionException extends MessageException {

	public AttributeEncryptionException(Throwable cause) {
		super(cause);
	}
}
