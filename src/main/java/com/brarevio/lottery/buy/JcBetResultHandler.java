/*
 * Handles the server's reply to a bet from BuyJingcaiBaseActivity and stores the parsed
 * BaseDataModel<ArrayList<BetResultModel>> in betResult. It dismisses progress first, then saves
 * and broadcasts session data from addition. On status 0 it opens a MessageDialog with
 * ResetBetClickListener and UserCenterClickListener2 as buttons, and other statuses show a toast.
 * It follows the same status order as BetResultHandler, but updates no balance label, and
 * exceptions are logged and not rethrown.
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

final class JcBetResultHandler implements ResultCallback {
    final BuyJingcaiBaseActivity activity;

    JcBetResultHandler(BuyJingcaiBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        String r = (String) result;
        // Dismissal comes first so that the dialog closes on every path, including an empty reply
        // or an exception.
        ProgressDialogUtil.dismissProgress(this.activity.pgView);
        try {
            if (r.equals("")) {
                AppUtils.showCenterToast(this.activity.context, this.activity.context.getResources().getString(R.string.network_no_reply));
                return;
            }
            try {
                // betResult is cleared before parsing, so a syntax error leaves it null.
                this.activity.betResult = null;
                this.activity.betResult = (BaseDataModel) this.activity.gson.fromJson(r, new BetResultTypeToken4(this).getType());
            } catch (JsonSyntaxException e) {
                Log.e("iws", "bet json转换错误 e:" + e);
            }
            // Null covers both a syntax error, thanks to the clearing above, and a reply that gson
            // maps to null.
            if (this.activity.betResult == null) {
                AppUtils.showCenterToast(this.activity.context, "投注异常");
                return;
            }
            if (this.activity.betResult.addition != null) {
                AppUtils.saveSession(this.activity.betResult.addition.token, this.activity.betResult.addition.money, this.activity.betResult.addition.points);
                AppUtils.setAdditionInfo(this.activity.betResult.addition);
                AppUtils.sendMsgBroadcast(this.activity.context, "update_userinfo");
            }
            // The scan breaks at the first retcode other than 0. For retcodes [0, 5], isAllOK is
            // false at i = 1 and the partial-failure message is chosen. An empty list keeps the
            // success message.
            if (this.activity.betResult.status == 0) {
                boolean isAllOK = true;
                String msg = "";
                int i = 0;
                while (i < ((ArrayList) this.activity.betResult.model).size()) {
                    if (((BetResultModel) ((ArrayList) this.activity.betResult.model).get(i)).retcode != 0) {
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
                // The balance shown in the dialog is CbbApplication.balance as read at this point.
                MessageDialog.createMessageDialog(this.activity.context, "提示", msg, String.valueOf(CbbApplication.balance), "确定", new ResetBetClickListener(this), "查看投注记录", new UserCenterClickListener2(this), 3).show();
            } else if (this.activity.betResult.status == 104) {
                AppUtils.showCenterToast(this.activity.context, "余额不足,请先充值");
                // The cast needs the context to be a BaseActivity, otherwise the exception is
                // caught and logged below.
                AppUtils.refreshUserAndOpenRecharge((BaseActivity) this.activity.context);
            } else if (this.activity.betResult.status == 504) {
                AppUtils.showCenterToast(this.activity.context, "投注失败，请稍后再试");
            } else if (this.activity.betResult.status == 500) {
                AppUtils.showCenterToast(this.activity.context, "部分订单投注失败，请到个人中心查看投注记录");
            } else if (this.activity.betResult.msg.equals("")) {
                AppUtils.showCenterToast(this.activity.context, "投注失败(" + this.activity.betResult.status + ")");
            } else {
                AppUtils.showCenterToast(this.activity.context, "投注失败(" + this.activity.betResult.msg + ")");
            }
        } catch (Exception e2) {
            Log.e("iws", "bet e:" + e2);
        }
    }
}
