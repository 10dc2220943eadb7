/*
 * Click handler that marks detailLoadMore as loading, then reloads the follower list through
 * loadGenDanList.
 */
package com.brarevio.lottery;

import android.view.View;

final class HemaiDetailReloadClick implements View.OnClickListener {
    final HemaiDetailActivity activity;

    HemaiDetailReloadClick(HemaiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.detailLoadMore.setLoading(true);
        activity.loadGenDanList();
    }
}
