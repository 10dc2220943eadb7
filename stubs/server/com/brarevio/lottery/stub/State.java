/*
 * Keeps accounts, session tokens, orders and draw results behind synchronized methods, and settles
 * orders lazily. Every order lookup, and settleDue, passes orders through settle. For number
 * games, settle fills in the winning number from draw, runs the game's registered PrizeRule, and
 * adds a won bonus plus plusBonus to the account balance, rounded to cents. Results are cached per
 * "game:issue" key, so repeated reads agree. Before its draw time, draw gives "" and settle leaves
 * the order open. A PrizeRule has to be registered before the orders it pays are settled, because
 * settle marks an order finished once and never revisits it.
 */
package com.brarevio.lottery.stub;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The in-memory state of the lottery server stand-in (see LotteryServer): accounts and their session
 * tokens, orders, and the draws the server has made. Draws are made the first time an issue is asked
 * for after its draw time, from a random source seeded by the state's seed and the issue, so one seed
 * gives the same results every run. Times come from the clock given, so a test can set them.
 */
public final class State {
	private static final DateTimeFormatter SYSTIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").withZone(ZoneOffset.UTC);
	private static final DateTimeFormatter LOCAL_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(Games.ZONE);

	private final Clock clock;
	private final long seed;
	private final Games games = new Games();
	/** The seeded leagues, teams and matches. */
	public final Seed data;
	private final Map<String, Account> accountsByMobile = new HashMap<String, Account>();
	private final Map<String, Account> accountsByToken = new HashMap<String, Account>();
	private final List<Order> orders = new ArrayList<Order>();
	private final Map<String, String> draws = new HashMap<String, String>();
	private final Map<String, PrizeRule> prizeRules = new HashMap<String, PrizeRule>();
	private int nextAccountId = 10001;
	private int nextOrderId = 100001;

	public State(Clock clock) {
		this(clock, 20141215L);
	}

	public State(Clock clock, long seed) {
		this.clock = clock;
		this.seed = seed;
		this.data = new Seed(Instant.ofEpochMilli(clock.millis()).atZone(Games.ZONE).toLocalDate());
		Account seeded = register(Seed.ACCOUNT_MOBILE, Seed.ACCOUNT_PASSWORD);
		seeded.nickname = Seed.ACCOUNT_NICKNAME;
		seeded.money = Seed.ACCOUNT_MONEY;
		seeded.points = Seed.ACCOUNT_POINTS;
	}

	public long now() {
		return clock.millis();
	}

	/** The time as the app reads addition.systime: "yyyy-MM-ddTHH:mm:ss.SSS", UTC. */
	public String systime() {
		return SYSTIME.format(Instant.ofEpochMilli(now()));
	}

	/** A day as the app shows it: "yyyy-MM-dd", Beijing time. */
	public static String localDate(long millis) {
		return LOCAL_TIME.format(Instant.ofEpochMilli(millis)).substring(0, 10);
	}

	/** A time as the app shows it: "yyyy-MM-dd HH:mm:ss", Beijing time. */
	public static String localTime(long millis) {
		return LOCAL_TIME.format(Instant.ofEpochMilli(millis));
	}

	public Games games() {
		return games;
	}

	/** A new account, or null when the mobile number already has one. */
	public synchronized Account register(String mobile, String password) {
		if (accountsByMobile.containsKey(mobile)) {
			return null;
		}
		Account account = new Account(String.valueOf(nextAccountId++), mobile, password);
		accountsByMobile.put(mobile, account);
		return account;
	}

	public synchronized Account accountByMobile(String mobile) {
		return accountsByMobile.get(mobile);
	}

	/** Opens a new session for the account (ending its earlier one) and returns its token. */
	public synchronized String signIn(Account account) {
		if (account.token != null) {
			accountsByToken.remove(account.token);
		}
		account.token = UUID.randomUUID().toString().replace("-", "");
		accountsByToken.put(account.token, account);
		return account.token;
	}

	public synchronized void signOut(Account account) {
		if (account.token != null) {
			accountsByToken.remove(account.token);
			account.token = null;
		}
	}

