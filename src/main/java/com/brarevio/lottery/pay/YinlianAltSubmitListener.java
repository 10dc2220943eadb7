package com.brarevio.lottery.pay;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

// 以快捷标记0提交充值
final class YinlianAltSubmitListener implements
        android.view.View.OnClickListener {

    final YinlianYuyinActivity activity;

    YinlianAltSubmitListener(YinlianYuyinActivity yinlianyuyinactivity) {
        super();
        activity = yinlianyuyinactivity;
    }

    /**
     * Always submits with fast flag 0. Type 1 cards send the dnapay2 request. Other cards pay
     * directly with bankaddress as stored, after the same province and city checks.
     */
    public final void onClick(View view) {
        if (activity.needRegion) {
            if (activity.province == null
                    || activity.province.length() == 0) {
                AppUtils.showCenterToast(activity.context, "请选择省份");
                return;
            }
            if (activity.city == null || activity.city.length() == 0) {
                AppUtils.showCenterToast(activity.context, "请选择城市");
                return;
            }
        }
        if (activity.selectedBank.type == 1)
            activity.submitDnaPay(0);
        else {
            activity.payWithCreditCard(activity.selectedBank.card,
                    activity.selectedBank.mobile,
                    activity.selectedBank.bankaddress,
                    activity.selectedBank.id, activity.amount, 0);
        }
    }
}
