/*
 * FinishListener that reloads the LotteryOpenView's data through loadData each time onFinish is
 * called.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.listener.FinishListener;

final class OpenRefreshListener implements FinishListener {
	//用于获取父view中成员变量
	final LotteryOpenView outerView;
	OpenRefreshListener(final LotteryOpenView view) {
		outerView = view;
	}
	
	@Override
	public final void onFinish() {
		//重新加载数据
		outerView.loadData();
	}
}
