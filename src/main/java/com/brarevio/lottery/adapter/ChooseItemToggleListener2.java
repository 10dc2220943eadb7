/*
 * Flips one chooseItemList flag on a JcBetConfirmAdapter row when an option is clicked, tells the
 * adapter's listener with the changed model, then redraws the list so the row shows the new state.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.listener.JcOptionClickListener;
import com.brarevio.lottery.model.JcListItemNewModel;

final class ChooseItemToggleListener2 implements JcOptionClickListener {
    final JcBetConfirmAdapter adapter;
    private final JcListItemNewModel model;

    ChooseItemToggleListener2(JcBetConfirmAdapter adapter, JcListItemNewModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onOptionClick(int index) {
        // The index is used unchecked, so it must lie within chooseItemList.
        if (model.chooseItemList[index]) {
            model.chooseItemList[index] = false;
        } else {
            model.chooseItemList[index] = true;
        }
        if (adapter.listener != null) {
            adapter.listener.onModelChanged(model);
        }
        adapter.notifyDataSetChanged();
    }
}
