/*
 * Pre-execute step that shows a progress dialog and keeps it in pgView, which PushDipinLoadResult
 * dismisses when the response arrives.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class PushDipinStart implements PreExecuteCallback<String> {

	final InfosPushDipinSetting activity;

	PushDipinStart(InfosPushDipinSetting activity) {
		this.activity = activity;
	}

	@Override
	public final void onPreExecute() {
		activity.pgView = ProgressDialogUtil.showProgress(activity.context);
	}
}
