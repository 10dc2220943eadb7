package com.brarevio.lottery.model;

public class RechargeHistoryModel {
	/**
	 * Both fields stay null until set; the values named beside each field are the ones it takes.
	 */
	public String type;// RECHARGE，PRESENT_ENVELOPE
	public String secondtype;// RECHARGE 充值，PRESENTENVELOPE 赠送 ，ISSUEAWARD奖金包，RETURNWATER 返水
}
