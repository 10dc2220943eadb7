/*
 * Adapter callback that makes the activity recompute its totals through refreshTotals each time
 * the adapter reports completion.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.adapter.SimpleCallback;

final class ListReloadCallback implements SimpleCallback {
    final BuyJcZuCaiActivity activity;

    ListReloadCallback(BuyJcZuCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        this.activity.refreshTotals();
    }
}
