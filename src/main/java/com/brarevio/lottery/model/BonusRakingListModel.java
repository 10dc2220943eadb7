/*
 * A plain wrapper of BonusRakingModel entries; the list is null until it is set.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class BonusRakingListModel {

	public ArrayList<BonusRakingModel> list;
}
