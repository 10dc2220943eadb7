/*
 * Confirm action of the close dialog: it hides the chase view, rebuilds the bet list, then resets
 * the chase view. The activity is reached through the click listener that created this one.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;
import android.view.View;

final class CloseConfirmOkListener implements DialogInterface.OnClickListener {
    final CloseConfirmClickListener clickHandler;

    CloseConfirmOkListener(CloseConfirmClickListener handler) {
        this.clickHandler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.clickHandler.activity.chaseView.setVisibility(View.GONE);
        this.clickHandler.activity.refreshBetList();
        this.clickHandler.activity.chaseView.reset();
    }
}
