/*
 * One league in a filter list, holding a pending tick beside the last confirmed one.
 */
package com.brarevio.lottery.model;

public class LeagueModel {

	public String leagueName;
	/** A league starts ticked, as every match is listed until a choice is confirmed. */
	public boolean isSelected = true;
	/** isSelected as last confirmed; restoreSelection puts it back. */
	public boolean valueSelected = true;
}
