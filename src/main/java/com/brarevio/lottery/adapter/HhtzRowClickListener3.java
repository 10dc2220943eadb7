/*
 * Forwards a tap on a row's selection box in JcBetHhtzAdapter2 to the adapter's
 * ItemSelectedListener with that row's model.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.model.JcListItemNewModel;

final class HhtzRowClickListener3 implements View.OnClickListener
{
    final JcBetHhtzAdapter2 adapter;
    private final JcListItemNewModel model;
    private final int position;
 
    HhtzRowClickListener3(final JcBetHhtzAdapter2 adapter, final JcListItemNewModel model,final int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

	@Override
	public final void onClick(View arg0) {
		// Read at click time, so a listener set after binding still gets the tap; with none set,
		// the tap does nothing.
		if(adapter.clickListener != null){
    		adapter.clickListener.onModelSelected(model);
    	}
	}
}
