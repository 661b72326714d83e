/*
 * Checks that the red splash scene comes first and is also the engine's scene, and that the menu
 * replaces it in both between 2.9 and 3.1 seconds.
 */
package com.velvatec.supreme.nachos.maker;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.velvatec.supreme.nachos.maker.scene.SplashScene;

import org.andengine.util.color.Color;
import org.junit.Test;

public class StartTest extends GameTestBase {
	@Test
	public void splashShowsThenMenuAfterThreeSeconds() {
		assertTrue(scene() instanceof SplashScene);
		assertSame(Color.RED, scene().getBackground().getColor());
		assertSame(scene(), activity.getEngine().getScene());
		tick(2.9);
		assertTrue(scene() instanceof SplashScene);
		tick(0.2);
		assertSame(activity.getMenuScene(), scene());
		assertSame(scene(), activity.getEngine().getScene());
	}
}
