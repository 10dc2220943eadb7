/*
 * Before the request runs, shows a progress dialog and keeps its handle in activity.pgView;
 * OddsResponseHandler dismisses that handle when the result arrives.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class StartCallback implements PreExecuteCallback<String> {

	final SameHistroyJlOddsActivity activity;

	StartCallback(SameHistroyJlOddsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPreExecute() {
		activity.pgView = ProgressDialogUtil.showProgress(activity.context);
	}
}
