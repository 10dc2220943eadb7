/*
 * Caches a news row's title view and clickable layout for NewsListAdapter.getView.
 */
package com.brarevio.lottery.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

final class NewsListViewHolder {
    public TextView titleText;
    public RelativeLayout layout;
    final NewsListAdapter adapter;

    NewsListViewHolder(NewsListAdapter adapter) {
        this.adapter = adapter;
    }
}
