/*
 * A MessageException with no message or cause, identified only by its type.
 */
package com.veldano.apponsor.client.lib.exceptions;

public class NoActiveSessionException extends MessageException {
}
