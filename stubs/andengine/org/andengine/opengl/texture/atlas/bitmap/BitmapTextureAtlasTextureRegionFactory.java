/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.IOException;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Places an image asset on an atlas at the given point; a missing asset throws. */
public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath,
			int pX, int pY) {
		int[] size = getSize(pContext, pAssetPath);
		return new TextureRegion(pAtlas, pX, pY, size[0], size[1]);
	}

	/** Cuts the image into pColumns by pRows tiles of equal size, row by row. */
	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext,
			String pAssetPath, int pX, int pY, int pColumns, int pRows) {
		int[] size = getSize(pContext, pAssetPath);
		float tileWidth = size[0] / (float) pColumns, tileHeight = size[1] / (float) pRows;
		TextureRegion[] tiles = new TextureRegion[pColumns * pRows];
		for (int i = 0; i < tiles.length; i++) {
			tiles[i] = new TextureRegion(pAtlas, pX + i % pColumns * tileWidth, pY + i / pColumns * tileHeight,
					tileWidth, tileHeight);
		}
		return new TiledTextureRegion(pAtlas, tiles);
	}

	private static int[] getSize(Context pContext, String pAssetPath) {
		try {
			return Texture.getAssetImageSize(pContext.getAssets(), pAssetPath);
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading asset: " + pAssetPath, e);
		}
	}
}
