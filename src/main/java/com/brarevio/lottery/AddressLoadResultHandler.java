/*
 * Handles the finished address-list request for AdressSelectActivity. It dismisses the progress
 * dialog and reports an empty reply as no network. Otherwise it parses the JSON with the
 * activity's Gson into a BaseDataModel<AdressModel>. On status 0 it binds model.list to the
 * activity's grid view through a new StringArrayAdapter; any other status shows the server's msg
 * as a toast.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.adapter.StringArrayAdapter;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.AdressModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class AddressLoadResultHandler implements ResultCallback {
	final AdressSelectActivity activity;

	AddressLoadResultHandler(AdressSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object obj) {
		String rs = (String) obj;
		ProgressDialogUtil.dismissProgress(activity.pgView);
		try {
			if (rs.equals("")) {
				AppUtils.showCenterToast(activity.context,
						activity.context
								.getResources()
								.getString(R.string.NETWORK_UNAVAILABLE));
				return;
			}
			AppUtils.debugLog(rs);

			// If fromJson throws, model keeps this fresh instance rather than becoming null, so
			// the null check below only catches fromJson itself returning null.
			BaseDataModel<AdressModel> model = new BaseDataModel<AdressModel>();
			try {
				model = activity.gson.fromJson(rs,
						(new AdressTypeToken(this)).getType());
			} catch (JsonSyntaxException e1) {
				Log.e("iws",
						(new StringBuilder(
								"GetBackPassword ForgetPwdCheck json转换错误 e:"))
								.append(e1).toString());
			}
			if (model == null) {
				AppUtils.showCenterToast(activity.context, "请求检测账号接口异常");
				return;
			}
			if (model.status == 0) {
				activity.adapter = new StringArrayAdapter(activity, model.model.list);
				activity.gridView.setAdapter(activity.adapter);
			} else {
				AppUtils.showCenterToast(activity.context, model.msg);
			}
		} catch (Exception e) {
			Log.e("iws",
					(new StringBuilder("GetBackPassword e:")).append(e)
							.toString());
		}
	}
}
