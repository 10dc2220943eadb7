/*
 * Turns each SwitchCallback.onSwitch event into a call to togglePlayCodePanel on the
 * BuyJcJzHhtzActivity supplied at construction.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.view.SwitchCallback;

final class HhtzRefreshListener implements SwitchCallback
{

    HhtzRefreshListener(BuyJcJzHhtzActivity buyjcjzhhtzactivity)
    {
        activity = buyjcjzhhtzactivity;
    }

    final BuyJcJzHhtzActivity activity;

    @Override
    public final void onSwitch()
    {
        activity.togglePlayCodePanel();
    }
}
