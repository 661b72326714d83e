/*
 * Covers the decoration scene's choosing stage. Each category button opens only its own item
 * holder. Background icons set the background frame and close the holder. Item icons append new
 * sprites to placedItems at fixed positions and frames. Placed items follow a dragged finger and
 * are hidden when dropped on the basket. Next hides the choosing controls, shows the end buttons
 * and stops items from moving.
 */
package com.velvatec.supreme.nachos.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvatec.supreme.nachos.maker.manager.SceneManager;
import com.velvatec.supreme.nachos.maker.scene.DecorationScene;

import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;

public class DecorationTest extends GameTestBase {
	private DecorationScene showDecoration() {
		tick(3.1);
		DecorationScene decoration = activity.getDecorationScene();
		decoration.createScene();
		SceneManager.getInstance().setScene(decoration);
		// A short tick lets the scene's first update run before any touch.
		tick(0.1);
		return decoration;
	}

	@Test
	public void categoriesShowOneHolderIconsSwitchBackgroundAndAddItems() throws Exception {
		DecorationScene decoration = showDecoration();
		String[] buttons = { "btn_bg", "btn_drinks", "btn_extra", "btn_topings" };
		// buttons[i] pairs with itemholder i+1, and after each tap only that holder has scale 1.
		for (int shown = 0; shown < 4; shown++) {
			tap(field(decoration, buttons[shown]));
			for (int holder = 0; holder < 4; holder++) {
				Entity itemHolder = field(decoration, "itemholder" + (holder + 1));
				assertEquals(holder == shown ? 1 : 0, itemHolder.getScaleX(), 0);
			}
		}

		AnimatedSprite background = field(decoration, "background");
		// Icon n selects background frame n-1, for example bgicon4 gives frame 3, and choosing
		// closes the background holder.
		for (int icon = 4; icon >= 1; icon--) {
			tap(field(decoration, "btn_bg"));
			tap(field(decoration, "bgicon" + icon));
			assertEquals(icon - 1, background.getCurrentTileIndex());
			assertEquals(0, ((Entity) field(decoration, "itemholder1")).getScaleX(), 0);
		}

		List<AnimatedSprite> items = field(decoration, "placedItems");
		// Picking the same drink twice must add two separate sprites, not reuse one.
		String[][] icons = { { "btn_drinks", "drinkicon1" }, { "btn_drinks", "drinkicon1" }, { "btn_extra", "extraicon3" },
				{ "btn_topings", "topingicon4" } };
		for (String[] pick : icons) {
			tap(field(decoration, pick[0]));
			tap(field(decoration, pick[1]));
		}
		assertEquals(4, items.size());
		assertTrue(items.get(0) != items.get(1));
		// The second drink sits at 13% and 62%, which is x 62.4 and y 496, showing frame 7.
		// extraicon3 shows frame 13, and topingicon4 shows frame 39 at x 288.
		assertEquals(activity.getSize("w", 13), items.get(1).getX(), 0.01);
		assertEquals(activity.getSize("h", 62), items.get(1).getY(), 0.01);
		assertEquals(7, items.get(1).getCurrentTileIndex());
		assertEquals(13, items.get(2).getCurrentTileIndex());
		assertEquals(activity.getSize("w", 60), items.get(3).getX(), 0.01);
		assertEquals(39, items.get(3).getCurrentTileIndex());
	}

	@Test
	public void placedItemsFollowTheFingerAndTheBasketHidesThem() throws Exception {
		DecorationScene decoration = showDecoration();
		tap(field(decoration, "btn_topings"));
		tap(field(decoration, "topingicon2"));
		tap(field(decoration, "btn_extra"));
		tap(field(decoration, "extraicon1"));
		List<AnimatedSprite> items = field(decoration, "placedItems");
		Entity topping = items.get(0);

		// The target is in camera units; the item's centre ends exactly under the finger.
		drag(topping, 300, 300);
		assertEquals(300, center(topping)[0], 0.01);
		assertEquals(300, center(topping)[1], 0.01);
		assertTrue(topping.isVisible());
		float[] basket = center(field(decoration, "basket"));
		// Dropping an item on the basket hides only that item; the topping dragged earlier stays
		// visible.
		drag(items.get(1), basket[0], basket[1]);
		assertFalse(items.get(1).isVisible());
		assertTrue(topping.isVisible());
	}

	@Test
	public void nextHidesChoosingFreezesItemsAndShowsEndButtons() throws Exception {
		DecorationScene decoration = showDecoration();
		tap(field(decoration, "btn_drinks"));
		tap(field(decoration, "drinkicon2"));
		tap(field(decoration, "btn_drinks"));
		Entity drink = ((List<Entity>) field(decoration, "placedItems")).get(0);
		float[] before = center(drink);

		tap(field(decoration, "next"));
		for (String hidden : new String[] { "btn_bg", "btn_drinks", "btn_extra", "btn_topings", "itemholder1",
				"itemholder2", "itemholder3", "itemholder4", "next" }) {
			assertEquals(hidden, 0, ((Entity) field(decoration, hidden)).getScaleX(), 0);
		}
		for (String shown : new String[] { "eatbtn", "savebtn", "sharebtn", "morebtn" }) {
			assertEquals(shown, 1, ((Entity) field(decoration, shown)).getScaleX(), 0);
		}
		// After next, a drag leaves the item's centre exactly where it was.
		drag(drink, 300, 300);
		assertEquals(before[0], center(drink)[0], 0);
		assertEquals(before[1], center(drink)[1], 0);
	}
}
