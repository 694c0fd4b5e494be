/*
 * Hosts every screen of the app: a drawer list on the left and a content frame that shows one
 * fragment at a time. onCreate builds eleven drawer rows in a fixed order, gives them to the
 * adapter and sends each tap's position to displayView. displayView maps that position to a new
 * fragment, swaps it into the frame, then marks the row, sets the title from the row and closes
 * the drawer. The action bar's home button toggles the drawer in onOptionsItemSelected. The
 * checklist is shown only on a fresh start; when there is saved state, the frame keeps whatever
 * fragment the fragment manager restores.
 */
package com.priretro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.priretro.adapters.NavDrawerListAdapter;
import com.priretro.nav.NavDrawerItem;
import com.priretro.tabs.FragmentAbyssMetronome;
import com.priretro.tabs.FragmentChecklist;
import com.priretro.tabs.FragmentCrotaTimer;
import com.priretro.tabs.FragmentHiveShips;
import com.priretro.tabs.FragmentLootCE;
import com.priretro.tabs.FragmentLootOryx;
import com.priretro.tabs.FragmentLootVog;
import com.priretro.tabs.FragmentOracles;

import java.util.ArrayList;

/**
 * The start. A navigation drawer lists the screens under a header per raid, and tapping a row puts
 * that screen in the content frame. The app opens on the checklist.
 */
public class MainActivity extends FragmentActivity {

	/**
	 * Package-private so MainActivityTest can check the drawer's open state directly.
	 */
	DrawerLayout drawerLayout;
	ListView drawerList;
	/**
	 * The list order is the row position: displayView reads each title back from here by the
	 * tapped position.
	 */
	ArrayList<NavDrawerItem> navDrawerItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
		drawerList = (ListView) findViewById(R.id.drawerList);

		// Positions must match the cases in displayView. Headers need an icon.
		navDrawerItems = new ArrayList<NavDrawerItem>();
		navDrawerItems.add(new NavDrawerItem("Checklist", null, false));
		// Rows 1, 4 and 8 get an icon and true. displayView has no case for them, and the tests
		// expect the adapter to report them as disabled.
		navDrawerItems.add(new NavDrawerItem("Vault of Glass", R.drawable.vog_ship, true));
		navDrawerItems.add(new NavDrawerItem("Loot", null, false));
		navDrawerItems.add(new NavDrawerItem("Oracles", null, false));
		navDrawerItems.add(new NavDrawerItem("Crota's End", R.drawable.ce_crota_emblem, true));
		navDrawerItems.add(new NavDrawerItem("Loot", null, false));
		navDrawerItems.add(new NavDrawerItem("Abyss Metronome", null, false));
		navDrawerItems.add(new NavDrawerItem("Crota Timer", null, false));
		navDrawerItems.add(new NavDrawerItem("Oryx", R.drawable.oryx_kings_bane, true));
		navDrawerItems.add(new NavDrawerItem("Loot", null, false));
		navDrawerItems.add(new NavDrawerItem("Hive Ships", null, false));
		drawerList.setAdapter(new NavDrawerListAdapter(this, navDrawerItems));
		drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The list position is passed on unchanged, so adding or moving a row here means
				// renumbering the cases in displayView.
				displayView(position);
			}
		});

		// The home button opens and closes the drawer
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);

		// Skipped on recreation, so the screen that was showing is not replaced by the checklist.
		if (savedInstanceState == null) {
			displayView(0);
		}
	}

	/**
	 * Header positions have no case, so they change nothing.
	 */
	private void displayView(int position) {
		// This stays null for header positions and for any position above 10, and then the frame,
		// title and drawer are all left unchanged.
		Fragment fragment = null;
		switch (position) {
		case 0: fragment = new FragmentChecklist(); break;
		case 2: fragment = new FragmentLootVog(); break;
		case 3: fragment = new FragmentOracles(); break;
		case 5: fragment = new FragmentLootCE(); break;
		case 6: fragment = new FragmentAbyssMetronome(); break;
		case 7: fragment = new FragmentCrotaTimer(); break;
		case 9: fragment = new FragmentLootOryx(); break;
		case 10: fragment = new FragmentHiveShips(); break;
		}
		if (fragment != null) {
			// replace takes out the fragment now in frameContainer. This is how leaving a screen
			// reaches the old fragment's teardown, which the timer tests check.
			getSupportFragmentManager().beginTransaction().replace(R.id.frameContainer, fragment).commit();
			drawerList.setItemChecked(position, true);
			// All three raid Loot rows set the same title, "Loot".
			setTitle(navDrawerItems.get(position).getNavTitle());
			drawerLayout.closeDrawer(drawerList);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			if (drawerLayout.isDrawerOpen(drawerList)) {
				drawerLayout.closeDrawer(drawerList);
			} else {
				drawerLayout.openDrawer(drawerList);
			}
			// Returning true consumes the home press so it goes no further.
			return true;
		}
		// Other items, such as a screen's help item, go to super, which in FragmentActivity also
		// offers them to the fragments being shown.
		return super.onOptionsItemSelected(item);
	}
}
