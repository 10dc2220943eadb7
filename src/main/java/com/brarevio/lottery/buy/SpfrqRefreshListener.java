/*
 * Turns each SwitchCallback.onSwitch event into a call to togglePlayCodePanel on the
 * BuyJcJzSpfrqActivity supplied when this listener is built.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.view.SwitchCallback;

final class SpfrqRefreshListener implements SwitchCallback
{

    SpfrqRefreshListener(BuyJcJzSpfrqActivity buyjcjzspfrqactivity)
    {
        activity = buyjcjzspfrqactivity;
    }

    final BuyJcJzSpfrqActivity activity;

    @Override
    public final void onSwitch()
    {
        activity.togglePlayCodePanel();
    }
}
