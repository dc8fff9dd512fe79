/* Stand-in for AndEngine (no GL, no drawing): a scene of menu items; a down and an up on the same item is a click. */
package org.andengine.entity.scene.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.animator.SlideMenuAnimator;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private IMenuItem mPressedMenuItem;

	public MenuScene(Camera pCamera) {
	}

	public void setOnMenuItemClickListener(IOnMenuItemClickListener pOnMenuItemClickListener) {
		mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	public void addMenuItem(SpriteMenuItem pMenuItem) {
		attachChild(pMenuItem);
		registerTouchArea(pMenuItem);
	}

	/** No animation: menu items stay where the game puts them. */
	public void setMenuAnimator(SlideMenuAnimator pMenuAnimator) {
	}

	/** No animation: menu items stay where the game puts them. */
	public void buildAnimations() {
	}

	/** No animation to rewind. */
	public void reset() {
	}

	@Override
	protected boolean onTouchAreaTouched(Entity pArea, TouchEvent pSceneTouchEvent, float pLocalX, float pLocalY) {
		if (!(pArea instanceof IMenuItem)) {
			return super.onTouchAreaTouched(pArea, pSceneTouchEvent, pLocalX, pLocalY);
		}
		final IMenuItem pressed = mPressedMenuItem;
		mPressedMenuItem = pSceneTouchEvent.isActionDown() ? (IMenuItem) pArea : null;
		if (pSceneTouchEvent.isActionUp() && pressed == pArea) {
			return mOnMenuItemClickListener.onMenuItemClicked(this, pressed, pLocalX, pLocalY);
		}
		return true;
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
