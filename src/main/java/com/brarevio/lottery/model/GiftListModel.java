/*
 * A plain wrapper of a newslist of GiftItemModel entries, which is null until it is set.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class GiftListModel {

	public ArrayList<GiftItemModel> newslist;
}
