/* Stand-in for AndEngine (no GL, no drawing): a node of the scene tree with position, size, rotation, scale, colour, modifiers and children. */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.modifier.EntityModifier;
import org.andengine.input.touch.TouchEvent;

public class Entity implements IEntity {
	private final List<Entity> mChildren = new ArrayList<>();
	private final List<EntityModifier> mEntityModifiers = new ArrayList<>();
	private Entity mParent;
	private float mX, mY, mWidth, mHeight, mRotation, mRotationCenterX, mRotationCenterY;
	private float mScale = 1, mRed = 1, mGreen = 1, mBlue = 1;
	private boolean mVisible = true, mIgnoreUpdate;
	private int[] mBlendFunction;

	public Entity() {
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	/** Size of a shape; its rotation centre starts at its middle. */
	protected void setSize(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
		mRotationCenterX = pWidth / 2;
		mRotationCenterY = pHeight / 2;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	@Override
	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public float getRotation() {
		return mRotation;
	}

	@Override
	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public float getRotationCenterX() {
		return mRotationCenterX;
	}

	public float getRotationCenterY() {
		return mRotationCenterY;
	}

	@Override
	public void setRotationCenter(float pRotationCenterX, float pRotationCenterY) {
		mRotationCenterX = pRotationCenterX;
		mRotationCenterY = pRotationCenterY;
	}

	/** Scales around the middle of the entity. */
	@Override
	public void setScale(float pScale) {
		mScale = pScale;
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction) {
		mBlendFunction = new int[] { pSourceBlendFunction, pDestinationBlendFunction };
	}

	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	public boolean hasParent() {
		return mParent != null;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public void attachChild(Entity pEntity) {
		if (pEntity.mParent != null) {
			throw new IllegalStateException("The entity already has a parent");
		}
		mChildren.add(pEntity);
		pEntity.mParent = this;
	}

	public boolean detachChild(Entity pEntity) {
		if (pEntity == null || pEntity.mParent != this) {
			return false;
		}
		mChildren.remove(pEntity);
		pEntity.mParent = null;
		return true;
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public void registerEntityModifier(EntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public boolean unregisterEntityModifier(EntityModifier pEntityModifier) {
		return mEntityModifiers.remove(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	public final void onUpdate(float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	/** Updates the modifiers, then the children; callbacks may change both lists meanwhile. */
	protected void onManagedUpdate(float pSecondsElapsed) {
		for (EntityModifier modifier : new ArrayList<>(mEntityModifiers)) {
			if (mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					mEntityModifiers.remove(modifier);
				}
			}
		}
		for (Entity child : new ArrayList<>(mChildren)) {
			if (child.mParent == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	/** Undoes the parents' and this entity's move, rotation and scale. */
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		final float[] p = mParent == null ? new float[] { pX, pY } : mParent.convertSceneToLocalCoordinates(pX, pY);
		final float dx = p[0] - mX - mRotationCenterX, dy = p[1] - mY - mRotationCenterY;
		final double a = Math.toRadians(-mRotation);
		final float x = mRotationCenterX + (float) (dx * Math.cos(a) - dy * Math.sin(a));
		final float y = mRotationCenterY + (float) (dx * Math.sin(a) + dy * Math.cos(a));
		return new float[] { mWidth / 2 + (x - mWidth / 2) / mScale, mHeight / 2 + (y - mHeight / 2) / mScale };
	}

	public boolean contains(float pX, float pY) {
		final float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[1] >= 0 && local[0] < mWidth && local[1] < mHeight;
	}

	/** Called on a registered touch area; true when the touch was handled. */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
