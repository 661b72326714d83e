/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its modifiers one after another. */
public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(IEntityModifier... pModifiers) {
		mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		while (!isFinished()) {
			used += mModifiers[mCurrentIndex].onUpdate(pSecondsElapsed - used, pItem);
			if (!mModifiers[mCurrentIndex].isFinished()) {
				break;
			}
			mCurrentIndex++;
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mCurrentIndex >= mModifiers.length;
	}

	@Override
	public void reset() {
		mCurrentIndex = 0;
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
