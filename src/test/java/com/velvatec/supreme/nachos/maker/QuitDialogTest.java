/*
 * Checks the quit dialog that the back key opens on the menu, mixing, cooking and decoration
 * scenes. The dialog pops in, blocks taps behind it, closes on its cancel button and ends the
 * process on its confirm button. On the decoration scene the buttons differ: close hides the
 * dialog, no ends the process and yes goes back to a rebuilt menu. A temporary security manager
 * turns System.exit into an exception so that ending the process can be caught.
 */
package com.velvatec.supreme.nachos.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.KeyEvent;
import android.view.View;

import com.velvatec.supreme.nachos.maker.manager.SceneManager;
import com.velvatec.supreme.nachos.maker.scene.SplashScene;

import java.security.Permission;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.junit.Test;

public class QuitDialogTest extends GameTestBase {
	private void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** Runs the action with System.exit trapped; fails unless it tried to end the process. */
	private static void assertExits(Runnable action) {
		SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			// Every other check passes, so this manager refuses neither the action nor the
			// restoring of the old manager below.
			@Override
			public void checkPermission(Permission permission) {
			}
		});
		try {
			action.run();
			// fail throws an AssertionError, which the catch below does not take, so a run that
			// never exits fails the test.
			fail("the process was not ended");
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(previous);
		}
	}

	/** Back shows the dialog popping in over 0.4 s; the backdrop swallows taps. */
	private Entity showDialog(Object owner) throws Exception {
		Entity dialog = field(owner, "dialog");
		back();
		tick(0.2);
		assertTrue(dialog.getScaleX() > 0 && dialog.getScaleX() < 1);
		tick(0.3);
		assertEquals(1, dialog.getScaleX(), 0);
		// 720 degrees is two full turns, so the dialog ends at its starting angle.
		assertEquals(720, dialog.getRotation(), 0);
		return dialog;
	}

	@Test
	public void backShowsQuitDialogNoHidesItYesEnds() throws Exception {
		// During the splash, back brings up no dialog and the splash stays.
		back();
		tick(0.1);
		assertTrue(scene() instanceof SplashScene);
		tick(3);
		Scene[] scenes = { activity.getMenuScene(), activity.getMixingScene(), activity.getcookingScene() };
		for (Scene quitScene : scenes) {
			if (quitScene != activity.getMenuScene()) {
				// The menu is current once the splash ends. The other scenes are built through
				// their public createScene and made current by hand.
				quitScene.getClass().getMethod("createScene").invoke(quitScene);
				SceneManager.getInstance().setScene(quitScene);
			}
			Entity dialog = showDialog(quitScene);
			Entity backdrop = field(quitScene, "transImgnew");
			// 0 and 1 are MotionEvent.ACTION_DOWN and ACTION_UP, so this is a tap near the
			// top-left corner.
			touch(0, 5, 5);
			touch(1, 5, 5);
			tick(0.1);
			assertSame(quitScene, scene());
			assertEquals(1, dialog.getScaleX(), 0);
			tap(field(quitScene, "noButton"));
			assertEquals(0, dialog.getScaleX(), 0);
			assertEquals(0, backdrop.getScaleX(), 0);
			showDialog(quitScene);
			final Entity yes = field(quitScene, "yesButton");
			assertExits(() -> tap(yes));
		}
	}

	@Test
	public void decorationCloseHidesYesShowsFreshMenuAndNoEnds() throws Exception {
		tick(3.1);
		activity.getDecorationScene().createScene();
		SceneManager.getInstance().setScene(activity.getDecorationScene());
		activity.setVisibleInvisibleToImageView(View.VISIBLE);
		Entity dialog = showDialog(activity.getDecorationScene());
		tap(field(activity.getDecorationScene(), "closeButton"));
		assertEquals(0, dialog.getScaleX(), 0);
		showDialog(activity.getDecorationScene());
		assertEquals(View.INVISIBLE, activity.getViewForEat().getVisibility());
		final Entity no = field(activity.getDecorationScene(), "noButton");
		assertExits(() -> tap(no));

		Entity oldPlay = field(activity.getMenuScene(), "playbutton");
		tap(field(activity.getDecorationScene(), "yesButton"));
		assertSame(activity.getMenuScene(), scene());
		assertTrue(oldPlay != field(activity.getMenuScene(), "playbutton"));
		assertTrue(!((Entity) field(activity.getDecorationScene(), "next")).hasParent());
		assertTrue(!((Entity) field(activity.getDecorationScene(), "plate")).hasParent());
		assertEquals(View.INVISIBLE, activity.getViewForEat().getVisibility());
	}
}
