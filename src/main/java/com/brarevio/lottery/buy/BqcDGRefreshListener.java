/*
 * Turns each SwitchCallback.onSwitch event into a call to togglePlayCodePanel on the
 * BuyJcJzBqcDGActivity supplied when this listener is built.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.view.SwitchCallback;

final class BqcDGRefreshListener implements SwitchCallback
{

    BqcDGRefreshListener(BuyJcJzBqcDGActivity buyjcjzbqcdgactivity)
    {
        activity = buyjcjzbqcdgactivity;
    }

    final BuyJcJzBqcDGActivity activity;

    @Override
    public final void onSwitch()
    {
        activity.togglePlayCodePanel();
    }
}
