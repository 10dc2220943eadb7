package com.brarevio.lottery.buy;

import com.brarevio.lottery.view.SwitchCallback;

/**
 * Each switch event toggles the play-code panel of the owning activity.
 */
final class RfsfctivityRefreshListener implements SwitchCallback
{

    RfsfctivityRefreshListener(BuyJcJlRfsfctivity buyjcjlrfsfctivity)
    {
        activity = buyjcjlrfsfctivity;
    }

    final BuyJcJlRfsfctivity activity;

    @Override
    public final void onSwitch()
    {
        activity.togglePlayCodePanel();
    }
}
