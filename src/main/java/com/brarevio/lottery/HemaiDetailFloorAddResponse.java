/*
 * Handles the reply of the coop floor-add request on HemaiDetailActivity. Control runs from
 * closing the progress dialog, through an empty-reply check and parsing into the shared
 * actionResult, to applying any addition block and branching on status. It shares actionResult,
 * pgView and buyAmountTip with the other detail handlers. It expects pgView to hold the dialog
 * opened by the loading step.
 */
package com.brarevio.lottery;

import android.text.Html;
import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class HemaiDetailFloorAddResponse implements ResultCallback {
    final HemaiDetailActivity activity;

    HemaiDetailFloorAddResponse(HemaiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        String response = (String) result;
        // Dismissing first closes the dialog on every path, including network failure and parse
        // errors.
        ProgressDialogUtil.dismissProgress(activity.pgView);
        try {
            // An empty string marks a failed request. A null reply would throw here and only be
            // logged by the outer catch.
            if (response.equals("")) {
                AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.notnetworking));
            } else {

                try {
                    // When parsing throws, actionResult is cleared, so no earlier reply (the
                    // follow handler writes this field too) is read as this one.
                    activity.actionResult = activity.gson.fromJson(response, new HemaiDetailFloorAddTypeToken(this).getType());
                } catch (JsonSyntaxException e2) {
                    Log.e("iws", "HemaiDetail coopFloorAdd json转换错误 e:" + e2);
                    activity.actionResult = null;
                }

                if (activity.actionResult == null) {
                    AppUtils.showCenterToast(activity.context, "请求合买追加保底接口异常");
                } else {
                    // The addition block is applied before status is checked. Session, stored
                    // addition info and the balance label therefore update even when the action
                    // itself fails.
                    if (activity.actionResult.addition != null) {
                        AppUtils.saveSession(activity.actionResult.addition.token, activity.actionResult.addition.money, activity.actionResult.addition.points);
                        AppUtils.setAdditionInfo(activity.actionResult.addition);
                        AppUtils.sendMsgBroadcast(activity.context, "update_userinfo");
                        activity.buyAmountTip.setText(Html.fromHtml("账户 <font color=\"#d24c0a\">" + CbbApplication.balance + "</font>"));
                    }

                    // Status 0 means success and closes the page. Status 104 means the balance is
                    // too low and starts refreshUserAndOpenRecharge. Any other status shows the server's
                    // msg.
                    if (activity.actionResult.status == 0) {
                        //刷新钱包
                        AppUtils.sendMsgBroadcast(activity.context, "update_usermoney");

                        AppUtils.showCenterToast(activity.context, "追加保底成功");
                        activity.finish();
                    } else if (activity.actionResult.status == 104) {
                        //余额不足 请先充值
                        AppUtils.showCenterToast(activity.context, "余额不足,请先充值");
                        // The context is cast to BaseActivity because refreshUserAndOpenRecharge
                        // takes that type.
                        AppUtils.refreshUserAndOpenRecharge((BaseActivity) activity.context);
                    } else {
                        AppUtils.showCenterToast(activity.context, activity.actionResult.msg);
                    }
                }
            }
        } catch (Exception e1) {
            // Any other exception in the handler is only logged, and the user then sees no toast.
            Log.e("iws", "HemaiDetail coopFloorAdd e:" + e1);
        }
    }
}
