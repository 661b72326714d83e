/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Shows one tile of its region at a time; animate cycles through the given tiles. */
public class AnimatedSprite extends Entity {
	private final TiledTextureRegion mTiledTextureRegion;
	private long[] mFrameDurations;
	private int[] mFrames;
	private long mAnimationDuration;
	private long mAnimationMillis;
	private int mCurrentTileIndex;

	public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, TiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
		mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void animate(long[] pFrameDurations, int[] pFrames) {
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mAnimationDuration = 0;
		for (long duration : pFrameDurations) {
			mAnimationDuration += duration;
		}
		mAnimationMillis = 0;
		mCurrentTileIndex = pFrames[0];
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (mFrames == null) {
			return;
		}
		mAnimationMillis += (long) (pSecondsElapsed * 1000);
		long time = mAnimationMillis % mAnimationDuration;
		for (int i = 0; i < mFrames.length; i++) {
			if (time < mFrameDurations[i]) {
				mCurrentTileIndex = mFrames[i];
				return;
			}
			time -= mFrameDurations[i];
		}
	}

	/**
	 * Nothing in this stub ever calls this listener, as no animate overload takes one, unlike
	 * AndEngine, which reports animation start, frames, loops and end to it.
	 */
	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
