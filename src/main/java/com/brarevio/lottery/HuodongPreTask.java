package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class HuodongPreTask implements PreExecuteCallback<String> {
	final HuodongActivity activity;

	HuodongPreTask(HuodongActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPreExecute() {
		// When loading is false nothing is shown, and pgView keeps whatever it held before.
		if (this.activity.loading) {
			this.activity.beforeLoad();
			this.activity.pgView = ProgressDialogUtil
					.showProgress(this.activity.context);
		}
	}
}
