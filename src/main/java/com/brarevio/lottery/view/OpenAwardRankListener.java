/*
 * Opens LotteryAwardRankActivity from the buy-hall context and passes a null Bundle, so this click
 * supplies no arguments.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.LotteryAwardRankActivity;
import com.brarevio.lottery.uitl.AppUtils;

final class OpenAwardRankListener implements android.view.View.OnClickListener {

	final BuyHallView buyHallView;
	
	OpenAwardRankListener(BuyHallView view) {
		buyHallView = view;
	}
	@Override
	public final void onClick(View v) {
		AppUtils.startActivity(buyHallView.context, LotteryAwardRankActivity.class, (Bundle) null);

	}

}
