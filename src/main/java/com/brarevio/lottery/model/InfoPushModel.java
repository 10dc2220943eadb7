/*
 * A plain push message: a token, a style, and an Info block with its own style, title and content.
 */
package com.brarevio.lottery.model;

public class InfoPushModel {

	public static class Info {
		/** 1 draw, 4 chase ... */
		public int style;
		public String title;
		public String content;
	}

	public String msgtoken;
	public int style;
	public Info info;
}
