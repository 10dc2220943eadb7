/*
 * Pull-to-refresh handler for the member center; it reruns DataInit, whose response handler ends
 * the header refresh.
 */
package com.brarevio.lottery.usercenter;

import com.brarevio.lottery.listener.FinishListener;

final class RefreshListener
    implements FinishListener
{
    final MyUserCenterActivity activity;

    RefreshListener(MyUserCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onFinish()
    {
        activity.DataInit();
    }
}
