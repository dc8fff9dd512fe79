/*
 * Answer kinds; every JSON answer must name one of them as responseType.
 */
package com.veldano.apponsor.client.lib.messages;

public enum ResponseType {
	OK,
	ERROR;
}
