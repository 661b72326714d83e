/*
 * Runs a drag-and-drop assembly step. A packet and then six bowls slide in one at a time, and
 * dropping each onto the plate reveals a new layer on it, until a next button appears that leads
 * to the cooking scene. createResource must come before createScene, because it stores the
 * activity and both texture regions. The tags set by performActionOnSprite come back through
 * moveParticularSprite during drags and through identifyClickButton on taps. stepDone is the
 * shared progress record: each drop sets its own slot so its effects fire once, and each drop
 * starts the next bowl's slide-in, which fixes the order.
 */
package com.velvatec.supreme.nachos.maker.scene;

import com.velvatec.supreme.nachos.maker.MainActivity;
import com.velvatec.supreme.nachos.maker.interfaces.SpriteClickHandler;
import com.velvatec.supreme.nachos.maker.manager.ResourcesManager;
import com.velvatec.supreme.nachos.maker.manager.SceneManager;
import com.velvatec.supreme.nachos.maker.spritetouch.GameAnimatedSprite;
import com.velvatec.supreme.nachos.maker.spritetouch.GameSprite;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class MixingScene extends Scene implements SpriteClickHandler {
	/**
	 * Tiled region that supplies the plate, packet, chips, bowls, paste layers and next button;
	 * each sprite picks its tile with a one-frame animate call.
	 */
	private TiledTextureRegion Region;
	private TiledTextureRegion transImgRegionnew;
	private TiledTextureRegion dialogRegion;
	private GameSprite bg;
	private GameAnimatedSprite packet;
	private GameAnimatedSprite chips;
	private GameAnimatedSprite paste;
	private GameAnimatedSprite paste2;
	private GameAnimatedSprite paste3;
	private GameAnimatedSprite paste4;
	private GameAnimatedSprite paste5;
	private GameAnimatedSprite paste6;
	private GameAnimatedSprite plate;
	private GameAnimatedSprite dialog;
	private GameAnimatedSprite yesButton;
	private GameAnimatedSprite noButton;
	private GameAnimatedSprite transImgnew;
	private GameAnimatedSprite bowl;
	private GameAnimatedSprite bowl2;
	private GameAnimatedSprite bowl3;
	private GameAnimatedSprite bowl4;
	private GameAnimatedSprite bowl5;
	private GameAnimatedSprite bowl6;
	private GameAnimatedSprite next;
	private TextureRegion bgregion;
	/**
	 * One flag per drop step. moveParticularSprite sets indices 0 to 6, and createScene resets
	 * every slot to false.
	 */
	public boolean stepDone[];
	MainActivity activity;
	MixingScene instance;

	public MixingScene getMixingSceneInstance() {
		return instance;
	}

	public ResourcesManager getResourcesManagerInstance() {
		return ResourcesManager.getInstance();
	}

	/**
	 * Must be called before createScene, since every builder below reads activity and these
	 * regions.
	 */
	public void createResource() {

		instance = this;
		activity = MainActivity.getInstance();
		transImgRegionnew = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		this.Region = ResourcesManager.getInstance().getAnimatedRegion(
				"gfx/Mixing_Scene/", "Mixing_Scene.xml", new int[1], 18);
		this.bgregion = ResourcesManager.getInstance().getSimpleRegion(480, 800,
				"gfx/Mixing_Scene/bg.png");
	}

	public void createScene() {
		// stepDone is reset first so a rebuilt scene starts again from the packet. The builders
		// must keep this order: plate before chips and chips before paste, because each attaches
		// to the one before, and the dialog last so its overlay draws on top.
		initilazeVariable();
		actionsOnScene();
		bg();
		plate();
		packet();
		chips();
		paste();
		bowls();
		next();
		dialog();
		activity.admobInterstial();
	}

	private void initilazeVariable() {
		stepDone = new boolean[10];
		for (int i = 0; i < 10; i++)
			stepDone[i] = false;
	}

	private void actionsOnScene() {
		// Binding on action down and move is what lets a dragged bowl keep receiving move events
		// once the drag has started.
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	/**
	 * Re-registering moves the overlay and its buttons to the end of the touch-area list, ahead of
	 * the draggable sprites under front-to-back traversal, and adds no duplicates.
	 */
	public void appearDialog() {
		unregisterTouchArea(transImgnew);
		unregisterTouchArea(yesButton);
		unregisterTouchArea(noButton);
		registerTouchArea(transImgnew);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		// The overlay returns at scale 1, then the dialog scales from 0 to 1 with two full turns
		// in 0.4 seconds.
		transImgnew.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1.0f), new RotationModifier(0.4f,
				0, 720)));

	}

	private void dialog() {
		// The overlay starts at scale 0; the dialog and both buttons are its descendants, so they
		// are hidden with it.
		transImgnew = activity.getAnimatedSprite(0, 0, 100, 100,
				transImgRegionnew);
		performActionOnSprite(transImgnew, "transImgnew");
		registerTouchArea(transImgnew);
		transImgnew.animate(new long[] { 1 }, new int[] { 0 });
		transImgnew.setScale(0);

		dialog = activity.getAnimatedSprite(5, 30, 90, 40,
				dialogRegion);
		// These attach to their parent sprite, so performActionOnSprite finds a parent and does
		// not move them to the scene.
		transImgnew.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0);

		yesButton = activity.getAnimatedSprite(
				15, 18, 25, 10, dialogRegion);
		dialog.attachChild(yesButton);
		performActionOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = activity.getAnimatedSprite(50,
				18, 25, 10, dialogRegion);
		dialog.attachChild(noButton);
		performActionOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });

	}

	private void bg() {
		// Attached first so everything else draws over it, and it gets no touch area.
		bg = activity.getSimpleSprite(0, 0, 100, 100, bgregion);
		attachChild(bg);
	}

	private void plate() {
		// The plate is the drop target for every collision check and the parent of chips.
		plate = activity.getAnimatedSprite(28, 65, 45, 15,
				Region);
		plate.animate(new long[] { 1 }, new int[] { 15 });
		attachChild(plate);
	}

	private void packet() {
		packet = activity.getAnimatedSprite(-20, 40, 22, 16,
				Region);
		packet.animate(new long[] { 1 }, new int[] { 14 });
		attachChild(packet);
		// Slides the packet from its starting x to getSize("w", 45) in half a second, and it can
		// be dragged as soon as it is registered below.
		packet.registerEntityModifier(new MoveXModifier(0.5f, packet.getX(),
				activity.getSize("w", 45)));
		performActionOnSprite(packet, "packet");
		registerTouchArea(packet);
	}

	private void bowls() {
		// All six bowls start at the same spot and only move when the previous drop registers
		// their MoveXModifier, so they enter one at a time; bowl6 uses the same tile 1 as bowl.
		bowl = activity.getAnimatedSprite(-30, 45, 30, 12,
				Region);
		bowl.animate(new long[] { 1 }, new int[] { 1 });
		attachChild(bowl);
		performActionOnSprite(bowl, "bowl");
		registerTouchArea(bowl);

		bowl2 = activity.getAnimatedSprite(-30, 45, 30, 12,
				Region);
		bowl2.animate(new long[] { 1 }, new int[] { 16 });
		attachChild(bowl2);
		performActionOnSprite(bowl2, "bowl2");
		registerTouchArea(bowl2);

		bowl3 = activity.getAnimatedSprite(-30, 45, 30, 12,
				Region);
		bowl3.animate(new long[] { 1 }, new int[] { 12 });
		attachChild(bowl3);
		performActionOnSprite(bowl3, "bowl3");
		registerTouchArea(bowl3);

		bowl4 = activity.getAnimatedSprite(-30, 45, 30, 12,
				Region);
		bowl4.animate(new long[] { 1 }, new int[] { 13 });
		attachChild(bowl4);
		performActionOnSprite(bowl4, "bowl4");
		registerTouchArea(bowl4);

		bowl5 = activity.getAnimatedSprite(-30, 45, 30, 12,
				Region);
		bowl5.animate(new long[] { 1 }, new int[] { 0 });
		attachChild(bowl5);
		performActionOnSprite(bowl5, "bowl5");
		registerTouchArea(bowl5);

		bowl6 = activity.getAnimatedSprite(-30, 45, 30, 12,
				Region);
		bowl6.animate(new long[] { 1 }, new int[] { 1 });
		attachChild(bowl6);
		performActionOnSprite(bowl6, "bowl6");
		registerTouchArea(bowl6);
	}

	private void chips() {
		// Chips hang off the plate at scale 0 until the packet drop sets them to 1.
		chips = activity.getAnimatedSprite(5, 1.8f, 35, 10,
				Region);
		chips.animate(new long[] { 1 }, new int[] { 10 });
		plate.attachChild(chips);
		chips.setScale(0);

	}

	private void paste() {
		// The six paste layers are children of chips, so they move and scale with it. Each stays
		// at scale 0 until its bowl is dropped, and none can show before chips does, because a
		// child's scale is multiplied by its parent's.
		paste = activity.getAnimatedSprite(2, -1, 26, 8,
				Region);
		paste.animate(new long[] { 1 }, new int[] { 11 });
		chips.attachChild(paste);
		paste.setScale(0);

		paste2 = activity.getAnimatedSprite(4, -1, 26, 9,
				Region);
		paste2.animate(new long[] { 1 }, new int[] { 3 });
		chips.attachChild(paste2);
		paste2.setScale(0);

		paste3 = activity.getAnimatedSprite(6, -1, 22, 9,
				Region);
		paste3.animate(new long[] { 1 }, new int[] { 5 });
		chips.attachChild(paste3);
		paste3.setScale(0);

		paste4 = activity.getAnimatedSprite(7, -1, 24, 7,
				Region);
		paste4.animate(new long[] { 1 }, new int[] { 4 });
		chips.attachChild(paste4);
		paste4.setScale(0);

		paste5 = activity.getAnimatedSprite(3, 1, 24, 8,
				Region);
		paste5.animate(new long[] { 1 }, new int[] { 7 });
		chips.attachChild(paste5);
		paste5.setScale(0);

		paste6 = activity.getAnimatedSprite(4, -1, 24, 7,
				Region);
		paste6.animate(new long[] { 1 }, new int[] { 8 });
		chips.attachChild(paste6);
		paste6.setScale(0);
	}

	private void next() {
		// This builder call takes four arguments, unlike the others. The loop then shakes the
		// button between x 370 and 390, half a second each way, while scale 0 keeps it hidden
		// until the last bowl drop.
		next = activity.getAnimatedSprite(17, 80, 85, Region);
		next.animate(new long[] { 1 }, new int[] { 17 });
		attachChild(next);
		performActionOnSprite(next, "next");
		registerTouchArea(next);
		next.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(
						new MoveXModifier(0.5f, 370, 390), new MoveXModifier(
								0.5f, 390, 370))));
		next.setScale(0);
	}

	private void performActionOnSprite(GameAnimatedSprite sprite,
			String distinguish) {
		// Sets the tag that both callbacks compare, makes this scene the handler, and attaches the
		// sprite to the scene only if it has no parent yet.
		sprite.updateCurrentObject(distinguish);
		sprite.setClickHander(this);
		if (!sprite.hasParent()) {
			attachChild(sprite);
		}
	}

	@Override
	public void identifyClickButton(TouchEvent pSceneTouchEvent, String spriteDesire) {
		
		// A tap on the overlay reaches no branch; it is tagged so that it has a handler like the
		// other touch areas.
		if (!spriteDesire.equals("transImgnew")) {
			if (spriteDesire.equals("yesButton")) {
				// System.exit ends the whole process, not just this scene.
				System.exit(0);
			} else if (spriteDesire.equals("noButton")) {
				transImgnew.setScale(0);
				// Clearing modifiers first keeps a pop-in that is still running from growing the
				// dialog again after it is hidden.
				dialog.clearEntityModifiers();
				dialog.setScale(0);
			} else if (spriteDesire.equals("next")) {
				// SceneManager clears this scene first, and the cooking scene is built before it
				// is made current.
				SceneManager.getInstance().clearCurrentScene(this);
				activity.getcookingScene().createScene();
				SceneManager.getInstance().setScene(activity.getcookingScene());
			}
		}
	}

	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,
			GameSprite trackingObject, String spriteDesire) {

	}

	@Override
	public void stopDesireFunction(String string) {
	}

	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,
			GameAnimatedSprite trackingObject, String spriteDesire) {
		// Each branch centers the dragged sprite on the finger: for a sprite 60 wide touched at x
		// 200, x becomes 200 - 30 = 170.
		if (spriteDesire.equals("packet")) {
			trackingObject.setPosition(pSceneTouchEvent.getX()
					- trackingObject.getWidth() / 2, pSceneTouchEvent.getY()
					- trackingObject.getHeight() / 2);
			// Without the flag check, every further move over the plate would register another
			// slide-in on the bowl. The first matching move hides the packet, shows the chips and
			// sends the first bowl in from x -30.
			if (packet.collidesWith(plate) && stepDone[0] == false) {
				stepDone[0] = true;
				chips.setScale(1);
				packet.setScale(0);
				bowl.registerEntityModifier(new MoveXModifier(0.5f, -30,
						activity.getSize("w", 45)));
			}
		}
		if (spriteDesire.equals("bowl")) {
			trackingObject.setPosition(pSceneTouchEvent.getX()
					- trackingObject.getWidth() / 2, pSceneTouchEvent.getY()
					- trackingObject.getHeight() / 2);
			// Each bowl follows the same pattern: the drop hides that bowl, reveals its paste
			// layer on the chips and launches the next bowl, so bowl2 cannot arrive before bowl is
			// placed.
			if (bowl.collidesWith(plate) && stepDone[1] == false) {
				stepDone[1] = true;
				bowl.setScale(0);
				paste.setScale(1);
				bowl2.registerEntityModifier(new MoveXModifier(0.5f, -30,
						activity.getSize("w", 45)));

			}
		}
		if (spriteDesire.equals("bowl2")) {
			trackingObject.setPosition(pSceneTouchEvent.getX()
					- trackingObject.getWidth() / 2, pSceneTouchEvent.getY()
					- trackingObject.getHeight() / 2);
			if (bowl2.collidesWith(plate) && stepDone[2] == false) {
				stepDone[2] = true;
				bowl2.setScale(0);
				paste2.setScale(1);
				bowl3.registerEntityModifier(new MoveXModifier(0.5f, -30,
						activity.getSize("w", 45)));

			}
		}
		if (spriteDesire.equals("bowl3")) {
			trackingObject.setPosition(pSceneTouchEvent.getX()
					- trackingObject.getWidth() / 2, pSceneTouchEvent.getY()
					- trackingObject.getHeight() / 2);
			if (bowl3.collidesWith(plate) && stepDone[3] == false) {
				stepDone[3] = true;
				bowl3.setScale(0);
				paste3.setScale(1);
				bowl4.registerEntityModifier(new MoveXModifier(0.5f, -30,
						activity.getSize("w", 45)));

			}
		}
		if (spriteDesire.equals("bowl4")) {
			trackingObject.setPosition(pSceneTouchEvent.getX()
					- trackingObject.getWidth() / 2, pSceneTouchEvent.getY()
					- trackingObject.getHeight() / 2);
			if (bowl4.collidesWith(plate) && stepDone[4] == false) {
				stepDone[4] = true;
				bowl4.setScale(0);
				paste4.setScale(1);
				bowl5.registerEntityModifier(new MoveXModifier(0.5f, -30,
						activity.getSize("w", 45)));

			}
		}
		if (spriteDesire.equals("bowl5")) {
			trackingObject.setPosition(pSceneTouchEvent.getX()
					- trackingObject.getWidth() / 2, pSceneTouchEvent.getY()
					- trackingObject.getHeight() / 2);
			if (bowl5.collidesWith(plate) && stepDone[5] == false) {
				stepDone[5] = true;
				bowl5.setScale(0);
				paste5.setScale(1);
				bowl6.registerEntityModifier(new MoveXModifier(0.5f, -30,
						activity.getSize("w", 45)));

			}
		}
		if (spriteDesire.equals("bowl6")) {
			trackingObject.setPosition(pSceneTouchEvent.getX()
					- trackingObject.getWidth() / 2, pSceneTouchEvent.getY()
					- trackingObject.getHeight() / 2);
			// The last bowl launches no further bowl; it shows the next button instead, and a tap
			// on that button is handled in identifyClickButton.
			if (bowl6.collidesWith(plate) && stepDone[6] == false) {
				stepDone[6] = true;
				bowl6.setScale(0);
				paste6.setScale(1);
				next.setScale(1);

			}
		}
	}

	/**
	 * Keeps a sprite id given at construction, so onAnimationFinished can branch on which sprite's
	 * animation ended.
	 */
	public class GameAnimationListioner implements AnimatedSprite.IAnimationListener {
		private String spriteId;

		public GameAnimationListioner(String pSpriteId) {
			spriteId = pSpriteId;
		}

		@Override
		public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {

			if (spriteId.equals("animatedflour")) {
			}
			if (spriteId.equals("animatedpowder")) {
			}
			if (spriteId.equals("animatedsalt")) {
			}
			if (spriteId.equals("animatedwater")) {
			}
			if (spriteId.equals("mixtureanimation")) {
			}

		}

		@Override
		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
				int pRemainingLoopCount, int pInitialLoopCount) {

		}

		@Override
		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
				int pOldFrameIndex, int pNewFrameIndex) {

		}

		@Override
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
				int pInitialLoopCount) {

		}

	}

}
