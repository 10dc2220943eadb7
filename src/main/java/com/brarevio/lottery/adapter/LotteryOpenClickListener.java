/*
 * Starts the draw-history screen for one game, passing its code, its display name and its date
 * (under the key endTime) in a Bundle. Categories 3 and 4 go to LotteryOpenJcJzJlHistoryActivity;
 * every other category goes to LotteryOpenHistoryActivity.
 */
package com.brarevio.lottery.adapter;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.LotteryOpenHistoryActivity;
import com.brarevio.lottery.LotteryOpenJcJzJlHistoryActivity;
import com.brarevio.lottery.model.LotteryOpenModel;
import com.brarevio.lottery.uitl.AppUtils;

final class LotteryOpenClickListener implements View.OnClickListener {
	final LotteryOpenAdapter owner;
	private final LotteryOpenModel model;

	LotteryOpenClickListener(LotteryOpenAdapter owner,
			LotteryOpenModel lotteryOpenModel) {
		this.owner = owner;
		model = lotteryOpenModel;
	}

	@Override
	public final void onClick(View view) {

		Bundle bundle = new Bundle();

		bundle.putString("gamecode", model.n);
		bundle.putString("gamename", model.cn);
		bundle.putString("endTime", model.date);

		if (AppUtils.getGameCategory(model.n) == 3
				|| AppUtils.getGameCategory(model.n) == 4)
			AppUtils.startActivity(owner.context,
					LotteryOpenJcJzJlHistoryActivity.class, bundle);
		else
			AppUtils.startActivity(owner.context,
					LotteryOpenHistoryActivity.class, bundle);
	}
}
