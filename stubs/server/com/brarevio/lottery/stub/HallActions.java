package com.brarevio.lottery.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part P2 of the lottery server stand-in (see LotteryServer): hall, draw results, orders, co-buy and
 * chase. orderlist.action and order2.action (order detail), from the orders State keeps.
 */
final class HallActions {
	/** Orders per page of orderlist. */
	static final int PAGE_SIZE = 10;

	private HallActions() {
	}

	static void register(LotteryServer server) {
		server.on("orderlist", HallActions::orderList);
		server.on("order2", HallActions::orderDetail);
	}

	/**
	 * orderlist.action (signed in) {type = all | self | issueamount (chase) | coop | autocoop, secondType
	 * = all | lotted (won) | unfinished / unlotted (not drawn yet), gameName? (game code), pn (page from
	 * 1), isUnpay?}: model = {pn, l (orders after this page), data [{id, n, cn, issue, t, money, type,
	 * status, bonus, plusbonus, isfinished, isautocoop}], orderUnpay [] (no unpaid orders here)}.
	 */
	static Reply orderList(Request request) {
		Account account = request.account();
		if (account == null) {
			return Reply.fail(Reply.LOGIN_EXPIRED, "登录已过期，请重新登录");
		}
		String type = request.param("type");
		String secondType = request.param("secondType");
		String game = request.param("gameName");
		List<Order> matching = new ArrayList<Order>();
		for (Order order : request.state.ordersOf(account)) {
			if (!game.isEmpty() && !game.equals(order.game)) {
				continue;
			}
			if ("self".equals(type) && !Order.SELF.equals(order.type)
					|| "issueamount".equals(type) && !Order.CHASE.equals(order.type)
					|| ("coop".equals(type) || "autocoop".equals(type)) && !Order.COOP.equals(order.type)) {
				continue;
			}
			if ("lotted".equals(secondType) && !(order.bonus > 0)
					|| ("unfinished".equals(secondType) || "unlotted".equals(secondType)) && order.finished) {
				continue;
			}
			matching.add(order);
		}
		int page = Math.max(1, request.intParam("pn", 1));
		int from = Math.min(matching.size(), (page - 1) * PAGE_SIZE);
		int to = Math.min(matching.size(), from + PAGE_SIZE);
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		for (Order order : matching.subList(from, to)) {
			Map<String, Object> item = new LinkedHashMap<String, Object>();
			item.put("id", order.id);
			item.put("n", order.game);
			item.put("cn", order.gameName);
			item.put("issue", order.issue);
			item.put("t", State.localTime(order.createTime));
			item.put("money", money(order.price));
			item.put("type", order.type);
			item.put("status", order.status);
			item.put("bonus", order.bonus);
			item.put("plusbonus", order.plusBonus);
			item.put("isfinished", order.finished);
			item.put("isautocoop", false);
			data.add(item);
		}
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("pn", page);
		model.put("l", matching.size() - to);
		model.put("data", data);
		model.put("orderUnpay", new ArrayList<Object>());
		return Reply.ok(model);
	}

	/**
	 * order2.action (signed in) {id}: model = {id, n, cn, issuenumber, ct, status, money, bonus,
	 * plusBonus, isfinished, schemeid, failreason, expectbonustime, data {winningnumber, bet [{number,
	 * highlight, playcode, pc, bets, mul}]}}.
	 */
	static Reply orderDetail(Request request) {
		Account account = request.account();
		if (account == null) {
			return Reply.fail(Reply.LOGIN_EXPIRED, "登录已过期，请重新登录");
		}
		Order order = request.state.order(request.param("id"));
		if (order == null || order.account != account) {
			return Reply.fail(Reply.FAILED, "订单不存在");
		}
		Map<String, Object> bet = new LinkedHashMap<String, Object>();
		bet.put("number", order.numberselection);
		bet.put("highlight", "");
		bet.put("playcode", order.playcode);
		bet.put("pc", order.playcode);
		bet.put("bets", order.bets());
		bet.put("mul", order.multiples);
		List<Object> bets = new ArrayList<Object>();
		bets.add(bet);
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		data.put("winningnumber", order.winningNumber);
		data.put("bet", bets);
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("id", order.id);
		model.put("n", order.game);
		model.put("cn", order.gameName);
		model.put("issuenumber", order.issue);
		model.put("ct", State.localTime(order.createTime));
		model.put("status", order.status);
		model.put("money", order.price);
		model.put("bonus", order.bonus);
		model.put("plusBonus", order.plusBonus);
		model.put("isfinished", order.finished);
		model.put("schemeid", order.id);
		model.put("failreason", order.failReason);
		model.put("expectbonustime", "");
		model.put("data", data);
		return Reply.ok(model);
	}

	/** A money amount as the order list shows it: "4", "4.5". */
	static String money(double value) {
		return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
	}
}
