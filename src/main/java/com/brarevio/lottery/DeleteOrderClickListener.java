/*
 * Starts order deletion from the detail screen. Deletion is only offered once
 * AppUtils.isIssueClosed reports the order's lastTime as closed; in that case a confirmation
 * dialog opens, and otherwise a toast explains why deletion is refused.
 */
package com.brarevio.lottery;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog2;

final class DeleteOrderClickListener implements View.OnClickListener {
    final ZhuiqiDetailActivity activity;

    DeleteOrderClickListener(ZhuiqiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (AppUtils.isIssueClosed(activity.lastTime)) {
            // This listener is handed to the confirm listener so the rest of the delete chain can
            // reach the activity through parent.activity.
            MessageDialog2.show(activity.context, "\u786e\u8ba4", "\u5220\u9664\u540e\u8ba2\u5355\u65e0\u6cd5\u8fd8\u539f,\u786e\u5b9a\u5220\u9664?", new DeleteOrderConfirmListener(this)).show();
        } else {
            AppUtils.showCenterToast(activity.context, "\u62b1\u6b49,\u8be5\u8ba2\u5355\u5c1a\u672a\u5f00\u5956,\u65e0\u6cd5\u5220\u9664!");
        }
    }
}
