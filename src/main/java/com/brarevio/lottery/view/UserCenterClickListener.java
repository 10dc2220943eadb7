/*
 * Handler for the order-pay dialog's user-center button: it closes the dialog, refreshes the user,
 * opens recharge, broadcasts "into_usercenter" and finishes the shared context. The context is
 * cast to BaseActivity first, so any other type throws before the broadcast and finish.
 */
package com.brarevio.lottery.view;

import android.app.Activity;
import android.view.View;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.uitl.AppUtils;

final class UserCenterClickListener implements View.OnClickListener {
    final OrderPayDialogBuilder builder;
    private final OrderPayDialog dialog;

    UserCenterClickListener(OrderPayDialogBuilder builder, OrderPayDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        AppUtils.refreshUserAndOpenRecharge((BaseActivity)OrderPayDialog.appContext);
        AppUtils.sendMsgBroadcast(OrderPayDialog.appContext, "into_usercenter");
        ((Activity)OrderPayDialog.appContext).finish();
    }
}
