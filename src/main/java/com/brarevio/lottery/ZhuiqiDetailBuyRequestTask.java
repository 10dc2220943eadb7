/*
 * Supplier step of the pay job: get posts the params map to ApiUrls.getOrderUnpayBetUrl through
 * the shared HttpClientHelper and returns the raw reply for ZhuiqiDetailBuyResponseHandler to
 * parse.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

/**
 * Pays the unpaid chase plan: posts its id to the unpaid-order bet endpoint.
 */
final class ZhuiqiDetailBuyRequestTask implements ResultSupplier {
	final ZhuiqiDetailActivity activity;
	/**
	 * Held by reference, so the map's contents at the moment get runs are what is sent.
	 */
	private final HashMap params;

	ZhuiqiDetailBuyRequestTask(ZhuiqiDetailActivity activity, HashMap params) {
		this.activity = activity;
		this.params = params;
	}

	@Override
	public final Object get() {
		return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getOrderUnpayBetUrl(), params);
	}
}
