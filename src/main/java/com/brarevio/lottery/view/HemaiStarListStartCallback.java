package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.PreExecuteCallback;

/**
 * Pre-execute hook for star member list requests; it holds the list view but does nothing before
 * the request runs.
 */
final class HemaiStarListStartCallback implements PreExecuteCallback<String> {
    HemaiStarListStartCallback(HemaiListView hemaiList)
    {
        this.hemaiList = hemaiList;
    }

    @Override
    public final void onPreExecute()
    {
    }

    final HemaiListView hemaiList;
}
