/* Stand-in for AndEngine (no GL, no drawing): a region cut into equal tiles; its size is one tile's. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion {
	private final int mTileCount;

	public TiledTextureRegion(ITexture pTexture, float pTileWidth, float pTileHeight, int pTileCount) {
		super(pTexture, pTileWidth, pTileHeight);
		mTileCount = pTileCount;
	}
}
