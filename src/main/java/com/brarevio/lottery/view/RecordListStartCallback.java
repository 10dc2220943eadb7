package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.PreExecuteCallback;

/**
 * Pre-execute hook for purchase record requests; it holds the record list view but does nothing
 * before the request runs.
 */
final class RecordListStartCallback implements PreExecuteCallback<String> {
    RecordListStartCallback(RecordListViewForMainOrder recordList)
    {
        this.recordList = recordList;
    }

    @Override
    public final void onPreExecute()
    {
    }

    final RecordListViewForMainOrder recordList;
}
