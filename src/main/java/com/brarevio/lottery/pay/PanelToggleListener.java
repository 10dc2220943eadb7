/*
 * Toggles the bank picker panel on each click. It shows the panel and refreshes its list when the
 * panel is GONE, and hides it otherwise.
 */
package com.brarevio.lottery.pay;

import android.view.View;

final class PanelToggleListener implements View.OnClickListener {
    final YinlianYuyinActivity activity;

    PanelToggleListener(YinlianYuyinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v2) {
        // A null or empty bank list starts a load behind the loading view first, even when this
        // click is closing the panel.
        if (activity.bankList == null
                || activity.bankList.size() == 0) {
            activity.showLoadingView();
            activity.loadBankList();
        }

        if (activity.layoutBankPicker.getVisibility() == View.GONE) {
            activity.layoutBankPicker.setVisibility(View.VISIBLE);
            activity.refreshBankList();
        } else {
            activity.layoutBankPicker.setVisibility(View.GONE);
        }
    }
}
