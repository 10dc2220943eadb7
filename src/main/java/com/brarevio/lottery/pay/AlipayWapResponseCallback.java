/*
 * Handles the pay response for the Alipay recharge. It dismisses the dialog from
 * AlipayProgressCallback and parses the JSON into a BaseDataModel of PayBackUrlModel, which it
 * stores on the activity. It saves any session data the response carries, then starts
 * AlipayWapPayThread when the status is 0 and no error message is set; other outcomes end in a
 * toast or a log line.
 */
package com.brarevio.lottery.pay;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PayBackUrlModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class AlipayWapResponseCallback implements ResultCallback {

    final FastRechargeSubmitListener owner;

    AlipayWapResponseCallback(FastRechargeSubmitListener fastrechargesubmitlistener) {
        super();
        owner = fastrechargesubmitlistener;
    }

    public final void onResult(Object obj) {
        String s1 = (String) obj;
        // The dialog is dismissed before any check, so it also closes on an empty or failed
        // response.
        ProgressDialogUtil.dismissProgress(owner.activity.pgView);
        {
            try {
                {
                    // An empty string is the case treated as a network failure and shown with the
                    // http_error text.
                    if (s1.equals("")) {
                        AppUtils.showCenterToast(owner.activity.context, owner.activity.context
                                .getResources().getString(R.string.http_error));
                    } else {
                        try {
                            owner.activity.payBackModel = (BaseDataModel) owner.activity.gson.fromJson(
                                    s1,
                                    (new AlipayWapResponseType(this))
                                            .getType());
                        } catch (JsonSyntaxException jsonsyntaxexception) {
                            // Reset to null so that a model left from an earlier request is not
                            // used by the checks below.
                            owner.activity.payBackModel = null;
                            Log.e("iws",
                                    (new StringBuilder())
                                            .append("AlipayWap json转换错误 e:")
                                            .append(jsonsyntaxexception)
                                            .toString());
                        }
                        if (owner.activity.payBackModel == null) {
                            AppUtils.showCenterToast(owner.activity.context, "请求支付接口异常");
                        } else {
                            // When the addition block is present, the token, money and points are
                            // saved, even if the status below is not 0.
                            if (owner.activity.payBackModel.addition != null)
                                AppUtils.saveSession(owner.activity.payBackModel.addition.token,
                                        owner.activity.payBackModel.addition.money,
                                        owner.activity.payBackModel.addition.points);
                            // Status 0 with a null or empty ErrorMessage starts the payment
                            // thread, which reads model.url from the field set above. A non-empty
                            // ErrorMessage is shown as a toast, and a non-zero status shows msg
                            // instead.
                            if (owner.activity.payBackModel.status == 0) {
                                if (owner.activity.payBackModel.model.ErrorMessage == null
                                        || owner.activity.payBackModel.model.ErrorMessage
                                        .equals("")) {
                                    Log.e("iws",
                                            owner.activity.payBackModel.model.url);
                                    (new AlipayWapPayThread(this)).start();
                                } else {
                                    AppUtils.showCenterToast(owner.activity.context,
                                            owner.activity.payBackModel.model.ErrorMessage);
                                }
                            } else {
                                AppUtils.showCenterToast(owner.activity.context,
                                        owner.activity.payBackModel.msg);
                            }
                        }
                    }
                }
            } catch (Exception exception) {
                // Any other exception, such as a response whose model part is null, only gets a
                // log line and no toast.
                Log.e("iws",
                        (new StringBuilder()).append("AlipayFast e:")
                                .append(exception).toString());
            }
        }
    }
}
