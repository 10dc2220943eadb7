/*
 * Handles the JSON match briefing reply for JingjicaiAnalysisJLActivity. It first ends the
 * pull-to-refresh and dismisses the dialog. It then parses into activity.briefingData and saves
 * any session. On status 0 it fills the team names, time, league, status, score and logos, hands
 * the data and team filters to the analysis tabs, and sets up the remark panel. Other statuses
 * show the server msg, and exceptions are logged.
 */
package com.brarevio.lottery.jcanalysis;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.JcBetBriefingDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class JlLoadCallback implements ResultCallback {
    final JingjicaiAnalysisJLActivity activity;

    JlLoadCallback(JingjicaiAnalysisJLActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        String jsonString = (String) obj;
        // 停止下拉刷新
        activity.pullRefreshView.onHeaderRefreshComplete();
        // Both run before any check, so every reply, even a blank or broken one, clears the
        // refresh header and the dialog.
        ProgressDialogUtil.dismissProgress(activity.pgView);
        try {
            if (TextUtil.isBlank(jsonString)) {
                AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.connect_failed));
                return;
            }
            try {
                // If parsing throws, briefingData keeps its previous value, so the null check only
                // stops a load with no earlier data or a JSON null result.
                activity.briefingData = activity.gson.fromJson(jsonString, new JlDataTypeToken(this).getType());
            } catch (JsonSyntaxException e) {
                Log.e("iws", " json转换错误 e: " + e);
            }
            if (activity.briefingData == null) {
                AppUtils.showCenterToast(activity.context, activity.getResources().getString(R.string.jc_jh_reserve_tip));
                return;
            }
            // The session is saved before the status check, so it is kept even when status is not
            // 0.
            if (activity.briefingData.addition != null) {
                // 如果返回了session就保存在本地
                AppUtils.saveSession(activity.briefingData.addition.token, activity.briefingData.addition.money, activity.briefingData.addition.points);
            }
            if (activity.briefingData.status == 0) {
                activity.guestNameView.setText(activity.briefingData.model.GuestTeamName.trim());
                // 比赛时间
                try {
                    String mtime = activity.briefingData.model.MatchTime;
                    // Keeps the text from after the first '-' to the last ':', so 'Y-M-D h:m:s'
                    // becomes 'M-D h:m'. A missing ':' makes substring throw, and the full
                    // MatchTime is shown.
                    String time = mtime.substring(mtime.indexOf("-") + 1, mtime.lastIndexOf(":"));
                    activity.matchTimeView.setText(time);
                } catch (Exception e) {
                    activity.matchTimeView.setText(activity.briefingData.model.MatchTime);
                }
                activity.hostNameView.setText(activity.briefingData.model.HomeTeamName.trim());
                activity.leagueView.setText(activity.briefingData.model.SclassName.trim());

                activity.statusView.setText(activity.briefingData.model.status);
                // The betting view shows for any status other than the six exact strings for
                // finished, pending, abandoned, interrupted, postponed and cancelled matches.
                if (!activity.briefingData.model.status.equals("已结束")
                        // 待定
                        && !activity.briefingData.model.status.equals("待定")
                        // 腰斩
                        && !activity.briefingData.model.status.equals("腰斩")
                        // 中断
                        && !activity.briefingData.model.status.equals("中断")
                        // 推迟
                        && !activity.briefingData.model.status.equals("推迟")
                        // 取消
                        && !activity.briefingData.model.status.equals("取消")) {
                    activity.bettingView.setVisibility(View.VISIBLE);
                } else {
                    activity.bettingView.setVisibility(View.GONE);
                }
                String score = activity.briefingData.model.score;
                // 比分
                if (!score.equals("VS")) {
                    score = score.replace("VS", " : ");
                    activity.bottomInfoView.setText(score);
                } else {
                    activity.bottomInfoView.setText(score);
                }
                activity.imageLoader.loadImage(activity.guestLogo, activity.briefingData.model.gmp);
                activity.imageLoader.loadImage(activity.hostLogo, activity.briefingData.model.hmp);

                // analysisTab1 always gets the data, but it only rebuilds its views now when tab 0
                // is showing.
                activity.analysisTab1.setBriefingData(activity.briefingData);
                if (activity.tabIndex == 0) {
                    activity.analysisTab1.populateViews();
                }

                activity.analysisTab5.setFilter(activity.briefingData.model.HomeTeamId, activity.briefingData.model.GuestTeamId);
                // analysisTab5 gets the untrimmed SclassName, while the league view above gets the
                // trimmed name.
                activity.analysisTab5.showTitle(activity.briefingData.model.SclassName, activity.briefingData.model.sclassid);
                activity.analysisTab6.setFilter(activity.briefingData.model.HomeTeamId, activity.briefingData.model.GuestTeamId);

                // With one or more remarks, both info layouts show the first remark with the panel
                // closed and the toggle hidden. Only two or more remarks show the toggle and fill
                // the list. With no remarks, both layouts are hidden.
                if (activity.briefingData.model.remarkList != null
                        && activity.briefingData.model.remarkList.length > 0) {
                    activity.leftInfoLayout.setVisibility(View.VISIBLE);
                    activity.hostInfoLayout.setVisibility(View.VISIBLE);
                    activity.toggleTextView.setText(activity.briefingData.model.remarkList[0]);
                    activity.panelOpen = false;
                    activity.toggleButton.setVisibility(View.INVISIBLE);
                    // The overlay is hidden at once here, not through the animation that
                    // JlHideListener waits for.
                    activity.menuOverlay.setVisibility(View.GONE);
                    if (activity.briefingData.model.remarkList.length <= 1) {
                        return;
                    }
                    activity.toggleButton.setVisibility(View.VISIBLE);
                    NumberedListAdapter adapter = new NumberedListAdapter(activity.context, activity.briefingData.model.remarkList);
                    activity.listView.setAdapter(adapter);
                    return;
                }
                activity.leftInfoLayout.setVisibility(View.GONE);
                activity.hostInfoLayout.setVisibility(View.GONE);
                return;
            }
            AppUtils.showCenterToast(activity.context, activity.briefingData.msg);
        } catch (Exception e) {
            Log.e("iws", " loadData e:" + e);
        }
    }
}
