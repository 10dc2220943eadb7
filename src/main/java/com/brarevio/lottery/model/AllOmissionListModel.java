/*
 * A plain wrapper of AllOmissionModel entries; the list is null until it is assigned.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class AllOmissionListModel {

	public String n;
	public int pc;
	public ArrayList<AllOmissionModel> list;
}
