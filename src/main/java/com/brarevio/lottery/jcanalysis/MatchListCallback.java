/*
 * Processes the match-list reply for JcBifenzhiboActivity. The progress dialog is dismissed, the
 * JSON is parsed with the activity's gson, and each returned match is appended to allMatches,
 * indexed in matchById by ScheduleId, and has its league added to leagues when that league is new.
 * After the loop the league list is redrawn, filterMatches runs and refreshScores is called. An
 * empty or missing list instead queues handler message 1 one second ahead and puts all three pages
 * into their empty view.
 */
package com.brarevio.lottery.jcanalysis;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BifenzhiboMatchModel;
import com.brarevio.lottery.model.BifenzhiboModel;
import com.brarevio.lottery.model.LeagueModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class MatchListCallback implements ResultCallback {
    final JcBifenzhiboActivity activity;

    MatchListCallback(JcBifenzhiboActivity activity) {
        this.activity = activity;
    }

    @Override // com.brarevio.lottery.callback.ResultCallback
    public final void onResult(Object obj) {
        String result = (String) obj;
        // Dismissed before any check, so the dialog stored in pgView closes on every outcome,
        // including blank replies.
        ProgressDialogUtil.dismissProgress(this.activity.pgView);
        BaseDataModel<BifenzhiboModel> baseModel = new BaseDataModel<>();
        try {
            if (TextUtil.isBlank(result)) {
                AppUtils.showCenterToast(this.activity.context, this.activity.context.getResources().getString(R.string.network_no_reply));
                return;
            }
            try {
                // On a syntax error baseModel stays the empty instance created above rather than
                // null, so the null check below does not catch it.
                baseModel = (BaseDataModel) this.activity.gson.fromJson(result, new MatchListTypeToken(this).getType());
            } catch (JsonSyntaxException e) {
                Log.e("iws", "HuodongActivity json转换错误 e: " + e);
            }
            if (baseModel == null) {
                AppUtils.showCenterToast(this.activity.context, this.activity.getResources().getString(R.string.data_parse_failed));
                return;
            }
            if (baseModel.addition != null) {
                AppUtils.saveSession(baseModel.addition.token, baseModel.addition.money, baseModel.addition.points);
            }
            if (baseModel.status != 0) {
                AppUtils.showCenterToast(this.activity.context, baseModel.msg);
                return;
            }
            if (baseModel.model != null && baseModel.model.list.size() > 0) {
                for (int i = 0; i < baseModel.model.list.size(); i++) {
                    BifenzhiboMatchModel matchModel = baseModel.model.list.get(i);
                    // Matches are appended, not swapped in, so allMatches grows with each reply
                    // handled here.
                    this.activity.allMatches.add(matchModel);
                    // hasLeague keeps league names unique in leagues.
                    if (!JcBifenzhiboActivity.hasLeague(this.activity, matchModel.LeagueName)) {
                        LeagueModel leagueModel = new LeagueModel();
                        leagueModel.leagueName = matchModel.LeagueName;
                        this.activity.leagues.add(leagueModel);
                    }
                    // A later match with the same ScheduleId replaces the earlier map entry, while
                    // both stay in allMatches.
                    this.activity.matchById.put(matchModel.ScheduleId, matchModel);
                }
                // The adapter is told about the new leagues before filterMatches and refreshScores
                // work on the filled lists.
                this.activity.leagueAdapter.notifyDataSetChanged();
                this.activity.filterMatches();
                this.activity.refreshScores();
                return;
            }
            // Message 1 makes RefreshHandler reset the adapters if the first screen is showing,
            // then refresh all three pages' lists, one second from now.
            this.activity.handler.sendEmptyMessageDelayed(1, 1000L);
            this.activity.unfinishedPage.showEmptyView();
            this.activity.finishedPage.showEmptyView();
            this.activity.attentionPage.showEmptyView();
        } catch (Exception e2) {
            Log.e("iws", "HuodongActivity loadData e:" + e2);
        }
    }
}
