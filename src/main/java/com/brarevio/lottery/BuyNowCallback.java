/*
 * Handles the payment reply on the order detail screen. After closing the progress dialog it
 * parses the JSON into the activity's detailModel. Any returned session data is pushed into
 * AppUtils and a user-info broadcast is sent. It then branches on status: 0 broadcasts a money
 * update, marks the order paid, reads the order id from the reply map and reloads through
 * DataInit; 104 sends the user toward recharge; anything else shows the server message.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class BuyNowCallback implements ResultCallback {

    /**
     * Shared activity: detailModel, unpay and orderId are written here, and unpay is read again
     * when the detail page is rendered.
     */
    final OrderDetailActivity activity;

    BuyNowCallback(final OrderDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        String rs=(String)result;
        ProgressDialogUtil.dismissProgress(activity.pgView);
        try {
            // A blank reply is treated as a failed request, so nothing is parsed.
            if (TextUtil.isBlank(rs)) {
                AppUtils.showCenterToast(activity.context,activity.context.getResources().getString(R.string.netError));
            } else {
                //解析json
                Log.e("iws","rs length:"+rs.length());
                try {
                    // A failed parse sets detailModel to null, so the null check below reports it.
                    activity.detailModel = activity.gson.fromJson(rs, new BuyNowTypeToken(this).getType());
                } catch (Exception e) {
                    Log.e("iws","OrderDetail BuyNow json\u8f6c\u6362\u9519\u8bef" + " e:" + e);
                    activity.detailModel = null;
                }

                if (activity.detailModel == null) {
                    AppUtils.showCenterToast(activity.context,"\u8bf7\u6c42\u652f\u4ed8\u8ba2\u5355\u501f\u53e3\u5f02\u5e38");
                } else {
                    // The token, money and points are saved whenever the reply carries an addition
                    // block. This happens before the status check, so they update even when the
                    // payment itself is refused.
                    if (activity.detailModel.addition != null) {
                        AppUtils.saveSession(activity.detailModel.addition.token,activity.detailModel.addition.money,activity.detailModel.addition.points);
                        AppUtils.setAdditionInfo(activity.detailModel.addition);
                        AppUtils.sendMsgBroadcast(activity.context,"update_userinfo");
                    }

                    if (activity.detailModel.status == 0) {
                        //设置余额为最新
                        AppUtils.sendMsgBroadcast(activity.context,"update_usermoney");

                        AppUtils.showCenterToast(activity.context,"\u652f\u4ed8\u6210\u529f");

                        // unpay is cleared before DataInit so that later detail rendering shows
                        // the normal bottom bar instead of the balance payment panel.
                        activity.unpay = false;
                        // If the response map has no id key, get returns null and toString throws;
                        // the outer catch then only logs it, and DataInit is not reached.
                        activity.orderId = activity.detailModel.model.get("id").toString();

                        //重新加载控件
                        activity.DataInit();
                    }
                    else if (activity.detailModel.status == 104) {
                        // Status 104 starts refreshUserAndOpenRecharge. The context must be a BaseActivity
                        // or the cast throws.
                        AppUtils.showCenterToast(activity.context,"\u4f59\u989d\u4e0d\u8db3,\u8bf7\u5148\u5145\u503c");
                        AppUtils.refreshUserAndOpenRecharge((BaseActivity) activity.context);
                    } else {
                        AppUtils.showCenterToast( activity.context,activity.detailModel.msg);
                    }
                }
            }

        } catch (Exception e) {
            Log.e("iws","OrderDetail BuyNow"+" e:"+e);
        }

    }
}
