/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.Texture;

/** A typeface at a size and colour, with the texture its glyphs would go into. */
public class Font {
	private final FontManager mFontManager;
	private final Texture mTexture;
	private final Typeface mTypeface;
	private final float mSize;
	private final boolean mAntiAlias;
	private final int mColorARGBPackedInt;

	public Font(FontManager pFontManager, Texture pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias,
			int pColorARGBPackedInt) {
		mFontManager = pFontManager;
		mTexture = pTexture;
		mTypeface = pTypeface;
		mSize = pSize;
		mAntiAlias = pAntiAlias;
		mColorARGBPackedInt = pColorARGBPackedInt;
	}

	public void load() {
		mTexture.load();
		mFontManager.loadFont(this);
	}

	public float getSize() {
		return mSize;
	}
}
