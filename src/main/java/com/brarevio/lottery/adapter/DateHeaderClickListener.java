/*
 * Hands a tapped date header's date to JcBetHhtzAdapter.filterByDate; getView makes a new instance
 * on each bind, so the model and its date are those of the row just bound.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.model.JcListItemNewModel;

final class DateHeaderClickListener implements View.OnClickListener {
    final JcBetHhtzAdapter adapter;
    private final JcListItemNewModel model;

    DateHeaderClickListener(JcBetHhtzAdapter adapter, JcListItemNewModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        adapter.filterByDate(model.dateStr);
    }
}
