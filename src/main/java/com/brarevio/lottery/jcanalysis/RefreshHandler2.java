/*
 * Turns any incoming message into a call to the tab's loadPlayers, on the thread whose looper this
 * handler was built with.
 */
package com.brarevio.lottery.jcanalysis;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler2 extends Handler {
    final JlAnalysisTabSel6 tab;

    RefreshHandler2(JlAnalysisTabSel6 jlAnalysisTabSel6) {
        this.tab = jlAnalysisTabSel6;
    }

    @Override
    public final void handleMessage(Message message) {
        this.tab.loadPlayers();
    }
}
