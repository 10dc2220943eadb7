/*
 * A plain wrapper of scheme entries alongside pn and l; the list is null until it is set.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class HemaiCoophallListModel {

	public int pn;
	public int l;
	public ArrayList<HemaiCoophallItemModel> list;
}
