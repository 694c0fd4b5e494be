/*
 * Shows one raid's loot as a grid of LootObject cells and lets the user filter it by encounter
 * through a checkpoint spinner. onCreateView inflates the layout and rebuilds the nine static
 * arrays through initLootObjects. It then creates one LootAdapter seeded with the all-items array
 * and attaches two listeners that share that adapter. The spinner listener replaces the adapter's
 * array, and the grid click listener indexes whatever array the adapter currently holds, opening
 * FragmentLootDetail or showing a toast. A Help action in the options menu opens a popup
 * explaining the screen.
 */
package com.priretro.tabs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.priretro.R;
import com.priretro.Utils;
import com.priretro.adapters.LootAdapter;
import com.priretro.adapters.LootObject;

public class FragmentLootVog extends Fragment {

    /**
     * True until the spinner's first onItemSelected call, which it swallows. It belongs to the
     * fragment object, so a recreated view on the same instance does not skip again.
     */
    boolean isFirstLoad = true;
    /**
     * Static, so all instances of this fragment see the same nine arrays. They are replaced
     * wholesale whenever initLootObjects runs.
     */
    static LootObject[] vogLootAll;
    static LootObject[] vogChest1;
    static LootObject[] vogOracles;
    static LootObject[] vogTemplar;
    static LootObject[] vogChest2;
    static LootObject[] vogChest3;
    static LootObject[] vogChest4;
    static LootObject[] vogGatekeeper;
    static LootObject[] vogAtheon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base implementation's result is ignored; the inflated rootView below is what gets
        // returned.
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.activity_loot_vog_layout, container, false);
        final Context context = rootView.getContext();
        // Enables this fragment's onCreateOptionsMenu; without it the Help action is never added.
        setHasOptionsMenu(true);
        // Has to come before the adapter is created, since vogLootAll is null until this has run
        // at least once.
        initLootObjects();
        final GridView vogGridView = (GridView) rootView.findViewById(R.id.lootGridView);
        // Created once per view. The spinner swaps its contents through changeSelectedCheckpoint
        // rather than through a new adapter, so the click listener always reads from the adapter
        // the grid is showing.
        final LootAdapter lootAdapter = new LootAdapter(context, vogLootAll);
        vogGridView.setAdapter(lootAdapter);
        vogGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Looks up the position in the adapter's current array. For example, with Oracles
                // selected, position 7 is Praetorian Foil, whereas vogLootAll[7] is Raid Gloves.
                LootObject currentLoot = lootAdapter.getCurrentLootObject()[position];
                // Only LootObjects that report a detail start the detail screen; the rest produce
                // a toast instead.
                if (currentLoot.hasDetail()) {
                    Intent i = new Intent(context, FragmentLootDetail.class);
                    // The detail screen is sent just two extras under these keys: the drawable
                    // resource id and the label text.
                    i.putExtra("loot_image_res_id", currentLoot.getImageResourceId());
                    i.putExtra("loot_label", currentLoot.getLabel());
                    startActivity(i);
                } else {
                    Utils.showToast(context, "Detail not available for this item.");
                }
            }
        });
        Spinner checkpointSpinner = (Spinner) rootView.findViewById(R.id.checkpointSpinner);
        checkpointSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The spinner calls onItemSelected once when it is first laid out. Ignoring that
                // call leaves the adapter on vogLootAll, which it already holds.
                if (isFirstLoad) {
                    isFirstLoad = false;
                } else {
                    // Spinner position 0 is all items; positions 1 to 8 map, in order, to Chest1,
                    // Oracles, Templar, Chest2, Chest3, Chest4, Gatekeeper and Atheon. The spinner
                    // entries must follow this order for the right list to appear. Positions
                    // beyond 8 change nothing.
                    switch (pos) {
                        case 0:
                            lootAdapter.changeSelectedCheckpoint(vogLootAll);
                            break;
                        case 1:
                            lootAdapter.changeSelectedCheckpoint(vogChest1);
                            break;
                        case 2:
                            lootAdapter.changeSelectedCheckpoint(vogOracles);
                            break;
                        case 3:
                            lootAdapter.changeSelectedCheckpoint(vogTemplar);
                            break;
                        case 4:
                            lootAdapter.changeSelectedCheckpoint(vogChest2);
                            break;
                        case 5:
                            lootAdapter.changeSelectedCheckpoint(vogChest3);
                            break;
                        case 6:
                            lootAdapter.changeSelectedCheckpoint(vogChest4);
                            break;
                        case 7:
                            lootAdapter.changeSelectedCheckpoint(vogGatekeeper);
                            break;
                        case 8:
                            // There is no break here, so execution falls into default, which only
                            // breaks; the outcome matches a break.
                            lootAdapter.changeSelectedCheckpoint(vogAtheon);
                        default:
                            break;
                    }
                }
            }

            // No action is needed; the adapter keeps its last array.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return rootView;
    }

    /**
     * Creates every array anew and stores it in the static fields. Each LootObject takes a label,
     * a drawable id and two flags passed through unchanged. Items that occur in several
     * checkpoints, such as Ascendant Energy, are distinct objects in each array.
     */
    private void initLootObjects() {
        // Glass Minuet and Aspect of Glass both use vog_ship, so in the grid they differ only by
        // label and flags. The escaped quotes make the TimeBreaker label include literal double
        // quotes.
        vogLootAll = new LootObject[] {
            new LootObject("Ascendant Energy", R.drawable.vog_ascendant_energy, false, false),
            new LootObject("Ascendant Shards", R.drawable.vog_ascendant_shard, false, false),
            new LootObject("Chatterwhite", R.drawable.vog_chatterwhite, false, false),
            new LootObject("Class Item", R.drawable.legendary_class_item_engram, false, false),
            new LootObject("Random Exotic", R.drawable.exotic_weapon_engram, false, false),
            new LootObject("Raid Boots", R.drawable.vog_boots, false, false),
            new LootObject("Raid Chest", R.drawable.vog_chest, false, false),
            new LootObject("Raid Gloves", R.drawable.vog_gloves, false, false),
            new LootObject("Raid Helmet", R.drawable.vog_helmet, true, false),
            new LootObject("Found Verdict", R.drawable.vog_found_verdict, false, true),
            new LootObject("Praedyth's Revenge", R.drawable.vog_praedyths_revenge, false, true),
            new LootObject("Corrective Measure", R.drawable.vog_corrective_measure, false, true),
            new LootObject("Hezen Vengeance", R.drawable.vog_hezen_vengence, false, true),
            new LootObject("Atheon's Epilogue", R.drawable.vog_atheons_epilogue, false, true),
            new LootObject("Vision of Confluence", R.drawable.vog_vision_of_confluence, false, true),
            new LootObject("Praedyths Timepiece", R.drawable.vog_praedyths_timepiece, true, true),
            new LootObject("Praetorian Foil", R.drawable.vog_praetorian_foil, true, true),
            new LootObject("Fatebringer", R.drawable.vog_fatebringer, true, true),
            new LootObject("Vex Mythoclast", R.drawable.vog_vex_mythoclast, true, true),
            new LootObject("XV0 \"TimeBreaker\"", R.drawable.vog_timebreaker, false, false),
            new LootObject("Glass Minuet", R.drawable.vog_ship, false, false),
            new LootObject("Aspect of Glass", R.drawable.vog_ship, true, false),
        };
        // Chest1, Chest2 and Chest4 contain the same two entries, Ascendant Energy and Ascendant
        // Shards, so selecting any of them gives an identical two-cell grid.
        vogChest1 = new LootObject[] {
            new LootObject("Ascendant Energy", R.drawable.vog_ascendant_energy, false, false),
            new LootObject("Ascendant Shards", R.drawable.vog_ascendant_shard, false, false)
        };
        // Oracles and Templar share their first seven entries and differ only in the last element:
        // Praetorian Foil here and Fatebringer in Templar.
        vogOracles = new LootObject[] {
            new LootObject("Ascendant Energy", R.drawable.vog_ascendant_energy, false, false),
            new LootObject("Ascendant Shards", R.drawable.vog_ascendant_shard, false, false),
            new LootObject("Raid Boots", R.drawable.vog_boots, false, false),
            new LootObject("Raid Chest", R.drawable.vog_chest, false, false),
            new LootObject("Raid Gloves", R.drawable.vog_gloves, false, false),
            new LootObject("Found Verdict", R.drawable.vog_found_verdict, false, true),
            new LootObject("Praedyth's Revenge", R.drawable.vog_praedyths_revenge, false, true),
            new LootObject("Praetorian Foil", R.drawable.vog_praetorian_foil, true, true)
        };
        vogTemplar = new LootObject[] {
            new LootObject("Ascendant Energy", R.drawable.vog_ascendant_energy, false, false),
            new LootObject("Ascendant Shards", R.drawable.vog_ascendant_shard, false, false),
            new LootObject("Raid Boots", R.drawable.vog_boots, false, false),
            new LootObject("Raid Chest", R.drawable.vog_chest, false, false),
            new LootObject("Raid Gloves", R.drawable.vog_gloves, false, false),
            new LootObject("Found Verdict", R.drawable.vog_found_verdict, false, true),
            new LootObject("Praedyth's Revenge", R.drawable.vog_praedyths_revenge, false, true),
            new LootObject("Fatebringer", R.drawable.vog_fatebringer, true, true)
        };
        vogChest2 = new LootObject[] {
            new LootObject("Ascendant Energy", R.drawable.vog_ascendant_energy, false, false),
            new LootObject("Ascendant Shards", R.drawable.vog_ascendant_shard, false, false)
        };
        // The only checkpoint besides all-items that lists Class Item, alongside Random Exotic.
        vogChest3 = new LootObject[] {
            new LootObject("Ascendant Energy", R.drawable.vog_ascendant_energy, false, false),
            new LootObject("Ascendant Shards", R.drawable.vog_ascendant_shard, false, false),
            new LootObject("Class Item", R.drawable.legendary_class_item_engram, false, false),
            new LootObject("Random Exotic", R.drawable.exotic_weapon_engram, false, false)
        };
        vogChest4 = new LootObject[] {
            new LootObject("Ascendant Energy", R.drawable.vog_ascendant_energy, false, false),
            new LootObject("Ascendant Shards", R.drawable.vog_ascendant_shard, false, false)
        };
        vogGatekeeper = new LootObject[] {
            new LootObject("Ascendant Energy", R.drawable.vog_ascendant_energy, false, false),
            new LootObject("Ascendant Shards", R.drawable.vog_ascendant_shard, false, false),
            new LootObject("Raid Boots", R.drawable.vog_boots, false, false),
            new LootObject("Raid Chest", R.drawable.vog_chest, false, false),
            new LootObject("Raid Gloves", R.drawable.vog_gloves, false, false),
            new LootObject("Corrective Measure", R.drawable.vog_corrective_measure, false, true),
            new LootObject("Hezen Vengeance", R.drawable.vog_hezen_vengence, false, true),
            new LootObject("Praedyths Timepiece", R.drawable.vog_praedyths_timepiece, true, true)
        };
        // Reached at spinner position 8. The trailing comma adds no element, so the array has
        // twelve entries.
        vogAtheon = new LootObject[] {
            new LootObject("Ascendant Energy", R.drawable.vog_ascendant_energy, false, false),
            new LootObject("Ascendant Shards", R.drawable.vog_ascendant_shard, false, false),
            new LootObject("Chatterwhite", R.drawable.vog_chatterwhite, false, false),
            new LootObject("Random Exotic", R.drawable.exotic_weapon_engram, false, false),
            new LootObject("Raid Chest", R.drawable.vog_chest, false, false),
            new LootObject("Raid Helmet", R.drawable.vog_helmet, true, false),
            new LootObject("Atheon's Epilogue", R.drawable.vog_atheons_epilogue, false, true),
            new LootObject("Vision of Confluence", R.drawable.vog_vision_of_confluence, false, true),
            new LootObject("Vex Mythoclast", R.drawable.vog_vex_mythoclast, true, true),
            new LootObject("XV0 \"TimeBreaker\"", R.drawable.vog_timebreaker, false, false),
            new LootObject("Glass Minuet", R.drawable.vog_ship, false, false),
            new LootObject("Aspect of Glass", R.drawable.vog_ship, true, false),
        };
    }

    //********************************************************************************
    // ACTION BAR FUNCTIONS - Add Actions to Action Bar Menu
    //********************************************************************************
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // All three ids are 0. Help goes in the action bar when there is room and in the overflow
        // otherwise.
        menu.add(0, 0, 0, "Help")
                .setIcon(R.drawable.ic_howto)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    /**
     * Does not check which item was chosen, so every selection delivered here opens the help
     * popup. Returning true reports the selection as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No parent is given when inflating, so the popup's dimensions come from the WRAP_CONTENT
        // arguments passed to the PopupWindow constructor.
        View popupView = getActivity().getLayoutInflater().inflate(R.layout.popup_tutorial, null);
        TextView popupTitle = (TextView) popupView.findViewById(R.id.popupTitle);
        popupTitle.setText("Loot Help");
        TextView popupText = (TextView) popupView.findViewById(R.id.popupText);
        popupText.setText("Weapons can be clicked on to show more detail about the weapon.\n\nItems with a green border can be obtained in Normal Mode.\n\nItems with a gold border can be obtained in Hard Mode.");
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupView);
        Button btnDismiss = (Button)popupView.findViewById(R.id.dismiss);
        // The dismiss button closes the popup through the captured final popupWindow reference.
        btnDismiss.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Outside-touchable delivers taps beyond the popup's bounds to it. Focusable routes key
        // input such as the back key to the popup instead of the fragment.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Centred in the window with zero x and y offsets.
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        return true;
    }
}
