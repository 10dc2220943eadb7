package com.brarevio.lottery.model;

import java.util.ArrayList;

/**
 * Holds one combination's omission figures, three UI flags and an optional display text, and
 * orders entries by current omission.
 */
public class AllOmissionModel implements Comparable<AllOmissionModel> {

	/** The numbers of the combination, comma separated. */
	public String c;
	public String name;
	/** Current, average and maximum omission (issues). */
	public int curo;
	public int avgo;
	public int maxo;
	public String percent;
	public ArrayList<AllOmissionRecentModel> recent10;
	public boolean codeSelectedModel;
	public boolean showChart;
	public boolean searchResult;
	private String displayStr;

	/** The text shown for the combination: the one set with setDisplayStr, else c. */
	public String getDisplayStr() {
		// Passing null to setDisplayStr brings back c as the shown text.
		return displayStr != null ? displayStr : c;
	}

	public void setDisplayStr(String displayStr) {
		this.displayStr = displayStr;
	}

	/** The longest current omission first. */
	public int compareTo(AllOmissionModel another) {
		// The subtraction gives descending order: with curo 12 against another's 5, it returns 5 -
		// 12 = -7, so the 12 entry sorts first; equal values return 0.
		return another.curo - curo;
	}
}
