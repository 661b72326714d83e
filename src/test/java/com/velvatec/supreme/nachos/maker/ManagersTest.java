/*
 * Exercises ResourcesManager and SceneManager directly. getAnimatedRegion builds its frames from
 * the listed ids when the count is 0, and from the first entries of the pack when the count is
 * positive. loadResource picks pack entries in the order given. A missing pack file makes all
 * three loaders throw NullPointerException. Audio loading stops at the first file that fails, and
 * font sizes scale with the camera width. Clearing a scene stops it taking touches at once but
 * detaches its children only on the next tick.
 */
package com.velvatec.supreme.nachos.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.velvatec.supreme.nachos.maker.manager.ResourcesManager;
import com.velvatec.supreme.nachos.maker.manager.SceneManager;
import com.velvatec.supreme.nachos.maker.scene.MixingScene;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class ManagersTest extends GameTestBase {
	@Test
	public void packRegionsByIdsOrFirstFramesAndAMissingPackFails() {
		ResourcesManager resources = ResourcesManager.getInstance();
		// Count 0 means use the ids: frames come out as entry 2 (160 wide) and then entry 0 (48
		// wide).
		TiledTextureRegion byIds = resources.getAnimatedRegion("gfx/menu_screen/", "Menu_Scene.xml", new int[] { 2, 0 }, 0);
		assertEquals(2, byIds.getTileCount());
		assertEquals(160, byIds.getTextureRegion(0).getWidth(), 0);
		assertEquals(48, byIds.getTextureRegion(1).getWidth(), 0);
		// Count 2 ignores the ids and takes entries 0 and 1, 48 and 240 wide.
		TiledTextureRegion first = resources.getAnimatedRegion("gfx/menu_screen/", "Menu_Scene.xml", new int[] { 2 }, 2);
		assertEquals(2, first.getTileCount());
		assertEquals(48, first.getTextureRegion(0).getWidth(), 0);
		assertEquals(240, first.getTextureRegion(1).getWidth(), 0);
		assertEquals(0, resources.getAnimatedRegion("gfx/menu_screen/", "Menu_Scene.xml", new int[0], 0).getTileCount());
		// A negative count throws NegativeArraySizeException, since the count is used as an array
		// size.
		assertThrows(NegativeArraySizeException.class,
				() -> resources.getAnimatedRegion("gfx/menu_screen/", "Menu_Scene.xml", new int[1], -1));

		// The ids {3, 1} give entries 3 and 1 in that order, matched by their texture x against
		// the full load of 4.
		TextureRegion[] picked = resources.loadResource("gfx/bg/", "newbgs.xml", new int[] { 3, 1 });
		TextureRegion[] entire = resources.loadEntireResource("gfx/bg/", "newbgs.xml", 4);
		assertEquals(4, entire.length);
		assertEquals(entire[3].getTextureX(), picked[0].getTextureX(), 0);
		assertEquals(entire[1].getTextureX(), picked[1].getTextureX(), 0);
		assertEquals(0, resources.loadResource("gfx/bg/", "newbgs.xml", new int[0]).length);

		assertThrows(NullPointerException.class, () -> resources.getAnimatedRegion("gfx/none/", "none.xml", new int[1], 1));
		assertThrows(NullPointerException.class, () -> resources.loadResource("gfx/bg/", "none.xml", new int[1]));
		assertThrows(NullPointerException.class, () -> resources.loadEntireResource("gfx/", "none.xml", 1));
	}

	@Test
	public void imageRegionsTakeTheImageSizeOrEqualTiles() {
		ResourcesManager resources = ResourcesManager.getInstance();
		TextureRegion bg = resources.getSimpleRegion(480, 800, "gfx/Mixing_Scene/bg.png");
		assertEquals(480, bg.getWidth(), 0);
		assertEquals(800, bg.getHeight(), 0);
		// 1000 / 5 gives frames 200 wide, so frame 4 starts at texture x 4 * 200 = 800.
		TiledTextureRegion dialog = resources.getTiledRegion(1000, 200, "gfx/dialog.png", 5, 1);
		assertEquals(5, dialog.getTileCount());
		assertEquals(200, dialog.getTextureRegion(4).getWidth(), 0);
		assertEquals(800, dialog.getTextureRegion(4).getTextureX(), 0);
	}

	@Test
	public void audioStopsAtTheFirstMissingFileAndFontsScaleWithTheCamera() {
		ResourcesManager resources = ResourcesManager.getInstance();
		// Makes the Robolectric media player accept any data source as a 100 ms clip.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// Loading stops at the first failure: entry 2 stays null even though its file is the same
		// as entry 0's.
		Music[] music = resources.loadMusicResource(new String[] { "click.wav", "missing.ogg", "click.wav" });
		assertNotNull(music[0]);
		assertNull(music[1]);
		assertNull(music[2]);
		Sound[] sounds = resources.loadSoundResource(new String[] { "click.wav", "missing.wav" });
		assertNotNull(sounds[0]);
		assertNull(sounds[1]);

		// Font size is a percentage of the camera width: 10 gives 48.
		assertEquals(activity.getSize("w", 10), resources.loadFont("font/DejaVuSans.ttf", 10).getSize(), 0);
		assertThrows(RuntimeException.class, () -> resources.loadFont("font/missing.ttf", 10));
	}

	@Test
	public void sceneManagerShowsScenesAndClearsThemAtOnceAndOnTheNextTick() throws Exception {
		tick(3.1);
		MixingScene mixing = activity.getMixingScene();
		mixing.createScene();
		SceneManager.getInstance().setScene(mixing);
		assertSame(mixing, SceneManager.getInstance().getCurrentScene());
		assertSame(mixing, activity.getEngine().getScene());

		Entity packet = field(mixing, "packet");
		// After clearing, the scene refuses touches at once, while its children stay attached
		// until the next tick.
		SceneManager.getInstance().clearCurrentScene(mixing);
		float[] point = center(packet);
		assertFalse(mixing.onSceneTouchEvent(TouchEvent.obtain(point[0], point[1], TouchEvent.ACTION_DOWN)));
		assertTrue(packet.hasParent());
		tick(0.1);
		assertFalse(packet.hasParent());
	}
}
