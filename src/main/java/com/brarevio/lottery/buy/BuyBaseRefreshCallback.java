package com.brarevio.lottery.buy;

import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.Refreshable;

/**
 * Pull-to-refresh handler that reloads the list from its first page.
 */
final class BuyBaseRefreshCallback implements Refreshable {
	final BuyBaseActivity activity;

	BuyBaseRefreshCallback(BuyBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void refresh() {
		activity.resetBetState();
		activity.pageIndex = 1;
		activity.onButtonClick(false);
		// This is set again after onButtonClick, so the list refresh starts at page 1 whatever
		// that call left.
		activity.pageIndex = 1;
		activity.listView.refresh();
		if (activity.firstAutoAddPending) {
			// The flag is cleared before counting, so each pending auto-add is counted only once.
			activity.firstAutoAddPending = false;
			AppUtils.incrementFirstAutoAdd(activity.context);
		}
	}
}
