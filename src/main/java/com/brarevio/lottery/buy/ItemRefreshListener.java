/*
 * Number selection callback that only rebuilds the activity's bet list; the view and position it
 * receives are ignored.
 */
package com.brarevio.lottery.buy;

import android.view.View;

import com.brarevio.lottery.view.OnNumberSelectedListener;

final class ItemRefreshListener implements OnNumberSelectedListener {
    final BuyBaseActivity activity;

    ItemRefreshListener(BuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNumberSelected(View view, int position) {
        this.activity.refreshBetList();
    }
}
