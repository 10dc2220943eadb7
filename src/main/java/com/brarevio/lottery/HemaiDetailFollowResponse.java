/*
 * Handles the reply of a follow or cancel request on a joint purchase. It closes the progress
 * dialog, reports an empty reply, parses the JSON into the activity's shared actionResult, applies
 * any addition block and then branches on status. The action name passed in at construction only
 * picks the success toast. Every success broadcasts update_usermoney and closes the page.
 */
package com.brarevio.lottery;

import android.text.Html;
import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class HemaiDetailFollowResponse implements ResultCallback {
    final HemaiDetailActivity activity;
    /**
     * Action name given by the caller; only follow and cancel have a success toast.
     */
    private final String action;

    HemaiDetailFollowResponse(HemaiDetailActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onResult(Object result) {
        String response = (String) result;
        ProgressDialogUtil.dismissProgress(activity.pgView);
        try {
            if (response.equals("")) {
                AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.notnetworking));
            } else {
                // The raw reply is logged before parsing, so a malformed body shows in the log
                // next to the parse error.
                Log.e("iws", "rs:" + response);

                try {
                    // The result is stored on the activity. When parsing throws, the field is
                    // cleared, so the null check below reports it.
                    activity.actionResult = activity.gson.fromJson(response, new HemaiDetailFollowTypeToken(this).getType());
                } catch (JsonSyntaxException e2) {
                    Log.e("iws", "HemaiDetail coopfollow json转换错误 e:" + e2);
                    activity.actionResult = null;
                }

                if (activity.actionResult == null) {
                    AppUtils.showCenterToast(activity.context, "请求合买跟单(撤单)接口异常");
                } else {
                    // The addition block is applied before the status check, so session, addition
                    // info and the balance label update even on failure.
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
                        // For example, action follow shows the follow toast and cancel shows the
                        // cancel toast. Any other action shows no toast but still finishes the
                        // page.
                        if (action.equals("follow")) {
                            AppUtils.showCenterToast(activity.context, "跟单成功,请到我的彩票查看合买记录");
                        } else if (action.equals("cancel")) {
                            AppUtils.showCenterToast(activity.context, "撤单成功");
                        }
                        activity.finish();
                    } else if (activity.actionResult.status == 104) {
                        //余额不足 请先充值
                        AppUtils.showCenterToast(activity.context, "余额不足,请先充值");
                        AppUtils.refreshUserAndOpenRecharge((BaseActivity) activity.context);
                    } else {
                        AppUtils.showCenterToast(activity.context, activity.actionResult.msg);
                    }
                }
            }
        } catch (Exception e1) {
            // Any other exception in the handler, such as a null reply, is only logged.
            Log.e("iws", "HemaiDetail coopfollow e:" + e1);
        }
    }
}
