/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.opengl.texture;

public enum TextureOptions {
	BILINEAR, BILINEAR_PREMULTIPLYALPHA
}
