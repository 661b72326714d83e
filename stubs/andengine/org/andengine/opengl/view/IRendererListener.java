/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.opengl.view;

/** Told of the render surface's life; nothing renders here, so it is never called. */
public interface IRendererListener {
}
