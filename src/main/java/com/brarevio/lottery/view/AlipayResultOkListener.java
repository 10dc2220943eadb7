/*
 * Confirm-button handler for the payment-success dialog: it broadcasts "update_usermoney" and then
 * "into_usercenter" through the shared context, then finishes that context, which must be an
 * Activity for the cast to succeed.
 */
package com.brarevio.lottery.view;

import android.app.Activity;
import android.content.DialogInterface;

import com.brarevio.lottery.uitl.AppUtils;

final class AlipayResultOkListener implements DialogInterface.OnClickListener {
	final AlipayResultHandler handler;

	AlipayResultOkListener(AlipayResultHandler handler) {
		this.handler = handler;
	}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppUtils.sendMsgBroadcast(OrderPayDialog.appContext, "update_usermoney");
        AppUtils.sendMsgBroadcast(OrderPayDialog.appContext, "into_usercenter");
        ((Activity)OrderPayDialog.appContext).finish();
    }
}
