/*
 * Pre-execute step that shows a progress dialog and keeps it in pgView, which
 * PushSettingLoadResult dismisses on completion.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class PushSettingStart implements PreExecuteCallback<String> {

	final InfosPushSettingNew activity;

	PushSettingStart(InfosPushSettingNew activity) {
		this.activity = activity;
	}

	@Override
	public final void onPreExecute() {
		activity.pgView = ProgressDialogUtil.showProgress(activity.context);
	}
}
