/*
 * Holds one standings row's header, text and column views. It also keeps the TeamRankingAdapter
 * given at construction as its only final field.
 */
package com.brarevio.lottery.leauge;

import android.view.View;
import android.widget.TextView;

/**
 * Caches a standings row's season header and team columns.
 */
final class TeamRankingViewHolder {

    /**
     * The adapter is the only value fixed at construction; all view fields stay null until whoever
     * inflates the row fills them.
     */
    TeamRankingViewHolder(TeamRankingAdapter adapter) {
        this.adapter = adapter;
    }

    public View seasonHeader;
    public TextView seasonTitle;
    public TextView levelTag;
    public TextView teamName;
    public TextView matchCount;
    public TextView win;
    public TextView standOff;
    public TextView lose;
    public TextView goal;
    public TextView matchPoint;
    public View infoColumns;
    final TeamRankingAdapter adapter;

}
