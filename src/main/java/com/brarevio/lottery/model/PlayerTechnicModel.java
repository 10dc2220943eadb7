/*
 * One row of a player stats table; type tells player rows from the two summary rows.
 */
package com.brarevio.lottery.model;

public class PlayerTechnicModel {

	public int TeamID;
	public String Name;
	/** 0 a player, 1 the total points row, 2 the hit rate row. */
	public int type;
	public int Score;
	public int PlayTime;
	public int Shoot;
	public int Shoot_Hit;
	public int HelpAttack;
	public int Attack;
	public int Defend;
}
