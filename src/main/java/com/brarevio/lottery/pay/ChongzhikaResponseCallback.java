/*
 * Handles the reply to the pay request. It first closes the progress dialog, then parses the text
 * into a BaseDataModel of PayBackUrlModel stored in the activity's payBackModel. An empty reply
 * shows the network-error string. A parse failure or a null result shows a request-error toast. A
 * nonzero status shows the server's msg. Status 0 shows a success toast, opens
 * AccountDeatilActivity with type 1 and finishes the activity.
 */
package com.brarevio.lottery.pay;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.brarevio.lottery.AccountDeatilActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class ChongzhikaResponseCallback implements ResultCallback {
    final ChongzhikaPayRequest owner;

    ChongzhikaResponseCallback(ChongzhikaPayRequest payRequest) {
        this.owner = payRequest;
    }

    @Override // com.brarevio.lottery.callback.ResultCallback
    public final void onResult(Object obj) {
        String str = (String) obj;
        // The dialog is dismissed before any early return, so the empty-reply, parse-failure and
        // status branches all leave no dialog showing.
        ProgressDialogUtil.dismissProgress(this.owner.outer.activity.pgView);
        try {
            if (str.equals("")) {
                AppUtils.showCenterToast(this.owner.outer.activity.context, this.owner.outer.activity.context.getResources().getString(R.string.net_error));
                return;
            }
            try {
                this.owner.outer.activity.payBackModel = (BaseDataModel) this.owner.outer.activity.gson.fromJson(str, new ChongzhikaResponseType(this).getType());
            } catch (JsonSyntaxException e2) {
                Log.e("iws", "Chongzhika json转换错误 e:" + e2);
                // Reset to null so that a model from an earlier attempt cannot pass the null check
                // below.
                this.owner.outer.activity.payBackModel = null;
            }
            if (this.owner.outer.activity.payBackModel == null) {
                AppUtils.showCenterToast(this.owner.outer.activity.context, "请求支付接口异常");
                return;
            }
            // The response may carry a refreshed session
            if (this.owner.outer.activity.payBackModel.addition != null) {
                AppUtils.saveSession(this.owner.outer.activity.payBackModel.addition.token, this.owner.outer.activity.payBackModel.addition.money, this.owner.outer.activity.payBackModel.addition.points);
                // The save and this broadcast both run before the status check, so they also
                // happen when status is nonzero.
                AppUtils.sendMsgBroadcast(this.owner.outer.activity.context, "update_userinfo");
            }
            if (this.owner.outer.activity.payBackModel.status != 0) {
                AppUtils.showCenterToast(this.owner.outer.activity.context, this.owner.outer.activity.payBackModel.msg);
                return;
            }
            AppUtils.showCenterToast(this.owner.outer.activity.context, "充值请求提交成功,请到账号明细查看充值结果");
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            AppUtils.startActivity(this.owner.outer.activity.context, AccountDeatilActivity.class, bundle);
            // Finishing after the start call removes this screen, so the user lands on the detail
            // view rather than the form.
            this.owner.outer.activity.finish();
        } catch (Exception e3) {
            // Any other exception, such as a missing field in the model, is only logged and the
            // user sees no message.
            Log.e("iws", "Chongzhika e:" + e3);
        }
    }
}
