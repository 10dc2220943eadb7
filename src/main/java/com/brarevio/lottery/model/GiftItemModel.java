/*
 * A plain gift entry; attach starts as an empty Attach, so its Integration reads 0.
 */
package com.brarevio.lottery.model;

public class GiftItemModel {

	public static class Attach {
		public int Integration;
	}

	public int nid;
	public String t;
	/** Picture url. */
	public String i;
	public Attach attach = new Attach();
}
