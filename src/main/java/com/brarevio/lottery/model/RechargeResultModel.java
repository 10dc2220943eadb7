package com.brarevio.lottery.model;

public class RechargeResultModel {

	/**
	 * Amounts are floats, so a value like 0.1f is held as about 0.100000001, not exactly.
	 */
	public float realmoney;// 到账金额
	public int statusCode;// 状态代码

	public String t = "";// 充值时间
	public String status = "";// 充值状态 "已汇款"
	public int id;// 单号 "1003"
	public float money;// 汇款金额 "￥10"
	public String moneyType = "";// 汇款方式 "银联充值"
	public String opt = "";// 充值操作 "系统操作"
	public String reason = "";// 审核原因

}
