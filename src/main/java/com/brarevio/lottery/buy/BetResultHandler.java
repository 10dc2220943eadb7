/*
 * Handles the server's reply to a bet from BuyJcZuCaiActivity. It dismisses the progress dialog
 * and parses the JSON into a BaseDataModel holding an ArrayList of BetResultModel, which it stores
 * in the activity's resultData. Session data from the reply's addition is saved and broadcast.
 * Status 0 opens a MessageDialog with BetDialogConfirmListener and ViewBetRecordListener as its
 * buttons, and other statuses show a toast. Any exception raised while handling is logged and not
 * rethrown.
 */
package com.brarevio.lottery.buy;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetResultModel;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

final class BetResultHandler implements ResultCallback {
    final BuyJcZuCaiActivity activity;

    BetResultHandler(BuyJcZuCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        String r = (String) result;
        // i is the loop index for the retcode scan in the status 0 branch.
        int i = 0;
        // Dismissing first makes the dialog close on every path, including empty replies and
        // exceptions.
        ProgressDialogUtil.dismissProgress(this.activity.pgView);
        try {
            if (r.equals("")) {
                AppUtils.showCenterToast(this.activity.context, this.activity.context.getResources().getString(R.string.network_no_reply));
                return;
            }
            try {
                // resultData is not reset before parsing; after a syntax error it is cleared.
                this.activity.resultData = (BaseDataModel) this.activity.gson.fromJson(r, new BetResultTypeToken3(this).getType());
            } catch (JsonSyntaxException e) {
                this.activity.resultData = null;
                Log.e("iws", "bet json转换错误 e:" + e);
            }
            // Null here covers both a syntax error and a reply that gson maps to null, and both
            // show the same toast.
            if (this.activity.resultData == null) {
                AppUtils.showCenterToast(this.activity.context, "投注异常");
                return;
            }
            if (this.activity.resultData.addition != null) {
                AppUtils.saveSession(this.activity.resultData.addition.token, this.activity.resultData.addition.money, this.activity.resultData.addition.points);
                AppUtils.setAdditionInfo(this.activity.resultData.addition);
                AppUtils.sendMsgBroadcast(this.activity.context, "update_userinfo");
                // balanceText is set from CbbApplication.balance, not from the returned
                // money.
                this.activity.balanceText.setText(CbbApplication.balance + "");
            }
            // The scan stops at the first item whose retcode is not 0. For retcodes [0, 0, 3],
            // isAllOK becomes false at i = 2 and the partial-failure message is used. An empty
            // list leaves isAllOK true.
            if (this.activity.resultData.status == 0) {
                boolean isAllOK = true;
                String msg = "";
                while (i < ((ArrayList) this.activity.resultData.model).size()) {
                    if (((BetResultModel) ((ArrayList) this.activity.resultData.model).get(i)).retcode != 0) {
                        isAllOK = false;
                        break;
                    }
                    i++;
                }
                if (isAllOK) {
                    msg = "支付成功，祝您中大奖！";
                } else {
                    msg = "部分订单投注失败，请到个人中心查看投注记录";
                }
                AppUtils.sendMsgBroadcast(this.activity.context, "update_usermoney");
                // The dialog shows CbbApplication.balance as it reads at this moment.
                MessageDialog.createMessageDialog(this.activity.context, "提示", msg, String.valueOf(CbbApplication.balance), "确定", new BetDialogConfirmListener(this), "查看投注记录", new ViewBetRecordListener(this), 3).show();
            } else if (this.activity.resultData.status == 104) {
                AppUtils.showCenterToast(this.activity.context, "余额不足,请先充值");
                // The cast needs the activity's context to be a BaseActivity, otherwise the
                // ClassCastException ends in the outer catch.
                AppUtils.refreshUserAndOpenRecharge((BaseActivity) this.activity.context);
            } else if (this.activity.resultData.status == 504) {
                AppUtils.showCenterToast(this.activity.context, "投注失败，请稍后再试");
            } else if (this.activity.resultData.status == 500) {
                AppUtils.showCenterToast(this.activity.context, "部分订单投注失败，请到个人中心查看投注记录");
            } else if (this.activity.resultData.msg.equals("")) {
                AppUtils.showCenterToast(this.activity.context, "投注失败(" + this.activity.resultData.status + ")");
            } else {
                AppUtils.showCenterToast(this.activity.context, "投注失败(" + this.activity.resultData.msg + ")");
            }
        } catch (Exception e2) {
            Log.e("iws", "bet e:" + e2);
        }
    }
}
