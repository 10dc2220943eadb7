/*
 * Turns each SwitchCallback.onSwitch event into a call to togglePlayCodePanel on the
 * BuyJcJzBqcActivity supplied at construction.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.view.SwitchCallback;

final class BqcRefreshListener implements SwitchCallback
{

    BqcRefreshListener(BuyJcJzBqcActivity buyjcjzbqcactivity)
    {
        activity = buyjcjzbqcactivity;
    }

    final BuyJcJzBqcActivity activity;

    @Override
    public final void onSwitch()
    {
        activity.togglePlayCodePanel();
    }
}
