/*
 * Turns each SwitchCallback.onSwitch event into a call to togglePlayCodePanel on the
 * BuyJcJzSpfdgActivity supplied when this listener is built.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.view.SwitchCallback;

final class SpfdgRefreshListener implements SwitchCallback
{

    SpfdgRefreshListener(BuyJcJzSpfdgActivity buyjcjzspfdgactivity)
    {
        activity = buyjcjzspfdgactivity;
    }

    final BuyJcJzSpfdgActivity activity;

    @Override
    public final void onSwitch()
    {
        activity.togglePlayCodePanel();
    }
}
