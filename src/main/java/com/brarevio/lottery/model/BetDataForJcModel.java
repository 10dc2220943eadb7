/*
 * A serializable wrapper of the inner jc bet groups; it is null until it is assigned.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BetDataForJcModel implements Serializable {

	public ArrayList<BetDataInnerForJcModel> bet;
}
