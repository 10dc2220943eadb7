/*
 * Switches the BankCity screen from the grid to the free-text search panel when the close callback
 * fires. It sets mode to 2, so grid taps are ignored until a reset puts mode back to 0.
 */
package com.brarevio.lottery;

import android.view.View;

import com.brarevio.lottery.view.CloseCallback;

final class BankCityPanelSwitchListener implements CloseCallback {
    final BankCityActivity activity;

    BankCityPanelSwitchListener(BankCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClose() {
        activity.searchLayout.setVisibility(View.VISIBLE);
        activity.gridView.setVisibility(View.GONE);
        activity.mode = 2;
        activity.refreshView();
    }
}
