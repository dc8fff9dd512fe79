/* Stand-in for AndEngine (no GL, no drawing, no particle emission): turns a particle between two times. */
package org.andengine.entity.particle.modifier;

public class RotationParticleModifier<T> implements IParticleModifier<T> {
	public RotationParticleModifier(float pFromTime, float pToTime, float pFromRotation, float pToRotation) {
	}
}
