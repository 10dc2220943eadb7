/*
 * Click callback that toggles the activity's tabs panel and keeps no state of its own.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.view.ClickCallback;

final class LoadMoreCallback implements ClickCallback {
    final BuyBaseActivity activity;

    LoadMoreCallback(BuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClicked() {
        this.activity.toggleTabsPanel();
    }
}
