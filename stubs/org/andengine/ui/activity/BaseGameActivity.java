/* Stand-in for AndEngine (no GL, no drawing): an activity that runs the game's lifecycle on its Engine. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

/**
 * Builds the Engine in onCreate; the first surface creation chains resources, scene (set on the
 * engine) and population, then starts the engine if resumed, while later resume and pause start
 * and stop it; checked exceptions rethrow as RuntimeException.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface, IRendererListener {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameCreated, mResumed;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		onSetContentView();
	}

	/** Sets up mRenderSurfaceView (with setRenderer(mEngine, this)) and the content view. */
	protected abstract void onSetContentView();

	/** Creates the game once: resources, scene (shown by the engine), population; then the engine runs. */
	@Override
	public void onSurfaceCreated() {
		if (!mGameCreated) {
			mGameCreated = true;
			run(() -> onCreateResources(() -> run(() -> onCreateScene(this::onSceneCreated))));
		}
	}

	private void onSceneCreated(Scene pScene) {
		mEngine.setScene(pScene);
		run(() -> onPopulateScene(pScene, () -> {
			if (mResumed) {
				onResumeGame();
			}
		}));
	}

	private interface Step {
		void run() throws Exception;
	}

	private static void run(Step pStep) {
		try {
			pStep.run();
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mResumed = true;
		if (mGameCreated) {
			onResumeGame();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mResumed = false;
		if (mGameCreated) {
			onPauseGame();
		}
	}

	@Override
	public void onResumeGame() {
		mEngine.start();
	}

	@Override
	public void onPauseGame() {
		mEngine.stop();
	}

	public Engine getEngine() {
		return mEngine;
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return mEngine.getFontManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}
}
