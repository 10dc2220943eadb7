/*
 * Toggles one option in a match's chooseItemList3 when the second JcBet2opt reports a tap, then
 * notifies the adapter's listener and redraws the list so totals and row styling follow.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.listener.JcOptionClickListener;
import com.brarevio.lottery.model.JcListItemNewModel;

final class HhtzList3SelectListener implements JcOptionClickListener
{
	final JcBetHhtzAdapter2 adapter;
    private final JcListItemNewModel model;

    HhtzList3SelectListener(final JcBetHhtzAdapter2 jcbetadapter, final JcListItemNewModel model) {
        this.adapter = jcbetadapter;
        this.model = model;
    }
    @Override
    public final void onOptionClick(final int chooseNum) {
    	// chooseNum indexes the array directly; for example, a tap on option 0 of {false,true}
    	// gives {true,true}.
    	if(model.chooseItemList3[chooseNum]){
    		model.chooseItemList3[chooseNum] = false;
    	} else {
    		model.chooseItemList3[chooseNum] = true;
    	}
    	
    	//更新选赛场次，总订单，赔率数据
    	if(adapter.listener != null){
    		adapter.listener.onModelChanged(null);
    	}
    	
    	// Reruns getView, so both option views redraw from the updated flags.
    	adapter.notifyDataSetChanged();
    }
}
