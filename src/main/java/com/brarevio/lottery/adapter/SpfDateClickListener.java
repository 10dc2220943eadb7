/*
 * Passes the tapped header's row date to JcBetSpfAdapter.filterByDate; each getView bind makes a
 * new instance holding that row's model.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.model.JcListItemNewModel;

final class SpfDateClickListener implements View.OnClickListener {
    final JcBetSpfAdapter adapter;
    private final JcListItemNewModel model;

    SpfDateClickListener(JcBetSpfAdapter adapter, JcListItemNewModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        adapter.filterByDate(model.dateStr);
    }
}
