/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

/** Names are relative to one shared base path; a missing asset throws IOException. */
public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath)
			throws IOException {
		try (AssetFileDescriptor fd = pContext.getAssets().openFd(sAssetBasePath + pAssetPath)) {
			return new Sound(pSoundManager.getSoundPool().load(fd, 1));
		}
	}
}
