/*
 * Forwards bet-list adapter events to the activity. A data change rebuilds the bet list, while
 * click and delete both call editBetItem with the same position, so the activity decides what
 * happens to that item.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.adapter.BuyListListener;

final class BetAdapterListener implements BuyListListener {
    final BuyBaseActivity activity;

    BetAdapterListener(BuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDataChanged() {
        this.activity.refreshBetList();
    }

    @Override
    public final void onItemClick(int position) {
        BuyBaseActivity.editBetItem(this.activity, position);
    }

    @Override
    public final void onItemDelete(int position) {
        BuyBaseActivity.editBetItem(this.activity, position);
    }
}
