/*
 * On any dialog button, it calls submitBet on the owning BuyJingcaiBaseActivity to send the
 * current bet again.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
        final BuyJingcaiBaseActivity activity;

        RetryClickListener(BuyJingcaiBaseActivity activity) {
            this.activity = activity;
        }


        @Override
        public final void onClick(DialogInterface dialog, int which) {
            activity.submitBet();
        }
    }
