/*
 * Toggles one of a row's chooseItemList flags in JcBetSpfAdapter when its option is clicked. It
 * then reports the change with a null model and redraws so getView shows the new state.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.listener.JcOptionClickListener;
import com.brarevio.lottery.model.JcListItemNewModel;

final class SpfChooseItemListener implements JcOptionClickListener {
    final JcBetSpfAdapter adapter;
    private final JcListItemNewModel model;

    SpfChooseItemListener(JcBetSpfAdapter adapter, JcListItemNewModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onOptionClick(int index) {
        // The index is used unchecked against chooseItemList.
        if (model.chooseItemList[index]) {
            model.chooseItemList[index] = false;
        } else {
            model.chooseItemList[index] = true;
        }
        if (adapter.listener != null) {
            adapter.listener.onModelChanged(null);
        }
        adapter.notifyDataSetChanged();
    }
}
