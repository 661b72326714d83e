package com.velvatec.supreme.nachos.maker.spritetouch;

import com.velvatec.supreme.nachos.maker.interfaces.SpriteClickHandler;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A sprite that hands its touches, with its tag, to its SpriteClickHandler.
 */
public class GameSprite extends Sprite {
	private String currentObject;
	private SpriteClickHandler clickHandler;

	public GameSprite(float pX, float pY, float pWidth, float pHeight,
			TextureRegion pTextureRegion, VertexBufferObjectManager vbom) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, vbom);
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
