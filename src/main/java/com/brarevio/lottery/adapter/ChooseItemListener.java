/*
 * Flips one flag in the model's chooseItemList when an option is clicked. It then reports the
 * changed model to the adapter's listener, if one is set, and redraws the list.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.listener.JcOptionClickListener;
import com.brarevio.lottery.model.JcListItemNewModel;

final class ChooseItemListener implements JcOptionClickListener{
    final JcBetConfirmAdapter adapter;
    private final JcListItemNewModel model;

    ChooseItemListener(JcBetConfirmAdapter adapter,JcListItemNewModel model){
        this.adapter=adapter;
        this.model = model;
    }

    @Override
    public final void onOptionClick(int position) {
        // The click position indexes chooseItemList directly, so it must lie within that array's
        // length.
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
