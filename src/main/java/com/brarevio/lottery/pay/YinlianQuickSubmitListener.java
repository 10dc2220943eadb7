/*
 * Checks that a province and a city are chosen when the selected card needs an address, then pays
 * with fast flag 1. Type 1 cards go through submitDnaPay. Other cards go through
 * payWithCreditCard, with the stored bankaddress, the selected card's number, mobile and id, and
 * the activity's amount.
 */
package com.brarevio.lottery.pay;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

// 以快捷标记1提交充值
final class YinlianQuickSubmitListener implements android.view.View.OnClickListener {

    final YinlianYuyinActivity activity;

    YinlianQuickSubmitListener(YinlianYuyinActivity yinlianyuyinactivity) {
        super();
        activity = yinlianyuyinactivity;
    }

    public final void onClick(View view) {
        // BankCardListCallback sets needRegion from the selected card's isneedaddress when the
        // card list loads.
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
            activity.submitDnaPay(1);
        else
            activity.payWithCreditCard(activity.selectedBank.card,
                    activity.selectedBank.mobile,
                    activity.selectedBank.bankaddress, activity.selectedBank.id,
                    activity.amount, 1);
    }
}
