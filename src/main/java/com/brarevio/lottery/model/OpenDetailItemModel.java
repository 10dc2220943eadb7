/*
 * One prize level of a draw: its name, winning bets and amount.
 */
package com.brarevio.lottery.model;

public class OpenDetailItemModel {

	public String prize;
	public long bets;
	public long amount;
}
