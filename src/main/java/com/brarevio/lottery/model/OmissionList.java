/*
 * Holds the omission rows of several issues as one list.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class OmissionList {

	public ArrayList<OmissionModel> list;
}
