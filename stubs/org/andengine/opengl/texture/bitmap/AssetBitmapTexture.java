/* Stand-in for AndEngine (no GL, no drawing): a texture of one PNG asset, sized as the image. */
package org.andengine.opengl.texture.bitmap;

import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.IOException;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class AssetBitmapTexture extends Texture {
	private final String mAssetPath;

	public AssetBitmapTexture(TextureManager pTextureManager, AssetManager pAssetManager, String pAssetPath, TextureOptions pTextureOptions)
			throws IOException {
		this(pAssetPath, readImageSize(pAssetManager, pAssetPath));
	}

	private AssetBitmapTexture(String pAssetPath, int[] pSize) {
		super(pSize[0], pSize[1]);
		mAssetPath = pAssetPath;
	}

	public String getAssetPath() {
		return mAssetPath;
	}

	/** Width and height from the PNG header (its IHDR chunk). */
	public static int[] readImageSize(AssetManager pAssetManager, String pAssetPath) throws IOException {
		try (DataInputStream in = new DataInputStream(pAssetManager.open(pAssetPath))) {
			final byte[] head = new byte[16];
			in.readFully(head);
			if (head[1] != 'P' || head[2] != 'N' || head[3] != 'G') {
				throw new IOException(pAssetPath + " is not a PNG image");
			}
			return new int[] { in.readInt(), in.readInt() };
		}
	}
}
