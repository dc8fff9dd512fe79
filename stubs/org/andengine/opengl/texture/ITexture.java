/* Stand-in for AndEngine (no GL, no drawing): a texture of a given size that can be loaded and unloaded. */
package org.andengine.opengl.texture;

public interface ITexture {
	int getWidth();

	int getHeight();

	void load();

	void unload();

	boolean isLoadedToHardware();
}
