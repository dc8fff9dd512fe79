/* Stand-in for AndEngine (no GL, no drawing): a texture of a given size; loading and unloading have nothing to do. */
package org.andengine.opengl.texture;

public interface ITexture {
	int getWidth();

	int getHeight();

	void load();

	void unload();
}
