/*
 * Dialog button listener that starts the joint-purchase submission through
 * HemaiStartActivity.submitHemai, ignoring which button was pressed.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

final class HemaiStartConfirmClick implements DialogInterface.OnClickListener {
    final HemaiStartActivity activity;

    HemaiStartConfirmClick(HemaiStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface di, int which) {
        HemaiStartActivity.submitHemai(activity);
    }
}
