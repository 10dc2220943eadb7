/*
 * Provides an empty onPreExecute, so the tab's string request has nothing to do before it starts.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class NoOpStringCallback2 implements PreExecuteCallback<String> {
    final JlAnalysisTabSel6 tab;

    NoOpStringCallback2(JlAnalysisTabSel6 jlAnalysisTabSel6) {
        this.tab = jlAnalysisTabSel6;
    }

    @Override
    public final void onPreExecute() {
    }
}
