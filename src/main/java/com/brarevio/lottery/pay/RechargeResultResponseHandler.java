/*
 * Applies the recharge status reply to RechargeResultActivity: it dismisses the progress dialog
 * held in pgView, parses the text with Gson into resultData, refreshes the saved session, and then
 * either records a final resultType and calls showState or starts the countdown. The resultType it
 * sets is what RechargeResultBackCallback reads when the user leaves.
 */
package com.brarevio.lottery.pay;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.RechargeResultModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class RechargeResultResponseHandler implements ResultCallback {
    RechargeResultActivity activity;

    RechargeResultResponseHandler(RechargeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        String rs = (String) result;
        ProgressDialogUtil.dismissProgress(this.activity.pgView);
        // An empty reply shows the network_no_reply text and skips parsing.
        if (rs.equals("")) {
            AppUtils.showCenterToast(this.activity.context, this.activity.context.getResources().getString(R.string.network_no_reply));
        } else {
            // A parse failure is logged and clears resultData, so the null check reports it.
            try {
                this.activity.resultData = this.activity.gson.<BaseDataModel<RechargeResultModel>>fromJson(rs, new RechargeResultTypeToken(this).getType());
            } catch (JsonSyntaxException e) {
                Log.e("iws", "rechargeResult json转换错误 e:" + e);
                this.activity.resultData = null;
            }

            if (this.activity.resultData == null) {
                AppUtils.showCenterToast(this.activity.context, "获取订单状态异常");
            } else {
                // Session values are saved from any addition, whatever the status.
                if (this.activity.resultData.addition != null) {
                    AppUtils.saveSession(this.activity.resultData.addition.token, this.activity.resultData.addition.money, this.activity.resultData.addition.points);
                }

                // Only status 0 reads model; any other status shows the reply's msg as a toast.
                if (this.activity.resultData.status == 0) {
                    // statusCode 2 or 4 gives resultType 2 with the reason copied to errorMessage,
                    // 1 gives resultType 3, and anything else, say 0, starts the countdown whose
                    // end calls refreshResult.
                    if ((this.activity.resultData.model.statusCode == 2) || (this.activity.resultData.model.statusCode == 4)) {
                        this.activity.resultType = 2;
                        this.activity.errorMessage = this.activity.resultData.model.reason;
                        this.activity.showState();
                    } else if (this.activity.resultData.model.statusCode == 1) {
                        this.activity.resultType = 3;
                        this.activity.showState();
                    } else {
                        this.activity.startCountdown();
                    }
                } else {
                    AppUtils.showCenterToast(this.activity.context, this.activity.resultData.msg);
                }
            }
        }
    }
}
