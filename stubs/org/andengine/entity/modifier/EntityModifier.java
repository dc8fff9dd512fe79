/* Stand-in for AndEngine (no GL, no drawing): changes its entity over a duration. */
package org.andengine.entity.modifier;

import org.andengine.engine.Engine;
import org.andengine.entity.IEntity;

public abstract class EntityModifier {
	private final float mDuration;
	private float mSecondsElapsed;
	private boolean mStarted, mFinished;
	private long mLastUpdate = -1;

	protected EntityModifier(float pDuration) {
		mDuration = pDuration;
	}

	/** Sets the entity's value at pProgress (0 to 1) of the duration. */
	protected abstract void onSetValue(IEntity pEntity, float pProgress);

	protected void onModifierStarted(IEntity pItem) {
	}

	protected void onModifierFinished(IEntity pItem) {
	}

	public boolean isFinished() {
		return mFinished;
	}

	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
		mLastUpdate = -1;
	}

	/** Time advances once per engine update, so entities sharing this modifier follow one clock. */
	public void onUpdate(float pSecondsElapsed, IEntity pEntity) {
		if (mLastUpdate != Engine.getUpdateCount() && !mFinished) {
			mLastUpdate = Engine.getUpdateCount();
			if (!mStarted) {
				mStarted = true;
				onModifierStarted(pEntity);
			}
			mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration);
			onSetValue(pEntity, mSecondsElapsed / mDuration);
			if (mSecondsElapsed >= mDuration) {
				mFinished = true;
				onModifierFinished(pEntity);
			}
		} else if (mStarted) {
			onSetValue(pEntity, mSecondsElapsed / mDuration);
		}
	}
}
