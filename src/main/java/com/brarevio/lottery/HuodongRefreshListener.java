/*
 * When onFinish fires, reloads the activity's data through loadData, which starts another list
 * request.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.listener.FinishListener;

final class HuodongRefreshListener implements FinishListener {
	final HuodongActivity activity;

	HuodongRefreshListener(HuodongActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		this.activity.loadData();
	}
}
