/*
 * A plain record of one member: mid and name, level, superstar, bonus, fans and scheme stats.
 */
package com.brarevio.lottery.model;

public class HemaiMemberModel {

	public String mid;
	public String name;
	public int level;
	public int superstar;
	public float bonus;
	public int fans;
	public float coopStatBonus;
	public int coopStatBonusTimes;
}
