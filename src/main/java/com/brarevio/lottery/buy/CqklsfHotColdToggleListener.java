/*
 * Click handler that swaps the two tab labels between 遗漏 and 冷热 and broadcasts actionshowlenre or
 * actionshowyilou to match the new left label.
 */
package com.brarevio.lottery.buy;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class CqklsfHotColdToggleListener implements View.OnClickListener {
    final BuyCqklsfActivity activity;

    CqklsfHotColdToggleListener(BuyCqklsfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The left label's text is the only state. If it holds neither value, the click changes
        // nothing and sends no broadcast.
        if (activity.tabTextLeft.getText().toString().equals("遗漏")) {
            activity.tabTextLeft.setText("冷热");
            activity.tabTextRight.setText("遗漏");
            AppUtils.sendMsgBroadcast(activity.context, "actionshowlenre");
        } else if (activity.tabTextLeft.getText().toString().equals("冷热")) {
            activity.tabTextLeft.setText("遗漏");
            activity.tabTextRight.setText("冷热");
            AppUtils.sendMsgBroadcast(activity.context, "actionshowyilou");
        }
    }
}
