/*
 * Handles the response of a match list request for the analysis tab: it closes the progress
 * dialog, parses the JSON into a match list model and fills the tab's confrontation section. Blank
 * text, a failed parse and a nonzero status each end with a toast. Any addition block is saved to
 * the session before the status is checked. On success the list container is cleared; then either
 * a result table view of the records is added or the empty view is shown. In both cases the title
 * and the HTML summary come from the tab's already loaded match model.
 */
package com.brarevio.lottery.jcanalysis;

import android.text.Html;
import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.MatchListModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

final class JcAnalysisLoadCallback implements ResultCallback {
	final JcAnalysisTabSel1 activity;

	JcAnalysisLoadCallback(JcAnalysisTabSel1 jcanalysisthirdtab) {
		activity = jcanalysisthirdtab;

	}

	@Override
	public final void onResult(Object result) {
		String json = (String) result;
		// The dialog is dismissed before any check, so it closes on every outcome, including the
		// error returns below.
		ProgressDialogUtil.dismissProgress(activity.progressDialog);

		try {
			if (TextUtil.isBlank(json)) {
				AppUtils.showCenterToast(activity.context, activity.context
						.getResources().getString(R.string.error));
				return;
			}

			BaseDataModel<MatchListModel> leagueData = null;
			try {
				leagueData = new GsonBuilder().disableHtmlEscaping().create()
						.fromJson(json, new MatchListType().getType());
			} catch (JsonSyntaxException e) {
				// A syntax error leaves leagueData null, which the check below reports with a
				// toast.
				Log.e("iws", "HuodongActivity json转换错误 e: " + e);
			}

			if (leagueData == null) {
				AppUtils.showCenterToast(activity.context, activity
						.getResources().getString(R.string.json_error));
				return;

			}

			if (leagueData.addition != null) {
				AppUtils.saveSession(leagueData.addition.token,
						leagueData.addition.money, leagueData.addition.points);
			}

			if (leagueData.status == 0) {// 0：成功

				// Clearing first keeps repeated loads from stacking table views.
				activity.confrontList.removeAllViews();
				if (leagueData.model.list.size() > 0) {

					activity.confrontEmpty.setVisibility(View.GONE);
					activity.confrontList.setVisibility(View.VISIBLE);
					activity.confrontHomeText.setText(""
							+ activity.dataModel.model.HomeTeamName.trim()
							+ "vs"
							+ activity.dataModel.model.GuestTeamName.trim());
					activity.confrontGuestText
							.setText(Html
									.fromHtml(activity
											.formatSummary(
													true,
													activity.dataModel.model.HomeTeamId,
													leagueData.model.list,
													activity.confrontCountFilter)));

					// The table gets both team names and ids, a flag of 0, the match time and the
					// records, so it can replace names and mark results per record.
					MatchResultTableView view = new MatchResultTableView(
							activity.context
									,
									activity.dataModel.model.HomeTeamName
									.trim(),
									activity.dataModel.model.HomeTeamId,
									activity.dataModel.model.GuestTeamName
									.trim(),
									activity.dataModel.model.GuestTeamId, 0,
									activity.dataModel.model.MatchTime,
									leagueData.model.list);

					activity.confrontList.addView(view);

				} else {
					activity.confrontList.setVisibility(View.GONE);
					activity.confrontEmpty.setVisibility(View.VISIBLE);
					activity.confrontHomeText.setText(""
							+ activity.dataModel.model.HomeTeamName.trim()
							+ "vs"
							+ activity.dataModel.model.GuestTeamName.trim());
					// With no records, null is passed instead of the list, so the summary is built
					// without match data.
					activity.confrontGuestText
							.setText(Html.fromHtml(activity.formatSummary(true,
									activity.dataModel.model.HomeTeamId, null,
									activity.confrontCountFilter)));

				}
			} else {
				AppUtils.showCenterToast(activity.context, leagueData.msg);
			}
		} catch (Exception e) {
			// Any other exception while filling the views is only logged, with no toast.
			Log.e("iws", "HuodongActivity loadData e:" + e);
		}

	}
}
