/* Stand-in for AndEngine (no GL, no drawing, no particle emission): gives a particle a random scale. */
package org.andengine.entity.particle.initializer;

public class ScaleParticleInitializer<T> implements IParticleInitializer<T> {
	public ScaleParticleInitializer(float pMinScale, float pMaxScale) {
	}
}
