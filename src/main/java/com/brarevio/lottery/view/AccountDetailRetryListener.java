/*
 * A retry or load-more click puts the footer into its loading state and requests pageStart, the
 * next page recorded by the last successful response.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class AccountDetailRetryListener implements View.OnClickListener {
	final RecordListForAccountDeatil owner;

	AccountDetailRetryListener(RecordListForAccountDeatil owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.loadMoreView.setLoading(true);
		owner.loadData(owner.pageStart);
	}
}
