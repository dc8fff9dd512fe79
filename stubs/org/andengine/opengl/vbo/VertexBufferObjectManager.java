/* Stand-in for AndEngine (no GL, no drawing): the engine's vertex buffer manager; nothing is buffered here. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
