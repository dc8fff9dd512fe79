/* Stand-in for AndEngine (no GL, no drawing): makes regions of textures. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegionFactory {
	/** A region of the whole texture. */
	public static ITextureRegion extractFromTexture(ITexture pTexture) {
		return new TextureRegion(pTexture, pTexture.getWidth(), pTexture.getHeight());
	}
}
