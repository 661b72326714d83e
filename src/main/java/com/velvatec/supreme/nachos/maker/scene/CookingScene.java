/*
 * Runs the oven step of the game: the player drags a plate of chips into the oven, a clock needle
 * turns for a fixed time, and then a next button leads to the decoration scene. createResource
 * must run before createScene, which builds and attaches the sprites and routes their touches back
 * to this scene through SpriteClickHandler. Each touchable sprite is tagged with a name string,
 * and the handlers branch on that name. A dialog with yes and no buttons is built hidden and is
 * shown only through appearDialog.
 */
package com.velvatec.supreme.nachos.maker.scene;

import com.velvatec.supreme.nachos.maker.MainActivity;
import com.velvatec.supreme.nachos.maker.interfaces.SpriteClickHandler;
import com.velvatec.supreme.nachos.maker.manager.ResourcesManager;
import com.velvatec.supreme.nachos.maker.manager.SceneManager;
import com.velvatec.supreme.nachos.maker.spritetouch.GameAnimatedSprite;
import com.velvatec.supreme.nachos.maker.spritetouch.GameSprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;

public class CookingScene extends Scene implements SpriteClickHandler
{

	MainActivity activity;
	private GameSprite bg;
	private GameAnimatedSprite ovan;
	private GameAnimatedSprite ovandoor;
	private GameAnimatedSprite plate;
	private GameAnimatedSprite chips;
	private GameAnimatedSprite hand;
	private GameAnimatedSprite clock;
	private GameAnimatedSprite clockneedle;
	private GameAnimatedSprite transImgnew;
	private GameAnimatedSprite dialog;
	private GameAnimatedSprite yesButton;
	private GameAnimatedSprite noButton;
	private GameAnimatedSprite next;

	private TextureRegion bgregion;
	/**
	 * One tiled region of nine frames: frame 0 chips, 1 oven, 2 oven door, 4 plate, 5 clock, 6
	 * needle, 7 hand and 8 next button.
	 */
	private TiledTextureRegion Region;
	private TiledTextureRegion transImgRegionnew;
	private TiledTextureRegion dialogRegion;
	CookingScene instance;

	/****************************** Create Resources ********************************/
	public CookingScene getCookingSceneInstance()
	{
		return instance;
	}

	public ResourcesManager getResourcesManagerInstance()
	{
		return ResourcesManager.getInstance();
	}

	public void createResource()
	{
		// Returned by getCookingSceneInstance, which gives null until this line runs.
		instance = this;

		activity = MainActivity.getInstance();
		transImgRegionnew = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		bgregion = ResourcesManager.getInstance().getSimpleRegion(480, 800, "gfx/Cooking_Scene/bg.png");
		// new int[1] is ignored because allOrNot is 9, which loads pack regions 0 through 8.
		Region = getResourcesManagerInstance().getAnimatedRegion("gfx/Cooking_Scene/", "Frying_Scene.xml", new int[1], 9);
	}

	/****************************** Create Scene Held Here ********************************/
	public void createScene()
	{
		initilazeVariable();

		// Sprites are attached in this order, so later ones draw on top: the door covers the plate
		// and chips once the plate is in the oven, and the dialog overlay is over everything.
		actionsOnScene();
		bg();
		ovan();
		plate();
		hand();
		chips();
		ovanDoor();
		clock();
		clockNeedle();
		next();
		dialog();
		
		activity.admobInterstial();
	}

	/*****************Initilizing Variables as well as useful classes Instance Used in Scene*************************/
	private void initilazeVariable()
	{

	}

	/**************Do Action on Scene Like Remove Touch Around etc ***************************/
	private void actionsOnScene()
	{
		reset();
		setCullingEnabled(true);
		// Touches go to the topmost touch area first, so the dialog overlay and its buttons are
		// hit before the sprites under them.
		setOnAreaTouchTraversalFrontToBack();
	}

