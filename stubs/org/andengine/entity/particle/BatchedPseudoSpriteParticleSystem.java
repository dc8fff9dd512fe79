/* Stand-in for AndEngine (no GL, no drawing, no particle emission): holds its emitter, texture region, initializers and modifiers. */
package org.andengine.entity.particle;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BatchedPseudoSpriteParticleSystem extends Entity {
	private final RectangleParticleEmitter mParticleEmitter;
	private final ITextureRegion mTextureRegion;
	private final List<IParticleInitializer<?>> mParticleInitializers = new ArrayList<>();
	private final List<IParticleModifier<?>> mParticleModifiers = new ArrayList<>();

	/**
	 * Ignores both rates and the particle maximum and never emits, whereas AndEngine spawns
	 * particles at a rate between the two rates, up to the maximum.
	 */
	public BatchedPseudoSpriteParticleSystem(RectangleParticleEmitter pParticleEmitter, float pRateMinimum, float pRateMaximum,
			int pParticlesMaximum, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		mParticleEmitter = pParticleEmitter;
		mTextureRegion = pTextureRegion;
	}

	public ITextureRegion getTextureRegion() {
		return mTextureRegion;
	}

	public void addParticleInitializer(IParticleInitializer<?> pParticleInitializer) {
		mParticleInitializers.add(pParticleInitializer);
	}

	public void addParticleModifier(IParticleModifier<?> pParticleModifier) {
		mParticleModifiers.add(pParticleModifier);
	}
}
