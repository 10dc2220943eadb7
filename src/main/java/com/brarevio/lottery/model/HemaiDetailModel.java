/*
 * Generic detail of one scheme: the member who started it, its size and progress, self-purchase
 * and deduct figures, status strings, how it is shown, follow information, and a data field of
 * type T. Counts are ints and money and shares are floats. The nested member and followinfo start
 * null.
 */
package com.brarevio.lottery.model;

public class HemaiDetailModel<T> {

	public String id;
	public String orderId;
	public String schemeid;
	public String n;
	public String cn;
	public String info;
	public HemaiMemberModel member;
	public int bets;
	public int process;
	public float processper;
	public int floors;
	public float floorsper;
	public int stopfollow;
	public float price;
	public int betmoney;
	public String issuenumber;
	public int selfpurchase;
	public int deduct;
	public float deductmoney;
	public float bonus;
	public boolean issender;
	public String st;
	public String ct;
	public String status;
	/** 完全公开, 跟单可见, 截止后公开 ... */
	public String showtype;
	public FollowinfoModel followinfo;
	public int followers;
	/** Milliseconds until the scheme closes. */
	public float stms;
	public T data;
}
