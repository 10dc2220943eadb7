/*
 * Pre-execute hook for AwardRankView requests that does nothing, so no progress dialog appears
 * beforehand.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class AwardRankCallback3 implements PreExecuteCallback<String> {
	final AwardRankView owner;

	AwardRankCallback3(AwardRankView owner) {
		this.owner = owner;
	}

	@Override
	public final void onPreExecute() {
	}
}
