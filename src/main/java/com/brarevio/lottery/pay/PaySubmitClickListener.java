/*
 * Validates the pay form and starts a payment when submit is tapped. In bound-card mode (payMode
 * 2), province and city are required only when needRegion is set; in the other mode, a bank, a
 * province and a city are all required. The savings-card path calls submitDnaPay and the other
 * path calls payWithNewCreditCard. Each passes 1 when cbFastPay is checked and 0 when it is not.
 */
package com.brarevio.lottery.pay;

import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.uitl.AppUtils;

/**提交事件*/
final class PaySubmitClickListener implements android.view.View.OnClickListener {
    final YinlianYuyinActivity activity;

    PaySubmitClickListener(YinlianYuyinActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.payMode == 2){
            if (activity.needRegion)
            {
                if (activity.province == null || activity.province.length() == 0) {
                    AppUtils.showCenterToast(activity.context, "请选择省份");
                    return;
                }
                if (activity.city == null || activity.city.length() == 0) {
                    AppUtils.showCenterToast(activity.context, "请选择城市");
                    return;
                }
            }
            // payIndex holds the bound card's bankstyle, so 0 (savings card) goes to submitDnaPay.
            // On the credit path the region text is passed as an empty string, even when a region
            // was picked.
            if (activity.payIndex == 0){
                if (activity.cbFastPay.isChecked()){
                    activity.submitDnaPay(1);
                }else{
                    activity.submitDnaPay(0);
                }
            }else{
                if (activity.cbFastPay.isChecked()){
                    activity.payWithNewCreditCard(activity.bankNo, activity.mobile, "", activity.bankCardId + "", activity.amount, 1);
                }else{
                    activity.payWithNewCreditCard(activity.bankNo, activity.mobile, "", activity.bankCardId + "", activity.amount, 0);
                }
            }
        }else {
            // A bankCardId of 0 means no bank has been chosen yet. Later, the id is appended to an
            // empty string so it is sent as text.
            if (activity.bankCardId == 0) {
                AppUtils.showCenterToast(activity.context, "请选择开户银行");
                return;
            }
            if (activity.province == null || activity.province.length() == 0) {
                AppUtils.showCenterToast(activity.context, "请选择省份");
                return;
            }
            if (activity.city == null || activity.city.length() == 0) {
                AppUtils.showCenterToast(activity.context, "请选择城市");
                return;
            }
            if (activity.rgPayMode.getCheckedRadioButtonId() == R.id.cbDeposite) {
                if (activity.cbFastPay.isChecked()){
                    activity.submitDnaPay(1);
                }else{
                    activity.submitDnaPay(0);
                }
            } else {
                // Builds the address text. For 北京, 天津, 上海 and 重庆 it adds 市 (北京 becomes 北京市). For
                // 澳门, 香港 and 台湾 it stays empty. Any other pick joins province and city, for
                // example 广西壮族自治区 plus a chosen city ending in 市.
                String str1 = "";
                if (activity.province.equals("北京") || activity.province.equals("天津") || activity.province.equals("上海") || activity.province.equals("重庆")) {
                    str1 = activity.province + "市";
                }else if (activity.province.equals("澳门") || activity.province.equals("香港") || activity.province.equals("台湾")){

                }else {
                    str1 = activity.province + activity.city;
                }

                if (activity.cbFastPay.isChecked()){
                    activity.payWithNewCreditCard(activity.bankNo, activity.mobile, str1, activity.bankCardId + "", activity.amount, 1);
                }else{
                    activity.payWithNewCreditCard(activity.bankNo, activity.mobile, str1, activity.bankCardId + "", activity.amount, 0);
                }
            }
        }
    }
}
