/*
 * A plain wrapper of HemaiMemberModel entries; the list is null until it is set.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class HemaiStarListModel {

	public ArrayList<HemaiMemberModel> list;
}
