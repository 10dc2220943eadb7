/*
 * Performs the order-detail request with activity.param and returns the raw response as the
 * result.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class OrderDetailRequestProvider implements ResultSupplier {

	final OrderDetailActivity activity;

	OrderDetailRequestProvider(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object get() {
		String result = null;
		// unpay selects the unpaid-order endpoint. Otherwise the standard order endpoint is used.
		if (activity.unpay) {
			result = HttpClientHelper.getInstance(activity.context).post(ApiUrls.getOrderUnpayUrl(), activity.param);
		} else {
			result = HttpClientHelper.getInstance(activity.context).post(ApiUrls.getOrder2Url(), activity.param);
		}
		// The value is whatever post returned, which OrderDetailStartCallback's counterpart
		// callbacks then handle.
		return result;
	}
}
