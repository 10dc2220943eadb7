/*
 * Background step of the start request. It posts the activity's param map to the coop-add URL
 * through the shared HTTP helper and returns the response, which HemaiStartResultHandler casts to
 * String.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class HemaiStartRequest implements
		ResultSupplier {
	final HemaiStartActivity activity;

	HemaiStartRequest(HemaiStartActivity activity) {
		this.activity = activity;
	}

	@Override
	public final Object get() {
		return HttpClientHelper.getInstance(this.activity.context).post(
				ApiUrls.getCoopAddUrl(),
				this.activity.param);
	}
}
