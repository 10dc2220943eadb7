/*
 * Click handler that marks zhuihaoLoadMore as loading before DataInit reloads the page data, so
 * the loading state is set first.
 */
package com.brarevio.lottery;

import android.view.View;

final class HemaiDetailRefreshClick implements View.OnClickListener {
    final HemaiDetailActivity activity;

    HemaiDetailRefreshClick(HemaiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.zhuihaoLoadMore.setLoading(true);
        activity.DataInit();
    }
}
