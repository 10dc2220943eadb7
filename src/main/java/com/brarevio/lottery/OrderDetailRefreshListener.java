/*
 * Pull-to-refresh finish hook that calls DataInit again, which is the refresh path BaseActivity
 * allows, so the load runs the same way as on first open.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.listener.FinishListener;

final class OrderDetailRefreshListener implements FinishListener {
	final OrderDetail4ZhuiqiActivity activity;

	OrderDetailRefreshListener(OrderDetail4ZhuiqiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		// A pull on the list reloads the issue detail.
		activity.DataInit();
	}
}
