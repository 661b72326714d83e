/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.audio.music;

import android.media.MediaPlayer;

/** A prepared MediaPlayer. */
public class Music {
	private final MediaPlayer mMediaPlayer;

	public Music(MediaPlayer pMediaPlayer) {
		mMediaPlayer = pMediaPlayer;
	}
}
