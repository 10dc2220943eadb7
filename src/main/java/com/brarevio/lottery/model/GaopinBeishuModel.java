/*
 * A plain row of int and float figures: xuhao, qici, beishu, money, and the two win amounts and
 * win percentages.
 */
package com.brarevio.lottery.model;

public class GaopinBeishuModel {

	public int xuhao;
	public int qici;
	public int beishu;
	public int money;
	public int winMoney;
	public int heightWinMoney;
	public float winPercent;
	public float heightWinPercent;
}
