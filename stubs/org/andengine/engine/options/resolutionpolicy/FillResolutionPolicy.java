/* Stand-in for AndEngine (no GL, no drawing): the camera fills the whole view (Engine.onTouch stretches it over the view). */
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
