/*
 * Opens JcBifenzhiboActivity with the boolean extra isJz set to true, then records the
 * mainPageBiFen analytics event. The event comes after the launch call, so it is not recorded if
 * the launch throws.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.jcanalysis.JcBifenzhiboActivity;
import com.brarevio.lottery.uitl.AppUtils;
import com.umeng.analytics.MobclickAgent;

final class OpenScoreLiveListener implements android.view.View.OnClickListener {

	final BuyHallView buyHallView;
	
	OpenScoreLiveListener(BuyHallView view) {
		buyHallView = view;
	}
	@Override
	public final void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("isJz", true);
		AppUtils.startActivity(buyHallView.context, JcBifenzhiboActivity.class, bundle);
		MobclickAgent.onEvent(buyHallView.context, "mainPageBiFen");

	}

}
