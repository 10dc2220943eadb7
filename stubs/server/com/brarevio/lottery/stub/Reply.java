package com.brarevio.lottery.stub;

import java.util.Map;

/**
 * The reply shape the app parses into its BaseDataModel: {status, msg, model, addition}. Part of the
 * lottery server stand-in (see LotteryServer). status 0 is success (msg then stays empty, because some
 * screens show a non-empty msg instead of their own success text); the failure codes are those the
 * app's callers test.
 */
public final class Reply {
	public static final int OK = 0;
	/** Generic refusal; the app shows msg. */
	public static final int FAILED = 1;
	/** Partner sign-in needs a mobile number bound first. */
	public static final int NEED_MOBILE_BINDING = 102;
	/** Missing or unknown session token: the app drops its session. */
	public static final int LOGIN_EXPIRED = 103;
	/** The balance does not cover the amount: the app sends the user to recharge. */
	public static final int BALANCE_TOO_LOW = 104;
	/** Real-name identity needed first. */
	public static final int NEED_IDENTITY = 106;
	/** Login: wrong password. */
	public static final int WRONG_PASSWORD = 111;
	/** Login: no account for that mobile number. */
	public static final int NO_ACCOUNT = 112;
	/** Bet: some orders were placed, some refused. */
	public static final int BET_PARTIAL = 500;
	/** Bet: nothing could be placed. */
	public static final int BET_FAILED = 504;

	public int status;
	public String msg = "";
	public Object model;
	public Addition addition;
	/** A body sent as it is instead of the reply shape, for a call the app reads in its own shape (e.g. the version check); null = the shape. */
	public transient String body;

	public static Reply ok(Object model) {
		return ok(model, null);
	}

	/** A success; a null addition is filled by the server with the caller's session (see Addition.of). */
	public static Reply ok(Object model, Addition addition) {
		Reply reply = new Reply();
		reply.status = OK;
		reply.model = model;
		reply.addition = addition;
		return reply;
	}

	public static Reply fail(int status, String msg) {
		Reply reply = new Reply();
		reply.status = status;
		reply.msg = msg;
		return reply;
	}

	/** An answer whose body is sent as it is (see body), "" for an empty reply. */
	public static Reply raw(String body) {
		Reply reply = new Reply();
		reply.body = body;
		return reply;
	}

	/** A refusal that still carries a model (e.g. the per-order results of a partly failed bet). */
	public static Reply fail(int status, String msg, Object model) {
		Reply reply = fail(status, msg);
		reply.model = model;
		return reply;
	}

	/**
	 * The session part of every reply: the token the app sends back as "token" (empty when not signed
	 * in, which makes the app keep its session as it is), balance, points and the server time
	 * ("yyyy-MM-ddTHH:mm:ss.SSS", UTC) the app reads as addition.systime.
	 */
	public static final class Addition {
		public String token = "";
		public double money;
		public int points;
		public String systime;
		/**
		 * The points event the user centre's level bar shows: {cur (the points), need (the next thousand), url
		 * (its page; none, so the header still opens the profile)}; null when not signed in.
		 */
		public Map<String, Object> jifenHuodong;

		public static Addition of(Account account, State state) {
			Addition addition = new Addition();
			if (account != null) {
				addition.token = account.token == null ? "" : account.token;
				addition.money = account.money;
				addition.points = account.points;
				addition.jifenHuodong = new java.util.LinkedHashMap<String, Object>();
				addition.jifenHuodong.put("cur", account.points);
				addition.jifenHuodong.put("need", (account.points / 1000 + 1) * 1000);
				addition.jifenHuodong.put("url", "");
			}
			addition.systime = state.systime();
			return addition;
		}
	}
}
