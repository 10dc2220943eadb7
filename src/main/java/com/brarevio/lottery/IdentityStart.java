/*
 * Pre-execute callback with an empty body, so no progress dialog is shown before the identity
 * request.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class IdentityStart implements PreExecuteCallback<String> {
	
	final IdentityActivity activity;
	
	IdentityStart(IdentityActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPreExecute() {
	}
}
