/*
 * Turns each SwitchCallback.onSwitch event into a call to togglePlayCodePanel on the
 * BuyJcJzDgActivity supplied at construction.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.view.SwitchCallback;

final class DgRefreshListener implements SwitchCallback
{

    DgRefreshListener(BuyJcJzDgActivity buyjcjzdgactivity)
    {
        activity = buyjcjzdgactivity;
    }

    final BuyJcJzDgActivity activity;

    @Override
    public final void onSwitch()
    {
        activity.togglePlayCodePanel();
    }
}
