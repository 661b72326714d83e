/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.opengl.vbo;

/** Holds no GL buffers here: nothing is drawn. */
public class VertexBufferObjectManager {
}
