/*
 * Holds an odds array and a list of items that each carry a concede value, a game name and their
 * own odds array.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class SportteryDetailModel {
	public class RQSPFSportteryDetailModel {
		public String concede = "";
		public String gamename = "";
		public String[] odds;
	}
	
	public ArrayList<RQSPFSportteryDetailModel> list; 
	public String[] odds; 
	
}
