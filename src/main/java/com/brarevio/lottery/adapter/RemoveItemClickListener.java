/*
 * Removes a row when it is clicked. It clears the model's choices via resetChooseState, drops the
 * model from filteredItems, reports it to the listener, then slides the row out.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.model.JcListItemNewModel;

final class RemoveItemClickListener implements View.OnClickListener {
    final JcBetConfirmAdapter adapter;
    private final JcListItemNewModel model;
    private final int position;

    RemoveItemClickListener(JcBetConfirmAdapter adapter, JcListItemNewModel model, int position) {
        this.adapter=adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {

        JcBetConfirmAdapter.resetChooseState(model);
        adapter.filteredItems.remove(position);
        if (adapter.listener != null) {
            adapter.listener.onModelChanged(model);
        }
        // The list is not refreshed here; removeAnimation's listener calls notifyDataSetChanged
        // when the slide ends, so the row stays visible while it moves.
        adapter.views.get(position).startAnimation(adapter.removeAnimation);
    }
}
