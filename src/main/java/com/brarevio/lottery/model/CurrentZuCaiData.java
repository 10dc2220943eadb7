/*
 * Holds a current issue entity, a list of further issue entities and a match data list.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class CurrentZuCaiData {

	public CurrentGameItem entity;
	public ArrayList<CurrentGameItem> entityList;
	public ArrayList<ZuCaiMatchDataModel> dataList;
}
