/*
 * Routes messages to the owning tab by their what code: 0 loads the confrontation data, 1 the
 * history tabs, and any other value the future matches.
 */
package com.brarevio.lottery.jcanalysis;

import android.os.Handler;
import android.os.Message;

final class TabSel1Handler extends Handler {
    final JcAnalysisTabSel1 owner;

    TabSel1Handler(JcAnalysisTabSel1 sel) {
        owner = sel;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 0) {
            owner.loadConfrontation();
        } else if (msg.what == 1) {
            owner.loadHistoryTabs();
        } else {
            owner.loadFutureMatches();
        }
    }

}
