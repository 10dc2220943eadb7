/*
 * Opens the progress dialog just before the order request runs, keeping it in pgView so later
 * steps can close it.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class OrderDetailStartCallback implements PreExecuteCallback<String> {

	final OrderDetailActivity activity;

	OrderDetailStartCallback(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPreExecute() {
		activity.pgView = ProgressDialogUtil.showProgress(activity.context);
	}
}
