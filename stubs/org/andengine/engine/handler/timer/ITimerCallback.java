/* Stand-in for AndEngine (no GL, no drawing): called when a TimerHandler's time has passed. */
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
