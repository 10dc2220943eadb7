/*
 * Pairs a game's current issue entity with its list of champion options.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class CurrentChampionData {

	public CurrentGameItem entity;
	public ArrayList<BetChampionModel> data;
}
