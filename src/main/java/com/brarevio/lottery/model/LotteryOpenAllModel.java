/*
 * Two lists side by side: draw results in prizecenter and entries in LottedRator.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class LotteryOpenAllModel {

	public ArrayList<LotteryOpenModel> prizecenter;
	public ArrayList<LotteryOpenNowModel> LottedRator;
}
