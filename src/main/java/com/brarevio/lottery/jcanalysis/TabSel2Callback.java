/*
 * Pre-execute hook for the second tab's request that does nothing before the load starts.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class TabSel2Callback implements PreExecuteCallback<String> {
    final JcAnalysisTabSel2 owner;

    TabSel2Callback(JcAnalysisTabSel2 sel) {
        owner = sel;
    }

    @Override
    public final void onPreExecute() {}

}
