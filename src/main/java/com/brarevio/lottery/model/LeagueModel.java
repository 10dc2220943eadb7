package com.brarevio.lottery.model;

public class LeagueModel {

	public String leagueName;
	public boolean isSelected;
	/** isSelected as last confirmed; restoreSelection puts it back. */
	public boolean valueSelected;
}
