/*
 * Omission data of one issue: its issue, drawn code and the per-number counts.
 */
package com.brarevio.lottery.model;

public class OmissionModel {

	public String issue;
	public String code;
	/** Omission of each number, comma separated. */
	public String c;
}
