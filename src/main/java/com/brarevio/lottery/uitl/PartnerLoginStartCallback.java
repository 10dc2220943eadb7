/*
 * Pre-execute step of a partner login: unless silent, it sends message 1 so ProgressHandler shows
 * a progress dialog for ShareLogin.loginContext.
 */
package com.brarevio.lottery.uitl;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class PartnerLoginStartCallback implements PreExecuteCallback<String> {
	private final boolean silent;
	
	PartnerLoginStartCallback(boolean silent) {
		super();
		this.silent = silent;
	}
	
	@Override
	public final void onPreExecute() {
		if (!this.silent) {
			ShareLogin.handler.sendEmptyMessage(1);
		}
	}
}
