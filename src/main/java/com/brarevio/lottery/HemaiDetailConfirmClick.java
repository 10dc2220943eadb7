/*
 * Dialog button listener for HemaiDetailActivity that reloads the order state through
 * loadOrderState. It ignores the button index, so it does the same for whichever button it is
 * attached to.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

final class HemaiDetailConfirmClick implements DialogInterface.OnClickListener {
    final HemaiDetailActivity activity;

    HemaiDetailConfirmClick(HemaiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        activity.loadOrderState();
    }
}
