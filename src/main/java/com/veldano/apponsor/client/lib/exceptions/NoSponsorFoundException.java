/*
 * A MessageException that carries no message or cause at all.
 */
package com.veldano.apponsor.client.lib.exceptions;

public class NoSponsorFoundException extends MessageException {
}
