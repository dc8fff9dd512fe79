/* Stand-in for AndEngine (no GL, no drawing): root of a scene tree with update handlers, touch areas, background and a child scene. */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final List<Entity> mTouchAreas = new ArrayList<>();
	private Background mBackground;
	private boolean mBackgroundEnabled = true;
	private Scene mChildScene;
	private boolean mChildSceneModalUpdate, mChildSceneModalTouch;
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private Entity mBoundTouchArea;

	public void setBackground(Background pBackground) {
		mBackground = pBackground;
	}

	public void setBackgroundEnabled(boolean pEnabled) {
		mBackgroundEnabled = pEnabled;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	/** Touch areas in registration order, the order in which they are offered a touch. */
	public List<Entity> getTouchAreas() {
		return mTouchAreas;
	}

	public void registerTouchArea(Entity pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(Entity pTouchArea) {
		mTouchAreas.remove(pTouchArea);
	}

	/** When enabled, move and up go to the area that handled the down, wherever the finger is. */
	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public Scene getChildScene() {
		return mChildScene;
	}

	/** A modal-update child scene stops this scene's own updates; a modal-touch one takes every touch. */
	public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
		mChildScene = pChildScene;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		mChildScene = null;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (mChildScene == null || !mChildSceneModalUpdate) {
			for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) {
				if (mUpdateHandlers.contains(handler)) {
					handler.onUpdate(pSecondsElapsed);
				}
			}
			super.onManagedUpdate(pSecondsElapsed);
		}
		if (mChildScene != null) {
			mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	/** Gives the touch to the child scene first, then to the first registered touch area under it that handles it. */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (mChildScene != null && (mChildScene.onSceneTouchEvent(pSceneTouchEvent) || mChildSceneModalTouch)) {
			return true;
		}
		final Entity bound = mBoundTouchArea;
		if (!pSceneTouchEvent.isActionMove()) {
			mBoundTouchArea = null;
		}
		if (bound != null && !pSceneTouchEvent.isActionDown()) {
			return touchArea(bound, pSceneTouchEvent);
		}
		for (Entity area : new ArrayList<>(mTouchAreas)) {
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && touchArea(area, pSceneTouchEvent)) {
				if (mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) {
					mBoundTouchArea = area;
				}
				return true;
			}
		}
		return false;
	}

	private boolean touchArea(Entity pArea, TouchEvent pSceneTouchEvent) {
		final float[] local = pArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return onTouchAreaTouched(pArea, pSceneTouchEvent, local[0], local[1]);
	}

	/** Hands a touch to a touch area. */
	protected boolean onTouchAreaTouched(Entity pArea, TouchEvent pSceneTouchEvent, float pLocalX, float pLocalY) {
		return pArea.onAreaTouched(pSceneTouchEvent, pLocalX, pLocalY);
	}
}
