/*
 * Runs before the tab's request executes, showing a progress dialog on the owner's context and
 * storing it in the owner's progressDialog field.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class TabSel1LoadCallback implements PreExecuteCallback<String> {
    final JcAnalysisTabSel1 owner;

    TabSel1LoadCallback(JcAnalysisTabSel1 sel) {
        owner = sel;
    }

    @Override
    public final void onPreExecute() {
        owner.progressDialog = ProgressDialogUtil.showProgress(owner.context);
    }

}
