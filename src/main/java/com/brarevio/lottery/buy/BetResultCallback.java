/*
 * Handles the server's reply to a bet request. It dismisses the progress dialog, parses the JSON
 * into the activity's betResultData and refreshes the saved session and balance display when the
 * reply carries an addition block. It then branches on the status code to show a result dialog, a
 * payment dialog, a recharge prompt or an error toast. The two buttons of the result dialog are
 * handled by BetRetryDialogListener and BetUserCenterDialogListener, which reach the activity
 * through this object. Any exception thrown while handling the reply is caught and only logged.
 */
package com.brarevio.lottery.buy;

import android.text.Html;
import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetResultModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog;
import com.brarevio.lottery.view.OrderPayDialog;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

final class BetResultCallback implements ResultCallback {
    final BuyJcBaseActivity activity;

    BetResultCallback(BuyJcBaseActivity act) {
        this.activity = act;
    }

    @Override
    public final void onResult(Object result) {
        String json = (String)result;
        // The dialog is dismissed before any branch, so it closes even on an empty or unparsable
        // reply.
        ProgressDialogUtil.dismissProgress(this.activity.pgView);

        try {
            // An empty string counts as no network reply; a null result throws here and is caught
            // by the outer handler.
            if (json.equals("")) {
                AppUtils.showCenterToast(this.activity.context, this.activity.context.getResources().getString(R.string.network_no_reply));
            } else {
                try {
                    // Cleared first, so a syntax error is only logged and leaves it null.
                    this.activity.betResultData = null;
                    this.activity.betResultData = (BaseDataModel)this.activity.gson.fromJson(json, new BetResultTypeToken(this).getType());
                } catch (JsonSyntaxException e) {
                    Log.e("iws", "bet json转换错误 e:" + e);
                }

                if (this.activity.betResultData == null) {
                    AppUtils.showCenterToast(this.activity.context, "投注异常");
                } else {
                    // The addition block carries the new token, money and points. They are saved,
                    // an update_userinfo broadcast is sent, and the summary text shows
                    // CbbApplication.balance in a colored HTML font.
                    if (this.activity.betResultData.addition != null) {
                        AppUtils.saveSession(this.activity.betResultData.addition.token, this.activity.betResultData.addition.money, this.activity.betResultData.addition.points);
                        AppUtils.setAdditionInfo(this.activity.betResultData.addition);
                        AppUtils.sendMsgBroadcast(this.activity.context, "update_userinfo");
                        String html = "<font color=\"#d24c0a\">" + CbbApplication.balance + "</font>";
                        this.activity.summaryText.setText(Html.fromHtml(html));
                    }

                    // Status 0 means the request went through, and each list entry is one order.
                    // One nonzero retcode switches the message to the partial-failure text, so
                    // retcodes 0, 0, 7 give the partial message and 0, 0, 0 the success message.
                    if (this.activity.betResultData.status == 0) {
                        boolean allSuccess = true;

                        String message;
                        for(int i = 0; i < ((ArrayList)this.activity.betResultData.model).size(); ++i) {
                            if (((BetResultModel)((ArrayList)this.activity.betResultData.model).get(i)).retcode != 0) {
                                allSuccess = false;
                                break;
                            }
                        }

                        if (allSuccess) {
                            message = "支付成功，祝您中大奖！";
                        } else {
                            message = "部分订单投注失败，请到个人中心查看投注记录";
                        }

                        AppUtils.sendMsgBroadcast(this.activity.context, "update_usermoney");
                        // The dialog shows the current balance. Its first button resets the
                        // selection and toggles the main panel; its second button broadcasts
                        // into_usercenter and finishes the activity.
                        MessageDialog dialog = MessageDialog.createMessageDialog(this.activity.context, "提示", message, CbbApplication.balance + "", "确定", new BetRetryDialogListener(this), "查看投注记录", new BetUserCenterDialogListener(this), 3);
                        dialog.show();
                        return;
                    } else if (this.activity.betResultData.status == 104) {
                        if (this.activity.betResultData.msg != null && !this.activity.betResultData.msg.equals("")) {
                            String msg = this.activity.betResultData.msg;
                            if (CbbApplication.alipayAccountExists) {
                                OrderPayDialog payDialog = OrderPayDialog.createOrderPayDialog(this.activity.context, this.activity.payAmount + "", CbbApplication.balance + "", msg);
                                payDialog.show();
                            } else {
                                AppUtils.showCenterToast(this.activity.context, "余额不足,请先充值");
                                AppUtils.refreshUserAndOpenRecharge((BaseActivity)this.activity.context);
                                AppUtils.sendMsgBroadcast(this.activity.context, "into_usercenter");
                                this.activity.finish();
                            }

                            AppUtils.sendMsgBroadcast(this.activity.context, "update_usermoney");
                        } else {
                            AppUtils.showCenterToast(this.activity.context, "余额不足,请先充值.此方案超出保存限制");
                            AppUtils.refreshUserAndOpenRecharge((BaseActivity)this.activity.context);
                        }
                    } else if (this.activity.betResultData.status == 504) {
                        AppUtils.showCenterToast(this.activity.context, "投注失败，请稍后再试");
                    } else if (this.activity.betResultData.status == 500) {
                        AppUtils.showCenterToast(this.activity.context, "部分订单投注失败，请到个人中心查看投注记录");
                    } else if (this.activity.betResultData.msg.equals("")) {
                        AppUtils.showCenterToast(this.activity.context, "投注失败(" + this.activity.betResultData.status + ")");
                    } else {
                        AppUtils.showCenterToast(this.activity.context, "投注失败(" + this.activity.betResultData.msg + ")");
                    }
                }
            }
        } catch (Exception e) {
            Log.e("iws", "bet e:" + e);
        }

    }
}
