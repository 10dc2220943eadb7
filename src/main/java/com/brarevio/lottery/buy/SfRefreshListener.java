/*
 * Turns each SwitchCallback.onSwitch event into a call to togglePlayCodePanel on the
 * BuyJcJlSfActivity supplied at construction.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.view.SwitchCallback;

final class SfRefreshListener implements SwitchCallback
{

    SfRefreshListener(BuyJcJlSfActivity buyjcjlsfactivity)
    {
        activity = buyjcjlsfactivity;
    }

    final BuyJcJlSfActivity activity;

    @Override
    public final void onSwitch()
    {
        activity.togglePlayCodePanel();
    }
}
