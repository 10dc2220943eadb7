/*
 * Pre step of the detail load: shows a dialog through ProgressDialogUtil.showProgress before the
 * request is posted, replacing any dialog reference held in pgView.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class ZhuiqiDetailStartCallback implements PreExecuteCallback<String> {
	final ZhuiqiDetailActivity activity;

	ZhuiqiDetailStartCallback(ZhuiqiDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPreExecute() {
		// The dialog is kept in pgView so the response handler can dismiss it.
		activity.pgView = ProgressDialogUtil.showProgress(activity.context);
	}
}
