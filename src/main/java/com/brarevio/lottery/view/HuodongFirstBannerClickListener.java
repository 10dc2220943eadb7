/*
 * Opens the intent built from the url of the first banner in the list given at construction. It
 * does not check for an empty url, and any exception, including one from an empty list, is
 * silently dropped.
 */
package com.brarevio.lottery.view;

import android.view.View;

import com.brarevio.lottery.model.HuodongImgModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

final class HuodongFirstBannerClickListener implements android.view.View.OnClickListener {

	final BuyHallView buyHallView;
	private final ArrayList banners;
	
	HuodongFirstBannerClickListener(BuyHallView view, ArrayList list) {
		buyHallView = view;
		banners = list;
	}
	@Override
	public final void onClick(View v) {
		try {
			AppUtils.startIntentSafely(buyHallView.context, AppUtils.getIntentFromUrl(buyHallView.context, ((HuodongImgModel)banners.get(0)).url));
		} catch (Exception e) {

		}
	}

}
