package com.brarevio.lottery;

import android.view.View;

/**
 * Retries loading with the current style and page state: it marks the load-more view as loading,
 * then calls DataInit without resetting pageIndex or the list.
 */
final class RefreshClickListener implements View.OnClickListener {
    final ZhuiqiDetailActivity activity;

    RefreshClickListener(ZhuiqiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.loadMoreView.setLoading(true);
        activity.DataInit();
    }
}
