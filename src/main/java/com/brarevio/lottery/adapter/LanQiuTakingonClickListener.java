/*
 * Handles a tap on a row of LanQiuTakingonAdapter. It packs that row's model into a Bundle and
 * starts JingjicaiAnalysisJLActivity through AppUtils, using the adapter's context; each listener
 * is bound to one model.
 */
package com.brarevio.lottery.adapter;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.jcanalysis.JingjicaiAnalysisJLActivity;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.model.LanQiuTakingonModel;
import com.brarevio.lottery.uitl.AppUtils;

final class LanQiuTakingonClickListener implements View.OnClickListener {
	final LanQiuTakingonAdapter owner;
	private final LanQiuTakingonModel model;
	private final String matchTimeText;

	LanQiuTakingonClickListener(LanQiuTakingonAdapter owner,
			LanQiuTakingonModel lanQiuTakingonModel) {
		this.owner = owner;
		model = lanQiuTakingonModel;
		matchTimeText = owner.matchTimeText;
	}

	@Override
	public final void onClick(View v) {

		Bundle bundle = new Bundle();
		bundle.putString("scheduleId", new StringBuilder(String
				.valueOf(model.id)).toString());
		bundle.putString("title", "赛事分析");
		// The analysis screen opens on tab 0 only when the state exactly equals this literal; any
		// other state, null included, selects tab 5.
		if ("未开场".equals(model.state))
			bundle.putInt("tabIndex", 0);
		else
			bundle.putInt("tabIndex", 5);
		// Host name, guest name and match time are sent as one Serializable model under the key
		// gameModel.
		JcListItemNewModel gameModel = new JcListItemNewModel();
		gameModel.host = model.hometeam;
		gameModel.guest = model.guestteam;
		// The match time comes from the adapter's matchTimeText, captured when this row's
		// listener was created, not from the row model.
		gameModel.matchTime = matchTimeText;
		bundle.putSerializable("gameModel", gameModel);
		AppUtils.startActivity(owner.context, JingjicaiAnalysisJLActivity.class,
				bundle);
	}
}
