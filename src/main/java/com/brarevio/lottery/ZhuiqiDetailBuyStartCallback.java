/*
 * Pre step of the pay job: shows the progress dialog and stores it in activity.pgView, where
 * ZhuiqiDetailBuyResponseHandler dismisses it on every result.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class ZhuiqiDetailBuyStartCallback implements PreExecuteCallback<String> {
	final ZhuiqiDetailActivity activity;

	ZhuiqiDetailBuyStartCallback(ZhuiqiDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPreExecute() {
		// Payment cannot be cancelled half way, so the dialog is not cancelable.
		activity.pgView = ProgressDialogUtil.showUncancelableProgress(activity.context);
	}
}
