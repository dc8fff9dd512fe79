/* Stand-in for AndEngine (no GL, no drawing, no particle emission): the rectangle particles would start in. */
package org.andengine.entity.particle.emitter;

public class RectangleParticleEmitter {
	public RectangleParticleEmitter(float pCenterX, float pCenterY, float pWidth, float pHeight) {
	}
}
