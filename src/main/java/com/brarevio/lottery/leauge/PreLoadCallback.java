/*
 * Pre-execute hook for BasketballMatchTab2's request that does nothing, so no work happens before
 * the request starts.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class PreLoadCallback implements PreExecuteCallback<String> {

	@Override
	public final void onPreExecute() {
	}

	PreLoadCallback(BasketballMatchTab2 basketballmatchtab2) {
		tab = basketballmatchtab2;
	}

    final BasketballMatchTab2 tab;
}
