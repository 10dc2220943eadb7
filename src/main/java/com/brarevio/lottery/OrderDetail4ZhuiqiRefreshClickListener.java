/*
 * Starts a delayed detail refresh: shows the detail area, opens a progress dialog and posts
 * message 0 to refreshHandler after one second.
 */
package com.brarevio.lottery;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class OrderDetail4ZhuiqiRefreshClickListener implements View.OnClickListener {

	final OrderDetail4ZhuiqiActivity activity;

	OrderDetail4ZhuiqiRefreshClickListener(OrderDetail4ZhuiqiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The click proceeds only while activity.refreshing is true. Otherwise a toast asks the
		// user to retry later.
		if (!activity.refreshing) {
			AppUtils.showCenterToast(activity.context, "正在获取订单详情，请稍后重试");
			return;
		}

		if (activity.detailLayout.getVisibility() == View.GONE) {
			activity.detailLayout.setVisibility(View.VISIBLE);
			activity.detailLayout.setVisibility(View.VISIBLE);
			activity.expandArrow.setImageResource(R.drawable.setting_ok);
		}
		// The dialog is kept in pgView so a later dismissProgress(activity.pgView), such as the
		// load callback's, can close it.
		activity.pgView = ProgressDialogUtil.showProgress(activity.context);
		activity.refreshHandler.sendEmptyMessageDelayed(0, 1000);
	}
}
