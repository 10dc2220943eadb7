/*
 * On data loaded, runs the activity's back handling; it does nothing else.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.view.DataLoadedCallback;

final class RetryCallback implements DataLoadedCallback {
    final BuyBaseActivity activity;

    RetryCallback(BuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDataLoaded() {
        this.activity.handleBack();
    }
}
