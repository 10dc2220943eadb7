/*
 * Tab click handler for BuyLotteryActivity that reads the target index from the clicked view's
 * tag, which must be an integer string. A missing tag or the current index does nothing. Otherwise
 * currentIndex is updated, then showTab runs for 0 to 2.
 */
package com.brarevio.lottery;

import android.view.View;

final class BuyLotteryTabClickListener implements View.OnClickListener {

    final BuyLotteryActivity activity;

    BuyLotteryTabClickListener(BuyLotteryActivity buylotteryactivity) {
        activity = buylotteryactivity;
    }
    @Override
    public final void onClick(View view) {
        if (view.getTag() == null) {
            return;
        }
        int i = Integer.parseInt(view.getTag().toString());
        if (i == activity.currentIndex) {
            return;
        }
        activity.currentIndex = i;
        switch (i) {
        default:
            break;
        case 0:
            activity.showTab(0);
            break;
        case 1:
            activity.showTab(1);
            break;
        case 2:
            activity.showTab(2);
            break;
        }
    }
}
