package com.brarevio.lottery.buy;

import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.Refreshable;

/**
 * Pull-to-refresh handler of the bet list ("下拉机选1注"): adds one random bet at the head.
 */
final class BuyBaseRefreshCallback implements Refreshable {
	final BuyBaseActivity activity;

	BuyBaseRefreshCallback(BuyBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void refresh() {
		activity.clearEditFlags();
		activity.multipleValue = 1;
		activity.onChaseToggled(false);
		// Set again after onChaseToggled, so the quick-bet count starts at 1 whatever that call
		// left.
		activity.multipleValue = 1;
		activity.listView.stopRefresh();
		if (activity.firstAutoAddPending) {
			// The flag is cleared before counting, so each pending auto-add is counted only once.
			activity.firstAutoAddPending = false;
			AppUtils.incrementFirstAutoAdd(activity.context);
		}
	}
}
