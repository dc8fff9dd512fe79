/*
 * Wraps an underlying cause as a MessageException of this type.
 */
package com.veldano.apponsor.client.lib.exceptions;

public class ApponsorServiceNotAvailableException extends MessageException {

	public ApponsorServiceNotAvailableException(Throwable cause) {
		super(cause);
	}
}
