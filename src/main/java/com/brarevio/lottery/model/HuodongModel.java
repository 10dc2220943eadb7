/*
 * A plain holder of five strings: t, img, url, style and end.
 */
package com.brarevio.lottery.model;

public class HuodongModel {

	public String t;
	public String img;
	public String url;
	public String style;
	public String end;
}
