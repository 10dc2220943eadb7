/*
 * Handles the team-ranking reply for JcAnalysisTabSel4. The JSON becomes tabSel.rankingData and
 * any addition session values are saved. With status 0, a non-empty team list is stored in
 * teamList and drawn by showRanking. A competitionsystem text, when present, is rendered from HTML
 * into detailView. Blank replies, parse failures and non-zero statuses end with a toast.
 */
package com.brarevio.lottery.jcanalysis;

import android.text.Html;
import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

final class RankingCallback implements ResultCallback {
    final JcAnalysisTabSel4 tabSel;

    RankingCallback(JcAnalysisTabSel4 tabSel) {
        this.tabSel = tabSel;
    }

    @Override // com.brarevio.lottery.callback.ResultCallback
    public final void onResult(Object obj) {
        String result = (String) obj;
        // onStart fires before any validation, so it runs for every reply.
        if (this.tabSel.listener != null) {
            this.tabSel.listener.onStart();
        }
        try {
            if (TextUtil.isBlank(result)) {
                AppUtils.showCenterToast(this.tabSel.context, this.tabSel.context.getResources().getString(R.string.network_no_reply));
                return;
            }
            try {
                // A syntax error leaves rankingData at its earlier value, so data from a previous
                // reply can pass the null check below.
                this.tabSel.rankingData = (BaseDataModel) new GsonBuilder().disableHtmlEscaping().create().fromJson(result, new TeamRankingTypeToken(this).getType());
            } catch (JsonSyntaxException e) {
                Log.e("iws", "HuodongActivity json转换错误 e: " + e);
            }
            if (this.tabSel.rankingData == null) {
                AppUtils.showCenterToast(this.tabSel.context, this.tabSel.getResources().getString(R.string.data_parse_failed));
                return;
            }
            if (this.tabSel.rankingData.addition != null) {
                AppUtils.saveSession(this.tabSel.rankingData.addition.token, this.tabSel.rankingData.addition.money, this.tabSel.rankingData.addition.points);
            }
            if (this.tabSel.rankingData.status != 0) {
                AppUtils.showCenterToast(this.tabSel.context, this.tabSel.rankingData.msg);
                return;
            }
            if (this.tabSel.rankingData.model.list != null && this.tabSel.rankingData.model.list.size() > 0) {
                this.tabSel.teamList = this.tabSel.rankingData.model.list;
                // The title shows only when there are no teams.
                this.tabSel.tabATitle.setVisibility(View.GONE);
                this.tabSel.showRanking();
            } else {
                this.tabSel.tabATitle.setVisibility(View.VISIBLE);
            }
            // Runs regardless of the list branch, so the competition text is shown even when no
            // teams came back.
            if (this.tabSel.rankingData.model.competitionsystem != null && this.tabSel.rankingData.model.competitionsystem.length() > 0) {
                this.tabSel.detailView.setText(Html.fromHtml(this.tabSel.rankingData.model.competitionsystem));
                // Gravity 3 is Gravity.LEFT, so the HTML text is left-aligned.
                this.tabSel.detailView.setGravity(3);
            }
        } catch (Exception e2) {
            Log.e("iws", "HuodongActivity loadData e:" + e2);
        }
    }
}
