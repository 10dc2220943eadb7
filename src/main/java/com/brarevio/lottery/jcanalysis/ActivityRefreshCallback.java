/*
 * Implements a finish listener that, when onFinish fires, asks the held odds-change activity to
 * reload its data.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.listener.FinishListener;

final class ActivityRefreshCallback implements FinishListener {
    final OddsChangeActivity activity;

    ActivityRefreshCallback(OddsChangeActivity oddschangeactivity) {
        activity = oddschangeactivity;
    }

    @Override
    public final void onFinish() {// 刷新
        activity.loadData();
    }
}
