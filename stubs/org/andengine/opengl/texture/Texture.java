/* Stand-in for AndEngine (no GL, no drawing): the size of a texture; there is nothing to load. */
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture {
	private final int mWidth, mHeight;

	protected Texture(int pWidth, int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public int getWidth() {
		return mWidth;
	}

	@Override
	public int getHeight() {
		return mHeight;
	}

	@Override
	public void load() {
	}

	@Override
	public void unload() {
	}
}
