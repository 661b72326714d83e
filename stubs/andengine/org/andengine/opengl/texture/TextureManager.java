/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

public class TextureManager {
	private final Set<Texture> mTexturesLoaded = new HashSet<Texture>();

	/** False when the texture was loaded already. */
	public boolean loadTexture(Texture pTexture) {
		return mTexturesLoaded.add(pTexture);
	}
}
