/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.opengl.texture;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** A texture's size and options; loading it registers it with its TextureManager. */
public class Texture {
	private final TextureManager mTextureManager;
	private final int mWidth, mHeight;
	private final TextureOptions mTextureOptions;

	public Texture(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
		mTextureManager = pTextureManager;
		mWidth = pWidth;
		mHeight = pHeight;
		mTextureOptions = pTextureOptions;
	}

	public void load() {
		mTextureManager.loadTexture(this);
	}


	/** Width and height of an image asset; IOException when it is missing or no image. */
	public static int[] getAssetImageSize(AssetManager pAssetManager, String pAssetPath) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		}
		if (options.outWidth <= 0) {
			throw new IOException("Not an image: " + pAssetPath);
		}
		return new int[] { options.outWidth, options.outHeight };
	}
}
