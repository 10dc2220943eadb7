/*
 * Toggles the clicked entry of the model's chooseItemList and tells the adapter's listener about
 * the change when one is set. It then redraws the list; the adapter wires it to the large
 * two-option bet widget.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.listener.JcOptionClickListener;
import com.brarevio.lottery.model.JcListItemNewModel;

final class ChooseItemToggleListener implements JcOptionClickListener{
    final JcBetConfirmAdapter adapter;
    private final JcListItemNewModel model;

    ChooseItemToggleListener(JcBetConfirmAdapter adapter,JcListItemNewModel model){
        this.adapter=adapter;
        this.model = model;
    }

    @Override
    public final void onOptionClick(int position) {
        // For Sporttrey306 and Sporttrey307, GetBetStr reads only slots 0 and 1 of this array.
        if(model.chooseItemList[position])
            model.chooseItemList[position] = false;
        else
            model.chooseItemList[position] = true;
        if(adapter.listener != null){
            adapter.listener.onModelChanged(model);
        }
        adapter.notifyDataSetChanged();
    }
}
