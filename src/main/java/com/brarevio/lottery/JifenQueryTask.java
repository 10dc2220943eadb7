/*
 * Fetches the gift list by posting the given parameter map to the gift-center URL through the
 * shared HttpClientHelper. The map is kept by reference, so entries changed before get runs are
 * what gets sent.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class JifenQueryTask implements ResultSupplier {
	final JifenActivity activity;

	JifenQueryTask(JifenActivity activity, HashMap map) {
		this.activity = activity;
		params = map;
	}

	public final Object get() {
		return HttpClientHelper.getInstance(activity.context).post(
				ApiUrls.getGetGiftCenterUrl(), params);
	}

	private final HashMap params;
}
