/*
 * Turns each SwitchCallback.onSwitch event into a call to togglePlayCodePanel on the
 * BuyJcJzZjqdgActivity supplied at construction.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.view.SwitchCallback;

final class ZjqdgRefreshListener implements SwitchCallback
{

    ZjqdgRefreshListener(BuyJcJzZjqdgActivity buyjczjqdgactivity)
    {
        activity = buyjczjqdgactivity;
    }

    final BuyJcJzZjqdgActivity activity;

    @Override
    public final void onSwitch()
    {
        activity.togglePlayCodePanel();
    }
}
