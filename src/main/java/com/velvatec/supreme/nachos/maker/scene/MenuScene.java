/*
 * Builds the main menu: a background, a pulsing play button, a rocking sprite and a hidden yes/no
 * dialog on a full-size overlay. createResource must run before createScene, because it stores the
 * activity and the texture regions that every builder method reads. Each tappable sprite gets a
 * string tag and this scene as its click handler, so taps come back through identifyClickButton.
 * That method switches to the mixing scene, ends the process, or hides the dialog, and
 * appearDialog is the public way to show the dialog.
 */
package com.velvatec.supreme.nachos.maker.scene;

import com.velvatec.supreme.nachos.maker.MainActivity;
import com.velvatec.supreme.nachos.maker.interfaces.SpriteClickHandler;
import com.velvatec.supreme.nachos.maker.manager.ResourcesManager;
import com.velvatec.supreme.nachos.maker.manager.SceneManager;
import com.velvatec.supreme.nachos.maker.spritetouch.GameAnimatedSprite;
import com.velvatec.supreme.nachos.maker.spritetouch.GameSprite;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class MenuScene extends Scene implements SpriteClickHandler {
	private TiledTextureRegion menuScreenRegion;
	private TiledTextureRegion transImgRegionnew;
	private TiledTextureRegion dialogRegion;
	private GameAnimatedSprite transImgnew;
	private GameAnimatedSprite dialog;
	private GameAnimatedSprite yesButton;
	private GameAnimatedSprite noButton;
	private GameAnimatedSprite menubg;
	private GameAnimatedSprite playbutton;
	private GameAnimatedSprite icon;
	MainActivity activity;
	/**
	 * Set to this by createResource and null until then.
	 */
	MenuScene instance;

	public MenuScene getMenuSceneInstance() {
		return instance;
	}

	public ResourcesManager getResourcesManagerInstance() {
		return ResourcesManager.getInstance();
	}

	/**
	 * Must be called before createScene. The menu region supplies tile 0 for the background, tile
	 * 1 for the rocking sprite and tile 2 for the play button.
	 */
	public void createResource() {

		instance = this;
		activity = MainActivity.getInstance();
		transImgRegionnew = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		this.menuScreenRegion = ResourcesManager.getInstance().getAnimatedRegion(
				"gfx/menu_screen/", "Menu_Scene.xml", new int[1], 3);
	}

	public void createScene() {
		// The order of these calls is the drawing order: the background is attached first so it
		// sits behind, and the dialog layer last so it covers everything when shown.
		initilazeVariable();
		actionsOnScene();
		menuBg();
		playButton();
		icon();
		dialog();
		activity.admobInterstial();
	}

	private void initilazeVariable() {
	}

	private void actionsOnScene() {
		// reset clears the scene's state so a rebuilt menu starts fresh. The binding flags make a
		// touch that begins on an area keep reaching that area on later move events.
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	public void appearDialog() {
		// Unregistering before registering moves the three areas to the end of the touch-area
		// list, which front-to-back traversal visits first, and keeps repeated calls from
		// registering them twice.
		unregisterTouchArea(transImgnew);
		unregisterTouchArea(yesButton);
		unregisterTouchArea(noButton);
		registerTouchArea(transImgnew);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		// Scale 1 makes the overlay and its children visible again. The dialog then grows from 0
		// to 1 while turning 720 degrees (two full turns) over 0.4 seconds, and clearing its old
		// modifiers first lets a repeated call restart that pop-in.
		transImgnew.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1.0f), new RotationModifier(0.4f,
				0, 720)));
	}

	private void dialog() {
		// The overlay starts at scale 0, which also hides the dialog and buttons below it, because
		// a parent's scale applies to its children.
		transImgnew = activity.getAnimatedSprite(0, 0, 100, 100,
				transImgRegionnew);
		performActionOnSprite(transImgnew, "transImgnew");
		registerTouchArea(transImgnew);
		// A one-frame animation with frame 0 pins the sprite to that tile of its region, and the
		// other builders use the same pattern with other tile indices.
		transImgnew.animate(new long[] { 1 }, new int[] { 0 });
		transImgnew.setScale(0);

		dialog = activity.getAnimatedSprite(5, 30, 90, 40,
				dialogRegion);
		// The dialog is attached to the overlay and the buttons to the dialog, so their positions
		// are relative to that parent and performActionOnSprite leaves them there.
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

	private void menuBg() {
		menubg = activity.getAnimatedSprite(0, 0, 100, 100,
				menuScreenRegion);
		attachChild(menubg);
		menubg.animate(new long[] { 1 }, new int[] { 0 });
	}

	private void playButton() {
		playbutton = activity.getAnimatedSprite(30, 40, 32,
				20, menuScreenRegion);
		// Loops a scale from 1 to 1.2 and back, 2 seconds each way, so one pulse takes 4 seconds.
		playbutton.animate(new long[] { 1 }, new int[] { 2 });
		playbutton.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(
						new ScaleModifier(2f, 1f, 1.2f),
						new ScaleModifier(2f, 1.2f, 1f))));

		// playbutton has no parent yet, so performActionOnSprite attaches it to the scene here.
		this.performActionOnSprite(playbutton, "playbutton");
		this.registerTouchArea(playbutton);
	}

	private void icon() {
		icon = activity.getAnimatedSprite(20, 20, 60, 17,
				menuScreenRegion);
		attachChild(icon);
		icon.animate(new long[] { 1 }, new int[] { 1 });
		// Rocks between -20 and 20 degrees, 1.8 seconds per swing.
		icon.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new RotationModifier(1.8f, -20, 20),
						new RotationModifier(1.8f, 20, -20))));
	}

	/**
	 * Sets the tag that identifyClickButton compares and makes this scene the handler; a sprite
	 * that already has a parent is not re-attached.
	 */
	private void performActionOnSprite(GameAnimatedSprite sprite,
			String distinguish) {
		sprite.updateCurrentObject(distinguish);
		sprite.setClickHander(this);
		if (!sprite.hasParent()) {
			attachChild(sprite);
		}
	}

	private void moveNextScene() {
		// The mixing scene is populated before SceneManager switches to it.
		activity.getMixingScene().createScene();
		SceneManager.getInstance().setScene(activity.getMixingScene());
	}

	@Override
	public void identifyClickButton(TouchEvent pSceneTouchEvent, String spriteDesire) {
		// A tap on playbutton matches none of the later branches, and a tap on the overlay matches
		// no branch at all, so it does nothing.
		if (spriteDesire.equals("playbutton")) {
			moveNextScene();
		}
		if (!spriteDesire.equals("transImgnew")) {
			if (spriteDesire.equals("yesButton")) {
				// System.exit ends the whole process, not just this scene.
				System.exit(0);
			} else if (spriteDesire.equals("noButton")) {
				transImgnew.setScale(0);
				
				// Clearing modifiers first stops a pop-in that is still running from scaling the
				// dialog back up after it is hidden.
				dialog.clearEntityModifiers();
				dialog.setScale(0);

			}
		}
		
	}


	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,GameSprite trackingObject, String spriteDesire) {}

	@Override
	public void stopDesireFunction(String string) {}

	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,GameAnimatedSprite trackingObject, String spriteDesire) {}

}
