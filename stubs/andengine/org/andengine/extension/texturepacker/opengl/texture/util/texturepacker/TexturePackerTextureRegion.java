/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.region.TextureRegion;

/** One textureregion of a pack, with its id. */
public class TexturePackerTextureRegion extends TextureRegion {
	private final int mID;

	public TexturePackerTextureRegion(Texture pTexture, int pID, float pX, float pY, float pWidth, float pHeight) {
		super(pTexture, pX, pY, pWidth, pHeight);
		mID = pID;
	}

	public int getID() {
		return mID;
	}
}
