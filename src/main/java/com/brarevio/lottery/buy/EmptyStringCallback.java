/*
 * Pre-execute hook for string requests that keeps the activity reference and does nothing before
 * the call runs.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class EmptyStringCallback implements PreExecuteCallback<String> {
	final BuyBaseActivity activity;
	
	EmptyStringCallback(BuyBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPreExecute() {
	
	}
}
