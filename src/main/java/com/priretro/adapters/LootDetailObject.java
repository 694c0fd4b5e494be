package com.priretro.adapters;

/**
 * One node of the loot detail grid: an index into DetailText, or several indexes for a node that
 * can roll one of them. A node with neither is hidden.
 */
public class LootDetailObject {

	public int detailIndex = -1;
	public int[] detailIndexes;

	/**
	 * {heading, text} for each index the detail grid uses. The project holds no item texts, so each
	 * row is a placeholder that names its index.
	 */
	public static String[][] DetailText = new String[109][];
	static {
		for (int i = 0; i < DetailText.length; i++) {
			DetailText[i] = new String[] { "Perk " + i, "Text of perk " + i + "." };
		}
	}

	public LootDetailObject(int detailIndex) {
		this.detailIndex = detailIndex;
	}

	public LootDetailObject(int[] detailIndexes) {
		this.detailIndexes = detailIndexes;
	}

	public boolean hideNode() {
		return detailIndex == -1 && detailIndexes == null;
	}
}
