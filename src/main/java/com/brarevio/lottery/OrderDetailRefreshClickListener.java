/*
 * Starts a delayed order-detail refresh: reopens hidden detail sections, shows progress and posts
 * message 0 to refreshHandler after one second.
 */
package com.brarevio.lottery;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class OrderDetailRefreshClickListener implements View.OnClickListener {

	final OrderDetailActivity activity;

	OrderDetailRefreshClickListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Clicks are accepted only while firstLoad is true. Otherwise the user is told to retry
		// later.
		if (!activity.firstLoad) {
			AppUtils.showCenterToast(activity.context, "正在获取订单详情，请稍后重试");
			return;
		}

		if (activity.detailLayout.getVisibility() == View.GONE) {
			// The bottom bar and the detail list are shown together, and the arrow icon is
			// switched.
			activity.bottomLayout.setVisibility(View.VISIBLE);
			activity.detailLayout.setVisibility(View.VISIBLE);
			activity.expandArrow.setImageResource(R.drawable.setting_ok);
		}

		activity.pgView = ProgressDialogUtil.showProgress(activity.context);
		activity.refreshHandler.sendEmptyMessageDelayed(0, 1000);
	}
}
