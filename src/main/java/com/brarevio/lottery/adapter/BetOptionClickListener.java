/*
 * Flips one bet option's selected flag on a match model when the option view reports a click. It
 * then tells the adapter's listener and redraws the list, so getView and getSelectedCount see the
 * new choice.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.listener.JcOptionClickListener;
import com.brarevio.lottery.model.JcListItemNewModel;

final class BetOptionClickListener implements JcOptionClickListener {
	final JcBetListAdapter adapter;
    private final JcListItemNewModel model;

    BetOptionClickListener(JcBetListAdapter adapter, JcListItemNewModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onOptionClick(int position) {
        // For the game name matched here the flags live in chooseItemList4, and every other game
        // uses chooseItemList. These are the same arrays that getSelectedCount reads.
        if ("Sporttrey305_dg2".equals(adapter.gameName)) {
           if(model.chooseItemList4[position]){
        	   model.chooseItemList4[position] = false;
           }else{
               model.chooseItemList4[position] = true;        	   
           }
        } else {
            if(model.chooseItemList[position]){
         	   model.chooseItemList[position] = false;
            }else{
                model.chooseItemList[position] = true;        	   
            }
        }
        
        if (adapter.listener != null) {
            adapter.listener.onModelChanged(null);
        }
        
        adapter.notifyDataSetChanged();
    }
}
