/*
 * Shows the raid's loot in a grid, lets a spinner narrow it to one checkpoint, and opens a detail
 * screen for items that have one. onCreateView first fills the static checkpoint arrays through
 * initLootObjects, then builds one LootAdapter over the full list; the spinner later swaps which
 * array that same adapter shows. The grid's click handler indexes the array the adapter reports
 * through getCurrentLootObject, so a position is looked up in whichever list the spinner chose
 * last. The options menu adds a Help entry whose handler shows a popup explaining the item
 * borders.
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

public class FragmentLootCE extends Fragment {

    /**
     * Skips the spinner's first onItemSelected callback, which arrives when the spinner is first
     * laid out and would only pass the full list the adapter already shows. The flag belongs to
     * the fragment instance, so if the view is rebuilt on the same instance it stays false; that
     * first callback then runs the switch with position 0, which passes ceLootAll again and
     * changes nothing visible.
     */
    boolean isFirstLoad = true;
    /**
     * Static, so every instance of this fragment shares these arrays, and each onCreateView
     * replaces them with fresh ones. Spinner positions 0 to 6 map to the fields in the order they
     * are declared here.
     */
    static LootObject[] ceLootAll;
    static LootObject[] ceAbyss;
    static LootObject[] ceChest1;
    static LootObject[] ceBridge;
    static LootObject[] ceChest2;
    static LootObject[] ceDeathsinger;
    static LootObject[] ceCrota;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.activity_loot_ce_layout, container, false);
        final Context context = rootView.getContext();
        // Without this call the fragment is never asked for onCreateOptionsMenu, so the Help entry
        // would not appear.
        setHasOptionsMenu(true);
        // Must run before the adapter is built: on the first creation ceLootAll is still null
        // until this fills it.
        initLootObjects();
        GridView ceGridView = (GridView) rootView.findViewById(R.id.lootGridView);
        final LootAdapter lootAdapter = new LootAdapter(context, ceLootAll);
        ceGridView.setAdapter(lootAdapter);
        ceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The adapter's current array is used rather than ceLootAll because, after a
                // checkpoint change, position 3 may be a different item in the filtered list than
                // in the full one.
                LootObject currentLoot = lootAdapter.getCurrentLootObject()[position];
                if (currentLoot.hasDetail()) {
                    // Only the image resource id and the label travel to the detail screen, as
                    // extras under these two keys, so both sides must keep the same key strings.
                    Intent i = new Intent(context, FragmentLootDetail.class);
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
                if (isFirstLoad) {
                    isFirstLoad=false;
                } else {
                    // Each case must follow the order of the spinner's entries. A position outside
                    // 0 to 6 matches no case and leaves the grid as it was.
                    switch(pos) {
                        case 0:
                            lootAdapter.changeSelectedCheckpoint(ceLootAll);
                            break;
                        case 1:
                            lootAdapter.changeSelectedCheckpoint(ceAbyss);
                            break;
                        case 2:
                            lootAdapter.changeSelectedCheckpoint(ceChest1);
                            break;
                        case 3:
                            lootAdapter.changeSelectedCheckpoint(ceBridge);
                            break;
                        case 4:
                            lootAdapter.changeSelectedCheckpoint(ceChest2);
                            break;
                        case 5:
                            lootAdapter.changeSelectedCheckpoint(ceDeathsinger);
                            break;
                        case 6:
                            lootAdapter.changeSelectedCheckpoint(ceCrota);
                            break;
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return rootView;
    }

    /**
     * Builds new arrays on every call, so each checkpoint list holds its own LootObject instances
     * even when the same item appears in several lists. ceLootAll and ceCrota hold mostly the same
     * entries, in a slightly different order near the end, and ceLootAll also has Class Item,
     * Oversoul Edict and Abyss Defiant. Editing an item in one list therefore does not change it
     * in the others.
     */
    private void initLootObjects() {

        // CE
        ceLootAll = new LootObject[] {
                new LootObject("Radiant Energy", R.drawable.ce_radiant_energy, false, false),
                new LootObject("Radiant Shards", R.drawable.ce_radiant_shard, false, false),
                new LootObject("Class Item", R.drawable.legendary_class_item_engram, false, false),
                new LootObject("Random Exotic", R.drawable.exotic_weapon_engram, false, false),
                new LootObject("Crota's End Emblem", R.drawable.ce_crota_emblem, false, false),
                new LootObject("Cryptographic", R.drawable.ce_cryptographic, false, false),
                new LootObject("Glowhoo ", R.drawable.ce_glowhoo, true, false),
                new LootObject("Crux of Crota", R.drawable.ce_crux_of_crota, true, false),
                new LootObject("Raid Boots", R.drawable.ce_boots, false, false),
                new LootObject("Raid Chest", R.drawable.ce_chest, false, false),
                new LootObject("Raid Gloves", R.drawable.ce_gloves, false, false),
                new LootObject("Raid Helmet", R.drawable.ce_helmet, false, false),

                new LootObject("Black Hammer", R.drawable.ce_black_hammer, false, true),

                new LootObject("Swordbreaker", R.drawable.ce_sword_breaker, false, true),
                new LootObject("Light of the Abyss", R.drawable.ce_light_of_the_abyss, false, true),

                new LootObject("Hunger of Crota", R.drawable.ce_hunger_of_crota, false, true),

                new LootObject("Song of Ir Yut", R.drawable.ce_song_of_ir_yut, false, true),
                new LootObject("Oversoul Edict", R.drawable.ce_oversoul_edict, true, true),
                new LootObject("Abyss Defiant", R.drawable.ce_abyss_defiant, true, true),
                new LootObject("Word of Crota", R.drawable.ce_word_of_crota, true, true),
                new LootObject("Fang of Ir Yut", R.drawable.ce_fang_of_ir_yut, true, true),
                new LootObject("Bane of Dark Gods", R.drawable.ce_bane_of_dark_gods, true, false),

                new LootObject("Light in the Abyss", R.drawable.ce_light_in_the_abyss, false, false),
                new LootObject("S-13 \"Graverobber\"", R.drawable.ce_graverobber, true, false)
        };
        // The checkpoint arrays are much shorter than the full list; each one starts with the same
        // two shared entries and then adds only what that checkpoint yields.
        ceAbyss = new LootObject[] {
                new LootObject("Radiant Energy", R.drawable.ce_radiant_energy, false, false),
                new LootObject("Radiant Shards", R.drawable.ce_radiant_shard, false, false),
                new LootObject("Raid Gloves", R.drawable.ce_gloves, false, false),
                new LootObject("Oversoul Edict", R.drawable.ce_oversoul_edict, true, true)
        };
        // ceChest1 and ceChest2 hold the same two entries, yet they are still separate arrays tied
        // to their own spinner positions, 2 and 4.
        ceChest1 = new LootObject[] {
                new LootObject("Radiant Energy", R.drawable.ce_radiant_energy, false, false),
                new LootObject("Radiant Shards", R.drawable.ce_radiant_shard, false, false)
        };
        ceBridge = new LootObject[] {
                new LootObject("Radiant Energy", R.drawable.ce_radiant_energy, false, false),
                new LootObject("Radiant Shards", R.drawable.ce_radiant_shard, false, false),
                new LootObject("Raid Boots", R.drawable.ce_boots, false, false),
                new LootObject("Raid Chest", R.drawable.ce_chest, false, false),
                new LootObject("Abyss Defiant", R.drawable.ce_abyss_defiant, true, true)
        };
        ceChest2 = new LootObject[] {
                new LootObject("Radiant Energy", R.drawable.ce_radiant_energy, false, false),
                new LootObject("Radiant Shards", R.drawable.ce_radiant_shard, false, false)
        };
        ceDeathsinger = new LootObject[] {
                new LootObject("Radiant Energy", R.drawable.ce_radiant_energy, false, false),
                new LootObject("Radiant Shards", R.drawable.ce_radiant_shard, false, false),
                new LootObject("Class Item", R.drawable.legendary_class_item_engram, false, false),
                new LootObject("Random Exotic", R.drawable.exotic_weapon_engram, false, false)
        };
        ceCrota = new LootObject[] {
                new LootObject("Radiant Energy", R.drawable.ce_radiant_energy, false, false),
                new LootObject("Radiant Shards", R.drawable.ce_radiant_shard, false, false),
                new LootObject("Random Exotic", R.drawable.exotic_weapon_engram, false, false),
                new LootObject("Crota's End Emblem", R.drawable.ce_crota_emblem, false, false),
                new LootObject("Cryptographic", R.drawable.ce_cryptographic, false, false),
                new LootObject("Glowhoo ", R.drawable.ce_glowhoo, true, false),
                new LootObject("Crux of Crota", R.drawable.ce_crux_of_crota, true, false),
                new LootObject("Raid Boots", R.drawable.ce_boots, false, false),
                new LootObject("Raid Chest", R.drawable.ce_chest, false, false),
                new LootObject("Raid Gloves", R.drawable.ce_gloves, false, false),
                new LootObject("Raid Helmet", R.drawable.ce_helmet, false, false),

                new LootObject("Black Hammer", R.drawable.ce_black_hammer, false, true),

                new LootObject("Swordbreaker", R.drawable.ce_sword_breaker, false, true),
                new LootObject("Light of the Abyss", R.drawable.ce_light_of_the_abyss, false, true),

                new LootObject("Hunger of Crota", R.drawable.ce_hunger_of_crota, false, true),

                new LootObject("Song of Ir Yut", R.drawable.ce_song_of_ir_yut, false, true),
                new LootObject("Word of Crota", R.drawable.ce_word_of_crota, true, true),
                new LootObject("Fang of Ir Yut", R.drawable.ce_fang_of_ir_yut, true, true),

                new LootObject("Light in the Abyss", R.drawable.ce_light_in_the_abyss, false, false),
                new LootObject("Bane of Dark Gods", R.drawable.ce_bane_of_dark_gods, true, false),
                new LootObject("S-13 \"Graverobber\"", R.drawable.ce_graverobber, true, false)
        };
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds one item with group, id and order all 0; SHOW_AS_ACTION_IF_ROOM places the icon in
        // the action bar when there is space and in the overflow menu otherwise.
        menu.add(0, 0, 0, "Help").setIcon(R.drawable.ic_howto).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Inflated with a null parent, so any layout params on the popup's root are dropped; the
        // PopupWindow below sets WRAP_CONTENT for both width and height instead.
        View popupView = getActivity().getLayoutInflater().inflate(R.layout.popup_tutorial, null);
        TextView popupTextView = (TextView) popupView.findViewById(R.id.popupTitle);
        popupTextView.setText("Loot Help");
        // The same variable is reused for the body text once the title has been set.
        popupTextView = (TextView) popupView.findViewById(R.id.popupText);
        popupTextView.setText("Weapons can be clicked on to show more detail about the weapon.\n\nItems with a green border can be obtained in Normal Mode.\n\nItems with a gold border can be obtained in Hard Mode.");
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupView);
        Button btnDismiss = (Button) popupView.findViewById(R.id.dismiss);
        // The dismiss button is one way to close the popup, and the outside-touch and focus
        // settings below add others.
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // With focus the popup takes key events such as Back, and with outside touch enabled a tap
        // beyond its bounds can close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Offsets 0, 0 with Gravity.CENTER put the popup in the middle of the window.
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        // Returns true whatever item was chosen, which tells the framework the selection was
        // handled here.
        return true;
    }

}
