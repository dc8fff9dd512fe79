/* Stand-in for AndEngine (no GL, no drawing): size and loaded state of a texture (loading only marks it). */
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture {
	private final int mWidth, mHeight;
	private boolean mLoadedToHardware;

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
		mLoadedToHardware = true;
	}

	@Override
	public void unload() {
		mLoadedToHardware = false;
	}

	@Override
	public boolean isLoadedToHardware() {
		return mLoadedToHardware;
	}
}
