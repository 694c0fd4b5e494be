/*
 * Feeds a navigation drawer ListView from a list of NavDrawerItem entries. Header entries get a
 * layout with an icon, and other entries get a plain row layout. Header rows are reported as
 * disabled so they cannot be selected.
 */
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
import com.priretro.nav.NavDrawerItem;

import java.util.ArrayList;

public class NavDrawerListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<NavDrawerItem> navDrawerItems;

	public NavDrawerListAdapter(Context context,
			ArrayList<NavDrawerItem> navDrawerItems) {
		this.inflater = (LayoutInflater) context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.navDrawerItems = navDrawerItems;
	}

	/**
	 * Returning false makes the ListView ask isEnabled for each row instead of treating every row
	 * as clickable.
	 */
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return !navDrawerItems.get(position).isHeader();
	}

	@Override
	public int getCount() {
		return navDrawerItems.size();
	}

	@Override
	public Object getItem(int position) {
		return navDrawerItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View v;
		
		// A new view is inflated on every call. Only the header layout is given an icon here,
		// while both layouts supply the nav_title text view.
		if (navDrawerItems.get(position).isHeader()) {
			v = inflater.inflate(R.layout.nav_list_item_header, parent, false);
			ImageView imgIcon = (ImageView) v.findViewById(R.id.nav_icon);
			imgIcon.setImageResource(navDrawerItems.get(position).getNavIcon());
		} else {
			v = inflater.inflate(R.layout.nav_list_item, parent, false);
		}

		TextView txtTitle = (TextView) v.findViewById(R.id.nav_title);
		txtTitle.setText(navDrawerItems.get(position).getNavTitle());
		
		// Only an entry titled exactly "Remove Ads" is drawn in red; the comparison is
		// case-sensitive.
		if (navDrawerItems.get(position).getNavTitle().equals("Remove Ads")) {
			txtTitle.setTextColor(Color.parseColor("#DD3333"));
		}

		return v;
	}
}
