/*
 * Runs before the exchange request and shows a progress dialog, storing it in JifenActivity.pgView
 * so ExchangeResultHandler can dismiss it afterwards.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class ExchangeLoadingTask implements PreExecuteCallback<String> {
	final JifenExchangeClickListener parent;

	ExchangeLoadingTask(JifenExchangeClickListener parent) {
		this.parent = parent;
	}

	public final void onPreExecute() {
		parent.activity.pgView = ProgressDialogUtil.showProgress(parent.activity.context);
	}
}
