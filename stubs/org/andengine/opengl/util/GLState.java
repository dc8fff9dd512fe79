/* Stand-in for AndEngine (no GL, no drawing): the GL state handed to preDraw, which is never called. */
package org.andengine.opengl.util;

public class GLState {
	public void enableDither() {
	}
}
