package com.brarevio.lottery;

import com.brarevio.lottery.listener.CancelListener;

/**
 * Reloads messages from page 1 when cancelled, but only if CbbApplication.token is
 * non-empty.
 */
final class FeedbackRefreshListener implements CancelListener {
	final FeedbackActivity owner;

	FeedbackRefreshListener(FeedbackActivity activity) {
		owner = activity;
	}

	@Override
	public final void onCancel() {
		// Paging resets and the list is cleared first, so page 1 is not loaded on top of old
		// entries.
		if (!CbbApplication.token.equals("")) {
			owner.pageIndex = 1;
			owner.pageCount = 1;
			owner.messages.clear();
			owner.loadMessages(owner.pageIndex);
		}
	}
}
