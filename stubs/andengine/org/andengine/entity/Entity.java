/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;

/**
 * A node of the scene graph: position and size in its parent's units, scale around its middle,
 * children, update handlers and modifiers. Its box in scene units goes through every parent, so
 * an entity at scale 0, or under one, neither collides nor takes touches.
 */
public class Entity implements IEntity {
	private final List<Entity> mChildren = new ArrayList<Entity>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final List<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private Entity mParent;
	private float mX, mY, mWidth, mHeight, mScale, mRotation;
	private boolean mVisible, mIgnoreUpdate, mCullingEnabled;

	public Entity() {
		this(0, 0, 0, 0);
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
		reset();
	}

	@Override
	public void reset() {
		mVisible = true;
		mScale = 1;
		mRotation = 0;
		mIgnoreUpdate = false;
		mCullingEnabled = false;
	}

	public void attachChild(Entity pEntity) {
		if (pEntity.mParent != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		mChildren.add(pEntity);
		pEntity.mParent = this;
	}

	public boolean detachSelf() {
		if (mParent == null) {
			return false;
		}
		mParent.mChildren.remove(this);
		mParent = null;
		return true;
	}

	public void detachChildren() {
		for (Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	public boolean hasParent() {
		return mParent != null;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	@Override
	public void setX(float pX) {
		mX = pX;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getScaleX() {
		return mScale;
	}

	@Override
	public void setScale(float pScale) {
		mScale = pScale;
	}

	public float getRotation() {
		return mRotation;
	}

	@Override
	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	public void setCullingEnabled(boolean pCullingEnabled) {
		mCullingEnabled = pCullingEnabled;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mIgnoreUpdate) {
			return;
		}
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				mEntityModifiers.remove(modifier);
			}
		}
		onManagedUpdate(pSecondsElapsed);
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
	}

	/** A point in this entity's units, in scene units: through the position and scale of each parent. */
	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		float[] point = { pX, pY };
		for (Entity entity = this; entity != null; entity = entity.mParent) {
			point[0] = entity.mX + entity.mWidth / 2 + (point[0] - entity.mWidth / 2) * entity.mScale;
			point[1] = entity.mY + entity.mHeight / 2 + (point[1] - entity.mHeight / 2) * entity.mScale;
		}
		return point;
	}

	/** Left, top, right and bottom of this entity in scene units. */
	private float[] getSceneBox() {
		float[] topLeft = convertLocalToSceneCoordinates(0, 0);
		float[] bottomRight = convertLocalToSceneCoordinates(mWidth, mHeight);
		return new float[] { topLeft[0], topLeft[1], bottomRight[0], bottomRight[1] };
	}

	public boolean contains(float pX, float pY) {
		float[] box = getSceneBox();
		return pX >= box[0] && pX < box[2] && pY >= box[1] && pY < box[3];
	}

	public boolean collidesWith(Entity pOther) {
		float[] box = getSceneBox();
		float[] other = pOther.getSceneBox();
		return box[0] < other[2] && other[0] < box[2] && box[1] < other[3] && other[1] < box[3];
	}

	/** Hands a touch inside this area to it; true when it took the touch. */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		float[] box = getSceneBox();
		return new float[] { (pX - box[0]) * mWidth / (box[2] - box[0]), (pY - box[1]) * mHeight / (box[3] - box[1]) };
	}
}
