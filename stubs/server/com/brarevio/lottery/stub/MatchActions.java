package com.brarevio.lottery.stub;

/**
 * Part P5 of the lottery server stand-in (see LotteryServer): match analysis and league data (the data.lottery hosts' actions).
 * Its actions are added here, each with server.on("Name", handler).
 */
final class MatchActions {
	private MatchActions() {
	}

	static void register(LotteryServer server) {
	}
}
