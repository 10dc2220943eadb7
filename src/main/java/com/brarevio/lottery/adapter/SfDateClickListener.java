/*
 * Handles a tap on a date header in JcBetSfAdapter by passing that row's dateStr to filterByDate;
 * getView captures the model when it binds the row.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.model.JcListItemNewModel;

final class SfDateClickListener implements View.OnClickListener
{
	final JcBetSfAdapter adapter;
    private final JcListItemNewModel model;

    SfDateClickListener(final JcBetSfAdapter jcbetadapter, final JcListItemNewModel model) {
        this.adapter = jcbetadapter;
        this.model = model;
    }
    @Override
    public final void onClick(final View view) {
    	adapter.filterByDate(model.dateStr);
    }
}
