/*
 * Dialog button handler for BetResultHandler's success dialog. It broadcasts into_usercenter
 * before finishing the activity, so the broadcast is sent while the screen is still open.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

import com.brarevio.lottery.uitl.AppUtils;

final class ViewBetRecordListener implements DialogInterface.OnClickListener {
    final BetResultHandler parent;

    ViewBetRecordListener(BetResultHandler parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppUtils.sendMsgBroadcast(this.parent.activity.context, "into_usercenter");
        this.parent.activity.finish();
    }
}
