/* Stand-in for AndEngine (no GL, no drawing): an entity showing a texture region, sized as the region. */
package org.andengine.entity.sprite;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
	private final ITextureRegion mTextureRegion;

	public Sprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mTextureRegion = pTextureRegion;
		setSize(pTextureRegion.getWidth(), pTextureRegion.getHeight());
	}

	public ITextureRegion getTextureRegion() {
		return mTextureRegion;
	}

	/** Never called: nothing is drawn. */
	protected void preDraw(GLState pGLState, Camera pCamera) {
	}
}
