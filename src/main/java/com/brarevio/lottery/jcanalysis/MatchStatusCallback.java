/*
 * Merges a status reply into the matches JcBifenzhiboActivity already holds. Each status entry is
 * looked up in matchById by scheduleId and attached as that match's statusData, then filterMatches
 * rebuilds the shown lists. Handler message 1 is queued one second ahead before any parsing, so
 * the pages refresh even when the reply is blank or fails to parse.
 */
package com.brarevio.lottery.jcanalysis;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.Bifenzhibo2Model;
import com.brarevio.lottery.model.BifenzhiboMatchModel;
import com.brarevio.lottery.model.BifenzhiboMatchStatusModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.google.gson.JsonSyntaxException;

final class MatchStatusCallback implements ResultCallback {
    final JcBifenzhiboActivity activity;

    MatchStatusCallback(JcBifenzhiboActivity activity) {
        this.activity = activity;
    }

    @Override // com.brarevio.lottery.callback.ResultCallback
    public final void onResult(Object obj) {
        String result = (String) obj;
        this.activity.handler.sendEmptyMessageDelayed(1, 1000L);
        BaseDataModel<Bifenzhibo2Model> baseModel = new BaseDataModel<>();
        try {
            if (TextUtil.isBlank(result)) {
                AppUtils.showCenterToast(this.activity.context, this.activity.context.getResources().getString(R.string.network_no_reply));
                return;
            }
            try {
                // On a syntax error baseModel remains the empty instance built above, so it
                // reaches the status check rather than the null branch.
                baseModel = (BaseDataModel) this.activity.gson.fromJson(result, new MatchStatusTypeToken(this).getType());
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
            } else if (baseModel.model != null && baseModel.model.list.size() > 0) {
                for (int i = 0; i < baseModel.model.list.size(); i++) {
                    BifenzhiboMatchStatusModel statusModel = baseModel.model.list.get(i);
                    // Entries whose scheduleId is absent from matchById, such as matches the list
                    // reply never loaded, are skipped without error.
                    BifenzhiboMatchModel matchModel = this.activity.matchById.get(statusModel.scheduleId);
                    if (matchModel != null) {
                        matchModel.statusData = statusModel;
                    }
                }
                this.activity.filterMatches();
            } else {
                // filterMatches also runs when the status list is null or empty, so the pages are
                // rebuilt from current data; only a non-zero status or an early return skips it.
                this.activity.filterMatches();
            }
        } catch (Exception e2) {
            Log.e("iws", "HuodongActivity loadData e:" + e2);
        }
    }
}
