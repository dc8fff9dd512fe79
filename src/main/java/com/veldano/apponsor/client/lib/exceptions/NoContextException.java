/*
 * A MessageException with neither a message nor a cause attached.
 */
package com.veldano.apponsor.client.lib.exceptions;

public class NoContextException extends MessageException {
}
