/*
 * Handles the omission request's response by parsing the JSON into activity.omissionData through
 * OmissionTypeToken. On status 0 with a model, it reloads the chart data and redraws the chart for
 * games that is11xuan5Game accepts. A non-zero status shows the server message as a toast, and the
 * chart visibility is refreshed afterwards.
 */
package com.brarevio.lottery.buy;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.uitl.AppUtils;
import com.google.gson.JsonSyntaxException;

final class OmissionResponseCallback implements ResultCallback {
	final BuyBaseActivity activity;
	
	OmissionResponseCallback(BuyBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object resultMessage) {
		String resultMsg = (String) resultMessage;
		try {
			// An empty response, a null parse result or a null model returns early and skips
			// refreshChartVisibility. Error statuses and caught exceptions still reach it.
			if (resultMsg.equals("")) {
				return;
			}
			
			// A parse error is only logged, and omissionData then keeps its previous value, which
			// the null check below still sees.
			try {
				activity.omissionData = activity.gson.fromJson(resultMsg,
						new OmissionTypeToken(this).getType());
			} catch (JsonSyntaxException e) {
				Log.e("iws", "requestOmission json转换错误 e:" + e);
			}
			if (activity.omissionData == null) {
				return;
			}
			if (activity.omissionData.status == 0) {
				if (activity.omissionData.model == null) {
					return;
				}
								
				BuyBaseActivity.reloadChartData(activity);
				if(AppUtils.is11xuan5Game(activity.game.gameCode)) {
					activity.drawChart11x5(activity.getChartMode());
				} 
								
			} else {
				AppUtils.showCenterToast(activity.context, activity.omissionData.msg);
			}
		} catch (Exception e) {
			Log.e("iws", "requestOmission e:" + e);
		}
		activity.refreshChartVisibility();
	}
}
