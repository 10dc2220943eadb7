/*
 * Toggles one of the two options in a match's chooseItemList when the large bet view reports a
 * tap, then notifies the adapter's listener and redraws the list.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.listener.JcOptionClickListener;
import com.brarevio.lottery.model.JcListItemNewModel;

final class SfItemSelectListener implements JcOptionClickListener
{
    final JcBetSfAdapter adapter;
    private final JcListItemNewModel model;

    SfItemSelectListener(final JcBetSfAdapter jcbetadapter, final JcListItemNewModel model) {
        this.adapter = jcbetadapter;
        this.model = model;
    }
    @Override
    public final void onOptionClick(final int chooseNum) {
    	// chooseNum indexes the array directly; for example, a tap on option 0 of {true,false}
    	// gives {false,false}.
    	if(model.chooseItemList[chooseNum]){
    		model.chooseItemList[chooseNum] = false;
    	} else {
    		model.chooseItemList[chooseNum] = true;
    	}
    	//更新选赛场次，总订单，赔率数据
    	if(adapter.listener != null){
    		adapter.listener.onModelChanged(null);
    	}
    	// Reruns getView, so the option view redraws from the updated flags.
    	adapter.notifyDataSetChanged();
    }
}
