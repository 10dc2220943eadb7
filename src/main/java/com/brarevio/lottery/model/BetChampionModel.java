/*
 * A plain holder of one champion option: seq, name, sp and a selection flag.
 */
package com.brarevio.lottery.model;

public class BetChampionModel {

	public int seq;
	public String name;
	public float sp;
	public boolean isSelected;
}
