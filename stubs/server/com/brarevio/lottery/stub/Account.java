package com.brarevio.lottery.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One user account of the lottery server stand-in (see LotteryServer), kept in memory by State.
 * Money is in yuan. The parts add what they need through the open fields.
 */
public final class Account {
	public final String id;
	public final String mobile;
	public String password;
	public String nickname;
	public double money;
	public int points;
	/** Growth value; the app derives the VIP level from it. */
	public int grow;
	/** Avatar URL, empty for none. */
	public String pic = "";
	/** Real-name identity, empty until confirmed. */
	public String identityName = "";
	public String identityCard = "";
	/** Bound bank cards, each in the shape the app's bank model reads. */
	public final List<Map<String, Object>> banks = new ArrayList<Map<String, Object>>();
	/** The current session token, null when signed out. */
	public String token;

	public Account(String id, String mobile, String password) {
		this.id = id;
		this.mobile = mobile;
		this.password = password;
		this.nickname = mobile;
	}
}
