/* Stand-in for AndEngine (no GL, no drawing, no particle emission): sets up a new particle. */
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
