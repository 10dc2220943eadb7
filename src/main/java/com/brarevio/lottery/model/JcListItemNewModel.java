/*
 * Serializable editing state of one match in the betting list: identity and issue fields, teams
 * and handicap, six odds lists, and six boolean arrays for the picks of each play. copy clones the
 * whole object graph through Java serialization, so the copy's arrays and lists are separate from
 * the original's and can be changed without touching it.
 */
package com.brarevio.lottery.model;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class JcListItemNewModel implements Serializable {

	public int id;
	public int Seq;
	public String idenStr = "";
	public String scheduleId;
	public String issue;
	public String IssueShort;
	public String gameIden = "";
	public String leagueStr = "";
	public String matchTime = "";
	public String EndTime;
	public String dateStr = "";
	public int dateMatchCount;
	public String host = "";
	public String guest = "";
	public String homeorder;
	public String guestorder;
	public float Concede;
	public String pankouStr = "";
	public ArrayList<String> oddList;
	public ArrayList<String> oddList1;
	public ArrayList<String> oddList2;
	public ArrayList<String> oddList3;
	public ArrayList<String> oddList4;
	public ArrayList<String> oddList5;
	/** The options picked in each play; the indexes follow the odds lists. */
	public boolean[] chooseItemList = new boolean[32];
	public boolean[] chooseItemList1 = new boolean[3];
	public boolean[] chooseItemList2 = new boolean[3];
	public boolean[] chooseItemList3 = new boolean[32];
	public boolean[] chooseItemList4 = new boolean[12];
	public boolean[] chooseItemList5 = new boolean[9];
	public String chooseStr = "";
	public boolean isdan;
	public boolean hhtzChoose;
	/** The briefing row: 0 none, 1 collapsed, 2 expanded. */
	public int briefingShowType;
	public JcBetBriefingDataModel briefingData;

	/** A deep copy (through serialization), so the picks can be edited and thrown away. */
	public Object copy() throws IOException, ClassNotFoundException {
		// The whole object is written to memory and read back; every field reachable from it,
		// briefingData and the odds lists included, must be serializable or writeObject throws
		// NotSerializableException.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(this);
		// Closing flushes the object stream, so toByteArray holds the complete record.
		out.close();
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		try {
			// The result is typed Object and has to be cast back to JcListItemNewModel.
			return in.readObject();
		} finally {
			// Runs even when readObject throws, so the input stream is always closed.
			in.close();
		}
	}
}
