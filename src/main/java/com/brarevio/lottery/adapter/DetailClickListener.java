/*
 * Forwards a click on a row's selection text to the adapter's listener3, which setListener
 * installs, passing the row's model. Nothing happens when listener3 is null.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.model.JcListItemNewModel;

final class DetailClickListener implements View.OnClickListener {
    final JcBetConfirmAdapter adapter;
    private final JcListItemNewModel model;
    private final int position;

    DetailClickListener(JcBetConfirmAdapter adapter, JcListItemNewModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.listener3 != null) {
            adapter.listener3.onModelChanged(model);
        }
    }
}
