/*
 * A plain holder of extra reply values; token starts non-null, and jifenHuodong starts null.
 */
package com.brarevio.lottery.model;

public class AdditionModel {

	public String token = "";
	public float money;
	public int points;
	/** Server time of the reply (TimeUtil.parseUtcString). */
	public String systime;
	public JifenHuodongModel jifenHuodong;
}
