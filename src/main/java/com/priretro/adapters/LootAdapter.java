package com.priretro.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.priretro.R;

/**
 * Backs the loot grids. Each cell shows the item's image and label on a green border for normal
 * mode or a gold one for hard mode.
 */
public class LootAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private LootObject[] lootObjects;

	public LootAdapter(Context context, LootObject[] lootObjects) {
		this.inflater = LayoutInflater.from(context);
		this.lootObjects = lootObjects;
	}

	public LootObject[] getCurrentLootObject() {
		return this.lootObjects;
	}

	/**
	 * Shows another checkpoint's array and refreshes the grid.
	 */
	public void changeSelectedCheckpoint(LootObject[] lootObjects) {
		this.lootObjects = lootObjects;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return lootObjects.length;
	}

	@Override
	public Object getItem(int position) {
		return lootObjects[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = (convertView != null) ? convertView : inflater.inflate(R.layout.loot_grid_item, parent, false);
		ImageView lootImage = (ImageView) v.findViewById(R.id.lootImage);
		lootImage.setImageResource(lootObjects[position].getImageResourceId());
		lootImage.setBackgroundColor(Color.parseColor(lootObjects[position].isHardMode() ? "#FFC125" : "#33CC33"));
		TextView lootLabel = (TextView) v.findViewById(R.id.lootLabel);
		lootLabel.setText(lootObjects[position].getLabel());
		return v;
	}
}
