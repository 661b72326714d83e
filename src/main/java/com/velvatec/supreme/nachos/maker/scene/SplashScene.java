/*
 * Shows a red background with one full-size sprite from the activity's splash region, then after 3
 * seconds builds the menu scene and switches to it. createResource must run first so that activity
 * is set.
 */
package com.velvatec.supreme.nachos.maker.scene;

import com.velvatec.supreme.nachos.maker.MainActivity;
import com.velvatec.supreme.nachos.maker.manager.SceneManager;
import com.velvatec.supreme.nachos.maker.spritetouch.GameSprite;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.util.color.Color;

public class SplashScene extends Scene {

	GameSprite splashbg;
	SplashScene instance;
	MainActivity activity;

	public SplashScene getSplashSceneInstance() {
		return instance;
	}
	public void createResource() {
		instance = this;
		activity = MainActivity.getInstance();
	}

	public void createScene() {
		setBackground(new Background(Color.RED));
		splashBg();
		moveToNext();
		activity.loadStartAp();
	}

	private void moveToNext() {

		// The callback removes its own TimerHandler from the scene before building the menu, so
		// the switch is triggered once.
		this.registerUpdateHandler(new TimerHandler(3.0f,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						SplashScene.this
								.unregisterUpdateHandler(pTimerHandler);
						activity.getMenuScene().createScene();
						SceneManager.getInstance().setScene(activity.getMenuScene());
					}
				}));
	}

	private void splashBg() {
		splashbg = activity.getSimpleSprite(0, 0, 100, 100,
				activity.getSplashResourceRegion()[0]);
		attachChild(splashbg);
	}
}
