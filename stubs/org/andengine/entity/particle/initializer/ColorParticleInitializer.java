/* Stand-in for AndEngine (no GL, no drawing, no particle emission): gives a particle a random colour. */
package org.andengine.entity.particle.initializer;

public class ColorParticleInitializer<T> implements IParticleInitializer<T> {
	public ColorParticleInitializer(float pMinRed, float pMaxRed, float pMinGreen, float pMaxGreen, float pMinBlue, float pMaxBlue) {
	}
}
