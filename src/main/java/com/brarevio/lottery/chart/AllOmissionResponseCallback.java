/*
 * Applies an omission-table response to the activity. It first closes the progress dialog and the
 * load-more spinner, then parses the JSON into omissionData. It then either refreshes the list or,
 * for K3 games on play code 03, chains a second request. requestType holds the play code this
 * request was sent with, which can differ from the activity's current playCode, and cachedModels
 * carries rows between the two requests.
 */
package com.brarevio.lottery.chart;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.AllOmissionListModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.PlayCodeUtil;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class AllOmissionResponseCallback implements ResultCallback {

	AllOmissionResponseCallback(TrendChartsAllOmissionActivity activity,
			String requestPlayCode) {
		this.activity = activity;
		requestType = requestPlayCode;
	}

	@Override
	public final void onResult(Object data) {
		String result = (String) data;
		// Closing the dialog and the loading state first clears them on every path, including a
		// blank or unparsable response.
		ProgressDialogUtil.dismissProgress(this.activity.pgView);
		this.activity.loadMoreView.setLoading(false);
		try {
			if (TextUtil.isBlank(result)) {
				AppUtils.showCenterToast(
						this.activity.context, this.activity.context
								.getResources().getString(
										R.string.str_misc_desc_1));
			} else {
				try {
					// A JsonSyntaxException is only logged and leaves omissionData as it was.
					this.activity.omissionData = this.activity.gson.fromJson(
							result, new AllOmissionTypeToken(this).getType());
				} catch (JsonSyntaxException e) {
					Log.e("iws", "requestAllOmission json转换错误 e:"
							+ e);
				}

				if (this.activity.omissionData != null) {

					if (this.activity.omissionData.status == 0) {
						if ((!AppUtils
								.isK3Game(this.activity.gameModel.gameCode) || (!PlayCodeUtil
								.isPlayCode03(this.activity.playCode))) ) {
							this.activity
									.refreshOmissionList("new");
						}
						else {
							// This is a two-step path. The 03 response is copied into
							// cachedModels, and a request for the game's first default play code
							// follows. When that reply arrives with a different requestType, the
							// cached rows are inserted at index 0 ahead of its list before the
							// refresh.
							if (PlayCodeUtil.isPlayCode03(this.requestType)) {
								this.activity.cachedModels.clear();
								this.activity.cachedModels
										.addAll(this.activity.omissionData.model.list);
								this.activity
										.loadOmissionData(PlayCodeUtil
												.getDefaultPlayCodes(this.activity.gameModel.gameCode)[0]);
							} else {								
								this.activity.omissionData.model.list.addAll(0, activity.cachedModels);
								this.activity
										.refreshOmissionList("new");
							}
							
						} 
					} else
						AppUtils.showCenterToast(
								this.activity.context,
								this.activity.omissionData.msg);
				}
			}
		} catch (Exception e) {
			Log.e("iws", "requestAllOmission e:" + e);
		}
	}
	
	final TrendChartsAllOmissionActivity activity;
	private final String requestType;
}
