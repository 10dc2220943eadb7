/*
 * Toggles the dan flag on a match when its dan area is clicked. GetJcBetStr later puts dan matches
 * ahead of the others.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.model.JcListItemNewModel;

final class DanToggleClickListener implements View.OnClickListener {
    final JcBetConfirmAdapter adapter;
    private final JcListItemNewModel model;

    DanToggleClickListener(JcBetConfirmAdapter adapter,JcListItemNewModel model){
        this.adapter=adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        // Clearing dan needs no approval, but setting it first asks the listener's canSetDan. A
        // refusal returns without notifying or redrawing; with no listener the flag is set freely.
        if (model.isdan) {
            model.isdan = false;
        } else {
            if (adapter.listener != null) {
                boolean allowed = adapter.listener.canSetDan(model);
                if (!allowed) return;
            }
            model.isdan = true;
        }
        if (adapter.listener != null) {
            adapter.listener.onModelChanged(model);
        }
        adapter.notifyDataSetChanged();
    }
}
