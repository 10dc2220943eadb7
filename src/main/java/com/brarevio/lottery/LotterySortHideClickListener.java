/*
 * Click handler for the sort screen that sets tipLayout to GONE, the same effect
 * LotterySortHideRunnable has, so either one can dismiss the tip.
 */
package com.brarevio.lottery;

import android.view.View;

final class LotterySortHideClickListener implements View.OnClickListener
{
    LotterySortHideClickListener(LotterySortActivity lotterysortactivity) {
        activity = lotterysortactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Tapping removes the tip layout.
        activity.tipLayout.setVisibility(View.GONE);
    }

    final LotterySortActivity activity;
}
