/* Stand-in for AndEngine (no GL, no drawing): a sprite stepping through the tiles of a tiled region. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private long[] mFrameDurations;
	private int mFirstTileIndex, mCurrentTileIndex;
	private boolean mLoop;
	private float mAnimationMillis;
	private long mTotalMillis;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	/** Shows tiles pFirstTileIndex to pLastTileIndex, each for its duration in milliseconds. */
	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
		// Ignores pLastTileIndex: the frame count is the length of pFrameDurations, unchecked,
		// whereas AndEngine throws when it differs from the tile range.
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mCurrentTileIndex = pFirstTileIndex;
		mLoop = pLoop;
		mAnimationMillis = 0;
		mTotalMillis = 0;
		for (long duration : pFrameDurations) {
			mTotalMillis += duration;
		}
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mFrameDurations == null) {
			return;
		}
		mAnimationMillis += pSecondsElapsed * 1000;
		mAnimationMillis = mLoop ? mAnimationMillis % mTotalMillis : Math.min(mAnimationMillis, mTotalMillis - 1);
		float millis = mAnimationMillis;
		int frame = 0;
		while (millis >= mFrameDurations[frame]) {
			millis -= mFrameDurations[frame++];
		}
		mCurrentTileIndex = mFirstTileIndex + frame;
	}
}