	public void appearDialog() 
	{
		// Unregistering first keeps each sprite in the touch list only once, since dialog() has
		// already registered all three.
		unregisterTouchArea(transImgnew);
		unregisterTouchArea(yesButton);
		unregisterTouchArea(noButton);
		registerTouchArea(transImgnew);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);

		// The dialog is a child of transImgnew, so restoring the overlay's scale is what makes it
		// visible. The dialog then grows from 0 to full size while turning 720 degrees, two full
		// turns, over 0.4 seconds.
		transImgnew.setScale(1.0f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0.0f, 1.0f), new RotationModifier(0.4f, 0.0f, 720.0f)));
	}

	private void dialog()
	{
		transImgnew = activity.getAnimatedSprite(0, 0, 100, 100, transImgRegionnew);
		performActionOnSprite(transImgnew, "transImgnew");
		registerTouchArea(transImgnew);
		transImgnew.animate(new long[] { 1 }, new int[] { 0 });
		// The overlay, and with it the whole dialog, starts hidden at scale 0.
		transImgnew.setScale(0);

		dialog = activity.getAnimatedSprite(5, 30, 90, 40, dialogRegion);
		transImgnew.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0.0f);

		yesButton = activity.getAnimatedSprite(15, 18, 25, 10, dialogRegion);
		// The buttons are children of the dialog, so performActionOnSprite leaves them there, and
		// they scale and spin with it.
		dialog.attachChild(yesButton);
		performActionOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = activity.getAnimatedSprite(50, 18, 25, 10, dialogRegion);
		dialog.attachChild(noButton);
		performActionOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

	private void bg()
	{
		bg = activity.getSimpleSprite(0, 0, 100, 100, bgregion);
		attachChild(bg);
	}

	//Perform Action on Oven here
	private void ovan()
	{
		ovan = activity.getAnimatedSprite(23, 59, 50, 18, Region);
		attachChild(ovan);
		ovan.animate(new long[] { 1 }, new int[] { 1 });
	}

	//Oven Door Action on opening
	private void ovanDoor()
	{
		ovandoor = activity.getAnimatedSprite(23, 59, 50, 18, Region);
		attachChild(ovandoor);
		ovandoor.animate(new long[] { 1 }, new int[] { 2 });
		ovandoor.setScale(0.0f);
	}

	//set clock image on right place, hidden until the plate reaches the oven
	private void clock()
	{
		clock = activity.getAnimatedSprite(56, 20, 25, 18, Region);
		attachChild(clock);
		clock.animate(new long[] { 1 }, new int[] { 5 });
		clock.setScale(0.0f);
	}

	//animate hand here here to click plate
	private void hand() 
	{
		hand = activity.getAnimatedSprite(18, 64, 15, 8, Region);
		attachChild(hand);
		hand.animate(new long[] { 1 }, new int[] { 7 });
		hand.setScale(1);

		// The start and end x are read once here, so the hand swings 20 units right and back each
		// second from where it was placed.
		hand.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier( new MoveXModifier(0.5f, hand.getX(), hand.getX()+20), new MoveXModifier(0.5f, hand.getX()+20, hand.getX()))));
	}

	//Rotate the clock hand here
	private void clockNeedle()
	{
		// The needle is a child of the clock, so it is placed relative to the clock and is hidden
		// whenever the clock is.
		clockneedle = activity.getAnimatedSprite(10.8f, 6f, 5f, 7f, Region);
		clock.attachChild(clockneedle);
		clockneedle.animate(new long[] { 1 }, new int[] { 6 });
		clockneedle.setScale(0.0f);
	}

	//slide the plate in and make it draggable
	private void plate() 
	{
		plate = activity.getAnimatedSprite(-55, 40, 40, 12, Region);
		attachChild(plate);
		plate.animate(new long[] { 1 }, new int[] { 4 });
		// Slides the plate from its starting x to activity.getSize("w", 48) over half a second.
		plate.registerEntityModifier(new MoveXModifier(0.5f, plate.getX() , activity.getSize("w", 48)));
		performActionOnSprite(plate, "plate");
		registerTouchArea(plate);
	}

	//set chips on the plate
	private void chips()
	{
		chips = activity.getAnimatedSprite(7f, 2f, 30f, 8f, Region);
		chips.animate(new long[] { 1 }, new int[] { 0 });
		plate.attachChild(chips);

	}

	//Move to next scene by click on button
	private void next()
	{
		next = activity.getAnimatedSprite(8, 80f, 85f, Region);
		next.animate(new long[] { 1 }, new int[] { 8 });
		attachChild(next);
		performActionOnSprite(next, "next");
		registerTouchArea(next);

		// These absolute x values replace the creation position once the loop runs, sweeping
		// between 370 and 390 each second. The button stays hidden at scale 0 until cooking ends.
		next.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier( new MoveXModifier(0.5f, 370f, 390f), new MoveXModifier(0.5f, 390f, 370f))));
		next.setScale(0.0f);
	}

	private void performActionOnSprite(GameAnimatedSprite gameAnimatedSprite, String currentObject)
	{
		gameAnimatedSprite.updateCurrentObject(currentObject);
		gameAnimatedSprite.setClickHander(this);

		// Only sprites without a parent are added to the scene. The plate is already attached, and
		// the dialog buttons stay under the dialog.
		if (!gameAnimatedSprite.hasParent())
			attachChild(gameAnimatedSprite);
	}

	@Override
	public void identifyClickButton(TouchEvent pSceneTouchEvent, String currentObject) 
	{
		if (currentObject.equals("transImgnew"))
		{

		}
		else if (currentObject.equals("yesButton"))
		{
			// Yes ends the whole process at once.
			System.exit(0);
		}
		else if (currentObject.equals("noButton")) 
		{
			// No hides the overlay and stops any running grow-and-spin, so the next appearDialog
			// starts again from scale 0.
			transImgnew.setScale(0.0f);
			dialog.clearEntityModifiers();
			dialog.setScale(0.0f);
		}
		else if (currentObject.equals("next"))
		{
			// Clearing is posted before the next scene is built and set, so this scene's detach
			// runs later on the update thread.
			SceneManager.getInstance().clearCurrentScene(this);
			activity.getDecorationScene().createScene();
			SceneManager.getInstance().setScene(activity.getDecorationScene());
		}
	}

	@Override
	public void stopDesireFunction(String currentObject) 
	{
	}

	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent, GameSprite sprite, String currentObject) 
	{
	}

	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent, GameAnimatedSprite gameAnimatedSprite, String currentObject) 
	{
		if(currentObject.equals("plate")) 
		{
			// Centres the plate on the finger. For example, a 40-wide, 12-high plate touched at
			// 200,300 moves to 180,294. The pointing hand is hidden as soon as dragging starts.
			gameAnimatedSprite.setPosition(pSceneTouchEvent.getX() - gameAnimatedSprite.getWidth() / 2, pSceneTouchEvent.getY() - gameAnimatedSprite.getHeight() / 2);
			hand.setScale(0.0f);

			// Once the plate overlaps the oven, it is snapped into place and its touch area is
			// removed, which ends dragging, so this branch runs only once.
			if(plate.collidesWith(ovan))
			{
				plate.setPosition(activity.getSize("w", 25), activity.getSize("h", 63));
				plate.setScale(0.7f);
				unregisterTouchArea(plate);

				ovandoor.setScale(1.0f);
				clock.setScale(1.0f);
				clockneedle.setScale(1.0f);	
				// Three rotations of 3 seconds each, so cooking lasts 9 seconds before the
				// listener's finish callback runs.
				clockneedle.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier( new RotationModifier(3f, 0f, 360f)), 3, new IEntityModifier.IEntityModifierListener() 
				{
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
					{
					}
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) 
					{
						// After cooking, the door hides, the plate grows back from 0.7 to full
						// size over half a second, and the next button appears.
						ovandoor.setScale(0.0f);
						plate.registerEntityModifier(new ScaleModifier(0.5f, 0.7f, 1.0f));
						next.setScale(1.0f);
					}
				}));
			}
		}
	}
}
