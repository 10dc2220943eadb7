/*
 * Forwards the finish signal to the activity's DataInit.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.listener.FinishListener;

final class OrderDetailDataInitListener implements FinishListener {

	final OrderDetailActivity activity;

	OrderDetailDataInitListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.DataInit();
	}
}
