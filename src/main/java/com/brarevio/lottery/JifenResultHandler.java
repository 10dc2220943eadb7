/*
 * Processes the gift-list reply for JifenActivity. After dismissing progress and treating an empty
 * body as no network, it parses the JSON into activity.giftListDataModel. It then saves any
 * session data from addition and broadcasts update_userinfo. On status 0 it binds the newslist
 * items to the list view through a new GiftItemAdapter; other statuses toast the server message.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.adapter.GiftItemAdapter;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.GiftListModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class JifenResultHandler implements ResultCallback {
	final JifenActivity activity;

	JifenResultHandler(JifenActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	public final void onResult(Object obj) {
		String rs = (String) obj;
		ProgressDialogUtil.dismissProgress(activity.pgView);
		try {
			if (rs.equals("")) {
				AppUtils.showCenterToast(activity.context,
						activity.context.getResources().getString(
								R.string.NETWORK_UNAVAILABLE));
				return;
			}
			try {
				// A parse failure does not reset giftListDataModel, so a model from an earlier
				// successful load remains and passes the null check below.
				activity.giftListDataModel = (BaseDataModel<GiftListModel>) activity.gson
						.fromJson(rs, (new JifenResultType(this)).getType());
			} catch (JsonSyntaxException e1) {
				Log.e("iws",
						(new StringBuilder("JifenActivity json转换错误 e:"))
								.append(e1).toString());
			}
			if (activity.giftListDataModel == null) {
				AppUtils.showCenterToast(activity.context, "请求礼品列表接口异常");
				return;
			}
			if (activity.giftListDataModel.addition != null) {
				AppUtils.saveSession(
						activity.giftListDataModel.addition.token,
						activity.giftListDataModel.addition.money,
						activity.giftListDataModel.addition.points);
				AppUtils.sendMsgBroadcast(activity.context,
						"update_userinfo");
			}
			if (activity.giftListDataModel.status == 0) {
				// A missing newslist leaves the current items and adapter untouched instead of
				// clearing the list.
				if (activity.giftListDataModel.model.newslist != null) {
					activity.giftItems = activity.giftListDataModel.model.newslist;
					activity.giftAdapter = new GiftItemAdapter(
							activity.context, activity.giftItems);
					activity.giftListView.setAdapter(activity.giftAdapter);
				}
			} else {
				AppUtils.showCenterToast(activity.context,
								activity.giftListDataModel.msg);
			}
		} catch (Exception e) {
			Log.e("iws",
					(new StringBuilder("JifenActivity e:")).append(e).toString());
		}
	}
}
