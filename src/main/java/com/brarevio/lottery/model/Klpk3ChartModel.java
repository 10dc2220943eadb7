/*
 * One issue of a trend chart: its issue, drawn codes as strings, and a type.
 */
package com.brarevio.lottery.model;

public class Klpk3ChartModel {

	public String issue;
	public String[] code;
	public String type;
}
