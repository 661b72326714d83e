/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.audio.music;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/** Names are relative to one shared base path; a missing asset throws IOException. */
public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath)
			throws IOException {
		MediaPlayer mediaPlayer = new MediaPlayer();
		try (AssetFileDescriptor fd = pContext.getAssets().openFd(sAssetBasePath + pAssetPath)) {
			mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
		}
		mediaPlayer.prepare();
		Music music = new Music(mediaPlayer);
		pMusicManager.add(music);
		return music;
	}
}
