/*
 * Shake listener that, while the activity's chaseEnabled flag is set, turns chasing on through
 * onChaseToggled(true) and then vibrates for 300 ms.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.uitl.OnShakeListener;

final class BuyBaseVibrateCallback implements OnShakeListener {

    final BuyBaseActivity activity;

    BuyBaseVibrateCallback(BuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShake() {
        if (activity.chaseEnabled) {
            activity.onChaseToggled(true);
            activity.vibrator.vibrate(300L);
        }
    }
}
