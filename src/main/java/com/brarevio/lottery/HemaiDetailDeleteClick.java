/*
 * Delete-button handler for an order detail. While AppUtils.isIssueClosed reports the period in
 * periodText as not closed, it refuses with a toast. Otherwise it asks for confirmation in a
 * MessageDialog2 whose confirm action is HemaiDetailDeleteConfirm.
 */
package com.brarevio.lottery;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog2;

final class HemaiDetailDeleteClick implements View.OnClickListener {
    final HemaiDetailActivity activity;

    HemaiDetailDeleteClick(HemaiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!AppUtils.isIssueClosed(activity.periodText)) {
            AppUtils.showCenterToast(activity.context, "抱歉,该订单尚未开奖,无法删除!");
        } else {
            MessageDialog2.show(activity.context, "确认", "删除后订单无法还原,确定删除?", new HemaiDetailDeleteConfirm(this)).show();
        }
    }
}
