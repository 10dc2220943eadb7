/*
 * Supplier half of the help list load: a blocking POST on the worker thread whose raw response
 * string goes to the result callback.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

/**
 * Posts activity.param (ftp, pn, ps) to the news list URL.
 */
final class NewGuyHelpLoadTask implements ResultSupplier {
	final NewGuyHelpActivity activity;

	NewGuyHelpLoadTask(NewGuyHelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final Object get() {
		// The param map must be filled before doAsync, since it is read here off the UI thread.
		return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getGetNewsListUrl(), activity.param);
	}
}
