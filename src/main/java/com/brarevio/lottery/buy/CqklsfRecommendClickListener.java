/*
 * Click handler that calls loadIssueList on the Cqklsf activity; the clicked view is not read.
 */
package com.brarevio.lottery.buy;

import android.view.View;

final class CqklsfRecommendClickListener implements View.OnClickListener {
    final BuyCqklsfActivity activity;

    CqklsfRecommendClickListener(BuyCqklsfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.loadIssueList();
    }
}
