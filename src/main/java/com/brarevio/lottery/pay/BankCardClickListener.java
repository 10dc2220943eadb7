/*
 * Handles a tap on a saved bank-card row. It reads the Bank3Model stored in the view's tag and
 * marks it selected in the adapter. It then shows the card's bank name, number and card kind, and
 * switches the fast-pay, SMS-code and address-divider sections from the card's flags. The picker
 * layout is hidden after every tap, even when the tag holds no card or an exception is caught.
 */
package com.brarevio.lottery.pay;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.Bank3Model;

/**银行卡选择*/
final class BankCardClickListener implements android.view.View.OnClickListener {
    final YinlianYuyinActivity activity;

    BankCardClickListener(YinlianYuyinActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            // The card is written straight to the activity's shared selectedBank field. A null tag
            // therefore clears any earlier selection, and the null check below then skips all the
            // UI updates.
            activity.selectedBank = (Bank3Model) v.getTag(R.id.abc_abc);
            if (activity.selectedBank != null) {
                activity.bankAdapter.setSelectedId(activity.selectedBank.id);
                activity.tvExpiry.setText(activity.selectedBank.bankname + "：");
                // A type of 1 is shown as a savings card, and any other value as a credit card.
                if (activity.selectedBank.type == 1) {
                    activity.tvNotice.setText(activity.selectedBank.card + "  储蓄卡");
                } else {
                    activity.tvNotice.setText(activity.selectedBank.card + "  信用卡");
                }

                // 快捷支付：不支持时切换显示
                if (!activity.selectedBank.isfast) {
                    // When isfast is false, the fast-pay section is shown and the SMS-code section
                    // is hidden; when it is true, the reverse happens. Exactly one of the two is
                    // visible afterwards.
                    activity.layoutFastPay.setVisibility(View.VISIBLE);
                    activity.layoutSmsCode.setVisibility(View.GONE);
                } else if (activity.selectedBank.isfast) {// 支持
                    activity.layoutFastPay.setVisibility(View.GONE);
                    activity.layoutSmsCode.setVisibility(View.VISIBLE);
                }

                // 是否要注册地址
                activity.needRegion = activity.selectedBank.isneedaddress;
                if (activity.needRegion) {
                    activity.viewDivider2.setVisibility(View.VISIBLE);
                    activity.viewDivider1.setVisibility(View.VISIBLE);
                } else {
                    activity.viewDivider2.setVisibility(View.GONE);
                    activity.viewDivider1.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Log.e("iws", "yinlianyuyin listview click e:" + e);
        }
        activity.layoutBankPicker.setVisibility(View.GONE);
    }
}
