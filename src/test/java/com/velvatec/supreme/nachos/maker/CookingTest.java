/*
 * Follows one cooking round: the test jumps to the cooking scene, drags the plate onto the oven
 * and checks the timed sequence that leads on to decoration. In these scenes scale 0 means hidden
 * and scale 1 shown. Dropping the plate hides the hand hint and places the plate at 25%, 63% at
 * scale 0.7. The oven door stays shut for between 8.8 and 9.1 seconds; when it opens, next appears
 * and the plate returns to full size.
 */
package com.velvatec.supreme.nachos.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.velvatec.supreme.nachos.maker.manager.SceneManager;
import com.velvatec.supreme.nachos.maker.scene.CookingScene;

import org.andengine.entity.Entity;
import org.junit.Test;

public class CookingTest extends GameTestBase {
	@Test
	public void plateIntoOvenCooksNineSecondsThenNextShowsDecoration() throws Exception {
		// Lets the splash hand over before the test builds and shows the cooking scene itself.
		tick(3.1);
		CookingScene cooking = activity.getcookingScene();
		cooking.createScene();
		SceneManager.getInstance().setScene(cooking);
		tick(0.6);
		Entity plate = field(cooking, "plate");
		Entity door = field(cooking, "ovandoor");
		Entity needle = field(cooking, "clockneedle");
		Entity next = field(cooking, "next");
		// Starting x is 48% of 480, which is 230.4.
		assertEquals(activity.getSize("w", 48), plate.getX(), 0.01);
		assertEquals(1, ((Entity) field(cooking, "hand")).getScaleX(), 0);

		float[] oven = center(field(cooking, "ovan"));
		drag(plate, oven[0], oven[1]);
		assertEquals(0, ((Entity) field(cooking, "hand")).getScaleX(), 0);
		assertEquals(activity.getSize("w", 25), plate.getX(), 0.01);
		assertEquals(activity.getSize("h", 63), plate.getY(), 0.01);
		assertEquals(0.7f, plate.getScaleX(), 0);
		assertEquals(1, door.getScaleX(), 0);
		assertEquals(1, ((Entity) field(cooking, "clock")).getScaleX(), 0);
		assertEquals(1, needle.getScaleX(), 0);

		// After the drop, 4 s plus 4.8 s leaves the door shut, and 0.3 s more opens it, so the
		// cooking time falls between 8.8 and 9.1 s.
		tick(4);
		assertEquals(1, door.getScaleX(), 0);
		assertEquals(0, next.getScaleX(), 0);
		tick(4.8);
		assertEquals(1, door.getScaleX(), 0);
		tick(0.3);
		assertEquals(0, door.getScaleX(), 0);
		assertEquals(1, next.getScaleX(), 0);
		tick(0.6);
		assertEquals(1, plate.getScaleX(), 0);

		tap(next);
		assertSame(activity.getDecorationScene(), scene());
	}
}
