/*
 * On data loaded, clears the activity's edit flags and then toggles the choose panel, in that
 * order.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.view.DataLoadedCallback;

final class ReloadActionListener implements DataLoadedCallback {
    final BuyBaseActivity activity;

    ReloadActionListener(BuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDataLoaded() {
        this.activity.clearEditFlags();
        this.activity.toggleChoosePanel();
    }
}
