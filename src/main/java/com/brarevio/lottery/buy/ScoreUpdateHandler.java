/*
 * Handles a live-score reply by parsing it into BaseDataModel<Bifenzhibo2Model> and saving session
 * data from addition. On status 0 it copies homeorder and guestorder from each returned match
 * status onto the listItems entry with the same scheduleId, then refreshes matchAdapter. A blank
 * reply or a null parse shows a toast, a non-zero status shows msg, and exceptions are logged.
 */
package com.brarevio.lottery.buy;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.Bifenzhibo2Model;
import com.brarevio.lottery.model.BifenzhiboMatchStatusModel;
import com.brarevio.lottery.model.JcListItemModel;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.google.gson.JsonSyntaxException;

final class ScoreUpdateHandler implements ResultCallback {
    final BuyJcZuCaiActivity activity;

    ScoreUpdateHandler(BuyJcZuCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        String r = (String) result;
        // This starts as an empty model, so a syntax error leaves it non-null and the null check
        // below only catches a reply that gson maps to null.
        BaseDataModel<Bifenzhibo2Model> userModel = new BaseDataModel();
        try {
            // isBlank also rejects whitespace-only replies, which the other handlers' empty-string
            // checks let through.
            if (TextUtil.isBlank(r)) {
                AppUtils.showCenterToast(this.activity.context, this.activity.context.getResources().getString(R.string.network_no_reply));
                return;
            }
            try {
                userModel = (BaseDataModel<Bifenzhibo2Model>) this.activity.gson.fromJson(r, new ScoreUpdateTypeToken(this).getType());
            } catch (JsonSyntaxException e) {
                Log.e("iws", "HuodongActivity json转换错误 e: " + e);
            }
            if (userModel == null) {
                AppUtils.showCenterToast(this.activity.context, this.activity.getResources().getString(R.string.data_parse_failed));
                return;
            }
            if (userModel.addition != null) {
                AppUtils.saveSession(userModel.addition.token, userModel.addition.money, userModel.addition.points);
            }
            if (userModel.status == 0) {
                // A null model or an empty list returns without refreshing the adapter.
                if (userModel.model != null && userModel.model.list.size() > 0) {
                    for (int i = 0; i < userModel.model.list.size(); i++) {
                        BifenzhiboMatchStatusModel matchStatusModel = userModel.model.list.get(i);
                        for (int j = 0; j < this.activity.listItems.size(); j++) {
                            // IDs are compared as strings, so two values with the same digits
                            // match even if their field types differ. The break updates only the
                            // first list item with that scheduleId.
                            if (String.valueOf(this.activity.listItems.get(j).scheduleId).equals(String.valueOf(matchStatusModel.scheduleId))) {
                                this.activity.listItems.get(j).homeorder = matchStatusModel.homeorder;
                                this.activity.listItems.get(j).guestorder = matchStatusModel.guestorder;
                                break;
                            }
                        }
                    }
                    this.activity.matchAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            // Reached only when status is not 0.
            AppUtils.showCenterToast(this.activity.context, userModel.msg);
        } catch (Exception e2) {
            Log.e("iws", "HuodongActivity loadData e:" + e2);
        }
    }
}
