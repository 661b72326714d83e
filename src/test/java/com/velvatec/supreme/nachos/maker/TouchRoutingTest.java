/*
 * Checks how touches on tagged sprites reach their click handler. A recording handler logs each
 * call, and three sprites are registered on the current scene. Three presses must log a down, a
 * move and an up for the plain sprite, then the same for the animated one, and nothing more.
 */
package com.velvatec.supreme.nachos.maker;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.velvatec.supreme.nachos.maker.interfaces.SpriteClickHandler;
import com.velvatec.supreme.nachos.maker.spritetouch.GameAnimatedSprite;
import com.velvatec.supreme.nachos.maker.spritetouch.GameSprite;

import java.util.ArrayList;
import java.util.List;

import org.andengine.input.touch.TouchEvent;
import org.junit.Test;

public class TouchRoutingTest extends GameTestBase {
	private final List<String> calls = new ArrayList<String>();
	private final SpriteClickHandler recorder = new SpriteClickHandler() {
		@Override
		public void identifyClickButton(TouchEvent event, String tag) {
			calls.add("down " + tag);
		}

		@Override
		public void moveParticularSprite(TouchEvent event, GameAnimatedSprite sprite, String tag) {
			// The two move overloads log differently, so the log shows which one the sprite's type
			// picked.
			calls.add("move animated " + tag);
		}

		@Override
		public void moveParticularSprite(TouchEvent event, GameSprite sprite, String tag) {
			calls.add("move " + tag);
		}

		@Override
		public void stopDesireFunction(String tag) {
			calls.add("up " + tag);
		}
	};

	private void press(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_MOVE, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	@Test
	public void touchedSpritesHandTheirTagToTheirHandlerAndStopTheTouch() {
		GameSprite plain = activity.getSimpleSprite(0, 0, 50, 50, activity.getSplashResourceRegion()[0]);
		GameAnimatedSprite animated = activity.getAnimatedSprite(25, 25, 50, 50, activity.getDialogResource());
		GameAnimatedSprite untagged = activity.getAnimatedSprite(0, 0, 100, 100, activity.getTransparentResource());
		plain.updateCurrentObject("plain");
		plain.setClickHander(recorder);
		animated.updateCurrentObject("animated");
		animated.setClickHander(recorder);
		scene().registerTouchArea(plain);
		scene().registerTouchArea(animated);
		scene().registerTouchArea(untagged);

		press(200, 300);
		press(300, 500);
		press(470, 790);
		assertEquals(List.of("down plain", "move plain", "up plain", "down animated",
				"move animated animated", "up animated"), calls);
		// The first press lies where plain and animated overlap. Plain alone answered it before,
		// so plain stopped the touch. Without plain, animated takes it, and subList(6, 9) holds
		// what this press added.
		scene().unregisterTouchArea(plain);
		press(200, 300);
		assertEquals(List.of("down animated", "move animated animated", "up animated"), calls.subList(6, 9));
	}
}
