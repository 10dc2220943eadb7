/*
 * A click only calls hide() on the award detail view; the clicked view argument is not used.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class LotteryAwardReloadListener implements android.view.View.OnClickListener {

    LotteryAwardReloadListener(LotteryAwardDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.view.hide();
    }

    final LotteryAwardDetailView view;
}
