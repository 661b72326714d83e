/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.util.color;

public class Color {
	public static final Color RED = new Color(1, 0, 0);
	public static final int BLACK_ARGB_PACKED_INT = 0xFF000000;
	private final float mRed, mGreen, mBlue;

	public Color(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}
}
