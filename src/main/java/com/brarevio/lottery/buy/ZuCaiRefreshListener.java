/*
 * Calls toggleBar on BuyJcZuCaiActivity for each SwitchCallback event, where the other switch
 * listeners call togglePlayCodePanel.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.view.SwitchCallback;

final class ZuCaiRefreshListener implements SwitchCallback
{

    ZuCaiRefreshListener(BuyJcZuCaiActivity buyjczucaiactivity)
    {
        activity = buyjczucaiactivity;
    }

    final BuyJcZuCaiActivity activity;

    @Override
    public final void onSwitch()
    {
        activity.toggleBar();
    }
}
