/*
 * Dialog button handler that submits the bets first, then hides and resets the chase view, so the
 * submission runs before the chase state is cleared.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;
import android.view.View;

final class ResetDialogClickListener implements DialogInterface.OnClickListener {
    final BuyBaseActivity activity;

    ResetDialogClickListener(BuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.submitBets();
        this.activity.chaseView.setVisibility(View.GONE);
        this.activity.chaseView.reset();
    }
}
