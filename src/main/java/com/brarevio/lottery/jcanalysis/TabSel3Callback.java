/*
 * Pre-execute hook for the third tab's request that does nothing before the load starts.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class TabSel3Callback implements PreExecuteCallback<String> {
    final JcAnalysisTabSel3 owner;

    TabSel3Callback(JcAnalysisTabSel3 sel) {
        owner = sel;
    }

    @Override
    public final void onPreExecute() {}

}
