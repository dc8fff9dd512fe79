/*
 * A MessageException carrying no message or cause, identified only by its type.
 */
package com.veldano.apponsor.client.lib.exceptions;

public class RegistrationNotApprovedException extends MessageException {
}
