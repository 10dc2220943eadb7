/*
 * Click handler for a message dialog's balance line: it refreshes the user, opens recharge and
 * finishes the builder's context; any exception, including a failed cast, is swallowed.
 */
package com.brarevio.lottery.view;

import android.app.Activity;
import android.view.View;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.uitl.AppUtils;

final class BalanceClickListener implements View.OnClickListener {
    final MessageDialogBuilder builder;

    BalanceClickListener(MessageDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onClick(View view) {
        try {
            AppUtils.refreshUserAndOpenRecharge((BaseActivity)builder.context);
            ((Activity)builder.context).finish();
        } catch (Exception e) {}
    }
}
