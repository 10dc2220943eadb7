/*
 * A plain record of one match event: its time, side, player name and kind.
 */
package com.brarevio.lottery.model;

public class BifenzhiboJzDetailInfoModel {

	public String Time;
	public boolean isHomeTeam;
	public String PlayName;
	/** The kind of event (1..5), which picks its icon. */
	public int Kind;
}
