/*
 * Handles the response to a bet submission. It closes the progress dialog and parses the JSON into
 * activity.betResult. When the response carries addition, it refreshes the session and account
 * data. It then branches on status: 0 opens a result dialog whose buttons lead to BetRetryListener
 * or UserCenterClickListener, 104 leads to a pay dialog or the recharge flow, and other statuses
 * show a toast. Any exception is logged and ends handling.
 */
package com.brarevio.lottery.buy;

import android.util.Log;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog;
import com.brarevio.lottery.view.OrderPayDialog;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class BetResponseHandler implements ResultCallback {
    final BuyBaseActivity activity;

    BetResponseHandler(BuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        String json = (String)result;
        // Dismissed before any branch, so the spinner closes on empty, malformed and failing
        // responses alike.
        ProgressDialogUtil.dismissProgress(this.activity.pgView);

        try {
            if(json.equals("")) {
                AppUtils.showCenterToast(this.activity.context, this.activity.context.getResources().getString(R.string.request_failed));
            } else {
                Log.e("iws", "r:" + json);

                try {
                    // Cleared first so a parse failure leaves null and falls into the error toast
                    // below instead of reusing an earlier result.
                    activity.betResult = null;
                    activity.betResult = (BaseDataModel)activity.gson.fromJson(json, new BetResultTypeToken(this).getType());
                } catch (JsonSyntaxException e) {
                    Log.e("iws", "bet json\u8f6c\u6362\u9519\u8bef e:" + e);
                }

                if(activity.betResult == null) {
                    AppUtils.showCenterToast(activity.context, "\u6295\u6ce8\u5f02\u5e38");
                } else {
                    // Session, stored info, broadcast and account text are updated whenever
                    // addition is present, whatever the status.
                    if(activity.betResult.addition != null) {
                        AppUtils.saveSession(activity.betResult.addition.token, activity.betResult.addition.money, activity.betResult.addition.points);
                        AppUtils.setAdditionInfo(activity.betResult.addition);
                        AppUtils.sendMsgBroadcast(activity.context, "update_userinfo");
                        BuyBaseActivity.refreshAccountText(activity);
                    }

                    String title;
                    String message;
                    if(activity.betResult.status == 0) {
                        // allSucceeded ends true only if every entry's retcode is 0: for retcodes
                        // [0, 0, 3] the loop stops at index 2 with false, and an empty list gives
                        // true.
                        int index = 0;

                        boolean allSucceeded;
                        while(true) {
                            if(index < activity.betResult.model.size()) {
                                if(activity.betResult.model.get(index).retcode == 0) {
                                    ++index;
                                    continue;
                                }

                                allSucceeded = false;
                                break;
                            }

                            allSucceeded = true;
                            break;
                        }

                        if(allSucceeded) {
                            message = "支付成功，祝您中大奖！";
                            title = "";
                        } else {
                            message = "部分订单投注失败，请到个人中心查看投注记录";
                            title = "其他提示";
                        }

                        // A non-empty server msg replaces either default message and sets the
                        // second title.
                        if(activity.betResult.msg != null && !activity.betResult.msg.equals("")) {
                            message = activity.betResult.msg;
                            title = "其他提示";
                        }

                        AppUtils.sendMsgBroadcast(activity.context, "update_usermoney");
                        // The last argument is 2 for isGaoPin games and 1 otherwise; the balance
                        // is passed as the text of CbbApplication.balance.
                        MessageDialog.createMessageDialog(activity.context, title, message, CbbApplication.balance + "", "确定", new BetRetryListener(this), "查看投注记录", new UserCenterClickListener(this), activity.game.isGaoPin ? 2 : 1).show();
                    } else if(activity.betResult.status == 104) {
                        if(activity.betResult.msg != null && !activity.betResult.msg.equals("")) {
                            // With a msg present, this flag chooses between two paths. One is the
                            // pay dialog for activity.payAmount. The other is the recharge flow,
                            // which also broadcasts into_usercenter and finishes the activity.
                            if(CbbApplication.alipayAccountExists) {
                                OrderPayDialog.createOrderPayDialog(activity.context, activity.payAmount + "", CbbApplication.balance + "", activity.betResult.msg).show();
                            } else {
                                AppUtils.showCenterToast(activity.context, "余额不足,请先充值");
                                AppUtils.refreshUserAndOpenRecharge((BaseActivity)activity.context);
                                AppUtils.sendMsgBroadcast(activity.context, "into_usercenter");
                                activity.finish();
                            }

                            // Sent in both sub-branches, after the dialog is shown or the finish
                            // is requested.
                            AppUtils.sendMsgBroadcast(activity.context, "update_usermoney");
                        } else {
                            AppUtils.showCenterToast(activity.context, "余额不足,请先充值.此方案超出保存限制");
                            AppUtils.refreshUserAndOpenRecharge((BaseActivity)activity.context);
                        }
                    } else if(activity.betResult.status == 504) {
                        AppUtils.showCenterToast(activity.context, "投注失败，请稍后再试");
                    } else if(activity.betResult.status == 500) {
                        AppUtils.showCenterToast(activity.context, "部分订单投注失败，请到个人中心查看投注记录");
                    } else if((activity.betResult.msg).equals("")) {
                        AppUtils.showCenterToast(activity.context, "投注失败(" + activity.betResult.status + ")");
                    } else {
                        AppUtils.showCenterToast(activity.context, "投注失败(" + (activity.betResult.msg) + ")");
                    }
                }
            }
        } catch (Exception e) {
            Log.e("iws", "bet e:" + e);
        }

    }
}
