/*
 * Handles a dialog button by calling finish on the owning BuyJingcaiBaseActivity, whichever button
 * was pressed.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

final class FinishClickListener implements DialogInterface.OnClickListener {
        final BuyJingcaiBaseActivity activity;

        FinishClickListener(BuyJingcaiBaseActivity activity) {
            this.activity = activity;
        }


        @Override
        public final void onClick(DialogInterface dialog, int which) {
            activity.finish();
        }
    }
