/*
 * Pre-execute hook for award-rank loading that keeps a reference to its view and does no work
 * before the request starts.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class AwardRankCallback implements PreExecuteCallback<String> {
	final AwardRankView view;
	
	AwardRankCallback(AwardRankView awardrankview) {
		super();
		view = awardrankview;
	}

	@Override
	public final void onPreExecute() {
	}
}
