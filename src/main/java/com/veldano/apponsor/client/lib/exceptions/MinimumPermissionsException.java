/*
 * A MessageException that carries neither a message nor a cause.
 */
package com.veldano.apponsor.client.lib.exceptions;

public class MinimumPermissionsException extends MessageException {
}
