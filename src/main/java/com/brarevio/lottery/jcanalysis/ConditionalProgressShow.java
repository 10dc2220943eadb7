/*
 * Shows a progress dialog before a task runs, but only when the flag given at construction is
 * true; otherwise tab.progressDialog keeps whatever value it already held.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class ConditionalProgressShow implements PreExecuteCallback<String>
{

    final JcAnalysisTabSel1 tab;
    private final boolean showLoading;

    ConditionalProgressShow(JcAnalysisTabSel1 jcanalysistabsel1, boolean flag)
    {
        super();
        tab = jcanalysistabsel1;
        showLoading = flag;
    }

    public final void onPreExecute()
    {
        if(showLoading)
            tab.progressDialog = ProgressDialogUtil.showProgress(tab.context);
    }
}
