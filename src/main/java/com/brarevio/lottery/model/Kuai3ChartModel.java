/*
 * One issue of a trend chart: issue, drawn codes, their sum, the counters code1 to code6 and two
 * omission counts.
 */
package com.brarevio.lottery.model;

public class Kuai3ChartModel {

	public String issue;
	public String[] code;
	public int sum;
	public int code1;
	public int code2;
	public int code3;
	public int code4;
	public int code5;
	public int code6;
	/** Issues since the last 二不同 / 三不同 result (0 = this one). */
	public int erbutong;
	public int sanbutong;
}
