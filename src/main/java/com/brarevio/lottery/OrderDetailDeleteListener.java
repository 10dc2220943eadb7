/*
 * Starts order deletion from the detail screen, but only for a closed issue.
 */
package com.brarevio.lottery;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog2;

final class OrderDetailDeleteListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailDeleteListener(OrderDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onClick(View v) {
        // The confirm dialog appears only when AppUtils.isIssueClosed accepts activity.tempText;
        // its positive action, DeleteConfirmListener, sends the delete, and otherwise a toast
        // refuses.
        if(AppUtils.isIssueClosed(activity.tempText))
        {
            MessageDialog2.show(
                    activity.context,
                    "确认",
                    "删除后订单无法还原,确定删除?",
                    new DeleteConfirmListener(this))
                    .show();
        }
        else
        {
            AppUtils.showCenterToast(activity.context, "抱歉,该订单尚未开奖,无法删除!");
        }

    }
}
