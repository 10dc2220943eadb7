/*
 * Background step of the list load. It posts to the discount hall URL with no parameters and
 * returns the helper's response, which HuodongResultHandler casts to String.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class HuodongRequest implements ResultSupplier {
	final HuodongActivity activity;

	HuodongRequest(HuodongActivity activity) {
		this.activity = activity;
	}

	@Override
	public final Object get() {
		return HttpClientHelper.getInstance(this.activity.context).post(
				ApiUrls.getDisccountHallUrl(), null);
	}

}
