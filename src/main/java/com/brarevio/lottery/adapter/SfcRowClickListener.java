/*
 * Forwards a tap on a row's choice box in JcBetSfcAdapter to the adapter's JcBetItemClickListener
 * with that row's model.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.model.JcListItemNewModel;

final class SfcRowClickListener implements View.OnClickListener
{
    final JcBetSfcAdapter adapter;
    private final JcListItemNewModel model;
    private final int position;
 
    SfcRowClickListener(final JcBetSfcAdapter adapter, final JcListItemNewModel model,final int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

	@Override
	public final void onClick(View arg0) {
		// Read at click time, so a listener set after binding still gets the tap; with none set,
		// the tap does nothing.
		if(adapter.clickListener != null){
    		adapter.clickListener.onItemClick(model);
    	}
	}
}
