/*
 * Pre-execute hook for the player request that does nothing, so no work happens before the request
 * starts.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class PlayerPreLoadCallback implements PreExecuteCallback<String> {

	@Override
	public final void onPreExecute() {
	}

	PlayerPreLoadCallback(BasketballMatchTab3 basketballmatchtab3) {
		tab = basketballmatchtab3;
	}

    final BasketballMatchTab3 tab;
}
