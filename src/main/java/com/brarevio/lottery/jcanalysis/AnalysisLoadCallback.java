/*
 * Handles the JSON reply of the match briefing request for JingjicaiAnalysisActivity. It first
 * ends the pull-to-refresh and dismisses the progress dialog. It then parses the reply into
 * activity.briefingData and saves any session. On status 0 it fills the tab views and the header
 * with the teams, league, time, score, status, logos and remarks. Any other status shows the
 * server's msg, and exceptions thrown while filling views are caught and logged.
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

final class AnalysisLoadCallback implements ResultCallback {
    final JingjicaiAnalysisActivity activity;

    AnalysisLoadCallback(JingjicaiAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        String jsonString = (String) obj;
        // 停止下拉刷新
        activity.pullToRefreshView.onHeaderRefreshComplete();
        // Both run before any check, so a blank, broken or failing reply still clears the refresh
        // header and the dialog.
        ProgressDialogUtil.dismissProgress(activity.pgView);
        try {
            if (TextUtil.isBlank(jsonString)) {
                AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.connect_failed));
                return;
            }
            try {
                // If parsing throws, briefingData keeps whatever it held before, so the null check
                // below only stops a load with no earlier data or a JSON null result.
                activity.briefingData = activity.gson.fromJson(jsonString, new AnalysisDataTypeToken(this).getType());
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
                activity.tabSel1.setSclassId(activity.briefingData.model.SclassId);
                activity.tabSel4.setTeamIds(activity.briefingData.model.HomeTeamId, activity.briefingData.model.GuestTeamId);
                activity.tabSel4.setTitle(activity.briefingData.model.SclassName.trim());

                // tabSel1 always gets the model, but it only rebuilds now when tab 0 is showing;
                // the other tabs just hold their data.
                activity.tabSel1.setDataModel(activity.briefingData);
                if (activity.tabIndex == 0) {
                    activity.tabSel1.refreshAll();
                }
                activity.tabSel2.setBriefingData(activity.briefingData);
                activity.tabSel5.showStatus(activity.briefingData.model.status, activity.briefingData.model.MatchTime);
                activity.hostTeamView.setText(activity.briefingData.model.HomeTeamName.trim());
                // 设置比赛时间
                try {
                    String time = activity.briefingData.model.MatchTime;
                    // Keeps the text after the first '-' up to the last ':', so 'Y-M-D h:m:s'
                    // becomes 'M-D h:m'. With no '-' the text starts at index 0; with no ':'
                    // substring throws and the full MatchTime is shown.
                    String timeText = time.substring(time.indexOf("-") + 1, time.lastIndexOf(":"));
                    activity.matchTimeView.setText(timeText);
                } catch (Exception e) {
                    activity.matchTimeView.setText(activity.briefingData.model.MatchTime);
                }
                activity.guestTeamView.setText(activity.briefingData.model.GuestTeamName.trim());
                activity.leagueView.setText(activity.briefingData.model.SclassName.trim());

                String score = activity.briefingData.model.score;
                // 比分
                if (!score.equals("VS")) {
                    activity.bottomLabelView.setText(score.replace("VS", " : "));
                } else {
                    activity.bottomLabelView.setText(score);
                }

                activity.middleLabelView.setText(activity.briefingData.model.status);

                // The submit button shows for any status other than the six exact strings for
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
                    activity.submitButton.setVisibility(View.VISIBLE);
                } else {
                    activity.submitButton.setVisibility(View.GONE);
                }

                activity.imageLoader.loadImage(activity.hostLogoView, activity.briefingData.model.hmp);
                activity.imageLoader.loadImage(activity.guestLogoView, activity.briefingData.model.gmp);

                // With one or more remarks, the header and bottom tab show the first remark with
                // the panel closed and the toggle hidden. Only two or more remarks reveal the
                // toggle and fill the list with every remark. With no remarks, both layouts are
                // hidden.
                if (activity.briefingData.model.remarkList != null
                        && activity.briefingData.model.remarkList.length > 0) {
                    activity.headerLayout.setVisibility(View.VISIBLE);
                    activity.bottomTabLayout.setVisibility(View.VISIBLE);
                    activity.toggleText.setText(activity.briefingData.model.remarkList[0]);
                    activity.panelOpen = false;
                    activity.toggleLayout.setVisibility(View.INVISIBLE);
                    // The mask is hidden at once here, without the animation that
                    // AnalysisHideListener waits for.
                    activity.drawerMaskLayout.setVisibility(View.GONE);
                    if (activity.briefingData.model.remarkList.length <= 1) {
                        return;
                    }
                    activity.toggleLayout.setVisibility(View.VISIBLE);
                    NumberedListAdapter adapter = new NumberedListAdapter(activity.context, activity.briefingData.model.remarkList);
                    activity.listView.setAdapter(adapter);
                    return;
                }
                activity.headerLayout.setVisibility(View.GONE);
                activity.bottomTabLayout.setVisibility(View.GONE);
                return;
            }
            // 提示异常消息
            AppUtils.showCenterToast(activity.context, activity.briefingData.msg);
        } catch (Exception e) {
            Log.e("iws", " loadData e:" + e);
        }
    }
}
