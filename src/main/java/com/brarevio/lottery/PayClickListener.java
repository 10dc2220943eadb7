/*
 * Guards payment on ZhuiqiDetailActivity. A logged-out user is sent to login with a toast;
 * otherwise a confirm dialog appears, and its PayConfirmListener calls the activity's
 * requestDetail.
 */
package com.brarevio.lottery;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog2;

final class PayClickListener implements View.OnClickListener {
    final ZhuiqiDetailActivity activity;

    PayClickListener(ZhuiqiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // An empty token is treated as not logged in and opens the login screen.
        if (CbbApplication.token.equals("")) {
            AppUtils.startActivity(activity.context, LoginActivity.class, null);
            AppUtils.showCenterToast(activity.context, "你还没有登录 ，请先登录");
            return;
        }

        // Payment starts only from the dialog's listener, never directly from this click.
        MessageDialog2.show(activity.context, "提示", "确定支付?", new PayConfirmListener(this)).show();
    }
}
