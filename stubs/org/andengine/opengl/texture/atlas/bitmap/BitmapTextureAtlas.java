/* Stand-in for AndEngine (no GL, no drawing): a texture holding images from assets, kept as their asset paths. */
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas extends Texture {
	private final List<String> mAssetPaths = new ArrayList<>();

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
		super(pWidth, pHeight);
	}

	/** Full asset paths (e.g. "gfx/bg1.png") of the images placed on this atlas, in placing order. */
	public List<String> getAssetPaths() {
		return mAssetPaths;
	}

	void addAssetPath(String pAssetPath) {
		mAssetPaths.add(pAssetPath);
	}

	public void clearTextureAtlasSources() {
		mAssetPaths.clear();
	}
}
