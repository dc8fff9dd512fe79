/*
 * A MessageException carrying neither a message nor a cause, only its type.
 */
package com.veldano.apponsor.client.lib.exceptions;

public class NoLocaleException extends MessageException {
}
