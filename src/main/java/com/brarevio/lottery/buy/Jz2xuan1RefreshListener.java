package com.brarevio.lottery.buy;

import com.brarevio.lottery.view.SwitchCallback;

/**
 * Each switch event toggles the play-code panel of the owning activity.
 */
final class Jz2xuan1RefreshListener implements SwitchCallback
{

    Jz2xuan1RefreshListener(BuyJcJz2xuan1Activity buyjcjz2xuan1activity)
    {
        activity = buyjcjz2xuan1activity;
    }

    final BuyJcJz2xuan1Activity activity;

    @Override
    public final void onSwitch()
    {
        activity.togglePlayCodePanel();
    }
}
