/*
 * Opens the detail of one past draw. Game code and name are read from the owning adapter at tap
 * time, and the issue comes from the row's model.
 */
package com.brarevio.lottery.adapter;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.LotteryOpenDetailActivity;
import com.brarevio.lottery.LotteryOpenDetailNewActivity;
import com.brarevio.lottery.model.LotteryOpenModel;
import com.brarevio.lottery.uitl.AppUtils;

final class LotteryOpenHistoryClickListener implements View.OnClickListener {
	final LotteryOpenHistoryAdapter owner;
	private final LotteryOpenModel model;

	LotteryOpenHistoryClickListener(LotteryOpenHistoryAdapter owner,
			LotteryOpenModel lotteryOpenModel) {
		this.owner = owner;
		model = lotteryOpenModel;
	}

	@Override
	public final void onClick(View view) {

		Bundle bundle = new Bundle();

		bundle.putString("gamecode", owner.gameCode);
		bundle.putString("gamename", owner.gameName);
		bundle.putString("issue", model.issue);
		// ssq, ChaoJiDaLeTou, 3d, PaiLieSan, PaiLieWu, 307 and QiXingCai all open
		// LotteryOpenDetailNewActivity across two branches that start the same screen. Any other
		// code, an empty one included, opens LotteryOpenDetailActivity, and matching is
		// case-sensitive.
		if (owner.gameCode.equals("ssq") == true
				|| owner.gameCode.equals("ChaoJiDaLeTou") == true){
			AppUtils.startActivity(owner.context,
					LotteryOpenDetailNewActivity.class, bundle);
		} else if(owner.gameCode.equals("3d") || owner.gameCode.equals("PaiLieSan")
				 || owner.gameCode.equals("PaiLieWu")
				 || owner.gameCode.equals("307") || owner.gameCode.equals("QiXingCai")){
				AppUtils.startActivity(owner.context,
						LotteryOpenDetailNewActivity.class, bundle);
		}else {
			AppUtils.startActivity(owner.context,
					LotteryOpenDetailActivity.class, bundle);
		}
	}
}
