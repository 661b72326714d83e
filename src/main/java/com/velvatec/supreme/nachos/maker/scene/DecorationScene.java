/*
 * Builds and runs a nachos decoration screen on an AndEngine scene: a switchable background, a
 * plate with two bread pieces, four category buttons that each open a holder of four icons, and a
 * confirmation dialog on the HUD. Clicks on every tagged sprite come back through
 * identifyClickButton, which switches backgrounds or spawns new draggable items kept in
 * placedItems; drags arrive in moveParticularSprite, and an item dropped on the basket is hidden.
 * After next, the end buttons capture the screen to a PNG for saving, sharing or eating, and
 * eating shows that PNG in an Android image view whose taps punch round holes in it.
 * createResource must run before createScene, because it sets activity and the texture regions
 * that every builder reads.
 */
package com.velvatec.supreme.nachos.maker.scene;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.velvatec.supreme.nachos.maker.MainActivity;
import com.velvatec.supreme.nachos.maker.interfaces.SpriteClickHandler;
import com.velvatec.supreme.nachos.maker.manager.ResourcesManager;
import com.velvatec.supreme.nachos.maker.manager.SceneManager;
import com.velvatec.supreme.nachos.maker.spritetouch.GameAnimatedSprite;
import com.velvatec.supreme.nachos.maker.spritetouch.GameSprite;

import java.io.File;
import java.util.ArrayList;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Serves both as the click and drag handler for its own sprites and as the touch listener of the
 * activity's eat image view, so it receives engine touch callbacks and Android view touches.
 */
