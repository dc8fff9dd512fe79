/* Stand-in for AndEngine (no GL, no drawing): the engine, updating on the main Looper about 60 times a second. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private static long sUpdateCount;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	/**
	 * Ticks are posted to the main Looper here, whereas AndEngine runs updates on its own update
	 * thread; in Robolectric they run only when the main looper is advanced.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mTick = this::tick;
	private Scene mScene;
	private boolean mRunning;
	private long mLastTickMillis;

	public Engine(EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	/** Number of updates run so far by any engine (lets a shared modifier advance once per update). */
	public static long getUpdateCount() {
		return sUpdateCount;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTickMillis = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, 16);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	private void tick() {
		final long now = SystemClock.uptimeMillis();
		final float seconds = (now - mLastTickMillis) / 1000f;
		mLastTickMillis = now;
		mHandler.postDelayed(mTick, 16);
		onUpdate(seconds);
	}

	public void onUpdate(float pSecondsElapsed) {
		sUpdateCount++;
		for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
	}

	/** Turns a touch on the view into a TouchEvent in camera coordinates (camera stretched over the view). */
	public boolean onTouch(View pView, MotionEvent pEvent) {
		final Camera camera = mEngineOptions.getCamera();
		final float x = camera.getXMin() + pEvent.getX() * camera.getWidth() / pView.getWidth();
		final float y = camera.getYMin() + pEvent.getY() * camera.getHeight() / pView.getHeight();
		return mScene != null && mScene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(), x, y));
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}
}
