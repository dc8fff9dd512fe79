/*
 * Its message is the name of the permission that the app lacks.
 */
package com.veldano.apponsor.client.lib.exceptions;

public class MissingPermissionException extends MessageException {

	public MissingPermissionException(String message) {
		super(message);
	}
}
