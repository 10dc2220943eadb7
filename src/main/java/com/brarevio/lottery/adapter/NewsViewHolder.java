/*
 * Caches the title view of one news row so NewsListAdapter2 reuses it through the view tag.
 */
package com.brarevio.lottery.adapter;

import android.widget.TextView;

final class NewsViewHolder {
    final NewsListAdapter2 adapter;
    public TextView titleText;

    private NewsViewHolder(NewsListAdapter2 adapter2) {
        super();
        adapter = adapter2;
    }

    NewsViewHolder(NewsListAdapter2 owner,
                   byte ignored) {
        this(owner);
    }

}
