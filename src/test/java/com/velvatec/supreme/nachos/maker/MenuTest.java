/*
 * Checks the menu after the splash: the play button's scale pulses up to at most 1.2 and the icon
 * rocks up to at most 20 degrees, both rising in the first second and falling back by 3.5 s.
 * Tapping play makes the mixing scene current in both SceneManager and the engine, with its packet
 * attached.
 */
package com.velvatec.supreme.nachos.maker;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.Entity;
import org.junit.Test;

public class MenuTest extends GameTestBase {
	@Test
	public void playPulsesIconRocksAndPlayShowsMixing() throws Exception {
		tick(3.1);
		Entity play = field(activity.getMenuScene(), "playbutton");
		Entity icon = field(activity.getMenuScene(), "icon");
		float firstScale = play.getScaleX();
		float firstRotation = icon.getRotation();
		// Samples at 1 s while both animations are still rising, then at 3.5 s, by which point
		// both have turned back.
		tick(1);
		assertTrue(play.getScaleX() > firstScale && play.getScaleX() <= 1.2f);
		assertTrue(icon.getRotation() > firstRotation && icon.getRotation() <= 20);
		tick(2.5);
		assertTrue(play.getScaleX() < 1.2f);
		assertTrue(icon.getRotation() < 20);

		tap(play);
		assertSame(activity.getMixingScene(), scene());
		assertSame(scene(), activity.getEngine().getScene());
		assertTrue(((Entity) field(activity.getMixingScene(), "packet")).hasParent());
	}
}