public class DecorationScene extends Scene implements SpriteClickHandler,
		View.OnTouchListener {
	/**
	 * Atlas for most sprites here, loaded with 41 frames, so any frame index passed to animate for
	 * a sprite built from it must stay below 41 (the basket uses the last, 40).
	 */
	private TiledTextureRegion Region;
	DecorationScene instance;
	MainActivity activity;
	private GameAnimatedSprite background, plate, dialog, closeButton,
			yesButton, noButton, basket, next;
	private GameAnimatedSprite btn_bg, btn_drinks, btn_extra, btn_topings;
	private GameAnimatedSprite itemholder1, itemholder2, itemholder3,
			itemholder4;
	private GameAnimatedSprite bgicon1, bgicon2, bgicon3, bgicon4;
	private GameAnimatedSprite drinkicon1, drinkicon2, drinkicon3, drinkicon4;
	private GameAnimatedSprite extraicon1, extraicon2, extraicon3, extraicon4;
	private GameAnimatedSprite topingicon1, topingicon2, topingicon3,
			topingicon4;
	private GameAnimatedSprite bread, bread2;
	private GameAnimatedSprite savebtn, eatbtn, sharebtn, morebtn;
	private GameAnimatedSprite transImgnew;
	/**
	 * transImgnew is the full-screen backdrop that carries the dialog; both regions come from the
	 * activity rather than this scene's atlas.
	 */
	private TiledTextureRegion transImgRegionnew, dialogRegion;
	/**
	 * Background atlas loaded with 4 frames; the four bgicon clicks select frames 0 to 3.
	 */
	private TiledTextureRegion bgs;
	/**
	 * Set by the save and share clicks so that a later eat reuses the PNG already on disk instead
	 * of capturing again.
	 */
	private boolean saveButtonClick;
	private boolean shareButtonClick;
	/**
	 * Output directory created by makeDirectory; captureImage builds its file path from it, so
	 * makeDirectory must run before any capture.
	 */
	public File Nachos;
	/**
	 * Every item spawned from a drink, extra or topping icon, in spawn order; used for basket
	 * checks, for locking items on next, and for hiding them before eating.
	 */
	ArrayList<GameAnimatedSprite> placedItems;
	/**
	 * Screen size in pixels filled by initilazeVariable; getSize returns zero until then.
	 */
	private int screenHeight, screenWidth;
	/**
	 * Current state of the eaten picture: set from the PNG in setImageToImageView and replaced by
	 * each bite in getBittenBitmap.
	 */
	private Bitmap image;

	/**
	 * Loads the atlases; it must precede createScene, whose first step already calls through
	 * activity.
	 */
	public void createResource() {
		instance = this;
		activity = MainActivity.getInstance();
		transImgRegionnew = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		Region = ResourcesManager.getInstance().getAnimatedRegion(
				"gfx/Decoration_Scene/", "Decoration_Scene.xml", new int[1], 41);
		bgs = ResourcesManager.getInstance().getAnimatedRegion("gfx/bg/",
				"newbgs.xml", new int[1], 4);

	}

	public void createScene() {
		// Runs first so the flags and an empty placedItems are fresh; calling createScene again
		// therefore starts with no placed items.
		initilazeVariable();
		actionsOnScene();
		makeDirectory();
		background();
		// The plate must exist before bread, which attaches its two pieces to it, and itemHolders
		// must run before the icon builders, which attach their icons to the holders.
		plate();
		bread();
		buttons();
		itemHolders();
		bgIcons();
		topingIcons();
		drinkIcons();
		topingIcons();
		extraIcons();
		baske();
		next();
		lastButton();
		// Built last and on the HUD so it draws over the scene and the other HUD sprites; it
		// starts collapsed at scale zero until appearDialog.
		dialog();
		activity.admobInterstial();
	}

	private void initilazeVariable() {
		saveButtonClick = false;
		shareButtonClick = false;
		placedItems = new ArrayList<GameAnimatedSprite>();

		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;

	}

	/**
	 * Touch-area binding on down and move keeps a drag going to the sprite that was touched down
	 * even when the finger moves off it; culling skips drawing entities outside the camera.
	 */
	private void actionsOnScene() {
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	/**
	 * Shows the dialog with a pop-in animation and makes its touch areas take priority over the
	 * rest of the scene.
	 */
	public void appearDialog() {
		// Unregistering and registering again moves these four areas to the end of the touch-area
		// list; with the front-to-back traversal set at the end of this method, the
		// last-registered areas are checked first.
		unregisterTouchArea(transImgnew);
		unregisterTouchArea(yesButton);
		unregisterTouchArea(noButton);
		unregisterTouchArea(closeButton);
		registerTouchArea(transImgnew);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		registerTouchArea(closeButton);
		// dialog() left the backdrop and close button at scale zero, so they are restored here
		// before the panel animates.
		transImgnew.setScale(1.0f);
		closeButton.setScale(1.0f);
		dialog.clearEntityModifiers();
		// Over 0.4 s the panel scales from 0 to 1 while turning 720 degrees, two full turns.
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0.0f, 1.0f), new RotationModifier(0.4f,
						0.0f, 720.0f)));
		activity.setVisibleInvisibleToImageView(View.INVISIBLE);
		setOnAreaTouchTraversalFrontToBack();
	}

	/**
	 * Builds the dialog tree on the HUD: the backdrop holds the panel, and the panel holds the
	 * yes, no and close buttons, so scaling the backdrop or panel to zero hides everything under
	 * it.
	 */
	private void dialog() {
		transImgnew = activity.getAnimatedSprite(0, 0, 100, 100,
				transImgRegionnew);
		activity.getHud().attachChild(transImgnew);
		// performActionOnSprite leaves the backdrop on the HUD because it already has a parent;
		// registering it lets it catch taps behind the panel.
		performActionOnSprite(transImgnew, "transImgnew");
		registerTouchArea(transImgnew);
		// A one-frame, 1 ms animation pins a sprite to a single atlas frame; every animate call in
		// this scene uses that pattern to choose a static image.
		transImgnew.animate(new long[] { 1 }, new int[] { 0 });
		transImgnew.setScale(0.f);

		dialog = activity.getAnimatedSprite(5, 30, 90, 40, dialogRegion);
		transImgnew.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 1 });
		dialog.setScale(0.f);

		yesButton = activity.getAnimatedSprite(15, 18, 25, 10, dialogRegion);
		dialog.attachChild(yesButton);
		performActionOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = activity.getAnimatedSprite(50, 18, 25, 10, dialogRegion);
		dialog.attachChild(noButton);
		performActionOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });

		closeButton = activity.getAnimatedSprite(40, 8, 8, 8, dialogRegion);
		dialog.attachChild(closeButton);
		performActionOnSprite(closeButton, "closeButtons");
		registerTouchArea(closeButton);
		closeButton.animate(new long[] { 1 }, new int[] { 4 });
		closeButton.setScale(0.0f);
	}

	/**
	 * Full-screen backdrop whose frame is later switched by the bgicon clicks.
	 */
	private void background() {
		background = activity.getAnimatedSprite(0, 0, 100, 100, bgs);
		attachChild(background);
	}

	private void plate() {
		plate = activity.getAnimatedSprite(25, 65, 55, 14, Region);
		plate.animate(new long[] { 1 }, new int[] { 34 });
		attachChild(plate);
	}

	private void bread() {
		bread = activity.getAnimatedSprite(5, 1, 40, 10, Region);
		bread.animate(new long[] { 1 }, new int[] { 0 });
		plate.attachChild(bread);

		bread2 = activity.getAnimatedSprite(11, 2, 42, 9, Region);
		bread2.animate(new long[] { 1 }, new int[] { 0 });
		plate.attachChild(bread2);
	}

	/**
	 * Each category button is tagged, attached to the scene and registered; its tag decides in
	 * identifyClickButton which item holder opens.
	 */
	private void buttons() {
		btn_bg = activity.getAnimatedSprite(2, 3, 10, Region);
		btn_bg.animate(new long[] { 1 }, new int[] { 2 });
		attachChild(btn_bg);
		performActionOnSprite(btn_bg, "btn_bg");
		registerTouchArea(btn_bg);

		btn_drinks = activity.getAnimatedSprite(3, 28, 10, Region);
		btn_drinks.animate(new long[] { 1 }, new int[] { 3 });
		attachChild(btn_drinks);
		performActionOnSprite(btn_drinks, "btn_drinks");
		registerTouchArea(btn_drinks);

		btn_extra = activity.getAnimatedSprite(1, 53, 10, Region);
		btn_extra.animate(new long[] { 1 }, new int[] { 1 });
		attachChild(btn_extra);
		performActionOnSprite(btn_extra, "btn_extra");
		registerTouchArea(btn_extra);

		btn_topings = activity.getAnimatedSprite(4, 78, 10, Region);
		btn_topings.animate(new long[] { 1 }, new int[] { 4 });
		attachChild(btn_topings);
		performActionOnSprite(btn_topings, "btn_topings");
		registerTouchArea(btn_topings);
	}

	/**
	 * The four holders share one position and sit on the HUD at scale zero, so they stay hidden
	 * until a category button scales exactly one of them to 1.
	 */
	private void itemHolders() {
		itemholder1 = activity.getAnimatedSprite(31, 10, 22, Region);
		itemholder1.animate(new long[] { 1 }, new int[] { 31 });
		activity.getHud().attachChild(itemholder1);
		itemholder1.setScale(0.0f);

		itemholder2 = activity.getAnimatedSprite(31, 10, 22, Region);
		itemholder2.animate(new long[] { 1 }, new int[] { 31 });
		activity.getHud().attachChild(itemholder2);
		itemholder2.setScale(0.0f);

		itemholder3 = activity.getAnimatedSprite(31, 10, 22, Region);
		itemholder3.animate(new long[] { 1 }, new int[] { 31 });
		activity.getHud().attachChild(itemholder3);
		itemholder3.setScale(0.0f);

		itemholder4 = activity.getAnimatedSprite(31, 10, 22, Region);
		itemholder4.animate(new long[] { 1 }, new int[] { 31 });
		activity.getHud().attachChild(itemholder4);
		itemholder4.setScale(0.0f);
	}

	/**
	 * Icons are children of their holder, so they appear and vanish with it; their touch areas are
	 * still registered on this scene.
	 */
	private void bgIcons() {
		bgicon1 = activity.getAnimatedSprite(15, 12, 8, Region);
		bgicon1.animate(new long[] { 1 }, new int[] { 15 });
		itemholder1.attachChild(bgicon1);
		performActionOnSprite(bgicon1, "bgicon1");
		registerTouchArea(bgicon1);

		bgicon2 = activity.getAnimatedSprite(17, 52, 8, Region);
		bgicon2.animate(new long[] { 1 }, new int[] { 16 });
		itemholder1.attachChild(bgicon2);
		performActionOnSprite(bgicon2, "bgicon2");
		registerTouchArea(bgicon2);

		bgicon3 = activity.getAnimatedSprite(19, 12, 32, Region);
		bgicon3.animate(new long[] { 1 }, new int[] { 17 });
		itemholder1.attachChild(bgicon3);
		performActionOnSprite(bgicon3, "bgicon3");
		registerTouchArea(bgicon3);

		bgicon4 = activity.getAnimatedSprite(21, 52, 32, Region);
		bgicon4.animate(new long[] { 1 }, new int[] { 18 });
		itemholder1.attachChild(bgicon4);
		performActionOnSprite(bgicon4, "bgicon4");
		registerTouchArea(bgicon4);

	}

	private void drinkIcons() {
		drinkicon1 = activity.getAnimatedSprite(24, 18, 8, Region);
		drinkicon1.animate(new long[] { 1 }, new int[] { 20 });
		itemholder2.attachChild(drinkicon1);
		performActionOnSprite(drinkicon1, "drinkicon1");
		registerTouchArea(drinkicon1);

		drinkicon2 = activity.getAnimatedSprite(23, 55, 8, Region);
		drinkicon2.animate(new long[] { 1 }, new int[] { 19 });
		itemholder2.attachChild(drinkicon2);
		performActionOnSprite(drinkicon2, "drinkicon2");
		registerTouchArea(drinkicon2);

		drinkicon3 = activity.getAnimatedSprite(25, 18, 32, Region);
		drinkicon3.animate(new long[] { 1 }, new int[] { 21 });
		itemholder2.attachChild(drinkicon3);
		performActionOnSprite(drinkicon3, "drinkicon3");
		registerTouchArea(drinkicon3);

		drinkicon4 = activity.getAnimatedSprite(26, 55, 32, Region);
		drinkicon4.animate(new long[] { 1 }, new int[] { 22 });
		itemholder2.attachChild(drinkicon4);
		performActionOnSprite(drinkicon4, "drinkicon4");
		registerTouchArea(drinkicon4);

	}

	private void extraIcons() {
		extraicon1 = activity.getAnimatedSprite(27, 18, 8, Region);
		extraicon1.animate(new long[] { 1 }, new int[] { 23 });
		itemholder3.attachChild(extraicon1);
		performActionOnSprite(extraicon1, "extraicon1");
		registerTouchArea(extraicon1);

		extraicon2 = activity.getAnimatedSprite(28, 52, 8, Region);
		extraicon2.animate(new long[] { 1 }, new int[] { 24 });
		itemholder3.attachChild(extraicon2);
		performActionOnSprite(extraicon2, "extraicon2");
		registerTouchArea(extraicon2);

		extraicon3 = activity.getAnimatedSprite(29, 18, 32, Region);
		extraicon3.animate(new long[] { 1 }, new int[] { 25 });
		itemholder3.attachChild(extraicon3);
		performActionOnSprite(extraicon3, "extraicon3");
		registerTouchArea(extraicon3);

		extraicon4 = activity.getAnimatedSprite(30, 52, 32, Region);
		extraicon4.animate(new long[] { 1 }, new int[] { 26 });
		itemholder3.attachChild(extraicon4);
		performActionOnSprite(extraicon4, "extraicon4");
		registerTouchArea(extraicon4);

	}

	private void topingIcons() {
		topingicon1 = activity.getAnimatedSprite(16, 18, 12, Region);
		topingicon1.animate(new long[] { 1 }, new int[] { 27 });
		itemholder4.attachChild(topingicon1);
		performActionOnSprite(topingicon1, "topingicon1");
		registerTouchArea(topingicon1);

		topingicon2 = activity.getAnimatedSprite(18, 55, 12, Region);
		topingicon2.animate(new long[] { 1 }, new int[] { 28 });
		itemholder4.attachChild(topingicon2);
		performActionOnSprite(topingicon2, "topingicon2");
		registerTouchArea(topingicon2);

		topingicon3 = activity.getAnimatedSprite(20, 18, 32, Region);
		topingicon3.animate(new long[] { 1 }, new int[] { 29 });
		itemholder4.attachChild(topingicon3);
		performActionOnSprite(topingicon3, "topingicon3");
		registerTouchArea(topingicon3);

		topingicon4 = activity.getAnimatedSprite(22, 55, 32, Region);
		topingicon4.animate(new long[] { 1 }, new int[] { 30 });
		itemholder4.attachChild(topingicon4);
		performActionOnSprite(topingicon4, "topingicon4");
		registerTouchArea(topingicon4);

	}

	/**
	 * The end-of-flow buttons start at scale zero and only appear when next is clicked.
	 */
	private void lastButton() {
		eatbtn = activity.getAnimatedSprite(3, 12, 20, 10, Region);
		eatbtn.animate(new long[] { 1 }, new int[] { 10 });
		attachChild(eatbtn);
		eatbtn.setScale(0.0f);
		performActionOnSprite(eatbtn, "eatbtn");
		registerTouchArea(eatbtn);

		savebtn = activity.getAnimatedSprite(27, 12, 20, 10, Region);
		savebtn.animate(new long[] { 1 }, new int[] { 5 });
		attachChild(savebtn);
		savebtn.setScale(0.0f);
		performActionOnSprite(savebtn, "savebtn");
		registerTouchArea(savebtn);

		sharebtn = activity.getAnimatedSprite(52, 12, 20, 10, Region);
		sharebtn.animate(new long[] { 1 }, new int[] { 35 });
		attachChild(sharebtn);
		sharebtn.setScale(0.0f);
		performActionOnSprite(sharebtn, "sharebtn");
		registerTouchArea(sharebtn);

		morebtn = activity.getAnimatedSprite(75, 12, 20, 10, Region);
		morebtn.animate(new long[] { 1 }, new int[] { 32 });
		attachChild(morebtn);
		morebtn.setScale(0.0f);
		performActionOnSprite(morebtn, "morebtn");
		registerTouchArea(morebtn);

	}

	/**
	 * Drop target for EraseElement; it is on the HUD and not registered for touch.
	 */
	private void baske() {
		basket = activity.getAnimatedSprite(40, 10, 85, Region);
		basket.animate(new long[] { 1 }, new int[] { 40 });
		activity.getHud().attachChild(basket);
	}

	/**
	 * Tagged arrow on the HUD that ends the editing phase when clicked.
	 */
	private void next() {
		next = activity.getAnimatedSprite(33, 80, 85, Region);
		next.animate(new long[] { 1 }, new int[] { 33 });
		activity.getHud().attachChild(next);
		performActionOnSprite(next, "next");
		registerTouchArea(next);
		// Loops forever: 0.5 s from x 370 to 390 and 0.5 s back, a one-second swing.
		next.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveXModifier(0.5f, 370, 390),
						new MoveXModifier(0.5f, 390, 370))));
	}

	/**
	 * Gives a sprite the tag that identifyClickButton and moveParticularSprite switch on and
	 * routes its callbacks to this scene; it attaches to the scene only a sprite with no parent,
	 * so sprites already under a holder, the plate, the HUD or the dialog stay where they are.
	 */
	private void performActionOnSprite(GameAnimatedSprite sprite,
			String distinguish) {
		sprite.updateCurrentObject(distinguish);
		sprite.setClickHander(this);
		if (!sprite.hasParent())
			attachChild(sprite);
	}

	/**
	 * Converts a percentage of the screen into pixels, width for "w" and height for any other
	 * string; for example on a 1080-pixel-wide screen, size 50 with "w" gives 50 / 100 * 1080 =
	 * 540.
	 */
	private float getSize(String dimension, float size) {
		float x;

		if (dimension.equals("w")) {
			x = size / 100f * screenWidth;
		} else {
			x = size / 100f * screenHeight;
		}
		return x;
	}

	/**
	 * Requests a full-screen snapshot into the output directory and, once it is written, acts on
	 * mode: "eatPic" starts eating, "share" opens the share chooser, and any other value only
	 * confirms the save.
	 */
	private void captureImage(final String mode) {

		String path = Nachos.getAbsolutePath() + "/Nachos.png";
		ScreenCapture firstSnapShot = new ScreenCapture();
		// A new ScreenCapture entity is attached on every call; the full width and height come
		// from getSize at 100 percent.
		attachChild(firstSnapShot);

		firstSnapShot.capture(0, 0, (int) getSize("w", 100f),
				(int) getSize("h", 100f), path,
				new ScreenCapture.IScreenCaptureCallback() {

					@Override
					public void onScreenCaptured(String file_path) {
						// Eating hides every placed item and both bread pieces on the scene,
						// leaving the captured picture in the image view as the only plated food
						// on screen.
						if (mode.equals("eatPic")) {
							activity.toastOnUIThread("Now Start Eats");
							for (int i = 0; i < placedItems.size(); i++) {
								placedItems.get(i).setVisible(false);
							}
							bread.setVisible(false);
							bread2.setVisible(false);
							setImageToImageView();
						} else {
							// Restores the end buttons that the save click hid before the capture;
							// a share never hid them, so this is a no-op for it.
							eatbtn.setVisible(true);
							morebtn.setVisible(true);
							sharebtn.setVisible(true);
							savebtn.setVisible(true);
							if (mode.equals("share"))
								sharePic();
							else
								activity.toastOnUIThread("Picture is saved in directry DemoStudio");
						}
					}

					@Override
					public void onScreenCaptureFailed(String file_path, Exception e) {
						// Only reports the failure; the save and share flags stay as the click set
						// them.
						activity.toastOnUIThread("Capture fail");

					}
				});
	}

	/**
	 * Uses the DemoStudio folder under external storage, creating it only when it does not exist
	 * yet.
	 */
	private void makeDirectory() {
		Nachos = new File(Environment.getExternalStorageDirectory()
				+ "/DemoStudio");
		if (!Nachos.exists()) {
			Nachos.mkdir();
		}
	}

	/**
	 * Sends the PNG that captureImage writes, rebuilding the same path from external storage,
	 * through an ACTION_SEND chooser typed image/png with a file URI.
	 */
	private void sharePic() {
		activity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				File sharedImage = new File(Environment.getExternalStorageDirectory()
						+ "/DemoStudio/Nachos.png");
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_STREAM,
						Uri.fromFile(sharedImage));
				sendIntent.setType("image/png");
				activity.startActivity(Intent.createChooser(sendIntent,
						"Picture Share"));
			}
		});
	}

	/**
	 * Loads the captured file into the eat view and routes its touches to onTouch. The Handler is
	 * created on the UI thread, so the 10 ms delayed load runs there too. image must be set here
	 * before the first tap, since getBittenBitmap reads it.
	 */
	private void setImageToImageView() {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						setVisibleInvisibleToImageView(View.VISIBLE);
						image = BitmapFactory
								.decodeFile(Environment
										.getExternalStorageDirectory()
										+ "/DemoStudio/Nachos.png");
						activity.getViewForEat().setImageBitmap(image);
						activity.getViewForEat().setOnTouchListener(DecorationScene.this);
					}
				}, 10);

			}
		});
	}

	/**
	 * Posts the visibility change to the UI thread, since Android views may only be changed there.
	 */
	private void setVisibleInvisibleToImageView(
			final int visibleOrNot) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				activity.getViewForEat().setVisibility(visibleOrNot);
			}
		});
	}

	/**
	 * Central dispatcher for every tagged sprite's click, switching on the tag string that
	 * performActionOnSprite assigned.
	 */
	@Override
	public void identifyClickButton(TouchEvent event, String tag) {
		// Close collapses the backdrop and panel and stops a pop-in that may still be running, so
		// it cannot scale the panel back up.
		if (tag.equals("closeButtons")) {
			transImgnew.setScale(0.0f);
			dialog.clearEntityModifiers();
			dialog.setScale(0.f);
		} else if (tag.equals("transImgnew")) {
			// Touches on the dialog backdrop are swallowed.
		} else if (tag.equals("yesButton")) {
			// Yes leaves for the menu: the dialog collapses, the HUD is emptied on the update
			// thread, then this scene is cleared and the menu scene is built and shown.
			transImgnew.setScale(0.0f);
			dialog.clearEntityModifiers();
			dialog.setScale(0.f);

			activity.runOnUpdateThread(new Runnable() {

				@Override
				public void run() {
					// Removes everything this scene put on the HUD, including the holders, basket,
					// arrow and dialog.
					activity.getHud().detachChildren();
				}
			});
			SceneManager.getInstance().clearCurrentScene(
					SceneManager.getInstance().getCurrentScene());
			activity.getMenuScene().createScene();
			SceneManager.getInstance().setScene(activity.getMenuScene());
			// The eat view is hidden only if the activity has created it.
			if (activity.viewForEat != null)
				activity.setVisibleInvisibleToImageView(View.INVISIBLE);
		} else if (tag.equals("noButton")) {
			// No ends the whole process rather than only closing the dialog.
			System.exit(0);
		} else {
			// These are separate ifs, so every tag is still compared against each of them; each
			// category button shows its own holder and collapses the other three.
			if (tag.equals("btn_bg")) {
				itemholder1.setScale(1.0f);
				itemholder2.setScale(0.0f);
				itemholder3.setScale(0.0f);
				itemholder4.setScale(0.f);
			}
			if (tag.equals("btn_drinks")) {
				itemholder2.setScale(1.0f);
				itemholder1.setScale(0.0f);
				itemholder3.setScale(0.0f);
				itemholder4.setScale(0.f);
			}
			if (tag.equals("btn_extra")) {
				itemholder3.setScale(1.0f);
				itemholder1.setScale(0.0f);
				itemholder2.setScale(0.0f);
				itemholder4.setScale(0.f);
			}
			if (tag.equals("btn_topings")) {
				itemholder1.setScale(0.0f);
				itemholder2.setScale(0.0f);
				itemholder3.setScale(0.0f);
				itemholder4.setScale(1.f);
			}

			if (tag.equals("bgicon1")) {
				// Each bgicon picks the matching frame of the background atlas (icon 1 to frame 0,
				// up to icon 4 to frame 3) and closes the holder.
				background.animate(new long[] { 1 }, new int[] { 0 });
				itemholder1.setScale(0.0f);
			}
			if (tag.equals("bgicon2")) {
				background.animate(new long[] { 1 }, new int[] { 1 });
				itemholder1.setScale(0.0f);
			}
			if (tag.equals("bgicon3")) {
				background.animate(new long[] { 1 }, new int[] { 2 });
				itemholder1.setScale(0.0f);
			}
			if (tag.equals("bgicon4")) {
				background.animate(new long[] { 1 }, new int[] { 3 });
				itemholder1.setScale(0.0f);
			}

			// Every icon click spawns a new sprite, so clicking the same icon twice adds two items
			// with the same tag; each is attached to the scene, registered for dragging and
			// recorded in placedItems.
			if (tag.equals("drinkicon1")) {
				itemholder2.setScale(0.0f);
				GameAnimatedSprite drink1 = activity.getAnimatedSprite(13, 62,
						28, 16, Region);
				drink1.animate(new long[] { 1 }, new int[] { 7 });
				performActionOnSprite(drink1, "drink1");
				registerTouchArea(drink1);
				// Back-to-front traversal checks the earliest-registered areas first, while the
				// topping branches switch to front-to-back, where the newest item gets the touch
				// first; the order left by the last spawn decides which overlapping sprite
				// receives a tap.
				setOnAreaTouchTraversalBackToFront();
				placedItems.add(drink1);
			} else if (tag.equals("drinkicon2")) {
				itemholder2.setScale(0.0f);
				GameAnimatedSprite drink2 = activity.getAnimatedSprite(15, 62,
						28, 16, Region);
				drink2.animate(new long[] { 1 }, new int[] { 6 });
				performActionOnSprite(drink2, "drink2");
				registerTouchArea(drink2);
				setOnAreaTouchTraversalBackToFront();
				placedItems.add(drink2);
			} else if (tag.equals("drinkicon3")) {
				itemholder2.setScale(0.0f);
				GameAnimatedSprite drink3 = activity.getAnimatedSprite(18, 63,
						28, 16, Region);
				drink3.animate(new long[] { 1 }, new int[] { 8 });
				performActionOnSprite(drink3, "drink3");
				registerTouchArea(drink3);
				setOnAreaTouchTraversalBackToFront();
				placedItems.add(drink3);
			} else if (tag.equals("drinkicon4")) {
				itemholder2.setScale(0.0f);
				GameAnimatedSprite drink4 = activity.getAnimatedSprite(19, 64,
						28, 18, Region);
				drink4.animate(new long[] { 1 }, new int[] { 9 });
				performActionOnSprite(drink4, "drink4");
				registerTouchArea(drink4);
				setOnAreaTouchTraversalBackToFront();
				placedItems.add(drink4);
			}

			else if (tag.equals("extraicon1")) {
				itemholder3.setScale(0.0f);
				GameAnimatedSprite extra1 = activity.getAnimatedSprite(24, 54,
						20, 12, Region);
				extra1.animate(new long[] { 1 }, new int[] { 11 });
				performActionOnSprite(extra1, "extra1");
				registerTouchArea(extra1);
				setOnAreaTouchTraversalBackToFront();
				placedItems.add(extra1);
			} else if (tag.equals("extraicon2")) {
				itemholder3.setScale(0.0f);
				GameAnimatedSprite extra2 = activity.getAnimatedSprite(22, 52,
						20, 12, Region);
				extra2.animate(new long[] { 1 }, new int[] { 12 });
				performActionOnSprite(extra2, "extra2");
				registerTouchArea(extra2);
				setOnAreaTouchTraversalBackToFront();
				placedItems.add(extra2);
			} else if (tag.equals("extraicon3")) {
				itemholder3.setScale(0.0f);
				GameAnimatedSprite extra3 = activity.getAnimatedSprite(21, 56,
						20, 12, Region);
				extra3.animate(new long[] { 1 }, new int[] { 13 });
				performActionOnSprite(extra3, "extra3");
				registerTouchArea(extra3);
				setOnAreaTouchTraversalBackToFront();
				placedItems.add(extra3);
			} else if (tag.equals("extraicon4")) {
				itemholder3.setScale(0.0f);
				GameAnimatedSprite extra4 = activity.getAnimatedSprite(16, 55,
						20, 12, Region);
				extra4.animate(new long[] { 1 }, new int[] { 14 });
				performActionOnSprite(extra4, "extra4");
				registerTouchArea(extra4);
				setOnAreaTouchTraversalBackToFront();
				placedItems.add(extra4);
			}

			else if (tag.equals("topingicon1")) {
				itemholder4.setScale(0.0f);
				GameAnimatedSprite toping_1 = activity.getAnimatedSprite(60,
						60, 16, 12, Region);
				toping_1.animate(new long[] { 1 }, new int[] { 36 });
				performActionOnSprite(toping_1, "toping_1");
				registerTouchArea(toping_1);
				setOnAreaTouchTraversalFrontToBack();
				placedItems.add(toping_1);
			} else if (tag.equals("topingicon2")) {
				itemholder4.setScale(0.0f);
				GameAnimatedSprite toping_2 = activity.getAnimatedSprite(60,
						66, 16, 12, Region);
				toping_2.animate(new long[] { 1 }, new int[] { 37 });
				performActionOnSprite(toping_2, "toping_2");
				registerTouchArea(toping_2);
				setOnAreaTouchTraversalFrontToBack();
				placedItems.add(toping_2);
			} else if (tag.equals("topingicon3")) {
				itemholder4.setScale(0.0f);
				GameAnimatedSprite toping_3 = activity.getAnimatedSprite(60,
						63, 16, 12, Region);
				toping_3.animate(new long[] { 1 }, new int[] { 38 });
				performActionOnSprite(toping_3, "toping_3");
				registerTouchArea(toping_3);
				setOnAreaTouchTraversalFrontToBack();
				placedItems.add(toping_3);
			} else if (tag.equals("topingicon4")) {
				itemholder4.setScale(0.0f);
				GameAnimatedSprite toping_4 = activity.getAnimatedSprite(60,
						65, 16, 12, Region);
				toping_4.animate(new long[] { 1 }, new int[] { 39 });
				performActionOnSprite(toping_4, "toping_4");
				registerTouchArea(toping_4);
				setOnAreaTouchTraversalFrontToBack();
				placedItems.add(toping_4);
			} else if (tag.equals("savebtn")) {
				saveButtonClick = true;
				captureImage("takepic");
				savebtn.setVisible(false);
				morebtn.setVisible(false);
				sharebtn.setVisible(false);
				eatbtn.setVisible(false);
			} else if (tag.equals("sharebtn")) {
				shareButtonClick = true;
				captureImage("share");
			} else if (tag.equals("morebtn")) {
				// Opens the store app's developer page; if no activity can handle that URI, the
				// same page is opened through the web URL instead.
				try {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://developer?id=Demo+Studio")));
				} catch (ActivityNotFoundException e) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("https://play.google.com/store/apps/developer?id=Demo+Studio")));
				}
			}
			// After a save or share the file on disk is current, so it is reused without a new
			// capture; the placed items and bread are hidden as on the capture path. Otherwise a
			// capture in "eatPic" mode is taken and the end buttons are collapsed.
			if (tag.equals("eatbtn")) {
				// Ads are hidden before eating, whichever path below is taken.
				activity.invisibleAdmob();
				if (saveButtonClick || shareButtonClick) {
					for (int i = 0; i < placedItems.size(); i++) {
						placedItems.get(i).setVisible(false);
					}
					bread.setVisible(false);
					bread2.setVisible(false);
					setImageToImageView();
				} else {
					captureImage("eatPic");
					sharebtn.setScale(0.f);
					eatbtn.setScale(0.f);
					savebtn.setScale(0.f);
					morebtn.setScale(0.f);
				}
			}

			else if (tag.equals("next")) {
				// Collapses the whole editing interface: category buttons and all four holders.
				btn_bg.setScale(0.f);
				btn_drinks.setScale(0.f);
				btn_extra.setScale(0.f);
				btn_topings.setScale(0.f);
				itemholder1.setScale(0.f);
				itemholder2.setScale(0.f);
				itemholder3.setScale(0.f);
				itemholder4.setScale(0.f);
				// Unregistering stops placed items from being dragged; they stay in placedItems for
				// hiding before eating.
				for (int i = 0; i < placedItems.size(); i++) {
					unregisterTouchArea(placedItems.get(i));
				}
				// The arrow is hidden and the four end buttons appear, which moves the screen into
				// its final phase.
				next.setScale(0.f);

				eatbtn.setScale(1.f);
				savebtn.setScale(1.f);
				sharebtn.setScale(1.f);
				morebtn.setScale(1.f);
			}
		}
	}

	/**
	 * Left empty because every draggable sprite in this scene is a GameAnimatedSprite.
	 */
	@Override
	public void moveParticularSprite(TouchEvent event,
			GameSprite particularGameSprite, String object) {
	}

	/**
	 * Drag handler for spawned items: each listed tag centres the sprite under the finger and then
	 * runs the basket check; any other tag, such as an icon, is not moved.
	 */
	@Override
	public void moveParticularSprite(TouchEvent event,
			GameAnimatedSprite particularGameSprite, String currentObject) {
		if (currentObject.equals("drink1")) {
			// Centring subtracts half the size: a sprite 200 wide touched at x 500 is placed at x
			// 400, so its middle follows the finger.
			particularGameSprite.setPosition(
					event.getX() - particularGameSprite.getWidth() / 2,
					event.getY() - particularGameSprite.getHeight() / 2);
			EraseElement();
		} else if (currentObject.equals("drink2")) {
			particularGameSprite.setPosition(
					event.getX() - particularGameSprite.getWidth() / 2,
					event.getY() - particularGameSprite.getHeight() / 2);
			EraseElement();
		} else if (currentObject.equals("drink3")) {
			particularGameSprite.setPosition(
					event.getX() - particularGameSprite.getWidth() / 2,
					event.getY() - particularGameSprite.getHeight() / 2);
			EraseElement();
		} else if (currentObject.equals("drink4")) {
			particularGameSprite.setPosition(
					event.getX() - particularGameSprite.getWidth() / 2,
					event.getY() - particularGameSprite.getHeight() / 2);
			EraseElement();
		}

		else if (currentObject.equals("extra1")) {
			particularGameSprite.setPosition(
					event.getX() - particularGameSprite.getWidth() / 2,
					event.getY() - particularGameSprite.getHeight() / 2);
			EraseElement();
		} else if (currentObject.equals("extra2")) {
			particularGameSprite.setPosition(
					event.getX() - particularGameSprite.getWidth() / 2,
					event.getY() - particularGameSprite.getHeight() / 2);
			EraseElement();
		} else if (currentObject.equals("extra3")) {
			particularGameSprite.setPosition(
					event.getX() - particularGameSprite.getWidth() / 2,
					event.getY() - particularGameSprite.getHeight() / 2);
			EraseElement();
		} else if (currentObject.equals("extra4")) {
			particularGameSprite.setPosition(
					event.getX() - particularGameSprite.getWidth() / 2,
					event.getY() - particularGameSprite.getHeight() / 2);
			EraseElement();
		}

		else if (currentObject.equals("toping_1")) {
			particularGameSprite.setPosition(
					event.getX() - particularGameSprite.getWidth() / 2,
					event.getY() - particularGameSprite.getHeight() / 2);
			EraseElement();
		} else if (currentObject.equals("toping_2")) {
			particularGameSprite.setPosition(
					event.getX() - particularGameSprite.getWidth() / 2,
					event.getY() - particularGameSprite.getHeight() / 2);
			EraseElement();
		} else if (currentObject.equals("toping_3")) {
			particularGameSprite.setPosition(
					event.getX() - particularGameSprite.getWidth() / 2,
					event.getY() - particularGameSprite.getHeight() / 2);
			EraseElement();
		} else if (currentObject.equals("toping_4")) {
			particularGameSprite.setPosition(
					event.getX() - particularGameSprite.getWidth() / 2,
					event.getY() - particularGameSprite.getHeight() / 2);
			EraseElement();
		}
	}

	/**
	 * Nothing happens on release; the basket check already ran on every move.
	 */
	@Override
	public void stopDesireFunction(String currentObject) {
	}

	/**
	 * Produces a copy of the picture with a transparent round bite at the touch point and keeps it
	 * in image, so successive bites accumulate.
	 */
	public Bitmap getBittenBitmap(Bitmap bitmap, float eventGetX,
			float eventGetY) {
		// The size is taken from image, not from the argument; onTouch passes image itself, so the
		// two match.
		Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);

		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		paint.setAntiAlias(false);
		// Draws an opaque disc whose radius is 4.16 percent of the screen width from the
		// activity's getSize (about 45 pixels on a 1080-pixel-wide screen); it only marks where
		// the bite goes.
		canvas.drawCircle(eventGetX, eventGetY,
				activity.getSize("w", 4.16f), paint);
		// SRC_OUT keeps source pixels only where the destination is transparent, so the picture is
		// copied everywhere except inside the disc, which ends up fully transparent.
		paint.setXfermode(new PorterDuffXfermode(
				PorterDuff.Mode.SRC_OUT));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		image = result;
		return result;
	}

	/**
	 * Hidden items stay in placedItems and keep their touch areas.
	 */
	public void EraseElement() {
		// Checks every placed item against the basket, not only the one being dragged.
		for (int i = 0; i < placedItems.size(); i++) {
			if (placedItems.get(i).collidesWith(basket)) {
				placedItems.get(i).setVisible(false);
			}
		}

	}

	/**
	 * Each finger-down bites once at its view coordinates; moves and releases do not bite, and
	 * returning true consumes every event so the rest of the gesture keeps coming to this
	 * listener.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.getViewForEat().setImageBitmap(
					getBittenBitmap(image, event.getX(), event.getY()));
		}
		return true;
	}
}
