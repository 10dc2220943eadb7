/*
 * A plain scheme entry: id, bet money and bets, progress counts and shares, price, and the member.
 */
package com.brarevio.lottery.model;

public class HemaiCoophallItemModel {

	public String id;
	public String cn;
	public int betmoney;
	public int bets;
	public int process;
	public float processper;
	public float floorsper;
	public float price;
	public HemaiMemberModel member;
}
