/*
 * Checks the nickname, then runs one request through doAsync: a pre step that shows the progress
 * dialog, a supplier that posts the param map, and a callback that parses the reply as a
 * BaseDataModel with an untyped model. The trimmed name is kept in pendingNickName, so the
 * callback applies exactly what was sent even if the field changes in the meantime.
 */
package com.brarevio.lottery;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.HttpClientHelper;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

/**
 * Save button of the nickname screen: posts the trimmed nickname to modifynickname.action and, on
 * status 0, stores it in CbbApplication.userModel and closes the screen.
 */
final class NickNameSaveClickListener implements View.OnClickListener {
	final NickNameActivity activity;

	NickNameSaveClickListener(NickNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Trimming first means a name of only spaces counts as empty and is rejected.
		activity.pendingNickName = activity.nickNameEdit.getText().toString().trim();
		if (activity.pendingNickName.length() == 0) {
			AppUtils.showCenterToast(activity.context, "请输入昵称");
			return;
		}
		// Cleared so that no key left by an earlier request on this screen is posted along with
		// the nickname.
		activity.param.clear();
		activity.param.put("nickname", activity.pendingNickName);
		activity.doAsync(new PreExecuteCallback<String>() {
			@Override
			public void onPreExecute() {
				activity.pgView = ProgressDialogUtil.showProgress(activity.context);
			}
		}, new ResultSupplier() {
			@Override
			public Object get() {
				return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getGetModifyNicknameUrl(), activity.param);
			}
		}, new ResultCallback() {
			@Override
			public void onResult(Object obj) {
				String rs = (String) obj;
				ProgressDialogUtil.dismissProgress(activity.pgView);
				// An empty reply is reported as no network answer, before any parsing.
				if (rs.equals("")) {
					AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.network_no_reply));
					return;
				}
				try {
					activity.nickNameModel = activity.gson.fromJson(rs, new TypeToken<BaseDataModel<Object>>() {
					}.getType());
				} catch (JsonSyntaxException e) {
					Log.e("iws", "NickName json转换错误 e:" + e);
					// Reset so that a model from an earlier save cannot pass the null check below.
					activity.nickNameModel = null;
				}
				if (activity.nickNameModel == null) {
					AppUtils.showCenterToast(activity.context, "修改昵称异常");
					return;
				}
				// Session values are saved whatever the status.
				if (activity.nickNameModel.addition != null) {
					AppUtils.saveSession(activity.nickNameModel.addition.token, activity.nickNameModel.addition.money,
							activity.nickNameModel.addition.points);
				}
				if (activity.nickNameModel.status == 0) {
					// The in-memory user model is updated directly, and the broadcast below tells
					// other screens to refresh their user info.
					CbbApplication.userModel.name = activity.pendingNickName;
					AppUtils.showCenterToast(activity.context, "修改昵称成功");
					AppUtils.sendMsgBroadcast(activity.context, "update_userinfo");
					// The screen closes only on success; on failure it stays open so the user can
					// edit and retry.
					activity.finish();
				} else {
					AppUtils.showCenterToast(activity.context, activity.nickNameModel.msg);
				}
			}
		});
	}
}
