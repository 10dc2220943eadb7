/*
 * Looks up the tapped gift by position and passes its attach.Integration value, together with the
 * item, to the activity's exchange method.
 */
package com.brarevio.lottery;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.model.GiftItemModel;

final class JifenItemClick implements AdapterView.OnItemClickListener {

	final JifenActivity activity;
	
	JifenItemClick(JifenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,  int position, long id) {
		// Any exception from the lookup or from exchange is caught and only logged, so a bad tap
		// does nothing.
		try {
				GiftItemModel itemModel = activity.giftItems.get(position);
				if (itemModel != null) {
					activity.exchange(itemModel.attach.Integration, itemModel);
				}
			
		} catch (Exception e) {
			Log.e("iws", "jifen onitemclick");
		}
	}
}
