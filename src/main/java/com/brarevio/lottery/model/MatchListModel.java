/*
 * Holds briefing records, reusing JcBetBriefingDataModel.Record, as one list.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class MatchListModel {

	public ArrayList<JcBetBriefingDataModel.Record> list;
}
