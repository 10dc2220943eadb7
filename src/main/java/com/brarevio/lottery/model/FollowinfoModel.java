/*
 * A plain holder of follow figures: bets, single price and bonus.
 */
package com.brarevio.lottery.model;

public class FollowinfoModel {

	public int bet;
	public int singleprice;
	public float bonus;
}
