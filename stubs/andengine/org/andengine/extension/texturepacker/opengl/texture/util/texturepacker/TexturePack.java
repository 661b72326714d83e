/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.Texture;

public class TexturePack {
	private final Texture mTexture;
	private final TexturePackTextureRegionLibrary mTextureRegionLibrary;

	public TexturePack(Texture pTexture, TexturePackTextureRegionLibrary pTextureRegionLibrary) {
		mTexture = pTexture;
		mTextureRegionLibrary = pTextureRegionLibrary;
	}

	public void loadTexture() {
		mTexture.load();
	}

	public Texture getTexture() {
		return mTexture;
	}

	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() {
		return mTextureRegionLibrary;
	}
}
