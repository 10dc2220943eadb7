/*
 * Runnable that sets the sort screen's tipLayout to GONE when run. It must run on the UI thread
 * because it touches a view.
 */
package com.brarevio.lottery;
import android.view.View;

final class LotterySortHideRunnable implements Runnable
{
    LotterySortHideRunnable(LotterySortActivity lotterysortactivity) {
        activity = lotterysortactivity;
    }

    @Override
    public final void run()
    {
        activity.tipLayout.setVisibility(View.GONE);
    }

    final LotterySortActivity activity;
}
