/*
 * Handles the current-issue response: it parses the response into currentGameData and copies its
 * issue, ticks and status onto the activity. It then fills the issue label, the remaining-time
 * text and the countdown bar maximum, and finally sets currentGameReady. PollTask then sends
 * message 3 once currentGameLoading is false and ticks remain. refreshDelay is adjusted here, and
 * CountdownTask reads it.
 */
package com.brarevio.lottery.chart;

import android.text.Html;
import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.IssueUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.uitl.TimeUtil;
import com.google.gson.JsonSyntaxException;

import java.util.Collections;
import java.util.Date;

final class CurrentGameCallback implements ResultCallback {
    final TrendChartsActivity activity;

    CurrentGameCallback(TrendChartsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        String jsonStr = (String) result;
        try {
            activity.checkRedirect(jsonStr);
            // A blank response shows the error view and leaves currentGameData and the ready flag
            // untouched.
            if (TextUtil.isBlank(jsonStr)) {
                activity.errorView.setVisibility(View.VISIBLE);
                return;
            } else {
                if (activity.errorView.getVisibility() == View.VISIBLE) {
                    activity.errorView.setVisibility(View.GONE);
                }
                try {
                    // If parsing throws, the assignment never happens, so currentGameData keeps
                    // whatever the previous response produced.
                    activity.currentGameData = activity.gson.fromJson(jsonStr, new CurrentGameTypeToken2(this).getType());
                } catch (JsonSyntaxException ex) {
                    Log.e("iws", "CurrentGameData json转换错误 e:" + ex);
                }
                if (activity.currentGameData == null)
                    return;
                // A non-zero status shows the server message and returns without setting
                // currentGameReady.
                if (activity.currentGameData.status != 0) {
                    AppUtils.showCenterToast(activity.context, activity.currentGameData.msg);
                } else {
                    if (activity.currentGameData.model.entity == null)
                        return;
                    activity.gameInfo.st = activity.currentGameData.model.entity.status;

                    // Issue, ticks and refreshDelay change only when the entity carries a list;
                    // that list is reversed in place.
                    if (activity.currentGameData.model.entity.list != null) {
                        activity.currentIssue = activity.currentGameData.model.entity.issue;
                        activity.lastIssue = activity.currentIssue;
                        activity.remainTicks = activity.currentGameData.model.entity.ticks;
                        Collections.reverse(activity.currentGameData.model.entity.list);

                        // Each response with no ticks left adds 10000, for example 5000 to 15000
                        // to 25000. Once the value passes 61000, CountdownTask stops sending
                        // message 1, and a response with positive ticks resets it to 5000.
                        if (activity.currentGameData.model.entity.ticks <= 0) {
                            activity.refreshDelay += 10000;
                        } else {
                            activity.refreshDelay = 5000;
                        }
                    }
                    String str;
                    String str2 = "";
                    // Status 4 shows only the paused text and an empty remaining time. The text is
                    // wrapped in a colored font tag unless the game is poker3 or K3.
                    if (activity.gameInfo.st == 4) {
                        if (!AppUtils.isPoker3(activity.gameInfo.gameCode) && !AppUtils.isK3Game(activity.gameInfo.gameCode)) {
                            str = "<font color=\"#d24c0a\">" + activity.context.getResources().getString(R.string.status_paused) + "</font>";
                        } else {
                            str = activity.context.getResources().getString(R.string.status_paused);
                        }
                    } else {
                        // Otherwise the label reads as the formatted issue followed by its
                        // deadline, and the remaining time is built from the entity's ticks.
                        str = "距" + IssueUtils.formatIssue(activity.currentGameData.model.entity.issue, activity.gameInfo.gameCode) + "截止:";
                        str2 = TimeUtil.formatRemainTime(activity.currentGameData.model.entity.ticks);
                    }
                    activity.issueTipText.setText(Html.fromHtml(str));
                    activity.remainTimeText.setText(Html.fromHtml(str2));

                    // The bar max is the period length in seconds from entity.start to entity.end,
                    // e.g. a 10-minute period gives 600. A missing time sets 0; an unparsable one
                    // is read as the current time.
                    try {
                        Date start = TimeUtil.parseDate(
                                activity.currentGameData.model.entity.end, "yyyy/MM/dd HH:mm:ss");
                        Date end = TimeUtil.parseDate(
                                activity.currentGameData.model.entity.start, "yyyy/MM/dd HH:mm:ss");
                        long st_diff = (start.getTime() - end.getTime()) / 1000;
                        activity.countdownBar.setMax((int) st_diff);
                    } catch (Exception e) {
                        activity.countdownBar.setMax(0);
                    }
                    // Set only after a status-0 response with a non-null entity, even when the
                    // list was absent.
                    activity.currentGameReady = true;
                }
            }
        } catch (Exception e) {
            Log.e("iws", "CurrentGameData e:" + e);
        } finally {
            // Cleared on every path, including the early returns above.
            activity.currentGameLoading = false;
        }
    }
}
