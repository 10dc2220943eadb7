/*
 * Recomputes BuyJcZuCaiActivity's totals through refreshTotals on every number-selected event,
 * ignoring which view and index triggered it.
 */
package com.brarevio.lottery.buy;

import android.view.View;

import com.brarevio.lottery.view.OnNumberSelectedListener;

final class ZuCaiPartClickListener implements OnNumberSelectedListener
{

    ZuCaiPartClickListener(BuyJcZuCaiActivity buyjczucaiactivity)
    {
        activity = buyjczucaiactivity;
    }

    final BuyJcZuCaiActivity activity;

    @Override
    public final void onNumberSelected(View view, int i)
    {
        activity.refreshTotals();
    }
}
