/* Stand-in for AndEngine (no GL, no drawing): runs its modifier again each time it finishes, forever. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private final EntityModifier mEntityModifier;

	public LoopEntityModifier(EntityModifier pEntityModifier) {
		super(0);
		mEntityModifier = pEntityModifier;
	}

	@Override
	protected void onSetValue(IEntity pEntity, float pProgress) {
	}

	@Override
	public void onUpdate(float pSecondsElapsed, IEntity pEntity) {
		mEntityModifier.onUpdate(pSecondsElapsed, pEntity);
		if (mEntityModifier.isFinished()) {
			mEntityModifier.reset();
		}
	}
}
