/*
 * Serializable row of a match list: display strings for the info, host, draw and guest cells, the
 * three odds, which of them are picked, a dan flag and the briefing state. The string fields start
 * empty, not null.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;

public class JcListItemModel implements Serializable, Comparable<JcListItemModel> {

	public String scheduleId;
	/** Row number, league and match time. */
	public String infoStr1 = "";
	public String infoStr2 = "";
	public String infoStr3 = "";
	public String hostStr1 = "";
	public String hostStr2 = "";
	public String vsStr1 = "";
	public String vsStr2 = "";
	public String guestStr1 = "";
	public String guestStr2 = "";
	public float hostOdds;
	public float vsOdds;
	public float guestOdds;
	public boolean hostSelected;
	public boolean vsSelected;
	public boolean guestSelected;
	public boolean isdan;
	/** The lowest odds: 1 host, 2 draw, 3 guest. */
	public int lowbet;
	public String dateStr = "";
	public String gameIden = "";
	public String homeorder;
	public String guestorder;
	/** The briefing row: 0 none, 1 collapsed, 2 expanded. */
	public int briefingShowType;
	public JcBetBriefingDataModel briefingData;

	/** In match order (the row number infoStr1, "01".."14"). */
	public int compareTo(JcListItemModel another) {
		// Plain string order, so rows sort by number only while every infoStr1 has the same width,
		// e.g. "02" before "10"; an untouched row keeps "" and sorts first.
		return infoStr1.compareTo(another.infoStr1);
	}
}
