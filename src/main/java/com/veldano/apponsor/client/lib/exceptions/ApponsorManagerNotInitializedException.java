/*
 * A MessageException that carries neither a message nor a cause, only its type.
 */
package com.veldano.apponsor.client.lib.exceptions;

public class ApponsorManagerNotInitializedException extends MessageException {
}
