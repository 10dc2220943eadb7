/*
 * Handles the version-check response for MoreView. An empty string means no update; otherwise the
 * JSON becomes updateModel. Non-empty content turns on the update badge and, unless silent, opens
 * an upgrade dialog whose confirm button uses UpdateDownloadListener.
 */
package com.brarevio.lottery.view;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.uitl.AppUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

final class UpdateCheckCallback2 implements ResultCallback {
	//用于获取父view中成员变量
	final MoreView outerView;
	private final boolean silent;

	UpdateCheckCallback2(final MoreView view, final boolean silent) {
		this.outerView = view;
		this.silent = silent;
	}
	
	@Override
	public final void onResult(Object arg0) {
		String result = (String) arg0;
		if (!this.silent) {
			// Pairs with MoreLoadCallback, which created this dialog only when not silent.
			ProgressDialogUtil.dismissProgress(outerView.progressDialog);
		}
		try {
			if (result.equals("")) {
				if (!this.silent) {
					AppUtils.showCenterToast(outerView.context, "当前已是最新版本");
				}
			} else {
				try {
					Gson gson = new GsonBuilder().disableHtmlEscaping().create();
					outerView.updateModel = gson.fromJson(result, new UpdateTypeToken(this).getType());
				} catch (JsonSyntaxException e) {
					Log.e("iws", "CheackUpdate json转换错误 e:" + e);
				}
				if (!outerView.updateModel.content.equals("")) {
					// 显示升级小红点
					outerView.setUpdateBadge(true);
					if (!this.silent) {
						MessageDialog2.showFull(outerView.context, "", outerView.updateModel.content, "升级软件", new UpdateDownloadListener(this), "暂不升级", null, "我们变强了", false).show();
					}
				}
			}
		} catch (Exception e) {
			// Any exception from the steps above, including reading content of an unset
			// updateModel, is only logged.
			Log.e("iws", "CheackUpdate e:" + e);
		}
	}
}
