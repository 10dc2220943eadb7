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
		// Only the first load shows the dialog: finishLoading clears the flag. When loading is false
		// nothing is shown, and pgView keeps whatever it held before.
		if (this.activity.loading) {
			HuodongActivity.finishLoading(this.activity);
			this.activity.pgView = ProgressDialogUtil
					.showProgress(this.activity.context);
		}
	}
}
