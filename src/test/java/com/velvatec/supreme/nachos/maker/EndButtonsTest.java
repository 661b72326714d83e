/*
 * Finishes decoration with one topping, then drives the four end buttons. Save hides the end
 * buttons, writes a screen-wide PNG on the next tick, shows them again and shows a toast. Share
 * writes the same file and starts a chooser around a PNG send intent. More opens a market link, or
 * a web page when the market link cannot be resolved. Eat hides the banner and the scene, shows
 * the saved picture in the eat view and clears transparent holes where it is touched; after a
 * save, it reuses the file already written.
 */
package com.velvatec.supreme.nachos.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.velvatec.supreme.nachos.maker.manager.SceneManager;
import com.velvatec.supreme.nachos.maker.scene.DecorationScene;

import java.io.File;
import java.io.FileOutputStream;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Save, share, more and eat, after the decoration's next. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EndButtonsTest extends GameTestBase {
	/**
	 * The one file that save, share and eat all use.
	 */
	private final File picture = new File(Environment.getExternalStorageDirectory(), "DemoStudio/Nachos.png");
	private DecorationScene decoration;

	private void finishDecorating() throws Exception {
		tick(3.1);
		decoration = activity.getDecorationScene();
		decoration.createScene();
		SceneManager.getInstance().setScene(decoration);
		tick(0.1);
		tap(field(decoration, "btn_topings"));
		tap(field(decoration, "topingicon1"));
		tap(field(decoration, "next"));
	}

	private Entity button(String name) throws Exception {
		return field(decoration, name);
	}

	@Test
	public void saveWritesThePictureWithButtonsHiddenMeanwhile() throws Exception {
		finishDecorating();
		float[] save = center(button("savebtn"));
		// Only a down event is sent, with no tick, so the test can see the state mid-capture:
		// buttons hidden and the file not yet written.
		touch(MotionEvent.ACTION_DOWN, save[0], save[1]);
		for (String end : new String[] { "savebtn", "eatbtn", "sharebtn", "morebtn" }) {
			assertFalse(button(end).isVisible());
		}
		assertFalse(picture.exists());
		tick(0.1);
		assertTrue(picture.exists());
		// The saved picture is as wide as the display in pixels, so it is a capture of the whole
		// screen.
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels, BitmapFactory.decodeFile(picture.getPath()).getWidth());
		for (String end : new String[] { "savebtn", "eatbtn", "sharebtn", "morebtn" }) {
			assertTrue(button(end).isVisible());
		}
		assertEquals("Picture is saved in directry DemoStudio", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsThePictureThroughAChooser() throws Exception {
		finishDecorating();
		tap(button("sharebtn"));
		tick(0.1);
		assertTrue(picture.exists());
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void moreOpensTheMarketOrElseTheWebPage() throws Exception {
		finishDecorating();
		tap(button("morebtn"));
		assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());

		// After this, starting an intent that no activity can handle fails, so the second tap must
		// fall back to the web intent registered below.
		shadowOf(activity.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Demo+Studio"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new android.content.pm.ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
		tap(button("morebtn"));
		assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void eatHidesBannerShowsPictureAndBitesHoles() throws Exception {
		finishDecorating();
		// Index 2 is the banner, following the order in which the activity adds its views.
		View banner = ((android.view.ViewGroup) activity.getViewForEat().getParent()).getChildAt(2);
		assertEquals(View.VISIBLE, banner.getVisibility());
		tap(button("eatbtn"));
		tick(0.1);
		assertNotEquals(View.VISIBLE, banner.getVisibility());
		assertFalse(((Entity) field(decoration, "bread")).isVisible());
		assertFalse(((java.util.List<Entity>) field(decoration, "placedItems")).get(0).isVisible());
		assertEquals(View.VISIBLE, activity.getViewForEat().getVisibility());

		// Bites go straight to the eat view in its own pixels, not camera units.
		bite(100, 100);
		bite(200, 300);
		Bitmap eaten = ((BitmapDrawable) activity.getViewForEat().getDrawable()).getBitmap();
		assertEquals(0, Color.alpha(eaten.getPixel(100, 100)));
		assertEquals(0, Color.alpha(eaten.getPixel(200, 300)));
		// The midpoint between the bites, and a point 25 px below the first bite, stay opaque, so
		// each hole reaches less than 25 px from where it was touched.
		assertEquals(255, Color.alpha(eaten.getPixel(150, 200)));
		assertEquals(255, Color.alpha(eaten.getPixel(100, 125)));
	}

	@Test
	public void eatAfterSaveReusesTheSavedFile() throws Exception {
		finishDecorating();
		tap(button("savebtn"));
		// A 7x5 image overwrites the saved file; if eat reads the file instead of capturing again,
		// the eat view shows width 7.
		Bitmap marked = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(picture)) {
			marked.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		tap(button("eatbtn"));
		tick(0.1);
		assertEquals(7, ((BitmapDrawable) activity.getViewForEat().getDrawable()).getBitmap().getWidth());
	}

	private void bite(float x, float y) {
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
		activity.getViewForEat().dispatchTouchEvent(down);
		down.recycle();
	}
}
