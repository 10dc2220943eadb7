package com.brarevio.lottery.pay;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

//快捷充值，银联充值统一接口
final class YinlianSubmitListener implements android.view.View.OnClickListener {

    final YinlianYuyinActivity activity;

    YinlianSubmitListener(YinlianYuyinActivity yinlianyuyinactivity) {
        super();
        activity = yinlianyuyinactivity;
    }

    /**
     * Province and city are required only when the selected card needs an address. Type 1 cards
     * send the dnapay2 request; other cards pay directly. In both paths the fast-pay checkbox picks
     * flag 1 or 0.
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
        if (activity.selectedBank.type == 1) {
            if (activity.cbFastPay.isChecked())
                activity.submitDnaPay(1);
            else
                activity.submitDnaPay(0);
        } else {
            String s = activity.selectedBank.bankaddress;
            // The four municipalities send the province plus 市. Hong Kong, Macau and Taiwan keep
            // bankaddress as is. Any other province is sent as province plus city; for example, 广东
            // and 广州 give 广东广州.
            if (activity.needRegion) {
                if (activity.province.equals("北京")
                        || activity.province.equals("天津")
                        || activity.province.equals("上海")
                        || activity.province.equals("重庆"))
                    s = (new StringBuilder()).append(activity.province).append("市")
                            .toString();
                else if (!activity.province.equals("澳门")
                        && !activity.province.equals("香港")
                        && !activity.province.equals("台湾"))
                    s = (new StringBuilder()).append(activity.province)
                            .append(activity.city).toString();
            }
            if (activity.cbFastPay.isChecked())
                activity.payWithCreditCard(activity.selectedBank.card,
                        activity.selectedBank.mobile, s,
                        activity.selectedBank.id, activity.amount, 1);
            else
                activity.payWithCreditCard(activity.selectedBank.card,
                        activity.selectedBank.mobile, s,
                        activity.selectedBank.id, activity.amount, 0);
        }
    }
}