	public synchronized Account accountByToken(String token) {
		return token == null || token.isEmpty() ? null : accountsByToken.get(token);
	}

	public synchronized String newOrderId() {
		return String.valueOf(nextOrderId++);
	}

	public synchronized void addOrder(Order order) {
		orders.add(order);
	}

	/** The account's orders, newest first, each settled when its issue has been drawn. */
	public synchronized List<Order> ordersOf(Account account) {
		List<Order> list = new ArrayList<Order>();
		for (int i = orders.size() - 1; i >= 0; i--) {
			if (orders.get(i).account == account) {
				list.add(settle(orders.get(i)));
			}
		}
		return list;
	}

	/** Settles every order whose (last) issue has been drawn; the server does this before each action. */
	public synchronized void settleDue() {
		for (Order order : orders) {
			settle(order);
		}
	}

	/** The order with that id, settled, or null. */
	public synchronized Order order(String id) {
		for (Order order : orders) {
			if (order.id.equals(id)) {
				return settle(order);
			}
		}
		return null;
	}

	/** Every order (all accounts), oldest first; for parts that list or settle orders themselves. */
	public synchronized List<Order> allOrders() {
		return new ArrayList<Order>(orders);
	}

	/** The winning numbers of a drawn issue (drawn now if it has not been yet), or "" before its draw time. */
	public synchronized String draw(Games.Issue issue) {
		if (issue.drawTime > now()) {
			return "";
		}
		String key = issue.game.code + ":" + issue.issue;
		String code = draws.get(key);
		if (code == null) {
			code = Games.draw(issue.game, new Random(seed * 31 + key.hashCode()));
			draws.put(key, code);
		}
		return code;
	}

	/**
	 * A drawn issue as the app's LotteryOpenModel reads it: {n (game code), cn (name), issue, code
	 * (winning numbers), date ("yyyy-MM-dd"), sCode (3d only: the trial number drawn before the draw)}.
	 */
	public synchronized Map<String, Object> openModel(Games.Issue issue) {
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("n", issue.game.code);
		model.put("cn", issue.game.name);
		model.put("issue", issue.issue);
		model.put("code", draw(issue));
		model.put("date", localDate(issue.drawTime));
		if ("3d".equals(issue.game.code) && issue.drawTime <= now()) {
			Random trial = new Random(seed * 31 + (issue.game.code + ":" + issue.issue + ":trial").hashCode());
			model.put("sCode", trial.nextInt(10) + "," + trial.nextInt(10) + "," + trial.nextInt(10));
		}
		return model;
	}

	/**
	 * The prize of an order from the winning numbers of its issue: the bonus in yuan, 0 for none. A
	 * part adds the rules of its games with {@link #prizeRule(String, PrizeRule)}.
	 */
	public interface PrizeRule {
		double bonus(Order order, String winningNumber);
	}

	/** Sets how orders of that game code are paid once drawn. */
	public synchronized void prizeRule(String game, PrizeRule rule) {
		prizeRules.put(game, rule);
	}

	/**
	 * Finishes a number-lottery order once its (last) issue has been drawn (a sports order once its
	 * matches are over, its rule reading their results): paid by the game's prize rule when a part gave
	 * one (the bonus goes to the balance), otherwise "未中奖" with no bonus.
	 */
	private Order settle(Order order) {
		if (order.finished || order.drawTime > now()) {
			return order;
		}
		Games.Game game = games.game(order.game);
		if (game != null) {
			Games.Issue first = games.current(game, order.createTime);
			if (first.issue.equals(order.issue)) {
				order.winningNumber = draw(first);
			}
		}
		order.finished = true;
		PrizeRule rule = prizeRules.get(order.game);
		if (rule != null && (game == null || !order.winningNumber.isEmpty())) {
			order.bonus = rule.bonus(order, order.winningNumber);
		}
		if (order.bonus > 0) {
			order.status = Order.WON;
			order.account.money = Math.round((order.account.money + order.bonus + order.plusBonus) * 100) / 100.0;
		} else {
			order.status = Order.LOST;
		}
		return order;
	}
}
