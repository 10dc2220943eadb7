/*
 * Handles the second button of the bet result dialog: it broadcasts into_usercenter and then
 * finishes the buying activity. The activity is reached through the owning BetResultCallback.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

import com.brarevio.lottery.uitl.AppUtils;

final class BetUserCenterDialogListener implements DialogInterface.OnClickListener {
    final BetResultCallback owner;

    BetUserCenterDialogListener(BetResultCallback obj) {
        this.owner = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppUtils.sendMsgBroadcast(this.owner.activity.context, "into_usercenter");
        this.owner.activity.finish();
    }
}
