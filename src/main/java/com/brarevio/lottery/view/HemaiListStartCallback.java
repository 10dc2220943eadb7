/*
 * Pre-execute hook for coop hall page requests; it keeps the list view but does nothing before the
 * request runs.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class HemaiListStartCallback implements PreExecuteCallback<String> {
    HemaiListStartCallback(HemaiListView hemaiList)
    {
        this.hemaiList = hemaiList;
    }

    @Override
    public final void onPreExecute()
    {
    }

    final HemaiListView hemaiList;
}
