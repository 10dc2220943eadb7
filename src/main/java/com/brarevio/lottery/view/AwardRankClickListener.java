/*
 * Click listener that starts LotteryAwardRankActivity from its LotteryOpenView's context, whatever
 * view was clicked, using an explicit Intent passed to AppUtils.startIntentSafely.
 */
package com.brarevio.lottery.view;

import android.content.Intent;
import android.view.View;

import com.brarevio.lottery.LotteryAwardRankActivity;
import com.brarevio.lottery.uitl.AppUtils;

final class AwardRankClickListener implements View.OnClickListener {
	//用于获取父view中成员变量
	final LotteryOpenView outerView;
	AwardRankClickListener(final LotteryOpenView view) {
		outerView = view;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(outerView.context, LotteryAwardRankActivity.class);
		AppUtils.startIntentSafely(outerView.context, intent);
	}
}
