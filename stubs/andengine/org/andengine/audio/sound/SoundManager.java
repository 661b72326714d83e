/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.audio.sound;

import android.media.SoundPool;

public class SoundManager {
	private final SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(5).build();

	public SoundPool getSoundPool() {
		return mSoundPool;
	}
}
