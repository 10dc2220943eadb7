/*
 * A plain holder of one player entry's type, name, team name, value and picture.
 */
package com.brarevio.lottery.model;

public class BasketballPlayerModel {

	public int type;
	public String name;
	public String teamname;
	public String value;
	/** Picture url. */
	public String imt;
}
