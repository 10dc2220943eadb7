/*
 * Data-loaded callback that hands control to the activity's handleBack and changes no state of its
 * own.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.view.DataLoadedCallback;

final class ReloadListener implements DataLoadedCallback {
    final BuyJcZuCaiActivity activity;

    ReloadListener(BuyJcZuCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDataLoaded() {
        this.activity.handleBack();
    }
}
