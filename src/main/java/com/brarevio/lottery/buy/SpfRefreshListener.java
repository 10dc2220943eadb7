/*
 * Turns each SwitchCallback.onSwitch event into a call to togglePlayCodePanel on the
 * BuyJcJzSpfActivity supplied at construction.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.view.SwitchCallback;

final class SpfRefreshListener implements SwitchCallback
{

    SpfRefreshListener(BuyJcJzSpfActivity buyjcjzspfactivity)
    {
        activity = buyjcjzspfactivity;
    }

    final BuyJcJzSpfActivity activity;

    @Override
    public final void onSwitch()
    {
        activity.togglePlayCodePanel();
    }
}
