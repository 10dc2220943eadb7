/*
 * When a pull-to-refresh finishes, resets paging to page 1, empties the items, detaches the
 * load-more footer and reloads page 1, so rows are rebuilt rather than appended.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.listener.FinishListener;

final class AccountDetailRefreshListener implements FinishListener {
	final RecordListForAccountDeatil owner;

	AccountDetailRefreshListener(RecordListForAccountDeatil owner) {
		this.owner = owner;
	}

	@Override
	public final void onFinish() {
		owner.pageNumber = 1;
		owner.pageStart = 1;
		owner.items.clear();
		owner.listView.removeFooterView(owner.loadMoreView);
		owner.loadData(1);
	}
}
