/*
 * Back button handler for RecordListViewForMainOrder. Inside BuyRecordListActivity it finishes
 * that activity; in any other context it sends the "into_buyhall" message through AppUtils
 * instead.
 */
package com.brarevio.lottery.view;

import android.app.Activity;
import android.view.View;

import com.brarevio.lottery.BuyRecordListActivity;
import com.brarevio.lottery.uitl.AppUtils;

final class RecordListBackClickListener implements View.OnClickListener {
    RecordListBackClickListener(RecordListViewForMainOrder recordList)
    {
        this.recordList = recordList;
    }

    @Override
    public final void onClick(View v)
    {
        // The instanceof test guarantees that the cast to Activity below succeeds.
        if(recordList.context instanceof BuyRecordListActivity) {
            ((Activity)recordList.context).finish();
        } else {
        AppUtils.sendMsgBroadcast(recordList.context, "into_buyhall");
        }
    }

    final RecordListViewForMainOrder recordList;
}
