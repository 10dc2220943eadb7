/*
 * Dialog button handler that finishes the activity on any click, whatever button index it
 * receives.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

final class FinishDialogClickListener implements DialogInterface.OnClickListener {
    final BuyBaseActivity activity;

    FinishDialogClickListener(BuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
