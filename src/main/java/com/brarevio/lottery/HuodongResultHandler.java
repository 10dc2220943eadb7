/*
 * Handles the list response. It dismisses the progress dialog, ends the list refresh, shows a
 * network toast for a blank reply and otherwise parses into activity.dataModel. On status 0 it
 * rebuilds huodongList with current items ahead of expired ones and notifies the adapter. Other
 * statuses toast the server message, and exceptions are only logged.
 */
package com.brarevio.lottery;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.HuodongModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.DateUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.util.Date;
import java.util.List;

final class HuodongResultHandler implements ResultCallback {
	final HuodongActivity activity;

	HuodongResultHandler(HuodongActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object p) {
		String r = (String) p;

		ProgressDialogUtil.dismissProgress(this.activity.pgView);
		// Completed before any parsing, so the refresh indicator stops even when the response is
		// blank or broken.
		this.activity.listView.onRefreshComplete();

		try {
			if (TextUtil.isBlank(r))
				AppUtils.showCenterToast(this.activity.context,
						this.activity.context.getResources().getString(
								R.string.network_cannot_link_txt));
			else {
				try {
					this.activity.dataModel = ((BaseDataModel<List<HuodongModel>>) this.activity.gson
							.fromJson(
									r,
									new HuodongListTypeToken(
											this).getType()));
				} catch (JsonSyntaxException e) {
					Log.e("iws", "HuodongActivity json转换错误 e: " + e);
				}

				if (this.activity.dataModel == null) {
					AppUtils.showCenterToast(this.activity.context,
							activity.getResources().getString(R.string.error_exp));
				} else {
					if (this.activity.dataModel.addition != null) {
						AppUtils.saveSession(
								this.activity.dataModel.addition.token,
								this.activity.dataModel.addition.money,
								this.activity.dataModel.addition.points);

					}

					if (this.activity.dataModel.status == 0) {
						List<HuodongModel> list = (this.activity.dataModel.model == null ? null
								: this.activity.dataModel.model);

						// A null or empty model shows emptyText and leaves huodongList as it was.
						if ((list == null) || (list.size() <= 0)) {
							this.activity.emptyText.setVisibility(View.VISIBLE);
						} else {
							this.activity.huodongList.clear();
							int count = 0; // 已过期活动的数量
							// Expired items are appended and counted, and current ones are
							// inserted just before the first expired one, keeping server order
							// inside each group. Trace with A expired and B, C current: [A], then
							// [B,A], then [B,C,A].
							for (int i = 0; i < list.size(); i++) {
								HuodongModel h = list.get(i);
								// An item counts as expired when its parsed end date is earlier
								// than now.
								if (DateUtils.parseDate(h.end).compareTo(new Date()) < 0) {
									this.activity.huodongList.add(h); // 活动已经过期
																		// 添加到尾
									count++;
								} else {
									// 添加到过期活动的上方
									this.activity.huodongList.add(
											this.activity.huodongList.size()
													- count, h);
								}
							}
						}

						// Runs for both the empty and the filled case, so the list view redraws
						// from huodongList.
						this.activity.adapter.notifyDataSetChanged();
					} else {
						AppUtils.showCenterToast(this.activity.context,
								this.activity.dataModel.msg);
					}
				}
			}
		} catch (Exception e) {
			Log.e("iws", "HuodongActivity loadData e:" + e);
		}
	}
}
