/*
 * Supplier for the order detail screen's load. It picks one of three URLs from the activity's
 * flags and posts the same param map to whichever one is chosen.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

/**
 * Supplies the raw response string for one issue of a chase or co-buy order: unpaid orders by id,
 * co-buy issues by coopid and issue, chase issues by orderId and issue.
 */
final class OrderDetailLoadTask implements ResultSupplier {
	final OrderDetail4ZhuiqiActivity activity;

	OrderDetailLoadTask(OrderDetail4ZhuiqiActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object get() {
		String url;
		// unpay is checked first, so an unpaid order uses its URL even when from is "hemai".
		if (activity.unpay) {
			url = ApiUrls.getOrderUnpayUrl();
		} else if ("hemai".equals(activity.from)) {
			url = ApiUrls.getCoopIssueUrl();
		} else {
			url = ApiUrls.getGetOrderIssueUrl();
		}
		return HttpClientHelper.getInstance(activity.context).post(url, activity.param);
	}
}
