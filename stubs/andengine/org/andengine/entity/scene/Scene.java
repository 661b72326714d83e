/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

/**
 * The root of what the engine shows. A touch goes to the first registered area that contains it
 * and takes it: the first registered first (back to front, the default) or the last registered
 * first (front to back). With binding, the area that took ACTION_DOWN (or a move) gets the
 * following events until ACTION_UP.
 */
public class Scene extends Entity {
	private final List<Entity> mTouchAreas = new ArrayList<Entity>();
	private boolean mOnAreaTouchTraversalBackToFront = true;
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private boolean mTouchAreaBindingOnActionMoveEnabled;
	private Entity mBoundTouchArea;
	private Background mBackground;

	public void setBackground(Background pBackground) {
		mBackground = pBackground;
	}

	public Background getBackground() {
		return mBackground;
	}

	public void registerTouchArea(Entity pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(Entity pTouchArea) {
		return mTouchAreas.remove(pTouchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
		mBoundTouchArea = null;
	}

	public void setOnAreaTouchTraversalBackToFront() {
		mOnAreaTouchTraversalBackToFront = true;
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		mOnAreaTouchTraversalBackToFront = false;
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionMoveEnabled = pEnabled;
	}

	/** No scene touch listener is set in this game, so there is nothing to bind. */
	public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean pEnabled) {
	}

	/** No child scenes are set in this game, so there is none to clear. */
	public void clearChildScene() {
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		int action = pSceneTouchEvent.getAction();
		Entity bound = mBoundTouchArea;
		if (action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL) {
			mBoundTouchArea = null;
		}
		if (bound != null && action != TouchEvent.ACTION_DOWN) {
			return onAreaTouchEvent(bound, pSceneTouchEvent);
		}
		List<Entity> areas = new ArrayList<Entity>(mTouchAreas);
		if (!mOnAreaTouchTraversalBackToFront) {
			Collections.reverse(areas);
		}
		for (Entity area : areas) {
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && onAreaTouchEvent(area, pSceneTouchEvent)) {
				if ((action == TouchEvent.ACTION_DOWN && mTouchAreaBindingOnActionDownEnabled)
						|| (action == TouchEvent.ACTION_MOVE && mTouchAreaBindingOnActionMoveEnabled)) {
					mBoundTouchArea = area;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onAreaTouchEvent(Entity pArea, TouchEvent pSceneTouchEvent) {
		float[] local = pArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}
}
