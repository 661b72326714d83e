package com.velvatec.supreme.nachos.maker.spritetouch;

import com.velvatec.supreme.nachos.maker.interfaces.SpriteClickHandler;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A sprite that hands its touches, with its tag, to its SpriteClickHandler.
 */
public class GameAnimatedSprite extends AnimatedSprite {
	private String currentObject;
	private SpriteClickHandler clickHandler;

	public GameAnimatedSprite(float pX, float pY, float pWidth, float pHeight,
			TiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, vbom);
	}

	public void updateCurrentObject(String currentObject) {
		this.currentObject = currentObject;
	}

	public void setClickHander(SpriteClickHandler clickHandler) {
		this.clickHandler = clickHandler;
	}

	/**
	 * Down, move and up go to the handler's three calls. Taking the touch stops it at this sprite.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (clickHandler == null) {
			return false;
		}
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			clickHandler.identifyClickButton(pSceneTouchEvent, currentObject);
			break;
		case TouchEvent.ACTION_MOVE:
			clickHandler.moveParticularSprite(pSceneTouchEvent, this, currentObject);
			break;
		case TouchEvent.ACTION_UP:
			clickHandler.stopDesireFunction(currentObject);
			break;
		}
		return true;
	}
}
