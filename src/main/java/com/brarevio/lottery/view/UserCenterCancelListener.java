/*
 * Cancel handler of the order-pay dialog: it closes the dialog, broadcasts "into_usercenter" on
 * the shared context and finishes that context, which must be an Activity for the cast to succeed.
 */
package com.brarevio.lottery.view;

import android.app.Activity;
import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class UserCenterCancelListener implements View.OnClickListener {
    final OrderPayDialogBuilder builder;
    private final OrderPayDialog dialog;

    UserCenterCancelListener(OrderPayDialogBuilder builder, OrderPayDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        AppUtils.sendMsgBroadcast(OrderPayDialog.appContext, "into_usercenter");
        ((Activity)OrderPayDialog.appContext).finish();
    }
}
