/*
 * Applies the order-list response to the owner. It first ends the loading indicators, then parses
 * the JSON into owner.result. A present addition is saved as session data and broadcast. Status 0
 * updates paging and appends rows from model.data, and any other status shows the server message.
 * The empty view shows only when no rows remain.
 */
package com.brarevio.lottery.view;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.OrderListModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.google.gson.JsonSyntaxException;

final class RecordListResponseCallback implements ResultCallback {
	final RecordListView owner;
	private final int loadType;

	RecordListResponseCallback(RecordListView owner, int loadType) {
		this.owner = owner;
		this.loadType = loadType;
	}

	@Override
	public final void onResult(Object response1) {
		String response = (String) response1;
		// Indicators are cleared before any parsing, so they stop even when the response is empty
		// or cannot be parsed.
		owner.loadMoreView.setLoading(false);
		ProgressDialogUtil.dismissProgress(owner.progressDialog);
		owner.listView.onRefreshComplete();

		try {
			if (response.equals("")) {
				AppUtils.showCenterToast(owner.context, owner.context.getResources().getString(R.string.data_exception));
			} else {
				try {
					owner.result = owner.gson.fromJson(response, new RecordListTypeToken(this).getType());
				} catch (JsonSyntaxException e) {
					Log.e("iws", "RecordList json转换错误 e:" + e);
				}
				// A null result returns here and skips the empty-view update at the end.
				if (owner.result == null) {
					AppUtils.showCenterToast(owner.context, "获取自购记录异常");
					return;
				} else {
					if (owner.result.addition != null) {
						AppUtils.saveSession(owner.result.addition.token, owner.result.addition.money, owner.result.addition.points);
						AppUtils.sendMsgBroadcast(owner.context, "update_userinfo");
					}

					// pn becomes the current page. When l is positive, pageStart moves to pn + 1
					// for the retry button: pn 1 with l 3 gives pageStart 2.
					if (owner.result.status == 0) {
						owner.pageNumber = owner.result.model.pn;

						if (owner.result.model.l > 0) {
							owner.pageStart = owner.result.model.pn + 1;
							owner.loadMoreView.toggleVisible(true);
							// Only a callback built with loadType 1 attaches the footer. The
							// refresh listener detaches it before reloading page 1.
							if (loadType == 1) {
								owner.listView.addFooterView(owner.loadMoreView);
							}
						} else {
							owner.loadMoreView.toggleVisible(false);
						}

						// Rows are appended, not replaced; a refresh clears items beforehand.
						if (owner.result.model.data != null) {
							owner.items.addAll(owner.result.model.data);
							owner.adapter.notifyDataSetChanged();
						}
					} else {
						AppUtils.showCenterToast(owner.context, owner.result.msg);
					}
				}
			}

			if (owner.items.size() == 0) {
				owner.emptyView.setVisibility(View.VISIBLE);
			} else {
				owner.emptyView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			Log.e("iws", "RecordList e:" + e);
		}
	}
}
