/*
 * Before a fetch runs, shows a progress dialog through ProgressDialogUtil and stores it in the
 * owner's progressDialog field.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class FetchCallback implements PreExecuteCallback<String> {
	final AccountRecordAdapter owner;

	FetchCallback(AccountRecordAdapter owner) {
		this.owner = owner;
	}

	public final void onPreExecute() {
		this.owner.progressDialog = ProgressDialogUtil.showProgress(this.owner.context);
	}
}
