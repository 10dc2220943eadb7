/*
 * Opens the link of a tapped grid item: the adapter item is cast to HuodongImgModel, and when its
 * url is neither null nor empty, the intent built from it is passed to AppUtils.startIntentSafely.
 */
package com.brarevio.lottery.view;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.model.HuodongImgModel;
import com.brarevio.lottery.uitl.AppUtils;

final class HuodongGridItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final BuyHallView buyHallView;
	
	HuodongGridItemClickListener(BuyHallView view) {
		buyHallView = view;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id){
		try {
			HuodongImgModel result = (HuodongImgModel) parent.getItemAtPosition(position);
			if (result.url != null && !result.url.equals("")) {
				AppUtils.startIntentSafely(buyHallView.context, AppUtils.getIntentFromUrl(buyHallView.context, result.url));
			}
		} catch (Exception e) {
			// A failed cast or intent build is logged through debugLog with the linkGridView
			// label, and the tap has no other effect.
			AppUtils.debugLog("linkGridView click e:" + e);
		}
	}

}
