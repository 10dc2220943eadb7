/*
 * Turns each SwitchCallback.onSwitch event into a call to togglePlayCodePanel on the
 * BuyJcJlSfcActivity supplied at construction.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.view.SwitchCallback;

final class SfcRefreshListener implements SwitchCallback
{

    SfcRefreshListener(BuyJcJlSfcActivity buyjcjlsfcactivity)
    {
        activity = buyjcjlsfcactivity;
    }

    final BuyJcJlSfcActivity activity;

    @Override
    public final void onSwitch()
    {
        activity.togglePlayCodePanel();
    }
}
