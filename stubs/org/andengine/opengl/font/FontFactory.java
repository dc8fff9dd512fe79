/* Stand-in for AndEngine (no GL, no drawing): makes fonts from a Typeface or from a font asset. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font create(FontManager pFontManager, TextureManager pTextureManager, int pTextureWidth, int pTextureHeight,
			TextureOptions pTextureOptions, Typeface pTypeface, float pSize) {
		return new Font(new BitmapTextureAtlas(pTextureManager, pTextureWidth, pTextureHeight, pTextureOptions), pTypeface, pSize);
	}

	/** Loads the Typeface from the asset under the base path; fails at once when it is missing. */
	public static Font createFromAsset(FontManager pFontManager, ITexture pTexture, AssetManager pAssetManager, String pAssetPath,
			float pSize, boolean pAntiAlias, int pColor) {
		return new Font(pTexture, Typeface.createFromAsset(pAssetManager, sAssetBasePath + pAssetPath), pSize);
	}
}
