/*
 * A plain wrapper of AccountRecordItemModel entries; the list is null until it is assigned.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class AccountRecordListModel {

	public int pn;
	public int l;
	public ArrayList<AccountRecordItemModel> list;
}
