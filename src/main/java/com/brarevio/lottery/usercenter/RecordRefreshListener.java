/*
 * Pull-to-refresh handler for the growth record list: it resets both page counters to 1 and
 * empties recordList before DataInit, so the reload posts pn=1 and the appended page becomes the
 * whole list.
 */
package com.brarevio.lottery.usercenter;

import com.brarevio.lottery.listener.FinishListener;

final class RecordRefreshListener
    implements FinishListener
{
    final UserGrowthRecordActivity activity;

    RecordRefreshListener(UserGrowthRecordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onFinish()
    {
        activity.currentPage = 1;
        activity.nextPage = 1;
        activity.recordList.clear();
        activity.DataInit();
    }
}
