/*
 * Payment kinds; UNKNOWN is used when an answer leaves out the payment field.
 */
package com.veldano.apponsor.client.lib.messages;

public enum Payment {
	UNKNOWN,
	TRIALED;
}
