/* Stand-in for AndEngine (no GL, no drawing, no particle emission): gives a particle its life time. */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.IParticleInitializer;

public class ExpireParticleInitializer<T> implements IParticleInitializer<T> {
	public ExpireParticleInitializer(float pLifeTime) {
	}
}
