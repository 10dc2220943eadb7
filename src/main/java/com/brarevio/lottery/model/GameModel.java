/*
 * Serializable description of one game: code, name, on-sale and off-sale icons, play text, two
 * Class references (cls and chartCls), and the hall group and sale fields.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;

public class GameModel implements Serializable {

	public String gameCode;
	public String gameName;
	public int picResource;
	public int picResourceUnsale;
	public String wanFa;
	public Class<?> cls;
	public Class<?> chartCls;
	public boolean isGaoPin;
	/** 0, 1 or 2: the hall group of the game. */
	public int lotteryType;
	public boolean intop;
	public String endTime;
	/** Sale status of the current issue (4 = stopping). */
	public int st;
}
