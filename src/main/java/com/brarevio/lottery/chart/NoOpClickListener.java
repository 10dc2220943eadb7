/*
 * Dialog button listener whose onClick does nothing; the activity reference it holds is never
 * read.
 */
package com.brarevio.lottery.chart;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    final TrendChartsActivity activity;

    NoOpClickListener(TrendChartsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
