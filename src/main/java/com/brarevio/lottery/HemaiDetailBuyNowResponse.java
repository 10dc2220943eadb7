/*
 * Handles the reply of the immediate-payment request on HemaiDetailActivity. It closes the
 * progress dialog, treats a blank reply as a network failure, and parses the JSON into the
 * activity's shared mapResult, a BaseDataModel over a HashMap. It then refreshes session and
 * balance from any addition block and acts on status. On success the page becomes a paid order and
 * reloads through DataInit; status 104 opens recharge; any other status shows the server's msg.
 */
package com.brarevio.lottery;

import android.text.Html;
import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;

import java.util.HashMap;

final class HemaiDetailBuyNowResponse implements ResultCallback {
    final HemaiDetailActivity activity;

    HemaiDetailBuyNowResponse(HemaiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        String response = (String) result;
        ProgressDialogUtil.dismissProgress(activity.pgView);
        try {
            if (TextUtil.isBlank(response)) {
                AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.notnetworking));
            } else {
                Log.e("iws", "rs:" + response);
                try {
                    // Any exception thrown during parsing, not only a syntax error, clears
                    // mapResult, so the null check below reports it.
                    activity.mapResult = activity.gson.fromJson(response, new HemaiDetailBuyNowTypeToken(this).getType());
                } catch (Exception e2) {
                    Log.e("iws", "OrderDetail BuyNow json转换错误 e:" + e2);
                    activity.mapResult = null;
                }
                if (activity.mapResult == null) {
                    AppUtils.showCenterToast(activity.context, "请求支付订单借口异常");
                } else {
                    // The addition block, when present, is applied whatever the status. The
                    // session token, money and points are saved, the addition info is stored,
                    // update_userinfo is broadcast, and the balance label is rebuilt from
                    // CbbApplication.balance.
                    if (activity.mapResult.addition != null) {
                        AppUtils.saveSession(activity.mapResult.addition.token, activity.mapResult.addition.money, activity.mapResult.addition.points);
                        AppUtils.setAdditionInfo(activity.mapResult.addition);
                        AppUtils.sendMsgBroadcast(activity.context, "update_userinfo");
                        activity.buyAmountTip.setText(Html.fromHtml("账户 <font color=\"#d24c0a\">" + CbbApplication.balance + "</font>"));
                    }

                    if (activity.mapResult.status == 0) {
                        //刷新钱包
                        AppUtils.sendMsgBroadcast(activity.context, "update_usermoney");
                        AppUtils.showCenterToast(activity.context, "支付成功");
                        //切换为已支付订单
                        activity.isUnpay = false;
                        // The order id is read as text from the model map's id entry. Because
                        // isUnpay is now false, a later delete sends this id without the unpay
                        // suffix.
                        activity.hemaiId = ((HashMap) activity.mapResult.model).get("id").toString();
                        //刷新页面
                        activity.recordPage = 1;
                        activity.detailPage = 1;
                        activity.DataInit();
                    } else if (activity.mapResult.status == 104) {
                        //余额不足 请先充值
                        AppUtils.showCenterToast(activity.context, "余额不足,请先充值");
                        AppUtils.refreshUserAndOpenRecharge((BaseActivity) activity.context);
                    } else {
                        AppUtils.showCenterToast(activity.context, activity.mapResult.msg);
                    }
                }
            }
        } catch (Exception e1) {
            // Any other exception in the handler, such as a missing id entry, is only logged.
            Log.e("iws", "OrderDetail BuyNow e:" + e1);
        }
    }
}
