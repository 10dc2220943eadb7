/*
 * Applies the loaded push settings to the screen. It dismisses the progress dialog, parses the
 * JSON into dataModel and passes any addition to AppUtils.saveSession. On status 0 it stores the
 * model in pushConfigModel. Each of the seven boolean flags in its config then sets one button's
 * background, dipin_checked when true and dipin_unchecked when false. Empty text, a parse failure
 * or a nonzero status ends in a toast instead.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.ClientPushConfigModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class PushDipinLoadResult implements ResultCallback {
	
	final InfosPushDipinSetting activity;
	
	PushDipinLoadResult(InfosPushDipinSetting activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object pCallbackValue) {
		// The cast and the dismiss run before the outer try, so a result that is not a String is
		// not caught here.
		String rs = (String) pCallbackValue;
		ProgressDialogUtil.dismissProgress(activity.pgView);
		
		// The outer catch logs any other exception, for example one from a null model or config,
		// instead of letting it escape onResult.
		try {
			if (rs.equals("")) {
				AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.no_msg_obj));
			} else {
				// the response carries the session token, so only its length is logged
				Log.e("iws", "pc length:" + rs.length());
				try {
					// A parse failure is logged and sets dataModel to null.
					activity.dataModel = activity.gson.fromJson(rs, new PushDipinConfigType(this).getType());
				} catch (JsonSyntaxException e) {
					Log.e("iws", "Feedback json转换错误 e:" + e);
					activity.dataModel = null;
				}
	
				if (activity.dataModel == null) {
					AppUtils.showCenterToast(activity.context, "获取消息列表异常");
	
				} else {
					// The session is refreshed from addition before status is checked, so this
					// also happens when the request reports failure.
					if (activity.dataModel.addition != null) {
						AppUtils.saveSession(activity.dataModel.addition.token, activity.dataModel.addition.money,
								activity.dataModel.addition.points);
					}
					if (activity.dataModel.status == 0) {
						activity.pushConfigModel = activity.dataModel.model;
						// Worked case: a config with ssq true and _3d false gives ssqButton the
						// checked drawable and threeDButton the unchecked one, and the other five
						// buttons follow the same rule.
						if (activity.pushConfigModel.config.ssq) {
							activity.ssqButton.setBackgroundResource(R.drawable.dipin_checked);
						} else {
							activity.ssqButton.setBackgroundResource(R.drawable.dipin_unchecked);
						}
						if (activity.pushConfigModel.config.ChaoJiDaLeTou) {
							activity.chaoJiButton.setBackgroundResource(R.drawable.dipin_checked);
						} else {
							activity.chaoJiButton.setBackgroundResource(R.drawable.dipin_unchecked);
						}
						
						if (activity.pushConfigModel.config.QiXingCai) {
							activity.qiXingCaiButton.setBackgroundResource(R.drawable.dipin_checked);
						} else {
							activity.qiXingCaiButton.setBackgroundResource(R.drawable.dipin_unchecked);
						}
						
						if (activity.pushConfigModel.config._307) {
							activity.pai307Button.setBackgroundResource(R.drawable.dipin_checked);
						} else {
							activity.pai307Button.setBackgroundResource(R.drawable.dipin_unchecked);
						}
						
						if (activity.pushConfigModel.config._3d) {
							activity.threeDButton.setBackgroundResource(R.drawable.dipin_checked);
						} else {
							activity.threeDButton.setBackgroundResource(R.drawable.dipin_unchecked);
						}
						
						if (activity.pushConfigModel.config.PaiLieSan) {
							activity.paiLieSanButton.setBackgroundResource(R.drawable.dipin_checked);
						} else {
							activity.paiLieSanButton.setBackgroundResource(R.drawable.dipin_unchecked);
						}
						
						if (activity.pushConfigModel.config.PaiLieWu) {
							activity.paiLieWuButton.setBackgroundResource(R.drawable.dipin_checked);
						} else {
							activity.paiLieWuButton.setBackgroundResource(R.drawable.dipin_unchecked);
						}
					} else {
						AppUtils.showCenterToast(activity.context, activity.dataModel.msg);
					}
				}
			}
		}catch (Exception e) {
			Log.e("iws", "acountdeatil e:" + e);
		}
	}
}
