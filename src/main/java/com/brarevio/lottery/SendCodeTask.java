/*
 * Posts the activity's param to ApiUrls.getValiCodeAssertUrl with the shared HttpClientHelper and
 * hands back its response as the task result.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class SendCodeTask implements ResultSupplier {
	final GetBackPasswordActivity owner;

	SendCodeTask(GetBackPasswordActivity activity) {
		owner = activity;
	}

	@Override
	public final Object get() {
		return HttpClientHelper.getInstance(owner.context).post(
				ApiUrls.getValiCodeAssertUrl(), owner.param);
	}
}
