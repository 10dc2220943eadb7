/*
 * A page of news items with pn and l.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class NewsListModel {

	public static class NewsItem implements Comparable<NewsItem> {
		public int nid;
		public int ftp;
		public String t;

		/** The newest (highest nid) first. */
		public int compareTo(NewsItem another) {
			// For this nid 5 and another nid 9 it returns 4, so the item with 9 comes first.
			return another.nid - nid;
		}
	}

	public int pn;
	public int l;
	public ArrayList<NewsItem> newslists;
}
