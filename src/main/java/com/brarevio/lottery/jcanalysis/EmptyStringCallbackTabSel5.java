/*
 * Pre-execute hook for a JcAnalysisTabSel5 request with an empty onPreExecute; the stored tab
 * reference is not read in this class.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class EmptyStringCallbackTabSel5 implements PreExecuteCallback<String> {
    final JcAnalysisTabSel5 tabSel;

    EmptyStringCallbackTabSel5(JcAnalysisTabSel5 tabSel) {
        this.tabSel = tabSel;
    }

    @Override // com.brarevio.lottery.callback.PreExecuteCallback
    public final void onPreExecute() {
    }
}
