/*
 * Pre-execute step for the address request that shows a progress dialog, keeping its handle in
 * pgView, and makes the top view focusable, including in touch mode.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class AddressSelectStart implements PreExecuteCallback<String> {

	final AdressSelectActivity activity;
	
	AddressSelectStart(AdressSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPreExecute() {
		activity.pgView = ProgressDialogUtil.showProgress(activity.context);
		activity.topView.setFocusable(true);
        activity.topView.setFocusableInTouchMode(true);
	}
}
