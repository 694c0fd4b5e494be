package com.priretro.adapters;

/**
 * One loot grid cell: its label, small image, whether it drops in hard mode, and whether it has a
 * detail screen.
 */
public class LootObject {

	private String label;
	private int imageResourceId;
	private boolean hardMode;
	private boolean hasDetail;

	public LootObject(String label, int imageResourceId, boolean hardMode, boolean hasDetail) {
		this.label = label;
		this.imageResourceId = imageResourceId;
		this.hardMode = hardMode;
		this.hasDetail = hasDetail;
	}

	public String getLabel() {
		return this.label;
	}

	public int getImageResourceId() {
		return this.imageResourceId;
	}

	public boolean isHardMode() {
		return this.hardMode;
	}

	public boolean hasDetail() {
		return this.hasDetail;
	}
}
