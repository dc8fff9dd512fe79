package com.veldano.apponsor.client.lib;

/**
 * Interface for wait activity.
 *
 */
public interface ApponsorManager$ProgressListener {
	
	/**
	 * Close the progress dialog.
	 */
	void close();
	
}
