/*
 * Supplies the work of a background request: it posts the stored parameter map to the game URL
 * through HttpClientHelper and returns whatever the post returns.
 */
package com.brarevio.lottery.chart;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class RequestDataSupplier implements ResultSupplier {
	final TrendChartsActivity activity;
	private final HashMap params;

	RequestDataSupplier(TrendChartsActivity activity, HashMap params) {
		this.activity = activity;
		this.params = params;
	}

	@Override
	public final Object get() {
		return HttpClientHelper.getInstance(this.activity.context).post(
				ApiUrls.getGameUrl(), this.params);
	}
}
