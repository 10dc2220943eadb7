/*
 * Pre-execute hook for a String request whose onPreExecute is empty, so no preparation happens
 * first.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class BuyBaseEmptyCallbackB implements PreExecuteCallback<String> {
	final BuyBaseActivity activity;

	BuyBaseEmptyCallbackB(BuyBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPreExecute() {
	}
}
