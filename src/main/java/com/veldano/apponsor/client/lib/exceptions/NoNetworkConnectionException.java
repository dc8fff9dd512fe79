/*
 * A MessageException with no message or cause, identified by its type.
 */
package com.veldano.apponsor.client.lib.exceptions;

public class NoNetworkConnectionException extends MessageException {
}
