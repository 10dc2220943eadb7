/*
 * Runs before the account-record request: shows a cancelable progress dialog and stores it on the
 * owner, where the response callback later dismisses it. The stored value is null if creating the
 * dialog failed.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class AccountDetailProgressCallback implements PreExecuteCallback<String> {
	final RecordListForAccountDeatil owner;

	AccountDetailProgressCallback(RecordListForAccountDeatil owner) {
		this.owner = owner;
	}

	@Override
	public final void onPreExecute() {
		this.owner.progressDialog = ProgressDialogUtil.showProgress(this.owner.context);
	}
}
