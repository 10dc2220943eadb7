/*
 * Turns each SwitchCallback.onSwitch event into a call to togglePlayCodePanel on the
 * BuyJcJzZjqActivity supplied at construction.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.view.SwitchCallback;

final class ZjqRefreshListener implements SwitchCallback
{

    ZjqRefreshListener(BuyJcJzZjqActivity buyjczjqactivity)
    {
        activity = buyjczjqactivity;
    }

    final BuyJcJzZjqActivity activity;

    @Override
    public final void onSwitch()
    {
        activity.togglePlayCodePanel();
    }
}
