/*
 * A plain holder of the hall's games, its active image entries and one recommended jc item.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class HallModel {

	public ArrayList<BuyHallModel> games;
	public ArrayList<HuodongImgModel> active;
	public JcDataItem indexrecommend;
}
