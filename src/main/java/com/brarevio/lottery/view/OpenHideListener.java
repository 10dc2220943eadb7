/*
 * Retry click that hides the error view, then reloads; OpenDataCallback shows it again if the list
 * stays empty.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class OpenHideListener implements View.OnClickListener {
	//用于获取父view中成员变量
	final LotteryOpenView outerView;
	OpenHideListener(final LotteryOpenView view) {
		outerView = view;
	}
	
	@Override
	public final void onClick(View v) {
		outerView.errorView.setVisibility(View.GONE);
		//重新加载数据
		outerView.loadData();
	}
}
