/*
 * Declares no fields or methods.
 */
package com.veldano.apponsor.client.lib.messages.sponsor;

public class SponsorDataSet {
}
