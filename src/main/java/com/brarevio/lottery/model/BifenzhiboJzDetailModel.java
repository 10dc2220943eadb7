/*
 * A plain wrapper of the event list, which is null until it is assigned.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class BifenzhiboJzDetailModel {

	public ArrayList<BifenzhiboJzDetailInfoModel> list;
}
