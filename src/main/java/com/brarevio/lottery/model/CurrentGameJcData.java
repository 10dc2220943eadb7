/*
 * A serializable wrapper of jc match groups; the list is null until it is assigned.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CurrentGameJcData implements Serializable {

	public ArrayList<JcDataList> list;
}
