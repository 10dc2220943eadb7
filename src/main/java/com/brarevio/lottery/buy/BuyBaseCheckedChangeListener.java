package com.brarevio.lottery.buy;

import android.widget.CompoundButton;

/**
 * Checkbox handler that records the chase state and then rebuilds the bet list.
 */
final class BuyBaseCheckedChangeListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    final BuyBaseActivity activity;

    BuyBaseCheckedChangeListener(BuyBaseActivity buybaseactivity)
    {
        activity = buybaseactivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        // This is stored before refreshBetList runs, so anything that method reads from
        // appendMode already holds the new state.
        activity.appendMode = flag;
        activity.refreshBetList();
    }
}
