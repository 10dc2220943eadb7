/*
 * Header of a draw detail: issue, t, code, sales and pool as long, the match list and shijihao.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class OpenDetailInfoModel {

	public String issue;
	public String t;
	public String code;
	public long sale;
	public long pool;
	public ArrayList<BetDataForJcContentModel> takingOn;
	public String shijihao;
}
