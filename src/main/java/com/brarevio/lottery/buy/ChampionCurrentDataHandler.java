/*
 * Handles the reply that loads the current champion game. After closing the progress dialog it
 * parses the JSON into championData. On status 0 with an entity, it stores the issue, shows the
 * formatted deadline, refills the champions list from the reply and redraws the grid. It then sets
 * the title, column count and play-code tab from playType. A non-zero status shows the server
 * message as a toast.
 */
package com.brarevio.lottery.buy;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.CurrentChampionData;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TimeUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class ChampionCurrentDataHandler implements ResultCallback {
	final BuyChampionActivity activity;

	ChampionCurrentDataHandler(BuyChampionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		String r = (String) result;
		ProgressDialogUtil.dismissProgress(activity.pgView);
		try {
			if (r.equals("")) {
				AppUtils.showCenterToast(activity.context, activity.context
						.getResources().getString(R.string.net));
				return;
			}
			try {

				// ChampionCurrentDataType gives Gson the generic type
				// BaseDataModel<CurrentChampionData> for this parse.
				activity.championData = (BaseDataModel<CurrentChampionData>) activity.gson
						.fromJson(r, new ChampionCurrentDataType(this)
								.getType());
			} catch (JsonSyntaxException e) {
				Log.e("iws", "Champion CurrentGameData json转换错误 e:" + e);
			}
			// A null championData, or a status 0 reply without an entity, leaves the screen as it
			// was.
			if (activity.championData != null) {
				if (activity.championData.status == 0) {
					if (activity.championData.model.entity != null) {
						activity.issue = activity.championData.model.entity.issue;
						String date = "";
						// The end time is read in the yyyy/MM/dd HH:mm:ss pattern and shown in
						// yyyy-MM-dd HH:mm. On any parse or format error, date stays empty and the
						// label shows only the prefix.
						try {
							date = TimeUtil.formatDate(
									TimeUtil.parseDate(
											activity.championData.model.entity.end,
											"yyyy/MM/dd HH:mm:ss"),
									"yyyy-MM-dd HH:mm");
						} catch (Exception e) {
						}
						activity.hintText.setText("截止:" + date);

						// A null data list keeps the current champions. Otherwise the list is
						// cleared and refilled in place, so activity.champions keeps the same list
						// instance.
						if (activity.championData.model.data != null) {
							activity.champions.clear();
							activity.champions
									.addAll(activity.championData.model.data);
						}
						activity.championAdapter.notifyDataSetChanged();

						// guanjun2 uses 3 columns and tab 0, and guanjun3 uses 2 columns and tab
						// 1. Any other code keeps the current title and layout. The title is the
						// toggle that opens the play panel (ChampionLoadListener).
						if (activity.playType.equals("guanjun2")) {
							activity.topView.showDetail("世界杯冠军");
							activity.championGrid.setNumColumns(3);
							activity.playCodeAdapter.setSelectedPosition(0);
						} else if (activity.playType.equals("guanjun3")) {
							activity.topView.showDetail("世界杯冠亚军");
							activity.championGrid.setNumColumns(2);
							activity.playCodeAdapter.setSelectedPosition(1);
						}
					}
				} else {
					AppUtils.showCenterToast(activity.context,
							activity.championData.msg);
				}
			}
		} catch (Exception e) {
			// Exceptions from view updates or a missing model are logged and swallowed.
			Log.e("iws", "Champion CurrentGameData e:" + e);
		}
	}
}
