/*
 * Click handler that leaves the sort screen through finishWithTransition without saving, unlike
 * the save handler, which writes the order first.
 */
package com.brarevio.lottery;

import android.view.View;

final class LotterySortRefreshClickListener implements View.OnClickListener
{
    LotterySortRefreshClickListener(LotterySortActivity lotterysortactivity) {
        activity = lotterysortactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finishWithTransition();
    }

    final LotterySortActivity activity;
}
