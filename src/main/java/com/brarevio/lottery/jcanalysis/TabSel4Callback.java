/*
 * Pre-execute hook for the fourth tab's request that does nothing before the load starts.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class TabSel4Callback implements PreExecuteCallback<String> {
    final JcAnalysisTabSel4 owner;

    TabSel4Callback(JcAnalysisTabSel4 sel) {
        owner = sel;
    }

    @Override
    public final void onPreExecute() {}

}
