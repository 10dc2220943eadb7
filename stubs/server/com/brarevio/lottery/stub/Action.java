package com.brarevio.lottery.stub;

/**
 * One server action ("xxx.action"): computes its reply from the request and the server's state.
 * Part of the lottery server stand-in (see LotteryServer).
 */
public interface Action {
	Reply handle(Request request) throws Exception;
}
