/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;
import java.util.Map;

/** A pack's regions by id; null for an id the pack lacks. */
public class TexturePackTextureRegionLibrary {
	private final Map<Integer, TexturePackerTextureRegion> mRegions = new HashMap<Integer, TexturePackerTextureRegion>();

	public void put(TexturePackerTextureRegion pRegion) {
		mRegions.put(pRegion.getID(), pRegion);
	}

	public TexturePackerTextureRegion get(int pID) {
		return mRegions.get(pID);
	}
}
