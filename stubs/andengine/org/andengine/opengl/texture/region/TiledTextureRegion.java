/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

/** Tiles of one texture, indexed in the order given. */
public class TiledTextureRegion {
	private final Texture mTexture;
	private final TextureRegion[] mTextureRegions;

	public TiledTextureRegion(Texture pTexture, TextureRegion... pTextureRegions) {
		mTexture = pTexture;
		mTextureRegions = pTextureRegions;
	}

	public int getTileCount() {
		return mTextureRegions.length;
	}

	public TextureRegion getTextureRegion(int pTileIndex) {
		return mTextureRegions[pTileIndex];
	}
}
