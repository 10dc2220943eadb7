/*
 * A plain wrapper of BifenzhiboMatchModel entries; the list is null until it is assigned.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class BifenzhiboModel {

	public ArrayList<BifenzhiboMatchModel> list;
}
