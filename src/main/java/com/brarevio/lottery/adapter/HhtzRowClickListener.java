/*
 * Passes a row's model to JcBetHhtzAdapter's listener4 when that row's hhtz button is tapped, the
 * same call option index 6 makes in HhtzOptionClickListener; nothing happens while listener4 is
 * null.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.model.JcListItemNewModel;

final class HhtzRowClickListener implements View.OnClickListener {
    final JcBetHhtzAdapter adapter;
    private final JcListItemNewModel model;
    private final int position;

    HhtzRowClickListener(JcBetHhtzAdapter adapter, JcListItemNewModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.listener4 != null) {
            adapter.listener4.onModelSelected(model);
        }
    }
}
