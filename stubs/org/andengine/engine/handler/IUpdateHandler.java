/* Stand-in for AndEngine (no GL, no drawing): something updated with the seconds elapsed. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	/**
	 * AndEngine's interface also declares reset(), which this one lacks.
	 */
	void onUpdate(float pSecondsElapsed);
}
