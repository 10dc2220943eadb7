/*
 * Pre-execute hook that opens a progress dialog only when built with flag true. It stores the
 * dialog in owner.progressDialog, which SummaryListCallback and TeamMatchListCallback dismiss
 * first. With false, that field is left untouched.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

/**
 * 加载前按需显示进度框
 *
 */
final class LoadingStartCallback implements PreExecuteCallback<String>
{

    LoadingStartCallback(JcAnalysisTabSel1 tab, boolean flag)
    {
        owner = tab;
        shouldShow = flag;
    }

    @Override
    public final void onPreExecute()
    {
        if (shouldShow)
        {
            owner.progressDialog = ProgressDialogUtil
                    .showProgress(owner.context);
        }
    }

    private final boolean shouldShow;
    final JcAnalysisTabSel1 owner;
}
