/*
 * Robolectric tests cover the loot screens of three raids (screens 2, 5 and 9) and the
 * FragmentLootDetail activity. Helpers find the grid, read the adapter's current array, select a
 * checkpoint in the spinner and tap a cell; a tap captures the Intent the main activity starts and
 * builds the detail activity from it, so null means no detail was started. The tests check that
 * each spinner entry shows its static loot array by identity, that items open a detail exactly
 * when hasDetail says so, and that the detail's node radio buttons behave as one selection.
 */
package com.priretro.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.priretro.MainActivity;
import com.priretro.R;
import com.priretro.TestScreens;
import com.priretro.adapters.LootAdapter;
import com.priretro.adapters.LootObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FragmentLootTest {

	/**
	 * Screen numbers of the three loot screens, in the same order as the raids arrays in the
	 * spinner test.
	 */
	static final int[] LOOT_ROWS = {2, 5, 9};

	static GridView grid(MainActivity activity) {
		return (GridView) activity.findViewById(R.id.lootGridView);
	}

	static LootObject[] shownLoot(MainActivity activity) {
		// Returns the adapter's array itself, so assertSame can compare it with the static arrays.
		return ((LootAdapter) grid(activity).getAdapter()).getCurrentLootObject();
	}

	static void pick(MainActivity activity, int checkpoint) {
		((Spinner) activity.findViewById(R.id.checkpointSpinner)).setSelection(checkpoint);
		// Idled so that the spinner's selection handling runs and the grid shows the new array.
		TestScreens.idle();
	}

	/** Taps a grid cell and returns the detail screen it starts, or null. */
	static FragmentLootDetail tap(MainActivity activity, int position) {
		GridView grid = grid(activity);
		// Scrolls the position into view first.
		grid.setSelection(position);
		TestScreens.idle();
		// Grid children are indexed from the first visible row: position 8 with first visible 6 is
		// child 2.
		grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
		// Consumes the started Intent; null when the tap started nothing.
		Intent started = shadowOf(activity).getNextStartedActivity();
		return (started == null) ? null : Robolectric.buildActivity(FragmentLootDetail.class, started).setup().get();
	}

	static RadioButton node(FragmentLootDetail detail, int row, int col) {
		// Node ids are looked up by name, so row 1 column 2 is the id named row1col2.
		return (RadioButton) detail.findViewById(detail.getResources().getIdentifier("row" + row + "col" + col, "id", "com.priretro"));
	}

	static String text(FragmentLootDetail detail, int id) {
		return ((TextView) detail.findViewById(id)).getText().toString();
	}

	@Test
	public void browsePickACheckpointAndOpenAnItemsDetail() {
		MainActivity activity = TestScreens.start();
		TestScreens.open(activity, 2);
		// On opening, entry 0 is selected and the full list is shown.
		assertSame(FragmentLootVog.vogLootAll, shownLoot(activity));
		View cell = grid(activity).getChildAt(0);
		assertEquals("Ascendant Energy", ((TextView) cell.findViewById(R.id.lootLabel)).getText().toString());
		// The cell's background colour is checked as well as its label.
		assertEquals(0xFF33CC33, ((ColorDrawable) cell.findViewById(R.id.lootImage).getBackground()).getColor());

		// Entry 8 is the last of the first raid's nine lists.
		pick(activity, 8);
		assertSame(FragmentLootVog.vogAtheon, shownLoot(activity));
		View hardMode = grid(activity).getChildAt(8);
		assertEquals("Vex Mythoclast", ((TextView) hardMode.findViewById(R.id.lootLabel)).getText().toString());
		assertEquals(0xFFFFC125, ((ColorDrawable) hardMode.findViewById(R.id.lootImage).getBackground()).getColor());

		// The tapped cell opens a detail titled with the item's label, showing its large image,
		// with its first node checked.
		FragmentLootDetail detail = tap(activity, 8);
		assertEquals("Vex Mythoclast", detail.getTitle().toString());
		assertEquals(R.drawable.vog_vex_mythoclast_big, shadowOf(((ImageView) detail.findViewById(R.id.detailImage)).getDrawable()).getCreatedFromResId());
		assertTrue(node(detail, 1, 1).isChecked());
	}

	@Test
	public void itemWithoutDetailShowsAToastAndStays() {
		MainActivity activity = TestScreens.start();
		TestScreens.open(activity, 5);
		// The first item on screen 5 has no detail, so no activity starts and a toast appears
		// instead.
		assertNull(tap(activity, 0));
		assertEquals("Detail not available for this item.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void everySpinnerEntryShowsItsCheckpointAndTheFirstTheFullList() {
		// Label of the second spinner entry for each raid, in LOOT_ROWS order.
		String[] second = {"Chest 1", "Abyss", "Portal"};
		MainActivity activity = TestScreens.start();
		for (int raid = 0; raid < 3; raid++) {
			TestScreens.open(activity, LOOT_ROWS[raid]);
			// The screen builds its lists when it opens
			LootObject[][][] raids = {
				{FragmentLootVog.vogLootAll, FragmentLootVog.vogChest1, FragmentLootVog.vogOracles, FragmentLootVog.vogTemplar,
					FragmentLootVog.vogChest2, FragmentLootVog.vogChest3, FragmentLootVog.vogChest4, FragmentLootVog.vogGatekeeper, FragmentLootVog.vogAtheon},
				{FragmentLootCE.ceLootAll, FragmentLootCE.ceAbyss, FragmentLootCE.ceChest1, FragmentLootCE.ceBridge,
					FragmentLootCE.ceChest2, FragmentLootCE.ceDeathsinger, FragmentLootCE.ceCrota},
				{FragmentLootOryx.oryxLootAll, FragmentLootOryx.oryxPortal, FragmentLootOryx.oryxChest1, FragmentLootOryx.oryxTotems,
					FragmentLootOryx.oryxWarpriest, FragmentLootOryx.oryxChest2, FragmentLootOryx.oryxGolgoroth, FragmentLootOryx.oryxChest3,
					FragmentLootOryx.oryxDaughters, FragmentLootOryx.oryxOryx}};
			Spinner spinner = (Spinner) activity.findViewById(R.id.checkpointSpinner);
			assertEquals(second[raid], spinner.getItemAtPosition(1));
			// Entry 0 is the full list and each further entry its own checkpoint, so the count
			// equals the number of arrays.
			assertEquals(raids[raid].length, spinner.getCount());
			// pos % length turns the last value into 0, so for nine arrays the picks are 1 to 8
			// then 0, and every pick, including entry 0, is a change of selection.
			for (int pos = 1; pos <= raids[raid].length; pos++) {
				pick(activity, pos % raids[raid].length);
				assertSame("raid " + raid + " entry " + pos, raids[raid][pos % raids[raid].length], shownLoot(activity));
			}
		}
	}

	@Test
	public void everyItemWithDetailOpensFromItsRaidsScreen() {
		MainActivity activity = TestScreens.start();
		int opened = 0;
		for (int row : LOOT_ROWS) {
			TestScreens.open(activity, row);
			LootObject[] loot = shownLoot(activity);
			for (int i = 0; i < loot.length; i++) {
				FragmentLootDetail detail = tap(activity, i);
				// Whether a detail started must match hasDetail; the label is the failure message.
				assertEquals(loot[i].getLabel(), loot[i].hasDetail(), detail != null);
				if (detail != null) {
					assertEquals(loot[i].getLabel(), detail.getTitle().toString());
					// The first node is at row 1 column 1, or column 2 when column 1 is hidden.
					assertTrue(node(detail, 1, 1).isChecked() || node(detail, 1, 2).isChecked());
					opened++;
				}
			}
		}
		// Across the three raids, 28 items have a detail.
		assertEquals(28, opened);
	}

	@Test
	public void detailNodesShowOneOrSeveralEntriesHideEmptyOnesAndKeepOneSelected() {
		// Builds the detail straight from its two extras, without going through the grid.
		Intent intent = new Intent().putExtra("loot_label", "Anguish of Drystan")
				.putExtra("loot_image_res_id", R.drawable.oryx_anguish_of_drystan);
		FragmentLootDetail detail = Robolectric.buildActivity(FragmentLootDetail.class, intent).setup().get();
		// Row 1 column 1 has no index, so the first visible node is selected
		assertEquals(View.INVISIBLE, node(detail, 1, 1).getVisibility());
		// Nodes without an entry are hidden.
		assertEquals(View.INVISIBLE, node(detail, 3, 8).getVisibility());
		assertTrue(node(detail, 1, 2).isChecked());
		// The heading shows the checked node's entry.
		assertEquals("Perk 89", text(detail, R.id.lootDetailHeading));

		// A node with several entries shows the "one of the following" line and fills further
		// heading and text slots.
		node(detail, 1, 6).performClick();
		assertEquals("This node can have one of the following", text(detail, R.id.lootDetailMultiple));
		assertEquals("Perk 93", text(detail, R.id.lootDetailHeading));
		assertEquals("Perk 92", text(detail, R.id.lootDetailHeading2));
		assertEquals("Perk 101", text(detail, R.id.lootDetailHeading3));
		assertEquals("Text of perk 56.", text(detail, R.id.lootDetailText4));

		// A single-entry node clears the multiple line and unused slots to empty, so the previous
		// node's text does not remain.
		node(detail, 3, 5).performClick();
		assertEquals("", text(detail, R.id.lootDetailMultiple));
		assertEquals("Perk 90", text(detail, R.id.lootDetailHeading));
		assertEquals("", text(detail, R.id.lootDetailHeading4));
		// Counts checked nodes over all 3 x 8 = 24 positions; exactly one may be checked.
		int checked = 0;
		for (int row = 1; row <= 3; row++) {
			for (int col = 1; col <= 8; col++) {
				checked += node(detail, row, col).isChecked() ? 1 : 0;
			}
		}
		assertEquals(1, checked);
		assertTrue(node(detail, 3, 5).isChecked());

		// The home item finishes the activity; a fresh instance then checks the back key.
		detail.onMenuItemSelected(0, new RoboMenuItem(android.R.id.home));
		assertTrue(detail.isFinishing());
		detail = Robolectric.buildActivity(FragmentLootDetail.class, intent).setup().get();
		detail.onBackPressed();
		assertTrue(detail.isFinishing());
	}
}
