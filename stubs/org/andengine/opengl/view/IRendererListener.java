/* Stand-in for AndEngine (no GL, no drawing): told when the render view is ready (attached to its window). */
package org.andengine.opengl.view;

public interface IRendererListener {
	void onSurfaceCreated();
}
