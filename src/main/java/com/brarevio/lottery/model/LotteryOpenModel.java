/*
 * Serializable draw result of one lottery issue: n, cn, issue, drawn code and date.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;

public class LotteryOpenModel implements Serializable {

	public String n;
	public String cn;
	public String issue;
	public String code;
	public String date;
	/** 试机号 (3d). */
	public String sCode;
}
