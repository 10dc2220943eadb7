/*
 * One message; info is created with the object, so it is non-null unless replaced, and ico starts
 * empty.
 */
package com.brarevio.lottery.model;

public class MsgModel {

	public static class Info {
		public String title;
		public String url;
		public String img;
		public String content;
		public int style;
	}

	public String cn;
	public String ico = "";
	public boolean master;
	public int style;
	public String ct;
	public Info info = new Info();
}
