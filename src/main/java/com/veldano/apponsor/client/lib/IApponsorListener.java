package com.veldano.apponsor.client.lib;

/**
 * Listener interface for receiving events from the Apponsor Service.
 */
public interface IApponsorListener {
	
	/**
	 * Callback method to receive responses from the Apponsor Service or Exception raised during processing request.
	 * @param event the parameter passed to the listener is a ResponseEvent Object containing the Response/Exception an Method type.
	 * @see ResponseEvent
	 */
	void onResponse(ResponseEvent event);

}
