/*
 * Supplier step of the detail load: the URL depends on isUnpay and the body is activity.param,
 * both read only when get runs, so param must be filled before the job starts.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

/**
 * Posts the param map DataInit built: an unpaid plan by id, otherwise one page of its issues.
 */
final class ZhuiqiDetailRequestTask implements ResultSupplier {
	final ZhuiqiDetailActivity activity;

	ZhuiqiDetailRequestTask(ZhuiqiDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final Object get() {
		return activity.isUnpay ?
				HttpClientHelper.getInstance(activity.context).post(ApiUrls.getOrderUnpayUrl(), activity.param) :
				HttpClientHelper.getInstance(activity.context).post(ApiUrls.getIssueAmountUrl(), activity.param);
	}
}
