/*
 * A serializable group of jc match entries that share one playcode, bet count and multiple.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BetDataInnerForJcModel implements Serializable {

	public String playcode;
	public int bets;
	public int mul;
	public ArrayList<BetDataForJcContentModel> number;
}
