/*
 * Drives MainActivity under Robolectric through the TestScreens helpers, as a user would. The
 * tests check that each drawer row shows its fragment and title, that header rows are disabled,
 * that the home button toggles the drawer, and that each screen's help item opens a popup that its
 * dismiss button closes.
 */
package com.priretro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void knownMedia() {
		// Empties TestScreens.players and gives every sound a known length before any screen that
		// uses a MediaPlayer is built.
		TestScreens.knownMedia();
	}

	@Test
	public void opensOnChecklistAndEachRowShowsItsScreen() {
		MainActivity activity = TestScreens.start();
		assertEquals("Checklist", activity.getTitle().toString());
		assertEquals("FragmentChecklist", TestScreens.shown(activity).getClass().getSimpleName());

		// Each row is {drawer position, expected fragment class, expected title}. The list ends on
		// 0 to show the checklist can be reopened after other screens, not only at startup.
		String[][] rows = {
			{"2", "FragmentLootVog", "Loot"}, {"3", "FragmentOracles", "Oracles"},
			{"5", "FragmentLootCE", "Loot"}, {"6", "FragmentAbyssMetronome", "Abyss Metronome"},
			{"7", "FragmentCrotaTimer", "Crota Timer"}, {"9", "FragmentLootOryx", "Loot"},
			{"10", "FragmentHiveShips", "Hive Ships"}, {"0", "FragmentChecklist", "Checklist"}};
		for (String[] row : rows) {
			Fragment shown = TestScreens.open(activity, Integer.parseInt(row[0]));
			assertEquals(row[1], shown.getClass().getSimpleName());
			assertEquals(row[2], activity.getTitle().toString());
		}

		ListView drawer = (ListView) activity.findViewById(R.id.drawerList);
		for (int header : new int[] {1, 4, 8}) {
			// Positions 1, 4 and 8 are the raid headers, and tapping them must not count as a
			// choice.
			assertFalse(drawer.getAdapter().isEnabled(header));
		}
		assertTrue(drawer.getAdapter().isEnabled(0));
	}

	@Test
	public void homeButtonOpensAndClosesTheDrawer() {
		MainActivity activity = TestScreens.start();
		// Each call sends the home item and lets the slide animation run, so two calls should open
		// and then close the drawer.
		TestScreens.home(activity);
		assertTrue(activity.drawerLayout.isDrawerOpen(activity.drawerList));
		TestScreens.home(activity);
		assertFalse(activity.drawerLayout.isDrawerOpen(activity.drawerList));
	}

	@Test
	public void helpInTheActionBarOpensEachScreensPopupAndDismissCloses() {
		MainActivity activity = TestScreens.start();
		// Each pair is {drawer position, expected popup title}. The three Loot screens share one
		// help title.
		String[][] screens = {{"0", "Checklist Help"}, {"2", "Loot Help"}, {"5", "Loot Help"}, {"9", "Loot Help"},
			{"6", "Metronome Help"}, {"7", "Crota Timer Help"}};
		for (String[] screen : screens) {
			TestScreens.open(activity, Integer.parseInt(screen[0]));
			// Item id 0 is not android.R.id.home, so MainActivity passes it to super and on to the
			// shown fragment.
			activity.onMenuItemSelected(0, new RoboMenuItem(0));
			PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			assertTrue(popup.isShowing());
			View content = popup.getContentView();
			assertEquals(screen[1], ((TextView) content.findViewById(R.id.popupTitle)).getText().toString());
			// The dismiss view inside the popup's own layout must close it.
			content.findViewById(R.id.dismiss).performClick();
			assertFalse(popup.isShowing());
		}
	}
}
