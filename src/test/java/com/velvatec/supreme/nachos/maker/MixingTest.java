/*
 * Plays the mixing step from the menu's play button on. The packet is dragged onto the plate, then
 * the six bowls one by one. The next button, shown only after the sixth bowl's paste, leads to the
 * cooking scene. Throughout, scale 1 means shown and scale 0 means hidden.
 */
package com.velvatec.supreme.nachos.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.MotionEvent;

import com.velvatec.supreme.nachos.maker.scene.MixingScene;

import org.andengine.entity.Entity;
import org.junit.Test;

public class MixingTest extends GameTestBase {
	@Test
	public void packetThenEachBowlOntoThePlateThenNextShowsCooking() throws Exception {
		tick(3.1);
		tap(field(activity.getMenuScene(), "playbutton"));
		MixingScene mixing = activity.getMixingScene();
		tick(0.6);
		Entity packet = field(mixing, "packet");
		Entity chips = field(mixing, "chips");
		Entity bowl = field(mixing, "bowl");
		assertEquals(activity.getSize("w", 45), packet.getX(), 0.01);
		float[] plate = center(field(mixing, "plate"));

		// The packet onto the plate shows the chips and slides in the first bowl, once: the packet
		// stays bound to the finger, and moving it over the plate again changes nothing.
		float[] from = center(packet);
		touch(MotionEvent.ACTION_DOWN, from[0], from[1]);
		touch(MotionEvent.ACTION_MOVE, plate[0], plate[1]);
		assertEquals(1, chips.getScaleX(), 0);
		assertEquals(0, packet.getScaleX(), 0);
		tick(0.6);
		touch(MotionEvent.ACTION_MOVE, plate[0], plate[1] + 1);
		touch(MotionEvent.ACTION_UP, plate[0], plate[1] + 1);
		tick(0.1);
		assertEquals(activity.getSize("w", 45), bowl.getX(), 0.01);

		Entity next = field(mixing, "next");
		for (int step = 1; step <= 6; step++) {
			// The first step has no number, so the fields run bowl and paste, then bowl2 and
			// paste2, up to bowl6 and paste6.
			String suffix = step == 1 ? "" : String.valueOf(step);
			Entity stepBowl = field(mixing, "bowl" + suffix);
			Entity layer = field(mixing, "paste" + suffix);
			assertEquals(0, next.getScaleX(), 0);
			assertEquals(0, layer.getScaleX(), 0);
			drag(stepBowl, plate[0], plate[1]);
			assertEquals(1, layer.getScaleX(), 0);
			assertEquals(0, stepBowl.getScaleX(), 0);
			// Leaves time for the next bowl to come in before it is dragged, as after the packet.
			tick(0.6);
		}
		assertEquals(1, next.getScaleX(), 0);

		tap(next);
		assertSame(activity.getcookingScene(), scene());
	}
}
