/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

/** A rectangle of a texture. */
public class TextureRegion {
	private final Texture mTexture;
	private final float mX, mY, mWidth, mHeight;

	public TextureRegion(Texture pTexture, float pX, float pY, float pWidth, float pHeight) {
		mTexture = pTexture;
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getTextureX() {
		return mX;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
