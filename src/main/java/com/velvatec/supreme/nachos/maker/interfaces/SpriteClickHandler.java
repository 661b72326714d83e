/*
 * Callbacks a scene implements so its touchable sprites can report a tap, a drag of an animated or
 * plain sprite, or a stop, each tagged with the name string the sprite was given.
 */
package com.velvatec.supreme.nachos.maker.interfaces;

import com.velvatec.supreme.nachos.maker.spritetouch.GameAnimatedSprite;
import com.velvatec.supreme.nachos.maker.spritetouch.GameSprite;

import org.andengine.input.touch.TouchEvent;

/**
 * Interface to handle click on Buttons
 */
public interface SpriteClickHandler 
{
	void identifyClickButton(TouchEvent pSceneTouchEvent, String currentObject);
	void moveParticularSprite(TouchEvent pSceneTouchEvent, GameAnimatedSprite sprite, String currentObject);
	void moveParticularSprite(TouchEvent pSceneTouchEvent, GameSprite sprite, String currentObject);
	void stopDesireFunction(String currentObject);
}
