/*
 * Dialog button callback that calls submitBet on the champion activity, whichever dialog and
 * button fired it.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

final class ChampionDialogOkListener implements DialogInterface.OnClickListener {
    final BuyChampionActivity activity;

    ChampionDialogOkListener(BuyChampionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.submitBet();
    }
}
