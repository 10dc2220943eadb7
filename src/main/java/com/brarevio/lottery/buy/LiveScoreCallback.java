/*
 * Merges a live score reply into the activity's match list. The JSON is parsed into a
 * BaseDataModel of Bifenzhibo2Model, and any addition block refreshes the saved session. For
 * status 0, each listed status copies its homeorder and guestorder onto the match item with the
 * same scheduleId, then collapseSelectionView runs. A blank reply shows a toast, a nonzero status
 * shows the server message, and exceptions are only logged.
 */
package com.brarevio.lottery.buy;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.Bifenzhibo2Model;
import com.brarevio.lottery.model.BifenzhiboMatchStatusModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.google.gson.JsonSyntaxException;

final class LiveScoreCallback implements ResultCallback {
    final BuyJcBaseActivity activity;

    LiveScoreCallback(BuyJcBaseActivity act) {
        this.activity = act;
    }

    @Override
    public final void onResult(Object data) {
        String result = (String)data;

        // model starts as an empty instance, so after a JsonSyntaxException it stays that empty
        // instance rather than null. Only a parse that returns null reaches the data_parse_failed
        // toast.
        BaseDataModel model = new BaseDataModel<>();

        try {
            if (TextUtil.isBlank(result)) {
                AppUtils.showCenterToast(this.activity.context, this.activity.context.getResources().getString(R.string.network_no_reply));
            } else {
                try {
                    model = (BaseDataModel)this.activity.gson.fromJson(result, new LiveScoreTypeToken(this).getType());
                } catch (JsonSyntaxException e) {
                    Log.e("iws", "HuodongActivity json转换错误 e: " + e);
                }

                if (model == null) {
                    AppUtils.showCenterToast(this.activity.context, this.activity.getResources().getString(R.string.data_parse_failed));
                } else {
                    if (model.addition != null) {
                        AppUtils.saveSession(model.addition.token, model.addition.money, model.addition.points);
                    }

                    if (model.status != 0) {
                        AppUtils.showCenterToast(this.activity.context, model.msg);
                    } else if (model.model != null && ((Bifenzhibo2Model)model.model).list.size() > 0) {
                        for(int i = 0; i < ((Bifenzhibo2Model)model.model).list.size(); ++i) {
                            BifenzhiboMatchStatusModel status = ((Bifenzhibo2Model)model.model).list.get(i);

                            for(int j = 0; j < this.activity.matchItems.size(); ++j) {
                                // Schedule ids are compared as strings. The inner loop stops at
                                // the first match, so when ids repeat, only the first such item is
                                // updated.
                                String itemScheduleId = String.valueOf(this.activity.matchItems.get(j).scheduleId);
                                String statusScheduleId = String.valueOf(status.scheduleId);
                                if (itemScheduleId.equals(statusScheduleId)) {
                                    this.activity.matchItems.get(j).homeorder = status.homeorder;
                                    this.activity.matchItems.get(j).guestorder = status.guestorder;
                                    break;
                                }
                            }
                        }

                        this.activity.collapseSelectionView();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("iws", "HuodongActivity loadData e:" + e);
        }

    }
}
