/*
 * Row-header click handler that passes the clicked match's date string to the adapter's
 * filterByDate.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.model.JcListItemNewModel;

/**
 * Keeps the model bound at draw time, so the date passed is that row's date.
 */
final class DateHeaderClickListener2 implements View.OnClickListener {
    final JcBetListAdapter adapter;
    private final JcListItemNewModel model;

    DateHeaderClickListener2(JcBetListAdapter adapter, JcListItemNewModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        adapter.filterByDate(this.model.dateStr);
    }
}
