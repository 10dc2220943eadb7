/*
 * Timer task that checks two ready flags on each run. Each flag sends its handler message once and
 * is then cleared, so later runs skip it until a callback sets it again.
 */
package com.brarevio.lottery.chart;

import java.util.TimerTask;

final class PollTask extends TimerTask {
    final TrendChartsActivity activity;

    PollTask(TrendChartsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        // 遗漏数据已就绪且不在加载中
        if (activity.dataReady && !activity.dataLoading) {
            activity.dataReady = false;
            activity.handler.sendEmptyMessage(2);
        }
        // 当期数据已就绪且不在加载中
        if (activity.currentGameReady && !activity.currentGameLoading && activity.remainTicks > 0) {
            activity.currentGameReady = false;
            activity.handler.sendEmptyMessage(3);
        }
    }
}
