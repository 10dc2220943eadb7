/*
 * Applies the loaded message push settings. It dismisses the progress dialog, parses the JSON into
 * dataModel, passes any addition to AppUtils.saveSession and, on status 0, stores the model in
 * pushConfig. Four booleans, highresult, matchresult, isissuepush and isdontdisturb, each pick the
 * checked or unchecked drawable for their own button.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PushMessageConfigModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class PushSettingLoadResult implements ResultCallback {
	
	final InfosPushSettingNew activity;
	
	PushSettingLoadResult(InfosPushSettingNew activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object pCallbackValue) {
		// The cast and the dismiss run outside the try, so a result that is not a String is not
		// caught here.
		String rs = (String) pCallbackValue;
		ProgressDialogUtil.dismissProgress(activity.pgView);
		
		// The outer catch logs any other exception, such as one from a null model, instead of
		// letting it escape onResult.
		try {
			if (rs.equals("")) {
				AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.no_msg_obj));
			} else {
				// the response carries the session token, so only its length is logged
				Log.e("iws", "pc length:" + rs.length());
				try {
					// A parse failure is logged and sets dataModel to null.
					activity.dataModel = activity.gson.fromJson(rs,  new PushSettingConfigType(this).getType());
				} catch (JsonSyntaxException e) {
					Log.e("iws", "Feedback json转换错误 e:" + e);
					activity.dataModel = null;
				}
	
				if (activity.dataModel == null) {
					AppUtils.showCenterToast(activity.context, "获取消息列表异常");
	
				} else {
					if (activity.dataModel.addition != null) {
						AppUtils.saveSession(activity.dataModel.addition.token, activity.dataModel.addition.money,
								activity.dataModel.addition.points);
					}
					// A nonzero status only gets the session refresh above; unlike empty text or a
					// parse failure, it shows no toast.
					if (activity.dataModel.status == 0) {
						activity.pushConfig = activity.dataModel.model;
						// Worked case: highresult true and isdontdisturb false give
						// highResultButton dipin_checked and dontDisturbButton dipin_unchecked.
						if (activity.pushConfig.highresult) {
							activity.highResultButton.setBackgroundResource(R.drawable.dipin_checked);
						} else {
							activity.highResultButton.setBackgroundResource(R.drawable.dipin_unchecked);
						}
						if (activity.pushConfig.matchresult) {
							activity.matchResultButton.setBackgroundResource(R.drawable.dipin_checked);
						} else {
							activity.matchResultButton.setBackgroundResource(R.drawable.dipin_unchecked);
						}
						if (activity.pushConfig.isissuepush) {
							activity.issuePushButton.setBackgroundResource(R.drawable.dipin_checked);
						} else {
							activity.issuePushButton.setBackgroundResource(R.drawable.dipin_unchecked);
						}
						if (activity.pushConfig.isdontdisturb) {
							activity.dontDisturbButton.setBackgroundResource(R.drawable.dipin_checked);
						} else {
							activity.dontDisturbButton.setBackgroundResource(R.drawable.dipin_unchecked);
						}
					}
				}
			}
		}catch (Exception e) {
			Log.e("iws", "acountdeatil e:" + e);
		}
	}
}
