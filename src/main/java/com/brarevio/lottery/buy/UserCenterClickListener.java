/*
 * Dialog button handler that broadcasts into_usercenter and then finishes the activity, reaching
 * it through the bet response handler that built the dialog.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

import com.brarevio.lottery.uitl.AppUtils;

final class UserCenterClickListener implements DialogInterface.OnClickListener {
    final BetResponseHandler responseHandler;

    UserCenterClickListener(BetResponseHandler handler) {
        this.responseHandler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppUtils.sendMsgBroadcast(this.responseHandler.activity.context, "into_usercenter");
        this.responseHandler.activity.finish();
    }
}
