/*
 * Turns a long press on any record row into a request to the view's longClickListener to enter
 * delete mode.
 */
package com.brarevio.lottery.view;

import android.view.View;
import android.widget.AdapterView;

final class RecordListItemLongClickListener implements AdapterView.OnItemLongClickListener {
    RecordListItemLongClickListener(RecordListViewForMainOrder recordList)
    {
        this.recordList = recordList;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        if(recordList.longClickListener != null)
        {
            recordList.longClickListener.onEnterDeleteMode();
        };
        // Returning true consumes the long press, so no click follows, whether or not a listener
        // is set.
        return true;
    }

    final RecordListViewForMainOrder recordList;
}
