/*
 * A MessageException with no message or cause; only its type matters.
 */
package com.veldano.apponsor.client.lib.exceptions;

public class UnknownOfflineStateException extends MessageException {
}
