/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.audio.sound;

/** A sound loaded into its manager's SoundPool. */
public class Sound {
	private final int mSoundID;

	public Sound(int pSoundID) {
		mSoundID = pSoundID;
	}
}
