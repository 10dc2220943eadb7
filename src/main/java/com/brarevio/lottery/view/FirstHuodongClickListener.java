/*
 * Opens the url of the first recommendAds entry when that url is neither null nor empty. An empty
 * recommendAds list makes get(0) throw, which the catch logs, so the click does nothing.
 */
package com.brarevio.lottery.view;

import android.view.View;

import com.brarevio.lottery.model.HuodongImgModel;
import com.brarevio.lottery.uitl.AppUtils;

final class FirstHuodongClickListener implements android.view.View.OnClickListener {

	final BuyHallView buyHallView;
	
	FirstHuodongClickListener(BuyHallView view) {
		buyHallView = view;
	}
	@Override
	public final void onClick(View view) {
		try {
			HuodongImgModel result = buyHallView.recommendAds.get(0);
			if (result.url != null && !result.url.equals("")) {
				AppUtils.startIntentSafely(buyHallView.context, AppUtils.getIntentFromUrl(buyHallView.context, result.url));
			}
		} catch (Exception e) {
			AppUtils.debugLog("linkGridView click e:" + e);
		}
	}

}
