/*
 * Handles the current-issue response for the buy screen. It parses the JSON string into a
 * BaseDataModel<CurrentGameData> on the activity. On status 0 it copies the entity's status, issue
 * and countdown ticks onto the activity, reverses the draw list and gives it to the chart or
 * adapter picked by game code. It then writes the issue title and countdown into the main, title
 * and chase headers, and sizes each progress bar from the issue's start and end times. A non-zero
 * status shows the server message as a toast instead. refreshChartVisibility runs at the end
 * unless one of the early returns is taken.
 */
package com.brarevio.lottery.buy;

import android.text.Html;
import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.Klpk3ChartAdapter;
import com.brarevio.lottery.adapter.Kuai3ChartAdapter;
import com.brarevio.lottery.adapter.OpenResultAdapter;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.IssueUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.uitl.TimeUtil;
import com.brarevio.lottery.view.BuyHallHelper;
import com.google.gson.JsonSyntaxException;

import java.util.Collections;
import java.util.Date;

final class BuyBaseCurrentGameCallback implements ResultCallback {
	final BuyBaseActivity activity;

	BuyBaseCurrentGameCallback(BuyBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object response) {
		// The cast is outside the try, so a non-String response throws to the caller. A null
		// response throws NullPointerException at equals inside the try, which is only logged.
		String jsonResult = (String) response;
		try {
			// An empty response returns at once, which also skips the final refreshChartVisibility
			// call.
			if (jsonResult.equals("")) {
				return;
			}
			try {
				// On a syntax error currentGame keeps its earlier value, and that earlier model is
				// processed below.
				activity.currentGame = activity.gson.fromJson(jsonResult, new CurrentGameDataToken(this).getType());
			} catch (JsonSyntaxException e) {
				Log.e("iws", "CurrentGameData json转换错误 e:" + e);
			}

			// currentGame is still null when no response has parsed yet; returning here skips the
			// chart refresh at the end.
			if (activity.currentGame == null) {
				return;
			}

			// Status 0 is the success path; any other status goes to the toast in the else branch.
			if (activity.currentGame.status == 0)
			{
				if (activity.currentGame.model.entity == null) {
					return;
				}

				// game.st drives the closed-issue display below, where 4 hides the countdown and
				// the arrow icons.
				activity.game.st = activity.currentGame.model.entity.status;
				// startDate is taken from the server time only on the first response, so the
				// midnight tips show at most once per activity.
				if (activity.startDate == null) {
					activity.startDate = TimeUtil.parseUtcString(activity.currentGame.addition.systime);
					BuyHallHelper.showMidNightTips(activity.context, activity.game.gameCode, activity.currentGame.model.entity.ticks, activity.startDate);
				}
				// With no draw list, currentIssue, lastIssue and countdown keep their earlier
				// values.
				if (activity.currentGame.model.entity.list != null) {
					activity.currentIssue = activity.currentGame.model.entity.issue;
					// lastIssue is seeded with the first issue seen and is not overwritten here
					// afterwards.
					if (activity.lastIssue.equals("")) {
						activity.lastIssue = activity.currentIssue;
					}
					activity.countdown = activity.currentGame.model.entity.ticks;

					// The list is reversed in place, so every adapter below gets it in the
					// opposite order to the server's.
					Collections.reverse(activity.currentGame.model.entity.list);
					// Order of checks: 11x5 games draw their own chart, then K3, then poker-3, and
					// any other game uses OpenResultAdapter with the current play code.
					if (AppUtils.is11xuan5Game(activity.game.gameCode)) {
						activity.drawChart11x5(activity.getChartMode());
					} else if (AppUtils.isK3Game(activity.game.gameCode)) {
						activity.omissionListView.setAdapter(new Kuai3ChartAdapter(activity.context, activity.currentGame.model.entity.list, activity.game.gameCode));
					} else if (AppUtils.isPoker3(activity.game.gameCode)) {
						activity.omissionListView.setAdapter(new Klpk3ChartAdapter(activity.context, activity.currentGame.model.entity.list));
					} else {
						OpenResultAdapter adapter = new OpenResultAdapter(activity.context, activity.currentGame.model.entity.list);
						adapter.setPlayType(activity.currentPlayCode);
						adapter.setGameCode(activity.game.gameCode);
						activity.omissionListView.setAdapter(adapter);
					}
				}

				// Bonus data goes to the play-code adapter only if that adapter exists, but the
				// activity is notified either way.
				if (activity.currentGame.model.entity.bonusPlus != null && activity.currentGame.model.entity.bonusPlus.size() > 0) {
					if (activity.playCodeAdapter != null) {
						activity.playCodeAdapter.setBonusPlus(activity.currentGame.model.entity.bonusPlus);
					}
					activity.onBonusPlusLoaded(activity.currentGame.model.entity.bonusPlus);
				}

				String issueDisplay = "";
				String countdownHtml = "";
				// For status 4 the issue text is a fixed string resource in #d24c0a, the countdown
				// stays empty, and the compound drawables are cleared.
				if (activity.game.st == 4) {
					issueDisplay = "<font color=\"#d24c0a\">" + activity.context.getResources().getString(R.string.usercentergame3text) + "</font>";
					activity.issueText.setCompoundDrawables(null, null, null, null);
					activity.issueTitleText.setCompoundDrawables(null, null, null, null);
					activity.chaseView.tvHeaderText.setCompoundDrawables(null, null, null, null);
				} else {
					// These two game codes show the issue, plus the prize pool when it is
					// positive, and build the countdown from ticks and remains.
					if ("ssq".equals(activity.game.gameCode) || "ChaoJiDaLeTou".equals(activity.game.gameCode)) {
						activity.useRemains = true;
						if (activity.currentGame.model.entity.pool > 0) {
							issueDisplay = IssueUtils.formatIssue(activity.currentGame.model.entity.issue, activity.game.gameCode) + " 奖池" + TextUtil.formatAmountHtml(activity.currentGame.model.entity.pool);
						} else {
							issueDisplay = IssueUtils.formatIssue(activity.currentGame.model.entity.issue, activity.game.gameCode);
						}
						countdownHtml = TimeUtil.formatCountdownHtml(activity.currentGame.model.entity.ticks, activity.currentGame.model.entity.remains);
						activity.issueText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
						activity.issueTitleText.setCompoundDrawables(null, null, null, null);
					} else {
						// Other games get a down-arrow icon, an issue text of the form
						// 距<issue>截止:, and a countdown made from ticks alone.
						activity.useRemains = false;
						activity.issueText.setCompoundDrawablesWithIntrinsicBounds(activity.context.getResources().getDrawable(R.drawable.icon_down2), null, null, null);
						activity.issueTitleText.setCompoundDrawablesWithIntrinsicBounds(activity.context.getResources().getDrawable(R.drawable.icon_down2), null, null, null);
						activity.chaseView.tvHeaderText.setCompoundDrawables(activity.context.getResources().getDrawable(R.drawable.icon_down2), null, null, null);
						issueDisplay = "距" + IssueUtils.formatIssue(activity.currentGame.model.entity.issue, activity.game.gameCode) + "截止:";
						countdownHtml = TimeUtil.formatRemainTime(activity.currentGame.model.entity.ticks);
					}
				}

				// The same two HTML strings fill both the main pair and the title pair of views.
				activity.issueText.setText(Html.fromHtml(issueDisplay));
				activity.countdownText.setText(Html.fromHtml(countdownHtml));
				activity.countdownText.setVisibility(View.VISIBLE);
				activity.issueTitleText.setText(Html.fromHtml(issueDisplay));
				activity.issueCountdownText.setText(Html.fromHtml(countdownHtml));
				activity.issueCountdownText.setVisibility(View.VISIBLE);

				// A closed issue passes no countdown or issue number to the chase header.
				if (activity.game.st == 4) {
					activity.chaseView.setHeaderInfo(issueDisplay, "", "");
				} else {
					activity.chaseView.setHeaderInfo(issueDisplay, countdownHtml, activity.currentGame.model.entity.issue);
				}

				if (AppUtils.isK3Game(activity.game.gameCode)) {
					activity.kuai3IssueView.bindGameItem(activity.currentGame.model.entity, activity.game.gameCode);
				} else if (AppUtils.isPoker3(activity.game.gameCode)) {
					activity.klpk3IssueView.setGameItem(activity.currentGame.model.entity);
				}

				// The "hasshowfiveopen" preference makes the menu open once, on the first
				// successful load after install.
				if (!AppUtils.getPreference(activity.context, "hasshowfiveopen").equals("1")) {
					activity.setMenuOpen(true);
					AppUtils.putPreference(activity.context, "hasshowfiveopen", "1");
				}

				try {
					BuyBaseActivity host = activity;
					Date t1 = TimeUtil.parseDate(host.currentGame.model.entity.end, "yyyy/MM/dd HH:mm:ss");
					Date t2 = TimeUtil.parseDate(activity.currentGame.model.entity.start, "yyyy/MM/dd HH:mm:ss");
					// Worked example: start 10:00:00 and end 10:10:00 give 600000 ms, so every
					// progress bar gets a max of 600.
					long diff = t1.getTime() - t2.getTime();
					long maxTicks = diff / 1000;
					activity.smallProgress.setMax((int) maxTicks);
					activity.mainProgress.setMax((int) maxTicks);
					activity.chaseView.progressBar.setMax((int) maxTicks);
					if (AppUtils.isK3Game(activity.game.gameCode)) {
						activity.kuai3IssueView.progressBar.setMax((int) maxTicks);
					} else if (AppUtils.isPoker3(activity.game.gameCode)) {
						activity.klpk3IssueView.progressBar.setMax((int) maxTicks);
					}
				} catch (Exception ex) {
					// A parse failure or a missing start or end time sets every bar's max to 0.
					activity.smallProgress.setMax(0);
					activity.mainProgress.setMax(0);
					activity.chaseView.progressBar.setMax(0);
					if (AppUtils.isK3Game(activity.game.gameCode)) {
						activity.kuai3IssueView.progressBar.setMax(0);
					} else if (AppUtils.isPoker3(activity.game.gameCode)) {
						activity.klpk3IssueView.progressBar.setMax(0);
					}
				}
				BuyBaseActivity.dealOpeningTips(activity);
			} else {
				AppUtils.showCenterToast(activity.context, activity.currentGame.msg);
			}
		} catch (Exception e) {
			// Any failure while updating the views is logged here, and the chart refresh below
			// still runs.
			Log.e("iws", "CurrentGameData e:" + e);
		}

		activity.refreshChartVisibility();
	}
}
