/* Stand-in for AndEngine (no GL, no drawing): scales its entity from one scale to another. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier {
	private final float mFromScale, mToScale;

	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		super(pDuration);
		mFromScale = pFromScale;
		mToScale = pToScale;
	}

	@Override
	protected void onSetValue(IEntity pEntity, float pProgress) {
		pEntity.setScale(mFromScale + (mToScale - mFromScale) * pProgress);
	}
}
