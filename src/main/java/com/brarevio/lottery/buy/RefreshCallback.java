/*
 * Switch callback that toggles the activity's play panel on each switch.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.view.SwitchCallback;

final class RefreshCallback implements SwitchCallback {
    final BuyBaseActivity activity;

    RefreshCallback(BuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSwitch() {
        this.activity.togglePlayPanel();
    }
}
