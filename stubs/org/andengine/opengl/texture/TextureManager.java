/* Stand-in for AndEngine (no GL, no drawing): the engine's texture manager; textures need no managing here. */
package org.andengine.opengl.texture;

public class TextureManager {
}
