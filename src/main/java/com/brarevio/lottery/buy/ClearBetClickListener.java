/*
 * Handles a dialog button by clearing every selected match on the owning BuyJingcaiBaseActivity;
 * the dialog and button index are ignored.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

final class ClearBetClickListener implements DialogInterface.OnClickListener {
        final BuyJingcaiBaseActivity activity;

        ClearBetClickListener(BuyJingcaiBaseActivity activity) {
            this.activity = activity;
        }


        @Override
        public final void onClick(DialogInterface dialog, int which) {
            activity.clearSelectedMatches();
        }
    }
