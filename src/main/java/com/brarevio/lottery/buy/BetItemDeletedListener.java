package com.brarevio.lottery.buy;

import android.view.View;

import com.brarevio.lottery.view.OnNumberSelectedListener;

final class BetItemDeletedListener implements OnNumberSelectedListener {
    final BuyBaseActivity activity;

    BetItemDeletedListener(BuyBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Rebuilds the bet list, then lights the chase option that matches the chosen issue count.
     */
    @Override
    public final void onNumberSelected(View view, int position) {
        this.activity.refreshBetList();
        this.activity.chaseView.highlightOption(this.activity.chaseView.nsvIssues.getValue());
    }
}
