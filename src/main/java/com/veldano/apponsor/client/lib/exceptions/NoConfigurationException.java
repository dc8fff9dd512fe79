/*
 * A MessageException carrying no message or cause, only its type.
 */
package com.veldano.apponsor.client.lib.exceptions;

public class NoConfigurationException extends MessageException {
}
