/*
 * Shows one raid's loot as a grid of LootObject cells and lets the user narrow it by checkpoint
 * with a spinner. onCreateView inflates the layout and fills the static checkpoint arrays through
 * initLootObjects. It then gives the all-items array to a single LootAdapter, which the grid
 * shows. The spinner listener later swaps the array that adapter holds, and the grid click
 * listener reads back from the adapter's current array, so a tapped position is looked up in the
 * list the adapter holds at that moment. The options menu adds one Help entry whose selection
 * opens a centred popup.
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

public class FragmentLootOryx extends Fragment {

    /**
     * Starts true and is cleared by the spinner's first onItemSelected callback, which is
     * otherwise ignored. The flag lives on the fragment, not the view, so it is cleared at most
     * once per fragment instance.
     */
    boolean isFirstLoad = true;
    /**
     * The checkpoint arrays are static, so every instance of this fragment shares them.
     * initLootObjects assigns new arrays to all ten fields each time a view is created.
     */
    static LootObject[] oryxLootAll;
    static LootObject[] oryxPortal;
    static LootObject[] oryxChest1;
    static LootObject[] oryxTotems;
    static LootObject[] oryxWarpriest;
    static LootObject[] oryxChest2;
    static LootObject[] oryxGolgoroth;
    static LootObject[] oryxChest3;
    static LootObject[] oryxDaughters;
    static LootObject[] oryxOryx;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call's return value is discarded; the view inflated below is what this method
        // returns.
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.activity_loot_oryx_layout, container, false);
        final Context context = rootView.getContext();
        // Without this call the fragment's onCreateOptionsMenu is not invoked, and the Help item
        // would not appear.
        setHasOptionsMenu(true);
        // Must run before the adapter is built, because the adapter is seeded with oryxLootAll,
        // which is still null before the first call.
        initLootObjects();
        final GridView oryxGridView = (GridView) rootView.findViewById(R.id.lootGridView);
        // The grid uses only this one adapter. Checkpoint changes go through
        // changeSelectedCheckpoint on it rather than through a new adapter, so the grid and both
        // listeners keep working on the same object.
        final LootAdapter lootAdapter = new LootAdapter(context, oryxLootAll);
        oryxGridView.setAdapter(lootAdapter);
        oryxGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Indexes the adapter's current array, not oryxLootAll. For example, after the
                // Totems checkpoint is chosen, position 1 is Midha's Reckoning, while
                // oryxLootAll[1] would be Class Item.
                LootObject currentLoot = lootAdapter.getCurrentLootObject()[position];
                // Entries whose LootObject reports a detail open the detail screen; any other
                // entry only shows a toast.
                if (currentLoot.hasDetail()) {
                    Intent i = new Intent(context, FragmentLootDetail.class);
                    // Only the drawable resource id and the label are handed over, as extras under
                    // these two key names.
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
                // The spinner reports a selection once when it is first laid out. Skipping that
                // callback keeps the adapter on the all-items array it was created with.
                if (isFirstLoad) {
                    isFirstLoad = false;
                } else {
                    // Position 0 is the all-items array. Positions 1 to 9 map, in order, to
                    // Portal, Chest1, Totems, Warpriest, Chest2, Golgoroth, Chest3, Daughters and
                    // Oryx, so the spinner's entries must stay in that order. Any other position
                    // leaves the adapter as it was.
                    switch (pos) {
                        case 0:
                            lootAdapter.changeSelectedCheckpoint(oryxLootAll);
                            break;
                        case 1:
                            lootAdapter.changeSelectedCheckpoint(oryxPortal);
                            break;
                        case 2:
                            lootAdapter.changeSelectedCheckpoint(oryxChest1);
                            break;
                        case 3:
                            lootAdapter.changeSelectedCheckpoint(oryxTotems);
                            break;
                        case 4:
                            lootAdapter.changeSelectedCheckpoint(oryxWarpriest);
                            break;
                        case 5:
                            lootAdapter.changeSelectedCheckpoint(oryxChest2);
                            break;
                        case 6:
                            lootAdapter.changeSelectedCheckpoint(oryxGolgoroth);
                            break;
                        case 7:
                            lootAdapter.changeSelectedCheckpoint(oryxChest3);
                            break;
                        case 8:
                            lootAdapter.changeSelectedCheckpoint(oryxDaughters);
                            break;
                        case 9:
                            // This case has no break and falls into default, which only breaks, so
                            // the result is the same as with one.
                            lootAdapter.changeSelectedCheckpoint(oryxOryx);
                        default:
                            break;
                    }
                }
            }

            // Nothing to do here; the grid keeps the last array it was given.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return rootView;
    }

    /**
     * Builds new arrays on every call and assigns them to the static fields. Each LootObject gets
     * a label, a drawable id and two flags that are passed through as written. Items shared
     * between checkpoints, such as Moldering Shard, are separate objects in each array that lists
     * them.
     */
    private void initLootObjects() {
        oryxLootAll = new LootObject[] {
                new LootObject("Moldering Shard", R.drawable.oryx_moldering_shard, false, false),
                new LootObject("Class Item", R.drawable.legendary_class_item_engram, false, false),
                new LootObject("Exotic Item", R.drawable.exotic_weapon_engram, false, false),
                new LootObject("Raid Gauntlets", R.drawable.oryx_gauntlets, false, false),
                new LootObject("Raid Chest", R.drawable.oryx_chest, false, false),
                new LootObject("Raid Boots", R.drawable.oryx_boots, false, false),
                new LootObject("Raid Helmet", R.drawable.oryx_helmet, false, false),
                new LootObject("Kingslayer Shell", R.drawable.oryx_kingslayer_shell, false, false),
                new LootObject("Midha's Reckoning", R.drawable.oryx_midhas_reckoning, false, true),
                new LootObject("Defiance of Yasmin", R.drawable.oryx_defiance_of_yasmin, false, true),
                new LootObject("Elulim's Frenzy", R.drawable.oryx_elulims_frenzy, false, true),
                new LootObject("Qullim's Terminus", R.drawable.oryx_qullims_terminus, false, true),
                new LootObject("Silence of A'arn", R.drawable.oryx_silence_of_aarn, false, true),
                new LootObject("Anguish of Drystan", R.drawable.oryx_anguish_of_drystan, false, true),
                new LootObject("Zaouli's Bane", R.drawable.oryx_zaoulis_bane, false, true),
                new LootObject("Smite of Merain", R.drawable.oryx_smite_of_merain, false, true),
                new LootObject("Doom of Chelchis", R.drawable.oryx_doom_of_chelchis, false, true),
        };
        // Portal, Chest1 and Chest2 each hold a single Moldering Shard entry, so choosing any of
        // them shows a one-cell grid.
        oryxPortal = new LootObject[] {
                new LootObject("Moldering Shard", R.drawable.oryx_moldering_shard, false, false)
        };
        oryxChest1 = new LootObject[] {
                new LootObject("Moldering Shard", R.drawable.oryx_moldering_shard, false, false)
        };
        oryxTotems = new LootObject[] {
                new LootObject("Moldering Shard", R.drawable.oryx_moldering_shard, false, false),
                new LootObject("Midha's Reckoning", R.drawable.oryx_midhas_reckoning, false, true),
                new LootObject("Kingslayer Shell", R.drawable.oryx_kingslayer_shell, false, false)
        };
        oryxWarpriest = new LootObject[] {
                new LootObject("Moldering Shard", R.drawable.oryx_moldering_shard, false, false),
                new LootObject("Antiquated Rune", R.drawable.oryx_antiquated_rune, false, false),
                new LootObject("Defiance of Yasmin", R.drawable.oryx_defiance_of_yasmin, false, true),
                new LootObject("Elulim's Frenzy", R.drawable.oryx_elulims_frenzy, false, true),
                new LootObject("Qullim's Terminus", R.drawable.oryx_qullims_terminus, false, true)
        };
        oryxChest2 = new LootObject[] {
                new LootObject("Moldering Shard", R.drawable.oryx_moldering_shard, false, false)
        };
        oryxGolgoroth = new LootObject[] {
                new LootObject("Moldering Shard", R.drawable.oryx_moldering_shard, false, false),
                new LootObject("Raid Gauntlets", R.drawable.oryx_gauntlets, false, false),
                new LootObject("Raid Chest", R.drawable.oryx_chest, false, false),
                new LootObject("Raid Boots", R.drawable.oryx_boots, false, false)
        };
        oryxChest3 = new LootObject[] {
                new LootObject("Moldering Shard", R.drawable.oryx_moldering_shard, false, false),
                new LootObject("Antiquated Rune", R.drawable.oryx_antiquated_rune, false, false),
                new LootObject("Random Exotic", R.drawable.exotic_weapon_engram, false, false)
        };
        oryxDaughters = new LootObject[] {
                new LootObject("Moldering Shard", R.drawable.oryx_moldering_shard, false, false),
                new LootObject("Silence of A'arn", R.drawable.oryx_silence_of_aarn, false, true),
                new LootObject("Class Item", R.drawable.legendary_class_item_engram, false, false)
        };
        // Shown for spinner position 9. The trailing comma in the initializer is legal Java and
        // adds no element, so the array has ten entries.
        oryxOryx = new LootObject[] {
                new LootObject("Moldering Shard", R.drawable.oryx_moldering_shard, false, false),
                new LootObject("Kingslayer Shell", R.drawable.oryx_kingslayer_shell, false, false),
                new LootObject("Raid Helmet", R.drawable.oryx_helmet, false, false),
                new LootObject("Kings Bane", R.drawable.oryx_kings_bane, false, false),
                new LootObject("Anguish of Drystan", R.drawable.oryx_anguish_of_drystan, false, true),
                new LootObject("Zaouli's Bane", R.drawable.oryx_zaoulis_bane, false, true),
                new LootObject("Smite of Merain", R.drawable.oryx_smite_of_merain, false, true),
                new LootObject("Doom of Chelchis", R.drawable.oryx_doom_of_chelchis, false, true),
                new LootObject("Defiance of Yasmin", R.drawable.oryx_defiance_of_yasmin, false, true),
                new LootObject("Elulim's Frenzy", R.drawable.oryx_elulims_frenzy, false, true),
        };
    }

    //********************************************************************************
    // ACTION BAR FUNCTIONS - Add Actions to Action Bar Menu
    //********************************************************************************
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Group, item id and order are all 0. Help sits in the action bar when it fits and in the
        // overflow otherwise.
        menu.add(0, 0, 0, "Help")
                .setIcon(R.drawable.ic_howto)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    /**
     * No item id is checked, so any selection routed here opens the help popup. Returning true
     * marks the selection as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Inflated with no parent, so the popup's size comes from the WRAP_CONTENT values given to
        // PopupWindow below.
        View popupView = getActivity().getLayoutInflater().inflate(R.layout.popup_tutorial, null);
        TextView popupTitle = (TextView) popupView.findViewById(R.id.popupTitle);
        popupTitle.setText("Loot Help");
        TextView popupText = (TextView) popupView.findViewById(R.id.popupText);
        popupText.setText("Items with a green border can be obtained in Normal Mode.\n\nOnly Legendaries are shown. Other drops like Wormspore and Motes of Light are not shown.");
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupView);
        Button btnDismiss = (Button)popupView.findViewById(R.id.dismiss);
        // The layout's dismiss button closes this same popup through the captured final reference.
        btnDismiss.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Outside-touchable lets the popup receive taps beyond its bounds, and focusable gives it
        // key input such as the back key ahead of the fragment.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Gravity.CENTER with zero offsets places the popup in the middle of the window.
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        return true;
    }
}
