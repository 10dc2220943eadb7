package com.brarevio.lottery.buy;

import android.view.View;

import com.brarevio.lottery.view.OnNumberSelectedListener;

final class BetItemDeletedListener implements OnNumberSelectedListener {
    final BuyBaseActivity activity;

    BetItemDeletedListener(BuyBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Rebuilds the bet list, then writes the adapter's current value back into the chase view's
     * multiple.
     */
    @Override
    public final void onNumberSelected(View view, int position) {
        this.activity.refreshBetList();
        this.activity.chaseView.setMultiple(this.activity.chaseView.adapter.getCurrentValue());
    }
}
