/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Goes linearly from one value to another over its duration. */
public abstract class SingleValueSpanEntityModifier implements IEntityModifier {
	private final float mDuration;
	private final float mFromValue;
	private final float mToValue;
	private float mSecondsElapsed;

	protected SingleValueSpanEntityModifier(float pDuration, float pFromValue, float pToValue) {
		mDuration = pDuration;
		mFromValue = pFromValue;
		mToValue = pToValue;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		float progress = mDuration > 0 ? mSecondsElapsed / mDuration : 1;
		onSetValue(pItem, mFromValue + (mToValue - mFromValue) * progress);
		return used;
	}

	@Override
	public boolean isFinished() {
		return mSecondsElapsed >= mDuration;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);
}
