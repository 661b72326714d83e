package com.velvatec.supreme.nachos.maker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.velvatec.supreme.nachos.maker.manager.ResourcesManager;
import com.velvatec.supreme.nachos.maker.manager.SceneManager;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Launches MainActivity as its users start it, moves game time with the main looper and touches
 * through the render surface view in camera units.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected MainActivity activity;

	@Before
	public void launch() throws Exception {
		// The managers are process-wide singletons; SceneManager reads the engine once.
		for (Class<?> manager : new Class<?>[] { ResourcesManager.class, SceneManager.class }) {
			Field instance = manager.getDeclaredField("INSTANCE");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	protected static void tick(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected static Scene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}

	protected void touch(int action, float x, float y) {
		View surface = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		MotionEvent event = MotionEvent.obtain(0, 0, action, x * surface.getWidth() / 480f, y * surface.getHeight() / 800f, 0);
		surface.dispatchTouchEvent(event);
		event.recycle();
	}

	protected static float[] center(Entity entity) {
		return entity.convertLocalToSceneCoordinates(entity.getWidth() / 2, entity.getHeight() / 2);
	}

	/** Touches the middle of the entity and lets go; then a tick. */
	protected void tap(Entity entity) {
		float[] point = center(entity);
		touch(MotionEvent.ACTION_DOWN, point[0], point[1]);
		touch(MotionEvent.ACTION_UP, point[0], point[1]);
		tick(0.05);
	}

	/** Drags the entity from its middle to x, y in camera units, in a few moves; then a tick. */
	protected void drag(Entity entity, float x, float y) {
		float[] from = center(entity);
		touch(MotionEvent.ACTION_DOWN, from[0], from[1]);
		for (int step = 1; step <= 4; step++) {
			touch(MotionEvent.ACTION_MOVE, from[0] + (x - from[0]) * step / 4, from[1] + (y - from[1]) * step / 4);
		}
		touch(MotionEvent.ACTION_UP, x, y);
		tick(0.05);
	}
}
