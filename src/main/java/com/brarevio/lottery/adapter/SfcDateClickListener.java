/*
 * Handles a tap on a date header in JcBetSfcAdapter by passing that row's dateStr to filterByDate;
 * getView captures the model when it binds the row.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.model.JcListItemNewModel;

final class SfcDateClickListener implements View.OnClickListener
{
	final JcBetSfcAdapter adapter;
    private final JcListItemNewModel model;

    SfcDateClickListener(final JcBetSfcAdapter jcbetadapter, final JcListItemNewModel model) {
        this.adapter = jcbetadapter;
        this.model = model;
    }
    @Override
    public final void onClick(final View view) {
    	adapter.filterByDate(model.dateStr);
    }
}
