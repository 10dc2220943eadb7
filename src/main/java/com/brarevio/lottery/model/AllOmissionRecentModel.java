/*
 * A single int, one entry of AllOmissionModel's recent10 list.
 */
package com.brarevio.lottery.model;

public class AllOmissionRecentModel {

	public int val;
}
