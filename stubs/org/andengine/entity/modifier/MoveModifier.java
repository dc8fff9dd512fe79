/* Stand-in for AndEngine (no GL, no drawing): moves its entity from one position to another. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveModifier extends EntityModifier {
	private final float mFromX, mToX, mFromY, mToY;

	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
		super(pDuration);
		mFromX = pFromX;
		mToX = pToX;
		mFromY = pFromY;
		mToY = pToY;
	}

	@Override
	protected void onSetValue(IEntity pEntity, float pProgress) {
		pEntity.setPosition(mFromX + (mToX - mFromX) * pProgress, mFromY + (mToY - mFromY) * pProgress);
	}
}
