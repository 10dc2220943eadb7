/*
 * Holds a list of GenDanRenShuModelItem entries, each with a name, bet count, ct, status and float
 * bonus, alongside pn and l.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class GenDanRenShuModel {

	public static class GenDanRenShuModelItem {
		public String name;
		public int bets;
		public String ct;
		public String status;
		public float bonus;
	}

	public int pn;
	public int l;
	public ArrayList<GenDanRenShuModelItem> list;
}
