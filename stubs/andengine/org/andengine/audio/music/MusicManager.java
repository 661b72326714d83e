/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.audio.music;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {
	private final List<Music> mMusics = new ArrayList<Music>();

	public void add(Music pMusic) {
		mMusics.add(pMusic);
	}
}
