/*
 * Dialog button handler that finishes BuyChampionActivity when pressed, whichever button index it
 * receives.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

final class ChampionFinishListener implements DialogInterface.OnClickListener {
    final BuyChampionActivity activity;

    ChampionFinishListener(BuyChampionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
