/*
 * Banner click handler: it opens the intent built from the banner model's url, then records a
 * bannerClick analytics event with the model's id, t, url and img.
 */
package com.brarevio.lottery.view;

import android.view.View;

import com.brarevio.lottery.model.HuodongImgModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

final class BannerEventClickListener implements android.view.View.OnClickListener {

	final BuyHallView buyHallView;
	private final HuodongImgModel model;
	
	BannerEventClickListener(BuyHallView view, HuodongImgModel m) {
		buyHallView = view;
		model = m;
	}
	@Override
	public final void onClick(View v) {
		// Any exception from building or starting the intent, or from the event call, is caught
		// and dropped, so no event is sent when the launch step throws.
		try {
			AppUtils.startIntentSafely(buyHallView.context, AppUtils.getIntentFromUrl(buyHallView.context, model.url));
			HashMap <String, String> map = new HashMap<String, String>();
			map.put("id",  String.valueOf(model.id));
			map.put("t", model.t);
			map.put("url", model.url);
			map.put("img", model.img);
			MobclickAgent.onEvent(buyHallView.context, "bannerClick", map);
		} catch (Exception e) {

		}
	}

}
