/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Repeats its modifier forever, or pLoopCount times and then tells its listener. */
public class LoopEntityModifier implements IEntityModifier {
	private static final int LOOP_CONTINUOUS = -1;
	private final IEntityModifier mModifier;
	private final int mLoopCount;
	private final IEntityModifierListener mListener;
	private int mLoop;

	public LoopEntityModifier(IEntityModifier pModifier) {
		this(pModifier, LOOP_CONTINUOUS, null);
	}

	public LoopEntityModifier(IEntityModifier pModifier, int pLoopCount, IEntityModifierListener pListener) {
		mModifier = pModifier;
		mLoopCount = pLoopCount;
		mListener = pListener;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		while (!isFinished() && used < pSecondsElapsed) {
			used += mModifier.onUpdate(pSecondsElapsed - used, pItem);
			if (!mModifier.isFinished()) {
				break;
			}
			mLoop++;
			mModifier.reset();
			if (isFinished() && mListener != null) {
				mListener.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mLoopCount != LOOP_CONTINUOUS && mLoop >= mLoopCount;
	}

	@Override
	public void reset() {
		mLoop = 0;
		mModifier.reset();
	}
}
