/*
 * Registration outcomes; FAILED is assumed when a registration answer leaves one out.
 */
package com.veldano.apponsor.client.lib.messages;

public enum RegistrationState {
	SUCCESSFUL,
	REGISTERED,
	INVALID,
	FAILED;
}
