/*
 * Handles two-option clicks on a JcBetConfirmAdapter row by toggling one slot in chooseItemList1
 * or chooseItemList2, chosen by the row's pankouStr, then reports the model and redraws.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.listener.JcOptionClickListener;
import com.brarevio.lottery.model.JcListItemNewModel;

final class PankouSelectListener implements JcOptionClickListener {
    final JcBetConfirmAdapter adapter;
    private final JcListItemNewModel model;

    PankouSelectListener(JcBetConfirmAdapter adapter, JcListItemNewModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onOptionClick(int index) {
        // With pankouStr "1", index 0 toggles chooseItemList1[0] and index 1 toggles
        // chooseItemList2[2]. With "-1" the arrays swap: index 0 toggles chooseItemList2[0] and
        // index 1 toggles chooseItemList1[2].
        if (model.pankouStr.equals("1")) {
            if (index == 0) {
                if (model.chooseItemList1[0]) {
                    model.chooseItemList1[0] = false;
                } else {
                    model.chooseItemList1[0] = true;
                }
            } else if (index == 1) {
                if (model.chooseItemList2[2]) {
                    model.chooseItemList2[2] = false;
                } else {
                    model.chooseItemList2[2] = true;
                }
            }
        } else if (model.pankouStr.equals("-1")) {
            if (index == 0) {
                if (model.chooseItemList2[0]) {
                    model.chooseItemList2[0] = false;
                } else {
                    model.chooseItemList2[0] = true;
                }
            } else if (index == 1) {
                if (model.chooseItemList1[2]) {
                    model.chooseItemList1[2] = false;
                } else {
                    model.chooseItemList1[2] = true;
                }
            }
        }
        // Any other pankouStr or index changes nothing, yet the listener still gets the model and
        // the list still redraws.
        if (adapter.listener != null) {
            adapter.listener.onModelChanged(model);
        }
        adapter.notifyDataSetChanged();
    }
}
