/*
 * Registration states; UNKNOWN is assumed when a state answer leaves one out.
 */
package com.veldano.apponsor.client.lib.messages;

public enum State {
	REGISTERED,
	BLOCKED,
	UNKNOWN,
	EXPIRED;
}
