/*
 * Handles the briefing reply. An empty string shows a "could not get data" text. Otherwise the
 * reply is parsed with the adapter's gson into adapter.briefingResult through BriefingTypeToken. A
 * JSON error is logged and shows a "data error, try later" text. Status 0 caches the model on the
 * item, draws it and clears the description, and any other status shows the error text.
 */
package com.brarevio.lottery.adapter;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.JcBetBriefingDataModel;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.view.JcBetBriefingData;
import com.google.gson.JsonSyntaxException;

final class BriefingResponseCallback implements ResultCallback {
	final BaseJcListAdapter adapter;
	private final JcBetBriefingData data;
	private final JcListItemNewModel model;

	BriefingResponseCallback(BaseJcListAdapter jcListAdapter,
			JcBetBriefingData briefingView,
			JcListItemNewModel scheduleItem) {
		this.adapter = jcListAdapter;
		this.data = briefingView;
		this.model = scheduleItem;
	}

	public final void onResult(Object result) {
		String str2 = (String) result;
		if (str2.equals("")) {
			this.data.setDescription("未能获取到数据");
		} else {
			try {
				this.adapter.briefingResult = (BaseDataModel<JcBetBriefingDataModel>) this.adapter.gson
						.fromJson(str2,
								new BriefingTypeToken(this).getType());

			} catch (JsonSyntaxException e) {
				this.data.setDescription("获取数据有误，请稍后再试");
				Log.e("iws", "getJcBetBriefingData json转换错误 e:" + e);
				// The return keeps the status check below from reading briefingResult after a
				// failed parse.
				return;
			}
			if (this.adapter.briefingResult.status == 0) {
				// Caching on the item lets later binds of the same item draw at once with no new
				// request.
				this.model.briefingData = this.adapter.briefingResult.model;
				this.data.setDataWithType(this.model,
						this.adapter.gameName);
				this.data.setDescription((String) null);
			} else {
				this.data.setDescription("获取数据有误，请稍后再试");
			}
		}
	}
}
