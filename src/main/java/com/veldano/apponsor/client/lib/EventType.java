/*
 * Marks a ResponseEvent as carrying either a response or an exception.
 */
package com.veldano.apponsor.client.lib;

public enum EventType {
	RESPONSE,
	EXCEPTION;
}
