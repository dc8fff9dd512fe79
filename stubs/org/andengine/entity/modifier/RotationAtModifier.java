/* Stand-in for AndEngine (no GL, no drawing): turns its entity around a given centre. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationAtModifier extends EntityModifier {
	private final float mFromRotation, mToRotation, mRotationCenterX, mRotationCenterY;

	public RotationAtModifier(float pDuration, float pFromRotation, float pToRotation, float pRotationCenterX, float pRotationCenterY) {
		super(pDuration);
		mFromRotation = pFromRotation;
		mToRotation = pToRotation;
		mRotationCenterX = pRotationCenterX;
		mRotationCenterY = pRotationCenterY;
	}

	@Override
	protected void onSetValue(IEntity pEntity, float pProgress) {
		pEntity.setRotationCenter(mRotationCenterX, mRotationCenterY);
		pEntity.setRotation(mFromRotation + (mToRotation - mFromRotation) * pProgress);
	}
}
