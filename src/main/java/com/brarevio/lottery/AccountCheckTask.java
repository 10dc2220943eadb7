/*
 * Runs the account check request: posts the activity's param to ApiUrls.getValiCodeIndexUrl and
 * returns the helper's response unchanged, so param must be filled before get runs.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class AccountCheckTask implements ResultSupplier {
	final GetBackPasswordActivity owner;

	AccountCheckTask(GetBackPasswordActivity activity) {
		owner = activity;
	}

	@Override
	public final Object get() {
		return HttpClientHelper.getInstance(owner.context).post(
				ApiUrls.getValiCodeIndexUrl(), owner.param);
	}
}
