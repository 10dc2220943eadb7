/*
 * Pre-execute hook with an empty body, so a load that uses it starts without opening any progress
 * dialog.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;

/**
 * 加载前不做任何处理
 *
 */
final class IdleStartCallback implements PreExecuteCallback<String>
{
    IdleStartCallback(JcAnalysisTabSel1 tab)
    {
        owner = tab;
    }

    @Override
    public final void onPreExecute()
    {
    }

    final JcAnalysisTabSel1 owner;
}
