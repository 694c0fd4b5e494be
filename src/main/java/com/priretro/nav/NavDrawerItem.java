/*
 * Holds one navigation drawer entry: its title, an icon drawable resource id, and a header flag
 * that the adapter uses to pick the row layout and to disable selection.
 */
package com.priretro.nav;

public class NavDrawerItem {

	private String navTitle;
	private Integer navIcon;
	private boolean isHeader;

	public NavDrawerItem(String navTitle, Integer navIcon, boolean isHeader) {
		this.navTitle = navTitle;
		this.navIcon = navIcon;
		this.isHeader = isHeader;
	}
	
	public String getNavTitle() {
		return this.navTitle;
	}

	public void setNavTitle(String navTitle) {
		this.navTitle = navTitle;
	}

	public Integer getNavIcon() {
		return this.navIcon;
	}

	public void setNavIcon(Integer navIcon) {
		this.navIcon = navIcon; 
	}

	public boolean isHeader() {
		return this.isHeader;
	}

	public void setHeader(boolean isHeader) {
		this.isHeader = isHeader;
	}
	
}
