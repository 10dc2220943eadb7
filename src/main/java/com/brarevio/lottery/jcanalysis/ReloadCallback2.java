/*
 * Reloads the activity's data by calling activity.loadData() whenever the listener's onFinish is
 * triggered.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.listener.FinishListener;

final class ReloadCallback2 implements FinishListener
{

    final SameHistroyOddsActivity activity;

    ReloadCallback2(SameHistroyOddsActivity sameHistroyOddsActivity)
    {
        super();
        activity = sameHistroyOddsActivity;
    }

    public final void onFinish()
    {
        activity.loadData();
    }
}
