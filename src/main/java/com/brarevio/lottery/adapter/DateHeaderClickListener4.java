/*
 * Click handler for a date header in JcBetListAdapter2: on click it passes the bound item's
 * dateStr to the adapter's filterByDate.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.model.JcListItemNewModel;

final class DateHeaderClickListener4 implements View.OnClickListener {
    DateHeaderClickListener4(JcBetListAdapter2 adapter, JcListItemNewModel jcItem) {
        this.adapter = adapter;
        this.model = jcItem;
    }

    @Override
    public final void onClick(View v) {
        adapter.filterByDate(model.dateStr);
    }

    final JcBetListAdapter2 adapter;
    private final JcListItemNewModel model;
}
