/*
 * Runs before the version check. Unless silent, it shows a progress dialog and stores it in
 * MoreView.progressDialog, which UpdateCheckCallback2 dismisses only when its own silent flag is
 * false.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class MoreLoadCallback implements PreExecuteCallback<String> {
	//用于获取父view中成员变量
	final MoreView outerView;  
	private final boolean silent;
	
	MoreLoadCallback(final MoreView view, final boolean silent) {
		this.outerView = view;
		this.silent = silent;
	}
	
	@Override
	public final void onPreExecute() {
		if (!this.silent) {
			//显示progress效果
			outerView.progressDialog = ProgressDialogUtil.showProgress(outerView.context);
		}
	}
}
