/*
 * A page of messages: pn and l beside the message list.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class MsgListModel {

	public int pn;
	public int l;
	public ArrayList<MsgModel> list;
}
