package com.brarevio.lottery.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Part P6 of the lottery server stand-in (see LotteryServer): trend charts and payment (recharge, bank cards, withdrawals).
 * Its actions are added here, each with server.on("Name", handler); the chart actions are in ChartActions.
 *
 * Recharge is billing: pay.action records an order for every channel and it stays unpaid; no money
 * moves. Only a test's own call (markPaid) settles one. A new card sent with an order (addnew) is bound.
 */
public final class PayActions {
	/** Minimum recharge in yuan, as the screens check it (a bound Yeepay credit card: 2). */
	private static final int MIN_MONEY = 3;

	/** The recharge orders of one server state. */
	private static final class Orders {
		int nextId = 1;
		final Map<String, Map<String, Object>> byId = new LinkedHashMap<String, Map<String, Object>>();
	}

	private static final Map<State, Orders> ORDERS = new WeakHashMap<State, Orders>();

	private PayActions() {
	}

	static void register(LotteryServer server) {
		server.on("pay", request -> pay(server, request));
		server.on("Recharge", PayActions::recharge);
		server.on("MemberCreditCard", PayActions::memberCreditCards);
		ChartActions.register(server);
	}

	private static Orders orders(State state) {
		synchronized (ORDERS) {
			Orders orders = ORDERS.get(state);
			if (orders == null) {
				orders = new Orders();
				ORDERS.put(state, orders);
			}
			return orders;
		}
	}

	/**
	 * pay.action {type = channel (alipaysdk, alipaywap, alipaywapfast, tenpay, unionpay, dnapay2,
	 * yiliancreditcard, yeepaycreditcard, chongzhika), money, ...channel fields}: records an unpaid order;
	 * model = PayBackUrlModel {url (the Alipay order string, or the page of the web channels), orderId,
	 * ErrorMessage, isfast}.
	 */
	static Reply pay(LotteryServer server, Request request) {
		Account account = request.account();
		if (account == null) {
			return Reply.fail(Reply.LOGIN_EXPIRED, "登录已过期，请重新登录");
		}
		String type = request.param("type");
		int money = request.intParam("money", 0);
		if (type.isEmpty()) {
			return Reply.fail(Reply.FAILED, "请选择充值方式");
		}
		int min = "yeepaycreditcard".equals(type) && !request.param("cardId").isEmpty() ? 2 : MIN_MONEY;
		if (money < min) {
			return Reply.fail(Reply.FAILED, min == 2 ? "充值金额不能小于2元" : "充值金额必须大于3元");
		}
		Orders orders = orders(request.state);
		Map<String, Object> order = new LinkedHashMap<String, Object>();
		String id;
		synchronized (orders) {
			id = String.valueOf(1000 + orders.nextId++);
			order.put("id", id);
			order.put("account", account);
			order.put("type", type);
			order.put("money", money);
			order.put("params", new LinkedHashMap<String, String>(request.params));
			order.put("status", 0);
			order.put("time", request.state.now());
			orders.byId.put(id, order);
		}
		if ("true".equals(request.param("addnew"))) {
			// A new card sent with the order (UnionPay voice) is bound to the account as bankbind.action binds it.
			Map<String, String> card = new LinkedHashMap<String, String>(request.params);
			card.put("bankno", request.param("bankno").isEmpty() ? request.param("cardno") : request.param("bankno"));
			card.put("type", "yiliancreditcard".equals(type) ? "creditcard" : "card");
			UserActions.bankBind(new Request(request.host, "bankbind", card, request.files, request.state));
		}
		if ("1".equals(request.param("isfast"))) {
			// Paying with the quick-pay option opens quick pay on that bound card (a new card gets it in bankBind).
			String cardId = request.param("bankId").isEmpty() ? request.param("cardId") : request.param("bankId");
			synchronized (account) {
				for (Map<String, Object> bank : account.banks) {
					if (cardId.equals(bank.get("id"))) {
						bank.put("isfast", true);
					}
				}
			}
		}
		String url = "";
		if ("alipaysdk".equals(type)) {
			url = "partner=\"stand-in\"&out_trade_no=\"" + id + "\"&subject=\"彩票充值\"&total_fee=\"" + money + "\"";
		} else if (type.startsWith("alipaywap") || "tenpay".equals(type) || "unionpay".equals(type)) {
			url = server.baseUrl() + "pay/" + type + "?order=" + id;
		}
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("url", url);
		model.put("orderId", Integer.parseInt(id));
		model.put("ErrorMessage", "");
		model.put("isfast", "1".equals(request.param("isfast")) ? 1 : 0);
		return Reply.ok(model);
	}

	/**
	 * Recharge.action {type = order id}: model = RechargeResultModel {statusCode (0 waiting, 1 paid),
	 * reason}.
	 */
	static Reply recharge(Request request) {
		Account account = request.account();
		if (account == null) {
			return Reply.fail(Reply.LOGIN_EXPIRED, "登录已过期，请重新登录");
		}
		Map<String, Object> order = order(request.state, request.param("type"));
		if (order == null || order.get("account") != account) {
			return Reply.fail(Reply.FAILED, "充值订单不存在");
		}
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("statusCode", order.get("status"));
		model.put("reason", "");
		return Reply.ok(model);
	}

	/**
	 * MemberCreditCard.action {type = yilian | yeepay}: the credit cards the account has bound, as
	 * MemberCreditCardModel {id, card, mobile, idcard, name, address}.
	 */
	static Reply memberCreditCards(Request request) {
		Account account = request.account();
		if (account == null) {
			return Reply.fail(Reply.LOGIN_EXPIRED, "登录已过期，请重新登录");
		}
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		synchronized (account) {
			for (Map<String, Object> bank : account.banks) {
				if (((Integer) bank.get("type")) != 2) {
					continue;
				}
				Map<String, Object> card = new LinkedHashMap<String, Object>();
				card.put("id", Integer.parseInt(String.valueOf(bank.get("id"))));
				card.put("card", bank.get("card"));
				card.put("mobile", bank.get("mobile"));
				card.put("idcard", account.identityCard);
				card.put("name", account.identityName);
				card.put("address", bank.get("bankaddress"));
				list.add(card);
			}
		}
		return Reply.ok(list);
	}

	/** The recharge order with that id, or null. */
	static Map<String, Object> order(State state, String id) {
		Orders orders = orders(state);
		synchronized (orders) {
			return orders.byId.get(id);
		}
	}

	/** Every recharge order, oldest first (for tests). */
	public static List<Map<String, Object>> allOrders(State state) {
		Orders orders = orders(state);
		synchronized (orders) {
			return new ArrayList<Map<String, Object>>(orders.byId.values());
		}
	}

	/** A test's own settlement of an order: the money reaches the account and the record says paid. */
	public static void markPaid(State state, String id) {
		Map<String, Object> order = order(state, id);
		if (order == null || ((Integer) order.get("status")) == 1) {
			return;
		}
		Account account = (Account) order.get("account");
		synchronized (account) {
			account.money += (Integer) order.get("money");
		}
		order.put("status", 1);
		UserActions.recordRecharge(state, account, (Integer) order.get("money"), true);
	}
}
