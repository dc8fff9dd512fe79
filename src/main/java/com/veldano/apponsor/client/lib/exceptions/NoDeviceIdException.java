/*
 * A MessageException that carries no message or cause, only its type.
 */
package com.veldano.apponsor.client.lib.exceptions;

public class NoDeviceIdException extends MessageException {
}
