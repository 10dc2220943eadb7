/*
 * Calls activity.loadData each time onFinish fires, so whatever raises that finish event starts a
 * new data load.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.listener.FinishListener;

/**
 * 重新加载数据的回调
 */
final class RefreshCallback implements FinishListener {
    final OddsChangeJlActivity activity;

    RefreshCallback(OddsChangeJlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.loadData();
    }
}
