/*
 * Caches the state, score and detail TextViews of one item_schedule_detail row for reuse through
 * the view tag.
 */
package com.brarevio.lottery.jcanalysis;

import android.widget.TextView;

final class ScheduleDetailHolder {
    final ScheduleDetailAdapter adapter;
    public TextView detailText;
    public TextView scoreText;
    public TextView stateText;

    ScheduleDetailHolder(ScheduleDetailAdapter scheduleDetailAdapter) {
        this.adapter = scheduleDetailAdapter;
    }
}
