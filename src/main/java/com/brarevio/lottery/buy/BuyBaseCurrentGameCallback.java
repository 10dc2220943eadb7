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
import com.brarevio.lottery.uitl.DateUtils;
import com.brarevio.lottery.uitl.IssueUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.uitl.TimeUtil;
import com.brarevio.lottery.view.BuyHallHelper;
import com.google.gson.JsonSyntaxException;

import java.util.Collections;
import java.util.Date;

/**
 * Applies the current-game response: issue, countdown, chart, bonus plus and progress bar
 * maximums.
 */
final class BuyBaseCurrentGameCallback implements ResultCallback {
	final BuyBaseActivity activity;

	BuyBaseCurrentGameCallback(BuyBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object response) {
		String jsonResult = (String) response;
		try {
			// An empty response returns from inside try, so refreshChartVisibility at the end is
			// skipped.
			if (jsonResult.equals("")) {
				return;
			}
			try {
				// On a syntax error gameData keeps its earlier value, and that earlier model is
				// processed below.
				activity.gameData = activity.gson.fromJson(jsonResult, new CurrentGameDataToken(this).getType());
			} catch (JsonSyntaxException e) {
				Log.e("iws", "CurrentGameData json转换错误 e:" + e);
			}

			if (activity.gameData == null) {
				return;
			}

			// Status 0 is success; any other status only shows the server message.
			if (activity.gameData.status == 0)
			{
				if (activity.gameData.model.entity == null) {
					return;
				}

				activity.game.st = activity.gameData.model.entity.status;
				// serverTime is set only on the first successful load, so the midnight tip is
				// shown at most once.
				if (activity.serverTime == null) {
					activity.serverTime = TimeUtil.parseUtcString(activity.gameData.addition.systime);
					BuyHallHelper.showMidNightTips(activity.context, activity.game.gameCode, activity.gameData.model.entity.ticks, activity.serverTime);
				}
				if (activity.gameData.model.entity.list != null) {
					activity.currentIssue = activity.gameData.model.entity.issue;
					// firstIssue keeps the first issue seen and is not replaced by later loads.
					if (activity.firstIssue.equals("")) {
						activity.firstIssue = activity.currentIssue;
					}
					activity.remainingTicks = activity.gameData.model.entity.ticks;

					// The list is reversed in place before it goes to a chart or adapter, so they
					// get it in the flipped order.
					Collections.reverse(activity.gameData.model.entity.list);
					if (AppUtils.isSpecialChannel(activity.game.gameCode)) {
						activity.drawChart11x5(activity.getChartMode());
					} else if (AppUtils.isK3Game(activity.game.gameCode)) {
						activity.omissionListView.setAdapter(new Kuai3ChartAdapter(activity.context, activity.gameData.model.entity.list, activity.game.gameCode));
					} else if (AppUtils.isPoker3(activity.game.gameCode)) {
						activity.omissionListView.setAdapter(new Klpk3ChartAdapter(activity.context, activity.gameData.model.entity.list));
					} else {
						OpenResultAdapter adapter = new OpenResultAdapter(activity.context, activity.gameData.model.entity.list);
						adapter.setPlayType(activity.currentPlayCode);
						adapter.setGameCode(activity.game.gameCode);
						activity.omissionListView.setAdapter(adapter);
					}
				}

				if (activity.gameData.model.entity.bonusPlus != null && activity.gameData.model.entity.bonusPlus.size() > 0) {
					if (activity.playCodeAdapter != null) {
						activity.playCodeAdapter.setBonusPlus(activity.gameData.model.entity.bonusPlus);
					}
					activity.onBonusPlusLoaded(activity.gameData.model.entity.bonusPlus);
				}

				String issueDisplay = "";
				String countdownHtml = "";
				// With st 4 the issue line shows a fixed resource string, the countdown stays
				// empty and the arrow icons are cleared.
				if (activity.game.st == 4) {
					issueDisplay = "<font color=\"#d24c0a\">" + activity.context.getResources().getString(R.string.usercentergame3text) + "</font>";
					activity.issueText.setCompoundDrawables(null, null, null, null);
					activity.issueTitleText.setCompoundDrawables(null, null, null, null);
					activity.chaseView.titleText.setCompoundDrawables(null, null, null, null);
				} else {
					// ssq and ChaoJiDaLeTou show the pool only when it is above 0, and a countdown
					// that also uses remains.
					if ("ssq".equals(activity.game.gameCode) || "ChaoJiDaLeTou".equals(activity.game.gameCode)) {
						activity.showPoolText = true;
						if (activity.gameData.model.entity.pool > 0) {
							issueDisplay = IssueUtils.formatIssue(activity.gameData.model.entity.issue, activity.game.gameCode) + " 奖池" + TextUtil.formatAmountHtml(activity.gameData.model.entity.pool);
						} else {
							issueDisplay = IssueUtils.formatIssue(activity.gameData.model.entity.issue, activity.game.gameCode);
						}
						countdownHtml = TimeUtil.formatCountdownHtml(activity.gameData.model.entity.ticks, activity.gameData.model.entity.remains);
						activity.issueText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
						activity.issueTitleText.setCompoundDrawables(null, null, null, null);
					} else {
						activity.showPoolText = false;
						activity.issueText.setCompoundDrawablesWithIntrinsicBounds(activity.context.getResources().getDrawable(R.drawable.icon_down2), null, null, null);
						activity.issueTitleText.setCompoundDrawablesWithIntrinsicBounds(activity.context.getResources().getDrawable(R.drawable.icon_down2), null, null, null);
						activity.chaseView.titleText.setCompoundDrawables(activity.context.getResources().getDrawable(R.drawable.icon_down2), null, null, null);
						// Other games show an arrow icon and "until issue X closes:" followed by
						// the remaining time.
						issueDisplay = "距" + IssueUtils.formatIssue(activity.gameData.model.entity.issue, activity.game.gameCode) + "截止:";
						countdownHtml = TimeUtil.formatRemainTime(activity.gameData.model.entity.ticks);
					}
				}

				activity.issueText.setText(Html.fromHtml(issueDisplay));
				activity.countdownText.setText(Html.fromHtml(countdownHtml));
				activity.countdownText.setVisibility(View.VISIBLE);
				activity.issueTitleText.setText(Html.fromHtml(issueDisplay));
				activity.issueCountdownText.setText(Html.fromHtml(countdownHtml));
				activity.issueCountdownText.setVisibility(View.VISIBLE);

				// With st 4 the chase view gets neither a countdown nor an issue number.
				if (activity.game.st == 4) {
					activity.chaseView.updateInfo(issueDisplay, "", "");
				} else {
					activity.chaseView.updateInfo(issueDisplay, countdownHtml, activity.gameData.model.entity.issue);
				}

				if (AppUtils.isK3Game(activity.game.gameCode)) {
					activity.kuai3IssueView.setData(activity.gameData.model.entity, activity.game.gameCode);
				} else if (AppUtils.isPoker3(activity.game.gameCode)) {
					activity.klpk3IssueView.setData(activity.gameData.model.entity);
				}

				// The preference flag makes the menu drawer open automatically only once.
				if (!AppUtils.getPreference(activity.context, "hasshowfiveopen").equals("1")) {
					activity.menuDrawer.show();
					AppUtils.putPreference(activity.context, "hasshowfiveopen", "1");
				}

				try {
					BuyBaseActivity host = activity;
					Date t1 = DateUtils.parseDate("yyyy/MM/dd HH:mm:ss", host.gameData.model.entity.end);
					Date t2 = DateUtils.parseDate("yyyy/MM/dd HH:mm:ss", activity.gameData.model.entity.start);
					// Progress maximum is the issue length in seconds: from 10:00:00 to 10:10:00
					// it is 600.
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
					activity.smallProgress.setMax(0);
					activity.mainProgress.setMax(0);
					activity.chaseView.progressBar.setMax(0);
					if (AppUtils.isK3Game(activity.game.gameCode)) {
						activity.kuai3IssueView.progressBar.setMax(0);
					} else if (AppUtils.isPoker3(activity.game.gameCode)) {
						activity.klpk3IssueView.progressBar.setMax(0);
					}
				}
				// Runs only after a successful status-0 load.
				BuyBaseActivity.refreshAfterLoad(activity);
			} else {
				AppUtils.showCenterToast(activity.context, activity.gameData.msg);
			}
		} catch (Exception e) {
			Log.e("iws", "CurrentGameData e:" + e);
		}

		activity.refreshChartVisibility();
	}
}
