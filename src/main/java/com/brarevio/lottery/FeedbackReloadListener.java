/*
 * Responds to onDataLoaded by calling the feedback activity's exitActivity; no data is read here.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.view.DataLoadedCallback;

final class FeedbackReloadListener implements DataLoadedCallback {
	final FeedbackActivity owner;

	FeedbackReloadListener(FeedbackActivity activity) {
		owner = activity;
	}

	@Override
	public final void onDataLoaded() {
		owner.exitActivity();
	}
}
