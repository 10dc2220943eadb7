/*
 * Shows a progress dialog before a request starts and keeps its handle in the activity's pgView
 * field, replacing any earlier handle.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class HemaiDetailLoadingCallback implements PreExecuteCallback<String>{

	final HemaiDetailActivity activity;
	
	HemaiDetailLoadingCallback(HemaiDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onPreExecute() {
		activity.pgView = ProgressDialogUtil.showProgress(activity.context);
	}


}
