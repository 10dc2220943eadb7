package com.brarevio.lottery.stub;

/**
 * Part P6 of the lottery server stand-in (see LotteryServer): trend charts and payment (recharge, bank cards, withdrawals).
 * Its actions are added here, each with server.on("Name", handler).
 */
final class PayActions {
	private PayActions() {
	}

	static void register(LotteryServer server) {
	}
}
