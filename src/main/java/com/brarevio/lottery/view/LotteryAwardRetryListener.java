/*
 * Like the reload listener, a click only calls hide() on the award detail view.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class LotteryAwardRetryListener implements android.view.View.OnClickListener {

    LotteryAwardRetryListener(LotteryAwardDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.view.hide();
    }

    final LotteryAwardDetailView view;
}
