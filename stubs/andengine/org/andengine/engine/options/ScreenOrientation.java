/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
