/*
 * Runs on the UI thread after the help list request. It closes the progress dialog, parses the
 * reply into a NewsListModel wrapped in BaseDataModel, and saves any session data the server sent.
 * Only on status 0 does it fill the list and the topic views. Each failure stops at its step with
 * a toast, and the parsed model stays on the activity for the click listeners.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.adapter.NewsListAdapter;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.NewsListModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

/**
 * Shows the loaded help articles: the list gets every item, and the topic views take the titles of
 * the first ones (one per topic view; NewGuyHelpItemClickListener opens the same item).
 */
final class NewGuyHelpResultCallback implements ResultCallback {
	final NewGuyHelpActivity activity;

	NewGuyHelpResultCallback(NewGuyHelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object obj) {
		String rs = (String) obj;
		// Dismissed first, so no return path below leaves the dialog showing.
		ProgressDialogUtil.dismissProgress(activity.pgView);
		if (rs == null || rs.equals("")) {
			AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.network_no_reply));
			return;
		}
		try {
			activity.newsModel = activity.gson.fromJson(rs, new TypeToken<BaseDataModel<NewsListModel>>() {
			}.getType());
		} catch (JsonSyntaxException e) {
			Log.e("iws", "NewGuyHelp json转换错误 e:" + e);
		}
		if (activity.newsModel == null) {
			AppUtils.showCenterToast(activity.context, "获取帮助列表异常");
			return;
		}
		// Session data is saved before the status check, so it is kept even when the request
		// itself failed.
		if (activity.newsModel.addition != null) {
			AppUtils.saveSession(activity.newsModel.addition.token, activity.newsModel.addition.money,
					activity.newsModel.addition.points);
		}
		if (activity.newsModel.status != 0) {
			AppUtils.showCenterToast(activity.context, activity.newsModel.msg);
			return;
		}
		if (activity.newsModel.model == null || activity.newsModel.model.newslists == null) {
			return;
		}
		activity.helpList.setAdapter(new NewsListAdapter(activity.context, activity.newsModel.model.newslists));
		// Bounded by both sizes. For example, 4 topic views and 2 items fill only the first two
		// views and leave the others as they were.
		for (int i = 0; i < activity.topicViews.size() && i < activity.newsModel.model.newslists.size(); i++) {
			activity.topicViews.get(i).setText(activity.newsModel.model.newslists.get(i).t);
		}
	}
}
