/* Stand-in for AndEngine (no GL, no drawing, no particle emission): changes a particle over its life. */
package org.andengine.entity.particle.modifier;

public interface IParticleModifier<T> {
}
