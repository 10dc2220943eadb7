/*
 * A plain holder of two nested lists, one of ints and one of maps, both null until set.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;
import java.util.HashMap;

public class ColdHotModel {

	public ArrayList<ArrayList<Integer>> list;
	public ArrayList<ArrayList<HashMap<String, Object>>> list2;
}
