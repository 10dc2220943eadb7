/*
 * Handles the league standings response for LeagueMatchTab1. It parses the String into
 * tab.teamRankingData, stores session data, and on status 0 fills tab.teamList. If the first
 * team's season name contains "|", the list goes through LeagueMatchTab1.groupTeamsBySeason and
 * only one season group is shown, with the season spinner fed. Otherwise the whole list is shown.
 * The competition-system text is then rendered as HTML into tab.expandableText.
 */
package com.brarevio.lottery.leauge;

import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

final class RankingDataCallback implements ResultCallback {

    RankingDataCallback(LeagueMatchTab1 tab) {
        this.tab = tab;
    }

    @Override
    public void onResult(Object result) {
        String returnValue = (String) result;
        // onStart is called before any parsing, for every response.
        if (tab.listener != null) {
            tab.listener.onStart();
        }

        try {
            if (TextUtil.isBlank(returnValue)) {
                AppUtils.showCenterToast(tab.context, tab.context.getResources().getString(R.string.NoNet));
            } else {
                try {
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    // A parse failure is logged and leaves teamRankingData as it was from an
                    // earlier call.
                    tab.teamRankingData = gson.fromJson(returnValue, new RankingTypeToken(this).getType());
                } catch (JsonSyntaxException e) {
                    Log.e("iws", "HuodongActivity json转换错误 e: " + e);
                }

                if (tab.teamRankingData == null) {
                    AppUtils.showCenterToast(tab.context, tab.getResources().getString(R.string.recommendError));
                } else {
                    // 更新session和余额
                    if (tab.teamRankingData.addition != null) {
                        // The session is saved before the status check, so it updates even on a
                        // non-zero status.
                        AppUtils.saveSession(tab.teamRankingData.addition.token,
                                tab.teamRankingData.addition.money, tab.teamRankingData.addition.points);
                    }

                    if (tab.teamRankingData.status == 0) { //返回0表示可以查看信息
                        if (tab.teamRankingData.model.list == null || tab.teamRankingData.model.list.size() <= 0) {
                            tab.emptyView.setVisibility(View.VISIBLE);
                        } else {
                            // 赛季名含"|"时按分组显示，否则直接显示全部
                            if (tab.teamRankingData.model.list.get(0).season.contains("|")) {
                                // The next lines read tab.teamsBySeason and tab.seasonItems
                                // straight after this call, so they depend on it having filled
                                // both.
                                LeagueMatchTab1.groupTeamsBySeason(tab, tab.teamRankingData.model.list);
                                // Prefers the "分组赛" group when that key exists. Otherwise it uses
                                // the key, element 0, of the first season item.
                                tab.selectedSeason = tab.teamsBySeason.containsKey("分组赛") ? "分组赛" : tab.seasonItems.get(0)[0];
                                // In this branch teamList is appended to without a clear, so
                                // anything already in it stays ahead of the selected group.
                                tab.teamList.addAll(tab.teamsBySeason.get(tab.selectedSeason));
                                if (tab.seasonItems != null && tab.seasonItems.size() > 1) {
                                    // The spinner gets items only when there are at least two
                                    // seasons. With one season, the spinner adapter keeps what it
                                    // had.
                                    tab.spinnerAdapter.setItems(tab.seasonItems);
                                }
                            } else {
                                tab.teamList.clear();
                                tab.teamList.addAll(tab.teamRankingData.model.list);
                            }
                            tab.emptyView.setVisibility(View.GONE);
                            // The empty view is hidden before refreshList redraws with the new
                            // teamList.
                            tab.refreshList();
                        }

                        // Runs for any status-0 response, even when the list was empty, so rules
                        // text can appear above an empty table.
                        if (tab.teamRankingData.model.competitionsystem != null && tab.teamRankingData.model.competitionsystem.length() > 0) {
                            tab.expandableText.setText(Html.fromHtml(tab.teamRankingData.model.competitionsystem));
                            tab.expandableText.setGravity(Gravity.LEFT);
                        }
                    } else {
                        AppUtils.showCenterToast(tab.context, tab.teamRankingData.msg);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in the flow, such as a missing model, is only logged.
            Log.e("iws", "HuodongActivity loadData e:" + e);
        }
    }
    
    final LeagueMatchTab1 tab;

}
