/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background {
	private final Color mColor;

	public Background(Color pColor) {
		mColor = pColor;
	}

	public Color getColor() {
		return mColor;
	}
}
