/*
 * Drives the live-score refresh. Each message 0 adds 1000 to pendingRequests and, once the count
 * reaches 30000 in jcMode or 5000 otherwise, resets it and calls refreshScores; that is every 30th
 * or every 5th message. Any other message refreshes the three pages' lists.
 */
package com.brarevio.lottery.jcanalysis;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler {
    final JcBifenzhiboActivity activity;

    RefreshHandler(JcBifenzhiboActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        // Runs for both message kinds, before any counting, whenever scrollLayout is null or the
        // first screen is current.
        if (this.activity.scrollLayout == null || this.activity.scrollLayout.getCurrentScreen() == 0) {
            this.activity.unfinishedPage.resetAdapter();
            this.activity.finishedPage.resetAdapter();
            this.activity.attentionPage.resetAdapter();
        }
        if (msg.what == 0) {
            JcBifenzhiboActivity activity = this.activity;
            activity.pendingRequests = activity.pendingRequests + 1000;
            if (this.activity.jcMode) {
                if (this.activity.pendingRequests >= 30000) {
                    JcBifenzhiboActivity activity2 = this.activity;
                    this.activity.pendingRequests = 0;
                    activity2.refreshScores();
                    return;
                }
                return;
            } else if (this.activity.pendingRequests >= 5000) {
                this.activity.pendingRequests = 0;
                // Outside jcMode the threshold is 5000, so five messages trigger one score
                // refresh.
                this.activity.refreshScores();
                return;
            } else {
                return;
            }
        }
        this.activity.unfinishedPage.refreshList();
        this.activity.finishedPage.refreshList();
        this.activity.attentionPage.refreshList();
    }
}
