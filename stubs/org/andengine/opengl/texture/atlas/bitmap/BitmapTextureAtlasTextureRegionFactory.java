/* Stand-in for AndEngine (no GL, no drawing): places asset images on an atlas and gives their regions. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY) {
		final int[] size = place(pAtlas, pContext.getAssets(), pAssetPath, pX, pY);
		return new TextureRegion(pAtlas, size[0], size[1]);
	}

	/** The image is cut into pColumns x pRows tiles of equal size. */
	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, AssetManager pAssetManager, String pAssetPath,
			int pX, int pY, int pColumns, int pRows) {
		final int[] size = place(pAtlas, pAssetManager, pAssetPath, pX, pY);
		return new TiledTextureRegion(pAtlas, size[0] / pColumns, size[1] / pRows, pColumns * pRows);
	}

	/** Fails at once when the asset is missing or does not fit the atlas at the offset; gives the image's size. */
	private static int[] place(BitmapTextureAtlas pAtlas, AssetManager pAssetManager, String pAssetPath, int pX, int pY) {
		final String path = sAssetBasePath + pAssetPath;
		final int[] size;
		try {
			size = AssetBitmapTexture.readImageSize(pAssetManager, path);
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read asset " + path, e);
		}
		if (pX + size[0] > pAtlas.getWidth() || pY + size[1] > pAtlas.getHeight()) {
			throw new IllegalArgumentException(path + " (" + size[0] + "x" + size[1] + ") does not fit the " + pAtlas.getWidth() + "x"
					+ pAtlas.getHeight() + " atlas at " + pX + "," + pY);
		}
		pAtlas.addAssetPath(path);
		return size;
	}
}
