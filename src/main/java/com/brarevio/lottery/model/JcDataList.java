/*
 * Groups the match items of one date; serializable like its items.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;
import java.util.ArrayList;

public class JcDataList implements Serializable {

	public String date;
	public ArrayList<JcDataItem> value;
}
