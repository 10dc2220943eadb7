/*
 * Records the mainPageTuijian analytics event, then opens BrowserActivity with a url extra built
 * by appending app parameters to ApiUrls.newsBaseUrl. The event is sent first, so it is counted
 * even if the launch throws.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.BrowserActivity;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.AppUtils;
import com.umeng.analytics.MobclickAgent;

final class OpenRecommendListener implements android.view.View.OnClickListener {

	final BuyHallView buyHallView;
	
	OpenRecommendListener(BuyHallView view) {
		buyHallView = view;
	}
	@Override
	public final void onClick(View v) {
		MobclickAgent.onEvent(buyHallView.context, "mainPageTuijian");
		Bundle bundle = new Bundle();
		bundle.putString("url", AppUtils.appendUrlParams(ApiUrls
				.newsBaseUrl));
		AppUtils.startActivity(buyHallView.context, BrowserActivity.class, bundle);
	}

}
