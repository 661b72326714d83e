/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class FontFactory {
	/** Typeface.createFromAsset throws when the font asset is missing. */
	public static Font createFromAsset(FontManager pFontManager, TextureManager pTextureManager, int pTextureWidth,
			int pTextureHeight, TextureOptions pTextureOptions, AssetManager pAssetManager, String pAssetPath,
			float pSize, boolean pAntiAlias, int pColorARGBPackedInt) {
		return new Font(pFontManager, new Texture(pTextureManager, pTextureWidth, pTextureHeight, pTextureOptions),
				Typeface.createFromAsset(pAssetManager, pAssetPath), pSize, pAntiAlias, pColorARGBPackedInt);
	}
}
