package com.brarevio.lottery.stub;

/**
 * Part P4 of the lottery server stand-in (see LotteryServer): sports-lottery buying (jc, zucai, champion; their getgame through server.onGame).
 * Its actions are added here, each with server.on("Name", handler).
 */
final class SportsActions {
	private SportsActions() {
	}

	static void register(LotteryServer server) {
	}
}
