/*
 * One province and its data string for the draw detail.
 */
package com.brarevio.lottery.model;

public class OpenProvincelistModel {

	public String province;
	/** Counts separated by "|". */
	public String data;
}
