package com.brarevio.lottery.stub;

/**
 * One order placed through bet.action (or by a part's own buying action) on the lottery server
 * stand-in (see LotteryServer), kept by State. Money in yuan, times in epoch ms.
 */
public final class Order {
	public static final String SELF = "自购";
	public static final String CHASE = "追期";
	public static final String COOP = "合买";

	public static final String WAITING = "等待开奖";
	public static final String RUNNING = "进行中";
	public static final String LOST = "未中奖";
	public static final String WON = "已中奖";

	public final String id;
	public final Account account;
	/** Game code (BetPostModel.name) and its display name. */
	public final String game;
	public final String gameName;
	public final String issue;
	public final String playcode;
	public final String numberselection;
	public final int multiples;
	public final double price;
	/** Issues bought: 1, or the number of issues of a chase. */
	public final int issueamount;
	public final long createTime;
	/** SELF, CHASE or COOP. */
	public String type = SELF;
	/** The chase's per-issue multiples ("1,2,3") and whether it stops after a win; empty for none. */
	public String chaseContent = "";
	public boolean stopOnWin;
	public String orderissueattach = "";
	public String orderattach = "";
	/** When the (last) issue is drawn; Long.MAX_VALUE when a part settles the order itself. */
	public long drawTime = Long.MAX_VALUE;
	public String status = WAITING;
	public boolean finished;
	public String winningNumber = "";
	public double bonus;
	public double plusBonus;
	public String failReason = "";
	/** A sports order's odds at purchase: per part of numberselection ('|' or '@'), comma-separated as its picks. */
	public String sp = "";

	public Order(String id, Account account, String game, String gameName, String issue, String playcode,
			String numberselection, int multiples, double price, int issueamount, long createTime) {
		this.id = id;
		this.account = account;
		this.game = game;
		this.gameName = gameName;
		this.issue = issue;
		this.playcode = playcode;
		this.numberselection = numberselection;
		this.multiples = multiples;
		this.price = price;
		this.issueamount = issueamount;
		this.createTime = createTime;
	}

	/** Bets in one issue at one multiple: price / (2 yuan, 3 for the lotto add-on plays, x multiples x issues). */
	public int bets() {
		double unit = playcode.startsWith("113-01-") ? 3 : 2;
		return (int) Math.max(1, Math.round(price / (unit * Math.max(1, multiples) * Math.max(1, issueamount))));
	}
}
