/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its modifiers together; finished when all are. */
public class ParallelEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mModifiers;

	public ParallelEntityModifier(IEntityModifier... pModifiers) {
		mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		for (IEntityModifier modifier : mModifiers) {
			if (!modifier.isFinished()) {
				used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		for (IEntityModifier modifier : mModifiers) {
			if (!modifier.isFinished()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void reset() {
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
