/* Stand-in for AndEngine (no GL, no drawing, no particle emission): gives a particle gravity. */
package org.andengine.entity.particle.initializer;

public class GravityParticleInitializer<T> implements IParticleInitializer<T> {
}
