/*
 * Pre-execute hook for LotteryOpenView loads that leaves the view untouched before the request
 * starts.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class OpenEmptyCallback implements PreExecuteCallback<String> {
	//用于获取父view中成员变量
	final LotteryOpenView outerView;
	OpenEmptyCallback(final LotteryOpenView view) {
		outerView = view;
	}
	
	@Override
	public final void onPreExecute() {
	}
}
