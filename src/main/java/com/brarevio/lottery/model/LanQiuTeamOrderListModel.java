/*
 * Holds the rows of a team standings table as one list.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class LanQiuTeamOrderListModel {

	public ArrayList<LanQiuTeamOrderMldel> list;
}
