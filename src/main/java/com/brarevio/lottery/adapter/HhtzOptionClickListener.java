/*
 * Maps a JcBet7opt option index onto a row's selection arrays in the mixed-bet adapter, then
 * redraws. Indices 0–2 and 3–5 toggle flags and report a change, and index 6 hands the row to
 * listener4.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.listener.JcOptionClickListener;
import com.brarevio.lottery.model.JcListItemNewModel;

final class HhtzOptionClickListener implements JcOptionClickListener {
    final JcBetHhtzAdapter adapter;
    private final JcListItemNewModel model;
    private final int position;

    HhtzOptionClickListener(JcBetHhtzAdapter adapter, JcListItemNewModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public final void onOptionClick(int optionIndex) {
        int index;
        // Indices 0–2 toggle chooseItemList2 at the same index, and the change listener receives
        // null rather than the model.
        if (optionIndex >= 0 && optionIndex <= 2) {
            index = optionIndex - 0;
            if (model.chooseItemList2[index]) {
                model.chooseItemList2[index] = false;
            } else {
                model.chooseItemList2[index] = true;
            }
            if (adapter.listener != null) {
                adapter.listener.onModelChanged(null);
            }
        } else if (optionIndex < 3 || optionIndex > 5) {
            if (optionIndex == 6 && adapter.listener4 != null) {
                adapter.listener4.onModelSelected(model);
            }
        } else {
            // Indices 3–5 map to chooseItemList1 slots 0–2, e.g. 4 toggles slot 1.
            index = optionIndex - 3;
            if (model.chooseItemList1[index]) {
                model.chooseItemList1[index] = false;
            } else {
                model.chooseItemList1[index] = true;
            }
            if (adapter.listener != null) {
                adapter.listener.onModelChanged(null);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
