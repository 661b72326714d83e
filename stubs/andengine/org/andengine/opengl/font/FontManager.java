/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.opengl.font;

import java.util.ArrayList;
import java.util.List;

public class FontManager {
	private final List<Font> mFontsManaged = new ArrayList<Font>();

	public void loadFont(Font pFont) {
		mFontsManaged.add(pFont);
	}
}
