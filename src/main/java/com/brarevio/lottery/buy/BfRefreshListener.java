/*
 * Turns each SwitchCallback.onSwitch event into a call to togglePlayCodePanel on the
 * BuyJcJzBfActivity supplied at construction.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.view.SwitchCallback;

final class BfRefreshListener implements SwitchCallback
{

    BfRefreshListener(BuyJcJzBfActivity buyjcjzbfactivity)
    {
        activity = buyjcjzbfactivity;
    }

    final BuyJcJzBfActivity activity;

    @Override
    public final void onSwitch()
    {
        activity.togglePlayCodePanel();
    }
}
