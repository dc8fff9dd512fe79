/* Stand-in for AndEngine (no GL, no drawing, no sound): the options the engine is built with. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, FillResolutionPolicy pResolutionPolicy, Camera pCamera) {
		// Keeps only the camera, while AndEngine keeps every argument.
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public AudioOptions getAudioOptions() {
		return mAudioOptions;
	}

	/** Sound is not rebuilt: the game plays its music with Android's MediaPlayer. */
	public static class AudioOptions {
		public void setNeedsMusic(boolean pNeedsMusic) {
		}

		public void setNeedsSound(boolean pNeedsSound) {
		}
	}
}
