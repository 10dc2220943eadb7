/*
 * Shake handler for NewBuyKuai3Activity. When chaseEnabled is false, a shake is ignored. Otherwise
 * it closes the menu, calls onChaseToggled(true) and calls vibrate(300L).
 */
package com.brarevio.lottery.buy.kuai3;

import com.brarevio.lottery.uitl.OnShakeListener;

final class ShakeCallback implements OnShakeListener {
    final NewBuyKuai3Activity owner;

    ShakeCallback(final NewBuyKuai3Activity newBuyKuai3Activity) {
        this.owner = newBuyKuai3Activity;
    }

    @Override
    public final void onShake() {
        if (this.owner.chaseEnabled) {
            this.owner.setMenuOpen(false);
            this.owner.onChaseToggled(true);
            this.owner.vibrator.vibrate(300L);
        }
    }
}
