/*
 * Handles the reply to an all-omission search for the activity it holds. It hides the progress
 * dialog and the loading footer, then parses the JSON into the activity's searchResultData. On
 * status 0 it moves each returned entry to the top of loadedModels, marked as a search result, and
 * asks the activity to refresh with "search". A blank reply shows a network error toast, and any
 * other status shows the server's message.
 */
package com.brarevio.lottery.chart;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.AllOmissionListModel;
import com.brarevio.lottery.model.AllOmissionModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.util.Collections;
import java.util.Iterator;

final class AllOmissionResponseHandler implements ResultCallback {
	final TrendChartsAllOmissionActivity activity;

	AllOmissionResponseHandler(TrendChartsAllOmissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		String response = (String) result;
		// Progress and the loading footer are cleared before any check, so they stop even when the
		// reply is blank or fails to parse.
		ProgressDialogUtil.dismissProgress(this.activity.pgView);
		this.activity.loadMoreView.setLoading(false);

		try {
			if (TextUtil.isBlank(response)) {
				AppUtils.showCenterToast(
						this.activity.context,
						this.activity.context.getResources().getString(
								R.string.common_network_error_client));
				return;
			}

			try {
				// If parsing throws, the error is logged and searchResultData keeps whatever value
				// it had before this call.
				this.activity.searchResultData = (BaseDataModel<AllOmissionListModel>) this.activity.gson
						.fromJson(response,
								(new AllOmissionTypeToken2(this)).getType());
			} catch (JsonSyntaxException e) {
				Log.e("iws", "requestAllOmission json转换错误 e:" + e);
			}

			if (this.activity.searchResultData != null) {
				if (this.activity.searchResultData.status == 0) {
					if (this.activity.searchResultData.model != null
							&& this.activity.searchResultData.model.list != null) {
						// The list is reversed because each entry is then inserted at index 0, and
						// reversing first keeps the server's order: [A,B,C] becomes [C,B,A], and
						// inserting C, B, A in turn leaves A,B,C on top of the older entries.
						Collections
								.reverse(this.activity.searchResultData.model.list);
						Iterator resultIterator = this.activity.searchResultData.model.list
								.iterator();

						while (resultIterator.hasNext()) {
							AllOmissionModel resultModel = (AllOmissionModel) resultIterator
									.next();
							Iterator loadedIterator = this.activity.loadedModels
									.iterator();

							// drop an already loaded entry with the same name before the search result goes on top
							while (loadedIterator.hasNext()) {
								AllOmissionModel loadedModel = (AllOmissionModel) loadedIterator
										.next();
								if (loadedModel.name.equals(resultModel.name)) {
									loadedIterator.remove();
								}
							}

							resultModel.searchResult = true;
							this.activity.loadedModels.add(0, resultModel);
						}
					}

					// The refresh runs on any status-0 reply, even when model or list is null.
					this.activity.refreshOmissionList("search");
				} else {
					AppUtils.showCenterToast(this.activity.context,
							this.activity.searchResultData.msg);
				}
				return;
			}
		} catch (Exception e) {
			Log.e("iws", "requestAllOmission e:" + e);
		}
	}
}
