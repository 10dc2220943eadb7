/*
 * Full draw detail: the header in gameInfo, with prize levels, news links, omission counts, repeat
 * balls and province rows beside it.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class OpenDetailListModel {

	public OpenDetailInfoModel gameInfo;
	public ArrayList<OpenDetailItemModel> details;
	public ArrayList<OpenNewsinfoModel> newsinfo;
	public ArrayList<OpenOmssionballsModel> omssionballs;
	/** Numbers repeated from the previous draw. */
	public String[] repeatballs;
	public ArrayList<OpenProvincelistModel> provincelist;
}
