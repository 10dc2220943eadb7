/*
 * A plain wrapper of match status entries; the list is null until it is assigned.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class Bifenzhibo2Model {

	public ArrayList<BifenzhiboMatchStatusModel> list;
}
