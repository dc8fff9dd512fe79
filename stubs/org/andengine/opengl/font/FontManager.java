/* Stand-in for AndEngine (no GL, no drawing): the engine's font manager; fonts need no managing here. */
package org.andengine.opengl.font;

public class FontManager {
}
