/*
 * On each timer run, posts message 0 to the tab's handler so the refresh runs on the handler's
 * thread, not the timer's.
 */
package com.brarevio.lottery.jcanalysis;

import java.util.TimerTask;

final class RefreshTimerTask2 extends TimerTask {
    final JlAnalysisTabSel6 tab;

    RefreshTimerTask2(JlAnalysisTabSel6 jlAnalysisTabSel6) {
        this.tab = jlAnalysisTabSel6;
    }

    @Override
    public final void run() {
        this.tab.handler.sendEmptyMessage(0);
    }
}
