/*
 * Closes the buying activity when the button it is attached to is clicked; the dialog and the
 * button index are ignored.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

final class FinishDialogListener implements DialogInterface.OnClickListener {
    final BuyJcBaseActivity activity;

    FinishDialogListener(BuyJcBaseActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
